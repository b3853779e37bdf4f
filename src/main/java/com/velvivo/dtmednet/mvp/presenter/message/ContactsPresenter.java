/*
 * Loads the contact list and passes it to the view. reqContactsList needs no arguments beyond the
 * bearer token and locale it builds itself. ContactsModel reports through an anonymous Observer,
 * which sends a non-null list to getContactsListSuccess, a server 401 to tokenOverdue, and other
 * failures to showMessage as text.
 */
package com.velvivo.dtmednet.mvp.presenter.message;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.mvp.contract.message.ContactsContract;
import com.velvivo.dtmednet.mvp.model.message.ContactsModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ContactsPresenter implements ContactsContract.Presenter {

    /**
     * Kept for the locale lookup and resource strings.
     */
    private Context context;
    private ContactsContract.View mView;
    private ContactsModel mModel;

    public ContactsPresenter(Context context, ContactsContract.View view) {
        mView = view;
        this.context = context;
        mModel = new ContactsModel();
    }

    @Override
    public void reqContactsList() {
        // The token is read from LoginUtil at call time and prefixed with bearer.
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.reqContactsList(token, locale, new Observer<List<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<UserInfoBean> contactsBeanList) {
                // Null shows load_fail. An empty list is still non-null and is delivered as a
                // success.
                if (contactsBeanList == null) {
                    mView.showMessage(ResUtil.getString(context,R.string.load_fail));
                } else {
                    mView.getContactsListSuccess(contactsBeanList);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException serviceException = (ServerException) e;
                    // Codes other than 401, including 200, show the server's message. Only 401
                    // calls tokenOverdue.
                    if (Integer.parseInt(serviceException.getErrCode()) == 200) {
                        showMessage(serviceException.getMessage());
                    } else if (serviceException.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(serviceException.getMessage());
                    }
                } else {
                    try {
                        // Every non-server error is cast to HttpException. A different type throws
                        // and is handled by the catch, which shows its message.
                        HttpException exception = (HttpException) e;
                        ResponseBody responseBody = exception.response().errorBody();
                        if (responseBody != null) {
                            // The error body is consumed here and parsed as BaseBean. If the body
                            // is absent, nothing is shown.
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

    /**
     * Empty, because failure reporting lives in the observer's onError.
     */
    @Override
    public void requestError() {

    }

    @Override
    public void showMessage(String msg) {
        mView.showMessage(msg);
    }
}
