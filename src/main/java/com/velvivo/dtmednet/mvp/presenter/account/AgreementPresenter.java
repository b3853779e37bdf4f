/*
 * Fetches agreement content through AgreementModel and hands it to the view supplied at
 * construction. The request carries a bearer token and locale value read at call time. The
 * Observer passes a non-null result to getAgreementSuccess and tells the view about an expired
 * token. Every other failure surfaces as a toast from UIUtils rather than through the view, so the
 * view sees nothing in those cases.
 */
package com.velvivo.dtmednet.mvp.presenter.account;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.mvp.contract.account.AgreementContract;
import com.velvivo.dtmednet.mvp.model.account.AgreementModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.UIUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class AgreementPresenter implements AgreementContract.Presenter {

    private AgreementModel mModel;
    private AgreementContract.View mView;
    /**
     * Supplies the locale for the request and resolves the load_fail text.
     */
    private Context context;


    public AgreementPresenter(Context context,AgreementContract.View mView) {
        this.mView = mView;
        this.context = context;
        mModel = new AgreementModel();
    }


    @Override
    public void reqAgreement() {
        String token = "bearer"+LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        mModel.reqAgreement(token, language, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // A null payload is shown as a load_fail toast and the view is not called.
                if (o == null) {
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                    return;
                }
                mView.getAgreementSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    // Code 200 and any code other than the exact string 401 both end in a toast of
                    // the server message.
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        UIUtils.showToast(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(exception.getMessage());
                    }
                } else {
                    try {
                        // The cast, the error-body read and the Gson parse all sit in one try, so
                        // any of them failing falls through to a toast of that exception's
                        // message. With a null error body no toast appears.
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
