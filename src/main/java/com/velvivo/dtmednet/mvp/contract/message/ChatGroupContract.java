/*
 * Pairs a chat-group list request that takes no arguments on the Presenter with View callbacks for
 * the ChatGroupBean result, error text and token expiry.
 */
package com.velvivo.dtmednet.mvp.contract.message;

import com.velvivo.dtmednet.bean.ChatGroupBean;

public interface ChatGroupContract {
    interface Presenter {
        void reqChatGroupList();

        void requestError();

        void showMessage(String str);
    }

    interface View {
        void getChatGroupSuccess(ChatGroupBean list);

        void requestError(String str);

        void showMessage(String str);

        void tokenOverdue();
    }
}
