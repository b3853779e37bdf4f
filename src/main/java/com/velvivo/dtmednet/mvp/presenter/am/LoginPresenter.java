/*
 * Drives the login screen: reqLogin sends the credentials through LoginModel, stores the returned
 * access token as the logged-in state, then chains into reqUserInfo. reqUserInfo builds its header
 * from that stored token, fetches the profile, saves the user id, writes the profile to the
 * greenDAO user table and only then calls loginSuccess on the view. The order matters because
 * reqUserInfo reads the token from LoginUtil rather than taking it as an argument. Login errors
 * are split into e-mail verification (code 5013) and other errors, and reqActivEmail asks the
 * server to send the verification mail.
 */
package com.velvivo.dtmednet.mvp.presenter.am;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.LoginBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqLoginBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.am.LoginContract;
import com.velvivo.dtmednet.mvp.model.am.LoginModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * 登录
 */

public class LoginPresenter implements LoginContract.Presenter {

    /**
     * Receives the messages and outcomes: showMessage, emailNeedVerify, requestError, tokenOverdue
     * and loginSuccess.
     */
    private LoginContract.View mView;
    private LoginModel mModel;
    private Context context;

    public LoginPresenter(Context context,LoginContract.View view) {
        mView = view;
        this.context=context;
        // The model is given this presenter, so it holds a reference back to it.
        mModel = new LoginModel(this);
    }

    @Override
    public void reqLogin(ReqLoginBean bean) {
        String locale= PhoneStateUtil.getLocaleValue(context);
        // Login needs no token; only the credentials bean and locale are sent.
        mModel.onLogin(bean,locale, new Observer<LoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginBean loginBean) {
                if (loginBean == null) {
                    mView.showMessage(ResUtil.getString(context,R.string.load_fail));
                } else {
                    // The token must be saved before reqUserInfo runs, since that call builds its
                    // header from LoginUtil.
                    LoginUtil.saveUserState(true, loginBean.getAccess_token() + "");
                    reqUserInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Server codes are handled like the HTTP branch below: 5013 asks for e-mail
                // verification, and any other code except 401 goes to the view's requestError.
                if (e instanceof ServerException) {
                    ServerException bean = ((ServerException) e);
                    // On login a 401 is shown as a plain message; in reqUserInfo a 401 instead
                    // calls tokenOverdue.
                    if (Integer.parseInt(bean.getErrCode()) == 401) {
                        showMessage(bean.getMessage());
                    } else if (bean.getErrCode().equals("5013")) {
                        mView.emailNeedVerify(bean.getMessage());
                    } else {
                        mView.requestError(bean.getMessage());
                    }
                } else {
                    try {
                        okhttp3.ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String error = responseBody.string();
                            BaseBean bean = new Gson().fromJson(error, BaseBean.class);
                            // The body's code is compared as text, matching the "5013" check in
                            // the ServerException branch above.
                            if(bean.getCode().equals("5013")){
                               //邮箱未验证
                                mView.emailNeedVerify(bean.getMessage());
                            }else {
                                mView.requestError(bean.getMessage());
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();

                        // A failed cast, read or parse of the error body shows that exception's
                        // message through showMessage.
                        showMessage( e1.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqActivEmail(String email) {
        String locale= PhoneStateUtil.getLocaleValue(context);
        // Asks the server to send the verification mail to the given address.
        mModel.reqActivEmail(email,locale, new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Any non-null reply counts as sent, and the email_sended text is shown.
                if (o==null){
                    mView.showMessage(ResUtil.getString(context,R.string.load_fail));
                }else {
                    showMessage(ResUtil.getString(context,R.string.email_sended));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both branches show the server's message, so every server code gives the same
                // result.
                if (e instanceof ServerException) {
                    ServerException bean = ((ServerException) e);
                    if (Integer.parseInt(bean.getErrCode()) == 200) {
                        showMessage(bean.getMessage());
                    } else {
                        showMessage(bean.getMessage());
                    }
                } else {
                    try {
                        okhttp3.ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String error = responseBody.string();
                            BaseBean bean = new Gson().fromJson(error, BaseBean.class);
                            showMessage(bean.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();

                        showMessage( e1.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqUserInfo() {
        // Reads the token that reqLogin's onNext has just saved.
        String token = "bearer" + LoginUtil.getUserToken();
        String locale= PhoneStateUtil.getLocaleValue(context);
        mModel.reqUserInfo(token,locale, new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                if (userInfoBean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // Stores the profile's id as text in LoginUtil before the database write
                    // below.
                    LoginUtil.saveUserInfo(userInfoBean.getId()+"");
                    UserInfoBean user = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                    // insertOrReplaceInTx replaces a stored row with the same primary key, so
                    // logging in again as the same user overwrites that profile rather than adding
                    // a second row.
                    DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().insertOrReplaceInTx(userInfoBean);
                    // Success is reported only after the profile is stored, not as soon as the
                    // token arrives.
                    mView.loginSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException bean = ((ServerException) e);
                    // Any server code other than 401, including 200, is shown as a message.
                    if (Integer.parseInt(bean.getErrCode()) == 200) {
                        showMessage(bean.getMessage());
                    }else if (bean.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(bean.getMessage());
                    }
                } else {
                    try {
                        okhttp3.ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String error = responseBody.string();
                            BaseBean bean = new Gson().fromJson(error, BaseBean.class);
                            // Shows the message parsed from the HTTP error body.
                            showMessage(bean.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();

                        showMessage( e1.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void showMessage(String msg) {
        mView.showMessage(msg);
    }

    @Override
    public void requestError() {

    }
}
