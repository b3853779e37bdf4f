/*
 * Declares what a single post's detail view exchanges. The Presenter loads the post and paged
 * comments or replies, deletes posts, comments and replies, sends comments and sub-comments, and
 * likes, follows and shares. The View has one success callback for each of these twelve requests
 * plus error, message and token-expiry hooks. Post ids are Long, while comment and reply ids are
 * String.
 */
package com.velvivo.dtmednet.mvp.contract.post;

import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.CommentReplyBean;
import com.velvivo.dtmednet.bean.HomePostBean;
import com.velvivo.dtmednet.bean.list.CommentListBean;
import com.velvivo.dtmednet.bean.list.CommentReplyListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSendCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSendSubCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;

public interface PostDetailContract {
    interface Presenter {
        /**
         * rows is the page size. commentType is an int and sortType a String, and the caller
         * chooses both, since no constants are declared here.
         */
        void reqCommentsList(int page, int rows, Long postId, int commentType, String sortType);

        void reqCommentsRepliesList(int page, int rows, String commentId, String sortType);

        void reqDeleteComment(String commentId);

        void reqDeletePost(Long postId);

        void reqDeleteReply(String replyId);

        void reqFollow(ReqSubscriptionBean reqSubscriptionBean);

        /**
         * The signature carries the comment bean and its list position, and getLikeSuccess
         * declares the same two, so an implementation can hand them back with the Boolean result
         * to refresh that one row.
         */
        void reqLike(ReqLikeCollectBean reqLikeCollectBean, CommentBean commentBean, int position);

        void reqPostDetail(Long postId);

        /**
         * Reply likes follow the same pattern with a CommentReplyBean, matched by
         * getReplyLikeSuccess.
         */
        void reqReplyLike(ReqLikeCollectBean reqLikeCollectBean, CommentReplyBean commentReplyBean, int position);

        void reqSendComment(ReqSendCommentBean reqSendCommentBean);

        void reqSendSubComment(ReqSendSubCommentBean reqSendSubCommentBean);

        void reqSharePost(ReqSharePostBean reqSharePostBean);

        void requestError();

        void showMessage(String str);
    }

    interface View {
        void getCommentsListSuccess(CommentListBean commentListBean);

        void getCommentsRepliesListSuccess(CommentReplyListBean commentReplyListBean);

        void getDeleteCommentSuccess(Object obj);

        void getDeletePostSuccess(String str);

        void getDeleteReplySuccess(Object obj);

        void getFollowSuccess(Boolean success);

        void getLikeSuccess(Boolean success, CommentBean commentBean, int position);

        /**
         * Unlike the other callbacks, this one receives the whole BaseBean wrapper rather than the
         * unwrapped post.
         */
        void getPostDetailSuccess(BaseBean<HomePostBean> bean);

        void getReplyLikeSuccess(Boolean success, CommentReplyBean commentReplyBean, int position);

        void getSendSubSuccess(Object obj);

        void getSendSuccess(Object obj);

        void getSharePostSuccess(String str);

        void requestError(String str);

        void showMessage(String str);

        void tokenOverdue();
    }
}
