/*
 * Loads the contact list through a Presenter request with no arguments, answered on the View with
 * a UserInfoBean list, an error string or token expiry.
 */
package com.velvivo.dtmednet.mvp.contract.message;

import com.velvivo.dtmednet.bean.UserInfoBean;

import java.util.List;

public interface ContactsContract {
    interface Presenter {
        void reqContactsList();

        void requestError();

        void showMessage(String str);
    }

    interface View {
        void getContactsListSuccess(List<UserInfoBean> list);

        void requestError(String str);

        void showMessage(String str);

        void tokenOverdue();
    }
}
