/*
 * Requests a list of followed or fan entries and delivers an AttenOrFanBean to the observer on the
 * Android main thread.
 */
package com.velvivo.dtmednet.mvp.model.subscribe;

import com.velvivo.dtmednet.bean.AttenOrFanBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AttenTionModel {

    public void reqAttenTionAll(String X_AUTH_TOKEN,String status,String funcType,String locale,Observer<AttenOrFanBean> observer){
        // status and locale are forwarded together with the fixed strings "100" and "1", which are
        // the same on every call.
        ApiServices.getAPIs().reqAttenTionAll(X_AUTH_TOKEN,status,"100","1",locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
