/*
 * Requests a paged, typed list of bill records through BillDetailModel and gives the result to the
 * view from the constructor. Every call sends a bearer token and the device locale read at that
 * moment. On failure the view is first told through requestError with the raw message. The error
 * is then classified: 401 calls tokenOverdue, while other server and HTTP errors are shown as
 * toasts.
 */
package com.velvivo.dtmednet.mvp.presenter.account;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.list.BillListBean;
import com.velvivo.dtmednet.mvp.contract.account.BillDetailContract;
import com.velvivo.dtmednet.mvp.model.account.BillDetailModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.UIUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class BillDetailPresenter implements BillDetailContract.Presenter {

    private BillDetailModel mModel;
    private BillDetailContract.View mView;
    private Context context;

    public BillDetailPresenter(Context context, BillDetailContract.View mView) {
        this.mView = mView;
        this.context = context;
        mModel = new BillDetailModel();
    }

    @Override
    public void reqBillDetailList(int page, int size, int type) {
        String token = "bearer" + LoginUtil.getUserToken();
        String language = PhoneStateUtil.getLocaleValue(context);
        mModel.reqBillDetailList(token, page, size, type, language, new Observer<BillListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BillListBean billListBean) {
                // A null list produces only a load_fail toast; unlike onError, requestError is not
                // called here.
                if (billListBean == null) {
                    UIUtils.showToast(ResUtil.getString(context, R.string.load_fail));
                    return;
                }
                mView.getBillDetailListSuccess(billListBean);
            }

            @Override
            public void onError(Throwable e) {
                // Runs before any classification, so the view receives every failure, including a
                // 401, with the throwable's message, which may be null.
                mView.requestError(e.getMessage());
                if (e instanceof ServerException) {
                    ServerException exception = (ServerException) e;
                    if (Integer.parseInt(exception.getErrCode()) == 200) {
                        UIUtils.showToast(exception.getMessage());
                    } else if (exception.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        UIUtils.showToast(exception.getMessage());
                    }
                } else {
                    try {
                        // Non-server errors are treated as HttpException, and the error body is
                        // parsed as BaseBean for its message. Any exception along the way is
                        // toasted instead, while a null body yields no toast.
                        ResponseBody responseBody = ((HttpException) e).response().errorBody();
                        if (responseBody != null) {
                            String error = responseBody.string();
                            Gson gson = new Gson();
                            BaseBean searchHttpErrorResponse = gson.fromJson(error, BaseBean.class);
                            UIUtils.showToast(searchHttpErrorResponse.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        UIUtils.showToast(e1.getMessage());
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
}
