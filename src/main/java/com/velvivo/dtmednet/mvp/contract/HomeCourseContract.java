/*
 * Declares both sides of a paged course feed screen. The Presenter takes list, delete, like,
 * collect, follow and share requests, and the View receives results, messages, errors and token
 * expiry. Row actions take an int position that reappears in the View callback with the same
 * meaning, so one row can be updated in place.
 */
package com.velvivo.dtmednet.mvp.contract;

import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.list.HomeCourseListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;

public interface HomeCourseContract {

    interface Presenter {
        void reqCourseList(int page, int pageSize);

        void reqCourseList(Long userId, int page, int pageSize);

        /**
         * The three overloads differ only in filtering: none, a user id, or a user id plus an
         * organisation id.
         */
        void reqCourseList(Long userId, Long orgId, int page, int pageSize);
        //删除帖子
        void reqDeletePost(Long id, int position);

        void reqLike(ReqLikeCollectBean reqLikeCollectBean, HomeBean bean, int position);

        void reqCollect(ReqLikeCollectBean reqLikeCollectBean, HomeBean bean, int position);

        void reqFollow(ReqSubscriptionBean reqSubscriptionBean, int position);

        void reqMyCourseList(int page, int pageSize);

        void reqSharePost(ReqSharePostBean reqSharePostBean);

        void showMessage(String msg);

        void requestError();

    }

    interface View {
        void getCourseListSuccess(HomeCourseListBean homeCourseListBean);

        /**
         * This is the only delete reply in this contract; it takes an untyped Object plus the row
         * position, mirroring reqDeletePost.
         */
        void getDeletePostSuccess(Object o,int position);

        void getLikeSuccess(Boolean aBoolean, HomeBean bean, int position);

        void getCollectSuccess(Boolean aBoolean, HomeBean bean, int position);

        void getFollowSuccess(Boolean aBoolean, int position);

        void getSharePostSuccess(String s);

        void showMessage(String msg);

        void requestError(String msg);

        void tokenOverdue();

    }
}
