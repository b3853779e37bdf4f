/*
 * Runs the login screen's network flow. reqLogin checks connectivity, shows a progress dialog and
 * asks LoginModelNew to log in with the device locale. A non-null result stores the access token
 * through LoginUtil and chains straight into reqUserInfo. reqUserInfo sends that stored token,
 * saves the returned user's id, writes the user into the local database and only then calls the
 * view's loginSuccess. reqActivEmail asks the model to send an activation email. Each request's
 * Observer turns server error codes and HTTP error bodies into view messages, and none keeps the
 * Disposable it is handed.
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
import com.velvivo.dtmednet.mvp.contract.am.LoginNewContract;
import com.velvivo.dtmednet.mvp.model.am.LoginModelNew;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class LoginPresenterNew implements LoginNewContract.Presenter {
    /**
     * The view, context and model are fixed at construction and shared by all three request
     * methods and their callbacks.
     */
    private LoginNewContract.View mView;
    private LoginModelNew mModel;
    private Context context;

    public LoginPresenterNew(Context context, LoginNewContract.View view) {
        mView = view;
        this.context = context;
        mModel = new LoginModelNew(this);
    }

    @Override
    public void reqLogin(ReqLoginBean body) {
        // When offline, the method shows the no-network message and returns before the progress
        // dialog appears, so there is nothing to dismiss.
        if (!PhoneStateUtil.isNetworkAvailable(context)) {
            showMessage(ResUtil.getString(context, R.string.no_network_tips));
            return;
        }
        mView.showProgressDialog();
        // The locale is read again on every call rather than cached, so a locale change between
        // requests is picked up.
        String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.onLogin(body, locale, new Observer<LoginBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginBean bean) {
                // The dialog is dismissed before the null check, so it closes on both the
                // empty-result and the success path; onError dismisses it as well.
                mView.dismissProgressDialog();
                if (bean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The logged-in flag and token must be saved before reqUserInfo runs, because
                    // reqUserInfo reads the token back through LoginUtil.getUserToken rather than
                    // receiving it as an argument.
                    LoginUtil.saveUserState(true, bean.getAccess_token() + "");
                    reqUserInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissProgressDialog();
                if (e instanceof ServerException) {
                    ServerException s = (ServerException) e;
                    // Codes are compared as strings. Four codes map to fixed texts through
                    // requestError, and "5013" passes the server message to emailNeedVerify. "401"
                    // goes to showMessage instead of requestError, and any other code shows the
                    // server's own message through requestError.
                    switch (s.getErrCode()) {
                        case "5011":
                            mView.requestError("账号不存在");
                            break;
                        case "5013":
                            mView.emailNeedVerify(s.getMessage());
                            break;
                        case "5004":
                            mView.requestError("手机号未注册");
                            break;
                        case "5024":
                            mView.requestError("密码被锁");
                            break;
                        case "5012":
                            mView.requestError("账号和密码不匹配");
                            break;
                        case "401":
                            showMessage(s.getMessage());
                            break;
                        default:
                            mView.requestError(s.getMessage());
                    }
                } else {
                    // Any other error is read as an HTTP error whose body is parsed as BaseBean
                    // JSON; a missing body shows nothing. Any exception inside this block,
                    // including an error that is not an HttpException, lands in the catch, and its
                    // own message is shown instead.
                    try {
                        HttpException httpEx = (HttpException) e;
                        ResponseBody errorBody = httpEx.response().errorBody();
                        if (errorBody != null) {
                            String value = errorBody.string();
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(value, BaseBean.class);
                            // Gson returns null for an empty body, so this check keeps an empty
                            // error body from reaching getMessage.
                            if (baseBean != null) {
                                showMessage(baseBean.getMessage());
                            }
                        }
                    } catch (Exception x) {
                        x.printStackTrace();
                        showMessage(x.getMessage());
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
        // Unlike reqLogin, this request shows no progress dialog, so none of its callbacks dismiss
        // one.
        if (!PhoneStateUtil.isNetworkAvailable(context)) {
            showMessage(ResUtil.getString(context, R.string.no_network_tips));
            return;
        }
        String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.reqActivEmail(email, locale, new Observer<Object>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object response) {
                if (response == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // Any non-null response counts as success; its content is not inspected, and
                    // the user only sees the email-sent string.
                    showMessage(ResUtil.getString(context, R.string.email_sended));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException s = (ServerException) e;
                    // Both branches show the server message, so a code of 200 delivered as an
                    // error is reported exactly like any other code.
                    if (Integer.parseInt(s.getErrCode()) == 200) {
                        showMessage(s.getMessage());
                    } else {
                        showMessage(s.getMessage());
                    }
                } else {
                    try {
                        HttpException httpEx = (HttpException) e;
                        ResponseBody errorBody = httpEx.response().errorBody();
                        if (errorBody != null) {
                            String value = errorBody.string();
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(value, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception x) {
                        x.printStackTrace();
                        showMessage(x.getMessage());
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
        if (!PhoneStateUtil.isNetworkAvailable(context)) {
            showMessage(ResUtil.getString(context, R.string.no_network_tips));
            return;
        }
        // The header value comes from the token saved in reqLogin's onNext. Called on its own
        // before a login, it sends whatever token LoginUtil last stored.
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        mModel.reqUserInfo(token, locale, new Observer<UserInfoBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean response) {
                if (response == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The id is saved before the query below because that query filters on
                    // LoginUtil.getUserId.
                    LoginUtil.saveUserInfo(response.getId() + "");
                    UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where
                            (UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId()))
                            .build().unique();
                    // insertOrReplaceInTx writes the user in one transaction and replaces any row
                    // with the same key, so logging in again overwrites the stored user instead of
                    // adding a second row.
                    DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().insertOrReplaceInTx(response);
                    // loginSuccess is reached only after the login, the user-info request and the
                    // database write have all succeeded.
                    mView.loginSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException s = (ServerException) e;
                    if (Integer.parseInt(s.getErrCode()) == 200) {
                        showMessage(s.getMessage());
                    } else if (s.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(s.getMessage());
                    }
                } else {
                    try {
                        HttpException httpEx = (HttpException) e;
                        ResponseBody errorBody = httpEx.response().errorBody();
                        if (errorBody != null) {
                            String value = errorBody.string();
                            Gson gson = new Gson();
                            BaseBean baseBean = gson.fromJson(value, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception x) {
                        x.printStackTrace();
                        showMessage(x.getMessage());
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
        // Most messages in this class pass through here; the null-result checks call
        // mView.showMessage directly, with the same effect.
        mView.showMessage(msg);
    }

}
