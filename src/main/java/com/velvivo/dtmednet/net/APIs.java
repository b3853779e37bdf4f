/*
 * Declares the app's HTTP calls as a Retrofit service interface. Retrofit builds the
 * implementation at runtime, turning each method's annotations into a relative request path,
 * @Query parameters, @Path segments, an Authorization header and, for POSTs, a @Body or multipart
 * parts. Every method returns an RxJava 2 Observable, so the Retrofit instance needs an RxJava 2
 * call adapter, and each subscription sends the request. Most calls take the Authorization header
 * first and locale last; the three image upload methods send neither, and the four video methods
 * send no locale. Most results come wrapped in BaseBean; a few are nested BaseBean<BaseBean<...>>
 * or unwrapped.
 */
package com.velvivo.dtmednet.net;

import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.AccountBean;
import com.velvivo.dtmednet.bean.AttenOrFanBean;
import com.velvivo.dtmednet.bean.ChatGroupBean;
import com.velvivo.dtmednet.bean.ChatGroupCreBean;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CourseLiveInfoBean;
import com.velvivo.dtmednet.bean.CoursePriceBean;
import com.velvivo.dtmednet.bean.CoursePromotionalBean;
import com.velvivo.dtmednet.bean.FriendApplicationBean;
import com.velvivo.dtmednet.bean.FriendDataListBean;
import com.velvivo.dtmednet.bean.HomeCaseBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.HomePostBean;
import com.velvivo.dtmednet.bean.LiveBean;
import com.velvivo.dtmednet.bean.LoginBean;
import com.velvivo.dtmednet.bean.OrderBean;
import com.velvivo.dtmednet.bean.PromotionalBean;
import com.velvivo.dtmednet.bean.RegisterConsBean;
import com.velvivo.dtmednet.bean.UploadPicBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.VersionBean;
import com.velvivo.dtmednet.bean.VideoAuthBean;
import com.velvivo.dtmednet.bean.VideoInfoBean;
import com.velvivo.dtmednet.bean.VodUploadAddrBean;
import com.velvivo.dtmednet.bean.list.BalckListBean;
import com.velvivo.dtmednet.bean.list.BillListBean;
import com.velvivo.dtmednet.bean.list.CaseListBean;
import com.velvivo.dtmednet.bean.list.CommentListBean;
import com.velvivo.dtmednet.bean.list.CommentReplyListBean;
import com.velvivo.dtmednet.bean.list.CourseListBean;
import com.velvivo.dtmednet.bean.list.CourseNewBean;
import com.velvivo.dtmednet.bean.list.CoursePurchasedListBean;
import com.velvivo.dtmednet.bean.list.HomeCaseListBean;
import com.velvivo.dtmednet.bean.list.HomeCourseListBean;
import com.velvivo.dtmednet.bean.list.HomeFeaturedListBean;
import com.velvivo.dtmednet.bean.list.HomePostListBean;
import com.velvivo.dtmednet.bean.list.LiveListBean;
import com.velvivo.dtmednet.bean.list.NotificationListBean;
import com.velvivo.dtmednet.bean.list.SubscribeListBean;
import com.velvivo.dtmednet.bean.request.ReqAddContactToGroupBean;
import com.velvivo.dtmednet.bean.request.ReqAddFriendBean;
import com.velvivo.dtmednet.bean.request.ReqBalckSavaUpdate;
import com.velvivo.dtmednet.bean.request.ReqCourseBuyBean;
import com.velvivo.dtmednet.bean.request.ReqCreateGroupBean;
import com.velvivo.dtmednet.bean.request.ReqFeedbackBean;
import com.velvivo.dtmednet.bean.request.ReqJpushBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqLiveCreateBean;
import com.velvivo.dtmednet.bean.request.ReqLoginBean;
import com.velvivo.dtmednet.bean.request.ReqPayInfoBean;
import com.velvivo.dtmednet.bean.request.ReqPostCreateBean;
import com.velvivo.dtmednet.bean.request.ReqProfileBean;
import com.velvivo.dtmednet.bean.request.ReqPwPhoneBean;
import com.velvivo.dtmednet.bean.request.ReqRegisterBean;
import com.velvivo.dtmednet.bean.request.ReqRegisterBeanNew;
import com.velvivo.dtmednet.bean.request.ReqSaveCaseBean;
import com.velvivo.dtmednet.bean.request.ReqSendCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSendSubCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.bean.request.ReqVersionBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIs {

    /**
     * 获取jpush
     */
    @POST("external-sms/jpushNotice/receive/jpush/Alias")
    Observable<BaseBean<Object>> getJpushAlias(@Header("Authorization") String Authorization, @Body ReqJpushBean jpushBean, @Query("locale") String locale);

    //User

    /**
     * 注册
     */
    @POST("api-uaa/oauth2/register/token")
    Observable<BaseBean<UserInfoBean>> onRegister(@Header("Authorization") String Authorization, @Query("mobileVerificationCode") String mobileVerificationCode, @Query("deviceId") String deviceId, @Body ReqRegisterBean reqRegisterBean, @Query("locale") String locale);

    /**
     * 注册
     */
    @POST("api-uaa/oauth2/register/token")
    Observable<BaseBean<UserInfoBean>> onRegister(@Header("Authorization") String Authorization, @Query("mobileVerificationCode") String mobileVerificationCode, @Query("deviceId") String deviceId, @Query("flag") String flag, @Body ReqRegisterBeanNew reqRegisterBean, @Query("locale") String locale);

    /**
     * 注册常量列表
     */
    @GET("api-uaa/constants/getRegisterConstantsList")
    Observable<BaseBean<List<RegisterConsBean>>> getRegisterConstantsList(@Header("Authorization") String Authorization, @Query("individualType") int individualType, @Query("locale") String locale);

    /**
     * 登录(包含配置信息)
     */
    @POST("api-uaa/oauth2/app/token")
    Observable<BaseBean<LoginBean>> onLogin(@Header("Authorization") String Authorization, @Body ReqLoginBean reqLoginBean, @Query("locale") String locale);


    /**
     * 判断验证码是否正确
     */
    @GET("api-uaa/verify/code")
    Observable<BaseBean<Boolean>> verifyCode(@Header("Authorization") String Authorization, @Query("deviceId") String deviceId, @Query("mobileVerificationCode") String mobileVerificationCode, @Query("locale") String locale);

    /**
     * 重置密码（邮箱）
     */
    @GET("external-sms/mails/validata/emailCode")
    Observable<BaseBean<String>> onResetPasswordByEmail(@Query("toEmail") String toEmail, @Query("locale") String locale);

    /**
     * 重置密码（邮箱及手机号）
     */
    @POST("api-uaa/oauth2/phone/findpassword")
    Observable<BaseBean<String>> reqResetPwPhontAndEmail(@Header("Authorization") String Authorization, @Body ReqPwPhoneBean reqPwPhoneBean, @Query("locale") String locale);

    /**
     * 重置密码验证码
     */
    @POST("api-uaa/oauth2/phone/findpassword")
    Observable<BaseBean<String>> onResetPassword(@Header("Authorization") String Authorization, @Query("mobileVerificationCode") String mobileVerificationCode, @Query("deviceId") String deviceId, @Body ReqPwPhoneBean reqPwPhoneBean, @Query("locale") String locale);

    /**
     * code校验(注册/重置密码)
     * type:1注册，2：重置密码
     */
    @GET("api-uaa/validata/code/{deviceId}")
    Observable<BaseBean<Object>> reqCode(@Header("Authorization") String Authorization, @Path("deviceId") String deviceId, @Query("areaCode") String areaCode, @Query("phoneNumber") String phoneNumber, @Query("type") int type, @Query("locale") String locale);

    /**
     * 重置密码邮箱激活
     */
    @GET("external-sms/mails/activationEmail")
    Observable<BaseBean<Object>> activateEmail(@Query("toEmail") String toEmail, @Query("locale") String locale);

    /**
     * 激活邮箱
     */
    @GET("external-sms/mails/validata/RestEmailCode")
    Observable<BaseBean<Object>> restEmailCode(@Query("toEmail") String toEmail, @Query("locale") String locale);

    /**
     * 激活邮箱
     */
    @GET("external-sms/mails/validata/registerEmailCode")
    Observable<BaseBean<Object>> restRegisterEmailCode(@Query("toEmail") String toEmail, @Query("locale") String locale);

    /**
     * 创建imId
     */
    @POST("api-user/users/active")
    Observable<BaseBean<String>> postProfile(@Header("Authorization") String Authorization, @Body ReqProfileBean reqProfileBean, @Query("locale") String locale);


    /**
     * 退出
     */
    @POST("api-uaa/oauth2/remove/token")
    Observable<BaseBean<Object>> onLogout(@Header("Authorization") String Authorization, @Query("access_token") String access_token, @Query("locale") String locale);

    /**
     * 获取用户信息
     */
    @GET("api-user/app/users/getUserInfo")
    Observable<BaseBean<UserInfoBean>> getUserInfo(@Header("Authorization") String Authorization, @Query("locale") String locale);

    /**
     * 获取其他用户信息
     */
    @GET("api-user/app/users/{userId}")
    Observable<BaseBean<UserInfoBean>> getOtherUserInfo(@Header("Authorization") String Authorization, @Path("userId") String userId, @Query("orgId") Long orgId, @Query("locale") String locale);


    /**
     * 反馈
     */
    @POST("api-user/app/feedback/saveOrUpdate")
    Observable<BaseBean<Boolean>> reqFeedback(@Header("Authorization") String Authorization, @Body ReqFeedbackBean reqFeedbackBean, @Query("locale") String locale);


    //Course

    /**
     * 获取课程章节
     */
    @GET("api-course/app/agenda/course/{id}")
    Observable<BaseBean<List<CourseAgendaBean>>> reqCourseAgenda(@Header("Authorization") String Authorization, @Path("id") Long id, @Query("locale") String locale);

    /**
     * 课程章节
     */
    @GET("api-course/app/agenda/course/{courseId}")
    Observable<BaseBean<List<CourseAgendaBean>>> reqCourseChapter(@Header("Authorization") String Authorization, @Path("courseId") Long courseId, @Query("locale") String locale);

    /**
     * 获取课程详情
     */
    @GET("api-course/app/coursebasic/{id}")
    Observable<BaseBean<HomeCourseBean>> reqCourseDetail(@Header("Authorization") String Authorization, @Path("id") Long id, @Query("locale") String locale);

    /**
     * 课程观看次数
     */
    @GET("api-course/app/coursebasic/play-count/{courseId}")
    Observable<BaseBean<Object>> reqCourseViewsCount(@Header("Authorization") String Authorization, @Path("courseId") Long courseId, @Query("locale") String locale);

    /**
     * 猜你喜欢
     */
    @GET("api-course/app/coursebasic/recommend/list/{courseId}")
    Observable<BaseBean<CourseListBean>> reqCourseRecommend(@Header("Authorization") String Authorization, @Path("courseId") Long courseId, @Query("locale") String locale);

    /**
     * 课程列表
     */
    @GET("api-course/app/coursebasic/list")
    Observable<BaseBean<HomeCourseListBean>> reqCourseList(@Header("Authorization") String Authorization, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * 课程价格(新)
     */
    @GET("api-course/app/price/course/{id}")
    Observable<BaseBean<CoursePriceBean>> reqCoursePrice(@Header("Authorization") String Authorization, @Path("id") Long id, @Query("locale") String locale);

    /**
     * 使用优惠券(新)
     */
    @GET("api-course/app/promotion/course/{id}")
    Observable<BaseBean<CoursePromotionalBean>> reqCoursePromotional(@Header("Authorization") String Authorization, @Path("id") Long id, @Query("locale") String locale);

    /**
     * 查询是否有已购买的版本(新)
     */
    @GET("api-course/app/coursebasic/purchased/{id}")
    Observable<BaseBean<CoursePurchasedListBean>> reqCoursePurchased(@Header("Authorization") String Authorization, @Path("id") Long id, @Query("locale") String locale);

    /**
     * 已购买的状态
     */
    @POST("api-transaction/order/coursePurchase")
    Observable<BaseBean<Boolean>> reqCoursePurchasedStatus(@Header("Authorization") String Authorization, @Query("courseId") Long courseId, @Query("locale") String locale);


    /**
     * 直播信息
     */
    @GET("api-course/app/coursebasic/live-chat/{courseId}")
    Observable<BaseBean<CourseLiveInfoBean>> reqLiveInfo(@Header("Authorization") String Authorization, @Path("courseId") Long courseId, @Query("locale") String locale);

    /**
     * 课程购买
     */
    @POST("api-transaction/order")
    Observable<BaseBean<OrderBean>> reqCourseBuy(@Header("Authorization") String Authorization, @Body ReqCourseBuyBean reqCourseBuyBeans, @Query("locale") String locale);

    /**
     * 直播列表
     */
    @GET("external-sms/app/live/list")
    Observable<BaseBean<LiveListBean>> reqLiveList(@Header("Authorization") String Authorization, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * 创建直播
     */
    @POST("external-sms/app/live/create")
    Observable<BaseBean<LiveBean>> reqCreateLive(@Header("Authorization") String Authorization, @Body ReqLiveCreateBean reqLiveCreateBean, @Query("locale") String locale);

    //Home


    /**
     * 首页下方接口（动态，课程，案列）
     * type 动态：1 课程：2 案例:3
     */
    @GET("api-post/app/homepage/findAllList")
    Observable<BaseBean<HomeFeaturedListBean>> reqFeaturedList(@Header("Authorization") String Authorization, @Query("type") int type, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * This sends the same GET as reqFeaturedList above; only the class the JSON is read into
     * differs. Nothing in the signature ties type to HomePostListBean, so the caller must keep the
     * two consistent. For example, type 1, page 2, limit 20 and locale "en" produce
     * api-post/app/homepage/findAllList?type=1&page=2&limit=20&locale=en, which is byte for byte
     * the request reqFeaturedList makes with the same arguments. The server therefore cannot tell
     * the two calls apart.
     */
    @GET("api-post/app/homepage/findAllList")
    Observable<BaseBean<HomePostListBean>> reqPostList(@Header("Authorization") String Authorization, @Query("type") int type, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * The leading int type is the only thing that separates this overload from the reqCourseList
     * above, and that one uses a different service. reqCourseList(auth, 1, 10, loc) requests
     * api-course/app/coursebasic/list?page=1&limit=10&locale=..., while reqCourseList(auth, 2, 1,
     * 10, loc) requests api-post/app/homepage/findAllList?type=2&page=1&limit=10&locale=....
     * Adding or dropping one int argument therefore switches the endpoint without any compile
     * error. Both versions still parse into HomeCourseListBean.
     */
    @GET("api-post/app/homepage/findAllList")
    Observable<BaseBean<HomeCourseListBean>> reqCourseList(@Header("Authorization") String Authorization, @Query("type") int type, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * getCaseList has four overloads on four paths: findAllList here, findByUser, api-case
     * findByUserId with orgId, and api-case relatedCase, which takes a String courseId and returns
     * CaseListBean. getCaseList(auth, "12", 1, 10, loc) and getCaseList(auth, 3, 1, 10, loc)
     * therefore reach different services and yield different result types. The static type of the
     * second argument, not its value, picks the endpoint. This version reads the shared homepage
     * list into HomeCaseListBean.
     */
    @GET("api-post/app/homepage/findAllList")
    Observable<BaseBean<HomeCaseListBean>> getCaseList(@Header("Authorization") String Authorization, @Query("type") int type, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * reqFeaturedList is chosen by parameter count: five parameters reach findAllList, six reach
     * this findByUser call, and seven add orgId. userId is a boxed Long, so an int literal such as
     * 5 does not compile here and the caller must pass 5L or a Long. A null userId is omitted,
     * giving findByUser?type=1&page=1&limit=10&locale=... with no userId parameter at all.
     */
    @GET("api-post/app/homepage/findByUser")
    Observable<BaseBean<HomeFeaturedListBean>> reqFeaturedList(@Header("Authorization") String Authorization, @Query("type") int type, @Query("userId") Long userId, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * This uses the same path as the overload above, with orgId placed between userId and page,
     * and the query string follows that order. Passing null for orgId drops that parameter, so
     * reqFeaturedList(auth, 1, 5L, null, 1, 10, loc) sends exactly what the six-parameter version
     * sends with 5L. Seven arguments match only this overload, so a bare null literal needs no
     * cast.
     */
    @GET("api-post/app/homepage/findByUser")
    Observable<BaseBean<HomeFeaturedListBean>> reqFeaturedList(@Header("Authorization") String Authorization, @Query("type") int type, @Query("userId") Long userId, @Query("orgId") Long orgId, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * reqPostList has four overloads, told apart by parameter count. Four parameters reach
     * api-post/app/postsend with no type, five reach findAllList, six reach this findByUser call,
     * and seven add orgId. All four read into HomePostListBean, so a caller switching between them
     * keeps the same Java result type while different paths and query sets go to the server.
     */
    @GET("api-post/app/homepage/findByUser")
    Observable<BaseBean<HomePostListBean>> reqPostList(@Header("Authorization") String Authorization, @Query("type") int type, @Query("userId") Long userId, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * This is the orgId variant of the call above. For example, type 1, userId 5L, orgId 8L, page
     * 1 and limit 10 give findByUser?type=1&userId=5&orgId=8&page=1&limit=10&locale=..., with the
     * Long values written in decimal. A null orgId yields the same request as the six-parameter
     * overload.
     */
    @GET("api-post/app/homepage/findByUser")
    Observable<BaseBean<HomePostListBean>> reqPostList(@Header("Authorization") String Authorization, @Query("type") int type, @Query("userId") Long userId, @Query("orgId") Long orgId, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * findByUser is read here into HomeCourseListBean. That is the same class returned by the
     * coursebasic/list and findAllList overloads of reqCourseList and by reqMyCourseList, so all
     * of these results share one Java type. As with the other findByUser calls, userId must be
     * passed as a Long, not an int.
     */
    @GET("api-post/app/homepage/findByUser")
    Observable<BaseBean<HomeCourseListBean>> reqCourseList(@Header("Authorization") String Authorization, @Query("type") int type, @Query("userId") Long userId, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * This is the seven-parameter reqCourseList. Given the same arguments, it builds the same
     * request as the orgId overloads of reqFeaturedList and reqPostList and differs only in the
     * result class. Only the type value tells the server which kind of list to return.
     */
    @GET("api-post/app/homepage/findByUser")
    Observable<BaseBean<HomeCourseListBean>> reqCourseList(@Header("Authorization") String Authorization, @Query("type") int type, @Query("userId") Long userId, @Query("orgId") Long orgId, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * This findByUser case list takes no orgId and stays on the api-post service, unlike the orgId
     * overload below, which moves to api-case.
     */
    @GET("api-post/app/homepage/findByUser")
    Observable<BaseBean<HomeCaseListBean>> getCaseList(@Header("Authorization") String Authorization, @Query("type") int type, @Query("userId") Long userId, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * Unlike the other orgId overloads, which keep findByUser, this one goes to
     * api-case/app/case/findByUserId on a different service, though it sends the same query names.
     * Adding an orgId argument to a getCaseList call therefore changes which service handles it. A
     * null orgId still reaches api-case, only without the orgId parameter: getCaseList(auth, 3,
     * 5L, null, 1, 10, loc) requests
     * api-case/app/case/findByUserId?type=3&userId=5&page=1&limit=10&locale=....
     */
    @GET("api-case/app/case/findByUserId")
    Observable<BaseBean<HomeCaseListBean>> getCaseList(@Header("Authorization") String Authorization, @Query("type") int type, @Query("userId") Long userId, @Query("orgId") Long orgId, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * 首页(订阅中：4)'
     * type: 1动态，2课程，3案例，4订阅列表
     */
    @GET("api-post/app/homepage/findSubList")
    Observable<BaseBean<HomeFeaturedListBean>> reqGuanZhuList(@Header("Authorization") String Authorization, @Query("page") int page, @Query("limit") int limit, @Query("homePageType") int homePageType, @Query("locale") String locale);

    /**
     * 首页订阅（上）
     */
    @GET("api-general/subscription/getList")
    Observable<BaseBean<SubscribeListBean>> reqSubscribeAll(@Header("Authorization") String Authorization, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * 黑名单获取(分页)
     */

    @GET("api-general/blackSingle/allBlackSingles")
    Observable<BaseBean<BalckListBean>> reqAllBlackSings(@Header("Authorization") String Authorization, @Query("page") int page, @Query("limit") int limit, @Query("fromUserId") String fromUserId, @Query("locale") String locale);

    /**
     * 黑名单保存（取消黑名单）
     */
    @POST("api-general/blackSingle/saveOrUpdateBlackSingle")
    Observable<BaseBean<Object>> reqBlackSavaOrUpdate(@Header("Authorization") String Authorization, @Body ReqBalckSavaUpdate reqBalckSavaUpdate, @Query("locale") String locale);


    /**
     * 案例列表
     */
    @GET("api-case/app/case/relatedCase")
    Observable<BaseBean<CaseListBean>> getCaseList(@Header("Authorization") String Authorization, @Query("courseId") String courseId, @Query("page") int page, @Query("limit") int limit, @Query("locale") String locale);

    /**
     * 保存更新案例(新)
     */
    @POST("api-case/app/case/save")
    Observable<BaseBean<String>> saveCase(@Header("Authorization") String Authorization, @Body ReqSaveCaseBean saveCaseBean, @Query("locale") String locale);

    /**
     * 发布更新案例
     */
    @POST("api-case/app/case/publish")
    Observable<BaseBean<String>> releaseCase(@Header("Authorization") String Authorization, @Body ReqSaveCaseBean saveCaseBean, @Query("locale") String locale);

    /**
     * 案例详情
     */
    @GET("api-case/app/case/getById")
    Observable<BaseBean<HomeCaseBean>> reqCaseDetail(@Header("Authorization") String Authorization, @Query("caseId") Long caseId, @Query("locale") String locale);

    /**
     * 删除案例
     */
    @DELETE("api-case/app/case/{caseId}")
    Observable<BaseBean<Object>> reqDeleteCase(@Header("Authorization") String Authorization, @Path("caseId") Long caseId, @Query("locale") String locale);

    /**
     * 收藏列表
     */
    @GET("api-general/collect")
    Observable<BaseBean<HomeFeaturedListBean>> reqCollectList(@Header("Authorization") String Authorization, @Query("page") int page
            , @Query("limit") int limit, @Query("locale") String locale);


    /**
     * 订阅
     */
    @POST("api-general/subscription/save")
    Observable<BaseBean<Boolean>> reqSubscription(@Header("Authorization") String Authorization, @Body ReqSubscriptionBean reqSubscriptionBean, @Query("locale") String locale);

    /**
     * 分享动态
     */
    @POST("api-post/app/postsend/publish/post")
    Observable<BaseBean<String>> reqSharePost(@Header("Authorization") String Authorization, @Body ReqSharePostBean reqSharePostBean, @Query("locale") String locale);

    /**
     * 公告列表
     */
    @GET("api-general/messageInfo/get-box-list")
    Observable<BaseBean<NotificationListBean>> reqNotificationList(@Header("Authorization") String Authorization, @Query("page") int page
            , @Query("limit") int limit, @Query("userId") String userId, @Query("organizationId") String organizationId, @Query("locale") String locale);

    /**
     * 发布评论
     */
    @POST("api-general/comments/root/save")
    Observable<BaseBean<Object>> reqSendComment(@Header("Authorization") String Authorization, @Body ReqSendCommentBean reqSendCommentBean, @Query("locale") String locale);


    /**
     * 评论列表(最新)
     */
    @GET("api-general/comments/root/getList")
    Observable<BaseBean<CommentListBean>> reqCommentsListByLatest(@Header("Authorization") String Authorization,@Query("page") int page
            , @Query("limit") int limit, @Query("objId") Long objId, @Query("type") int type, @Query("time") String time, @Query("locale") String locale);
    /**
     * 评论列表（最热）
     */
    @GET("api-general/comments/root/getList")
    Observable<BaseBean<CommentListBean>> reqCommentsListByHot(@Header("Authorization") String Authorization,@Query("page") int page
            , @Query("limit") int limit, @Query("objId") Long objId, @Query("type") int type, @Query("hot") String hot, @Query("locale") String locale);
    /**
     * 回复列表
     */
    @GET("api-general/comments/reply/getList")
    Observable<BaseBean<CommentReplyListBean>> reqCommentsRepliesList(@Header("Authorization") String Authorization,@Query("page") int page
            , @Query("limit") int limit, @Query("rootId") String rootId, @Query("locale") String locale);

    /**
     * 回复评论
     */
    @POST("api-general/comments/reply/save")
    Observable<BaseBean<Object>> reqSendSubComment(@Header("Authorization") String Authorization, @Body ReqSendSubCommentBean reqSendSubCommentBean, @Query("locale") String locale);

    /**
     * 赞(0点赞，1点踩)
     */
    @POST("api-general/liked")
    Observable<BaseBean<Boolean>> reqLike(@Header("Authorization") String Authorization, @Body ReqLikeCollectBean reqLikeCollectBean, @Query("locale") String locale);

    /**
     * 赞或者踩（保存/取消）
     */
    @POST("api-general/comments/liked/save")
    Observable<BaseBean<Boolean>> reqCommentLike(@Header("Authorization") String Authorization, @Body ReqLikeCollectBean reqLikeCollectBean, @Query("locale") String locale);

    /**
     * 收藏
     */
    @POST("api-general/collect")
    Observable<BaseBean<Boolean>> reqCollect(@Header("Authorization") String Authorization, @Body ReqLikeCollectBean reqLikeCollectBean, @Query("locale") String locale);

    /**
     * 删除评论
     */
    @POST("api-general/comments/root/delete/{id}")
    Observable<BaseBean<Object>> reqDeleteComment(@Header("Authorization") String Authorization, @Path("id") String id, @Query("locale") String locale);

    /**
     * 删除子评论
     */
    @POST("api-general/comments/reply/delete/{id}")
    Observable<BaseBean<Object>> reqDeleteReply(@Header("Authorization") String Authorization, @Path("id") String id, @Query("locale") String locale);


    //video

    /**
     * 上传点播地址
     */
    @POST("external-sms/vod/uploadInfo/{title}/{fileName}")
    Observable<BaseBean<VodUploadAddrBean>> getUploadAddress(@Header("Authorization") String Authorization, @Path("title") String title, @Path("fileName") String fileName);

    /**
     * 上传点播地址--不需要执行视频转码
     */
    @POST("external-sms/vod/uploadInfoNoTrans/{title}/{fileName}")
    Observable<BaseBean<VodUploadAddrBean>> getUploadAddressNoTrans(@Header("Authorization") String Authorization, @Path("title") String title, @Path("fileName") String fileName);

    /**
     * 获取播放凭证
     */
    @POST("external-sms/vod/play/auth/{videoId}")
    Observable<BaseBean<VideoAuthBean>> getVideoAuth(@Header("Authorization") String Authorization, @Path("videoId") String videoId);

    /**
     * 获取点播视频信息
     */
    @POST("external-sms/vod/play/info/{videoId}")
    Observable<BaseBean<VideoInfoBean>> getVideoInfo(@Header("Authorization") String Authorization, @Path("videoId") String videoId);


    /**
     * 上传图片(返回图片id使用)
     */
    @Multipart
    @POST("api-file/files/uploadImageAndCrtThumbImage")
    Observable<BaseBean<UploadPicBean>> uploadImgShou(@Part MultipartBody.Part file);

    /**
     * 上传图片(不需要返回地址直接填写在ImageView里面使用)
     */
    @Multipart
    @POST("api-file/files/upload")
    Observable<BaseBean<UploadPicBean>> uploadImg(@Part MultipartBody.Part file);

    /**
     * 多图上传
     */
    @Multipart
    @POST("api-file/files/batchUpload")
    Observable<BaseBean<List<UploadPicBean>>> uploadImgBatch(@Part List<MultipartBody.Part> file);

    /**
     * 版本升级
     */
    @POST("api-user/admin/appVersion/ifUpdateAppVersion")
    Observable<BaseBean<VersionBean>> reqVersionInfo(@Header("Authorization") String Authorization, @Body ReqVersionBean reqVersionBean, @Query("locale") String locale);

    /**
     * 获取支付宝支付订单信息
     */
    @POST("external-pay/app/alipay/getPagePay")
    Observable<BaseBean<String>> reqAliPaySignInfo(@Header("Authorization") String Authorization, @Body ReqPayInfoBean reqPayInfoBean, @Query("locale") String locale);

    /**
     * 获取paypal支付结果
     */
    @POST("external-pay/app/paypal/verifyPayment")
    Observable<BaseBean<Object>> reqPayPalPaymentResult(@Header("Authorization") String Authorization, @Body ReqPayInfoBean reqPayInfoBean, @Query("locale") String locale);

    /**
     * 账单明细
     */
    @GET("external-pay/app/accountsn/myAccountSn")
    Observable<BaseBean<BillListBean>> reqBillDetailList(@Header("Authorization") String Authorization, @Query("page") int page
            , @Query("limit") int limit, @Query("type") int type, @Query("locale") String locale);

    /**
     * 充值
     */
    @POST("api-transaction/order")
    Observable<BaseBean<OrderBean>> reqRecharge(@Header("Authorization") String Authorization, @Body ReqCourseBuyBean reqCourseBuyBeans, @Query("locale") String locale);

    /**
     * 余额查询
     */
    @GET("external-pay/app/account/findAccount/{userId}")
    Observable<BaseBean<AccountBean>> reqDTCoinBalance(@Header("Authorization") String Authorization, @Path("userId") String userId, @Query("locale") String locale);

    //获取汇率
    @GET("external-pay/app/paypal/getRate")
    Observable<BaseBean<String>> reqRate(@Header("Authorization") String Authorization, @Query("currency") String currency, @Query("locale") String locale);

    /**
     * 协议
     */
    @POST("api-general/setup/getPageUserService")
    Observable<BaseBean<Object>> reqAgreement(@Header("Authorization") String Authorization, @Query("locale") String locale);

    /**
     * 圈子
     */
    @GET("api-post/web/homepage/mine")
    Observable<BaseBean<HomePostListBean>> reqMyPostList(@Header("Authorization") String Authorization, @Query("type") int type, @Query("page") int page
            , @Query("limit") int limit, @Query("locale") String locale);

    /**
     * mine课程列表
     */
    @GET("api-post/app/homepage/mine")
    Observable<BaseBean<HomeCourseListBean>> reqMyCourseList(@Header("Authorization") String Authorization, @Query("type") int type, @Query("page") int page
            , @Query("limit") int limit, @Query("locale") String locale);

    /**
     * mine案列表
     */
    @GET("api-post/app/homepage/mine")
    Observable<BaseBean<HomeCaseListBean>> reqMyCaseList(@Header("Authorization") String Authorization, @Query("type") int type, @Query("page") int page
            , @Query("limit") int limit, @Query("locale") String locale);

    /**
     * 动态列表
     */
    @GET("api-post/app/postsend")
    Observable<BaseBean<HomePostListBean>> reqPostList(@Header("Authorization") String Authorization, @Query("page") int page
            , @Query("limit") int limit, @Query("locale") String locale);

    /**
     * 动态删除
     */
    @DELETE("api-post/app/postsend/{id}")
    Observable<BaseBean<BaseBean<String>>> reqDeletePost(@Header("Authorization") String Authorization, @Path("id") Long id, @Query("locale") String locale);

    /**
     * 动态详情
     */
    @GET("api-post/app/postsend/{id}")
    Observable<BaseBean<BaseBean<HomePostBean>>> reqPostDetail(@Header("Authorization") String Authorization, @Path("id") Long id, @Query("locale") String locale);

    /**
     * 发表新帖子
     */
    @POST("api-post/app/postsend/publish/post")
    Observable<BaseBean<BaseBean<String>>> reqPostCreate(@Header("Authorization") String Authorization, @Body ReqPostCreateBean reqPostCreateBean, @Query("locale") String locale);

    @POST("api-general/setup/getPagePrivacy")
    Observable<String> reqPolicy(@Header("Authorization") String Authorization, @Query("locale") String locale);

    /**
     * 获取聊天群组
     */
    @GET("external-sms/im/user/joinedChatGroups")
    Observable<BaseBean<ChatGroupBean>> reqChatGroupList(@Header("Authorization") String Authorization, @Query("locale") String locale);

    /**
     * 添加群成员
     */
    @POST("external-sms/im/addUsersGroupForChatgroup")
    Observable<BaseBean<Object>> reqAddContactsToGroup(@Header("Authorization") String Authorization, @Body ReqAddContactToGroupBean reqAddContactToGroupBean, @Query("locale") String locale);

    /**
     * 删除好友
     */
    @HTTP(hasBody = true, method = "DELETE", path = "external-sms/im/deleteFriend")
    Observable<BaseBean<Object>> reqDeleteFriend(@Header("Authorization") String Authorization, @Query("ownerUserName") String ownerUserName, @Query("friendUserName") String friendUserName, @Query("locale") String locale);


    /**
     * 加入聊天室
     */
    @GET("external-sms/im/addUsersForChatroom")
    Observable<BaseBean<Object>> reqAddChatRoom(@Header("Authorization") String Authorization, @Query("userId") String userId, @Query("chatRoomId") String chatRoomId, @Query("locale") String locale);

    /**
     * 群成员查询
     */
    @GET("external-sms/im/findGroupMember")
    Observable<BaseBean<List<UserInfoBean>>> findGroupMember(@Header("Authorization") String Authorization, @Query("groupId") String groupId, @Query("locale") String locale);

    /**
     * 群成员创建
     */
    @POST("external-sms/im/chatGroups")
    Observable<BaseBean<ChatGroupCreBean>> reqCreateGroup(@Header("Authorization") String Authorization, @Body ReqCreateGroupBean reqCreateGroupBean, @Query("locale") String locale);

    /**
     * 优惠券效验
     */
    @GET("api-course/app/price/promotional/verify")
    Observable<BaseBean<PromotionalBean>> reqPromotionalVerify(@Header("Authorization") String Authorization, @Query("priceId") String priceId, @Query("promotionalCode") String promotionalCode, @Query("locale") String locale);

    /**
     * 添加朋友
     */
    @POST("external-sms/im/addFriends")
    Observable<BaseBean<Object>> reqSendAddFriend(@Header("Authorization") String Authorization, @Body ReqAddFriendBean reqAddFriendBean, @Query("locale") String locale);

    /**
     * 通过透接
     */
    @POST("external-sms/im/verifyFriend")
    Observable<BaseBean<Object>> reqAnswerApplication(@Header("Authorization") String Authorization, @Body FriendApplicationBean friendApplicationBean, @Query("locale") String locale);

    /**
     * 关注和粉丝
     */
    @GET("api-general/subscription/getAttentionOrSubscriptionsList")
    Observable<BaseBean<AttenOrFanBean>> reqAttenTionAll(@Header("Authorization") String Authorization,@Query("status") String status,@Query("limit") String limit,@Query("page") String page, @Query("locale") String locale);

    /**
     * 搜索用户
     */
    @GET("api-user/app/users/list")
    Observable<BaseBean<List<UserInfoBean>>> reqContactSearch(@Header("Authorization") String Authorization, @Query("searchcontent") String searchContent, @Query("locale") String locale);

    /**
     * 朋友列表
     */
    @GET("external-sms/im/users/contacts/users")
    Observable<BaseBean<List<UserInfoBean>>> reqContactsList(@Header("Authorization") String Authorization, @Query("locale") String locale);

    /**
     * 好友申请
     */
    @GET("external-sms/im/verifyFriendListInfo")
    Observable<BaseBean<FriendDataListBean>> reqApplicationList(@Header("Authorization") String Authorization, @Query("page") int page
            , @Query("limit") int limit, @Query("locale") String locale);

    /**
     * 用户推荐
     */
    @GET("external-sms/im/recommendFriend")
    Observable<BaseBean<List<UserInfoBean>>> geRecommenFriendUserInfo(@Header("Authorization") String Authorization, @Query("locale") String locale);

    /**
     * 动态课程定制
     */
    @GET("api-course/app/coursebasic/searchCourseDetailsById")
    Observable<BaseBean<CourseNewBean>> searchCourseDetailsById(@Header("Authorization") String Authorization, @Query("courseId") String courseId, @Query("locale") String locale);

}
