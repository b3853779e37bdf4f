/*
 * Groups the requests a live-course screen makes: course detail, live info, agenda, joining a chat
 * room, subscription, likes and share posts. Each method sends one ApiServices.getAPIs() request
 * on the IO scheduler, maps the response through StatusFunc, and hands the result to the given
 * Observer on the Android main thread. The class keeps no state between calls and enforces no call
 * order, so any sequencing the screen needs has to come from the caller.
 */
package com.velvivo.dtmednet.mvp.model.course;

import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CourseLiveInfoBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Has no fields; each method stands alone and starts its own subscription.
 */
public class CourseLiveModel {

    /**
     * Same endpoint and chain as CourseDetailModel.reqCourseDetail, kept as a separate copy, so a
     * change to one does not reach the other.
     */
    public void reqCourseDetail(String token, Long courseId, String language, Observer<HomeCourseBean> observer) {
        ApiServices.getAPIs().reqCourseDetail(token, courseId,language)
                .map(new StatusFunc<HomeCourseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The request starts as soon as this runs, since subscribe is called directly. The
     * CourseLiveInfoBean arrives on the main thread, and the Disposable reaches the observer
     * through onSubscribe.
     */
    public void reqLiveInfo(String token, Long courseId, String language, Observer<CourseLiveInfoBean> observer) {
        ApiServices.getAPIs().reqLiveInfo(token, courseId,language)
                .map(new StatusFunc<CourseLiveInfoBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Duplicates CourseDetailModel.reqCourseAgenda, endpoint and result type included; both copies
     * need editing to stay in step.
     */
    public void reqCourseAgenda(String token, Long courseId, String language, Observer<List<CourseAgendaBean>> observer) {
        ApiServices.getAPIs().reqCourseAgenda(token, courseId,language)
                .map(new StatusFunc<List<CourseAgendaBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqAddChatRoom(String token, String userId, String chatRoomId, String locale, Observer<Object> observer) {
        // userId comes second, before chatRoomId, and the locale is last as in the other calls.
        // The result is inferred as Object from the observer type.
        ApiServices.getAPIs().reqAddChatRoom(token, userId, chatRoomId, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Posts the ReqSubscriptionBean unchanged and delivers a Boolean result to the observer.
     */
    public void reqSubscription(String token, ReqSubscriptionBean bean, String language, Observer<Boolean> observer) {
        ApiServices.getAPIs().reqSubscription(token, bean,language)
                .map(new StatusFunc<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Unlike CourseDetailModel, this class has no matching collect request, only like.
     */
    public void reqLike(String token, ReqLikeCollectBean bean, String language, Observer<Boolean> observer) {
        ApiServices.getAPIs().reqLike(token, bean,language)
                .map(new StatusFunc<Boolean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The share result is a String, delivered on the main thread like the others.
     */
    public void reqSharePost(String token, ReqSharePostBean bean, String language, Observer<String> observer) {
        ApiServices.getAPIs().reqSharePost(token, bean,language)
                .map(new StatusFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
