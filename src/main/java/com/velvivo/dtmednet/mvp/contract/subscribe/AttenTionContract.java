/*
 * A single Presenter request takes a status and an argument named unused and is answered with an
 * AttenOrFanBean, error text or token expiry.
 */
package com.velvivo.dtmednet.mvp.contract.subscribe;

import com.velvivo.dtmednet.bean.AttenOrFanBean;

public interface AttenTionContract {
    interface Presenter {
        void reqAttenTionAll(String status, String unused);

        void requestError();
    }

    interface View {
        void getAttenTionAllSuccess(AttenOrFanBean attenOrFanBean);

        void requestError(String str);

        void tokenOverdue();
    }
}
