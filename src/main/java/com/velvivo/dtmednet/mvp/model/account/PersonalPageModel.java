/*
 * Sends the actions offered on a user's page: follow, saving or updating through
 * ReqBalckSavaUpdate, sending a friend request and deleting a friend. Each method wraps one
 * ApiServices call in the same chain: mapped through StatusFunc, run on the IO scheduler, observed
 * on the Android main thread, and subscribed with the caller's observer inside the method. No
 * state is kept, so the calls are independent.
 */
package com.velvivo.dtmednet.mvp.model.account;

import com.velvivo.dtmednet.bean.request.ReqAddFriendBean;
import com.velvivo.dtmednet.bean.request.ReqBalckSavaUpdate;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PersonalPageModel {

    public void reqSubscription(String token, ReqSubscriptionBean requestBean, String language, Observer<Boolean> observer) {
        ApiServices.getAPIs().reqSubscription(token, requestBean, language)
                .map(new StatusFunc<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqBlackSavaOrUpdate(String token, ReqBalckSavaUpdate requestBean, String language, Observer<Object> observer) {
        ApiServices.getAPIs().reqBlackSavaOrUpdate(token, requestBean, language)
                .map(new StatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * This is the same call, with the same bean type, as AddFriendModel.reqSendAddFriend.
     */
    public void reqSendAddFriend(String token, ReqAddFriendBean requestBean, String language, Observer<Object> observer) {
        ApiServices.getAPIs().reqSendAddFriend(token, requestBean, language)
                .map(new StatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqDeleteFriend(String token, String myUserId, String friendId, String language, Observer<Object> observer) {
        // myUserId comes before friendId. Both are Strings, so swapping them still compiles.
        ApiServices.getAPIs().reqDeleteFriend(token, myUserId, friendId, language)
                .map(new StatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
