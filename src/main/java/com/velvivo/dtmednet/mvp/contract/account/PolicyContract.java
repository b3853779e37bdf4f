/*
 * Pairs a no-argument policy request with a View that receives the policy text as a String, an
 * error or token expiry.
 */
package com.velvivo.dtmednet.mvp.contract.account;

/**
 * PolicyContract
 */
public interface PolicyContract {

    interface Presenter {
        void reqPolicy();

        void requestError();
    }

    interface View {
        void getPolicySuccess(String result);

        void requestError(String msg);

        void tokenOverdue();
    }
}
