/*
 * Loads the user's full subscription list and reports it to a view. A single request call builds
 * the bearer token and locale and starts the model request. The anonymous observer then either
 * delivers the bean or handles the failure with a view error callback, followed by a toast or a
 * tokenOverdue call.
 */
package com.velvivo.dtmednet.mvp.presenter.subscribe;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.list.SubscribeListBean;
import com.velvivo.dtmednet.mvp.contract.subscribe.SubscribeContract;
import com.velvivo.dtmednet.mvp.model.subscribe.SubscribeModel;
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
 * @desc : 订阅  presenter
 */

public class SubscribePresenter implements SubscribeContract.Presenter {

    private SubscribeContract.View mView;
    private SubscribeModel mModel;
    private Context context;

    public SubscribePresenter(Context context, SubscribeContract.View view) {
        this.mView = view;
        this.context = context;
        mModel = new SubscribeModel();
    }

    @Override
    public void requestError() {

    }


    @Override
    public void reqSubscribeAll() {
        String token = "bearer" + LoginUtil.getUserToken();
        String lan = PhoneStateUtil.getLocaleValue(context);
        mModel.reqSubscribeAll(token,lan,new Observer<SubscribeListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SubscribeListBean subscribeAllBean) {

                // A null list bean gives a load_fail toast instead of a success call.
                if (subscribeAllBean == null) {
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                } else {
                    mView.getSubscribeAllSuccess(subscribeAllBean);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Runs for every failure, whichever branch follows.
                mView.requestError(e.getMessage());


                if (e instanceof ServerException) {
                    ServerException serverException = (ServerException) e;
                    // Only the text "401" reaches tokenOverdue. A code of 200 and any other
                    // numeric code both toast the server message; for example, "404" parses to 404
                    // and falls to the final else.
                    if (Integer.parseInt(serverException.getErrCode()) == 200) {

                        UIUtils.showToast(serverException.getMessage());
                    } else if (serverException.getErrCode().equals("401")) {

                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(serverException.getMessage());
                    }
                } else {
                    try {
                        // Errors that are not ServerExceptions are read as HTTP failures. A
                        // ClassCastException from this cast, a failed body read or a JSON parse
                        // error all land in the catch and are shown as a toast.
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
