/*
 * Pairs a send-friend-request call with a View that receives the untyped reply, a message, an
 * error text or a token-expiry signal.
 */
package com.velvivo.dtmednet.mvp.contract.account;

import com.velvivo.dtmednet.bean.request.ReqAddFriendBean;

/**
 * AddFriendContract
 */
public interface AddFriendContract {

    interface Presenter {
        void reqSendAddFriend(ReqAddFriendBean addFriendBean);

        void showMessage(String msg);

        void requestError();
    }

    interface View {

        void getSendAddFriendSuccess(Object o);

        void showMessage(String msg);

        void requestError(String msg);

        void tokenOverdue();

    }
}
