/*
 * Pairs a profile update with a user info fetch. Their replies differ: the update is confirmed by
 * profileSuccess, and the fetch returns a UserInfoBean through getUserInfoSuccess.
 */
package com.velvivo.dtmednet.mvp.contract.account;

import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqProfileBean;

/**
 * ProfileContract
 */
public interface ProfileContract {

    interface Presenter {
        void reqProfile(ReqProfileBean body);

        void reqUserInfo();

        void showMessage(String msg);

        void requestError();
    }

    interface View {
        /**
         * Takes no argument, so the View learns only that the update finished.
         */
        void profileSuccess();

        void getUserInfoSuccess(UserInfoBean bean);

        void showMessage(String msg);

        void requestError(String msg);

        void tokenOverdue();
    }
}
