/*
 * Drives the registration, email-code, password-reset and registration-constants requests as
 * RxJava chains on the shared ApiServices client. Each chain runs on the io scheduler and maps its
 * response with StatusFuncNew. The caller's Observer receives the result on the Android main
 * thread. The code, register and reset calls carry the fixed Basic header, the constants call
 * sends the caller's token, and the two email-code calls send only the address and language.
 */
package com.velvivo.dtmednet.mvp.model.am;

import com.velvivo.dtmednet.bean.RegisterConsBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqPwPhoneBean;
import com.velvivo.dtmednet.bean.request.ReqRegisterBeanNew;
import com.velvivo.dtmednet.mvp.contract.am.RegisterNewContract;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFuncNew;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RegisterModelNew {

    private RegisterNewContract.Presenter mPresenter;

    public RegisterModelNew(RegisterNewContract.Presenter presenter) {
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
        // The arguments are positional: phone appears in two slots around areaCode, followed by
        // type and lang.
        ApiServices.getAPIs()
                .reqCode("Basic YW5kcm9pZDphbmRyb2lk", phone, areaCode, phone, type, lang)
                .map(new StatusFuncNew<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 注册
     *
     * @param verificationCode
     * @param rrbn
     * @param lang
     * @param observer
     */
    public void onRegister(String verificationCode, ReqRegisterBeanNew rrbn, String lang, Observer<UserInfoBean> observer) {
        String userAccount;
        // Chooses the account identifier by registration type. A registerType of 1 sends
        // getPhoneNumber(), and any other value, such as 2 or 0, sends getEmailAddress().
        if (rrbn.getRegisterType() == 1) {
            userAccount = rrbn.getPhoneNumber();
        } else {
            userAccount = rrbn.getEmailAddress();
        }
        // The literal "1" is sent on every call whatever registerType is. It goes together with
        // the chosen account, the verification code and the full bean.
        ApiServices.getAPIs()
                .onRegister("Basic YW5kcm9pZDphbmRyb2lk",
                        verificationCode, userAccount, "1", rrbn, lang)
                .map(new StatusFuncNew<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Takes the email address, as restRegisterEmailCode below does; the two differ only in
     * endpoint.
     */
    public void restEmailCode(String email, String lang, Observer<Object> observer) {
        ApiServices.getAPIs()
                .restEmailCode(email, lang)
                .map(new StatusFuncNew<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void restRegisterEmailCode(String email, String lang, Observer<Object> observer) {
        // Sends no Basic header or token; the email and lang make up the whole request.
        ApiServices.getAPIs()
                .restRegisterEmailCode(email, lang)
                .map(new StatusFuncNew<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 重置密码（手机或邮箱）
     *
     * @param ReqPwPhoneBean
     * @param lang
     * @param observer
     */
    public void reqResetPwPhontAndEmail(ReqPwPhoneBean ReqPwPhoneBean, String lang, Observer<Object> observer) {
        // One bean serves both phone and email resets. The method passes it through without
        // checking any of its fields.
        ApiServices.getAPIs()
                .reqResetPwPhontAndEmail("Basic YW5kcm9pZDphbmRyb2lk", ReqPwPhoneBean, lang)
                .map(new StatusFuncNew<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void getRegisterConstantsList(String token, String typeId, String lang, Observer<List<RegisterConsBean>> observer) {
        // typeId is parsed before the request is built. A null or non-numeric value such as "abc"
        // throws NumberFormatException on the caller's thread and no request goes out, while "3"
        // is sent as the int 3.
        ApiServices.getAPIs()
                .getRegisterConstantsList(token, Integer.parseInt(typeId), lang)
                .map(new StatusFuncNew<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
