/*
 * Declares a contract with one request, reqLiveInfo by Long id, whose result arrives in
 * getLiveInfoSuccess as a CourseLiveInfoBean, plus error, expired-token and message callbacks on
 * the View.
 */
package com.velvivo.dtmednet.mvp.contract.course;

import com.velvivo.dtmednet.bean.CourseLiveInfoBean;

public interface LiveFinishContract {
    interface View {
        void getLiveInfoSuccess(CourseLiveInfoBean bean);

        void requestError(String msg);

        void tokenOverdue();

        void showMessage(String message);
    }

    interface Presenter {
        /**
         * 获取直播信息
         *
         * @param id
         */
        void reqLiveInfo(Long id);

        void requestError();

        void showMessage(String message);
    }
}
