/*
 * Fetches the policy as a String on the IO scheduler and delivers it on the main thread. No
 * StatusFunc map is applied, so the observer gets reqPolicy's output as it is.
 */
package com.velvivo.dtmednet.mvp.model.account;

import com.velvivo.dtmednet.net.ApiServices;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PolicyModel {
    public void reqPolicy(String token, String languageType, Observer<String> observer) {
        ApiServices.getAPIs().reqPolicy(token, languageType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
