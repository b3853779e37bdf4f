/*
 * Fetches the follow and fan list for the signed-in user and passes the result to a view. Each
 * request builds a bearer token and the device locale and hands them to the presenter's own model
 * along with an inline RxJava observer. That observer either gives the bean to the view or turns a
 * failure into a view error callback, followed by a toast or a tokenOverdue call.
 */
package com.velvivo.dtmednet.mvp.presenter.subscribe;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.AttenOrFanBean;
import com.velvivo.dtmednet.mvp.contract.subscribe.AttenTionContract;
import com.velvivo.dtmednet.mvp.model.subscribe.AttenTionModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.UIUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * @desc : 关注 粉丝 presenter
 */

public class AttenTionPresenter implements AttenTionContract.Presenter {

    private AttenTionContract.View mView;
    private AttenTionModel mModel;
    private Context context;

    public AttenTionPresenter(Context context, AttenTionContract.View view) {
        this.mView = view;
        this.context = context;
        mModel = new AttenTionModel();
    }

    @Override
    public void requestError() {

    }


    @Override
    public void reqAttenTionAll(String status, String unused) {
        String token = "bearer" + LoginUtil.getUserToken();
        LoginUtil.getUserId();
        String lan = PhoneStateUtil.getLocaleValue(context);
        mModel.reqAttenTionAll(token, status, "", lan,new Observer<AttenOrFanBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AttenOrFanBean attentionAllBean) {

                // A null bean counts as a failed load: the user sees the load_fail string and the
                // view's success callback is not called.
                if (attentionAllBean == null) {
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getAttenTionAllSuccess(attentionAllBean);
                }

            }

            @Override
            public void onError(Throwable e) {
                // The view gets every error first, with the raw message, before the toast or
                // logout choice below.
                mView.requestError(e.getMessage());


                if (e instanceof ServerException) {


                    ServerException serverException = (ServerException) e;
                    // The code is parsed as a number for this test and compared as text for the
                    // next. For "401", parseInt gives 401, which is not 200, so the equals check
                    // sends it to tokenOverdue. "200" and "500" both end in a toast of the server
                    // message.
                    if (Integer.parseInt(serverException.getErrCode()) == 200) {

                        UIUtils.showToast(serverException.getMessage());
                    } else if (serverException.getErrCode().equals("401")) {

                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(serverException.getMessage());
                    }
                } else {
                    try {
                        // Any error that is not a ServerException is cast here. If it is not an
                        // HttpException either, the cast throws and the catch below shows that
                        // exception's message.
                        HttpException httpException = (HttpException) e;
                        ResponseBody errorBody = httpException.response().errorBody();
                        if (null != errorBody) {
                            String json = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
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

}
