/*
 * Loads a page of friend applications and answers one application, reporting both results to a
 * single view. Each request method prefixes the LoginUtil token with bearer, adds the device
 * locale and calls the matching ApplicationModel method. It passes an anonymous Observer that
 * forwards a non-null result to a view success callback. Failures follow one pattern: server code
 * 401 triggers tokenOverdue, while other server codes and parsed HTTP error bodies go through
 * showMessage, which forwards to the view. Only the list request also calls the view's
 * requestError before that handling.
 */
package com.velvivo.dtmednet.mvp.presenter.message;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.FriendApplicationBean;
import com.velvivo.dtmednet.bean.FriendDataListBean;
import com.velvivo.dtmednet.mvp.contract.message.ApplicationContract;
import com.velvivo.dtmednet.mvp.model.message.ApplicationModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ApplicationPresenter implements ApplicationContract.Presenter {

    /**
     * Needed for the locale value and for resolving the load_fail string resource.
     */
    private Context context;
    private ApplicationContract.View mView;
    private ApplicationModel mModel;

    public ApplicationPresenter(Context context, ApplicationContract.View view) {
        mView = view;
        this.context = context;
        mModel = new ApplicationModel();
    }

    @Override
    public void reqApplicationList(int perpageNumber, int perpageSize) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);

        mModel.reqApplicationList(token, perpageNumber, perpageSize, locale, new Observer<FriendDataListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FriendDataListBean applicationBeanList) {
                // A null page is reported as load_fail through the view instead of reaching the
                // success callback.
                if (applicationBeanList == null) {
                    mView.showMessage(ResUtil.getString(context,R.string.load_fail));
                } else {
                    mView.getApplicationListSuccess(applicationBeanList);
                }
            }

            @Override
            public void onError(Throwable e) {
                // This runs for every failure before the type checks, using the raw message, which
                // can be null. Every branch below except 401 and an absent error body then shows a
                // second message, so the view can hear about one failure twice.
                mView.requestError(e.getMessage());
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    // The code is parsed as an int for the 200 check and compared as text for 401.
                    // Code 200 and all codes other than 401 show the server's message.
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        // Non-server errors are cast to Retrofit's HttpException. Any other type
                        // throws here, and the catch shows that exception's message.
                        retrofit2.HttpException exception = (retrofit2.HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            // Reading the error body consumes it. Gson maps the JSON onto
                            // BaseBean, and only its message is shown.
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
    public void reqAnswerApplication(FriendApplicationBean friendApplicationBean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);

        mModel.reqAnswerApplication(token, friendApplicationBean, locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object result) {
                // Any non-null reply counts as success, whatever its shape. Only null is treated
                // as a load failure.
                if (result == null) {
                    mView.showMessage(ResUtil.getString(context,R.string.load_fail));
                } else {
                    mView.getAnswerApplicationSuccess(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the list request, this handler never calls the view's requestError. It
                // only signals tokenOverdue or shows a message.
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
                        retrofit2.HttpException exception = (retrofit2.HttpException) e;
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
     * Left empty. Failures reach the view through each Observer's onError instead.
     */
    @Override
    public void requestError() {

    }

    @Override
    public void showMessage(String msg) {
        mView.showMessage(msg);
    }
}
