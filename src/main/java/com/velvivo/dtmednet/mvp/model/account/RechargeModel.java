/*
 * Runs the recharge requests: balance lookup, recharge order, Alipay sign info, rate lookup by
 * order code and PayPal payment result. Each method sends one ApiServices call, maps it with
 * StatusFunc, runs it on the IO scheduler and passes the result to the caller's observer on the
 * Android main thread. The class has no fields, so the order of the steps is left to the caller.
 */
package com.velvivo.dtmednet.mvp.model.account;

import com.velvivo.dtmednet.bean.AccountBean;
import com.velvivo.dtmednet.bean.OrderBean;
import com.velvivo.dtmednet.bean.request.ReqCourseBuyBean;
import com.velvivo.dtmednet.bean.request.ReqPayInfoBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RechargeModel {

    /**
     * This is the same call, with the same argument order, as OrderModel.reqDTCoinBalance.
     */
    public void reqDTCoinBalance(String token, String languageType, String userId,  Observer<AccountBean> observer) {
        ApiServices.getAPIs().reqDTCoinBalance(token, languageType, userId)
                .map(new StatusFunc<AccountBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes the same ReqCourseBuyBean as OrderModel.reqCourseBuy and also yields an OrderBean, but
     * calls a different API method.
     */
    public void reqRecharge(String token, ReqCourseBuyBean requestBean, String langType, Observer<OrderBean> observer) {
        ApiServices.getAPIs().reqRecharge(token, requestBean, langType)
                .map(new StatusFunc<OrderBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqAliPaySignInfo(String token, ReqPayInfoBean requestBean, String langType, Observer<String> observer) {
        ApiServices.getAPIs().reqAliPaySignInfo(token, requestBean, langType)
                .map(new StatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The rate is looked up by the order code String and comes back as a String.
     */
    public void reqRate(String token, String orderCode, String languageType,  Observer<String> observer) {
        ApiServices.getAPIs().reqRate(token, orderCode, languageType)
                .map(new StatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqPayPalPaymentResult(String token, ReqPayInfoBean requestBean, String langType, Observer<Object> observer) {
        ApiServices.getAPIs().reqPayPalPaymentResult(token, requestBean, langType)
                .map(new StatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
