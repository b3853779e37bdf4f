/*
 * Presenter for a course feed screen that fetches course pages and sends like, collect, share,
 * follow and delete actions, turning each server answer into a call on the view. Each public
 * request method reads the stored user token and the device locale, passes them with its arguments
 * to HomeCourseModel, and hands the model an anonymous RxJava Observer. A non-null result goes to
 * the view callback for that action, and a null result shows the localized load_fail text. Errors
 * are sorted the same way everywhere: a ServerException with code "401" calls tokenOverdue, and
 * otherwise a message is shown, taken from the exception or from the JSON HTTP error body. The
 * only shared state is the view, model and context, which are set once in the constructor.
 */
package com.velvivo.dtmednet.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.list.HomeCourseListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.mvp.contract.HomeCourseContract;
import com.velvivo.dtmednet.mvp.model.HomeCourseModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * The class keeps no per-request state, so nothing here stops several requests from running at
 * once. Each one reports on its own through its own Observer, which captures whatever arguments it
 * needs to hand back.
 */
public class HomeCoursePresenter implements HomeCourseContract.Presenter {
    /**
     * Every callback below reports to this view. It is set once in the constructor and never
     * replaced.
     */
    private HomeCourseContract.View mView;
    /**
     * It is created in the constructor rather than passed in, so each presenter owns its own model
     * instance, and all network calls go through it.
     */
    private HomeCourseModel mModel;
    /**
     * Used for two things: to read the locale sent with each request, and to resolve the load_fail
     * string resource.
     */
    private Context context;

    /**
     * View and context are stored as given with no null check, so a null view only fails when the
     * first callback tries to use it.
     */
    public HomeCoursePresenter(Context mContext, HomeCourseContract.View view) {
        this.mView = view;
        this.context = mContext;
        mModel = new HomeCourseModel();
    }

    @Override
    public void reqCourseList(int pageNum, int pageSize) {
        // Token and locale are read again on every call, so a new login or a language change is
        // picked up by the next request. The header value is the literal "bearer" joined directly
        // to the stored token.
        String token = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);

        // The model runs the call and delivers its result to this Observer. Nothing in this class
        // picks the thread the callbacks run on.
        mModel.reqCourseList(token, pageNum, pageSize, language, new Observer<HomeCourseListBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HomeCourseListBean homeCourseListBean) {
                // A null page is treated as a load failure. A non-null bean with no entries still
                // goes to getCourseListSuccess, so the view must handle an empty page itself.
                if (homeCourseListBean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getCourseListSuccess(homeCourseListBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The list requests tell the view that a request failed before any message is
                // chosen. The like, collect, share, follow and delete handlers further down skip
                // this call.
                mView.requestError(e.getMessage());
                // ServerException carries the server's code as a string. Code 200 and every code
                // other than "401" both just show the exception's message. Example: errCode "401"
                // parses to 401, fails the 200 test, matches "401", and the view is told the token
                // is overdue instead of being shown a message.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    // Any other error is cast to Retrofit's HttpException, and its error body is
                    // expected to be JSON in the BaseBean shape. An error of another type fails
                    // the cast and ends up in the catch below.
                    try {
                        ResponseBody errBody = ((HttpException) e).response().errorBody();
                        // A response with no error body shows nothing, so the requestError call
                        // above is the only signal the view gets.
                        if (errBody != null) {
                            // OkHttp's string() reads and consumes the body, so it can be read
                            // only once.
                            String error = errBody.string();
                            // Gson maps the JSON by field name. Malformed JSON throws and is
                            // handled by the catch, and a body without a message field yields a
                            // null message.
                            BaseBean errBean = new Gson().fromJson(error, BaseBean.class);
                            showMessage(errBean.getMessage());
                        }
                    } catch (Exception exception) {
                        // When reading, casting or parsing fails, the stack trace is printed and
                        // that exception's own message is shown instead of the server's.
                        exception.printStackTrace();
                        showMessage(exception.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Same handling as the unfiltered list, narrowed by the user id.
     */
    @Override
    public void reqCourseList(Long userId, int pageNum, int pageSize) {
        // Token and locale are handled as in the unfiltered variant. userId is passed to the model
        // unchanged, with no null check here.
        String token = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        mModel.reqCourseList(token, userId, pageNum, pageSize, language, new Observer<HomeCourseListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HomeCourseListBean homeCourseListBean) {
                if (homeCourseListBean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getCourseListSuccess(homeCourseListBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are routed exactly as in the first list variant, including the leading
                // requestError call.
                mView.requestError(e.getMessage());
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        ResponseBody errBody = ((HttpException) e).response().errorBody();
                        if (errBody != null) {
                            String error = errBody.string();
                            BaseBean errBean = new Gson().fromJson(error, BaseBean.class);
                            showMessage(errBean.getMessage());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        showMessage(exception.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Narrows the list by user id and org id. All list variants report through the same
     * getCourseListSuccess, so the view cannot tell from the callback which filter produced a
     * page.
     */
    @Override
    public void reqCourseList(Long userId, Long orgId, int pageNum, int pageSize) {
        String token = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        // Both ids go to the model as given. Neither is checked here, so a null id is passed
        // straight through.
        mModel.reqCourseList(token, userId, orgId, pageNum, pageSize, language, new Observer<HomeCourseListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HomeCourseListBean homeCourseListBean) {
                if (homeCourseListBean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getCourseListSuccess(homeCourseListBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same routing as the other list requests: requestError first, then tokenOverdue
                // for "401" or a message.
                mView.requestError(e.getMessage());
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        ResponseBody errBody = ((HttpException) e).response().errorBody();
                        if (errBody != null) {
                            String error = errBody.string();
                            BaseBean errBean = new Gson().fromJson(error, BaseBean.class);
                            showMessage(errBean.getMessage());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        showMessage(exception.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void reqMyCourseList(int pageNum, int pageSize) {
        // Unlike the other list calls, this model call receives no id at all, only token, paging
        // and locale.
        String token = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        mModel.reqMyCourseList(token, pageNum, pageSize, language, new Observer<HomeCourseListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HomeCourseListBean homeCourseListBean) {
                if (homeCourseListBean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // This result goes to the same getCourseListSuccess as the filtered lists.
                    mView.getCourseListSuccess(homeCourseListBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // As with the other list requests, requestError is sent before any message is
                // chosen.
                mView.requestError(e.getMessage());
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        ResponseBody errBody = ((HttpException) e).response().errorBody();
                        if (errBody != null) {
                            String error = errBody.string();
                            BaseBean errBean = new Gson().fromJson(error, BaseBean.class);
                            showMessage(errBean.getMessage());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        showMessage(exception.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void reqLike(ReqLikeCollectBean reqBean, HomeBean bean, int position) {
        // The HomeBean and position are never sent to the server. The Observer captures them and
        // hands them back with the server's Boolean, so the view learns which item the answer
        // belongs to.
        String token = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        mModel.reqLike(token, reqBean, language, new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean bean1) {
                // Only a null Boolean counts as a failure. false is a valid answer and is passed
                // on as success.
                if (bean1 == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getLikeSuccess(bean1, bean, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the list requests, no requestError is sent first, so on failure the view
                // gets only a message or tokenOverdue.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        ResponseBody errBody = ((HttpException) e).response().errorBody();
                        if (errBody != null) {
                            String error = errBody.string();
                            BaseBean errBean = new Gson().fromJson(error, BaseBean.class);
                            showMessage(errBean.getMessage());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        showMessage(exception.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void reqCollect(ReqLikeCollectBean reqBean, HomeBean bean, int position) {
        // Works like reqLike, with the same captured bean and position, but reports through
        // getCollectSuccess.
        String token = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        mModel.reqCollect(token, reqBean, language, new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean bean1) {
                if (bean1 == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The Boolean comes straight from the server, and the bean and position are
                    // the caller's own objects, returned unchanged.
                    mView.getCollectSuccess(bean1, bean, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error handling matches reqLike, with no requestError call.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        ResponseBody errBody = ((HttpException) e).response().errorBody();
                        if (errBody != null) {
                            String error = errBody.string();
                            BaseBean errBean = new Gson().fromJson(error, BaseBean.class);
                            showMessage(errBean.getMessage());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        showMessage(exception.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void reqSharePost(ReqSharePostBean reqBean) {
        // No item or position is captured here, so the success callback carries only what the
        // server returns.
        String token = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        mModel.reqSharePost(token, reqBean, language, new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String content) {
                if (content == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The string the model delivers is passed to getSharePostSuccess unchanged.
                    // What it contains is decided by the server.
                    mView.getSharePostSuccess(content);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed share shows a message or calls tokenOverdue, with no requestError call.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        ResponseBody errBody = ((HttpException) e).response().errorBody();
                        if (errBody != null) {
                            String error = errBody.string();
                            BaseBean errBean = new Gson().fromJson(error, BaseBean.class);
                            showMessage(errBean.getMessage());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        showMessage(exception.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void reqFollow(ReqSubscriptionBean reqBean, int position) {
        // Only the position is captured for the callback, not an item bean, so the view has to
        // find the row by index.
        String token = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        mModel.reqFollow(token, reqBean, language, new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // Both the server's Boolean and the captured position go to getFollowSuccess.
                    // A null Boolean goes to load_fail instead.
                    mView.getFollowSuccess(bean, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error handling matches the other action requests, with no requestError call.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        ResponseBody errBody = ((HttpException) e).response().errorBody();
                        if (errBody != null) {
                            String error = errBody.string();
                            BaseBean errBean = new Gson().fromJson(error, BaseBean.class);
                            showMessage(errBean.getMessage());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        showMessage(exception.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void reqDeletePost(Long postId, int position) {
        // postId is passed to the model as given, with no null check in this method.
        String token = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        // Here the model delivers the whole BaseBean envelope rather than an unwrapped value.
        mModel.reqDeletePost(token, postId, language, new Observer<BaseBean<String>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<String> bean) {
                // Only a null envelope counts as a failure. A non-null envelope whose content is
                // null is still passed on as success.
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // Only the envelope's content goes to the view, together with the position the
                    // caller supplied.
                    mView.getDeletePostSuccess(bean.getContent(), position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error handling matches the other action requests, with no requestError call.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        ResponseBody errBody = ((HttpException) e).response().errorBody();
                        if (errBody != null) {
                            String error = errBody.string();
                            BaseBean errBean = new Gson().fromJson(error, BaseBean.class);
                            showMessage(errBean.getMessage());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        showMessage(exception.getMessage());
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
     * The Observers' onError code calls showMessage without a qualifier, and that resolves to this
     * method because Observer declares no such method. It forwards straight to the view.
     */
    @Override
    public void showMessage(String message) {
        mView.showMessage(message);
    }

}
