/*
 * Declares the purchase flow for a course. The Presenter creates a course order, verifies a
 * promotional code against a course, reads the coin balance, and asks for PayPal payment results
 * or Alipay sign info. Each request has its own View callback with a typed bean or String, and all
 * share one error callback and one token-expiry callback.
 */
package com.velvivo.dtmednet.mvp.contract.account;

import com.velvivo.dtmednet.bean.AccountBean;
import com.velvivo.dtmednet.bean.OrderBean;
import com.velvivo.dtmednet.bean.PromotionalBean;
import com.velvivo.dtmednet.bean.request.ReqCourseBuyBean;
import com.velvivo.dtmednet.bean.request.ReqPayInfoBean;

/**
 * OrderContract
 */
public interface OrderContract {

    interface Presenter {
        void reqCourseOrder(ReqCourseBuyBean body);

        void reqPayPalPaymentResult(ReqPayInfoBean body);

        void reqAliPaySignInfo(ReqPayInfoBean body);

        /**
         * Both code and course id are Strings, and a verified code comes back as a
         * PromotionalBean.
         */
        void reqPromotionalVerify(String code, String courseId);

        void reqDTCoinBalance(String userId);

        void requestError();
    }

    interface View {

        void getCourseBuySuccess(OrderBean orderBean);

        void getPayPalPaymentResultSuccess(Object o);

        void getAliPaySignInfoSuccess(String s);

        void getPromotionalVerifySuccess(PromotionalBean promotionalBean);

        void getDTCoinBalanceSuccess(AccountBean accountBean);

        void requestError(String msg);

        void tokenOverdue();
    }
}
