/*
 * Wraps network calls shared across screens: uploads, video lookups, user info, contacts, logout,
 * version checks and group members. Each method gets the API from ApiServices.getAPIs(), converts
 * the response with a new StatusFunc into the observer's value type, subscribes on the io
 * scheduler, observes on the Android main thread and then subscribes the caller's Observer. The
 * class has no fields, and results come back only through the Observer.
 */
package com.velvivo.dtmednet.mvp.model;

import com.velvivo.dtmednet.bean.UploadPicBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.VersionBean;
import com.velvivo.dtmednet.bean.VideoAuthBean;
import com.velvivo.dtmednet.bean.VideoInfoBean;
import com.velvivo.dtmednet.bean.VodUploadAddrBean;
import com.velvivo.dtmednet.bean.list.CourseNewBean;
import com.velvivo.dtmednet.bean.request.ReqJpushBean;
import com.velvivo.dtmednet.bean.request.ReqVersionBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * subscribe(Observer) returns nothing, so a caller that wants to cancel a request in flight must
 * keep the Disposable handed to its Observer's onSubscribe.
 */
public class CommonModel {
    public void uploadImgShou(File file, Observer<UploadPicBean> subscriber) {
        // map comes before observeOn, so StatusFunc runs on an io thread and only its output
        // crosses to the main thread.
        ApiServices.getAPIs().uploadImgShou(ApiServices.createFilePart("file", file)).map(new StatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Same as uploadImgShou, including the part name "file", but it calls the API's uploadImg
     * endpoint.
     */
    public void uploadImg(File file, Observer<UploadPicBean> subscriber) {
        ApiServices.getAPIs().uploadImg(ApiServices.createFilePart("file", file)).map(new StatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void uploadImgBatch(ArrayList<File> files, Observer<List<UploadPicBean>> subscriber) {
        // All files go into one request under the part name "files", and the result arrives as a
        // List<UploadPicBean> rather than as single beans.
        ApiServices.getAPIs().uploadImgBatch(ApiServices.createFilePartBatch("files", files)).map(new StatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void getUploadAddress(String token, String title, String fileName, Observer<VodUploadAddrBean> subscriber) {
        // token, title and fileName are passed on unchanged in that order. All three are Strings,
        // so swapping them still compiles.
        ApiServices.getAPIs().getUploadAddress(token, title, fileName).map(new StatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void getVideoAuth(String token, String videoId, Observer<VideoAuthBean> subscriber) {
        // getVideoAuth and getVideoInfo take the same token and videoId but call different
        // endpoints, yielding VideoAuthBean and VideoInfoBean respectively.
        ApiServices.getAPIs().getVideoAuth(token, videoId).map(new StatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void getVideoInfo(String token, String videoId, Observer<VideoInfoBean> subscriber) {
        ApiServices.getAPIs().getVideoInfo(token, videoId).map(new StatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void getUserInfo(String token, String locale, Observer<UserInfoBean> subscriber) {
        ApiServices.getAPIs().getUserInfo(token, locale).map(new StatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void getOtherUserInfo(String token, String userId, Long orgId, String locale, Observer<UserInfoBean> subscriber) {
        // userId is a String and orgId a Long, so the compiler rejects swapping these two.
        ApiServices.getAPIs().getOtherUserInfo(token, userId, orgId, locale).map(new StatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void searchCourseDetailsById(String token, Long courseId, String locale, Observer<CourseNewBean> subscriber) {
        // Concatenation turns the Long courseId into a String, so a null courseId is sent as the
        // text "null".
        ApiServices.getAPIs().searchCourseDetailsById(token, courseId + "", locale).map(new StatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void getJpushAlias(String token, ReqJpushBean reqJpushBean, String locale, Observer<Object> subscriber) {
        // The result is typed Object, so a caller that needs fields from the reply must cast it.
        ApiServices.getAPIs().getJpushAlias(token, reqJpushBean, locale).map(new StatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void geRecommenFriendUserInfo(String token, String locale, Observer<List<UserInfoBean>> subscriber) {
        ApiServices.getAPIs().geRecommenFriendUserInfo(token, locale).map(new StatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void reqContactsList(String token, String locale, Observer<List<UserInfoBean>> subscriber) {
        ApiServices.getAPIs().reqContactsList(token, locale).map(new StatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void getLogout(String token, String accessToken, String locale, Observer<Object> subscriber) {
        // The model method is getLogout, but the API call is onLogout, and it sends both the
        // session token and a separate accessToken.
        ApiServices.getAPIs().onLogout(token, accessToken, locale).map(new StatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void getVersionInfo(String token, ReqVersionBean reqVersionBean, String locale, Observer<VersionBean> subscriber) {
        // Calls the API's reqVersionInfo with a ReqVersionBean and delivers a VersionBean.
        ApiServices.getAPIs().reqVersionInfo(token, reqVersionBean, locale).map(new StatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void findGroupMember(String token, String groupId, String locale, Observer<List<UserInfoBean>> subscriber) {
        // Members arrive as UserInfoBean, the same type that reqContactsList and
        // geRecommenFriendUserInfo deliver.
        ApiServices.getAPIs().findGroupMember(token, groupId, locale).map(new StatusFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
