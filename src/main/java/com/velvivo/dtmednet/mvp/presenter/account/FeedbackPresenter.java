/*
 * Submits user feedback through FeedbackModel and reports a Boolean result to the view passed at
 * construction. The request is built with a bearer token and locale value read per call. A
 * non-null Boolean, true or false, goes straight to getFeedbackSuccess, so the view decides what
 * false means. Errors become messages through showMessage, apart from an exact 401 code, which
 * calls tokenOverdue.
 */
package com.velvivo.dtmednet.mvp.presenter.account;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.request.ReqFeedbackBean;
import com.velvivo.dtmednet.mvp.contract.account.FeedbackContract;
import com.velvivo.dtmednet.mvp.model.account.FeedbackModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class FeedbackPresenter implements FeedbackContract.Presenter {

    private FeedbackModel mModel;
    private FeedbackContract.View mView;
    private Context context;


    public FeedbackPresenter(Context context, FeedbackContract.View mView) {
        this.mView = mView;
        this.context = context;
        mModel = new FeedbackModel();
    }


    @Override
    public void reqFeedback(ReqFeedbackBean reqFeedbackBean) {
        String token = "bearer"+LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        mModel.reqFeedback(token, reqFeedbackBean, language, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean responBody) {
                // Only a null Boolean is treated as a load failure; false is not.
                if (responBody == null) {
                    mView.showMessage(ResUtil.getString(context,R.string.load_fail));
                    return;
                }
                mView.getFeedbackSuccess(responBody);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    // The code is compared numerically for 200 but as a string for 401; both 200
                    // and unmatched codes show the server message.
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        // Any other throwable is cast to HttpException inside the try, so a
                        // non-HTTP error ends in the catch, which shows the resulting exception's
                        // message.
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String error = responseBody.string();
                            Gson gson = new Gson();
                            BaseBean searchHttpErrorResponse = gson.fromJson(error, BaseBean.class);
                            showMessage(searchHttpErrorResponse.getMessage());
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
    public void showMessage(String message) {
        mView.showMessage(message);
    }

    @Override
    public void requestError() {

    }
}
