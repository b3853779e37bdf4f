/*
 * Loads the full contact list with no paging, mapping the response through StatusFunc and
 * delivering a List<UserInfoBean> on the main thread.
 */
package com.velvivo.dtmednet.mvp.model.message;

import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ContactsModel {

    /**
     * Each call starts a fresh request, and nothing is cached between calls.
     */
    public void reqContactsList(String token, String language, Observer<List<UserInfoBean>> observer) {
        ApiServices.getAPIs().reqContactsList(token, language)
                .map(new StatusFunc<List<UserInfoBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
