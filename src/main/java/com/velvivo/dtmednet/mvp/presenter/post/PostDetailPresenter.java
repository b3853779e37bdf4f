/*
 * Connects a post-detail screen to its data source: each request method builds a token string and
 * a locale value, hands them with its own arguments to PostDetailModel, and gets the outcome
 * through an anonymous RxJava Observer. A non-null result in onNext goes to a matching success
 * method on the view, and a null result shows the localized load_fail text. Every onError runs the
 * same routine. A ServerException with code 401 calls tokenOverdue, and other ServerExceptions
 * show their message. Any other Throwable is read as an HTTP error whose JSON body is parsed into
 * BaseBean for its message. The presenter keeps no state beyond the view, model and context set in
 * the constructor.
 */
package com.velvivo.dtmednet.mvp.presenter.post;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.CommentReplyBean;
import com.velvivo.dtmednet.bean.HomePostBean;
import com.velvivo.dtmednet.bean.list.CommentListBean;
import com.velvivo.dtmednet.bean.list.CommentReplyListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSendCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSendSubCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.mvp.contract.post.PostDetailContract;
import com.velvivo.dtmednet.mvp.model.post.PostDetailModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * All three fields are set once in the constructor and never reassigned. Every request method
 * follows the same order: read the token, read the locale, then call the model with a new
 * Observer. mView must be non-null by the time any callback runs, since every callback uses it
 * without a check.
 */
public class PostDetailPresenter implements PostDetailContract.Presenter {
    /**
     * Receives every outcome: the success callbacks, tokenOverdue, and every message string.
     */
    private PostDetailContract.View mView;
    /**
     * Built in the constructor rather than passed in, so each presenter owns its own model
     * instance.
     */
    private PostDetailModel mModel;
    /**
     * Used only to read the locale value and to resolve string resources such as load_fail.
     */
    private Context context;

    /**
     * Only stores the view and context and creates the model; no request is sent until one of the
     * req methods is called.
     */
    public PostDetailPresenter(Context context, PostDetailContract.View view) {
        this.mView = view;
        this.context = context;
        this.mModel = new PostDetailModel();
    }

    /**
     * 获取帖子详情
     *
     * @param postId
     */
    @Override
    public void reqPostDetail(Long postId) {
        // The token handed to the model is the literal "bearer" followed directly by the stored
        // user token, so a stored token "abc" becomes "bearerabc". It is read again on every call,
        // so a token stored after login is used by the next request.
        String token = "bearer" + LoginUtil.getUserToken();
        // The locale is read from the context on each request rather than cached, so a change of
        // locale shows up on the next call.
        String locale = PhoneStateUtil.getLocaleValue(context);
        // This method returns nothing itself. The outcome reaches the view only through the
        // callbacks of the Observer given to the model.
        mModel.reqPostDetail(token, postId, locale, new Observer<BaseBean<HomePostBean>>() {
            // The Disposable is not stored in any field.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<HomePostBean> bean) {
                // A null bean shows the load_fail string instead of calling the success method, so
                // getPostDetailSuccess is never called with null from here.
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The whole BaseBean wrapper is passed on, not just its content.
                    mView.getPostDetailSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The ServerException error code is a String. It is parsed as an int for the 200
                // test and compared as text for the 401 test. For example, "401" parses to 401,
                // fails the 200 test, then matches "401" and calls tokenOverdue. "500" fails both
                // tests and shows the server message.
                if (e instanceof ServerException) {
                    ServerException serverException = (ServerException) e;
                    // Code 200 and every code other than 401 both end in showing the exception's
                    // message. Only 401 takes a different path.
                    if (Integer.parseInt(serverException.getErrCode()) == 200) {
                        showMessage(serverException.getMessage());
                    } else if (serverException.getErrCode().equals("401")) {
                        // For 401 no message is shown. The view is asked to handle the expired
                        // token instead.
                        mView.tokenOverdue();
                    } else {
                        showMessage(serverException.getMessage());
                    }
                } else {
                    // Any Throwable that is not a ServerException is cast to Retrofit's
                    // HttpException to reach the error body of the HTTP response.
                    Gson gson = new Gson();
                    try {
                        // If e is not an HttpException, this cast throws ClassCastException, and
                        // the catch below turns that into a shown message.
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        // When the response has no error body, nothing at all is shown for this
                        // error.
                        if (responseBody != null) {
                            // OkHttp's ResponseBody.string() reads the body to its end and closes
                            // it, so it can be read only once.
                            String result = responseBody.string();
                            // The error body is parsed as JSON in the BaseBean shape, and only its
                            // message field is shown.
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        // A failed cast, read or parse all end here. The exception's own message
                        // is shown in place of a server message.
                        e1.printStackTrace();
                        showMessage(e1.getMessage());
                    }
                }
            }

            // Nothing happens on completion. The view is updated only from onNext or onError.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 删除帖子
     *
     * @param postId
     */
    @Override
    public void reqDeletePost(Long postId) {
        // Token and locale are built exactly as in reqPostDetail, fresh for this call.
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // The model replies with a BaseBean whose content is a String.
        mModel.reqDeletePost(token, postId, locale, new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> bean) {
                // As in every onNext here, a null result shows load_fail and skips the success
                // callback.
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // Only the String content is handed on, unlike reqPostDetail which passes the
                    // whole wrapper. A non-null bean with null content still reaches the view, as
                    // null.
                    mView.getDeletePostSuccess(bean.getContent());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error routing is the same as in reqPostDetail: 401 goes to tokenOverdue, other
                // server codes show their message, and other errors read the HTTP error body.
                if (e instanceof ServerException) {
                    ServerException serverException = (ServerException) e;
                    if (Integer.parseInt(serverException.getErrCode()) == 200) {
                        showMessage(serverException.getMessage());
                    } else if (serverException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serverException.getMessage());
                    }
                } else {
                    Gson gson = new Gson();
                    try {
                        // The same cast as in reqPostDetail. A non-HTTP failure ends in the catch
                        // below with its own message.
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        showMessage(e1.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 帖子评论列表
     *
     * @param page
     * @param rows
     * @param postId
     * @param commentType
     * @param sortType
     */
    @Override
    public void reqCommentsList(int page, int rows, Long postId, int commentType, String sortType) {
        // Each list request reads the token and locale again, so paging through many pages picks
        // up a changed token or locale between pages.
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // page, rows, commentType and sortType go to the model unchanged. This presenter keeps
        // no paging state and does no paging arithmetic of its own.
        mModel.reqCommentsList(token, page, rows, postId, commentType, sortType, locale, new Observer<CommentListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommentListBean bean) {
                // The list bean arrives directly from the model, not wrapped in BaseBean.
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // Each page is handed to the view exactly as the model returned it. This
                    // presenter does not merge pages.
                    mView.getCommentsListSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same error routing as the other requests. A 401 while paging calls tokenOverdue
                // rather than showing a message.
                if (e instanceof ServerException) {
                    ServerException serverException = (ServerException) e;
                    if (Integer.parseInt(serverException.getErrCode()) == 200) {
                        showMessage(serverException.getMessage());
                    } else if (serverException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serverException.getMessage());
                    }
                } else {
                    Gson gson = new Gson();
                    try {
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        showMessage(e1.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 发布评论
     *
     * @param reqSendBody
     */
    @Override
    public void reqSendComment(ReqSendCommentBean reqSendBody) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // The model's result type is Object, so the view gets whatever value the model emits, with
        // no cast or check here beyond null.
        mModel.reqSendComment(token, reqSendBody, locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // On success the view gets the raw result object, not the request body that
                    // was sent.
                    mView.getSendSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same error routing as the other requests.
                if (e instanceof ServerException) {
                    ServerException serverException = (ServerException) e;
                    if (Integer.parseInt(serverException.getErrCode()) == 200) {
                        showMessage(serverException.getMessage());
                    } else if (serverException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serverException.getMessage());
                    }
                } else {
                    Gson gson = new Gson();
                    try {
                        // A failed cast, read or parse of the error body is reported through the
                        // catch below.
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        showMessage(e1.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 删除评论
     *
     * @param commentId
     */
    @Override
    public void reqDeleteComment(String commentId) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // Comment ids are Strings here, while post ids in reqPostDetail and reqDeletePost are
        // Long.
        mModel.reqDeleteComment(token, commentId, locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The raw result object is handed on. No list state is changed in this
                    // presenter after a delete.
                    mView.getDeleteCommentSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same error routing as the other requests.
                if (e instanceof ServerException) {
                    ServerException serverException = (ServerException) e;
                    if (Integer.parseInt(serverException.getErrCode()) == 200) {
                        showMessage(serverException.getMessage());
                    } else if (serverException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serverException.getMessage());
                    }
                } else {
                    Gson gson = new Gson();
                    try {
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        showMessage(e1.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 删除回复
     *
     * @param replyId
     */
    @Override
    public void reqDeleteReply(String replyId) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // Same shape as reqDeleteComment, but it calls the model's reqDeleteReply and the view's
        // getDeleteReplySuccess.
        mModel.reqDeleteReply(token, replyId, locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The raw result object is passed on unchanged.
                    mView.getDeleteReplySuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same error routing as the other requests.
                if (e instanceof ServerException) {
                    ServerException serverException = (ServerException) e;
                    if (Integer.parseInt(serverException.getErrCode()) == 200) {
                        showMessage(serverException.getMessage());
                    } else if (serverException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serverException.getMessage());
                    }
                } else {
                    Gson gson = new Gson();
                    try {
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        showMessage(e1.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 分享帖子
     *
     * @param bean
     */
    @Override
    public void reqSharePost(ReqSharePostBean bean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // The model emits a plain String here rather than a BaseBean.
        mModel.reqSharePost(token, bean, locale, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The String result goes to the view as it is.
                    mView.getSharePostSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same error routing as the other requests.
                if (e instanceof ServerException) {
                    ServerException serverException = (ServerException) e;
                    if (Integer.parseInt(serverException.getErrCode()) == 200) {
                        showMessage(serverException.getMessage());
                    } else if (serverException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serverException.getMessage());
                    }
                } else {
                    Gson gson = new Gson();
                    try {
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        showMessage(e1.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 评论点赞
     *
     * @param bean
     * @param commentBean
     * @param position
     */
    @Override
    public void reqLike(ReqLikeCollectBean bean, CommentBean commentBean, int position) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // Comment likes call mModel.reqCommentLike, the same model call reqReplyLike uses. Only
        // the captured item and the view callback differ.
        mModel.reqCommentLike(token, bean, locale, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean bean) {
                // A null Boolean shows load_fail. Both true and false count as success and are
                // passed on.
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // commentBean and position are not sent to the server. The Observer captures
                    // them and hands them back unchanged with the Boolean result.
                    mView.getLikeSuccess(bean, commentBean, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same error routing as the other requests. On any error the view gets no like
                // callback, so commentBean and position are not passed back.
                if (e instanceof ServerException) {
                    ServerException serverException = (ServerException) e;
                    if (Integer.parseInt(serverException.getErrCode()) == 200) {
                        showMessage(serverException.getMessage());
                    } else if (serverException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serverException.getMessage());
                    }
                } else {
                    Gson gson = new Gson();
                    try {
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        showMessage(e1.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 回复点赞
     *
     * @param bean
     * @param replyBean
     * @param position
     */
    @Override
    public void reqReplyLike(ReqLikeCollectBean bean, CommentReplyBean replyBean, int position) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // The only differences from reqLike are the captured CommentReplyBean and the view method
        // called on success.
        mModel.reqCommentLike(token, bean, locale, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // replyBean and position come back unchanged with the Boolean result, as in
                    // reqLike.
                    mView.getReplyLikeSuccess(bean, replyBean, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same error routing as the other requests.
                if (e instanceof ServerException) {
                    ServerException serverException = (ServerException) e;
                    if (Integer.parseInt(serverException.getErrCode()) == 200) {
                        showMessage(serverException.getMessage());
                    } else if (serverException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serverException.getMessage());
                    }
                } else {
                    Gson gson = new Gson();
                    try {
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        showMessage(e1.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 评论回复列表
     *
     * @param page
     * @param rows
     * @param commentId
     * @param sortType
     */
    @Override
    public void reqCommentsRepliesList(int page, int rows, String commentId, String sortType) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // Paging values are passed through unchanged, as in reqCommentsList, but without the
        // commentType argument.
        mModel.reqCommentsRepliesList(token, page, rows, commentId, sortType, locale, new Observer<CommentReplyListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommentReplyListBean bean) {
                // The reply page arrives unwrapped, as in reqCommentsList.
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // Each reply page goes to the view as returned. No merging happens here.
                    mView.getCommentsRepliesListSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same error routing as the other requests.
                if (e instanceof ServerException) {
                    ServerException serverException = (ServerException) e;
                    if (Integer.parseInt(serverException.getErrCode()) == 200) {
                        showMessage(serverException.getMessage());
                    } else if (serverException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serverException.getMessage());
                    }
                } else {
                    Gson gson = new Gson();
                    try {
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        showMessage(e1.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 发送回复
     *
     * @param reqBean
     */
    @Override
    public void reqSendSubComment(ReqSendSubCommentBean reqBean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // The result is an Object, handled like reqSendComment's, but the view is told through
        // getSendSubSuccess.
        mModel.reqSendSubComment(token, reqBean, locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // A null result shows load_fail. Any other value, of any type, counts as success.
                if (o == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getSendSubSuccess(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same error routing as the other requests.
                if (e instanceof ServerException) {
                    ServerException serverException = (ServerException) e;
                    if (Integer.parseInt(serverException.getErrCode()) == 200) {
                        showMessage(serverException.getMessage());
                    } else if (serverException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serverException.getMessage());
                    }
                } else {
                    Gson gson = new Gson();
                    try {
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        showMessage(e1.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 是否关注帖子(收藏)
     *
     * @param reqSubscriptionBody
     */
    @Override
    public void reqFollow(ReqSubscriptionBean reqSubscriptionBody) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // The model emits a Boolean for the follow request.
        mModel.reqFollow(token, reqSubscriptionBody, locale, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The Boolean is passed on as it is. This presenter keeps no follow state of
                    // its own, so the view holds whatever state it shows.
                    mView.getFollowSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same error routing as the other requests.
                if (e instanceof ServerException) {
                    ServerException serverException = (ServerException) e;
                    if (Integer.parseInt(serverException.getErrCode()) == 200) {
                        showMessage(serverException.getMessage());
                    } else if (serverException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serverException.getMessage());
                    }
                } else {
                    Gson gson = new Gson();
                    try {
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        showMessage(e1.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void requestError() {

    }

    /**
     * Every onError branch in this class passes its text to this method, which hands it to
     * mView.showMessage. The null-result cases in onNext call mView.showMessage directly.
     */
    @Override
    public void showMessage(String data) {
        // Forwards the text to the view with no null check. A Throwable whose getMessage() returns
        // null therefore reaches the view as null.
        mView.showMessage(data);
    }
}
