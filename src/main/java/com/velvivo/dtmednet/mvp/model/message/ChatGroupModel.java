/*
 * Requests the chat group list on the IO scheduler and delivers the StatusFunc-mapped
 * ChatGroupBean to the observer on the main thread.
 */
package com.velvivo.dtmednet.mvp.model.message;

import com.velvivo.dtmednet.bean.ChatGroupBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatGroupModel {

    /**
     * Takes only the token and language; no paging or filter is sent.
     */
    public void reqChatGroupList(String token, String language, Observer<ChatGroupBean> observer) {
        ApiServices.getAPIs().reqChatGroupList(token,language)
                .map(new StatusFunc<ChatGroupBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
