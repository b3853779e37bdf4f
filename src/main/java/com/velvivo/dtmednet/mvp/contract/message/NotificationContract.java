/*
 * The Presenter requests one page of notifications scoped by userId and orgId, both passed as
 * Strings. The View receives a NotificationListBean, error text, a message or token expiry.
 */
package com.velvivo.dtmednet.mvp.contract.message;

import com.velvivo.dtmednet.bean.list.NotificationListBean;

public interface NotificationContract {
    interface Presenter {
        void reqNotificationList(int page, int pageSize, String userId, String orgId);

        void requestError();

        void showMessage(String str);
    }

    interface View {
        void getNotificationListSuccess(NotificationListBean noteListBean);

        void requestError(String str);

        void showMessage(String str);

        void tokenOverdue();
    }
}
