/*
 * Loads one page of a blacklist for a given user through BalkAddUpdaeModel and passes it to the
 * view set at construction. Each request attaches a bearer token and a locale value taken at call
 * time. The Observer sends a non-null BalckListBean to getBlackListSuccess. Failures reach the
 * view through showMessage, except an exact 401 code, which calls tokenOverdue instead.
 */
package com.velvivo.dtmednet.mvp.presenter.account;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.list.BalckListBean;
import com.velvivo.dtmednet.mvp.contract.account.balckAddUpdateContract;
import com.velvivo.dtmednet.mvp.model.account.BalkAddUpdaeModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class BalkAddUpdatePresenter implements balckAddUpdateContract.Presenter {

    private BalkAddUpdaeModel mModel;
    private balckAddUpdateContract.View mView;
    private Context context;


    public BalkAddUpdatePresenter(Context context, balckAddUpdateContract.View mView) {
        this.mView = mView;
        this.context = context;
        mModel = new BalkAddUpdaeModel();
    }

    @Override
    public void reqBlackListRespose(int page, int limit, String fromUserId) {
        // Both values are fetched per request, so no token or locale is held in the presenter
        // between calls.
        String token = "bearer"+LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        // page, limit and fromUserId are passed to the model unchanged. No range or empty check
        // happens here.
        mModel.reqBlackListRespose(token, page, limit, fromUserId, language, new Observer<BalckListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BalckListBean balckListBean) {
                // An absent list is reported with the load_fail message rather than passed on as
                // empty.
                if (balckListBean == null) {
                    mView.showMessage(ResUtil.getString(context,R.string.load_fail));
                    return;
                }
                mView.getBlackListSuccess(balckListBean);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    // Both a code of 200 and any unmatched code show the server's message; only
                    // the exact string 401 calls tokenOverdue.
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        // Anything else is read as an HTTP error body and parsed into BaseBean. A
                        // failure at any step in this try, including the cast, shows that
                        // exception's message instead.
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
