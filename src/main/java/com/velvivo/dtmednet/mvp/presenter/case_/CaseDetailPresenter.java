/*
 * Connects a case-detail screen to CaseDetailModel. Each req method builds an auth header from the
 * stored user token and a language value from the device locale. It passes these, with its own
 * arguments, to the matching model call, along with an RxJava Observer that routes the outcome
 * back to the view. A null result shows the localized load-failure text, and a non-null result
 * goes to the view's matching success callback, sometimes with the caller's bean and list position
 * passed through unchanged. All observers share one error scheme: server codes become a message or
 * a token-expired signal, and other throwables have their HTTP error body parsed for a message.
 * The presenter keeps no state beyond the view, context and model, and no call has to run before
 * another.
 */
package com.velvivo.dtmednet.mvp.presenter.case_;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.CommentReplyBean;
import com.velvivo.dtmednet.bean.HomeCaseBean;
import com.velvivo.dtmednet.bean.list.CommentListBean;
import com.velvivo.dtmednet.bean.list.CommentReplyListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSendCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSendSubCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.mvp.contract.case_.CaseDetailContract;
import com.velvivo.dtmednet.mvp.model.case_.CaseDetailModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * 病例详情Presenter
 */
public class CaseDetailPresenter implements CaseDetailContract.Presenter {

    /**
     * Receives every result and message from the observer callbacks. It is stored once and used
     * without a null check, so it must still accept calls whenever a response arrives.
     */
    private CaseDetailContract.View mView;
    /**
     * The model performs the actual requests. The presenter only chooses which model method to
     * call and what to do with its emissions.
     */
    private CaseDetailModel mModel;
    /**
     * Used only to read the device locale for each request and to resolve the load-failure string
     * resource.
     */
    private Context context;

    /**
     * The presenter creates its own CaseDetailModel instead of receiving one, so each presenter
     * instance has a private model. The view and context are stored as given.
     */
    public CaseDetailPresenter(Context context, CaseDetailContract.View mView) {
        this.mView = mView;
        this.context = context;
        this.mModel = new CaseDetailModel();
    }

    /**
     * Loads one case by id. The model emits a plain Object, so onNext checks its runtime type.
     * Only a HomeCaseBean reaches getCaseDetailSuccess, any other non-null value goes to
     * requestError with a fixed text, and null shows the load-failure string.
     */
    @Override
    public void reqCaseDetail(Long id) {
        // The token is read at call time, not cached in the presenter. Every request method builds
        // this header value the same way, right before its model call.
        String token = "bearer" + LoginUtil.getUserToken();
        // The locale value is also read per call, so requests made after a language change carry
        // the new value.
        String lang = PhoneStateUtil.getLocaleValue(context);
        mModel.reqCaseDetail(token, id, lang, new Observer<Object>() {
            // The Disposable is not stored, so the presenter holds no handle to cancel this
            // request once it has started.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object object) {
                // A null emission is treated as a failed load and shown as the localized
                // load-failure text, not routed to requestError.
                if (object == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // For example, if the model emitted a map or list instead of a HomeCaseBean,
                    // the else branch sends "No Case Data" to requestError. Only an actual
                    // HomeCaseBean opens the detail.
                    if (object instanceof HomeCaseBean) {
                        HomeCaseBean homeCaseBean = (HomeCaseBean) object;
                        mView.getCaseDetailSuccess(homeCaseBean);
                    } else {
                        mView.requestError("No Case Data");
                    }
                }
            }

            // Errors are split by type. A ServerException carries an app-level error code as a
            // string, and any other throwable is handled as a Retrofit HttpException whose error
            // body is parsed.
            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    // The code is parsed as an int for the 200 check but compared as text for 401.
                    // A code of 200 and the final else both show the exception message, so "401"
                    // is the only code with its own handling.
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        // A 401 goes to tokenOverdue instead of a message, leaving the reaction to
                        // the expired or rejected login to the view.
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        // The cast sits inside the try. A throwable that is neither a
                        // ServerException nor an HttpException, such as an IOException from a
                        // dropped connection, throws ClassCastException here and lands in the
                        // catch, which then shows that exception's message.
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        // When the HTTP response has no error body, neither branch shows anything,
                        // so the user gets no message for that case.
                        if (responseBody != null) {
                            // OkHttp's string() reads the whole body and closes it, so the error
                            // body can be consumed only once.
                            String json = responseBody.string();
                            // The body is parsed as a BaseBean only to get its message text.
                            // Malformed JSON makes Gson throw, and an empty body makes fromJson
                            // return null so getMessage throws; the catch below handles both.
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        showMessage(e1.getMessage());
                    }
                }
            }

            // Nothing runs on completion. All view updates happen in onNext or onError.
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Deletes a case by id. Any non-null emission counts as success and is passed to
     * getDeleteCaseSuccess unchanged, so the presenter never reads the content of the result.
     */
    @Override
    public void reqDeleteCase(Long id) {
        String token = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        mModel.reqDeleteCase(token, id, lang, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object object) {
                if (object == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getDeleteCaseSuccess(object);
                }
            }

            // Same routing as the case-detail observer: "401" calls tokenOverdue, other server
            // codes show their message, and any other throwable goes through the error-body parse.
            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            String json = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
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
     * Loads one page of comments for a case. page, size, commentType and sortType go to the model
     * unchanged, with no defaults or range checks, so page numbering and sort values are the
     * caller's responsibility.
     */
    @Override
    public void reqCommentsList(int page, int size, Long caseId, int commentType, String sortType) {
        String token = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        mModel.reqCommentsList(token, page, size, caseId, commentType, sortType, lang, new Observer<CommentListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CommentListBean commentListBean) {
                // A null page shows the load-failure text, and the view's list is left as it was.
                if (commentListBean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The whole list bean goes to the view. The presenter does not track which
                    // page was requested, so the view must decide whether to replace its list or
                    // append to it.
                    mView.getCommentsListSuccess(commentListBean);
                }
            }

            // Same error scheme as the other observers. A failed page load shows a message or
            // signals token expiry and sends nothing to getCommentsListSuccess.
            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            String json = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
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
     * Sends a comment described by the caller's ReqSendCommentBean. The bean is forwarded as is,
     * and any validation of its text has to happen before this call.
     */
    @Override
    public void reqSendComment(ReqSendCommentBean bean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        mModel.reqSendComment(token, bean, lang, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object t) {
                // Any non-null result, whatever its type, counts as a successful send and is
                // passed to getSendSuccess untouched.
                if (t == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getSendSuccess(t);
                }
            }

            // On failure the view gets only a message or a tokenOverdue call, never
            // getSendSuccess, so it can keep the unsent text if it chooses.
            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            String json = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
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
     * Deletes a comment. The id is a String here, while case ids elsewhere in this presenter are
     * Long. It is forwarded unchanged.
     */
    @Override
    public void reqDeleteComment(String commentId) {
        String token = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        mModel.reqDeleteComment(token, commentId, lang, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object object) {
                // A null result shows the load-failure text. Any other value is treated as
                // success, without checking what the server returned.
                if (object == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getDeleteCommentSuccess(object);
                }
            }

            // Error handling matches the other observers, so a rejected delete shows the server's
            // message and leaves the comment to the view.
            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            String json = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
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
     * Deletes a reply by String id. It mirrors reqDeleteComment but calls the model's reply-delete
     * request and the view's reply-specific callback.
     */
    @Override
    public void reqDeleteReply(String replyId) {
        String token = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        mModel.reqDeleteReply(token, replyId, lang, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object object) {
                // The same null-versus-success split as the comment delete: the emitted object is
                // passed on without inspection.
                if (object == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getDeleteReplySuccess(object);
                }
            }

            // A "401" here also ends in tokenOverdue, so the view must handle token expiry the
            // same way from any action.
            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            String json = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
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
     * Shares a post described by ReqSharePostBean. This observer is typed String, so the model's
     * string result goes to getSharePostSuccess as plain text and the presenter does not parse it.
     */
    @Override
    public void reqSharePost(ReqSharePostBean bean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        mModel.reqSharePost(token, bean, lang, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                // A null string shows the load-failure text. An empty string is not null, so it
                // still counts as success and reaches the view.
                if (s == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getSharePostSuccess(s);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            String json = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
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
     * Collects a case. The HomeCaseBean is not sent to the model; the observer closure captures it
     * and hands it back with the result so the view can update that same case object.
     */
    @Override
    public void reqCollect(ReqLikeCollectBean reqLikeCollectBean, HomeCaseBean homeCaseBean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        mModel.reqCollect(token, reqLikeCollectBean, lang, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean resultBean) {
                // The Boolean is passed through as is, so a false result still reaches
                // getCollectSuccess. Only a null result shows the load-failure text.
                if (resultBean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getCollectSuccess(resultBean, homeCaseBean);
                }
            }

            // On error, homeCaseBean is not passed to the view, so any state change the view made
            // beforehand is not undone here.
            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            String json = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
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
     * Likes a case. It uses the same capture-and-return pattern as reqCollect: only
     * reqLikeCollectBean goes to the model, and homeCaseBean returns with the Boolean result.
     */
    @Override
    public void reqCaseLike(ReqLikeCollectBean reqLikeCollectBean, HomeCaseBean homeCaseBean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        mModel.reqCaseLike(token, reqLikeCollectBean, lang, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean resultBean) {
                // For example, a false emission reaches getCaseLikeSuccess with the same bean, and
                // the view decides what false means for the like state.
                if (resultBean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getCaseLikeSuccess(resultBean, homeCaseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            String json = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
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
     * Likes a comment through the model's comment-like request. commentBean and position are only
     * carried through the closure to getLikeSuccess, so the view can update that row. If its list
     * changes before the response, the position may no longer match the bean.
     */
    @Override
    public void reqLike(ReqLikeCollectBean bean, CommentBean commentBean, int position) {
        String token = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        mModel.reqCommentLike(token, bean, lang, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean success) {
                // Null shows the load-failure text, and any non-null Boolean, true or false, is
                // forwarded with the captured bean and position.
                if (success == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getLikeSuccess(success, commentBean, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            String json = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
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
     * Uses the same model call, reqCommentLike, as reqLike. Only the view callback and the carried
     * bean type differ, so comment likes and reply likes are told apart only by which presenter
     * method the view calls.
     */
    @Override
    public void reqReplyLike(ReqLikeCollectBean bean, CommentReplyBean commentReplyBean, int position) {
        String token = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        mModel.reqCommentLike(token, bean, lang, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean success) {
                // The reply bean and position come back unchanged with the result, just as in
                // reqLike.
                if (success == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getReplyLikeSuccess(success, commentReplyBean, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            String json = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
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
     * Loads one page of replies to a comment. Both ids are Strings here, unlike the Long case id
     * of reqCaseDetail, and page and size are forwarded without checks.
     */
    @Override
    public void reqCommentsRepliesList(int page, int size, String commentId, String caseId) {
        String token = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        mModel.reqCommentsRepliesList(token, page, size, commentId, caseId, lang, new Observer<CommentReplyListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CommentReplyListBean bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The whole reply list bean goes to the view, which must place it under the
                    // right comment. The presenter does not remember which comment was requested.
                    mView.getCommentsRepliesListSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            String json = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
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
     * Sends a reply built by the caller in ReqSendSubCommentBean. It follows reqSendComment but
     * uses the model's sub-comment request and getSendSubSuccess.
     */
    @Override
    public void reqSendSubComment(ReqSendSubCommentBean bean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        mModel.reqSendSubComment(token, bean, lang, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object t) {
                // Any non-null result, whatever its type, is passed on as a successful send.
                if (t == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getSendSubSuccess(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            String json = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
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
     * Follows according to ReqSubscriptionBean. Unlike the like and collect calls, no bean is
     * carried back, so the view receives only the Boolean.
     */
    @Override
    public void reqFollow(ReqSubscriptionBean bean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        mModel.reqFollow(token, bean, lang, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean success) {
                // A false value still reaches getFollowSuccess. Only null shows the load-failure
                // text.
                if (success == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getFollowSuccess(success);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            String json = responseBody.string();
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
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
     * The anonymous observers above call this method when they show a message. Observer has no
     * showMessage of its own, so those calls resolve to this outer method, which forwards the text
     * to the view unchanged.
     */
    @Override
    public void showMessage(String msg) {
        mView.showMessage(msg);
    }
}
