/*
 * A request with no arguments for all subscriptions, answered with a SubscribeListBean, error text
 * or token expiry. Neither side declares showMessage.
 */
package com.velvivo.dtmednet.mvp.contract.subscribe;

import com.velvivo.dtmednet.bean.list.SubscribeListBean;

public interface SubscribeContract {
    interface Presenter {
        void reqSubscribeAll();

        void requestError();
    }

    interface View {
        void getSubscribeAllSuccess(SubscribeListBean subscribeAllBean);

        void requestError(String str);

        void tokenOverdue();
    }
}
