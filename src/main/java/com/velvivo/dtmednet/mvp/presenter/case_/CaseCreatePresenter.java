/*
 * Sends a case bean to the server either as a save or as a release, and reports the outcome to the
 * view. The model is built with this presenter. Each request method attaches a "bearer"-prefixed
 * user token and the device locale, then handles the answer in an inline RxJava Observer. Both
 * methods share one error path: server errors are split by code, other failures are read as HTTP
 * errors whose JSON body supplies a message, and every path ends in showMessage or tokenOverdue.
 */
package com.velvivo.dtmednet.mvp.presenter.case_;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.request.ReqSaveCaseBean;
import com.velvivo.dtmednet.mvp.contract.case_.CaseCreateContract;
import com.velvivo.dtmednet.mvp.model.case_.CaseCreateModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class CaseCreatePresenter implements CaseCreateContract.Presenter {

  private CaseCreateContract.View mView;
  private CaseCreateModel mModel;
  private Context context;

  public CaseCreatePresenter(Context context,
      CaseCreateContract.View view) {
    this.mView = view;
    this.context = context;
    // The model receives this presenter at construction, in addition to the Observer passed with
    // each request.
    mModel = new CaseCreateModel(this);
  }

  @Override
  public void reqSave(ReqSaveCaseBean bean) {
    // The token is the literal "bearer" followed directly by what LoginUtil returns. The locale is
    // read from the stored context on every call, so both reflect the state at request time.
    String token = "bearer" + LoginUtil.getUserToken();
    String locale = PhoneStateUtil.getLocaleValue(context);
    mModel.reqSave(token, bean, locale, new Observer<String>() {
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(String data) {
        // Only a null payload reaches the view here, as the load_fail string.
        if (data == null) {
          mView.showMessage(
              ResUtil.getString(context, R.string.load_fail));
          return;
        }
      }

      @Override
      public void onError(Throwable e) {
        if (e instanceof ServerException) {
          ServerException exception = (ServerException) e;
          // parseInt runs before the "401" comparison, so the error code must be numeric for this
          // handler to finish. Code 200 and every code other than "401" end in the same
          // showMessage call; "401" alone calls tokenOverdue.
          if (Integer.parseInt(exception.getErrCode()) == 200) {
            showMessage(exception.getMessage());
          } else if (exception.getErrCode().equals("401")) {
            mView.tokenOverdue();
          } else {
            showMessage(exception.getMessage());
          }
        } else {
          // Any throwable that is not a ServerException is cast to HttpException. If the cast,
          // reading the body or parsing it into BaseBean throws, the catch shows that exception's
          // message. A response with no error body shows nothing.
          try {
            HttpException error = (HttpException) e;
            ResponseBody errorBody = error.response().errorBody();
            if (errorBody != null) {
              String erroStr = errorBody.string();
              Gson gson = new Gson();
              BaseBean bean = gson.fromJson(erroStr, BaseBean.class);
              showMessage(bean.getMessage());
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

  @Override
  public void reqRelease(ReqSaveCaseBean bean) {
    String token = "bearer" + LoginUtil.getUserToken();
    String locale = PhoneStateUtil.getLocaleValue(context);
    mModel.reqRelease(token, bean, locale, new Observer<String>() {
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(String data) {
        if (data == null) {
          mView.showMessage(
              ResUtil.getString(context, R.string.load_fail));
          return;
        }
        // Unlike reqSave, a non-null payload here tells the view that the release succeeded.
        mView.releaseSuccess();
      }

      @Override
      public void onError(Throwable e) {
        if (e instanceof ServerException) {
          ServerException exception = (ServerException) e;
          if (Integer.parseInt(exception.getErrCode()) == 200) {
            showMessage(exception.getMessage());
          } else if (exception.getErrCode().equals("401")) {
            mView.tokenOverdue();
          } else {
            showMessage(exception.getMessage());
          }
        } else {
          try {
            HttpException error = (HttpException) e;
            ResponseBody errorBody = error.response().errorBody();
            if (errorBody != null) {
              String erroStr = errorBody.string();
              Gson gson = new Gson();
              BaseBean bean = gson.fromJson(erroStr, BaseBean.class);
              showMessage(bean.getMessage());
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
}
