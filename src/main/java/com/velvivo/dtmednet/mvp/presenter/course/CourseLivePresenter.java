/*
 * Fetches a course's detail, live info and agenda, and posts chat-room joins, subscriptions, likes
 * and shares for a course screen. Each non-null result goes to a matching success callback on the
 * view. Every request method builds the same inputs, a "bearer"-prefixed user token and the
 * context's locale, and hands them to a CourseLiveModel along with an inline RxJava Observer. No
 * state is kept between calls beyond the view, model and context set in the constructor. All seven
 * observers share one error path: a ServerException with code "401" calls tokenOverdue, other
 * server codes show the exception's message, and any other throwable is treated as an HTTP error
 * whose JSON body is parsed into BaseBean for its message. A null payload shows the load_fail
 * string instead of calling the success callback.
 */
package com.velvivo.dtmednet.mvp.presenter.course;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CourseLiveInfoBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.mvp.contract.course.CourseLiveContract;
import com.velvivo.dtmednet.mvp.model.course.CourseLiveModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class CourseLivePresenter implements CourseLiveContract.Presenter {

  /**
   * Receives every success callback, message and token-expiry signal. It is set once in the
   * constructor.
   */
  private CourseLiveContract.View mView;
  private CourseLiveModel mModel;
  /**
   * Used both for the locale lookup before each request and for resolving the load_fail string
   * when a payload is null.
   */
  private Context context;

  public CourseLivePresenter(Context context, CourseLiveContract.View view) {
    this.mView = view;
    this.context = context;
    // The model is built without a reference back to this presenter. Results arrive only through
    // the Observer passed with each request.
    mModel = new CourseLiveModel();
  }

  @Override
  public void reqCourseDetail(Long courseId) {
    // Token and locale are rebuilt on every call, so a token changed in LoginUtil between requests
    // is picked up by the next request.
    String token = "bearer" + LoginUtil.getUserToken();
    String locale = PhoneStateUtil.getLocaleValue(context);
    mModel.reqCourseDetail(token, courseId, locale, new Observer<HomeCourseBean>() {
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(HomeCourseBean data) {
        // A null HomeCourseBean stops here with the load_fail text, so getCourseDetailSuccess only
        // ever receives a non-null bean.
        if (data == null) {
          mView.showMessage(
              ResUtil.getString(context, R.string.load_fail));
          return;
        }
        mView.getCourseDetailSuccess(data);
      }

      @Override
      public void onError(Throwable e) {
        if (e instanceof ServerException) {
          ServerException exception = (ServerException) e;
          // parseInt runs before the "401" comparison, so the error code must be numeric or this
          // handler throws. Code 200 and every code other than "401" end in the same showMessage
          // call.
          if (Integer.parseInt(exception.getErrCode()) == 200) {
            showMessage(exception.getMessage());
          } else if (exception.getErrCode().equals("401")) {
            mView.tokenOverdue();
          } else {
            showMessage(exception.getMessage());
          }
        } else {
          // A throwable that is not a ServerException is cast to HttpException. A
          // ClassCastException, an IOException from reading the body, or a failure while parsing
          // or reading the message all land in the catch, which shows that exception's own
          // message.
          try {
            HttpException error = (HttpException) e;
            ResponseBody errorBody = error.response().errorBody();
            // When the response carries no error body, the handler returns without showing
            // anything.
            if (errorBody != null) {
              // string() reads the whole body once. The text is parsed into BaseBean only to take
              // its message.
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
  public void reqLiveInfo(Long courseId) {
    String token = "bearer" + LoginUtil.getUserToken();
    String locale = PhoneStateUtil.getLocaleValue(context);
    // Same flow as reqCourseDetail, with CourseLiveInfoBean as the payload passed to
    // getLiveInfoSuccess.
    mModel.reqLiveInfo(token, courseId, locale, new Observer<CourseLiveInfoBean>() {
      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(CourseLiveInfoBean data) {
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

  @Override
  public void reqCourseAgenda(Long courseId) {
    String token = "bearer" + LoginUtil.getUserToken();
    String locale = PhoneStateUtil.getLocaleValue(context);
    // The agenda arrives as a list. Only a null list is rejected, so an empty list still reaches
    // getCourseAgendaSuccess.
    mModel.reqCourseAgenda(token, courseId, locale,
        new Observer<List<CourseAgendaBean>>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onNext(List<CourseAgendaBean> data) {
            if (data == null) {
              mView.showMessage(
                  ResUtil.getString(context, R.string.load_fail));
              return;
            }
            mView.getCourseAgendaSuccess(data);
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

  @Override
  public void reqAddChatRoom(String userId, String chatRoomId) {
    String token = "bearer" + LoginUtil.getUserToken();
    String locale = PhoneStateUtil.getLocaleValue(context);
    // Both ids are forwarded untouched to the model, together with the token and locale.
    mModel.reqAddChatRoom(token, userId, chatRoomId, locale, new Observer<Object>() {

      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(Object result) {
        if (result == null) {
          mView.showMessage(
              ResUtil.getString(context, R.string.load_fail));
          return;
        }
        // The result is typed Object and is passed through unchanged. Any interpretation of its
        // content is left to the view.
        mView.getAddChatRoomSuccess(result);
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

  /**
   * Every error message the observers route through showMessage reaches the view here. The
   * null-payload messages call mView directly.
   */
  @Override
  public void showMessage(String message) {
    mView.showMessage(message);
  }

  @Override
  public void requestError() {

  }

  @Override
  public void reqSubscription(ReqSubscriptionBean bean) {
    String token = "bearer" + LoginUtil.getUserToken();
    String locale = PhoneStateUtil.getLocaleValue(context);
    // The Boolean is passed to the view as is, so a false result still reaches
    // getSubscriptionSuccess. Only a null Boolean is reported as load_fail.
    mModel.reqSubscription(token, bean, locale, new Observer<Boolean>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(Boolean result) {
        if (result == null) {
          mView.showMessage(
              ResUtil.getString(context, R.string.load_fail));
          return;
        }
        mView.getSubscriptionSuccess(result);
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

  /**
   * courseBean and position are not sent to the server. The anonymous Observer captures them so
   * that getLikeSuccess can hand them back with the result, tying the answer to the item the
   * request was made for.
   */
  @Override
  public void reqLike(ReqLikeCollectBean bean, HomeCourseBean courseBean, int position) {
    String token = "bearer" + LoginUtil.getUserToken();
    String locale = PhoneStateUtil.getLocaleValue(context);
    mModel.reqLike(token, bean, locale, new Observer<Boolean>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(Boolean result) {
        // As with reqSubscription, false is forwarded to the view; only null is treated as a load
        // failure.
        if (result == null) {
          mView.showMessage(
              ResUtil.getString(context, R.string.load_fail));
          return;
        }
        mView.getLikeSuccess(result, courseBean, position);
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

  @Override
  public void reqSharePost(ReqSharePostBean bean) {
    String token = "bearer" + LoginUtil.getUserToken();
    String locale = PhoneStateUtil.getLocaleValue(context);
    // The share response is a String, and any non-null value is passed to getSharePostSuccess.
    mModel.reqSharePost(token, bean, locale, new Observer<String>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(String result) {
        if (result == null) {
          mView.showMessage(
              ResUtil.getString(context, R.string.load_fail));
          return;
        }
        mView.getSharePostSuccess(result);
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
