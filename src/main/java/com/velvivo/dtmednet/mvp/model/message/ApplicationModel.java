/*
 * Loads friend applications page by page and sends an answer to one of them. Each method starts an
 * IO-scheduler request at once, passes the response through StatusFunc, and delivers it to the
 * observer on the main thread.
 */
package com.velvivo.dtmednet.mvp.model.message;

import com.velvivo.dtmednet.bean.FriendApplicationBean;
import com.velvivo.dtmednet.bean.FriendDataListBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApplicationModel {

    /**
     * page and pageSize are forwarded unchanged, so the caller has to track the next page number;
     * this class keeps none.
     */
    public void reqApplicationList(String token, int page, int pageSize, String language, Observer<FriendDataListBean> observer) {
        ApiServices.getAPIs().reqApplicationList(token, page, pageSize,language)
                .map(new StatusFunc<FriendDataListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The answer result is typed Object, inferred from the observer.
     */
    public void reqAnswerApplication(String token, FriendApplicationBean bean, String language, Observer<Object> observer) {
        ApiServices.getAPIs().reqAnswerApplication(token, bean,language)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
