/*
 * Group creation uses three Presenter requests: loading contacts to pick from, creating the group,
 * and adding contacts to it. Each has its own success callback on the View.
 */
package com.velvivo.dtmednet.mvp.contract.message;

import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqAddContactToGroupBean;
import com.velvivo.dtmednet.bean.request.ReqCreateGroupBean;

import java.util.List;

public interface CreateGroupContract {
    interface Presenter {
        void reqAddContactsToGroup(ReqAddContactToGroupBean reqAddContactToGroupBean);

        void reqContactsList();

        void reqCreateGroup(ReqCreateGroupBean reqCreateGroupBean);

        void requestError();

        void showMessage(String str);
    }

    interface View {
        /**
         * Adding contacts and creating the group both report success as a plain Object, so the
         * View gets no typed result from either.
         */
        void getAddContactsToGroupSuccess(Object obj);

        void getContactsListSuccess(List<UserInfoBean> list);

        void getCreateGroupSuccess(Object obj);

        void requestError(String str);

        void showMessage(String str);

        void tokenOverdue();
    }
}
