/*
 * Declares the registration contract. The Presenter requests an SMS code with reqCode and
 * registers with reqRegister, and the View receives getCodeSuccess, registerSuccess with a
 * UserInfoBean, or an error message.
 */
package com.velvivo.dtmednet.mvp.contract.am;

import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqRegisterBean;

public interface RegisterContract {
    interface View {
        void registerSuccess(UserInfoBean userBean);

        void requestError(String msg);

        /**
         * Receives an untyped Object, so callers cannot rely on any particular result type here.
         */
        void getCodeSuccess(Object object);

        void showMessage(String message);
    }

    interface Presenter {
        /**
         * 注册
         *
         * @param verificationCode
         * @param registerBean
         */
        void reqRegister(String verificationCode, ReqRegisterBean registerBean);

        /**
         * 注册、登录时，首先需要获取短信验证码
         */
        void reqCode(String areaCode, String phone, int type, String email, String openid);

        /**
         * 注册成功，回调
         */
        void registerSuccess();

        void showMessage(String message);
    }
}
