/*
 * Declares the course-detail screen's contract. The Presenter loads a course with its agenda,
 * chapters, price, promotion, purchase status and purchaser list, plus recommended courses and
 * cases; it also counts a view, toggles like, collect and subscription, shares and buys. Every
 * request except reqCourseViewsCount has a success callback in View. reqLike and reqCollect take
 * the HomeCourseBean and a list position, and their callbacks carry a bean of that type and a
 * position with a Boolean state.
 */
package com.velvivo.dtmednet.mvp.contract.course;

import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CoursePriceBean;
import com.velvivo.dtmednet.bean.CoursePromotionalBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.list.CaseListBean;
import com.velvivo.dtmednet.bean.list.CourseListBean;
import com.velvivo.dtmednet.bean.list.CoursePurchasedListBean;
import com.velvivo.dtmednet.bean.request.ReqCourseBuyBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;

import java.util.List;

public interface CourseDetailContract {
    interface View {
        void getCourseDetailSuccess(HomeCourseBean bean);

        /**
         * The Boolean is the collect state; caseBean holds a HomeCourseBean despite its name, and
         * position mirrors the int passed to reqCollect.
         */
        void getCollectSuccess(Boolean isCollect, HomeCourseBean caseBean, int position);

        void getLikeSuccess(Boolean isLike, HomeCourseBean caseBean, int position);

        void getSubscriptionSuccess(Boolean isSubscription);

        void getCourseRecommendSuccess(CourseListBean listBean);

        void getCaseRecommendSuccess(CaseListBean listBean);

        /**
         * Agenda and chapters both arrive as List<CourseAgendaBean>, so the two callbacks share
         * one element type.
         */
        void getCourseAgendaSuccess(List<CourseAgendaBean> list);

        void getSharePostSuccess(String code);

        /**
         * A single Boolean purchase flag, while getCoursePurchasedSuccess receives a
         * CoursePurchasedListBean instead.
         */
        void getCoursePurchasedStatusSuccess(Boolean isBuy);

        void getCoursePurchasedSuccess(CoursePurchasedListBean listBean);

        void getCoursePromotionalSuccess(CoursePromotionalBean bean);

        void getCoursePriceSuccess(CoursePriceBean bean);

        void getCourseChapterSuccess(List<CourseAgendaBean> list);

        /**
         * Receives an untyped Object, so this contract fixes no shape for a purchase result.
         */
        void getCourseBuySuccess(Object object);

        void requestError(String msg);

        /**
         * Takes no argument, separating an expired token from errors carrying a message.
         */
        void tokenOverdue();

        void showMessage(String message);
    }

    /**
     * Course id types differ: reqCourseRecommend takes Long while reqCaseRecommend takes String.
     * Other course ids are Long.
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
         * 获取课程推荐列表
         *
         * @param courseId
         */
        void reqCourseRecommend(Long courseId);

        /**
         * 获取病例推荐列表
         *
         * @param courseId
         */
        void reqCaseRecommend(String courseId);

        /**
         * 课程点赞、取消
         *
         * @param requestBody
         * @param bean
         */
        void reqLike(ReqLikeCollectBean requestBody, HomeCourseBean bean, int position);

        /**
         * 课程浏览数
         *
         * @param id
         */
        void reqCourseViewsCount(Long id);

        /**
         * 收藏、取消
         *
         * @param requestBody
         * @param bean
         */
        void reqCollect(ReqLikeCollectBean requestBody, HomeCourseBean bean, int position);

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
         * 查看课程是否购买
         *
         * @param id
         */
        void reqCoursePurchasedStatus(Long id);

        /**
         * 查询已购买多少人
         *
         * @param id
         */
        void reqCoursePurchased(Long id);

        /**
         * 查询活动信息
         *
         * @param id
         */
        void reqCoursePromotional(Long id);

        /**
         * 查询课程价格
         *
         * @param id
         */
        void reqCoursePrice(Long id);

        /**
         * 课程章节
         *
         * @param id
         */
        void reqCourseChapter(Long id);

        /**
         * 购买课程
         *
         * @param requestBody
         */
        void reqCourseBuy(ReqCourseBuyBean requestBody);

        /**
         * Takes no argument, unlike the View's requestError(String).
         */
        void requestError();

        void showMessage(String message);
    }
}
