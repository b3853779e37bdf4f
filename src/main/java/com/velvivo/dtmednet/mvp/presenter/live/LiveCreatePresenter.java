/*
 * Sends a create-live request and routes its outcome either to the view or to toast messages. The
 * constructor stores the Context and view and builds its own LiveCreateModel. reqCreateLive adds
 * the bearer token and device locale, then gives the model an anonymous Observer that handles the
 * reply. A non-null LiveBean reaches the view, a server 401 becomes tokenOverdue, and other
 * failures are shown as toasts.
 */
package com.velvivo.dtmednet.mvp.presenter.live;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.LiveBean;
import com.velvivo.dtmednet.bean.request.ReqLiveCreateBean;
import com.velvivo.dtmednet.mvp.contract.live.LiveCreateContract;
import com.velvivo.dtmednet.mvp.model.live.LiveCreateModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.UIUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class LiveCreatePresenter implements LiveCreateContract.Presenter {

    /**
     * Used for the locale lookup and to resolve the load_fail string.
     */
    private Context context;
    private LiveCreateContract.View mView;
    private LiveCreateModel mModel;

    public LiveCreatePresenter(Context context, LiveCreateContract.View view) {
        mView = view;
        this.context = context;
        mModel = new LiveCreateModel();
    }

    @Override
    public void reqCreateLive(ReqLiveCreateBean reqLiveCreateBean) {
        // The bearer prefix is joined directly onto the token from LoginUtil, which is read on
        // each call rather than kept in a field.
        String token = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        mModel.reqCreateLive(token, reqLiveCreateBean, language, new Observer<LiveBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LiveBean liveBean) {
                // A null body counts as a load failure, so getCreateLiveSuccess only receives a
                // non-null LiveBean.
                if (liveBean == null) {
                    UIUtils.showToast(ResUtil.getString(context,R.string.load_fail));
                } else {
                    mView.getCreateLiveSuccess(liveBean);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    // The error code is a string. 401 goes to tokenOverdue, while 200 and every
                    // other code show the server's message as a toast.
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        UIUtils.showToast(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(serviceException.getMessage());
                    }
                } else {
                    try {
                        // A Throwable that is not an HttpException fails this cast and lands in
                        // the catch, which toasts the cast error's message.
                        retrofit2.HttpException exception = (retrofit2.HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            // string() consumes the error body, and Gson maps it onto BaseBean so
                            // only its message is shown. An absent body shows nothing.
                            String result =  responseBody.string();
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            UIUtils.showToast(baseBean.getMessage());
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
