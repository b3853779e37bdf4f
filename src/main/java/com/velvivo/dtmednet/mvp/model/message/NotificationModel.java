package com.velvivo.dtmednet.mvp.model.message;

import com.velvivo.dtmednet.bean.list.NotificationListBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NotificationModel {

    /**
     * userId and organizationId are passed through as plain strings without checks, and page and
     * pageSize are forwarded unchanged. The list is delivered on the main thread.
     */
    public void reqNotificationList(String token, int page, int pageSize, String userId, String organizationId, String language, Observer<NotificationListBean> observer) {
        ApiServices.getAPIs().reqNotificationList(token, page, pageSize, userId, organizationId,language)
                .map(new StatusFunc<NotificationListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
