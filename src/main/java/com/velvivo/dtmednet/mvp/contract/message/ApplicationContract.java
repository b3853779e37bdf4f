/*
 * Declares how a friend-application list and its answers travel. The Presenter takes paged list
 * requests and an answer built from one FriendApplicationBean, and the View receives a
 * FriendDataListBean, an untyped answer result, error text or a token-expiry signal.
 */
package com.velvivo.dtmednet.mvp.contract.message;

import com.velvivo.dtmednet.bean.FriendApplicationBean;
import com.velvivo.dtmednet.bean.FriendDataListBean;

public interface ApplicationContract {
    interface Presenter {
        void reqAnswerApplication(FriendApplicationBean bean);

        void reqApplicationList(int page, int pageSize);

        void requestError();

        void showMessage(String str);
    }

    interface View {
        void getAnswerApplicationSuccess(Object obj);

        void getApplicationListSuccess(FriendDataListBean friendApplicationListBean);

        void requestError(String str);

        void showMessage(String str);

        void tokenOverdue();
    }
}
