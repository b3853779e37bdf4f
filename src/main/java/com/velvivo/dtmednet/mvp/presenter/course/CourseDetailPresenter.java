/*
 * Connects a course detail screen to its data source. Each public request method reads the current
 * user token and the device locale, passes them with its argument to the matching
 * CourseDetailModel call, and receives the outcome in an anonymous RxJava Observer. On success the
 * observer forwards the payload to one view callback, or shows the load_fail string when the
 * payload is null. On failure every observer uses the same branching: a ServerException becomes a
 * message or a token-expiry signal depending on its error code, and any other error is read as a
 * Retrofit HttpException whose JSON error body is parsed into a BaseBean for its message. The
 * view, model and context are set once and shared by all requests, and nothing here orders one
 * request after another.
 */
package com.velvivo.dtmednet.mvp.presenter.course;

import android.content.Context;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CoursePriceBean;
import com.velvivo.dtmednet.bean.CoursePromotionalBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.list.CaseListBean;
import com.velvivo.dtmednet.bean.list.CourseListBean;
import com.velvivo.dtmednet.bean.list.CoursePurchasedListBean;
import com.velvivo.dtmednet.bean.request.ReqCourseBuyBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.course.CourseDetailContract;
import com.velvivo.dtmednet.mvp.model.course.CourseDetailModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.net.ServerException;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Implements the presenter side of the contract. It keeps no per-request state between calls, so
 * each method builds its own token, locale and observer, and calls may overlap freely.
 */
public class CourseDetailPresenter implements CourseDetailContract.Presenter {

    /**
     * Receives every success callback, message and token-expiry signal. It is assigned only in the
     * constructor and never cleared here, so results that arrive later are still delivered to it.
     */
    private CourseDetailContract.View mView;
    /**
     * Created by the constructor, one per presenter. Every request method hands its network call
     * to this instance and passes in an observer.
     */
    private CourseDetailModel mModel;
    /**
     * Read before each request for the locale lookup, and used again when resolving the load_fail
     * string resource.
     */
    private Context context;

    /**
     * The view and context come from the caller, but the model is always built here, so a
     * presenter cannot be given a different model through this constructor.
     */
    public CourseDetailPresenter(Context context, CourseDetailContract.View mView) {
        this.mView = mView;
        this.context = context;
        this.mModel = new CourseDetailModel();
    }

    @Override
    public void reqCourseDetail(Long id) {
        // The authorization value is the literal "bearer" joined to whatever LoginUtil returns at
        // call time. A token stored between two calls is therefore picked up by the next request
        // without rebuilding the presenter.
        String token = "bearer" + LoginUtil.getUserToken();
        // The locale is also read on each request, so a change in device language affects the next
        // call and not only new presenters.
        String localeValue = PhoneStateUtil.getLocaleValue(context);
        // The anonymous observer captures mView and context. Its callbacks are the only route by
        // which the detail payload reaches the screen.
        mModel.reqCourseDetail(token, id, localeValue, new Observer<HomeCourseBean>() {

            // The Disposable is not kept, so nothing in this class can cancel the request once it
            // has been made.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeCourseBean homeCourseBean) {
                // A null payload is reported with the localized load_fail text. Any non-null
                // HomeCourseBean goes straight to getCourseDetailSuccess without checking its
                // fields.
                if (homeCourseBean == null) mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                else mView.getCourseDetailSuccess(homeCourseBean);
            }

            @Override
            public void onError(Throwable e) {
                // ServerException carries a string error code from the service layer. Every other
                // Throwable falls to the HttpException branch below.
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    // The code is parsed as an integer and compared with 200 first. For example,
                    // "200" gives 200 and the message is shown. "401" gives 401, which fails this
                    // test and then matches the string check below. "500" fails both tests and
                    // reaches the final else.
                    if (Integer.parseInt(se.getErrCode()) == 200) {
                        showMessage(((ServerException) e).getMessage());
                    } else if (se.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        // Any other server code, such as "500", shows the server's message through
                        // this presenter's showMessage. In effect this is the same as the 200
                        // branch.
                        showMessage(((ServerException) e).getMessage());
                    }
                } else {
                    // The cast assumes a Retrofit HttpException. Any other Throwable, such as an
                    // IOException from a dropped connection, fails the cast inside this try block
                    // and is handled by the catch.
                    try {
                        // errorBody() is the raw body of the non-2xx HTTP response. It may be
                        // null, which the check below guards.
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        // With no error body, no message is shown at all, and the failure passes
                        // silently.
                        if (errorBody != null) {
                            // string() reads and consumes the OkHttp body. It can be read once, so
                            // the text is kept in err for parsing.
                            String err = errorBody.string();
                            // The body is expected to be JSON shaped like BaseBean. A malformed
                            // body makes Gson throw, and that ends in the catch below.
                            BaseBean baseBean = new Gson().fromJson(err, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        // Covers a failed cast, a body read error and a parse error. The stack
                        // trace goes to the log, and the exception's own message is then shown to
                        // the user.
                        e1.printStackTrace();
                        showMessage(e1.getMessage());
                    }
                }
            }

            // Completion triggers no work. All UI updates happen in onNext or onError.
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqCoursePrice(Long id) {
        String token = "bearer" + LoginUtil.getUserToken();
        String localeValue = PhoneStateUtil.getLocaleValue(context);
        // The model reports the price as a plain Object, so the observer has to check the runtime
        // type before it can hand a CoursePriceBean to the view.
        mModel.reqCoursePrice(token, id, localeValue, new Observer<Object>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object result) {
                // Three outcomes are possible. Null shows load_fail. A CoursePriceBean goes to
                // getCoursePriceSuccess. Any other non-null type is only logged, and the view
                // hears nothing.
                if (result == null) mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                else if(result instanceof CoursePriceBean) mView.getCoursePriceSuccess((CoursePriceBean) result);
                else LogHelper.i("--null---");
            }

            @Override
            public void onError(Throwable e) {
                // Uses the same error routing as the detail request. For example, an expired token
                // reported as code "401" reaches tokenOverdue rather than a message.
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    if (Integer.parseInt(se.getErrCode()) == 200) {
                        showMessage(((ServerException) e).getMessage());
                    } else if (se.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(((ServerException) e).getMessage());
                    }
                } else {
                    try {
                        // For non-server failures of the price call, the HTTP error body is the
                        // only source of a readable message.
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String err = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(err, BaseBean.class);
                            showMessage(baseBean.getMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        showMessage(e1.getMessage());
                    }
                }
            }

            // Empty, as with every observer here. A price request that completes without emitting
            // produces no view update.
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void reqCourseAgenda(Long id) {
        String token = "bearer" + LoginUtil.getUserToken();
        String localeValue = PhoneStateUtil.getLocaleValue(context);
        // Agenda data arrives as a list of CourseAgendaBean. The chapter request below uses the
        // same element type but a different model call and view callback.
        mModel.reqCourseAgenda(token, id, localeValue, new Observer<List<CourseAgendaBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<CourseAgendaBean> beans) {
                // Only a null list counts as failure. An empty list is not null, so it reaches
                // getCourseAgendaSuccess and the view decides how to show no entries.
                if (beans == null) mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                else mView.getCourseAgendaSuccess(beans);
            }

            @Override
            public void onError(Throwable e) {
                // A ServerException here follows the same 200, 401 and other-code sequence. The
                // check order matters because a 200 code never reaches the 401 test.
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    if (Integer.parseInt(se.getErrCode()) == 200) {
                        showMessage(((ServerException) e).getMessage());
                    } else if (se.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(((ServerException) e).getMessage());
                    }
                } else {
                    try {
                        // A failure that is neither a ServerException nor an HttpException ends in
                        // the catch block with the cast error's message.
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String err = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(err, BaseBean.class);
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
    public void reqCoursePromotional(Long id) {
        String token = "bearer" + LoginUtil.getUserToken();
        String localeValue = PhoneStateUtil.getLocaleValue(context);
        // The promotional payload is requested with the same token and locale values that were
        // read for this call.
        mModel.reqCoursePromotional(token, id, localeValue, new Observer<CoursePromotionalBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoursePromotionalBean bean) {
                // Null means failure. Any non-null CoursePromotionalBean is passed on to
                // getCoursePromotionalSuccess unchanged.
                if (bean == null) mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                else mView.getCoursePromotionalSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // Error handling matches the other requests, so a promotional failure can also end
                // the session through tokenOverdue.
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    if (Integer.parseInt(se.getErrCode()) == 200) {
                        showMessage(((ServerException) e).getMessage());
                    } else if (se.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(((ServerException) e).getMessage());
                    }
                } else {
                    try {
                        // The JSON error body is parsed into BaseBean purely for its message
                        // field. No other part of the parsed bean is used.
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String err = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(err, BaseBean.class);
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
    public void reqCourseRecommend(Long id) {
        String token = "bearer" + LoginUtil.getUserToken();
        String localeValue = PhoneStateUtil.getLocaleValue(context);
        // Recommended courses are fetched for the given course id and returned as a
        // CourseListBean.
        mModel.reqCourseRecommend(token, id, localeValue, new Observer<CourseListBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CourseListBean bean) {
                // The view receives the whole list bean. Any paging or emptiness inside it is left
                // for getCourseRecommendSuccess to handle.
                if (bean == null) mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                else mView.getCourseRecommendSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The same ServerException routing applies to the recommendation request.
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    if (Integer.parseInt(se.getErrCode()) == 200) {
                        showMessage(((ServerException) e).getMessage());
                    } else if (se.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(((ServerException) e).getMessage());
                    }
                } else {
                    try {
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String err = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(err, BaseBean.class);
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
    public void reqCaseRecommend(String id) {
        String token = "bearer" + LoginUtil.getUserToken();
        String localeValue = PhoneStateUtil.getLocaleValue(context);
        mModel.reqCaseRecommend(token, id, localeValue, new Observer<CaseListBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CaseListBean bean) {
                // A non-null CaseListBean goes to getCaseRecommendSuccess. Null shows load_fail
                // through the view directly instead of through this presenter's showMessage, which
                // has the same effect.
                if (bean == null) mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                else mView.getCaseRecommendSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    if (Integer.parseInt(se.getErrCode()) == 200) {
                        showMessage(((ServerException) e).getMessage());
                    } else if (se.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(((ServerException) e).getMessage());
                    }
                } else {
                    try {
                        // As in the other observers, a null error body leaves the user with no
                        // message for this failure.
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String err = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(err, BaseBean.class);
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
    public void reqCourseBuy(ReqCourseBuyBean bean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String localeValue = PhoneStateUtil.getLocaleValue(context);
        // The buy result is typed Object, and it is handed on without a type check.
        mModel.reqCourseBuy(token, bean, localeValue, new Observer<Object>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object result) {
                // Any non-null result counts as success, whatever its runtime type. Unlike the
                // price call, no instanceof test is made here.
                if (result == null) mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                else mView.getCourseBuySuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                // A failed purchase is reported through the same error routing. A 401 code calls
                // tokenOverdue rather than showing the server text.
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    if (Integer.parseInt(se.getErrCode()) == 200) {
                        showMessage(((ServerException) e).getMessage());
                    } else if (se.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(((ServerException) e).getMessage());
                    }
                } else {
                    try {
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String err = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(err, BaseBean.class);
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
    public void reqSubscription(ReqSubscriptionBean bean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String localeValue = PhoneStateUtil.getLocaleValue(context);
        mModel.reqSubscription(token, bean, localeValue, new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean result) {
                // Only a null Boolean counts as failure. Boolean.FALSE is non-null, so it reaches
                // getSubscriptionSuccess, and the view has to interpret false itself.
                if (result == null) mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                else mView.getSubscriptionSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                // Error routing is the same as for the other requests, including the integer test
                // for 200 before the string test for "401".
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    if (Integer.parseInt(se.getErrCode()) == 200) {
                        showMessage(((ServerException) e).getMessage());
                    } else if (se.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(((ServerException) e).getMessage());
                    }
                } else {
                    try {
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String err = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(err, BaseBean.class);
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
    public void reqCoursePurchased(Long id) {
        String token = "bearer" + LoginUtil.getUserToken();
        String localeValue = PhoneStateUtil.getLocaleValue(context);
        // Fetches the purchased-course listing for the given id as a CoursePurchasedListBean.
        mModel.reqCoursePurchased(token, id, localeValue, new Observer<CoursePurchasedListBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CoursePurchasedListBean bean) {
                // The view receives the listing bean as it is once it is non-null.
                if (bean == null) mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                else mView.getCoursePurchasedSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    if (Integer.parseInt(se.getErrCode()) == 200) {
                        showMessage(((ServerException) e).getMessage());
                    } else if (se.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(((ServerException) e).getMessage());
                    }
                } else {
                    try {
                        // The error body of a failed purchased-list call is read once, parsed and
                        // shown through showMessage.
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String err = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(err, BaseBean.class);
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
    public void reqCourseViewsCount(Long id) {
        String token = "bearer" + LoginUtil.getUserToken();
        String localeValue = PhoneStateUtil.getLocaleValue(context);
        // The views-count request only needs to reach the server. Its result is typed Object and
        // is never passed to the view.
        mModel.reqCourseViewsCount(token, id, localeValue, new Observer<Object>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object result) {
                // Only a null result is reported, as load_fail. Any non-null result is ignored, so
                // a successful count causes no view callback.
                if (result == null) mView.showMessage(ResUtil.getString(context, R.string.load_fail));
            }

            @Override
            public void onError(Throwable e) {
                // Even though success is silent, failures are still shown. A 401 here still calls
                // tokenOverdue.
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    if (Integer.parseInt(se.getErrCode()) == 200) {
                        showMessage(((ServerException) e).getMessage());
                    } else if (se.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(((ServerException) e).getMessage());
                    }
                } else {
                    try {
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String err = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(err, BaseBean.class);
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
    public void reqCoursePurchasedStatus(Long id) {
        String token = "bearer" + LoginUtil.getUserToken();
        String localeValue = PhoneStateUtil.getLocaleValue(context);
        // Asks the model whether the course is already purchased and receives a Boolean.
        mModel.reqCoursePurchasedStatus(token, id, localeValue, new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean result) {
                // True and false are both delivered to getCoursePurchasedStatusSuccess. Only a
                // missing value shows load_fail.
                if (result == null) mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                else mView.getCoursePurchasedStatusSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                // Error handling for the status check matches the other requests.
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    if (Integer.parseInt(se.getErrCode()) == 200) {
                        showMessage(((ServerException) e).getMessage());
                    } else if (se.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(((ServerException) e).getMessage());
                    }
                } else {
                    try {
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String err = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(err, BaseBean.class);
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
    public void reqCourseChapter(Long id) {
        String token = "bearer" + LoginUtil.getUserToken();
        String localeValue = PhoneStateUtil.getLocaleValue(context);
        // Chapter data uses the same CourseAgendaBean list type as the agenda request, but a
        // separate model method and a separate view callback.
        mModel.reqCourseChapter(token, id, localeValue, new Observer<List<CourseAgendaBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<CourseAgendaBean> beans) {
                // As with the agenda request, an empty chapter list is not treated as failure and
                // reaches getCourseChapterSuccess.
                if (beans == null) mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                else mView.getCourseChapterSuccess(beans);
            }

            @Override
            public void onError(Throwable e) {
                // A failed chapter load follows the same code-based routing as every other
                // request.
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    if (Integer.parseInt(se.getErrCode()) == 200) {
                        showMessage(((ServerException) e).getMessage());
                    } else if (se.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(((ServerException) e).getMessage());
                    }
                } else {
                    try {
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String err = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(err, BaseBean.class);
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
    public void reqLike(ReqLikeCollectBean bean, HomeCourseBean courseBean, int position) {
        String token = "bearer" + LoginUtil.getUserToken();
        String localeValue = PhoneStateUtil.getLocaleValue(context);
        // The like request body is a ReqLikeCollectBean, the same type used by reqCollect, but it
        // goes to the model's like endpoint.
        mModel.reqLike(token, bean, localeValue, new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean result) {
                // The captured courseBean and position are handed back unchanged next to the
                // Boolean result. If several likes are in flight, each callback still carries the
                // item it was started for.
                if (result == null) mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                else mView.getLikeSuccess(result,courseBean,position);
            }

            @Override
            public void onError(Throwable e) {
                // A failed like shows a message or signals token expiry, and the captured item is
                // not passed to the view in that case.
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    if (Integer.parseInt(se.getErrCode()) == 200) {
                        showMessage(((ServerException) e).getMessage());
                    } else if (se.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(((ServerException) e).getMessage());
                    }
                } else {
                    try {
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String err = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(err, BaseBean.class);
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
    public void reqCollect(ReqLikeCollectBean bean, HomeCourseBean courseBean, int position) {
        String token = "bearer" + LoginUtil.getUserToken();
        String localeValue = PhoneStateUtil.getLocaleValue(context);
        mModel.reqCollect(token, bean, localeValue, new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean result) {
                // getCollectSuccess receives the Boolean together with the original courseBean and
                // position, so the view can update that one entry.
                if (result == null) mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                else mView.getCollectSuccess(result,courseBean,position);
            }

            @Override
            public void onError(Throwable e) {
                // A collect failure uses the same routing, so an expired token ends in
                // tokenOverdue just as it does for a like.
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    if (Integer.parseInt(se.getErrCode()) == 200) {
                        showMessage(((ServerException) e).getMessage());
                    } else if (se.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(((ServerException) e).getMessage());
                    }
                } else {
                    try {
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String err = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(err, BaseBean.class);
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
    public void reqSharePost(ReqSharePostBean bean) {
        String token = "bearer" + LoginUtil.getUserToken();
        String localeValue = PhoneStateUtil.getLocaleValue(context);
        mModel.reqSharePost(token, bean, localeValue, new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String result) {
                // Any non-null String, including an empty one, is passed to getSharePostSuccess.
                // Only null shows load_fail.
                if (result == null) mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                else mView.getSharePostSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                // Share failures are handled with the same ServerException and HttpException
                // branches as the other requests.
                if (e instanceof ServerException) {
                    ServerException se = (ServerException) e;
                    if (Integer.parseInt(se.getErrCode()) == 200) {
                        showMessage(((ServerException) e).getMessage());
                    } else if (se.getErrCode().equals("401")) {
                        mView.tokenOverdue();
                    } else {
                        showMessage(((ServerException) e).getMessage());
                    }
                } else {
                    try {
                        // A share call that fails with neither a ServerException nor an
                        // HttpException ends in the catch block and shows that exception's
                        // message.
                        ResponseBody errorBody = ((HttpException) e).response().errorBody();
                        if (errorBody != null) {
                            String err = errorBody.string();
                            BaseBean baseBean = new Gson().fromJson(err, BaseBean.class);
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
     * Required by the contract but has an empty body. None of the observers above call it.
     */
    @Override
    public void requestError() {

    }

    /**
     * The single route by which error messages reach the view from the onError branches. A null
     * message, for example from an exception without one, is passed through unchanged.
     */
    @Override
    public void showMessage(String msg) {
        mView.showMessage(msg);
    }
}
