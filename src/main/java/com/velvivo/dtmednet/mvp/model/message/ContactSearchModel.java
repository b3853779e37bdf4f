package com.velvivo.dtmednet.mvp.model.message;

import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ContactSearchModel {

    /**
     * keyword is passed before language, which comes last as in most calls. It is sent as
     * given, with no trimming and no empty check.
     */
    public void reqContactSearch(String token, String keyword, String language, Observer<List<UserInfoBean>> observer) {
        ApiServices.getAPIs().reqContactSearch(token, keyword, language)
                .map(new StatusFunc<List<UserInfoBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
