package com.velvivo.dtmednet.mvp.contract.am;

import com.velvivo.dtmednet.bean.request.ReqPwPhoneBean;

public interface PasswordContract {
    interface View {
        /**
         * Boxed Boolean, so the type permits null; unboxing it directly would throw.
         */
        void reqVerifyCodeSuccess(Boolean isSuccess);

        void resetPwSuccess(String msg);

        void requestError(String msg);

        void showMessage(String message);
    }

    /**
     * reqResetPw takes the code and phone as separate arguments, apart from the request body.
     */
    interface Presenter {
        /**
         * 发送重置密码短信
         *
         * @param phone
         * @param verificationCode
         */
        void reqVerifyCode(String phone, String verificationCode);

        /**
         * 重置密码
         *
         * @param verificationCode
         * @param phone
         * @param requestBody
         */
        void reqResetPw(String verificationCode, String phone, ReqPwPhoneBean requestBody);

        /**
         * 根据邮箱重置密码
         *
         * @param email
         */
        void reqResetPwByEmail(String email);

        /**
         * Only the View declares requestError here; the Presenter has none.
         */
        void showMessage(String message);
    }
}
