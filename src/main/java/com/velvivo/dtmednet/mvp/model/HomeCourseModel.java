package com.velvivo.dtmednet.mvp.model;

import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.list.HomeCourseListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Mirrors HomeCaseModel, with the fixed type 1 instead of 2. Like, collect, share, follow and
 * delete-post go to the same API calls as there.
 */
public class HomeCourseModel {

    // The second argument 1 selects the course tab type.
    public void reqCourseList(String userId, int page, int pageNum, String token, Observer<HomeCourseListBean> subscriber) {
        ApiServices.getAPIs().reqCourseList(userId, 1, page, pageNum, token)
                .map(new StatusFunc<HomeCourseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * groupId follows the fixed 1.
     */
    public void reqCourseList(String userId, Long groupId, int page, int pageNum, String token, Observer<HomeCourseListBean> subscriber) {
        ApiServices.getAPIs().reqCourseList(userId, 1, groupId, page, pageNum, token)
                .map(new StatusFunc<HomeCourseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The caller's type is sent after the fixed 1 and before groupId. Both are Long, so swapping
     * them compiles but sends each value in the other's place.
     */
    public void reqCourseList(String userId,Long type, Long groupId, int page, int pageNum, String token, Observer<HomeCourseListBean> subscriber) {
        ApiServices.getAPIs().reqCourseList(userId, 1, type,groupId, page, pageNum, token)
                .map(new StatusFunc<HomeCourseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * The user's own courses use the same fixed 1 as the general course list.
     */
    public void reqMyCourseList(String userId, int page, int pageNum, String token, Observer<HomeCourseListBean> subscriber) {
        ApiServices.getAPIs().reqMyCourseList(userId, 1, page, pageNum, token)
                .map(new StatusFunc<HomeCourseListBean>())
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

    public void reqCollect(String userId, ReqLikeCollectBean reqSubscriptionBean, String token, Observer<Boolean> subscriber) {
        // As in HomeCaseModel, the bean named reqSubscriptionBean is a ReqLikeCollectBean.
        ApiServices.getAPIs().reqCollect(userId, reqSubscriptionBean, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void reqSharePost(String userId, ReqSharePostBean bean, String token,
                             Observer<String> subscriber) {
        ApiServices.getAPIs().reqSharePost(userId, bean, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void reqFollow(String userId, ReqSubscriptionBean reqSubscriptionBean, String token, Observer<Boolean> subscriber) {
        ApiServices.getAPIs().reqSubscription(userId, reqSubscriptionBean, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * This class has no separate delete call for courses. Posts are removed through reqDeletePost,
     * whose observer receives a BaseBean<String>.
     */
    public void reqDeletePost(String userId, Long postId, String token, Observer<BaseBean<String>> subscriber) {
        ApiServices.getAPIs().reqDeletePost(userId, postId, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
