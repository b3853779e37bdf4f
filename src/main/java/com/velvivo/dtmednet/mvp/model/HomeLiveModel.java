/*
 * Fetches one page of live listings by sending token, pageIndex, size and langType to ApiServices,
 * runs it on the IO scheduler, and delivers the StatusFunc-mapped LiveListBean to the caller's
 * observer on the Android main thread.
 */
package com.velvivo.dtmednet.mvp.model;

import com.velvivo.dtmednet.bean.list.LiveListBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeLiveModel {
    public void reqLiveList(String token, int pageIndex, int size, String langType, Observer<LiveListBean> observer) {
        ApiServices.getAPIs().reqLiveList(token, pageIndex, size, langType)
                .map(new StatusFunc<LiveListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
