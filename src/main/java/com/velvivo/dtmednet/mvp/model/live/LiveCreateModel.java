/*
 * Sends one create-live request. The ReqLiveCreateBean is posted with the token and language on
 * the IO scheduler. The response is mapped through StatusFunc to a LiveBean and delivered to the
 * observer on the Android main thread.
 */
package com.velvivo.dtmednet.mvp.model.live;

import com.velvivo.dtmednet.bean.LiveBean;
import com.velvivo.dtmednet.bean.request.ReqLiveCreateBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveCreateModel {

    public void reqCreateLive(String token, ReqLiveCreateBean bean, String language, Observer<LiveBean> observer) {
        ApiServices.getAPIs().reqCreateLive(token, bean,language)
                .map(new StatusFunc<LiveBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
