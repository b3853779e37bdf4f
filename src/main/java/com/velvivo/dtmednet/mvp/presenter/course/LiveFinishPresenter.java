/*
 * Loads live info for a course and passes it to the view. It uses the same token, locale and error
 * handling as the other course presenters. reqLiveInfo builds a "bearer"-prefixed token and the
 * context's locale, calls LiveFinishModel with an inline RxJava Observer, and forwards a non-null
 * CourseLiveInfoBean to getLiveInfoSuccess. Failures reach the view either as tokenOverdue, for
 * server code "401", or as a message. That message comes from the server exception, from the
 * parsed HTTP error body, or from the exception thrown while reading that body.
 */
package com.velvivo.dtmednet.mvp.presenter.course;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.CourseLiveInfoBean;
import com.velvivo.dtmednet.mvp.contract.course.LiveFinishContract;
import com.velvivo.dtmednet.mvp.model.course.LiveFinishModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class LiveFinishPresenter implements LiveFinishContract.Presenter {

  private LiveFinishContract.View mView;
  private LiveFinishModel mModel;
  private Context context;

  public LiveFinishPresenter(Context context, LiveFinishContract.View view) {
    this.mView = view;
    this.context = context;
    mModel = new LiveFinishModel();
  }

  @Override
  public void reqLiveInfo(Long courseId) {
    // Both values are built fresh on each call, from LoginUtil and from the stored context.
    String token = "bearer" + LoginUtil.getUserToken();
    String locale = PhoneStateUtil.getLocaleValue(context);
    mModel.reqLiveInfo(token, courseId, locale, new Observer<CourseLiveInfoBean>() {
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(CourseLiveInfoBean data) {
        // A null bean shows load_fail and skips getLiveInfoSuccess.
        if (data == null) {
          mView.showMessage(
              ResUtil.getString(context, R.string.load_fail));
          return;
        }
        mView.getLiveInfoSuccess(data);
      }

      @Override
      public void onError(Throwable e) {
        if (e instanceof ServerException) {
          ServerException exception = (ServerException) e;
          // parseInt must succeed before the "401" test is reached. Every numeric code other than
          // 401, including 200, shows the server message.
          if (Integer.parseInt(exception.getErrCode()) == 200) {
            showMessage(exception.getMessage());
          } else if (exception.getErrCode().equals("401")) {
            mView.tokenOverdue();
          } else {
            showMessage(exception.getMessage());
          }
        } else {
          try {
            // Non-server errors are cast to HttpException. If the cast, reading or parsing fails,
            // the caught exception's message is shown. A missing error body shows nothing.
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

  /**
   * Error messages sent here from onError are passed to the view. The null-payload message
   * calls the view directly.
   */
  @Override
  public void showMessage(String message) {
    mView.showMessage(message);
  }

  @Override
  public void requestError() {

  }
}
