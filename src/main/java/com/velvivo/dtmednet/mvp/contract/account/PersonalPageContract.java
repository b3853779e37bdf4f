/*
 * Declares the actions on another user's personal page: subscribe, send or delete a friend
 * request, and save or update a blacklist entry. Subscription replies with a Boolean; the other
 * three reply with an untyped Object through their own callbacks, and message, error and
 * token-expiry callbacks are shared by all.
 */
package com.velvivo.dtmednet.mvp.contract.account;

import com.velvivo.dtmednet.bean.request.ReqAddFriendBean;
import com.velvivo.dtmednet.bean.request.ReqBalckSavaUpdate;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;

/**
 * PersonalPageContract
 */
public interface PersonalPageContract {

    interface Presenter {
        void reqSubscription(ReqSubscriptionBean bean);

        //添加好友
        void reqSendAddFriend(ReqAddFriendBean addFriendBean);

        //删除好友
        void reqDeleteFriend(String myUserId, String friendId);

        void reqBlackSavaOrUpdate(ReqBalckSavaUpdate requestBean);

        void showMessage(String msg);

        void requestError();
    }

    interface View {

        void getSubscriptionSuccess(Boolean isSuccess);

        void getSendAddFriendSuccess(Object o);

        /**
         * Reply to reqDeleteFriend, which takes both myUserId and friendId as Strings.
         */
        void getDeleteFriendSuccess(Object o);

        /**
         * Reply to reqBlackSavaOrUpdate, carrying the raw response as an Object.
         */
        void getBalckSavaUpdate(Object o);

        void showMessage(String msg);

        void requestError(String msg);

        void tokenOverdue();
    }
}
