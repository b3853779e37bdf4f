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
     * @param id
     * @param caseId
     * @param token
     * @param observer
     */
    public void reqCaseDetail(String id, Long caseId, String token, Observer<Object> observer) {
        // caseId is a boxed Long and is passed through as given, together with the user id and
        // token.
        ApiServices.getAPIs()
                .reqCaseDetail(id, caseId, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求删除病例
     *
     * @param id
     * @param caseId
     * @param token
     * @param observer
     */
    public void reqDeleteCase(String id, Long caseId, String token, Observer<Object> observer) {
        ApiServices.getAPIs()
                .reqDeleteCase(id, caseId, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 请求评论列表
     *
     * @param userId
     * @param page
     * @param size
     * @param caseId
     * @param postType
     * @param sort
     * @param language
     * @param observer
     */
    public void reqCommentsList(String userId, int page, int size, Long caseId, int postType, String sort, String language, Observer<CommentListBean> observer) {
        // sort must not be null, because equals is called on it. Only "hot" and "latest" issue a
        // request. Any other value, including an empty string, returns without subscribing, so the
        // observer never gets a callback.
        if (sort.equals("hot")) {
            // Hot and latest use separate endpoints, and each one receives the matching sort
            // literal rather than the caller's string.
            ApiServices.getAPIs()
                    .reqCommentsListByHot(userId, page, size, caseId, postType, "hot", language)
                    .map(new StatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else if (sort.equals("latest")) {
            ApiServices.getAPIs()
                    .reqCommentsListByLatest(userId, page, size, caseId, postType, "latest", language)
                    .map(new StatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * 请求发送评论
     *
     * @param language
     * @param reqSendCommentBean
     * @param id
     * @param observer
     */
    public void reqSendComment(String language, ReqSendCommentBean reqSendCommentBean, String id, Observer<Object> observer) {
        // The language comes first here, and id comes after the body bean. This order differs from
        // the like and collect calls.
        ApiServices.getAPIs()
                .reqSendComment(language, reqSendCommentBean, id)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求发送回复评论
     *
     * @param language
     * @param reqSendSubCommentBean
     * @param id
     * @param observer
     */
    public void reqSendSubComment(String language, ReqSendSubCommentBean reqSendSubCommentBean, String id, Observer<Object> observer) {
        // Replies use their own bean and endpoint, but keep the same argument order as
        // reqSendComment.
        ApiServices.getAPIs()
                .reqSendSubComment(language, reqSendSubCommentBean, id)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求收藏
     *
     * @param id
     * @param reqLikeCollectBean
     * @param token
     * @param observer
     */
    public void reqCollect(String id, ReqLikeCollectBean reqLikeCollectBean, String token, Observer<Boolean> observer) {
        // Collect, case like and comment like all share ReqLikeCollectBean and deliver a Boolean.
        // Only the endpoint differs.
        ApiServices.getAPIs()
                .reqCollect(id, reqLikeCollectBean, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求点赞
     *
     * @param id
     * @param reqLikeCollectBean
     * @param token
     * @param observer
     */
    public void reqCaseLike(String id, ReqLikeCollectBean reqLikeCollectBean, String token, Observer<Boolean> observer) {
        // Sent to the reqLike endpoint, using the same bean shape as collect.
        ApiServices.getAPIs()
                .reqLike(id, reqLikeCollectBean, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求评论点赞
     *
     * @param id
     * @param reqLikeCollectBean
     * @param token
     * @param observer
     */
    public void reqCommentLike(String id, ReqLikeCollectBean reqLikeCollectBean, String token, Observer<Boolean> observer) {
        // Comment likes use a separate endpoint from case likes, even though the bean is the same.
        ApiServices.getAPIs()
                .reqCommentLike(id, reqLikeCollectBean, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求删除评论
     *
     * @param id
     * @param commentId
     * @param token
     * @param observer
     */
    public void reqDeleteComment(String id, String commentId, String token, Observer<Object> observer) {
        // commentId is a String here, while caseId in the case calls is a Long.
        ApiServices.getAPIs()
                .reqDeleteComment(id, commentId, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求删除评论回复
     *
     * @param id
     * @param replyId
     * @param token
     * @param observer
     */
    public void reqDeleteReply(String id, String replyId, String token, Observer<Object> observer) {
        // replyId is a String, the same as commentId in reqDeleteComment.
        ApiServices.getAPIs()
                .reqDeleteReply(id, replyId, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求评论回复列表
     *
     * @param userId
     * @param page
     * @param size
     * @param commentId
     * @param caseId
     * @param token
     * @param observer
     */
    public void reqCommentsRepliesList(String userId, int page, int size, String commentId, String caseId, String token, Observer<CommentReplyListBean> observer) {

        // Replies are fetched by commentId, using the same page and size paging as
        // reqCommentsList.
        ApiServices.getAPIs()
                .reqCommentsRepliesList(userId, page, size, commentId, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求分享
     *
     * @param id
     * @param reqSharePostBean
     * @param token
     * @param observer
     */
    public void reqSharePost(String id, ReqSharePostBean reqSharePostBean, String token, Observer<String> observer) {
        // The share result is delivered to the observer as a String.
        ApiServices.getAPIs()
                .reqSharePost(id, reqSharePostBean, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 请求订阅
     *
     * @param id
     * @param like
     * @param token
     * @param observer
     */
    public void reqFollow(String id, ReqSubscriptionBean like, String token, Observer<Boolean> observer) {
        // Follows are sent to the reqSubscription endpoint with a ReqSubscriptionBean, and the
        // observer receives a Boolean.
        ApiServices.getAPIs()
                .reqSubscription(id, like, token)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
