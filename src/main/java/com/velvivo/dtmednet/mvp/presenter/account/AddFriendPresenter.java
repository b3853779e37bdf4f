/*
 * Sends an add-friend request through AddFriendModel and reports the outcome to the view passed in
 * at construction. Each call reads a bearer token and a locale value fresh, then gives the model
 * an RxJava Observer. A non-null result goes to getSendAddFriendSuccess, while errors become
 * messages or a token-expiry call. Messages route through showMessage, which only delegates to the
 * view.
 */
package com.velvivo.dtmednet.mvp.presenter.account;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.request.ReqAddFriendBean;
import com.velvivo.dtmednet.mvp.contract.account.AddFriendContract;
import com.velvivo.dtmednet.mvp.model.account.AddFriendModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class AddFriendPresenter implements AddFriendContract.Presenter {

    private AddFriendModel mModel;
    private AddFriendContract.View mView;
    /**
     * Used to read the locale value sent with each request and to resolve the load_fail string.
     */
    private Context context;


    public AddFriendPresenter(Context context,AddFriendContract.View mView) {
        this.mView = mView;
        this.context = context;
        mModel = new AddFriendModel();
    }


    @Override
    public void reqSendAddFriend(ReqAddFriendBean reqAddFriendBean) {
        String token = "bearer"+ LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        mModel.reqSendAddFriend(token, reqAddFriendBean, language, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // A null result counts as a load failure and never reaches the success callback.
                if (o == null) {
                    mView.showMessage(ResUtil.getString(context,R.string.load_fail));
                    return;
                }
                mView.getSendAddFriendSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                // Only the exact string code 401 triggers tokenOverdue; code 200 and every other
                // code show the exception message alike.
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    // Non-server errors are cast to HttpException, and their error body is parsed
                    // as BaseBean JSON for its message. If the cast, read or parse throws, that
                    // exception's message is shown instead, and a null error body shows nothing.
                    try {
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
