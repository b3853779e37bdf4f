/*
 * Loads agreement content for a token and locale on the IO scheduler, and delivers the
 * StatusFunc-mapped result, typed only as Object, to the caller's observer on the Android main
 * thread.
 */
package com.velvivo.dtmednet.mvp.model.account;

import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AgreementModel {
    /**
     * The locale String is passed on unchanged.
     */
    public void reqAgreement(String token, String locale, Observer<Object> observer) {
        ApiServices.getAPIs().reqAgreement(token, locale)
                .map(new StatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
