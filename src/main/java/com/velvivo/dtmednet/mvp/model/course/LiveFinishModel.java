/*
 * Fetches the course detail and the live info for one courseId. Each is a separate IO-scheduler
 * request whose StatusFunc-mapped result reaches the caller's observer on the main thread. The two
 * calls share no state and can run in either order.
 */
package com.velvivo.dtmednet.mvp.model.course;

import com.velvivo.dtmednet.bean.CourseLiveInfoBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveFinishModel {

    public void reqCourseDetail(String token, Long courseId, String language, Observer<HomeCourseBean> observer) {
        ApiServices.getAPIs().reqCourseDetail(token, courseId,language)
                .map(new StatusFunc<HomeCourseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Copies CourseLiveModel.reqLiveInfo exactly; changing the endpoint call means editing both
     * copies.
     */
    public void reqLiveInfo(String token, Long courseId, String language, Observer<CourseLiveInfoBean> observer) {
        ApiServices.getAPIs().reqLiveInfo(token, courseId,language)
                .map(new StatusFunc<CourseLiveInfoBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
