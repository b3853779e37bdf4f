/*
 * Pairs a no-argument agreement request with a View that receives an untyped result, an error
 * message or token expiry.
 */
package com.velvivo.dtmednet.mvp.contract.account;

/**
 * AgreementContract
 */
public interface AgreementContract {

    interface Presenter {
        void reqAgreement();

        void requestError();
    }

    interface View {
        void getAgreementSuccess(Object s);

        void requestError(String msg);

        void tokenOverdue();
    }
}
