/*
 * Declares the login screen's contract. View receives outcomes such as login success, email
 * verification needed, errors or an expired token, while Presenter declares the requests.
 */
package com.velvivo.dtmednet.mvp.contract.am;

import com.velvivo.dtmednet.bean.request.ReqLoginBean;

public interface LoginContract {
    interface View {
        void loginSuccess();

        void getUserInfoSuccess();

        void emailNeedVerify(String msg);

        void requestError(String msg);

        void tokenOverdue();

        void showMessage(String message);
    }

    interface Presenter {
        /**
         * 通过手机或邮箱密码登录
         *
         * @param requestBody
         */
        void reqLogin(ReqLoginBean requestBody);

        /**
         * 获取Token后，获取用户基本信息
         */
        void reqUserInfo();

        /**
         * 手动发送新的验证邮箱
         */
        void reqActivEmail(String email);

        /**
         * Takes no argument, unlike the View's requestError, which receives a String message.
         */
        void requestError();

        void showMessage(String message);
    }
}
