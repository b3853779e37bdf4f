/*
 * Declares the case-detail screen's contract. The Presenter loads a case, its comments and comment
 * replies, posts comments and sub-comments, toggles follow, like and collect, shares, and deletes
 * cases, comments or replies, and each request has a matching View success callback. The like and
 * collect requests take the bean being changed, plus an int position for comments and replies, and
 * the matching View callbacks carry a Boolean state beside a bean of the same type. Case ids are
 * Long, while comment ids, reply ids and the replies-list caseId are String.
 */
package com.velvivo.dtmednet.mvp.contract.case_;

import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.CommentReplyBean;
import com.velvivo.dtmednet.bean.HomeCaseBean;
import com.velvivo.dtmednet.bean.list.CommentListBean;
import com.velvivo.dtmednet.bean.list.CommentReplyListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSendCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSendSubCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;

public interface CaseDetailContract {
    interface View {
        void getCaseDetailSuccess(HomeCaseBean caseBean);

        void getCommentsListSuccess(CommentListBean listBean);

        void getCommentsRepliesListSuccess(CommentReplyListBean listBean);

        /**
         * Both send callbacks receive an untyped Object, so this contract fixes no shape for a
         * posted comment or sub-comment.
         */
        void getSendSuccess(Object object);

        void getSendSubSuccess(Object object);

        void getFollowSuccess(Boolean isFollow);

        /**
         * Carries no position, matching reqCaseLike, which takes none; comment and reply likes
         * carry one.
         */
        void getCaseLikeSuccess(Boolean isLike, HomeCaseBean caseBean);

        /**
         * The position is the int supplied with reqLike; the parameter is named caseBean but holds
         * a CommentBean.
         */
        void getLikeSuccess(Boolean isLike, CommentBean caseBean, int position);

        void getReplyLikeSuccess(Boolean isLike, CommentReplyBean caseBean, int position);

        void getCollectSuccess(Boolean isCollect, HomeCaseBean caseBean);

        /**
         * Receives a String code rather than the Object used by the send and delete callbacks.
         */
        void getSharePostSuccess(String code);

        void getDeleteCaseSuccess(Object object);

        void getDeleteCommentSuccess(Object object);

        void getDeleteReplySuccess(Object object);

        void requestError(String msg);

        /**
         * Takes no argument, separating an expired token from errors that carry a message.
         */
        void tokenOverdue();

        void showMessage(String message);
    }

    interface Presenter {
        /**
         * 获取病例详情
         *
         * @param id
         */
        void reqCaseDetail(Long id);

        /**
         * 获取评论列表
         *
         * @param page
         * @param size
         * @param caseId
         * @param commentType
         * @param sortType
         */
        void reqCommentsList(int page, int size, Long caseId, int commentType, String sortType);

        /**
         * 获取评论回复列表
         *
         * @param page
         * @param size
         * @param commentId
         * @param caseId
         */
        void reqCommentsRepliesList(int page, int size, String commentId, String caseId);

        /**
         * 发布评论
         *
         * @param requestBody
         */
        void reqSendComment(ReqSendCommentBean requestBody);

        /**
         * 发布子评论
         *
         * @param requestBody
         */
        void reqSendSubComment(ReqSendSubCommentBean requestBody);

        /**
         * 关注、取消关注用户
         *
         * @param requestBody
         */
        void reqFollow(ReqSubscriptionBean requestBody);

        /**
         * 病例详情点赞、取消赞
         *
         * @param requestBody
         * @param bean
         */
        void reqCaseLike(ReqLikeCollectBean requestBody, HomeCaseBean bean);

        /**
         * 评论点赞、取消赞
         *
         * @param requestBody
         * @param bean
         */
        void reqLike(ReqLikeCollectBean requestBody, CommentBean bean, int position);

        /**
         * 回复点赞、取消赞
         *
         * @param requestBody
         * @param bean
         * @param position
         */
        void reqReplyLike(ReqLikeCollectBean requestBody, CommentReplyBean bean, int position);

        /**
         * 收藏、取消
         *
         * @param requestBody
         * @param bean
         */
        void reqCollect(ReqLikeCollectBean requestBody, HomeCaseBean bean);

        /**
         * 分享病例
         *
         * @param requestBody
         */
        void reqSharePost(ReqSharePostBean requestBody);

        /**
         * 删除病例
         *
         * @param id
         */
        void reqDeleteCase(Long id);

        /**
         * 删除评论
         *
         * @param commentId
         */
        void reqDeleteComment(String commentId);

        /**
         * 删除子回复
         *
         * @param replyId
         */
        void reqDeleteReply(String replyId);

        /**
         * Takes no argument, unlike the View's requestError(String).
         */
        void requestError();

        void showMessage(String message);
    }
}
