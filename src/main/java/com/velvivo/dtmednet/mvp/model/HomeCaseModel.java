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
 * Case-list requests all pass the fixed type 2 to the API, so callers supply only the user, paging
 * and token. Results reach the observer on the main thread.
 */
public class HomeCaseModel {

    // The second argument 2 selects the case tab type.
    public void getCaseList(String userId, int page, int pageNum, String token, Observer<HomeCaseListBean> subscriber) {
        ApiServices.getAPIs().getCaseList(userId, 2, page, pageNum, token)
                .map(new StatusFunc<HomeCaseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same request narrowed by groupId. The fixed 2 still comes before it.
     */
    public void getCaseList(String userId, Long groupId, int page, int pageNum, String token, Observer<HomeCaseListBean> subscriber) {
        ApiServices.getAPIs().getCaseList(userId, 2, groupId, page, pageNum, token)
                .map(new StatusFunc<HomeCaseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Here the caller's type is sent in addition to the fixed 2, after it and before groupId. Both
     * are Long, so swapping them compiles but sends each value in the other's place.
     */
    public void getCaseList(String userId,Long type, Long groupId, int page, int pageNum, String token, Observer<HomeCaseListBean> subscriber) {
        ApiServices.getAPIs().getCaseList(userId, 2, type,groupId, page, pageNum, token)
                .map(new StatusFunc<HomeCaseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Cases and posts are removed through separate endpoints. This one reports an untyped Object,
     * while reqDeletePost reports a BaseBean<String>.
     */
    public void reqDeleteCase(String userId, Long postId, String token, Observer<Object> subscriber) {
        ApiServices.getAPIs().reqDeleteCase(userId, postId, token)
                .map(new StatusFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    

    public void reqDeletePost(String userId, Long postId, String token, Observer<BaseBean<String>> subscriber) {
        ApiServices.getAPIs().reqDeletePost(userId, postId, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void reqLike(String userId, ReqLikeCollectBean reqLikeCollectBean, String token, Observer<Boolean> subscriber) {
        ApiServices.getAPIs().reqLike(userId, reqLikeCollectBean, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The parameter named reqSubscriptionBean is a ReqLikeCollectBean, the same type that reqLike
     * sends.
     */
    public void reqCollect(String userId, ReqLikeCollectBean reqSubscriptionBean, String token, Observer<Boolean> subscriber) {
        ApiServices.getAPIs().reqCollect(userId, reqSubscriptionBean, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The user's own cases use the same fixed 2 as the general case list.
     */
    public void reqMyCaseList(String userId, int page, int pageNum, String token, Observer<HomeCaseListBean> subscriber) {
        ApiServices.getAPIs().reqMyCaseList(userId, 2, page, pageNum, token)
                .map(new StatusFunc<HomeCaseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void reqSharePost(String userId, ReqSharePostBean reqSharePostBean, String token,
                             Observer<String> subscriber) {
        ApiServices.getAPIs().reqSharePost(userId, reqSharePostBean, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Follow is sent through the API's reqSubscription call.
     */
    public void reqFollow(String userId, ReqSubscriptionBean reqSubscriptionBean, String token,
                          Observer<Boolean> subscriber) {
        ApiServices.getAPIs().reqSubscription(userId, reqSubscriptionBean, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
