/*
 * Wraps the post-detail server calls: loading and deleting a post, listing, sending, liking and
 * deleting comments and replies, sharing a post and subscribing. Every method takes one request
 * from ApiServices.getAPIs() and maps the response through StatusFunc. The network call runs on an
 * IO thread, and results reach the given observer on the Android main thread. The class keeps no
 * state, so its methods can be called in any order. Nothing is returned, so cancelling is left to
 * the Disposable the observer gets in onSubscribe.
 */
package com.velvivo.dtmednet.mvp.model.post;

import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.HomePostBean;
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

public class PostDetailModel {

    public void reqPostDetail(String X_AUTH_TOKEN, Long id ,String locale, Observer<BaseBean<HomePostBean>> observer) {
        // The observer is typed BaseBean<HomePostBean>, so StatusFunc's output for this endpoint
        // must have that type. The token and locale are forwarded unchanged.
        ApiServices.getAPIs().reqPostDetail(X_AUTH_TOKEN, id ,locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void reqDeletePost(String X_AUTH_TOKEN, Long id ,String locale, Observer<BaseBean<String>> observer) {
        // Uses the same pipeline as reqPostDetail, but the observer receives a BaseBean<String>
        // instead of the post itself.
        ApiServices.getAPIs().reqDeletePost(X_AUTH_TOKEN, id ,locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * page, pageSize and commentType go to the server unchanged, with no range checks here.
     */
    public void reqCommentsList(String X_AUTH_TOKEN,int page,int pageSize, Long post_id,
                                int commentType,String order,String locale,
                                Observer<CommentListBean> observer) {
        // order selects the endpoint, and "hot" and "latest" each have their own API method. Any
        // other string sends no request, so the observer is never called, and a null order throws
        // NullPointerException here.
        if(order.equals("hot")){
            // The literal "hot" is sent rather than the order variable, so the two branches differ
            // only in the endpoint and this literal.
            ApiServices.getAPIs().reqCommentsListByHot(X_AUTH_TOKEN,page,pageSize,post_id,commentType,"hot",locale)
                    .map(new StatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else if(order.equals("latest")){
            // Example: order "latest" with page 1 and pageSize 20 calls
            // reqCommentsListByLatest(token, 1, 20, post_id, commentType, "latest", locale).
            ApiServices.getAPIs().reqCommentsListByLatest(X_AUTH_TOKEN,page,pageSize,post_id,commentType,"latest",locale)
                    .map(new StatusFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

    }

    /**
     * 发布主评论
     */
    public void reqSendComment(String X_AUTH_TOKEN,ReqSendCommentBean bean, String locale, Observer<Object> observer) {
        // The observer is typed Object, so whatever StatusFunc emits is accepted with no specific
        // result type.
        ApiServices.getAPIs().reqSendComment(X_AUTH_TOKEN,bean,locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 发布次级评论
     */
    public void reqSendSubComment(String X_AUTH_TOKEN,ReqSendSubCommentBean bean, String locale, Observer<Object> observer) {
        // Works like reqSendComment, but posts a ReqSendSubCommentBean to the sub-comment
        // endpoint.
        ApiServices.getAPIs().reqSendSubComment(X_AUTH_TOKEN,bean,locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 点赞逻辑
     */
    public void reqCommentLike(String X_AUTH_TOKEN,ReqLikeCollectBean bean,String locale,Observer<Boolean> observer){
        // The observer receives a Boolean from StatusFunc. The ReqLikeCollectBean request type is
        // reused here for comment likes.
        ApiServices.getAPIs().reqCommentLike(X_AUTH_TOKEN,bean,locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 删除主评论
     */
    public void reqDeleteComment(String X_AUTH_TOKEN,String commentId,String locale,Observer<Object> observer){
        // commentId is a String here, unlike the Long post ids above, and it is forwarded with no
        // check for null or empty.
        ApiServices.getAPIs().reqDeleteComment(X_AUTH_TOKEN,commentId,locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除次级评论
     */
    public void reqDeleteReply(String X_AUTH_TOKEN,String commentId,String locale,Observer<Object> observer){
        // Callers choose this method or reqDeleteComment by comment level, since each one targets
        // a different endpoint.
        ApiServices.getAPIs().reqDeleteReply(X_AUTH_TOKEN,commentId,locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 次评论列表
     */
    public void reqCommentsRepliesList(String X_AUTH_TOKEN, int page, int pageSize,
                                       String commentId,String cursor,String locale, Observer<CommentReplyListBean> observer){
        // page, pageSize and commentId are forwarded unchanged, and the result arrives as a
        // CommentReplyListBean on the main thread.
        ApiServices.getAPIs().reqCommentsRepliesList(X_AUTH_TOKEN, page, pageSize, commentId, locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 转发图文
     */
    public void reqSharePost(String X_AUTH_TOKEN, ReqSharePostBean bean,String locale, Observer<String> observer){
        // The ReqSharePostBean is sent as the request body exactly as given, and the observer
        // receives a String from StatusFunc.
        ApiServices.getAPIs().reqSharePost(X_AUTH_TOKEN, bean,locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * 关注博主
     */
    public void reqFollow(String X_AUTH_TOKEN, ReqSubscriptionBean bean, String locale, Observer<Boolean> observer){
        // Calls the reqSubscription endpoint with the given ReqSubscriptionBean, and the observer
        // receives a Boolean.
        ApiServices.getAPIs().reqSubscription(X_AUTH_TOKEN, bean,locale)
                .map(new StatusFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }









}
