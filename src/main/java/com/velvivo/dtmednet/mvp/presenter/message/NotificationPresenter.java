/*
 * Fetches one page of notifications through the model and routes the outcome to the view. A
 * non-null result goes to getNotificationListSuccess, and a null result shows the load-failure
 * string. Errors are sorted into shown messages or a token-expiry signal. The auth header and
 * locale are rebuilt on each request from the login store and the device. onSubscribe and
 * onComplete do nothing, so no Disposable is kept and the request cannot be cancelled from here.
 */
package com.velvivo.dtmednet.mvp.presenter.message;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.list.NotificationListBean;
import com.velvivo.dtmednet.mvp.contract.message.NotificationContract;
import com.velvivo.dtmednet.mvp.model.message.NotificationModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class NotificationPresenter implements NotificationContract.Presenter {

    private NotificationContract.View mView;

    private NotificationModel mModel;

    private Context context;

    public NotificationPresenter(Context context, NotificationContract.View view) {
        mView = view;
        this.context = context;
        mModel = new NotificationModel();
    }


    @Override
    public void reqNotificationList(int startPage, int pageSize, String userId, String orgId) {
        // The auth value is "bearer" joined directly to the stored token, with no separator added
        // here.
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);

        mModel.reqNotificationList(token, startPage, pageSize, userId, orgId, locale, new Observer<NotificationListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NotificationListBean baseBean) {
                if (baseBean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getNotificationListSuccess(baseBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The view's requestError receives the raw message first, so every error reaches
                // it even when a user-facing message or tokenOverdue follows.
                mView.requestError(e.getMessage());
                if (e instanceof ServerException) {
                    ServerException ex = (ServerException) e;
                    // Only an error code of "401" triggers tokenOverdue; code 200 and every other
                    // code show the server's message the same way.
                    if (Integer.parseInt(ex.getErrCode()) == 200) {
                        showMessage(ex.getMessage());
                    } else if (ex.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(ex.getMessage());
                    }
                } else {
                    // Read the message from the HTTP error body
                    try {
                        // Any error that is neither a ServerException nor an HttpException fails
                        // this cast. The catch below then shows that exception's message instead.
                        HttpException httpException = (HttpException) e;
                        ResponseBody responseBody = httpException.response().errorBody();
                        if (responseBody != null) {
                            // The error body is read as a string and parsed into a BaseBean so
                            // that its message field can be shown. When there is no error body,
                            // nothing beyond the earlier requestError call reaches the view.
                            String errorBody = responseBody.string();
                            Gson gson = new Gson();
                            BaseBean mHttpResponse = gson.fromJson(errorBody, BaseBean.class);
                            showMessage(mHttpResponse.getMessage());
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        showMessage(ex.getMessage());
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

    /**
     * Shown messages all pass to the view unchanged, including null messages from exceptions.
     */
    @Override
    public void showMessage(String message) {
        mView.showMessage(message);
    }

}
