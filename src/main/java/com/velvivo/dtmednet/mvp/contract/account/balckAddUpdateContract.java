package com.velvivo.dtmednet.mvp.contract.account;

import com.velvivo.dtmednet.bean.list.BalckListBean;

/**
 * balckAddUpdateContract
 */
public interface balckAddUpdateContract {

    interface Presenter {
        /**
         * Paging plus a fromUserId String; the page arrives as a BalckListBean in
         * getBlackListSuccess.
         */
        void reqBlackListRespose(int page, int pageSize, String fromUserId);

        void showMessage(String msg);

        void requestError();
    }

    interface View {

        void getBlackListSuccess(BalckListBean listBean);

        void showMessage(String msg);

        void requestError(String msg);

        void tokenOverdue();
    }
}
