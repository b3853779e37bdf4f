/*
 * Loads case lists and performs delete, like, collect, share and follow actions for a home case
 * screen, passing every result or failure to a view. Each public request method reads the stored
 * login token and the device locale, then hands them with its own arguments to one method of
 * HomeCaseModel, along with an anonymous Observer that the model reports back to. A non-null
 * onNext value goes to a matching view callback, while a null one shows the load_fail string
 * resource. Every onError runs the same ladder: server error codes choose between a token-expired
 * callback and a message, and for other throwables the HTTP error body is parsed as JSON to get
 * its message.
 */
package com.velvivo.dtmednet.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.list.HomeCaseListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.mvp.contract.HomeCaseContract;
import com.velvivo.dtmednet.mvp.model.HomeCaseModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Holds the context, view and model for its whole life. The Disposable given to each onSubscribe
 * is not stored, so nothing in this class cancels a request once it has been sent.
 */
public class HomeCasePresenter implements HomeCaseContract.Presenter {

    /**
     * Used only to read the device locale and to resolve the load_fail string, so it must stay
     * valid while requests are in flight.
     */
    private Context context;
    /**
     * Receives every success, message and token-expired callback. The observers call it without a
     * null check, so it must be non-null while any request can still answer.
     */
    private HomeCaseContract.View mView;
    /**
     * Created here rather than passed in, so each presenter sends its requests through its own
     * model instance.
     */
    private HomeCaseModel mModel;

    /**
     * The view is stored as given; a null view would only fail later, inside a callback.
     */
    public HomeCasePresenter(Context context, HomeCaseContract.View view) {
        this.mView = view;
        this.context = context;
        mModel = new HomeCaseModel();
    }

    /**
     * Requests one page of cases with no user or organisation filter. Success goes through the
     * same getCaseListSuccess callback as the other list requests, so the view cannot tell which
     * request produced a page.
     */
    @Override
    public void reqCaseList(int pageNum, int pageSize) {
        // The header value is the fixed prefix followed directly by the stored token. It is
        // rebuilt on every call, so a token that changes between calls is picked up.
        String accessToken = "bearer" + LoginUtil.getUserToken();
        // The locale value is sent with every request alongside the token.
        String systemLan = PhoneStateUtil.getLocaleValue(this.context);

        // The model owns the subscription; this presenter only supplies the callbacks.
        mModel.getCaseList(accessToken, pageNum, pageSize, systemLan, new Observer<HomeCaseListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeCaseListBean homeCaseListBean) {
                // A null item is treated as a failed load and shown as the localized load_fail
                // text instead of reaching getCaseListSuccess.
                if (null == homeCaseListBean) {

                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));

                } else {
                    // The whole page bean is handed over as is; paging state such as pageNum is
                    // not tracked here, so the caller decides what the next page is.
                    mView.getCaseListSuccess(homeCaseListBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // List loads tell the view about every error before the ladder below runs, so the
                // view receives requestError and then possibly a message or tokenOverdue. The
                // action requests further down skip this call.
                mView.requestError(e.getMessage());
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    // Error codes arrive as strings and are parsed here. For example, "200" parses
                    // to 200 and the server message is shown. "401" parses to 401, fails this
                    // test, matches the next one and triggers tokenOverdue. "500" falls through
                    // both tests and its message is shown.
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else {
                        if (exception.getErrCode().equals("401")) {//Token失效
                            mView.tokenOverdue();
                        } else {
                            showMessage(exception.getMessage());
                        }
                    }
                } else {
                    // Anything that is not a ServerException is cast to HttpException. A failed
                    // cast, an unreadable body, or JSON that Gson cannot map all end in the catch
                    // below.
                    try {
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        // With no error body nothing is shown from this branch. The user then sees
                        // only what requestError produced for list loads, or nothing at all for
                        // action requests.
                        if (null != body) {
                            // ResponseBody.string() consumes the body, so it can be read only
                            // once. The text is parsed into BaseBean only to read its message
                            // field.
                            String err = body.string();
                            BaseBean tip = new Gson().fromJson(err, BaseBean.class);
                            showMessage(tip.getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // The caught exception's own message is shown in place of a server
                        // message.
                        showMessage(ex.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Same flow as the unfiltered list request, with userId passed through to the model to narrow
     * the list.
     */
    @Override
    public void reqCaseList(Long userId, int pageNum, int pageSize) {
        String accessToken = "bearer" + LoginUtil.getUserToken();
        String systemLan = PhoneStateUtil.getLocaleValue(this.context);

        mModel.getCaseList(accessToken, userId, pageNum, pageSize, systemLan, new Observer<HomeCaseListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeCaseListBean homeCaseListBean) {
                if (null == homeCaseListBean) {

                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));

                } else {
                    mView.getCaseListSuccess(homeCaseListBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in the unfiltered request, the view receives requestError before the
                // code-based handling.
                mView.requestError(e.getMessage());
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else {
                        if (exception.getErrCode().equals("401")) {//Token失效
                            mView.tokenOverdue();
                        } else {
                            showMessage(exception.getMessage());
                        }
                    }
                } else {
                    try {
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        if (null != body) {
                            String err = body.string();
                            BaseBean tip = new Gson().fromJson(err, BaseBean.class);
                            showMessage(tip.getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showMessage(ex.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Filters by both userId and orgId; the response and error handling match the other two list
     * requests line for line.
     */
    @Override
    public void reqCaseList(Long userId, Long orgId, int pageNum, int pageSize) {
        String accessToken = "bearer" + LoginUtil.getUserToken();
        String systemLan = PhoneStateUtil.getLocaleValue(this.context);

        mModel.getCaseList(accessToken,userId,orgId, pageNum, pageSize, systemLan, new Observer<HomeCaseListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeCaseListBean homeCaseListBean) {
                if (null == homeCaseListBean) {

                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));

                } else {
                    mView.getCaseListSuccess(homeCaseListBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.requestError(e.getMessage());
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else {
                        if (exception.getErrCode().equals("401")) {//Token失效
                            mView.tokenOverdue();
                        } else {
                            showMessage(exception.getMessage());
                        }
                    }
                } else {
                    try {
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        if (null != body) {
                            String err = body.string();
                            BaseBean tip = new Gson().fromJson(err, BaseBean.class);
                            showMessage(tip.getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showMessage(ex.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Deletes a case. The position parameter is final so that the callback can tell the view which
     * list row to remove once the server answers.
     */
    @Override
    public void reqDeleteCase(Long caseId, final int position) {
        String accessToken = "bearer" + LoginUtil.getUserToken();
        String systemLan = PhoneStateUtil.getLocaleValue(this.context);

        mModel.reqDeleteCase(accessToken, caseId, systemLan, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object object) {
                // Any non-null response object counts as success; its contents are not inspected
                // here.
                if (null == object) {

                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));

                } else {
                    // The raw response object is passed on together with the row position captured
                    // when the request was made.
                    mView.getDeleteCaseSuccess(object, position);
                }
            }

            @Override
            public void onError(Throwable e) {

                // Delete and the other action requests do not call requestError. The view learns
                // of their failures only through showMessage or tokenOverdue.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else {
                        if (exception.getErrCode().equals("401")) {
                            //Token失效
                            mView.tokenOverdue();
                        } else {
                            showMessage(exception.getMessage());
                        }
                    }
                } else {
                    try {
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        if (null != body) {
                            String err = body.string();
                            BaseBean tip = new Gson().fromJson(err, BaseBean.class);
                            showMessage(tip.getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showMessage(ex.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Deletes a post but reports through the same getDeleteCaseSuccess callback as reqDeleteCase,
     * so the view handles both removals by position.
     */
    @Override
    public void reqDeletePost(Long postId, final int position) {
        String accessToken = "bearer" + LoginUtil.getUserToken();
        String systemLan = PhoneStateUtil.getLocaleValue(this.context);

        mModel.reqDeletePost(accessToken, postId, systemLan, new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> baseBean) {

                if (null == baseBean) {

                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));

                } else {
                    // Only the string content of the wrapper is passed on. A non-null wrapper with
                    // null content still reaches the view as a success.
                    mView.getDeleteCaseSuccess(baseBean.getContent(), position);
                }
            }

            @Override
            public void onError(Throwable e) {

                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else {
                        if (exception.getErrCode().equals("401")) {
                            //Token失效
                            mView.tokenOverdue();
                        } else {
                            showMessage(exception.getMessage());
                        }
                    }
                } else {
                    try {
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        if (null != body) {
                            String err = body.string();
                            BaseBean tip = new Gson().fromJson(err, BaseBean.class);
                            showMessage(tip.getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showMessage(ex.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The request bean goes to the server, while homeCaseBean and position are held only for the
     * callback. This lets the view update that item with the returned liked state.
     */
    @Override
    public void reqLike(ReqLikeCollectBean reqLikeBean, final HomeBean homeCaseBean, final int position) {
        String accessToken = "bearer" + LoginUtil.getUserToken();
        String systemLan = PhoneStateUtil.getLocaleValue(this.context);

        mModel.reqLike(accessToken, reqLikeBean, systemLan, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean isLiked) {
                // The boxed Boolean is checked for null; true and false are both forwarded as the
                // new liked state.
                if (null == isLiked) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The item and position come from the call that started the request, not from
                    // the response, so they refer to the row as it was when the like was sent.
                    mView.getLikeSuccess(isLiked, homeCaseBean, position);
                }
            }

            @Override
            public void onError(Throwable e) {

                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else {
                        if (exception.getErrCode().equals("401")) {
                            //Token失效
                            mView.tokenOverdue();
                        } else {
                            showMessage(exception.getMessage());
                        }
                    }
                } else {
                    try {
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        if (null != body) {
                            String err = body.string();
                            BaseBean tip = new Gson().fromJson(err, BaseBean.class);
                            showMessage(tip.getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showMessage(ex.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Works like reqLike for the collect action, with the returned Boolean used as the new
     * collected state of the item at position.
     */
    @Override
    public void reqCollect(ReqLikeCollectBean reqCollectBean, final HomeBean homeCaseBean, final int position) {
        String accessToken = "bearer" + LoginUtil.getUserToken();
        String systemLan = PhoneStateUtil.getLocaleValue(this.context);

        mModel.reqCollect(accessToken, reqCollectBean, systemLan, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean isCollected) {
                if (null == isCollected) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // Both true and false reach the view; only a null value is treated as a
                    // failure.
                    mView.getCollectSuccess(isCollected, homeCaseBean, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else {
                        if (exception.getErrCode().equals("401")) {
                            //Token失效
                            mView.tokenOverdue();
                        } else {
                            showMessage(exception.getMessage());
                        }
                    }
                } else {
                    try {
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        if (null != body) {
                            String err = body.string();
                            BaseBean tip = new Gson().fromJson(err, BaseBean.class);
                            showMessage(tip.getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showMessage(ex.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the current user's own cases through a separate model call, but reports pages to the
     * same getCaseListSuccess as the other case list requests.
     */
    @Override
    public void reqMyCaseList(int pageNum, int pageSize) {
        String accessToken = "bearer" + LoginUtil.getUserToken();
        String systemLan = PhoneStateUtil.getLocaleValue(this.context);

        mModel.reqMyCaseList(accessToken, pageNum, pageSize, systemLan, new Observer<HomeCaseListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeCaseListBean caseListBean) {
                if (null == caseListBean) {

                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));

                } else {
                    mView.getCaseListSuccess(caseListBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Like the other list loads, this request tells the view about the error before
                // deciding on a message or a token-expired callback.
                mView.requestError(e.getMessage());
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else {
                        if (exception.getErrCode().equals("401")) {//Token失效
                            mView.tokenOverdue();
                        } else {
                            showMessage(exception.getMessage());
                        }
                    }
                } else {
                    try {
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        if (null != body) {
                            String err = body.string();
                            BaseBean tip = new Gson().fromJson(err, BaseBean.class);
                            showMessage(tip.getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showMessage(ex.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Asks the server for a share link for a post. The returned string is handed to the view as
     * the URL to share; no position is passed because no list row changes.
     */
    @Override
    public void reqSharePost(ReqSharePostBean sharePostBean) {
        String accessToken = "bearer" + LoginUtil.getUserToken();
        String systemLan = PhoneStateUtil.getLocaleValue(this.context);

        mModel.reqSharePost(accessToken, sharePostBean, systemLan, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String shareUrl) {
                // A missing link is treated as a load failure and shown as the load_fail text.
                if (null == shareUrl) {

                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));

                } else {
                    mView.getSharePostSuccess(shareUrl);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else {
                        if (exception.getErrCode().equals("401")) {//Token失效
                            mView.tokenOverdue();
                        } else {
                            showMessage(exception.getMessage());
                        }
                    }
                } else {
                    try {
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        if (null != body) {
                            String err = body.string();
                            BaseBean tip = new Gson().fromJson(err, BaseBean.class);
                            showMessage(tip.getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showMessage(ex.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Follows or unfollows according to subscriptionBean. The returned Boolean and the row
     * position go to getFollowSuccess.
     */
    @Override
    public void reqFollow(ReqSubscriptionBean subscriptionBean, final int position) {
        String accessToken = "bearer" + LoginUtil.getUserToken();
        String systemLan = PhoneStateUtil.getLocaleValue(this.context);

        mModel.reqFollow(accessToken, subscriptionBean, systemLan, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean isFollowed) {
                if (null == isFollowed) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {

                    // The position is the one captured when the request was sent, so the view
                    // updates that row with the returned follow state.
                    mView.getFollowSuccess(isFollowed, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Follow failures use the same code ladder as the other actions and do not call
                // requestError.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else {
                        if (exception.getErrCode().equals("401")) {
                            //Token失效
                            mView.tokenOverdue();
                        } else {
                            showMessage(exception.getMessage());
                        }
                    }
                } else {
                    try {
                        ResponseBody body = ((HttpException) e).response().errorBody();
                        if (null != body) {
                            String err = body.string();
                            BaseBean tip = new Gson().fromJson(err, BaseBean.class);
                            showMessage(tip.getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showMessage(ex.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Every message produced by the error ladders reaches the view through here, including a null
     * one when an exception carries no message.
     */
    @Override
    public void showMessage(String message) {
        mView.showMessage(message);
    }

    /**
     * Has no body; the list observers call the view's requestError(String) directly instead of
     * this method.
     */
    @Override
    public void requestError() {

    }
}
