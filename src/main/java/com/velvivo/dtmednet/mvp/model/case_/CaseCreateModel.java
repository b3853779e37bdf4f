package com.velvivo.dtmednet.mvp.model.case_;

import com.velvivo.dtmednet.bean.request.ReqSaveCaseBean;
import com.velvivo.dtmednet.mvp.contract.case_.CaseCreateContract;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Model for saving and releasing cases. Both calls take the same token, bean and locale, so one
 * filled bean serves either action.
 */
public class CaseCreateModel {

    private CaseCreateContract.Presenter mPresenter;

    public CaseCreateModel(CaseCreateContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 保存病例
     *
     * @param token
     * @param bean
     * @param locale
     * @param observer
     */
    public void reqSave(String token, ReqSaveCaseBean bean, String locale, Observer<String> observer) {
        // Posts to saveCase and maps the response with StatusFunc. The observer receives a String.
        ApiServices.getAPIs()
                .saveCase(token, bean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 发布病例
     *
     * @param token
     * @param bean
     * @param locale
     * @param observer
     */
    public void reqRelease(String token, ReqSaveCaseBean bean, String locale, Observer<String> observer) {
        // Same arguments as reqSave but sent to releaseCase, with the result also delivered as a
        // String on the main thread.
        ApiServices.getAPIs()
                .releaseCase(token, bean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
