/*
 * The Presenter takes a keyword search, and the View receives the matching UserInfoBean list,
 * error text, a message or a token-expiry notice.
 */
package com.velvivo.dtmednet.mvp.contract.message;

import com.velvivo.dtmednet.bean.UserInfoBean;

import java.util.List;

public interface ContactSearchContract {
    interface Presenter {
        void reqContactSearch(String keyword);

        void requestError();

        void showMessage(String str);
    }

    interface View {
        void getContactSearchSuccess(List<UserInfoBean> list);

        void requestError(String str);

        void showMessage(String str);

        void tokenOverdue();
    }
}
