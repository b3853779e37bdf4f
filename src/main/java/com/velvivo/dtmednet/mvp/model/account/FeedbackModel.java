/*
 * Submits a ReqFeedbackBean through ApiServices on the IO scheduler and reports the
 * StatusFunc-mapped Boolean to the caller's observer on the Android main thread. No state is kept,
 * so every call makes its own submission.
 */
package com.velvivo.dtmednet.mvp.model.account;

import com.velvivo.dtmednet.bean.request.ReqFeedbackBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackModel {

    public void reqFeedback(String token, ReqFeedbackBean requestBean, String langType, Observer<Boolean> observer) {
        ApiServices.getAPIs().reqFeedback(token, requestBean, langType)
                .map(new StatusFunc<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
