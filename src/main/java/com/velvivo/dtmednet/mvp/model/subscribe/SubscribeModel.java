package com.velvivo.dtmednet.mvp.model.subscribe;

import com.velvivo.dtmednet.bean.list.SubscribeListBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubscribeModel {

    public void reqSubscribeAll(String X_AUTH_TOKEN,String locale, Observer<SubscribeListBean> observer) {
        // The fixed ints 1 and 1000 are sent on every call, so repeated calls differ only in token
        // and locale.
        ApiServices.getAPIs().reqSubscribeAll(X_AUTH_TOKEN,1,1000,locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
