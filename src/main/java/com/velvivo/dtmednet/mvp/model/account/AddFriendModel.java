/*
 * Sends a friend request built from a ReqAddFriendBean through ApiServices on the IO scheduler,
 * and passes the StatusFunc-mapped result, typed only as Object, to the caller's observer on the
 * Android main thread.
 */
package com.velvivo.dtmednet.mvp.model.account;

import com.velvivo.dtmednet.bean.request.ReqAddFriendBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddFriendModel {
    public void reqSendAddFriend(String token, ReqAddFriendBean requestBean, String language, Observer<Object> observer) {
        ApiServices.getAPIs().reqSendAddFriend(token, requestBean, language)
                .map(new StatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
