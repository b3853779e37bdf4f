/*
 * Updates the profile from a ReqProfileBean and reads the current user info. Each goes through one
 * ApiServices call mapped by StatusFunc, runs on the IO scheduler and is delivered to the caller's
 * observer on the Android main thread. Nothing is cached here, so reading back a change takes a
 * new reqUserInfo call.
 */
package com.velvivo.dtmednet.mvp.model.account;

import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqProfileBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProfileModel {

    /**
     * 修改用户信息
     */
    public void reqProfile(String token, ReqProfileBean reqProfileBean, String lang, Observer<String> observer) {
        // The update result reaches the observer as a String.
        ApiServices.getAPIs().postProfile(token, reqProfileBean, lang)
                .map(new StatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    public void reqUserInfo(String token, String locale, Observer<UserInfoBean> observer) {
        // Only token and locale are sent.
        ApiServices.getAPIs().getUserInfo(token, locale)
                .map(new StatusFunc<UserInfoBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
