/*
 * Pairs a paged live list request with a View that receives the LiveListBean, an error message or
 * a token-expiry signal.
 */
package com.velvivo.dtmednet.mvp.contract;

import com.velvivo.dtmednet.bean.list.LiveListBean;

public interface HomeLiveContract {

    interface Presenter {
        void reqLiveList(int page, int pageSize);

        void requestError();
    }

    interface View {
        void getLiveListSuccess(LiveListBean liveListBean);

        void requestError(String msg);

        void tokenOverdue();

    }
}
