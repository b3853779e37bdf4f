/*
 * Declares both sides of the post feed screen. The Presenter offers filtered and personal paged
 * lists, like, collect, follow, subscribe, share and delete. The View gets a HomePostListBean per
 * page and one callback per action, most of them repeating the row position so that one row can
 * change in place.
 */
package com.velvivo.dtmednet.mvp.contract;

import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.list.HomePostListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;

public interface HomePostContract {

    interface Presenter {
        void reqPostList(int page, int pageSize);

        void reqPostList(Long userId, int page, int pageSize);

        void reqPostList(Long userId, Long orgId, int page, int pageSize);

        void reqMyPostList(int page, int pageSize);

        void reqLike(ReqLikeCollectBean reqLikeCollectBean, HomeBean bean, int position);

        void reqCollect(ReqLikeCollectBean reqLikeCollectBean, HomeBean bean, int position);

        /**
         * Follow and subscription take the same ReqSubscriptionBean and position but reply through
         * separate callbacks, getFollowSuccess and getSubscriptionSuccess, both with a Boolean.
         */
        void reqFollow(ReqSubscriptionBean reqSubscriptionBean, int position);
        //订阅
        void reqSubscription(ReqSubscriptionBean reqSubscriptionBean, int position);

        void reqSharePost(ReqSharePostBean reqSharePostBean);

        void showMessage(String msg);

        void reqDeletePost(Long id, int position);

        void requestError();
    }

    interface View {
        void getPostListSuccess(HomePostListBean homePostListBean);

        /**
         * The delete reply here carries a String response, where the case and course contracts
         * pass an Object.
         */
        void getDeletePostSuccess(String response, int position);

        void getLikeSuccess(Boolean aBoolean, HomeBean bean, int position);

        void getCollectSuccess(Boolean aBoolean, HomeBean bean, int position);
        void getFollowSuccess(Boolean aBoolean, int position);

        void getSubscriptionSuccess(Boolean aBoolean, int position);

        void getSharePostSuccess(String s);

        void showMessage(String msg);

        void requestError(String msg);

        void tokenOverdue();

    }
}
