/*
 * Declares the live-creation contract. reqCreateLive sends a ReqLiveCreateBean, and the View
 * receives a LiveBean, an error message or an expired-token notice; neither side declares
 * showMessage.
 */
package com.velvivo.dtmednet.mvp.contract.live;

import com.velvivo.dtmednet.bean.LiveBean;
import com.velvivo.dtmednet.bean.request.ReqLiveCreateBean;

public interface LiveCreateContract {
    interface View {
        void getCreateLiveSuccess(LiveBean bean);

        void requestError(String msg);

        void tokenOverdue();
    }

    interface Presenter {
        /**
         * 创建直播课程
         *
         * @param requestBody
         */
        void reqCreateLive(ReqLiveCreateBean requestBody);

        void requestError();
    }
}
