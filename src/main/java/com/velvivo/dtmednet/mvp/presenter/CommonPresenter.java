/*
 * Wraps a CommonModel with presenter methods for image uploads, upload addresses, video
 * authorization and info, user and contact lookups, course details, push alias registration,
 * logout, version checks and group members. Most methods build an authorization value from
 * LoginUtil's stored token, start the model request with an inner Observer, and on success re-emit
 * the model's value to the caller's Observer through a new Observable.create, so the caller sees
 * onSubscribe, onNext and onComplete in that order. Error handling differs by method. Most toast a
 * message taken from a ServerException or from the JSON error body of a retrofit HttpException,
 * and only some also forward the error to the caller. The single model instance made in the
 * constructor is the only state the methods share.
 */
package com.velvivo.dtmednet.mvp.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.UploadPicBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.VersionBean;
import com.velvivo.dtmednet.bean.VideoAuthBean;
import com.velvivo.dtmednet.bean.VideoInfoBean;
import com.velvivo.dtmednet.bean.VodUploadAddrBean;
import com.velvivo.dtmednet.bean.list.CourseNewBean;
import com.velvivo.dtmednet.bean.request.ReqJpushBean;
import com.velvivo.dtmednet.bean.request.ReqVersionBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.model.CommonModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Each method's inner observer captures its own arguments and the caller's observer, so nothing
 * but the model is kept between calls and no method depends on another having run first.
 */
public class CommonPresenter  {
    /**
     * Assigned once in the constructor and reused by every method; it performs the requests and
     * reports to the inner observers built here.
     */
    private CommonModel commonModel;

    public CommonPresenter() {
        this.commonModel = new CommonModel();
    }

    /**
     * Uploads one image and passes only its URL to the caller. On failure the error message is
     * toasted and the error is passed to the caller.
     */
    public void uploadImg(File file, Observer<String> observer){
        // The model hands the full UploadPicBean to the inner observer, but the caller's Observer
        // is typed to String and receives only the URL pulled out below.
        commonModel.uploadImg(file, new Observer<UploadPicBean>() {
            // The Disposable for the model request is dropped here and in every inner observer
            // below, so the request cannot be cancelled through this presenter; the caller's
            // observer only receives the Disposable of the re-emitting Observable.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UploadPicBean uploadPicBean) {
                // A null bean ends here: the caller gets no onNext, no onComplete and no onError,
                // so it receives no callback at all for that upload.
                if(uploadPicBean!=null){
                    // Read into a final local so the anonymous ObservableOnSubscribe below can
                    // capture it.
                    final String azurl = uploadPicBean.getUrl();

                    // Subscribing the caller runs synchronously on whichever thread delivered the
                    // model's onNext, so the caller's onSubscribe, onNext and onComplete all fire
                    // on that thread before this onNext returns. Under RxJava 2 a null URL passed
                    // to the emitter reaches the caller as a NullPointerException in onError, not
                    // as a value.
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> e) throws Exception {
                            e.onNext(azurl);
                            e.onComplete();
                        }
                    }).subscribe(observer);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Shows the throwable's own message first and then forwards the same error, so a
                // caller that also shows a message produces a second one.
                UIUtils.showToast(e.getMessage());
                observer.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Works like uploadImg but goes through the model's uploadImgShou call. Only the URL reaches
     * the caller, and failures are toasted and passed on.
     */
    public void uploadImgShou(File file, Observer<String> observer){
        // Same flow as uploadImg, with only the model call differing, so any change to URL
        // extraction or error handling there likely belongs here too.
        commonModel.uploadImgShou(file, new Observer<UploadPicBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UploadPicBean uploadPicBean) {
                // As in uploadImg, a null bean gives the caller no callback.
                if(uploadPicBean!=null){
                    final String azurl = uploadPicBean.getUrl();

                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> e) throws Exception {
                            e.onNext(azurl);
                            e.onComplete();
                        }
                    }).subscribe(observer);
                }
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.showToast(e.getMessage());
                observer.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void uploadImgBatch(ArrayList<File> resIds, Observer<List<UploadPicBean>> observer){
        // Sends the whole file list to the model in one request and forwards the list of results
        // unchanged; an empty result list still reaches the caller as one onNext followed by
        // onComplete.
        commonModel.uploadImgBatch(resIds, new Observer<List<UploadPicBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<UploadPicBean> uploadPicBeanList) {
                // A null list is dropped with no callback to the caller.
                if(uploadPicBeanList!=null){

                    Observable.create(new ObservableOnSubscribe<List<UploadPicBean>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<UploadPicBean>> e) throws Exception {
                            e.onNext(uploadPicBeanList);
                            e.onComplete();
                        }
                    }).subscribe(observer);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures stop at the toast: unlike the single uploads, the caller's observer
                // gets no onError, so it should not wait for a terminal event after a failed
                // batch.
                UIUtils.showToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Asks for an upload address for a local file. Failures are logged and passed to the
     * caller.
     */
    public void getUploadAddress(String title,String fileName, Observer<VodUploadAddrBean> observer) {
        // The authorization value is the literal "bearer" joined directly to the stored token; the
        // same string is built the same way in each authenticated method below.
        String token = "bearer"+ LoginUtil.getUserToken();
        // title and fileName go to the model unchanged, and the reply is forwarded whole, with a
        // null reply giving the caller no callback.
        commonModel.getUploadAddress(token,title, fileName, new Observer<VodUploadAddrBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(VodUploadAddrBean vodUploadAddrBean) {
                if(vodUploadAddrBean!=null){

                    Observable.create(new ObservableOnSubscribe<VodUploadAddrBean>() {
                        @Override
                        public void subscribe(ObservableEmitter<VodUploadAddrBean> e) throws Exception {
                            e.onNext(vodUploadAddrBean);
                            e.onComplete();
                        }
                    }).subscribe(observer);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Logs the message and forwards the error without a toast, so any message for the
                // user has to come from the caller's onError.
                LogHelper.i("--------------"+e.getMessage());
                observer.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * Requests playback authorization for videoId. A ServerException with code 500 becomes an
     * ordinary value, other server errors are toasted, and any other error is only logged, so the
     * caller's observer never receives onError from this method.
     */
    public void getVideoAuth(String videoId, Observer<VideoAuthBean> observer){
        String token = "bearer"+ LoginUtil.getUserToken();
        commonModel.getVideoAuth(token,videoId, new Observer<VideoAuthBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VideoAuthBean videoPlayAuthBean) {
                // A null reply is dropped with no callback to the caller.
                if(videoPlayAuthBean!=null){
                    Observable.create(new ObservableOnSubscribe<VideoAuthBean>() {
                        @Override
                        public void subscribe(ObservableEmitter<VideoAuthBean> e) throws Exception {
                            e.onNext(videoPlayAuthBean);
                            e.onComplete();
                        }
                    }).subscribe(observer);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogHelper.i("--------------"+e.getMessage());
                // Only ServerException is examined; any other Throwable, including an
                // HttpException, stops after the log line above.
                if(e instanceof ServerException){
                    // getErrCode must hold numeric text: a non-numeric code makes parseInt throw
                    // out of onError before either branch runs.
                    int errCode= Integer.parseInt(((ServerException) e).getErrCode());
                    // Example: a ServerException with code "500" yields a new VideoAuthBean whose
                    // playAuth is the string "500", delivered through onNext and onComplete; a
                    // caller has to check playAuth for that marker before treating it as a real
                    // authorization.
                    if(errCode==500){
                        Observable.create(new ObservableOnSubscribe<VideoAuthBean>() {
                            @Override
                            public void subscribe(ObservableEmitter<VideoAuthBean> e) throws Exception {
                                VideoAuthBean videoAuthBean = new VideoAuthBean();
                                videoAuthBean.setPlayAuth("500");
                                e.onNext(videoAuthBean);
                                e.onComplete();
                            }
                        }).subscribe(observer);
                    }else{
                        // Toasts through Toast with the application context rather than UIUtils;
                        // for these codes the caller's observer gets nothing.
                        Toast.makeText(DTApplication.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches info for videoId and writes the caller's filePath onto the result, so a caller
     * handling several videos can match each reply to its local file.
     */
    public void getVideoInfo(String videoId, Observer<VideoInfoBean> observer,String filePath){
        String token = "bearer"+ LoginUtil.getUserToken();
        commonModel.getVideoInfo(token,videoId, new Observer<VideoInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final VideoInfoBean videoInfoBean) {
                // A null reply is dropped, so the caller gets no callback and the filePath is not
                // delivered.
                if(videoInfoBean!=null){
                    Observable.create(new ObservableOnSubscribe<VideoInfoBean>() {
                        @Override
                        public void subscribe(ObservableEmitter<VideoInfoBean> e) throws Exception {
                            // The path is set inside subscribe, just before emission, and changes
                            // the bean object the model returned rather than a copy made here.
                            videoInfoBean.setFilePath(filePath);
                            e.onNext(videoInfoBean);
                            e.onComplete();
                        }
                    }).subscribe(observer);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogHelper.i("--------------"+e.getMessage());
                // Non-server errors end after the log line, as in getVideoAuth.
                if(e instanceof ServerException){
                    int errCode= Integer.parseInt(((ServerException) e).getErrCode());
                    // Example: code "500" yields a new VideoInfoBean holding only videoId,
                    // filePath and requestId "500"; callers tell this marker apart from a real
                    // reply by its requestId.
                    if(errCode==500){
                        Observable.create(new ObservableOnSubscribe<VideoInfoBean>() {
                            @Override
                            public void subscribe(ObservableEmitter<VideoInfoBean> e) throws Exception {
                                VideoInfoBean videoInfoBean = new VideoInfoBean();
                                videoInfoBean.setVideoId(videoId);
                                videoInfoBean.setFilePath(filePath);
                                videoInfoBean.setRequestId("500");
                                e.onNext(videoInfoBean);
                                e.onComplete();
                            }
                        }).subscribe(observer);
                    }else{
                        // Other server codes only produce a toast; the caller's observer gets no
                        // callback.
                        Toast.makeText(DTApplication.getContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取用户信息
     * @param locale
     * @param observer
     */
    public void getUserInfo(String locale, Observer<UserInfoBean> observer){
        String token = "bearer"+ LoginUtil.getUserToken();
        commonModel.getUserInfo(token, locale, new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                // A null reply is neither stored nor forwarded.
                if(userInfoBean!=null){
                    UserInfoBean user = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                    // Writes the fetched user into the local greenDAO table in a transaction,
                    // replacing any row with the same key, before the caller sees the value, so
                    // the stored copy is updated even if the caller ignores it.
                    DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().insertOrReplaceInTx(userInfoBean);
                    Observable.create(new ObservableOnSubscribe<UserInfoBean>() {
                        @Override
                        public void subscribe(ObservableEmitter<UserInfoBean> e) throws Exception {
                            e.onNext(userInfoBean);
                            e.onComplete();
                        }
                    }).subscribe(observer);
                }
            }

            @Override
            public void onError(Throwable e) {
                // For a ServerException both branches end in a toast of the server message; the
                // only silent case is the code "401". The code is still parsed as a number first,
                // so non-numeric text throws here.
                if(e instanceof ServerException){
                    ServerException serverException = (ServerException) e;
                    int errCode = Integer.parseInt(serverException.getErrCode());
                    if(errCode ==200){
                        UIUtils.showToast(serverException.getMessage());
                    }else{
                        if(!serverException.getErrCode().equals("401"))
                            UIUtils.showToast(serverException.getMessage());

                    }
                }else{
                    try{
                        // Every error that is not a ServerException is cast to HttpException; any
                        // other Throwable type fails the cast and lands in the catch below, which
                        // toasts the cast exception's message.
                        retrofit2.HttpException httpException = (HttpException) e;
                        // The error body is read once as a string, parsed as a BaseBean, and its
                        // message toasted; when there is no error body nothing is shown.
                        ResponseBody error = httpException.response().errorBody();
                        if(error!=null){
                            String errorStr = error.string();
                            Gson gson = new Gson();
                            BaseBean errBaseBean = gson.fromJson(errorStr, BaseBean.class);
                            // If the body is not valid JSON, Gson throws and the catch toasts that
                            // parse error instead; an empty body makes Gson return null, and the
                            // getMessage call then throws into the same catch.
                            UIUtils.showToast(errBaseBean.getMessage());
                        }
                    }catch (Exception ee){
                        ee.printStackTrace();
                        UIUtils.showToast(ee.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     *  获取他人用户信息
     * @param userId
     * @param orgId
     * @param observer
     */
    public void getOtherUserInfo(String userId, Long orgId,String locale, Observer<UserInfoBean> observer){
        // Fetches another user's info by org id and locale. Nothing is stored locally. Error
        // toasts fall back to the error code when the body has no message.
        String token = "bearer"+ LoginUtil.getUserToken();
        commonModel.getOtherUserInfo(token,userId,orgId,locale, new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final UserInfoBean userInfoBean) {
                // A null reply gives the caller no callback.
                if(userInfoBean!=null){
                    Observable.create(new ObservableOnSubscribe<UserInfoBean>() {
                        @Override
                        public void subscribe(ObservableEmitter<UserInfoBean> e) throws Exception {
                            e.onNext(userInfoBean);
                            e.onComplete();
                        }
                    }).subscribe(observer);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(e instanceof ServerException){
                    ServerException serverException = (ServerException) e;
                    // As in getUserInfo, every server error is toasted except code "401", and the
                    // code must be numeric text for parseInt.
                    int errCode = Integer.parseInt(serverException.getErrCode());
                    if(errCode ==200){
                        UIUtils.showToast(serverException.getMessage());
                    }else{
                        if(!serverException.getErrCode().equals("401"))
                            UIUtils.showToast(serverException.getMessage());

                    }
                }else{
                    try{
                        retrofit2.HttpException httpException = (HttpException) e;
                        ResponseBody error = httpException.response().errorBody();
                        if(error!=null){
                            String errorStr = error.string();
                            Gson gson = new Gson();
                            BaseBean errBaseBean = gson.fromJson(errorStr, BaseBean.class);
                            // TextUtils.isEmpty treats both null and "" as empty; for example, an
                            // error body whose message is empty but whose code is set toasts the
                            // code instead.
                            if(!TextUtils.isEmpty(errBaseBean.getMessage())){
                                UIUtils.showToast(errBaseBean.getMessage());
                            }else{
                                UIUtils.showToast(errBaseBean.getCode());
                            }
                        }
                    }catch (Exception ee){
                        // Also reached when the error is not an HttpException, because the cast
                        // above fails.
                        ee.printStackTrace();
                        UIUtils.showToast(ee.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 根据 courseId 获取课程信息
     * @param courseId
     * @param observer
     */
    public void searchCourseDetailsById(final Long courseId, Observer<CourseNewBean> observer){
        // Takes the locale from the device here rather than from a parameter, as the other lookups
        // do.
        String lan = PhoneStateUtil.getLocaleValue(DTApplication.getContext());
        String token = "bearer"+ LoginUtil.getUserToken();
        // courseId is passed to the model unchanged along with the token and device locale.
        commonModel.searchCourseDetailsById(token,courseId, lan,new Observer<CourseNewBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final CourseNewBean courseBean) {
                // There is no null check here, unlike the other lookups: in RxJava 2 an emitter
                // given null sends a NullPointerException to the caller's onError instead of a
                // value.
                Observable.create(new ObservableOnSubscribe<CourseNewBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<CourseNewBean> e) throws Exception {
                        e.onNext(courseBean);
                        e.onComplete();
                    }
                }).subscribe(observer);
            }

            @Override
            public void onError(Throwable e) {
                // The toasting below matches getOtherUserInfo, including the fallback to the error
                // code when the body has no message.
                if(e instanceof ServerException){
                    ServerException serverException = (ServerException) e;
                    int errCode = Integer.parseInt(serverException.getErrCode());
                    if(errCode ==200){
                        UIUtils.showToast(serverException.getMessage());
                    }else{
                        if(!serverException.getErrCode().equals("401"))
                            UIUtils.showToast(serverException.getMessage());

                    }
                }else{
                    try{
                        retrofit2.HttpException httpException = (HttpException) e;
                        ResponseBody error = httpException.response().errorBody();
                        if(error!=null){
                            String errorStr = error.string();
                            Gson gson = new Gson();
                            BaseBean errBaseBean = gson.fromJson(errorStr, BaseBean.class);
                            if(!TextUtils.isEmpty(errBaseBean.getMessage())){
                                UIUtils.showToast(errBaseBean.getMessage());
                            }else{
                                UIUtils.showToast(errBaseBean.getCode());
                            }
                        }
                    }catch (Exception ee){
                        ee.printStackTrace();
                        UIUtils.showToast(ee.getMessage());
                    }
                }
                // After the toast the original error is also sent to the caller. The emitter
                // ignores the onComplete that follows onError, so the caller sees exactly one
                // terminal event.
                Observable.create(new ObservableOnSubscribe<CourseNewBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<CourseNewBean> emitter) throws Exception {
                        emitter.onError(e);
                        emitter.onComplete();
                    }
                }).subscribe(observer);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends bean and locale to register a push alias for the current user. The reply is forwarded
     * as an untyped Object, and failures are only toasted without reaching the caller.
     */
    public void getJpushAlias(ReqJpushBean bean,String locale, Observer<Object> observer){
        String token = "bearer"+ LoginUtil.getUserToken();
        commonModel.getJpushAlias(token, bean, locale,new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final Object object) {
                // No null check: a null reply reaches the caller as an RxJava NullPointerException
                // through onError, while a non-null one arrives through onNext and onComplete.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> e) throws Exception {
                        e.onNext(object);
                        e.onComplete();
                    }
                }).subscribe(observer);
            }

            @Override
            public void onError(Throwable e) {
                // Same toasting as getOtherUserInfo: every server error except "401", and an error
                // body's code when its message is empty.
                if(e instanceof ServerException){
                    ServerException serverException = (ServerException) e;
                    int errCode = Integer.parseInt(serverException.getErrCode());
                    if(errCode ==200){
                        UIUtils.showToast(serverException.getMessage());
                    }else{
                        if(!serverException.getErrCode().equals("401"))
                            UIUtils.showToast(serverException.getMessage());

                    }
                }else{
                    try{
                        retrofit2.HttpException httpException = (HttpException) e;
                        ResponseBody error = httpException.response().errorBody();
                        if(error!=null){
                            String errorStr = error.string();
                            Gson gson = new Gson();
                            BaseBean errBaseBean = gson.fromJson(errorStr, BaseBean.class);
                            if(!TextUtils.isEmpty(errBaseBean.getMessage())){
                                UIUtils.showToast(errBaseBean.getMessage());
                            }else{
                                UIUtils.showToast(errBaseBean.getCode());
                            }
                        }
                    }catch (Exception ee){
                        ee.printStackTrace();
                        UIUtils.showToast(ee.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches recommended users for the current token and locale; a null list gives no callback,
     * and failures are only toasted.
     */
    public void geRecommenFriendUserInfo(String locale, Observer<List<UserInfoBean>> observer){
        String token = "bearer"+ LoginUtil.getUserToken();
        commonModel.geRecommenFriendUserInfo(token, locale, new Observer<List<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final List<UserInfoBean> userInfoBean) {
                if(userInfoBean!=null){
                    Observable.create(new ObservableOnSubscribe<List<UserInfoBean>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<UserInfoBean>> e) throws Exception {
                            e.onNext(userInfoBean);
                            e.onComplete();
                        }
                    }).subscribe(observer);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error toasting matches getOtherUserInfo, including the code fallback for an
                // empty message.
                if(e instanceof ServerException){
                    ServerException serverException = (ServerException) e;
                    int errCode = Integer.parseInt(serverException.getErrCode());
                    if(errCode ==200){
                        UIUtils.showToast(serverException.getMessage());
                    }else{
                        if(!serverException.getErrCode().equals("401"))
                            UIUtils.showToast(serverException.getMessage());

                    }
                }else{
                    try{
                        retrofit2.HttpException httpException = (HttpException) e;
                        ResponseBody error = httpException.response().errorBody();
                        if(error!=null){
                            String errorStr = error.string();
                            Gson gson = new Gson();
                            BaseBean errBaseBean = gson.fromJson(errorStr, BaseBean.class);
                            if(!TextUtils.isEmpty(errBaseBean.getMessage())){
                                UIUtils.showToast(errBaseBean.getMessage());
                            }else{
                                UIUtils.showToast(errBaseBean.getCode());
                            }
                        }
                    }catch (Exception ee){
                        ee.printStackTrace();
                        UIUtils.showToast(ee.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取通讯录
     */
    public void getContactsList(String locale, Observer<List<UserInfoBean>> observer){
        String token = "bearer"+ LoginUtil.getUserToken();
        // The model method is reqContactsList; the returned list passes to the caller unchanged,
        // and a null list gives no callback.
        commonModel.reqContactsList(token, locale, new Observer<List<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final List<UserInfoBean> userInfoBeans) {
                if(userInfoBeans!=null){
                    Observable.create(new ObservableOnSubscribe<List<UserInfoBean>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<UserInfoBean>> e) throws Exception {
                            e.onNext(userInfoBeans);
                            e.onComplete();
                        }
                    }).subscribe(observer);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Toasts every server error except "401"; the caller's observer is not told about
                // any failure.
                if(e instanceof ServerException){
                    ServerException serverException = (ServerException) e;
                    int errCode = Integer.parseInt(serverException.getErrCode());
                    if(errCode ==200){
                        UIUtils.showToast(serverException.getMessage());
                    }else{
                        if(!serverException.getErrCode().equals("401"))
                            UIUtils.showToast(serverException.getMessage());
                    }
                }else{
                    try{
                        retrofit2.HttpException httpException = (HttpException) e;
                        ResponseBody error = httpException.response().errorBody();
                        if(error!=null){
                            String errorStr = error.string();
                            Gson gson = new Gson();
                            BaseBean errBaseBean = gson.fromJson(errorStr, BaseBean.class);
                            // This method has no code fallback, so the body's message is toasted
                            // as is, even when empty.
                            UIUtils.showToast(errBaseBean.getMessage());
                        }
                    }catch (Exception ee){
                        ee.printStackTrace();
                        UIUtils.showToast(ee.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends both the prefixed authorization value and the bare stored token to the model, so the
     * server receives the same token in two forms.
     */
    public void getLogout(String locale, Observer<Object> observer){
        String token = "bearer"+LoginUtil.getUserToken();
        String userToken = LoginUtil.getUserToken();
        commonModel.getLogout(token,userToken,locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final Object result) {
                // A null result gives no callback, so the caller cannot tell an empty reply from a
                // request still in flight.
                if(result!=null){
                    Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> e) throws Exception {
                            e.onNext(result);
                            e.onComplete();
                        }
                    }).subscribe(observer);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only toasted, so the caller gets no onError and any local sign-out
                // after a failed request has to be driven some other way.
                if(e instanceof ServerException){
                    ServerException serverException = (ServerException) e;
                    int errCode = Integer.parseInt(serverException.getErrCode());
                    if(errCode ==200){
                        UIUtils.showToast(serverException.getMessage());
                    }else{
                        if(!serverException.getErrCode().equals("401"))
                            UIUtils.showToast(serverException.getMessage());

                    }
                }else{
                    try{
                        retrofit2.HttpException httpException = (HttpException) e;
                        ResponseBody error = httpException.response().errorBody();
                        if(error!=null){
                            String errorStr = error.string();
                            Gson gson = new Gson();
                            BaseBean errBaseBean = gson.fromJson(errorStr, BaseBean.class);
                            UIUtils.showToast(errBaseBean.getMessage());
                        }
                    }catch (Exception ee){
                        ee.printStackTrace();
                        UIUtils.showToast(ee.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the request bean and locale for a version check and forwards the VersionBean; a null
     * reply gives no callback.
     */
    public void getVersionInfo(String locale, ReqVersionBean bean, Observer<VersionBean> observer){
        String token = "bearer"+LoginUtil.getUserToken();
        LoginUtil.getUserToken();
        commonModel.getVersionInfo(token,bean, locale, new Observer<VersionBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(final VersionBean versionBean) {
                // Only a non-null bean reaches the caller.
                if(versionBean!=null){

                    Observable.create(new ObservableOnSubscribe<VersionBean>() {
                        @Override
                        public void subscribe(ObservableEmitter<VersionBean> e) throws Exception {
                            e.onNext(versionBean);
                            e.onComplete();
                        }
                    }).subscribe(observer);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Toasts every server error except "401" and does not forward it to the caller.
                if(e instanceof ServerException){
                    ServerException serverException = (ServerException) e;
                    int errCode = Integer.parseInt(serverException.getErrCode());
                    if(errCode ==200){
                        UIUtils.showToast(serverException.getMessage());
                    }else{
                        if(!serverException.getErrCode().equals("401"))
                            UIUtils.showToast(serverException.getMessage());

                    }
                }else{
                    try{
                        retrofit2.HttpException httpException = (HttpException) e;
                        ResponseBody error = httpException.response().errorBody();
                        if(error!=null){
                            String errorStr = error.string();
                            Gson gson = new Gson();
                            BaseBean errBaseBean = gson.fromJson(errorStr, BaseBean.class);
                            // The message is toasted without a fallback to the code, as in
                            // getUserInfo.
                            UIUtils.showToast(errBaseBean.getMessage());
                        }
                    }catch (Exception ee){
                        ee.printStackTrace();
                        UIUtils.showToast(ee.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the members of a group for the given group id and locale. A null list gives the
     * caller no signal, and failures are only toasted.
     */
    public void findGroupMember(String groupId ,String locale, Observer<List<UserInfoBean>> observer){
        String token = "bearer"+LoginUtil.getUserToken();
        // groupId and locale are passed to the model unchanged.
        commonModel.findGroupMember(token,groupId, locale, new Observer<List<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(final List<UserInfoBean> userInfoBean) {
                // The list is forwarded as returned, so an empty group still reaches the caller as
                // onNext followed by onComplete.
                if(userInfoBean!=null){
                    Observable.create(new ObservableOnSubscribe<List<UserInfoBean>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<UserInfoBean>> e) throws Exception {
                            e.onNext(userInfoBean);
                            e.onComplete();
                        }
                    }).subscribe(observer);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Toasts every server error except "401"; non-server errors go through the same
                // error-body parsing and cast-failure handling as getUserInfo.
                if(e instanceof ServerException){
                    ServerException serverException = (ServerException) e;
                    int errCode = Integer.parseInt(serverException.getErrCode());
                    if(errCode ==200){
                        UIUtils.showToast(serverException.getMessage());
                    }else{
                        if(!serverException.getErrCode().equals("401"))
                            UIUtils.showToast(serverException.getMessage());

                    }
                }else{
                    try{
                        retrofit2.HttpException httpException = (HttpException) e;
                        ResponseBody error = httpException.response().errorBody();
                        if(error!=null){
                            String errorStr = error.string();
                            Gson gson = new Gson();
                            BaseBean errBaseBean = gson.fromJson(errorStr, BaseBean.class);
                            UIUtils.showToast(errBaseBean.getMessage());
                        }
                    }catch (Exception ee){
                        ee.printStackTrace();
                        UIUtils.showToast(ee.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
