/*
 * Sends a personal page's account requests, such as following a user and adding or removing a
 * friend, through PersonalPageModel, and turns each result or failure into calls on the view. Each
 * request method builds the same bearer authorization string and device locale. It passes them to
 * the model with its own arguments and an RxJava Observer, whose onNext and onError carry the
 * outcome back to the view. Every error handler follows one order: a ServerException is sorted by
 * its code, with 401 sending the view to tokenOverdue, and any other throwable is read as an HTTP
 * error whose JSON body supplies the message.
 */
package com.velvivo.dtmednet.mvp.presenter.account;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.request.ReqAddFriendBean;
import com.velvivo.dtmednet.bean.request.ReqBalckSavaUpdate;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.mvp.contract.account.PersonalPageContract;
import com.velvivo.dtmednet.mvp.model.account.PersonalPageModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class PersonalPagePresenter implements PersonalPageContract.Presenter {
    /**
     * Receives every success result, message and token-expiry signal; it is set once in the
     * constructor and used by all callbacks.
     */
    private PersonalPageContract.View mView;
    /**
     * Used on each request to read the device locale and to load the load_fail string resource.
     */
    private Context context;
    /**
     * Each presenter creates its own model instance in the constructor.
     */
    private PersonalPageModel mModel;

    public PersonalPagePresenter(Context context, PersonalPageContract.View view) {
        mView = view;
        this.context = context;
        mModel = new PersonalPageModel();
    }

    @Override
    public void reqBlackSavaOrUpdate(ReqBalckSavaUpdate reqBalckSavaUpdate) {
        // The authorization value is the literal "bearer" joined directly to the token LoginUtil
        // returns. It is read on each call, so the currently stored token is used.
        String token = "bearer" + LoginUtil.getUserToken();
        // The device locale goes to the model alongside the token and request bean.
        String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.reqBlackSavaOrUpdate(token, reqBalckSavaUpdate,locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object data) {
                // A null item is reported as the load_fail string and never reaches the view's
                // success callback.
                if (data == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                    return;
                }
                mView.getBalckSavaUpdate(data);
            }

            @Override
            public void onError(Throwable e) {
                // A ServerException carries a string error code and is sorted here; any other
                // throwable is handled as an HTTP failure in the else branch.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    int code = Integer.parseInt(exception.getErrCode());
                    // Example: errCode "200" and errCode "500" both end in showMessage with the
                    // server's text; only "401" takes the tokenOverdue path.
                    if (code == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        // An expired token is passed to the view as a signal rather than shown as
                        // text.
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        // A throwable that is not an HttpException fails this cast, lands in the
                        // catch below, and has its own message shown.
                        HttpException exception=(HttpException) e;
                        ResponseBody body = exception.response().errorBody();
                        // When the response has no error body, nothing is shown to the user.
                        if (body != null) {
                            // The error body is read as text and parsed with Gson into BaseBean to
                            // get its message; malformed JSON also ends in the catch.
                            String str = body.string();
                            BaseBean baseBean = new Gson().fromJson(str, BaseBean.class);
                            showMessage(baseBean.getMessage());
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
     * 1.关注
     * @param reqSubscriptionBean
     */
    @Override
    public void reqSubscription(ReqSubscriptionBean reqSubscriptionBean) {
        // Built the same way as in reqBlackSavaOrUpdate, from the token stored at the time of the
        // call.
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.reqSubscription(token, reqSubscriptionBean,locale, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean data) {
                // A null Boolean is shown as load_fail; true and false both go to the view
                // unchanged.
                if (data == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                    return;
                }
                mView.getSubscriptionSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are sorted in the same order as in reqBlackSavaOrUpdate: the server code
                // first, then the HTTP error body.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    int code = Integer.parseInt(exception.getErrCode());
                    if (code == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        HttpException exception=(HttpException) e;
                        ResponseBody body = exception.response().errorBody();
                        if (body != null) {
                            String str = body.string();
                            BaseBean baseBean = new Gson().fromJson(str, BaseBean.class);
                            showMessage(baseBean.getMessage());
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
     * 2.添加好友
     * @param reqAddFriendBean
     */
    @Override
    public void reqSendAddFriend(ReqAddFriendBean reqAddFriendBean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // The friend request bean is passed to the model together with the token and locale.
        mModel.reqSendAddFriend(token,reqAddFriendBean,locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object data) {
                if (data == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                    return;
                }
                mView.getSendAddFriendSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // This request follows the same error order as the others, with one extra server
                // code checked before the general case.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    int code = Integer.parseInt(exception.getErrCode());
                    if (code == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else if (exception.getErrCode().equals("13004")) {
                        // Code 13004 puts the server's message straight on the view.
                        mView.showMessage(exception.getMessage());
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        // If the cast or the body parse fails, the catch shows that exception's
                        // message instead.
                        HttpException exception=(HttpException) e;
                        ResponseBody body = exception.response().errorBody();
                        if (body != null) {
                            String str = body.string();
                            BaseBean baseBean = new Gson().fromJson(str, BaseBean.class);
                            showMessage(baseBean.getMessage());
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
     * 3.删除好友
     * @param myUserId
     * @param friendId
     */
    @Override
    public void reqDeleteFriend(String myUserId, String friendId) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // Deletion takes both user ids as plain strings and hands them to the model with the token
        // and locale.
        mModel.reqDeleteFriend(token, myUserId,friendId,locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object data) {
                // A null result shows load_fail; any non-null object goes to
                // getDeleteFriendSuccess as it is.
                if (data == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                    return;
                }
                mView.getDeleteFriendSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    // Example: errCode "401" calls tokenOverdue, while any other code shows the
                    // server message.
                    int code = Integer.parseInt(exception.getErrCode());
                    if (code == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        HttpException exception=(HttpException) e;
                        ResponseBody body = exception.response().errorBody();
                        if (body != null) {
                            String str = body.string();
                            BaseBean baseBean = new Gson().fromJson(str, BaseBean.class);
                            showMessage(baseBean.getMessage());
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
     * The error callbacks call this method, so every server or HTTP message is reported through
     * the view.
     */
    @Override
    public void showMessage(String message) {
        mView.showMessage(message);
    }

    @Override
    public void requestError() {

    }

}
