/*
 * Declares both sides of a paged case feed screen. The Presenter takes list, delete, like,
 * collect, follow and share requests, and the View receives their results, messages, errors and a
 * token-expiry signal. Most row actions take an int position that reappears in the matching View
 * callback, so a screen can update one row without reloading the page.
 */
package com.velvivo.dtmednet.mvp.contract;

import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.list.HomeCaseListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;

public interface HomeCaseContract {

    interface Presenter {
        void reqCaseList(int page, int pageSize);

        /**
         * Each overload narrows the same paged list further: this one by a user id, the next by a
         * user id and an organisation id, both as boxed Long values.
         */
        void reqCaseList(Long userId, int page, int pageSize);

        void reqCaseList(Long userId, Long orgId, int page, int pageSize);

        //删除帖子
        void reqDeletePost(Long id, int position);

        //删除病例
        void reqDeleteCase(Long id, int position);

        /**
         * Like and collect take the row's HomeBean along with the request body, and getLikeSuccess
         * and getCollectSuccess take the same HomeBean and position back beside a Boolean result.
         */
        void reqLike(ReqLikeCollectBean reqLikeCollectBean, HomeBean bean, int position);

        void reqCollect(ReqLikeCollectBean reqLikeCollectBean, HomeBean bean, int position);

        void reqFollow(ReqSubscriptionBean reqSubscriptionBean, int position);

        void reqMyCaseList(int page, int pageSize);

        void reqSharePost(ReqSharePostBean reqSharePostBean);

        void showMessage(String msg);

        void requestError();

    }

    interface View {
        void getCaseListSuccess(HomeCaseListBean homeCaseListBean);

        void getDeleteCaseSuccess(Object response, int position);

        void getLikeSuccess(Boolean aBoolean, HomeBean bean, int position);

        void getCollectSuccess(Boolean aBoolean, HomeBean bean, int position);

        void getFollowSuccess(Boolean aBoolean, int position);

        void getSharePostSuccess(String s);

        void showMessage(String msg);

        void requestError(String msg);

        void tokenOverdue();

    }
}
