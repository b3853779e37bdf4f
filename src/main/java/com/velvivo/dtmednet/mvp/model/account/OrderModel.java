/*
 * Runs the course-purchase requests: coin balance, promotional-code check, course purchase, Alipay
 * sign info and PayPal payment result. Each method sends one ApiServices call, maps it with
 * StatusFunc, runs it on the IO scheduler and hands the result to the caller's observer on the
 * Android main thread. The class keeps no state, so the order of the steps is left to the caller.
 */
package com.velvivo.dtmednet.mvp.model.account;

import com.velvivo.dtmednet.bean.AccountBean;
import com.velvivo.dtmednet.bean.OrderBean;
import com.velvivo.dtmednet.bean.PromotionalBean;
import com.velvivo.dtmednet.bean.request.ReqCourseBuyBean;
import com.velvivo.dtmednet.bean.request.ReqPayInfoBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderModel {

    /**
     * The API takes languageType before userId, which matches this method's own parameter order.
     */
    public void reqDTCoinBalance(String token, String languageType, String userId,  Observer<AccountBean> observer) {
        ApiServices.getAPIs().reqDTCoinBalance(token, languageType, userId)
                .map(new StatusFunc<AccountBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqPromotionalVerify(String token, String promotionalCode, String courseId, String languageType, Observer<PromotionalBean> observer) {
        // courseId goes to the API ahead of promotionalCode, the reverse of this method's
        // parameters. Both are Strings, so changing either order still compiles and would only
        // show in the results.
        ApiServices.getAPIs().reqPromotionalVerify(token, courseId, promotionalCode, languageType)
                .map(new StatusFunc<PromotionalBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqCourseBuy(String token, ReqCourseBuyBean requestBean, String langType, Observer<OrderBean> observer) {
        ApiServices.getAPIs().reqCourseBuy(token, requestBean, langType)
                .map(new StatusFunc<OrderBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The same ReqPayInfoBean type serves both the Alipay sign info here and the PayPal result
     * below.
     */
    public void reqAliPaySignInfo(String token, ReqPayInfoBean requestBean, String langType, Observer<String> observer) {
        ApiServices.getAPIs().reqAliPaySignInfo(token, requestBean, langType)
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
