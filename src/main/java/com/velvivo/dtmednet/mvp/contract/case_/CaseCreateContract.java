/*
 * Declares the case-creation contract. reqRelease and reqSave both take a ReqSaveCaseBean and have
 * matching View callbacks, releaseSuccess and saveSuccess; the View also has error, expired-token
 * and message callbacks.
 */
package com.velvivo.dtmednet.mvp.contract.case_;

import com.velvivo.dtmednet.bean.request.ReqSaveCaseBean;

public interface CaseCreateContract {
    interface View {
        void releaseSuccess();

        void saveSuccess();

        void requestError(String msg);

        void tokenOverdue();

        void showMessage(String message);
    }

    interface Presenter {
        /**
         * 发布病例
         *
         * @param requestBody
         */
        void reqRelease(ReqSaveCaseBean requestBody);

        /**
         * 保存病例
         *
         * @param requestBody
         */
        void reqSave(ReqSaveCaseBean requestBody);

        /**
         * Takes no message, unlike the View's requestError(String).
         */
        void requestError();

        void showMessage(String message);
    }
}
