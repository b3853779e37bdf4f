/*
 * Sends a create-post request and delivers its result to the caller's observer on the Android main
 * thread.
 */
package com.velvivo.dtmednet.mvp.model.post;

import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.request.ReqPostCreateBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PostCreateModel {

    public void reqPostCreate(String X_AUTH_TOKEN, ReqPostCreateBean reqPostCreateBean, String locale, Observer<BaseBean<String>> observer) {
        // StatusFunc runs on the IO thread because it comes before observeOn, so only the
        // observer's callbacks move to the main thread.
        ApiServices.getAPIs().reqPostCreate(X_AUTH_TOKEN, reqPostCreateBean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
