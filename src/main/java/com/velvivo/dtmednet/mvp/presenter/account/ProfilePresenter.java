/*
 * Submits the user's profile and loads the user's info through ProfileModel, reporting each
 * outcome to the view. Both requests pass a bearer authorization string and the device locale to
 * the model, together with an RxJava Observer. A fetched UserInfoBean is written to the local
 * greenDAO table before the view receives it. Errors follow the same order in both requests:
 * ServerException codes decide between showing a message and calling tokenOverdue, and other
 * failures are read as HTTP errors whose JSON body supplies the message.
 */
package com.velvivo.dtmednet.mvp.presenter.account;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqProfileBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.account.ProfileContract;
import com.velvivo.dtmednet.mvp.model.account.ProfileModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ProfilePresenter implements ProfileContract.Presenter {
    private ProfileContract.View mView;
    private Context context;
    private ProfileModel mModel;

    public ProfilePresenter(Context context, ProfileContract.View view) {
        mView = view;
        this.context = context;
        mModel = new ProfileModel();
    }

    /**
     * 请求资料提交
     * @param reqProfileBean
     */
    @Override
    public void reqProfile(ReqProfileBean reqProfileBean) {
        // The token is read on each call and joined directly after the literal "bearer".
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // The profile bean, token and locale go to the model; the Observer gets the server's
        // result as a String.
        mModel.reqProfile(token,reqProfileBean,locale,new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String data) {
                // The returned string is checked only for null; its content is not passed on,
                // because profileSuccess takes no arguments.
                if (data == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                    return;
                }
                mView.profileSuccess();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    // Example: errCode "401" calls tokenOverdue, while "200" or any other code
                    // shows the server's message.
                    int code = Integer.parseInt(exception.getErrCode());
                    if (code == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        // A throwable that is not an HttpException fails this cast and falls to
                        // the catch, which shows its own message.
                        HttpException exception=(HttpException) e;
                        ResponseBody body = exception.response().errorBody();
                        // The error body is parsed as BaseBean JSON for its message; a missing
                        // body shows nothing, and malformed JSON is caught below.
                        if (body != null) {
                            String str = body.string();
                            BaseBean baseBean = new Gson().fromJson(str, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        showMessage(exception.getMessage());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 请求用户信息
     */
    @Override
    public void reqUserInfo() {
        String token = "bearer" + LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);
        // Only the token and locale are sent; the model returns the user's info as a UserInfoBean.
        mModel.reqUserInfo(token,locale, new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean data) {
                // A null user info skips both the local write and the view callback.
                if (data == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                    return;
                }
                UserInfoBean userInfo = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao()
                        .queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                //存储到本地（已有则替换）
                DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().insertOrReplaceInTx(data);

                // The view is called only after insertOrReplaceInTx returns, so a failure in the
                // local write stops it from getting the data.
                mView.getUserInfoSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    // Same code handling as reqProfile: "401" calls tokenOverdue, and every other
                    // code shows the message.
                    int code = Integer.parseInt(exception.getErrCode());
                    if (code == 200) {
                        showMessage(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(exception.getMessage());
                    }
                } else {
                    try {
                        // Failures other than HttpException fail this cast and are reported by the
                        // catch with their own message.
                        HttpException exception=(HttpException) e;
                        ResponseBody body = exception.response().errorBody();
                        if (body != null) {
                            // The error body text is parsed into BaseBean only to read its message
                            // field.
                            String str = body.string();
                            BaseBean baseBean = new Gson().fromJson(str, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        showMessage(exception.getMessage());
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
