/*
 * Searches contacts by keyword and passes the matching users to the view. reqContactSearch
 * attaches the bearer token and locale, forwards the keyword to ContactSearchModel and handles the
 * reply in an anonymous Observer. A non-null list goes to getContactSearchSuccess, a server 401
 * goes to tokenOverdue, and other errors become messages through showMessage.
 */
package com.velvivo.dtmednet.mvp.presenter.message;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.mvp.contract.message.ContactSearchContract;
import com.velvivo.dtmednet.mvp.model.message.ContactSearchModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ContactSearchPresenter implements ContactSearchContract.Presenter {

    /**
     * Used for the locale and the load_fail resource string.
     */
    private Context context;
    private ContactSearchContract.View mView;
    private ContactSearchModel mModel;

    public ContactSearchPresenter(Context context, ContactSearchContract.View view) {
        mView = view;
        this.context = context;
        mModel = new ContactSearchModel();
    }

    @Override
    public void reqContactSearch(String keyword) {
        String token = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        mModel.reqContactSearch(token, keyword, language, new Observer<List<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<UserInfoBean> userInfoBeans) {

                // Only a null list is a failure. An empty list is still non-null and reaches
                // getContactSearchSuccess.
                if (userInfoBeans == null) {
                    mView.showMessage(ResUtil.getString(context,R.string.load_fail));
                } else {
                    mView.getContactSearchSuccess(userInfoBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    // 401 hands off to tokenOverdue, while 200 and all other codes display the
                    // server's message.
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        // The cast succeeds only for Retrofit HTTP errors. Any other failure type
                        // throws here, and the catch shows that cast error's message.
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            // string() consumes the error body. The JSON is mapped onto BaseBean
                            // and its message is shown, while a missing body shows nothing.
                            String result =  responseBody.string();
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                            showMessage(baseBean.getMessage());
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
    public void requestError() {

    }

    @Override
    public void showMessage(String msg) {
        mView.showMessage(msg);
    }
}
