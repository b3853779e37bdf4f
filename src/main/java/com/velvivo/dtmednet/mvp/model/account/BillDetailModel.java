/*
 * Fetches one page of bill details with an int type, sending token, pageNo, pageSize, type and
 * language in that order. The StatusFunc-mapped BillListBean is computed on the IO scheduler and
 * reaches the caller's observer on the Android main thread.
 */
package com.velvivo.dtmednet.mvp.model.account;

import com.velvivo.dtmednet.bean.list.BillListBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BillDetailModel {
    public void reqBillDetailList(String token, int pageNo, int pageSize, int type, String language, Observer<BillListBean> observer) {
        ApiServices.getAPIs().reqBillDetailList(token, pageNo, pageSize, type, language)
                .map(new StatusFunc<BillListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
