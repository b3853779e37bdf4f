/*
 * Drives group creation by loading the contact list, creating a group and adding contacts to a
 * group, each as an independent request to CreateGroupModel. Every request builds the bearer token
 * and device locale, then passes an anonymous Observer that forwards a non-null result to its own
 * view success callback. The presenter keeps no state between the three calls, so it does not
 * enforce their order. Whatever ties an add request to a group has to be inside the bean the
 * caller supplies. Failures share one pattern: server 401 becomes tokenOverdue and other errors
 * become text for showMessage.
 */
package com.velvivo.dtmednet.mvp.presenter.message;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.ChatGroupCreBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqAddContactToGroupBean;
import com.velvivo.dtmednet.bean.request.ReqCreateGroupBean;
import com.velvivo.dtmednet.mvp.contract.message.CreateGroupContract;
import com.velvivo.dtmednet.mvp.model.message.CreateGroupModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class CreateGroupPresenter implements CreateGroupContract.Presenter{

    /**
     * Used for the locale lookup and to resolve the load_fail string in each onNext.
     */
    private Context context;
    private CreateGroupContract.View mView;
    /**
     * Owned by this presenter. The constructor creates it, and all three requests go through it.
     */
    private CreateGroupModel mModel;

    public CreateGroupPresenter(Context context, CreateGroupContract.View view) {
        mView = view;
        this.context = context;
        mModel = new CreateGroupModel();
    }

    @Override
    public void reqContactsList() {
        // Same token and locale setup as the other two requests. Nothing is cached between calls.
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.reqContactsList(token, locale, new Observer<List<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<UserInfoBean> contactsBeanList) {
                // A null list shows load_fail. An empty list is non-null and reaches
                // getContactsListSuccess.
                if (contactsBeanList == null) {
                    mView.showMessage(ResUtil.getString(context,R.string.load_fail));
                } else {
                    mView.getContactsListSuccess(contactsBeanList);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    // 401 routes to tokenOverdue. Code 200 and every other code show the server's
                    // message.
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        // A non-server Throwable that is not an HttpException fails this cast and
                        // falls to the catch, which shows the cast error's message.
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            String result =  responseBody.string();
                            Gson gson = new Gson();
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
    public void reqCreateGroup(ReqCreateGroupBean reqCreateGroupBean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.reqCreateGroup(token, reqCreateGroupBean, locale, new Observer<ChatGroupCreBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChatGroupCreBean chatGroupCreBean) {
                // The created group arrives as a ChatGroupCreBean. Only a null reply counts as
                // failure.
                if (chatGroupCreBean == null) {
                    mView.showMessage(ResUtil.getString(context,R.string.load_fail));
                } else {
                    mView.getCreateGroupSuccess(chatGroupCreBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    // 401 calls tokenOverdue, and any other code shows its message.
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
                            // string() consumes the error body. Its JSON is mapped to BaseBean and
                            // only the message is shown, while an absent body shows nothing.
                            String result =  responseBody.string();
                            Gson gson = new Gson();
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
    public void reqAddContactsToGroup(ReqAddContactToGroupBean reqAddContactToGroupBean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.reqAddContactsToGroup(token, reqAddContactToGroupBean, locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object object) {
                // The reply is an untyped Object handed to getAddContactsToGroupSuccess unchanged.
                // Only null is treated as a load failure.
                if (object == null) {
                    mView.showMessage(ResUtil.getString(context,R.string.load_fail));
                } else {
                    mView.getAddContactsToGroupSuccess(object);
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
                        // The cast applies only to Retrofit HTTP errors. Any other error type
                        // throws, and the catch reports that exception's message.
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            String result =  responseBody.string();
                            Gson gson = new Gson();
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
     * Empty, because errors are reported from each observer's onError.
     */
    @Override
    public void requestError() {

    }

    @Override
    public void showMessage(String msg) {
        mView.showMessage(msg);
    }

}
