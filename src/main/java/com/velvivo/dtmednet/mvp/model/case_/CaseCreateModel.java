package com.velvivo.dtmednet.mvp.model.case_;

import com.velvivo.dtmednet.bean.request.ReqSaveCaseBean;
import com.velvivo.dtmednet.mvp.contract.case_.CaseCreateContract;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Model for saving and releasing cases. Both calls take the same id, bean and token, so one filled
 * bean serves either action.
 */
public class CaseCreateModel {

    private CaseCreateContract.Presenter mPresenter;

    public CaseCreateModel(CaseCreateContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 保存病例
     *
     * @param id
     * @param bean
     * @param token
     * @param observer
     */
    public void reqSave(String id, ReqSaveCaseBean bean, String token, Observer<String> observer) {
        // Posts to saveCase and maps the response with StatusFunc. The observer receives a String.
        ApiServices.getAPIs()
                .saveCase(id, bean, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 发布病例
     *
     * @param id
     * @param bean
     * @param token
     * @param observer
     */
    public void reqRelease(String id, ReqSaveCaseBean bean, String token, Observer<String> observer) {
        // Same arguments as reqSave but sent to releaseCase, with the result also delivered as a
        // String on the main thread.
        ApiServices.getAPIs()
                .releaseCase(id, bean, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
