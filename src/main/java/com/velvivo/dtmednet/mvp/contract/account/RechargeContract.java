/*
 * Declares the coin recharge flow. The Presenter creates a recharge order from a ReqCourseBuyBean,
 * asks for PayPal results or Alipay sign info, reads the balance, an exchange rate for a currency,
 * and the list of recharge amounts. Each call has its own View callback, and all share the error
 * and token-expiry callbacks.
 */
package com.velvivo.dtmednet.mvp.contract.account;

import com.velvivo.dtmednet.bean.AccountBean;
import com.velvivo.dtmednet.bean.OrderBean;
import com.velvivo.dtmednet.bean.request.ReqCourseBuyBean;
import com.velvivo.dtmednet.bean.request.ReqPayInfoBean;

/**
 * RechargeContract
 */
public interface RechargeContract {

    interface Presenter {
        void reqRecharge(ReqCourseBuyBean body);

        void reqPayPalPaymentResult(ReqPayInfoBean body);

        void reqAliPaySignInfo(ReqPayInfoBean body);

        void reqDTCoinBalance(String userId);

        /**
         * The rate comes back as a raw String via getRateSuccess, and the amount list as an
         * untyped Object.
         */
        void reqRate(String currency);

        void reqRechargeAmountList();

        void requestError();
    }

    interface View {

        void getRechargeSuccess(OrderBean orderBean);

        void getPayPalPaymentResultSuccess(Object o);

        void getAliPaySignInfoSuccess(String orderInfo);

        void getDTCoinBalanceSuccess(AccountBean accountBean);

        void getRateSuccess(String result);

        void getRechargeAmountListSuccess(Object o);

        void requestError(String msg);

        void tokenOverdue();
    }
}
