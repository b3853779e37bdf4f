/*
 * Declares both sides of the featured feed screen. The Presenter serves the main list, a
 * followed-only list and a collect list, plus like, collect, follow, share and delete actions. The
 * View gets each page through a list callback and each row action through a callback that repeats
 * the row position.
 */
package com.velvivo.dtmednet.mvp.contract;

import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.list.HomeFeaturedListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;

public interface HomeFeaturedContract {

    interface Presenter {
        void reqFeaturedList(int page, int pageSize);

        void reqFeaturedList(Long userId, int page, int pageSize);

        void reqFeaturedList(Long userId, Long orgId, int page, int pageSize);
        //关注的精选列表
        void reqGuanZhuList(int page, int pageSize);


        void reqLike(ReqLikeCollectBean reqLikeCollectBean, HomeBean bean, int position);

        void reqCollect(ReqLikeCollectBean reqLikeCollectBean, HomeBean bean, int position);

        void reqFollow(ReqSubscriptionBean reqSubscriptionBean, int position);

        void reqCollectList(int page, int pageSize);

        void reqSharePost(ReqSharePostBean reqSharePostBean);

        /**
         * Deletion here takes an int uploadType besides the id and the row position; its result
         * arrives through getDeleteSuccess with that same position.
         */
        void reqDelete(int uploadType, Long caseId, int position);


        void showMessage(String msg);
        void requestError();
    }

    interface View {
        void getFeaturedListSuccess(HomeFeaturedListBean homeFeaturedListBean);
        /**
         * The main feed and the followed feed arrive as the same HomeFeaturedListBean type but
         * through separate callbacks, so a screen can tell which request a page answers.
         */
        void getGuanZhuListSuccess(HomeFeaturedListBean homeFeaturedListBean);

        void getDeleteSuccess(Object response, int position);

        void getLikeSuccess(Boolean aBoolean, HomeBean bean, int position);

        void getCollectSuccess(Boolean aBoolean, HomeBean bean, int position);
        void getFollowSuccess(Boolean aBoolean, int position);

        void getSharePostSuccess(String s);

        void showMessage(String msg);
        void requestError(String msg);
        void tokenOverdue();

    }
}
