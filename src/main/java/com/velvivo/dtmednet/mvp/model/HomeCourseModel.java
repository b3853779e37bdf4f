/*
 * The course-tab counterpart of HomeCaseModel. List requests fix the type argument to 1 instead of
 * 2, while like, collect, share, follow and delete-post call the same API methods as there. Each
 * method builds one Rx chain (API call, StatusFunc conversion, io scheduler for the work, main
 * thread for delivery) and subscribes the caller's Observer. The class keeps no fields.
 */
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

public class HomeCourseModel {

    // The second argument 1 selects the course tab type.
    public void reqCourseList(String token, int page, int pageSize, String locale, Observer<HomeCourseListBean> subscriber) {
        // page and pageSize go straight through with no bounds check, so a zero or negative page
        // reaches the API unchanged.
        ApiServices.getAPIs().reqCourseList(token, 1, page, pageSize, locale)
                .map(new StatusFunc<HomeCourseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * userId follows the fixed 1.
     */
    public void reqCourseList(String token, Long userId, int page, int pageSize, String locale, Observer<HomeCourseListBean> subscriber) {
        // int does not box to Long, so the userId must be passed as a Long value such as 7L.
        ApiServices.getAPIs().reqCourseList(token, 1, userId, page, pageSize, locale)
                .map(new StatusFunc<HomeCourseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The caller's userId is sent after the fixed 1 and before orgId. Both are Long, so swapping
     * them compiles but sends each value in the other's place.
     */
    public void reqCourseList(String token,Long userId, Long orgId, int page, int pageSize, String locale, Observer<HomeCourseListBean> subscriber) {
        // Neither userId nor orgId is checked for null here, and both are passed to the API call
        // unchanged.
        ApiServices.getAPIs().reqCourseList(token, 1, userId,orgId, page, pageSize, locale)
                .map(new StatusFunc<HomeCourseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    public void reqMyCourseList(String token, int page, int pageSize, String locale, Observer<HomeCourseListBean> subscriber) {
        // The user's own courses come from reqMyCourseList, still with the fixed 1 and no userId
        // parameter.
        ApiServices.getAPIs().reqMyCourseList(token, 1, page, pageSize, locale)
                .map(new StatusFunc<HomeCourseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void reqLike(String token, ReqLikeCollectBean reqLikeCollectBean, String locale, Observer<Boolean> subscriber) {
        // Course likes and collects use the same API methods and request bean as case ones, and
        // only the model class differs.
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

    public void reqSharePost(String token, ReqSharePostBean bean, String locale,
                             Observer<String> subscriber) {
        // The result is a plain String, while reqDeletePost below keeps the BaseBean<String>
        // wrapper.
        ApiServices.getAPIs().reqSharePost(token, bean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void reqFollow(String token, ReqSubscriptionBean reqSubscriptionBean, String locale, Observer<Boolean> subscriber) {
        // reqFollow maps onto the API's reqSubscription, and the Boolean comes from StatusFunc's
        // conversion.
        ApiServices.getAPIs().reqSubscription(token, reqSubscriptionBean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void reqDeletePost(String token, Long postId, String locale, Observer<BaseBean<String>> subscriber) {
        // This is the only call in the class whose observer gets the BaseBean wrapper, since
        // StatusFunc is inferred to produce BaseBean<String>.
        ApiServices.getAPIs().reqDeletePost(token, postId, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
