/*
 * Holds the network calls behind case lists and the actions on a case or post: delete, like,
 * collect, share and follow. Every method builds one chain: the API from ApiServices, StatusFunc
 * conversion into the observer's type, the io scheduler for the work, and then subscription of the
 * caller's Observer. The class has no fields, so the overloads differ only in which identifiers
 * reach the API.
 */
package com.velvivo.dtmednet.mvp.model;

import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.list.HomeCaseListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Case-list requests all pass the fixed type 2 to the API, so callers supply only the token, paging
 * and locale. Results reach the observer on the main thread.
 */
public class HomeCaseModel {

    // The second argument 2 selects the case tab type.
    public void getCaseList(String token, int page, int pageSize, String locale, Observer<HomeCaseListBean> subscriber) {
        // Java picks the overload by argument count and type. This five-argument form never sends
        // a userId or orgId.
        ApiServices.getAPIs().getCaseList(token, 2, page, pageSize, locale)
                .map(new StatusFunc<HomeCaseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same request narrowed by userId. The fixed 2 still comes before it.
     */
    public void getCaseList(String token, Long userId, int page, int pageSize, String locale, Observer<HomeCaseListBean> subscriber) {
        // An int userId does not compile against this overload, because int boxes only to Integer.
        // Pass a Long such as 5L.
        ApiServices.getAPIs().getCaseList(token, 2, userId, page, pageSize, locale)
                .map(new StatusFunc<HomeCaseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Here the caller's userId is sent in addition to the fixed 2, after it and before orgId. Both
     * are Long, so swapping them compiles but sends each value in the other's place.
     */
    public void getCaseList(String token,Long userId, Long orgId, int page, int pageSize, String locale, Observer<HomeCaseListBean> subscriber) {
        ApiServices.getAPIs().getCaseList(token, 2, userId,orgId, page, pageSize, locale)
                .map(new StatusFunc<HomeCaseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Deleting a case yields an untyped Object. It sends a caseId to its own endpoint, separate
     * from the postId delete below.
     */
    public void reqDeleteCase(String token, Long caseId, String locale, Observer<Object> subscriber) {
        ApiServices.getAPIs().reqDeleteCase(token, caseId, locale)
                .map(new StatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    

    public void reqDeletePost(String token, Long postId, String locale, Observer<BaseBean<String>> subscriber) {
        // The inferred StatusFunc output here is BaseBean<String>, so the observer still sees the
        // wrapper rather than the bare String that reqSharePost delivers.
        ApiServices.getAPIs().reqDeletePost(token, postId, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void reqLike(String token, ReqLikeCollectBean reqLikeCollectBean, String locale, Observer<Boolean> subscriber) {
        // reqLike and reqCollect send the same ReqLikeCollectBean to different endpoints and both
        // report a Boolean.
        ApiServices.getAPIs().reqLike(token, reqLikeCollectBean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void reqCollect(String token, ReqLikeCollectBean reqLikeCollectBean, String locale, Observer<Boolean> subscriber) {
        ApiServices.getAPIs().reqCollect(token, reqLikeCollectBean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void reqMyCaseList(String token, int page, int pageSize, String locale, Observer<HomeCaseListBean> subscriber) {
        // The user's own cases come from reqMyCaseList with the same fixed 2 but no userId
        // argument. Only token, paging and locale vary.
        ApiServices.getAPIs().reqMyCaseList(token, 2, page, pageSize, locale)
                .map(new StatusFunc<HomeCaseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void reqSharePost(String token, ReqSharePostBean reqSharePostBean, String locale,
                             Observer<String> subscriber) {
        // Calls the same API method as HomeCourseModel.reqSharePost, and the observer receives a
        // plain String.
        ApiServices.getAPIs().reqSharePost(token, reqSharePostBean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void reqFollow(String token, ReqSubscriptionBean reqSubscriptionBean, String locale,
                          Observer<Boolean> subscriber) {
        // The model method is reqFollow, but it calls the API's reqSubscription, and the Boolean
        // is StatusFunc's converted result.
        ApiServices.getAPIs().reqSubscription(token, reqSubscriptionBean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
