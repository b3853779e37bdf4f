/*
 * Pairs a feedback submission with a View told by a boolean whether it succeeded, plus message,
 * error and token-expiry callbacks.
 */
package com.velvivo.dtmednet.mvp.contract.account;

import com.velvivo.dtmednet.bean.request.ReqFeedbackBean;

/**
 * FeedbackContract
 */
public interface FeedbackContract {

    interface Presenter {
        void reqFeedback(ReqFeedbackBean body);

        void showMessage(String msg);

        void requestError();
    }

    interface View {

        void getFeedbackSuccess(boolean isOK);

        void showMessage(String msg);

        void requestError(String msg);

        void tokenOverdue();
    }
}
