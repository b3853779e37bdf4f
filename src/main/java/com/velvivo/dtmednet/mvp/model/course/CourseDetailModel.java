/*
 * Wraps the course-detail network calls as asynchronous requests. Each public method calls one
 * ApiServices.getAPIs() endpoint and maps the response through StatusFunc, or StatusFuncNull for
 * the promotional call. The request runs on the RxJava IO scheduler and the result goes to the
 * caller's Observer on the Android main thread. The class keeps no state, so the methods can be
 * called in any order and any number of times, and each call starts its own request. Every method
 * returns void, so results come back only through the observer.
 */
package com.velvivo.dtmednet.mvp.model.course;

import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CoursePromotionalBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.list.CaseListBean;
import com.velvivo.dtmednet.bean.list.CourseListBean;
import com.velvivo.dtmednet.bean.list.CoursePurchasedListBean;
import com.velvivo.dtmednet.bean.request.ReqCourseBuyBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;
import com.velvivo.dtmednet.net.StatusFuncNull;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Has no fields, so one instance behaves the same as many and can serve every request of a screen.
 */
public class CourseDetailModel {

    /**
     * The chain is subscribed at once, so the request starts as soon as this method runs. The
     * Disposable for cancelling it goes to the observer's onSubscribe and is not returned here.
     * The HomeCourseBean type in map must match the observer's type parameter.
     */
    public void reqCourseDetail(String token, Long courseId, String language, Observer<HomeCourseBean> observer) {
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread.
        // observeOn(mainThread) moves onNext and onError back so the observer can touch views.
        // Without observeOn, callbacks would arrive on an IO thread.
        ApiServices.getAPIs().reqCourseDetail(token, courseId,language)
                .map(new StatusFunc<HomeCourseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqCoursePurchased(String token, Long courseId, String language, Observer<CoursePurchasedListBean> observer) {
        ApiServices.getAPIs().reqCoursePurchased(token, courseId,language)
                .map(new StatusFunc<CoursePurchasedListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * StatusFunc<> is inferred as Object from the observer, so the views-count result reaches the
     * caller untyped.
     */
    public void reqCourseViewsCount(String token, Long courseId, String language, Observer<Object> observer) {
        ApiServices.getAPIs().reqCourseViewsCount(token, courseId,language)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes the same arguments as reqCoursePurchased but hits a different endpoint, and yields a
     * Boolean instead of a CoursePurchasedListBean.
     */
    public void reqCoursePurchasedStatus(String token, Long courseId, String language, Observer<Boolean> observer) {
        ApiServices.getAPIs().reqCoursePurchasedStatus(token, courseId,language)
                .map(new StatusFunc<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Like reqCourseViewsCount, the price result is typed only as Object, and the observer has to
     * interpret it.
     */
    public void reqCoursePrice(String token, Long courseId, String language, Observer<Object> observer) {
        ApiServices.getAPIs().reqCoursePrice(token, courseId,language)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses a different endpoint from reqCourseChapter, but both yield List<CourseAgendaBean>, so
     * one observer type can serve either.
     */
    public void reqCourseAgenda(String token, Long courseId, String language, Observer<List<CourseAgendaBean>> observer) {
        ApiServices.getAPIs().reqCourseAgenda(token, courseId,language)
                .map(new StatusFunc<List<CourseAgendaBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqCoursePromotional(String token, Long courseId, String language, Observer<CoursePromotionalBean> observer) {
        // This is the only call in the class mapped through StatusFuncNull instead of StatusFunc,
        // so the promotional response takes a different mapping step from every other result here.
        ApiServices.getAPIs().reqCoursePromotional(token, courseId,language)
                .map(new StatusFuncNull<CoursePromotionalBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqCourseRecommend(String token, Long courseId, String language, Observer<CourseListBean> observer) {
        ApiServices.getAPIs().reqCourseRecommend(token, courseId,language)
                .map(new StatusFunc<CourseListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //请求第一页，每页30条
    public void reqCaseRecommend(String token, String courseId, String locale, Observer<CaseListBean> observer) {
        // Here courseId comes before the paging arguments, and the locale is last as in the other
        // calls. The page number and size are fixed, so this model never requests later pages.
        ApiServices.getAPIs().getCaseList(token, courseId, 1, 30, locale)
            .map(new StatusFunc<>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    /**
     * Body-carrying calls such as this one pass a request bean between token and language in place
     * of courseId. The bean is forwarded as given, and the purchase result is typed Object.
     */
    public void reqCourseBuy(String token, ReqCourseBuyBean bean, String language, Observer<Object> observer) {
        ApiServices.getAPIs().reqCourseBuy(token, bean,language)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqSubscription(String token, ReqSubscriptionBean bean, String language, Observer<Boolean> observer) {
        ApiServices.getAPIs().reqSubscription(token, bean,language)
                .map(new StatusFunc<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqCourseChapter(String token, Long courseId, String language, Observer<List<CourseAgendaBean>> observer) {
        ApiServices.getAPIs().reqCourseChapter(token, courseId,language)
                .map(new StatusFunc<List<CourseAgendaBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes the same ReqLikeCollectBean type as reqCollect but calls a separate endpoint; each
     * yields a Boolean.
     */
    public void reqLike(String token, ReqLikeCollectBean bean, String language, Observer<Boolean> observer) {
        ApiServices.getAPIs().reqLike(token, bean,language)
                .map(new StatusFunc<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqCollect(String token, ReqLikeCollectBean bean, String language, Observer<Boolean> observer) {
        ApiServices.getAPIs().reqCollect(token, bean,language)
                .map(new StatusFunc<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * This is the one call in the class whose result is a String.
     */
    public void reqSharePost(String token, ReqSharePostBean bean, String language, Observer<String> observer) {
        ApiServices.getAPIs().reqSharePost(token, bean,language)
                .map(new StatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
