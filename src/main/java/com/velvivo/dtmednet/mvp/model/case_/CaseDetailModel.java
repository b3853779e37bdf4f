package com.velvivo.dtmednet.mvp.model.case_;

import com.velvivo.dtmednet.bean.list.CommentListBean;
import com.velvivo.dtmednet.bean.list.CommentReplyListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSendCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSendSubCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.net.ApiServices;
import com.velvivo.dtmednet.net.StatusFunc;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Model for case detail actions. Unlike the other models it holds no presenter and is built with
 * no arguments. Every call runs on the io scheduler and reports to the observer on the main
 * thread.
 */
public class CaseDetailModel {

    /**
     * 请求病例详情
     *
     * @param token
     * @param caseId
     * @param locale
     * @param observer
     */
    public void reqCaseDetail(String token, Long caseId, String locale, Observer<Object> observer) {
        // caseId is a boxed Long and is passed through as given, together with the token and
        // locale.
        ApiServices.getAPIs()
                .reqCaseDetail(token, caseId, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求删除病例
     *
     * @param token
     * @param caseId
     * @param locale
     * @param observer
     */
    public void reqDeleteCase(String token, Long caseId, String locale, Observer<Object> observer) {
        ApiServices.getAPIs()
                .reqDeleteCase(token, caseId, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 请求评论列表
     *
     * @param token
     * @param page
     * @param size
     * @param caseId
     * @param postType
     * @param sort
     * @param language
     * @param observer
     */
    public void reqCommentsList(String token, int page, int size, Long caseId, int postType, String sort, String language, Observer<CommentListBean> observer) {
        // sort must not be null, because equals is called on it. Only "hot" and "latest" issue a
        // request. Any other value, including an empty string, returns without subscribing, so the
        // observer never gets a callback.
        if (sort.equals("hot")) {
            // Hot and latest use separate endpoints, and each one receives the matching sort
            // literal rather than the caller's string.
            ApiServices.getAPIs()
                    .reqCommentsListByHot(token, page, size, caseId, postType, "hot", language)
                    .map(new StatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else if (sort.equals("latest")) {
            ApiServices.getAPIs()
                    .reqCommentsListByLatest(token, page, size, caseId, postType, "latest", language)
                    .map(new StatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * 请求发送评论
     *
     * @param token
     * @param reqSendCommentBean
     * @param locale
     * @param observer
     */
    public void reqSendComment(String token, ReqSendCommentBean reqSendCommentBean, String locale, Observer<Object> observer) {
        // The token comes first here, and locale comes after the body bean, the same order as in
        // the like and collect calls.
        ApiServices.getAPIs()
                .reqSendComment(token, reqSendCommentBean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求发送回复评论
     *
     * @param token
     * @param reqSendSubCommentBean
     * @param locale
     * @param observer
     */
    public void reqSendSubComment(String token, ReqSendSubCommentBean reqSendSubCommentBean, String locale, Observer<Object> observer) {
        // Replies use their own bean and endpoint, but keep the same argument order as
        // reqSendComment.
        ApiServices.getAPIs()
                .reqSendSubComment(token, reqSendSubCommentBean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求收藏
     *
     * @param token
     * @param reqLikeCollectBean
     * @param locale
     * @param observer
     */
    public void reqCollect(String token, ReqLikeCollectBean reqLikeCollectBean, String locale, Observer<Boolean> observer) {
        // Collect, case like and comment like all share ReqLikeCollectBean and deliver a Boolean.
        // Only the endpoint differs.
        ApiServices.getAPIs()
                .reqCollect(token, reqLikeCollectBean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求点赞
     *
     * @param token
     * @param reqLikeCollectBean
     * @param locale
     * @param observer
     */
    public void reqCaseLike(String token, ReqLikeCollectBean reqLikeCollectBean, String locale, Observer<Boolean> observer) {
        // Sent to the reqLike endpoint, using the same bean shape as collect.
        ApiServices.getAPIs()
                .reqLike(token, reqLikeCollectBean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求评论点赞
     *
     * @param token
     * @param reqLikeCollectBean
     * @param locale
     * @param observer
     */
    public void reqCommentLike(String token, ReqLikeCollectBean reqLikeCollectBean, String locale, Observer<Boolean> observer) {
        // Comment likes use a separate endpoint from case likes, even though the bean is the same.
        ApiServices.getAPIs()
                .reqCommentLike(token, reqLikeCollectBean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求删除评论
     *
     * @param token
     * @param commentId
     * @param locale
     * @param observer
     */
    public void reqDeleteComment(String token, String commentId, String locale, Observer<Object> observer) {
        // commentId is a String here, while caseId in the case calls is a Long.
        ApiServices.getAPIs()
                .reqDeleteComment(token, commentId, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求删除评论回复
     *
     * @param token
     * @param replyId
     * @param locale
     * @param observer
     */
    public void reqDeleteReply(String token, String replyId, String locale, Observer<Object> observer) {
        // replyId is a String, the same as commentId in reqDeleteComment.
        ApiServices.getAPIs()
                .reqDeleteReply(token, replyId, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求评论回复列表
     *
     * @param token
     * @param page
     * @param size
     * @param commentId
     * @param caseId
     * @param locale
     * @param observer
     */
    public void reqCommentsRepliesList(String token, int page, int size, String commentId, String caseId, String locale, Observer<CommentReplyListBean> observer) {

        // Replies are fetched by commentId, using the same page and size paging as
        // reqCommentsList.
        ApiServices.getAPIs()
                .reqCommentsRepliesList(token, page, size, commentId, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求分享
     *
     * @param token
     * @param reqSharePostBean
     * @param locale
     * @param observer
     */
    public void reqSharePost(String token, ReqSharePostBean reqSharePostBean, String locale, Observer<String> observer) {
        // The share result is delivered to the observer as a String.
        ApiServices.getAPIs()
                .reqSharePost(token, reqSharePostBean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求订阅
     *
     * @param token
     * @param bean
     * @param locale
     * @param observer
     */
    public void reqFollow(String token, ReqSubscriptionBean bean, String locale, Observer<Boolean> observer) {
        // Follows are sent to the reqSubscription endpoint with a ReqSubscriptionBean, and the
        // observer receives a Boolean.
        ApiServices.getAPIs()
                .reqSubscription(token, bean, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
