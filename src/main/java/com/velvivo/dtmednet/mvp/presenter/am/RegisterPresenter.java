/*
 * Runs registration for the register screen. reqCode asks RegisterModel to send a verification
 * code, and reqRegister submits a code together with the registration body; both pass the device
 * locale. Neither checks connectivity first, so an offline request goes straight to the model and
 * fails through onError. Results reach the view through getCodeSuccess or registerSuccess. Server
 * errors show their message except for code "401", and HTTP errors show the message parsed from
 * the response body.
 */
package com.velvivo.dtmednet.mvp.presenter.am;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqRegisterBean;
import com.velvivo.dtmednet.mvp.contract.am.RegisterContract;
import com.velvivo.dtmednet.mvp.model.am.RegisterModel;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class RegisterPresenter implements RegisterContract.Presenter {
    private RegisterContract.View mView;
    private Context context;
    private RegisterModel mModel;

    public RegisterPresenter(Context context, RegisterContract.View view) {
        mView = view;
        this.context = context;
        // The model receives this presenter at construction and serves both requests for the
        // presenter's lifetime.
        mModel = new RegisterModel(this);
    }

    @Override
    public void reqCode(String areaCode, String phone, int type, String email, String openid) {
        // type, email and openid pass to the model unchanged, together with the locale.
        String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.reqCode(areaCode, phone, type, email, openid, locale, new Observer<Object>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object response) {
                if (response == null) {
                    // A null response shows the load-fail string instead of calling
                    // getCodeSuccess.
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The response object is passed to the view unchanged, so its type is whatever
                    // the model emits.
                    mView.getCodeSuccess(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException s = (ServerException) e;
                    // The 200 branch shows the message just as the non-401 branch does, so the
                    // only code that changes the outcome is "401".
                    if (Integer.parseInt(s.getErrCode()) == 200) {
                        showMessage(s.getMessage());
                    } else if (!s.getErrCode().equals("401")) {
                        // 401 errors are not shown
                        showMessage(s.getMessage());
                    }
                } else {
                    // Any other error is read as an HTTP error whose body is parsed as BaseBean
                    // JSON. An exception in this block, including an error that is not an
                    // HttpException, is caught, and its own message is shown.
                    try {
                        HttpException httpEx = (HttpException) e;
                        ResponseBody errorBody = httpEx.response().errorBody();
                        if (errorBody != null) {
                            String value = errorBody.string();
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(value, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception x) {
                        x.printStackTrace();
                        showMessage(x.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }


    @Override
    public void reqRegister(String verificationCode, ReqRegisterBean body) {
        String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.onRegister(verificationCode, body, locale, new Observer<UserInfoBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean response) {
                // A null user is dropped with no message, unlike reqCode's load-fail message, so
                // the view gets no callback at all in that case.
                if (response != null) {
                    mView.registerSuccess(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException s = (ServerException) e;
                    // Same handling as reqCode: a 200 code shows its message, and 401 is
                    // suppressed.
                    if (Integer.parseInt(s.getErrCode()) == 200) {
                        showMessage(s.getMessage());
                    } else if (!s.getErrCode().equals("401")) {
                        // 401 errors are not shown
                        showMessage(s.getMessage());
                    }
                } else {
                    // HTTP error bodies are decoded the same way as in reqCode, and failures
                    // inside the block show the exception's message.
                    try {
                        HttpException httpEx = (HttpException) e;
                        ResponseBody errorBody = httpEx.response().errorBody();
                        if (errorBody != null) {
                            String value = errorBody.string();
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(value, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception x) {
                        x.printStackTrace();
                        showMessage(x.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void registerSuccess() {

    }

    @Override
    public void showMessage(String msg) {
        // Every message from both requests reaches the view either here or through the direct
        // null-result call in reqCode.
        mView.showMessage(msg);
    }
}
