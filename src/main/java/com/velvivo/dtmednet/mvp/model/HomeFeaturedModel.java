/*
 * Sends feed-list, like, collect, collection-list, share, delete and follow requests through
 * ApiServices and hands each result to an RxJava Observer that the caller supplies. Every request
 * is built the same way. The API stream goes through map with a StatusFunc, is subscribed on the
 * IO scheduler and is observed on the Android main thread, so the work runs off the UI thread
 * while the observer's callbacks arrive on it. The class has no fields, so the calls share no
 * state and may come in any order. Nothing is returned, so cancelling goes through the Disposable
 * the observer gets in onSubscribe.
 */
package com.velvivo.dtmednet.mvp.model;

import com.velvivo.dtmednet.bean.list.HomeFeaturedListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeFeaturedModel {

    /**
     * First page. The service gets a fixed 0 ahead of page, and every reqFeaturedList overload
     * sends that same 0.
     */
    public void reqFeaturedList(String token, int page, int pageSize, String language, Observer<HomeFeaturedListBean> observer) {
        ApiServices.getAPIs().reqFeaturedList(token, 0, page, pageSize, language)
                .map(new StatusFunc<HomeFeaturedListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * The fixed extra value here is 4, and it goes after pageSize rather than ahead of page as in
     * reqFeaturedList. Page and pageSize therefore keep the first places after token.
     */
    public void reqGuanZhuList(String token, int page, int pageSize, String language, Observer<HomeFeaturedListBean> observer) {
        ApiServices.getAPIs().reqGuanZhuList(token, page, pageSize, 4,language)
                .map(new StatusFunc<HomeFeaturedListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * One user's items, by userId. The boxed Long is passed on as given, including null.
     */
    public void reqFeaturedList(String token, Long userId,
                                int page, int pageSize, String language, Observer<HomeFeaturedListBean> observer) {
        ApiServices.getAPIs().reqFeaturedList(token, 0, userId, page, pageSize, language)
                .map(new StatusFunc<HomeFeaturedListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * This variant takes both userId and orgId, passed in that order, and both may be
     * null.
     */
    public void reqFeaturedList(String token, Long userId, Long orgId,
                                int page, int pageSize, String language, Observer<HomeFeaturedListBean> observer) {
        // This calls a different ApiServices overload than the userId-only variant, even when
        // orgId is null. Passing a null orgId is therefore not the same call as leaving it out.
        ApiServices.getAPIs().reqFeaturedList(token, 0, userId, orgId, page, pageSize, language)
                .map(new StatusFunc<HomeFeaturedListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * reqLike and reqCollect take the same ReqLikeCollectBean and differ only in the API method
     * they call. The bean alone does not decide which action is sent.
     */
    public void reqLike(String token, ReqLikeCollectBean requestBean, String langType, Observer<Boolean> observer) {
        ApiServices.getAPIs().reqLike(token, requestBean, langType)
                .map(new StatusFunc<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqCollect(String token, ReqLikeCollectBean requestBean, String langType, Observer<Boolean> observer) {
        ApiServices.getAPIs().reqCollect(token, requestBean, langType)
                .map(new StatusFunc<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * The collection list comes back in the same HomeFeaturedListBean as the feed lists, so one
     * list observer can serve both. pageNo is passed on without any offset.
     */
    public void reqCollectList(String token, int pageNo, int pageSize, String language, Observer<HomeFeaturedListBean> observer) {
        ApiServices.getAPIs().reqCollectList(token, pageNo, pageSize, language)
                .map(new StatusFunc<HomeFeaturedListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqSharePost(String token, ReqSharePostBean requestBean, String language, Observer<String> observer) {
        ApiServices.getAPIs().reqSharePost(token, requestBean, language)
                .map(new StatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //type:2,病例,3帖子
    public void reqDelete(String token, int type, Long id, String language, Observer<Object> observer) {
        // Only types 2 and 3 start a request. Any other value falls through the switch without
        // subscribing, so the observer receives no callback at all.
        switch (type) {
            case 2:
                ApiServices.getAPIs().reqDeleteCase(token, id, language)
                        .map(new StatusFunc<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                // Without this break, type 2 would fall into case 3 and also send reqDeletePost
                // with the same id.
                break;
            case 3:
                ApiServices.getAPIs().reqDeletePost(token, id, language)
                        .map(new StatusFunc<>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                break;
        }
    }

    /**
     * 关注
     */
    public void reqFollow(String token, ReqSubscriptionBean requestBean, String language, Observer<Boolean> observer) {
        // Follow uses the same reqSubscription call and ReqSubscriptionBean that HomePostModel and
        // PersonalPageModel use.
        ApiServices.getAPIs().reqSubscription(token, requestBean, language)
                .map(new StatusFunc<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
