/*
 * Sends follow, post-list, my-posts, delete, like, collect and share requests and returns each
 * result through an RxJava Observer that the caller supplies. Each method wraps one ApiServices
 * call the same way: map through StatusFunc, subscribe on the IO scheduler, observe on the Android
 * main thread, then subscribe the given observer. No fields are kept, so the calls are independent
 * and need no set order. The three reqPostList overloads and reqMyPostList all send a fixed 3
 * right after the token. They differ only in the optional userId and orgId they add.
 */
package com.velvivo.dtmednet.mvp.model;

import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.list.HomePostListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePostModel {
    /**
     * 关注
     */
    public void reqSubscription(String token, ReqSubscriptionBean requestBean, String language, Observer<Boolean> observer) {
        // reqFollow below makes exactly this call with the same arguments, so the two differ only
        // in name.
        ApiServices.getAPIs().reqSubscription(token, requestBean, language)
                .map(new StatusFunc<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 帖子列表
     */
    public void reqPostList(String token, int pageNo,
                            int pageSize, String lang, Observer<HomePostListBean> observer) {
        // The 3 is fixed, so callers of this class cannot send any other value in that slot. Only
        // pageNo, pageSize and lang vary per call.
        ApiServices.getAPIs().reqPostList(token, 3, pageNo, pageSize, lang)
                .map(new StatusFunc<HomePostListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 帖子列表
     */
    public void reqPostList(String token, Long userId, int pageNo,
                            int pageSize, String lang, Observer<HomePostListBean> observer) {
        // Adds userId before pageNo, and pageNo and pageSize are still sent.
        ApiServices.getAPIs().reqPostList(token, 3,userId, pageNo, pageSize,lang)
                .map(new StatusFunc<HomePostListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 帖子列表
     */
    public void reqPostList(String token, Long userId,Long orgId, int pageNo,
                            int pageSize, String lang, Observer<HomePostListBean> observer) {
        // userId goes before orgId. Both are Long, so swapping them still compiles and only shows
        // in the results.
        ApiServices.getAPIs().reqPostList(token, 3,userId,orgId, pageNo, pageSize,lang)
                .map(new StatusFunc<HomePostListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 我的发布
     */
    public void reqMyPostList(String token, int pageNo,
                            int pageSize, String lang, Observer<HomePostListBean> observer) {
        // Sends no userId. Apart from the fixed 3 and the paging values, only token and lang go
        // with it.
        ApiServices.getAPIs().reqMyPostList(token, 3, pageNo, pageSize, lang)
                .map(new StatusFunc<HomePostListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除帖子
     */
    public void reqDeletePost(String token, Long postId, String lang, Observer<BaseBean<String>> setPayPwdBeanObserver) {
        // The observer is typed BaseBean<String>, and StatusFunc is given that same type, so the
        // value handed on is a whole BaseBean<String>. The delete path in HomeFeaturedModel uses
        // an Object observer instead.
        ApiServices.getAPIs().reqDeletePost(token, postId,lang)
                .map(new StatusFunc<BaseBean<String>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(setPayPwdBeanObserver);
    }
    /**
     * 点赞
     */
    public void reqLike(String token, ReqLikeCollectBean requestBean, String langType, Observer<Boolean> observer) {
        // Like and collect both take a ReqLikeCollectBean. The API method called, not the bean,
        // decides which action is sent.
        ApiServices.getAPIs().reqLike(token, requestBean, langType)
                .map(new StatusFunc<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 收藏
     */
    public void reqCollect(String token, ReqLikeCollectBean requestBean, String langType, Observer<Boolean> observer) {
        // Any error, including one raised inside StatusFunc, reaches onError on the main thread,
        // because observeOn moves error events along with values.
        ApiServices.getAPIs().reqCollect(token, requestBean, langType)
                .map(new StatusFunc<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 分享
     */
    public void reqSharePost(String token, ReqSharePostBean requestBean, String language, Observer<String> observer) {
        ApiServices.getAPIs().reqSharePost(token, requestBean, language)
                .map(new StatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * 关注
     */
    public void reqFollow(String token, ReqSubscriptionBean requestBean, String language, Observer<Boolean> observer) {
        ApiServices.getAPIs().reqSubscription(token, requestBean, language)
                .map(new StatusFunc<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
