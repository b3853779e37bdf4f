/*
 * Requests a verification code and submits a registration through ApiServices, both as RxJava
 * chains. Each chain runs the request on the io scheduler, maps the response with StatusFunc and
 * calls back on the Android main thread. Both requests carry the fixed Basic header. onRegister
 * takes the verification code as a separate argument next to the body bean.
 */
package com.velvivo.dtmednet.mvp.model.am;

import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqRegisterBean;
import com.velvivo.dtmednet.mvp.contract.am.RegisterContract;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterModel {

    private RegisterContract.Presenter mPresenter;

    public RegisterModel(RegisterContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 请求验证码
     *
     * @param areaCode
     * @param phone
     * @param type
     * @param email
     * @param openid
     * @param lang
     * @param observer
     */
    public void reqCode(String areaCode, String phone, int type, String email, String openid, String lang, Observer<Object> observer) {
        // The arguments are positional, so the order of header, phone, areaCode, phone, type and
        // lang must match the ApiServices signature.
        ApiServices.getAPIs()
                .reqCode("Basic YW5kcm9pZDphbmRyb2lk", phone, areaCode, phone, type, lang)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 注册
     *
     * @param verificationCode
     * @param rrb
     * @param lang
     * @param observer
     */
    public void onRegister(String verificationCode, ReqRegisterBean rrb, String lang, Observer<UserInfoBean> observer) {
        // The phone number is read out of rrb and sent as its own argument next to the whole bean.
        // A null rrb therefore throws NullPointerException here, before any request goes out.
        ApiServices.getAPIs()
                .onRegister("Basic YW5kcm9pZDphbmRyb2lk",
                        verificationCode, rrb.getPhoneNumber(), rrb, lang)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
