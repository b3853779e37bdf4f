/*
 * Fetches policy text for the logged-in user through PolicyModel and hands it to the view.
 * reqPolicy sends a bearer authorization string and the device locale. A non-null string goes to
 * getPolicySuccess. A null result or any error is shown as a toast through UIUtils rather than on
 * the view, except for server code 401, which calls tokenOverdue.
 */
package com.velvivo.dtmednet.mvp.presenter.account;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.mvp.contract.account.PolicyContract;
import com.velvivo.dtmednet.mvp.model.account.PolicyModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.UIUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class PolicyPresenter implements PolicyContract.Presenter {
    private PolicyContract.View mView;
    private Context context;
    private PolicyModel mModel;

    public PolicyPresenter(Context context, PolicyContract.View view) {
        mView = view;
        this.context = context;
        mModel = new PolicyModel();
    }

    @Override
    public void reqPolicy() {
        // Built on each call from the token stored at that moment, with "bearer" joined directly
        // in front.
        String authorization = "bearer" + LoginUtil.getUserToken();
        String locale= PhoneStateUtil.getLocaleValue(context);
        mModel.reqPolicy(authorization,locale, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String policy) {
                // A null policy is reported only by toast and never reaches getPolicySuccess.
                if (policy == null) {
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                    return;
                }
                mView.getPolicySuccess(policy);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serverException = (ServerException) e;
                    // Example: code "401" calls tokenOverdue, while "200" or any other code shows
                    // the server message as a toast.
                    int code = Integer.parseInt(serverException.getErrCode());
                    if (code == 200) {
                        UIUtils.showToast(serverException.getMessage());
                    } else if (serverException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(serverException.getMessage());
                    }
                } else {
                    try {
                        // Any throwable that is not an HttpException fails this cast and is caught
                        // below, where its own message is toasted.
                        HttpException exception = (HttpException) e;
                        ResponseBody body = exception.response().errorBody();
                        if (body != null) {
                            // The HTTP error body is parsed as BaseBean JSON for its message; when
                            // there is no body, no toast is shown.
                            String str = body.string();
                            BaseBean baseBean = new Gson().fromJson(str, BaseBean.class);
                            UIUtils.showToast(baseBean.getMessage());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        UIUtils.showToast(exception.getMessage());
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
