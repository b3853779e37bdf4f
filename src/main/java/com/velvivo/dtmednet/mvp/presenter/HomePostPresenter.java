/*
 * Connects a post-feed screen to HomePostModel. Each request method reads the stored user token
 * and the device locale, then passes them with its own arguments to the matching model method. It
 * also passes an anonymous RxJava Observer that sends the outcome back to the view. A non-null
 * result goes to the matching view success callback, and a null result shows the localized
 * load-fail string. Errors go through one repeated branch that shows a server message, signals an
 * expired token, or shows a message parsed from the HTTP error body. Item objects and list
 * positions are captured by the Observers and handed back with the result.
 */
package com.velvivo.dtmednet.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.list.HomePostListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.mvp.contract.HomePostContract;
import com.velvivo.dtmednet.mvp.model.HomePostModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Every request method returns void, and results reach the view only through the contract's View
 * callbacks, which are called from inside the Observers.
 */
public class HomePostPresenter implements HomePostContract.Presenter {
    /**
     * Used for the locale lookup and to resolve the load-fail string resource, and held for the
     * presenter's whole life.
     */
    private Context context;
    /**
     * Receives every outcome. No callback checks it for null, so it must be set before any request
     * is made.
     */
    private HomePostContract.View mView;
    /**
     * Built once in the constructor and shared by all request methods; the presenter keeps no
     * other request state.
     */
    private HomePostModel mModel;


    /**
     * Both arguments are stored as given, and the model is created here rather than passed in.
     */
    public HomePostPresenter(Context context, HomePostContract.View mView) {
        this.mView = mView;
        this.context = context;
        mModel = new HomePostModel();
    }

    @Override
    public void requestError() {
        
    }

    @Override
    public void showMessage(String message) {
        // The error branches below call this method rather than mView directly, so changing it
        // changes how every server or parse error message is shown.
        mView.showMessage(message);
    }

    @Override
    public void reqPostList(int page, int pageSize) {
        // The token is read on each call rather than cached, so a token saved after a new login is
        // used by the next request. The literal prefix is joined straight onto the token string.
        String userToken = "bearer" + LoginUtil.getUserToken();
        // The locale value is sent with every request alongside the token.
        String lang = PhoneStateUtil.getLocaleValue(context);
        // Page and pageSize pass through unchanged, and the presenter keeps no page counter, so
        // the caller decides which page to ask for next.
        mModel.reqPostList(userToken, page, pageSize, lang, new Observer<HomePostListBean>() {
            // The Disposable is not stored, so the presenter holds no handle to cancel a request
            // once it has started.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomePostListBean bean) {
                // A null result is treated as a failed load: the view gets the localized load-fail
                // text and no success callback.
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getPostListSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // List loads call requestError with the raw throwable message before the detailed
                // branches. The view therefore hears of the failure even when those branches show
                // nothing, for example when the HTTP error body is null.
                mView.requestError(e.getMessage());
                // A ServerException carries its code as a string, which is compared as a number
                // against 200 and then as text against "401". For example, code "401" parses to
                // 401, fails the first test, matches the second and calls tokenOverdue instead of
                // showing a message.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    // Code 200 and every code other than 401 both end in showing the exception's
                    // message. Only 401 takes a different path.
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    // Any other throwable is cast to Retrofit's HttpException inside this try. A
                    // throwable of another type fails the cast, and the catch then shows that cast
                    // exception's message.
                    try {
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            // string() reads the whole error body, which Gson parses into a raw
                            // BaseBean whose message is shown. If the body is null, nothing is
                            // shown here.
                            String string = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception io) {
                        // Read or parse failures fall back to the caught exception's own message,
                        // which may be null.
                        io.printStackTrace();
                        showMessage(io.getMessage());
                    }


                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as reqPostList(int, int), with the user id added to the model request. The error
     * handling below repeats the one above.
     */
    @Override
    public void reqPostList(Long userId, int page, int pageSize) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        // Only the model call differs from the first overload; userId is passed as a boxed Long
        // without any null check here.
        mModel.reqPostList(userToken, userId, page, pageSize, lang, new Observer<HomePostListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomePostListBean bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getPostListSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in the first overload, requestError is called before the branch on the
                // exception type.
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
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String string = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception io) {
                        io.printStackTrace();
                        showMessage(io.getMessage());
                    }


                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as the other reqPostList overloads, with both userId and orgId sent to the model.
     */
    @Override
    public void reqPostList(Long userId, Long orgId, int page, int pageSize) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        // orgId is sent next to userId. Both are boxed and reach the model unchecked, so null
        // values are passed through as they are.
        mModel.reqPostList(userToken, userId, orgId, page, pageSize, lang, new Observer<HomePostListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomePostListBean bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getPostListSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error path for this overload matches the other list loads, including the
                // early requestError call.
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
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String string = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception io) {
                        io.printStackTrace();
                        showMessage(io.getMessage());
                    }


                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqMyPostList(int pageNum, int pageSize) {
        // This load uses pageNum where the others use page. Its result still goes to
        // getPostListSuccess, so the callback alone does not tell the view which list a response
        // belongs to.
        String userToken = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        mModel.reqMyPostList(userToken, pageNum, pageSize, lang, new Observer<HomePostListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomePostListBean bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getPostListSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Like the other list loads, this reports the raw message to requestError first.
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
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String string = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception io) {
                        io.printStackTrace();
                        showMessage(io.getMessage());
                    }


                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqDeletePost(Long id, int postion) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        // Only the post id goes to the server. The position is captured by the Observer and
        // returned with the server's content string, so the view receives the row index of the
        // deleted post.
        mModel.reqDeletePost(userToken, id, lang, new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // Only the wrapper is checked for null; bean.getContent() is passed on even if
                    // it is null.
                    mView.getDeletePostSuccess(bean.getContent(), postion);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the list loads, action requests do not call mView.requestError first. An
                // error whose HTTP body is null therefore leaves the view with no callback at all.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        // A 401 from a delete ends the same way as for a list load: the view's
                        // tokenOverdue handles it and no message is shown.
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String string = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception io) {
                        io.printStackTrace();
                        showMessage(io.getMessage());
                    }


                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqLike(ReqLikeCollectBean requestBean, HomeBean homePostListBean, int position) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        // Only requestBean goes to the server. homePostListBean and position stay in the closure
        // and are handed back unchanged with the Boolean result for the view to apply to that
        // item.
        mModel.reqLike(userToken, requestBean, lang, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The Boolean is passed on as returned. A false value still counts as success
                    // here and reaches getLikeSuccess.
                    mView.getLikeSuccess(bean, homePostListBean, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error branch matches the one in reqDeletePost, with no early requestError
                // call.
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
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String string = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception io) {
                        io.printStackTrace();
                        showMessage(io.getMessage());
                    }


                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqCollect(ReqLikeCollectBean requestBean, HomeBean homePostListBean, int position) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        // Works like reqLike, except that the result goes to getCollectSuccess; the same item
        // object and position travel with it.
        mModel.reqCollect(userToken, requestBean, lang, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // As with likes, both true and false reach the view's success callback, and
                    // only null shows the load-fail text.
                    mView.getCollectSuccess(bean, homePostListBean, position);
                }
            }

            @Override
            public void onError(Throwable e) {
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
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String string = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception io) {
                        io.printStackTrace();
                        showMessage(io.getMessage());
                    }


                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqSharePost(ReqSharePostBean requestBean) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        // A share carries no item or position. The server's String reply is passed to
        // getSharePostSuccess as received.
        mModel.reqSharePost(userToken, requestBean, lang, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getSharePostSuccess(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A 401 during a share also ends in tokenOverdue, so a share attempt with an
                // expired token signals the view the same way as any other request.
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
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String string = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception io) {
                        io.printStackTrace();
                        showMessage(io.getMessage());
                    }


                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqFollow(ReqSubscriptionBean requestBean, int position) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        // Follow and subscription both send a ReqSubscriptionBean and keep only the list position
        // for the callback.
        mModel.reqFollow(userToken, requestBean, lang, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The Boolean from the server and the captured position are passed together,
                    // so the view can update that row's follow state.
                    mView.getFollowSuccess(bean, position);
                }
            }

            @Override
            public void onError(Throwable e) {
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
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String string = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception io) {
                        io.printStackTrace();
                        showMessage(io.getMessage());
                    }


                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqSubscription(ReqSubscriptionBean requestBean, int position) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String lang = PhoneStateUtil.getLocaleValue(context);
        // Differs from reqFollow only in the model method it calls and the view callback it
        // reaches.
        mModel.reqSubscription(userToken, requestBean, lang, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean bean) {
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // A non-null Boolean, true or false, reaches getSubscriptionSuccess with the
                    // position given by the caller.
                    mView.getSubscriptionSuccess(bean, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in every method of this class, a ServerException with code 401 goes to
                // tokenOverdue, and all other codes show the exception message.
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
                        // If the throwable is not an HttpException, the cast fails inside this try
                        // and the catch below shows the cast exception's message instead of a
                        // server message.
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String string = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception io) {
                        io.printStackTrace();
                        showMessage(io.getMessage());
                    }


                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
