/*
 * Sends the login, email-activation and user-info requests as RxJava chains that each subscribe at
 * once. The request runs on the io scheduler and results are delivered on the Android main thread.
 * Only the login response goes through StatusFuncNew; the activation and user-info responses go
 * through StatusFunc, so each follows its own mapper's rules.
 */
package com.velvivo.dtmednet.mvp.model.am;

import com.velvivo.dtmednet.bean.LoginBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqLoginBean;
import com.velvivo.dtmednet.mvp.contract.am.LoginNewContract;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;
import com.velvivo.dtmednet.net.StatusFuncNew;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginModelNew {

    private LoginNewContract.Presenter mPresenter;

    public LoginModelNew(LoginNewContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void onLogin(ReqLoginBean reqLoginBean, String locale, Observer<LoginBean> observer) {
        reqLoginBean.getDeviceId();
        reqLoginBean.getValidCode();
        // Carries the fixed Basic header with the bean and locale. StatusFuncNew has to yield a
        // LoginBean for this observer.
        ApiServices.getAPIs()
                .onLogin("Basic YW5kcm9pZDphbmRyb2lk",
                        reqLoginBean, locale)
                .map(new StatusFuncNew<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void reqActivEmail(String email, String lang, Observer<Object> observer) {
        // Mapped with StatusFunc, not StatusFuncNew, so a change to the login mapping does not
        // affect this call.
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
        // Uses the caller's token in place of the Basic header.
        ApiServices.getAPIs()
                .getUserInfo(token, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
