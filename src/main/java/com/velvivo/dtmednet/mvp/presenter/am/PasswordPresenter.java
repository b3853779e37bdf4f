/*
 * Runs password recovery for the password screen. reqVerifyCode checks a phone verification code,
 * reqResetPw resets the password using phone and code, and reqResetPwByEmail requests a reset by
 * email. Each first checks connectivity and returns with the no-network message when offline. It
 * then hands the device locale to PasswordModel along with an Observer that forwards results to
 * the view. The two phone requests show any error's raw message, while the email request decodes
 * server codes and HTTP error bodies.
 */
package com.velvivo.dtmednet.mvp.presenter.am;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.request.ReqPwPhoneBean;
import com.velvivo.dtmednet.mvp.contract.am.PasswordContract;
import com.velvivo.dtmednet.mvp.model.am.PasswordModel;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class PasswordPresenter implements PasswordContract.Presenter {
    private PasswordContract.View mView;
    private PasswordModel mModel;
    private Context context;

    public PasswordPresenter(Context context, PasswordContract.View view) {
        mView = view;
        this.context = context;
        // The model is built here with this presenter, so every request below shares one model for
        // the presenter's lifetime.
        mModel = new PasswordModel(this);
    }

    @Override
    public void reqVerifyCode(String phone, String verificationCode) {
        if (!PhoneStateUtil.isNetworkAvailable(context)) {
            showMessage(ResUtil.getString(context, R.string.no_network_tips));
            return;
        }
        String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.reqVerifyCode(phone, verificationCode, locale, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean response) {
                // The Boolean is forwarded without inspection, leaving the view to act on true or
                // false.
                mView.reqVerifyCodeSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                // Every kind of error shows only e.getMessage(); server codes and HTTP error
                // bodies are not decoded on this path.
                showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void reqResetPw(String verificationCode, String phone, ReqPwPhoneBean body) {
        if (!PhoneStateUtil.isNetworkAvailable(context)) {
            showMessage(ResUtil.getString(context, R.string.no_network_tips));
            return;
        }
        String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.reqResetPw(verificationCode, phone, body, locale, new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String response) {
                if (response == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The returned string itself goes to resetPwSuccess, whereas the email path
                    // always passes the fixed "email", so the argument tells the view which flow
                    // finished.
                    mView.resetPwSuccess(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void reqResetPwByEmail(String email) {
        if (!PhoneStateUtil.isNetworkAvailable(context)) {
            showMessage(ResUtil.getString(context, R.string.no_network_tips));
            return;
        }
        String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.reqResetPwByEmail(email, locale, new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String response) {
                if (response == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // Success through onNext reports "email" to the view, as does a ServerException
                    // with code 200.
                    mView.resetPwSuccess("email");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException s = (ServerException) e;
                    // A code of 200 delivered as an error is still treated as a successful reset.
                    // Any other server code goes to requestError rather than showMessage, so the
                    // view can handle it separately from plain notices.
                    if (Integer.parseInt(s.getErrCode()) == 200) {
                        mView.resetPwSuccess("email");
                    } else {
                        mView.requestError(s.getMessage());
                    }
                } else {
                    // Any other error is read as an HTTP error and its body is parsed as BaseBean
                    // JSON to get the message. An exception anywhere in this block, including an
                    // error that is not an HttpException, is caught, and its own message is shown
                    // instead.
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
    public void showMessage(String msg) {
        // All messages in this class end at the view; the null-result checks call
        // mView.showMessage directly with the same effect.
        mView.showMessage(msg);
    }


}
