package com.velvivo.dtmednet.mvp.model.account;

import com.velvivo.dtmednet.bean.list.BalckListBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BalkAddUpdaeModel {

    /**
     * fromUserId goes between size and langType. Both are Strings, so the order must be kept by hand.
     */
    public void reqBlackListRespose(String token, int page,int size,String fromUserId,String langType,Observer<BalckListBean> observer) {
        ApiServices.getAPIs().reqAllBlackSings(token,page,size,fromUserId,langType)
                .map(new StatusFunc<BalckListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
