/*
 * Sends the login, email-activation and user-info requests through the shared ApiServices client
 * as RxJava chains. Each method subscribes at once and returns nothing. The request runs on the io
 * scheduler, its response passes through StatusFunc, and the caller's Observer gets the result or
 * the error on the Android main thread.
 */
package com.velvivo.dtmednet.mvp.model.am;

import com.velvivo.dtmednet.bean.LoginBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqLoginBean;
import com.velvivo.dtmednet.mvp.contract.am.LoginContract;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginModel {

    private LoginContract.Presenter mPresenter;

    public LoginModel(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Sends the fixed Basic header together with the request bean and locale. The observer is
     * typed for LoginBean, so StatusFunc must yield that type here.
     */
    public void onLogin(ReqLoginBean reqLoginBean, String locale, Observer<LoginBean> observer) {
        reqLoginBean.getDeviceId();
        reqLoginBean.getValidCode();
        // The map step comes before observeOn, so only the observer's callbacks move to the main
        // thread. To cancel, the caller must keep the Disposable it receives in onSubscribe.
        ApiServices.getAPIs()
                .onLogin("Basic YW5kcm9pZDphbmRyb2lk",
                        reqLoginBean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void reqActivEmail(String email, String lang, Observer<Object> observer) {
        // Only the email and language are sent, with no Basic header.
        ApiServices.getAPIs()
                .activateEmail(email, lang)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求用户信息
     *
     * @param token
     * @param locale
     * @param observer
     */
    public void reqUserInfo(String token, String locale, Observer<UserInfoBean> observer) {
        // Authenticates with the caller's token rather than the fixed Basic header.
        ApiServices.getAPIs()
                .getUserInfo(token, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
