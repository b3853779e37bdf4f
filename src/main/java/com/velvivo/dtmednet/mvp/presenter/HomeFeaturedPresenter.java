/*
 * Sends the list, like, collect, share, delete and follow requests on to HomeFeaturedModel and
 * routes each outcome back through HomeFeaturedContract.View. Every request method works the same
 * way. It reads the stored user token and the device locale, then hands them and its own arguments
 * to the model with a fresh anonymous Observer, which acts only in onNext and onError. Results go
 * to view callbacks such as getFeaturedListSuccess or getLikeSuccess. Failures become either a
 * tokenOverdue call or a message for the view. The view, context and model are set once in the
 * constructor, and every request uses them.
 */
package com.velvivo.dtmednet.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.list.HomeFeaturedListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.mvp.contract.HomeFeaturedContract;
import com.velvivo.dtmednet.mvp.model.HomeFeaturedModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * 发现业务逻辑
 */

public class HomeFeaturedPresenter implements HomeFeaturedContract.Presenter {

    /**
     * Receives every result, error text and token-expired signal. It is assigned only in the
     * constructor.
     */
    private HomeFeaturedContract.View mView;
    /**
     * Created inside the constructor, so each presenter has its own model instance, and all req
     * methods go through it.
     */
    private HomeFeaturedModel mModel;
    /**
     * Used to read the locale on each request and to resolve the load_fail string when a like,
     * collect, share, delete or follow result is null.
     */
    private Context context;

    /**
     * Nothing is requested here. Each request starts only when the view calls one of the req
     * methods.
     */
    public HomeFeaturedPresenter(Context context, HomeFeaturedContract.View view) {
        this.mView=view;
        this.context=context;
        this.mModel= new HomeFeaturedModel();
    }

    /**
     * All error text from the onError branches in this class goes through this method to
     * mView.showMessage. Null results in onNext call the view's own showMessage directly.
     */
    @Override
    public void showMessage(String message) {
        mView.showMessage(message);
    }

    /**
     * Left empty. Failures are reported from each Observer's onError instead, so calling this has
     * no effect.
     */
    @Override
    public void requestError() {

    }

    @Override
    public void reqGuanZhuList(int pageIndex, int pageSize) {
        // Built again on every call from the currently stored token, so a token saved after login
        // is used by the next request without recreating the presenter.
        String userToken = "bearer" + LoginUtil.getUserToken();
        // Read per call like the token, so a change of device locale applies from the next request
        // on.
        String language = PhoneStateUtil.getLocaleValue(context);

        mModel.reqGuanZhuList(userToken, pageIndex, pageSize, language ,new Observer<HomeFeaturedListBean>() {
            // The Disposable is not stored, so this presenter keeps no handle on the running
            // request.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeFeaturedListBean bean) {
                // A null page is dropped with no message. The like, collect, share, delete and
                // follow paths instead show load_fail for null.
                if(bean!=null){
                    mView.getGuanZhuListSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The view gets the raw exception text for every failure first, before the
                // classification below decides between tokenOverdue and a message.
                mView.requestError(e.getMessage());
                // ServerException carries its error code as a string, which is compared both as a
                // parsed int and as text below.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;

                    // Code 200 and any code other than 401 both end in showMessage, so only 401
                    // takes a different path. Example: "401" parses to 401, fails this test,
                    // matches the next one and calls tokenOverdue. "500" fails both tests and
                    // shows its message.
                    if(Integer.parseInt(exception.getErrCode())==200) {
                        showMessage(exception.getMessage());
                    }else if(exception.getErrCode().equals("401")) {
                        // The expired-token case goes to the view with no message shown here.
                        mView.tokenOverdue();
                    }else {
                        showMessage(exception.getMessage());
                    }
                } else {//错误请求
                    // Any failure that is not a ServerException is treated as an HTTP failure. If
                    // it is some other kind, the cast below throws and the catch shows that
                    // exception's message.
                    try {
                        HttpException httpException = (HttpException) e;
                        // errorBody holds the raw error response that Retrofit keeps for a
                        // non-success HTTP status.
                        ResponseBody body = httpException.response().errorBody();
                        // With no error body nothing is shown, though requestError has already
                        // passed the raw text to the view.
                        if(body!=null) {
                            // string() reads the whole body, and a body can be read only once, so
                            // it is decoded from this local copy.
                            String error = body.string();
                            // The error JSON is mapped onto BaseBean only to read its message.
                            // JSON that does not parse throws and is handled by the catch.
                            BaseBean detail = new Gson().fromJson(error, BaseBean.class);
                            showMessage(detail.getMessage());
                        }
                    } catch (Exception e2) {
                        // A failed cast, an unreadable body or bad JSON all end here, and the
                        // message of that secondary exception is shown instead of the original.
                        e2.printStackTrace();
                        showMessage(e2.getMessage());
                    }
                }
            }

            // Completion needs no handling, because each result is delivered in onNext.
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqFeaturedList(int pageIndex, int pageSize) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);

        // Same arguments as reqGuanZhuList, but the page is delivered to getFeaturedListSuccess
        // instead of getGuanZhuListSuccess.
        mModel.reqFeaturedList(userToken, pageIndex, pageSize, language, new Observer<HomeFeaturedListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeFeaturedListBean bean) {

                // A null page is dropped without a message, as in reqGuanZhuList.
                if(bean!=null){
                    mView.getFeaturedListSuccess(bean);
                }
            }

            // Same error routing as reqGuanZhuList.
            @Override
            public void onError(Throwable e) {
                mView.requestError(e.getMessage());
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;

                    if(Integer.parseInt(exception.getErrCode())==200) {
                        showMessage(exception.getMessage());
                    }else if(exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    }else {
                        showMessage(exception.getMessage());
                    }
                }else {//错误请求

                    try {
                        HttpException httpException = (HttpException) e;
                        ResponseBody body = httpException.response().errorBody();
                        if(null != body){
                            String error = body.string();
                            BaseBean detail =new Gson().fromJson(error,BaseBean.class);
                            showMessage(detail.getMessage());
                        }


                    } catch (Exception e2) {
                        e2.printStackTrace();
                        showMessage(e2.getMessage());
                    }

                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Same as the two-argument form, narrowed by userId, which is passed to the model as
     * given.
     */
    @Override
    public void reqFeaturedList(Long userId, int pageIndex, int pageSize) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);

        // userId sits between the token and the paging values in the model call. The result type
        // and routing match the two-argument form.
        mModel.reqFeaturedList(userToken, userId, pageIndex, pageSize, language,new Observer<HomeFeaturedListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeFeaturedListBean bean) {
                // All three reqFeaturedList overloads end in the same getFeaturedListSuccess call,
                // and the callback carries no sign of which filter produced the page.
                if(bean!=null){
                    mView.getFeaturedListSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same routing as reqGuanZhuList, including the requestError call before
                // classification.
                mView.requestError(e.getMessage());
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;

                    if(Integer.parseInt(exception.getErrCode())==200) {
                        showMessage(exception.getMessage());
                    }else if(exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    }else {
                        showMessage(exception.getMessage());
                    }
                }else {//错误请求

                    try {
                        HttpException httpException = (HttpException) e;
                        ResponseBody body = httpException.response().errorBody();
                        if(null != body){
                            String error = body.string();
                            BaseBean detail =new Gson().fromJson(error,BaseBean.class);
                            showMessage(detail.getMessage());
                        }

                    } catch (Exception e2) {
                        e2.printStackTrace();
                        showMessage(e2.getMessage());
                    }

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Narrowed by both userId and orgId, and both are handed to the model as given.
     */
    @Override
    public void reqFeaturedList(Long userId, Long orgId, int pageIndex, int pageSize) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);

        // Both ids go to the model ahead of the paging values. Only the argument list differs from
        // the other overloads.
        mModel.reqFeaturedList(userToken, userId, orgId, pageIndex, pageSize, language, new Observer<HomeFeaturedListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeFeaturedListBean bean) {
                if (bean != null) {
                    // Delivered exactly like the other featured overloads, so the view handles
                    // filtered and unfiltered pages through one callback.
                    mView.getFeaturedListSuccess(bean);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Same routing as reqGuanZhuList, including the requestError call before
                // classification.
                mView.requestError(e.getMessage());
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;

                    if(Integer.parseInt(exception.getErrCode())==200) {
                        showMessage(exception.getMessage());
                    }else if(exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    }else {
                        showMessage(exception.getMessage());
                    }
                }else {//错误请求

                    try {
                        HttpException httpException = (HttpException) e;
                        ResponseBody body = httpException.response().errorBody();
                        if(null != body){
                            String error = body.string();
                            BaseBean detail =new Gson().fromJson(error,BaseBean.class);
                            showMessage(detail.getMessage());
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        showMessage(e2.getMessage());
                    }

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * homeBean and position are not sent to the model. They are only carried through to
     * getLikeSuccess, so the view can tell which item and row the result belongs to.
     */
    @Override
    public void reqLike(ReqLikeCollectBean request, HomeBean homeBean, int position) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        // The model reports the like outcome as a Boolean, and only that value comes back from the
        // server call.
        mModel.reqLike(userToken, request, language, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Only null counts as failure. Both true and false reach getLikeSuccess with the
                // homeBean and position the caller supplied.
                if(aBoolean==null){
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                }else{
                    mView.getLikeSuccess(aBoolean,homeBean,position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the list requests, requestError is not called first. A failed like
                // reaches the view only as a message or as tokenOverdue.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;

                    if(Integer.parseInt(exception.getErrCode())==200) {
                        showMessage(exception.getMessage());
                    }else if(exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    }else {
                        showMessage(exception.getMessage());
                    }
                }else {//错误请求

                    try {
                        HttpException httpException = (HttpException) e;
                        ResponseBody body = httpException.response().errorBody();
                        if(null != body){
                            String error = body.string();
                            BaseBean detail =new Gson().fromJson(error,BaseBean.class);
                            showMessage(detail.getMessage());
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        showMessage(e2.getMessage());
                    }

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Mirrors reqLike: homeBean and position are only carried through to getCollectSuccess.
     */
    @Override
    public void reqCollect(ReqLikeCollectBean request, HomeBean homeBean, int position) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        // Same shape as reqLike, using the model's collect call and a Boolean result.
        mModel.reqCollect(userToken, request, language, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // As in reqLike, a false result still goes to getCollectSuccess, and only null
                // shows load_fail.
                if(aBoolean==null){
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                }else{
                    mView.getCollectSuccess(aBoolean,homeBean,position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same routing as reqLike, with no requestError call.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;

                    if(Integer.parseInt(exception.getErrCode())==200) {
                        showMessage(exception.getMessage());
                    }else if(exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    }else {
                        showMessage(exception.getMessage());
                    }
                }else {//错误请求

                    try {
                        HttpException httpException = (HttpException) e;
                        ResponseBody body = httpException.response().errorBody();
                        if(null != body){
                            String error = body.string();
                            BaseBean detail =new Gson().fromJson(error,BaseBean.class);
                            showMessage(detail.getMessage());
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        showMessage(e2.getMessage());
                    }

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqCollectList(int pageIndex, int pageSize) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        // Collected items come back as HomeFeaturedListBean and go to getFeaturedListSuccess, the
        // same callback the featured lists use.
        mModel.reqCollectList(userToken, pageIndex, pageSize, language, new Observer<HomeFeaturedListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeFeaturedListBean bean) {
                // A null page is dropped without a message, as in the other list requests.
                if (bean != null) {
                    mView.getFeaturedListSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Like the other list requests, the view gets the raw error text before
                // classification.
                mView.requestError(e.getMessage());
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;

                    if(Integer.parseInt(exception.getErrCode())==200) {
                        showMessage(exception.getMessage());
                    }else if(exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    }else {
                        showMessage(exception.getMessage());
                    }
                }else {//错误请求

                    try {
                        HttpException httpException = (HttpException) e;
                        ResponseBody body = httpException.response().errorBody();
                        if(null != body){
                            String error = body.string();
                            BaseBean detail =new Gson().fromJson(error,BaseBean.class);
                            showMessage(detail.getMessage());
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        showMessage(e2.getMessage());
                    }

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqSharePost(ReqSharePostBean request) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);

        // The share result is a String, not a Boolean as for like and collect.
        mModel.reqSharePost(userToken, request, language, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String aBoolean) {
                // Only null is treated as failure. Any non-null string, empty included, goes to
                // getSharePostSuccess unchanged.
                if(aBoolean==null){
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                }else{
                    mView.getSharePostSuccess(aBoolean);
                }

            }

            @Override
            public void onError(Throwable e) {
                // No requestError call here, matching like and collect. The routing is otherwise
                // the same.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;

                    if(Integer.parseInt(exception.getErrCode())==200) {
                        showMessage(exception.getMessage());
                    }else if(exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    }else {
                        showMessage(exception.getMessage());
                    }
                }else {//错误请求

                    try {
                        HttpException httpException = (HttpException) e;
                        ResponseBody body = httpException.response().errorBody();
                        if(null != body){
                            String error = body.string();
                            BaseBean detail =new Gson().fromJson(error,BaseBean.class);
                            showMessage(detail.getMessage());
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        showMessage(e2.getMessage());
                    }

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * postType and id are sent to the model. position only returns to the view with the result.
     */
    @Override
    public void reqDelete(int postType, Long id, int position) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);

        // The Observer is typed Object, so the presenter makes no assumption about the delete
        // payload's shape.
        mModel.reqDelete(userToken, postType, id, language, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object aBoolean) {
                // Any non-null payload counts as success and is passed on as-is with position. A
                // null payload shows load_fail.
                if(aBoolean==null){
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                }else{
                    mView.getDeleteSuccess(aBoolean,position);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Same routing as reqLike, with no requestError call.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;

                    if(Integer.parseInt(exception.getErrCode())==200) {
                        showMessage(exception.getMessage());
                    }else if(exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    }else {
                        showMessage(exception.getMessage());
                    }
                }else {//错误请求

                    try {
                        HttpException httpException = (HttpException) e;
                        ResponseBody body = httpException.response().errorBody();
                        if(null != body){
                            String error = body.string();
                            BaseBean detail =new Gson().fromJson(error,BaseBean.class);
                            showMessage(detail.getMessage());
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        showMessage(e2.getMessage());
                    }

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * position is not sent. It comes back with the result in getFollowSuccess.
     */
    @Override
    public void reqFollow(ReqSubscriptionBean request, int position) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);

        // Follow outcome is a Boolean and is handled like reqLike's.
        mModel.reqFollow(userToken, request, language, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A null result shows load_fail. True or false goes to getFollowSuccess.
                if(aBoolean==null){
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                }else{
                    mView.getFollowSuccess(aBoolean,position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // No requestError call comes before this routing, as in the other single-item
                // actions.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;

                    if(Integer.parseInt(exception.getErrCode())==200) {
                        showMessage(exception.getMessage());
                    }else if(exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    }else {
                        showMessage(exception.getMessage());
                    }
                }else {//错误请求

                    try {
                        HttpException httpException = (HttpException) e;
                        ResponseBody body = httpException.response().errorBody();
                        if(null != body){
                            String error = body.string();
                            BaseBean detail =new Gson().fromJson(error,BaseBean.class);
                            showMessage(detail.getMessage());
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        showMessage(e2.getMessage());
                    }

                }
            }

            // Nothing happens on completion. All handling happens in onNext and onError.
            @Override
            public void onComplete() {

            }
        });
    }
}
