/*
 * Declares the newer registration contract. Here reqCode takes a captcha and captchaId where
 * RegisterContract's takes an email and openid. The Presenter also adds a password reset taking a
 * ReqPwPhoneBean, getRegisterConstantsList keyed by a group string, and restEmailCode for an email
 * address.
 */
package com.velvivo.dtmednet.mvp.contract.am;

import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqPwPhoneBean;
import com.velvivo.dtmednet.bean.request.ReqRegisterBeanNew;

public interface RegisterNewContract {
    interface View {
        void registerSuccess(UserInfoBean userBean);

        void requestError(String msg);

        void getCodeSuccess(Object object);

        void showMessage(String message);
    }

    interface Presenter {
        /**
         * 注册
         *
         * @param code
         * @param registerBean
         */
        void reqRegister(String code, ReqRegisterBeanNew registerBean);

        /**
         * Takes the same ReqPwPhoneBean body type that PasswordContract's reqResetPw takes.
         */
        void reqResetPwPhontAndEmail(ReqPwPhoneBean reqRegisterBean);

        /**
         * 注册、登录时，首先需要获取短信验证码
         */
        void reqCode(String areaCode, String phone, int type, String captcha, String captchaId);

        /**
         * 注册成功，回调
         */
        void registerSuccess();

        void showMessage(String message);

        void getRegisterConstantsList(String group);

        void restEmailCode(String email);
    }
}
