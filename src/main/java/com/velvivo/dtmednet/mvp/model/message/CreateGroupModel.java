/*
 * Supports building a chat group: it loads the contact list, creates a group from a
 * ReqCreateGroupBean, and adds contacts with a ReqAddContactToGroupBean. Each request runs on the
 * IO scheduler, and its StatusFunc-mapped result reaches the observer on the main thread. No state
 * links the calls, so anything the add-contacts request needs from the create result must be
 * carried over by the caller.
 */
package com.velvivo.dtmednet.mvp.model.message;

import com.velvivo.dtmednet.bean.ChatGroupCreBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqAddContactToGroupBean;
import com.velvivo.dtmednet.bean.request.ReqCreateGroupBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CreateGroupModel {

    /**
     * Identical to ContactsModel.reqContactsList; both copies must be changed together.
     */
    public void reqContactsList(String token, String language, Observer<List<UserInfoBean>> observer) {
        ApiServices.getAPIs().reqContactsList(token, language)
                .map(new StatusFunc<List<UserInfoBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqCreateGroup(String token, ReqCreateGroupBean bean, String language, Observer<ChatGroupCreBean> observer) {
        ApiServices.getAPIs().reqCreateGroup(token, bean,language)
                .map(new StatusFunc<ChatGroupCreBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The result is typed Object, inferred for StatusFunc<> from the observer, so success is
     * signalled mainly by onNext versus onError.
     */
    public void reqAddContactsToGroup(String token, ReqAddContactToGroupBean bean, String language, Observer<Object> observer) {
        ApiServices.getAPIs().reqAddContactsToGroup(token, bean,language)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
