/*
 * Presenter for account registration, verification codes, password reset and registration constant
 * lists, handing each request to RegisterModelNew and turning its result into calls on the view.
 * Every request method follows the same path: it checks the network, reads the current locale and
 * calls the model with an anonymous Observer. Non-null results in onNext go to a view success
 * callback, and null results show the load_fail text. Errors either report a ServerException code
 * or message, or read the HTTP error body as JSON into BaseBean and show its message. The view,
 * model and context are set once in the constructor and shared by all callbacks.
 */
package com.velvivo.dtmednet.mvp.presenter.am;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.RegisterConsBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqPwPhoneBean;
import com.velvivo.dtmednet.bean.request.ReqRegisterBeanNew;
import com.velvivo.dtmednet.mvp.contract.am.RegisterNewContract;
import com.velvivo.dtmednet.mvp.model.am.RegisterModelNew;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * 功能描述: 注册
 */
public class RegisterPresenterNew implements RegisterNewContract.Presenter {

    /**
     * Receives every result, error code and message, including those from the asynchronous
     * observer callbacks.
     */
    private RegisterNewContract.View mView;
    private RegisterModelNew mModel;
    /**
     * Used for the network check, the locale lookup and resolving string resources.
     */
    private Context context;

    /**
     * The model is created with this presenter, so each presenter owns its own model instance.
     */
    public RegisterPresenterNew(Context context, RegisterNewContract.View view) {
        this.mView = view;
        this.context = context;
        mModel = new RegisterModelNew(this);
    }

    @Override
    public void reqCode(String areaCode, String phone, int type, String captcha, String captchaId) {
        // Without a network the method returns before the model is called, so no observer exists
        // and the user only sees the no-network text.
        if (!PhoneStateUtil.isNetworkAvailable(context)) {
            showMessage(ResUtil.getString(context, R.string.no_network_tips));
            return;
        }

        // Read on each call, so a request carries the locale in effect when it was made.
        final String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.reqCode(areaCode, phone, type, captcha, captchaId, locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // A null item counts as a failed load; any other object is passed unchanged to
                // getCodeSuccess.
                if (o == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getCodeSuccess(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Server errors come with a string code, which decides whether the user sees
                // anything.
                if (e instanceof ServerException) {
                    ServerException ex = (ServerException) e;
                    //返回结果需要提示信息
                    if (!ex.getErrCode().equals("401")) {
                        showMessage(ex.getMessage());
                        mView.requestError(ex.getErrCode());
                    }
                } else {
                    // Any error that is not a ServerException is treated as an HTTP error; a
                    // Throwable of another type fails this cast and ends up in the catch block
                    // below.
                    try {
                        HttpException httpe = (HttpException) e;
                        ResponseBody responseBody = httpe.response().errorBody();
                        // With no error body nothing is shown, so the failure stays silent.
                        if (responseBody != null) {
                            // The body text is read once here, then Gson maps it onto BaseBean so
                            // that only its message field is shown.
                            String result = responseBody.string();
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        // This catch covers a failed cast, an IO failure while reading the body
                        // and a JSON parse failure, and shows that exception's message instead.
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
    public void reqRegister(String code, ReqRegisterBeanNew regBean) {
        if (!PhoneStateUtil.isNetworkAvailable(context)) {
            showMessage(ResUtil.getString(context, R.string.no_network_tips));
            return;
        }

        final String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.onRegister(code, regBean, locale, new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean accountBean) {
                if (accountBean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.registerSuccess(accountBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the code requests, a 401 is not filtered here, so it reaches the default
                // branch and its message is shown.
                if (e instanceof ServerException) {
                    ServerException ex = (ServerException) e;
                    String code = ex.getErrCode();
                    // Codes 5031, 5032 and 5033 all map to one fixed verification-code text passed
                    // to requestError, so the view gets text here rather than an error code; every
                    // other code only shows the server message.
                    switch (code) {
                        case "5031":
                        case "5032":
                        case "5033":
                            mView.requestError("验证码错误");
                            break;
                        default:
                            showMessage(ex.getMessage());
                            break;
                    }
                } else {
                    try {
                        HttpException http = (HttpException) e;
                        ResponseBody responseBody = http.response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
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
    public void registerSuccess() {

    }

    @Override
    public void showMessage(String message) {
        // Every observer callback reports through this method, which forwards straight to the
        // view.
        mView.showMessage(message);
    }

    /**
     * Email variant of the code request; its result goes to the same getCodeSuccess callback as
     * the phone code.
     */
    @Override
    public void restEmailCode(String email) {
        if (!PhoneStateUtil.isNetworkAvailable(context)) {
            showMessage(ResUtil.getString(context, R.string.no_network_tips));
            return;
        }

        final String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.restEmailCode(email, locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (o == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getCodeSuccess(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike reqCode, a non-401 server error here only shows its message and never
                // calls requestError.
                if (e instanceof ServerException) {
                    ServerException ex = (ServerException) e;
                    //返回结果需要提示信息
                    if (!ex.getErrCode().equals("401")) {
                        showMessage(ex.getMessage());
                    }
                } else {
                    try {
                        HttpException httpe = (HttpException) e;
                        ResponseBody responseBody = httpe.response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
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
     * Same flow as reqCode but sends an email address; a non-401 server error both shows the
     * message and passes the code to requestError.
     */
    public void restRegisterEmailCode(String email) {
        if (!PhoneStateUtil.isNetworkAvailable(context)) {
            showMessage(ResUtil.getString(context, R.string.no_network_tips));
            return;
        }

        final String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.restRegisterEmailCode(email, locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (o == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getCodeSuccess(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException ex = (ServerException) e;
                    //返回结果需要提示信息
                    if (!ex.getErrCode().equals("401")) {
                        showMessage(ex.getMessage());
                        mView.requestError(ex.getErrCode());
                    }
                } else {
                    try {
                        HttpException httpe = (HttpException) e;
                        ResponseBody responseBody = httpe.response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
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
    public void reqResetPwPhontAndEmail(ReqPwPhoneBean reqBean) {
        if (!PhoneStateUtil.isNetworkAvailable(context)) {
            showMessage(ResUtil.getString(context, R.string.no_network_tips));
            return;
        }

        final String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.reqResetPwPhontAndEmail(reqBean, locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (o == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // Any non-null response is reported as a fixed success text, not as the
                    // response object.
                    mView.getCodeSuccess("重设密码成功");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException ex = (ServerException) e;
                    //返回结果需要提示信息
                    if (!ex.getErrCode().equals("401")) {

                        String code = ex.getErrCode();
                        // After the 401 filter, codes 5031 to 5033 become one fixed text, 5004 is
                        // passed through as its raw code, and any other code only shows the server
                        // message. For example, 5032 gives requestError the text, while 5004 gives
                        // it "5004".
                        switch (code) {
                            case "5031":
                            case "5032":
                            case "5033":
                                mView.requestError("验证码错误");
                                break;
                            case "5004":
                                mView.requestError(ex.getErrCode());
                                break;
                            default:
                                showMessage(ex.getMessage());
                                break;
                        }
                    }
                } else {
                    try {
                        HttpException httpe = (HttpException) e;
                        ResponseBody responseBody = httpe.response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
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
    public void getRegisterConstantsList(String group) {
        if (!PhoneStateUtil.isNetworkAvailable(context)) {
            showMessage(ResUtil.getString(context, R.string.no_network_tips));
            return;
        }

        final String locale = PhoneStateUtil.getLocaleValue(context);
        // The token string is the literal bearer joined directly to LoginUtil.getUserToken(), with
        // no separator added.
        String token = "bearer" + LoginUtil.getUserToken();
        mModel.getRegisterConstantsList(token, group, locale, new Observer<List<RegisterConsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<RegisterConsBean> list) {
                // A non-null list, even an empty one, counts as success.
                if (list == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The list goes through the same getCodeSuccess callback the code requests
                    // use.
                    mView.getCodeSuccess(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException ex = (ServerException) e;
                    // For this request a non-401 server error is only passed to requestError, with
                    // no message shown.
                    if (!ex.getErrCode().equals("401")) {
                        mView.requestError(ex.getErrCode());
                    }
                } else {
                    // Non-server errors fall back to the same error-body parsing as the other
                    // requests.
                    try {
                        HttpException httpe = (HttpException) e;
                        ResponseBody responseBody = httpe.response().errorBody();
                        if (responseBody != null) {
                            String result = responseBody.string();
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

            // The result is handled entirely in onNext, so completion needs no work here.
            @Override
            public void onComplete() {

            }
        });
    }
}
