/*
 * Drives a purchase flow against OrderModel: coin balance for an account type, a promotional code
 * check for a course product, course order creation, an Alipay sign string, and a PayPal payment
 * result. The five requests are independent, and none checks that another ran first. Each reads a
 * bearer token and locale value at call time and hands a non-null result to a matching view
 * success method. All share one failure scheme: an exact 401 code calls tokenOverdue, and other
 * failures appear as UIUtils toasts, not through the view.
 */
package com.velvivo.dtmednet.mvp.presenter.account;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.AccountBean;
import com.velvivo.dtmednet.bean.OrderBean;
import com.velvivo.dtmednet.bean.PromotionalBean;
import com.velvivo.dtmednet.bean.request.ReqCourseBuyBean;
import com.velvivo.dtmednet.bean.request.ReqPayInfoBean;
import com.velvivo.dtmednet.mvp.contract.account.OrderContract;
import com.velvivo.dtmednet.mvp.model.account.OrderModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.UIUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class OrderPresenter implements OrderContract.Presenter {

    /**
     * One model instance serves all five requests. The presenter keeps no per-request state, so
     * nothing here stops calls overlapping, and each Observer reports on its own.
     */
    private OrderModel mModel;
    private OrderContract.View mView;
    /**
     * Read for the locale value on every request and for resolving the load_fail string.
     */
    private Context context;


    public OrderPresenter(Context context,OrderContract.View mView) {
        this.mView = mView;
        this.context = context;
        mModel = new OrderModel();
    }


    @Override
    public void reqDTCoinBalance(String accountType) {
        // accountType is forwarded as given; the result comes back as an AccountBean for
        // getDTCoinBalanceSuccess.
        String token = "bearer"+LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        mModel.reqDTCoinBalance(token, accountType, language, new Observer<AccountBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AccountBean accountBean) {
                // A null AccountBean is reported as a load_fail toast and the view receives
                // nothing.
                if (accountBean == null) {
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                    return;
                }
                // Success passes the AccountBean itself; displaying the balance is left to the
                // view.
                mView.getDTCoinBalanceSuccess(accountBean);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    // The error code string is parsed as an integer for the 200 test, then
                    // compared as text for 401; 200 and unmatched codes both toast the server
                    // message.
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        UIUtils.showToast(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(exception.getMessage());
                    }
                } else {
                    try {
                        // Other errors are read as an HttpException error body and parsed as
                        // BaseBean JSON. A failing cast, read or parse toasts that exception's
                        // message, and a null body toasts nothing.
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String error = responseBody.string();
                            Gson gson = new Gson();
                            BaseBean searchHttpErrorResponse = gson.fromJson(error, BaseBean.class);
                            UIUtils.showToast(searchHttpErrorResponse.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        UIUtils.showToast(e1.getMessage());
                    }

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqPromotionalVerify(String promotionaCode, String courseProductId) {
        // Both the code and the course product id go to the model unchanged; no empty or null
        // check happens in this method.
        String token = "bearer"+LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        mModel.reqPromotionalVerify(token, promotionaCode, courseProductId, language, new Observer<PromotionalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PromotionalBean promotionalBean) {
                // A null PromotionalBean gives the load_fail toast; otherwise
                // getPromotionalVerifySuccess gets the bean.
                if (promotionalBean == null) {
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                    return;
                }
                mView.getPromotionalVerifySuccess(promotionalBean);
            }

            @Override
            public void onError(Throwable e) {
                // Same classification as the balance request: 401 goes to tokenOverdue, and
                // everything else to a toast.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        UIUtils.showToast(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(exception.getMessage());
                    }
                } else {
                    try {
                        // The error body is read once with string() and parsed into BaseBean for
                        // its message field.
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String error = responseBody.string();
                            Gson gson = new Gson();
                            BaseBean searchHttpErrorResponse = gson.fromJson(error, BaseBean.class);
                            UIUtils.showToast(searchHttpErrorResponse.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        UIUtils.showToast(e1.getMessage());
                    }

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqCourseOrder(ReqCourseBuyBean reqCourseBuyBean) {
        // The contract method is reqCourseOrder while the model call is reqCourseBuy; the
        // resulting OrderBean goes to getCourseBuySuccess.
        String token = "bearer"+LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);

        // Token, request bean and language are handed to the model together; this presenter does
        // not inspect the bean's fields.
        mModel.reqCourseBuy(token, reqCourseBuyBean, language, new Observer<OrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderBean orderBean) {
                // No order reaches the view when the bean is null; only the load_fail toast
                // appears.
                if (orderBean == null) {
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                    return;
                }
                mView.getCourseBuySuccess(orderBean);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        UIUtils.showToast(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(exception.getMessage());
                    }
                } else {
                    try {
                        // A failure while casting, reading or parsing the error body is caught,
                        // printed and toasted with its own message.
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String error = responseBody.string();
                            Gson gson = new Gson();
                            BaseBean searchHttpErrorResponse = gson.fromJson(error, BaseBean.class);
                            UIUtils.showToast(searchHttpErrorResponse.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        UIUtils.showToast(e1.getMessage());
                    }

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }



    @Override
    public void reqAliPaySignInfo(ReqPayInfoBean reqPayInfoBean) {
        String token = "bearer"+LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);

        // The model returns the Alipay sign data as a plain String, which goes to
        // getAliPaySignInfoSuccess unchanged.
        mModel.reqAliPaySignInfo(token, reqPayInfoBean, language, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String alipaySignInfoBean) {
                // Only null is rejected; the string is not otherwise checked before reaching the
                // view.
                if (alipaySignInfoBean == null) {
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                    return;
                }
                mView.getAliPaySignInfoSuccess(alipaySignInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                // A ServerException with the exact code 401 asks the view to handle the expired
                // token; other codes toast the message.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        UIUtils.showToast(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(exception.getMessage());
                    }
                } else {
                    try {
                        // Non-server errors are cast to HttpException. If the throwable is some
                        // other kind, the cast fails inside the try and that exception's message
                        // is toasted.
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String error = responseBody.string();
                            Gson gson = new Gson();
                            BaseBean searchHttpErrorResponse = gson.fromJson(error, BaseBean.class);
                            UIUtils.showToast(searchHttpErrorResponse.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        UIUtils.showToast(e1.getMessage());
                    }

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqPayPalPaymentResult(ReqPayInfoBean reqPayInfoBean) {
        // The payment result is submitted with the same bearer token and locale, read at call
        // time, as the order and sign requests.
        String token = "bearer"+LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        // The PayPal result is typed as Object, so the view receives whatever the model emits
        // without any conversion here.
        mModel.reqPayPalPaymentResult(token, reqPayInfoBean, language, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object payPalBean) {
                // Null is the only result rejected, with the load_fail toast.
                if (payPalBean == null) {
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                    return;
                }
                mView.getPayPalPaymentResultSuccess(payPalBean);
            }

            @Override
            public void onError(Throwable e) {
                // 401 calls tokenOverdue; 200 and other server codes toast the message.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        UIUtils.showToast(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(exception.getMessage());
                    }
                } else {
                    try {
                        // Error bodies are decoded with a new Gson instance each time into
                        // BaseBean, whose message is toasted; exceptions in this path are printed
                        // and toasted instead.
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String error = responseBody.string();
                            Gson gson = new Gson();
                            BaseBean searchHttpErrorResponse = gson.fromJson(error, BaseBean.class);
                            UIUtils.showToast(searchHttpErrorResponse.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        UIUtils.showToast(e1.getMessage());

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
}
