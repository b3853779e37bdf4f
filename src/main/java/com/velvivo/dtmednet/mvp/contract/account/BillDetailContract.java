/*
 * Pairs a paged bill list request, filtered by an int coinType, with a View that receives a
 * BillListBean, an error or token expiry.
 */
package com.velvivo.dtmednet.mvp.contract.account;

import com.velvivo.dtmednet.bean.list.BillListBean;

/**
 * BillDetailContract
 */
public interface BillDetailContract {

    interface Presenter {
        void reqBillDetailList(int page, int pageSize, int coinType);

        void requestError();
    }

    interface View {
        void getBillDetailListSuccess(BillListBean listBean);

        void requestError(String msg);

        void tokenOverdue();
    }
}
