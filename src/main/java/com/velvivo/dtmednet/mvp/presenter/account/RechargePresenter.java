/*
 * Connects the recharge screen to RechargeModel: each of the five request methods that reach the
 * model reads the saved login token and the device locale, passes them with its own argument to
 * the model, and gets the result back through an RxJava Observer. A non-null result goes to the
 * matching success callback on the view, and a null result shows the generic load-failure toast
 * instead. All five share one error path: a server error with code 401 calls the view's
 * tokenOverdue, other server codes toast their message, and an HTTP error has its JSON error body
 * parsed into a BaseBean whose message is toasted. The presenter keeps no per-request state of its
 * own, so its requests can be issued in any order.
 */
package com.velvivo.dtmednet.mvp.presenter.account;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.AccountBean;
import com.velvivo.dtmednet.bean.OrderBean;
import com.velvivo.dtmednet.bean.request.ReqCourseBuyBean;
import com.velvivo.dtmednet.bean.request.ReqPayInfoBean;
import com.velvivo.dtmednet.mvp.contract.account.RechargeContract;
import com.velvivo.dtmednet.mvp.model.account.RechargeModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.UIUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * 充值
 */

public class RechargePresenter implements RechargeContract.Presenter {

    /**
     * Receives every success callback and tokenOverdue; set once in the constructor.
     */
    private RechargeContract.View mView;
    /**
     * Performs the network calls; built per presenter, so two presenters never share one model.
     */
    private RechargeModel mModel;
    /**
     * Used only to read the device locale and to resolve string resources for toasts.
     */
    private Context context;

    public RechargePresenter(Context context, RechargeContract.View view) {
        mView = view;
        this.context = context;
        mModel = new RechargeModel();
    }

    @Override
    public void reqRechargeAmountList() {

    }

    @Override
    public void reqDTCoinBalance(String type) {
        // The header value is rebuilt on each call from what LoginUtil holds now, so a token saved
        // after this presenter was created is still picked up.
        String token = "bearer" + LoginUtil.getUserToken();
        // The locale is sent with every request and is read from the device settings through the
        // stored context.
        String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.reqDTCoinBalance(token, type, locale, new Observer<AccountBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AccountBean accountBean) {
                // A null balance gives the view nothing to show, so the generic load_fail text is
                // toasted and the view's callback is skipped.
                if (accountBean == null) {
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getDTCoinBalanceSuccess(accountBean);
                }

            }

            @Override
            public void onError(Throwable e) {
                // A ServerException carries the server's result code as a string, which the
                // branches below test.
                if (e instanceof ServerException) {
                    ServerException bean = ((ServerException) e);
                    // The code is parsed as an int for the 200 test but compared as text for 401,
                    // e.g. "200" toasts the message, "401" calls tokenOverdue on the view, and
                    // "500" toasts the message.
                    if (Integer.parseInt(bean.getErrCode()) == 200) {
                        UIUtils.showToast(bean.getMessage());
                    } else if (bean.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(bean.getMessage());
                    }
                } else {
                    // Every other throwable is cast to Retrofit's HttpException; one that is not
                    // an HttpException makes the cast throw, which lands in the catch below.
                    try {
                        okhttp3.ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        // With no error body there is nothing to parse, and no toast is shown.
                        if (responseBody != null) {
                            String error = responseBody.string();
                            // The error body is expected to be JSON in the BaseBean shape; a body
                            // that Gson cannot parse throws and is handled by the catch.
                            BaseBean bean = new Gson().fromJson(error, BaseBean.class);
                            UIUtils.showToast(bean.getMessage());
                        }
                    } catch (Exception e1) {
                        // Catches a failed cast, a failed read of the body or a failed parse, and
                        // toasts that exception's own message.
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
    public void reqRecharge(ReqCourseBuyBean bean) {
        // Same token and locale steps as reqDTCoinBalance; the token is read fresh here too.
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // Sends the purchase request and expects an OrderBean describing the created order.
        mModel.reqRecharge(token, bean, locale, new Observer<OrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderBean orderBean) {
                // Only a null order counts as failure here; the order's fields are not checked
                // before being passed on.
                if (orderBean == null) {
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getRechargeSuccess(orderBean);
                }

            }

            @Override
            public void onError(Throwable e) {
                // The same split as the balance request: 401 calls tokenOverdue, every other
                // server code toasts its message.
                if (e instanceof ServerException) {
                    ServerException bean = ((ServerException) e);
                    if (Integer.parseInt(bean.getErrCode()) == 200) {
                        UIUtils.showToast(bean.getMessage());
                    } else if (bean.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(bean.getMessage());
                    }
                } else {
                    try {
                        // Reads the HTTP error body into BaseBean so the server's own message text
                        // reaches the toast.
                        okhttp3.ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String error = responseBody.string();
                            BaseBean bean = new Gson().fromJson(error, BaseBean.class);
                            UIUtils.showToast(bean.getMessage());
                        }
                    } catch (Exception e1) {
                        // Any failure while decoding the error body ends here, with its message
                        // toasted.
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
    public void reqAliPaySignInfo(ReqPayInfoBean bean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // The sign info arrives as a plain String and is forwarded to the view unchanged.
        mModel.reqAliPaySignInfo(token, bean, locale, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String str) {
                // A null string shows load_fail; any non-null string, even an empty one, goes to
                // getAliPaySignInfoSuccess.
                if (str == null) {
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getAliPaySignInfoSuccess(str);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Error handling matches the other requests, so a 401 here also leads to
                // tokenOverdue on the view.
                if (e instanceof ServerException) {
                    ServerException bean = ((ServerException) e);
                    if (Integer.parseInt(bean.getErrCode()) == 200) {
                        UIUtils.showToast(bean.getMessage());
                    } else if (bean.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(bean.getMessage());
                    }
                } else {
                    try {
                        // A throwable that is not an HttpException makes this cast throw and falls
                        // into the catch.
                        okhttp3.ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String error = responseBody.string();
                            BaseBean bean = new Gson().fromJson(error, BaseBean.class);
                            UIUtils.showToast(bean.getMessage());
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
    public void reqRate(String type) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // The type argument is passed to the model as given, and the rate comes back as a String.
        mModel.reqRate(token, type, locale, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String str) {
                if (str == null) {
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The rate string is handed to the view without parsing here.
                    mView.getRateSuccess(str);
                }
            }

            @Override
            public void onError(Throwable e) {
                // 401 leads to tokenOverdue; all other server codes are toasted.
                if (e instanceof ServerException) {
                    ServerException bean = ((ServerException) e);
                    if (Integer.parseInt(bean.getErrCode()) == 200) {
                        UIUtils.showToast(bean.getMessage());
                    } else if (bean.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(bean.getMessage());
                    }
                } else {
                    try {
                        okhttp3.ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String error = responseBody.string();
                            // The toast shows whatever message the parsed error body holds.
                            BaseBean bean = new Gson().fromJson(error, BaseBean.class);
                            UIUtils.showToast(bean.getMessage());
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
    public void reqPayPalPaymentResult(ReqPayInfoBean bean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // The result is typed as Object, so this presenter does not inspect what the server
        // returns.
        mModel.reqPayPalPaymentResult(token, bean, locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object obj) {
                // Any non-null value counts as success and is passed to
                // getPayPalPaymentResultSuccess as is.
                if (obj == null) {
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getPayPalPaymentResultSuccess(obj);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same split as the other requests: 401 calls tokenOverdue, every other server
                // code is toasted.
                if (e instanceof ServerException) {
                    ServerException bean = ((ServerException) e);
                    if (Integer.parseInt(bean.getErrCode()) == 200) {
                        UIUtils.showToast(bean.getMessage());
                    } else if (bean.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(bean.getMessage());
                    }
                } else {
                    try {
                        okhttp3.ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String error = responseBody.string();
                            BaseBean bean = new Gson().fromJson(error, BaseBean.class);
                            UIUtils.showToast(bean.getMessage());
                        }
                    } catch (Exception e1) {
                        // Decoding failures for this request also surface only as a toast of the
                        // exception's message.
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
