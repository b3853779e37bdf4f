/*
 * Declares the live-course screen's contract. The Presenter loads course details, agenda and live
 * info, joins a chat room, toggles like and subscription, and shares, and each of these seven
 * requests has a matching View success callback. The View also gets error, expired-token and
 * message callbacks.
 */
package com.velvivo.dtmednet.mvp.contract.course;

import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CourseLiveInfoBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;

import java.util.List;

public interface CourseLiveContract {
    interface View {
        void getCourseDetailSuccess(HomeCourseBean bean);

        void getCourseAgendaSuccess(List<CourseAgendaBean> list);

        void getSharePostSuccess(String code);

        /**
         * Receives a CourseLiveInfoBean, the same type LiveFinishContract's View receives for its
         * reqLiveInfo.
         */
        void getLiveInfoSuccess(CourseLiveInfoBean bean);

        /**
         * Receives an untyped Object, so this contract fixes no result shape for joining a chat
         * room.
         */
        void getAddChatRoomSuccess(Object object);

        /**
         * Mirrors reqLike's HomeCourseBean and position parameters, adding a Boolean like state;
         * the bean parameter is named caseBean.
         */
        void getLikeSuccess(Boolean isLike, HomeCourseBean caseBean, int position);

        void getSubscriptionSuccess(Boolean isSubscription);

        void requestError(String msg);

        void tokenOverdue();

        void showMessage(String message);
    }

    /**
     * reqAddChatRoom takes String user and chat room ids, while course ids are Long.
     */
    interface Presenter {
        /**
         * 获取课程详情
         *
         * @param id
         */
        void reqCourseDetail(Long id);

        /**
         * 获取课程日程
         *
         * @param id
         */
        void reqCourseAgenda(Long id);

        /**
         * 获取直播信息
         *
         * @param id
         */
        void reqLiveInfo(Long id);

        /**
         * 加入聊天室
         *
         * @param userId
         * @param chatRoomId
         */
        void reqAddChatRoom(String userId, String chatRoomId);

        /**
         * 点赞、取消
         *
         * @param requestBody
         * @param bean
         */
        void reqLike(ReqLikeCollectBean requestBody, HomeCourseBean bean, int position);

        /**
         * 关注、取消
         *
         * @param requestBody
         */
        void reqSubscription(ReqSubscriptionBean requestBody);

        /**
         * 分享
         *
         * @param requestBody
         */
        void reqSharePost(ReqSharePostBean requestBody);

        /**
         * Takes no argument, unlike the View's requestError(String).
         */
        void requestError();

        void showMessage(String message);
    }
}
