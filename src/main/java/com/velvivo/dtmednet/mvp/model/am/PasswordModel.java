package com.velvivo.dtmednet.mvp.model.am;

import com.velvivo.dtmednet.bean.request.ReqPwPhoneBean;
import com.velvivo.dtmednet.mvp.contract.am.PasswordContract;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Model for checking a reset code and resetting a password, either by phone code or by email.
 */
public class PasswordModel {
    private PasswordContract.Presenter mPresenter;

    public PasswordModel(PasswordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 验证码 是否正确
     *
     * @param deviceId
     * @param verificationCode
     * @param locale
     * @param observer
     */
    public void reqVerifyCode(String deviceId, String verificationCode, String locale, Observer<Boolean> observer) {
        // Carries the same fixed Basic header as login. The deviceId and verificationCode travel
        // together, and the observer receives a Boolean.
        ApiServices.getAPIs()
                .verifyCode("Basic YW5kcm9pZDphbmRyb2lk", deviceId, verificationCode, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 重置密码
     *
     * @param verificationCode
     * @param deviceId
     * @param bean
     * @param locale
     * @param observer
     */
    public void reqResetPw(String verificationCode, String deviceId, ReqPwPhoneBean bean, String locale, Observer<String> observer) {
        // Also carries the fixed Basic header. The verificationCode and deviceId are passed as
        // separate arguments next to the body bean, in this order.
        ApiServices.getAPIs()
                .onResetPassword("Basic YW5kcm9pZDphbmRyb2lk", verificationCode, deviceId, bean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqResetPwByEmail(String email, String language, Observer<String> observer) {
        // Unlike the phone path, this request sends no Basic header, only the email and
        // language.
        ApiServices.getAPIs()
                .onResetPasswordByEmail(email, language)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
