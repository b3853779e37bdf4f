/*
 * Requests one page of live entries from HomeLiveModel, using the stored user token and device
 * locale, and passes a non-null page to the view's getLiveListSuccess. A failure first reaches the
 * view's requestError, then goes through the same classification as HomeFeaturedPresenter. Here,
 * though, every message is shown as a toast through UIUtils, not by the view. Only the 401 case
 * goes back to the view, as tokenOverdue.
 */
package com.velvivo.dtmednet.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.list.LiveListBean;
import com.velvivo.dtmednet.mvp.contract.HomeLiveContract;
import com.velvivo.dtmednet.mvp.model.HomeLiveModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.UIUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class HomeLivePresenter implements HomeLiveContract.Presenter {

    private HomeLiveContract.View mView;
    /**
     * Used to read the locale on each request and to resolve the load_fail text.
     */
    private Context context;
    private HomeLiveModel mModel;

    public HomeLivePresenter(Context context, HomeLiveContract.View view) {
        this.mView=view;
        this.context=context;
        mModel= new HomeLiveModel();
    }

    /**
     * Left empty. Failures are reported from the Observer's onError instead.
     */
    @Override
    public void requestError() {

    }

    @Override
    public void reqLiveList(int pageIndex, int pageSize) {
        String userToken = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);

        mModel.reqLiveList(userToken, pageIndex, pageSize, language, new Observer<LiveListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LiveListBean bean) {

                // Unlike HomeFeaturedPresenter's list requests, a null page here shows a load_fail
                // toast, not silence.
                if(bean==null){
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                }else{
                    mView.getLiveListSuccess(bean);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.requestError(e.getMessage());
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;

                    // Only 401 avoids a toast. Code 200 and every other code toast the exception
                    // message.
                    if(Integer.parseInt(exception.getErrCode())==200) {
                        UIUtils.showToast(exception.getMessage());
                    }else if(exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    }else {
                        UIUtils.showToast(exception.getMessage());
                    }
                }else {//错误请求

                    // A failure that is not an HTTP error fails the cast, and its message is
                    // toasted from the catch.
                    try {
                        HttpException httpException = (HttpException) e;
                        ResponseBody body = httpException.response().errorBody();
                        if(null != body){
                            // The body is read once and decoded into BaseBean only for its
                            // message. When there is no body, no toast is shown.
                            String error = body.string();
                            BaseBean detail =new Gson().fromJson(error,BaseBean.class);
                            UIUtils.showToast(detail.getMessage());
                        }


                    } catch (Exception e2) {
                        e2.printStackTrace();
                        UIUtils.showToast(e2.getMessage());
                    }

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
