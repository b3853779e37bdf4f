/*
 * Creating a post takes a ReqPostCreateBean on the Presenter, and the View's success callback
 * receives a plain String rather than a bean.
 */
package com.velvivo.dtmednet.mvp.contract.post;

import com.velvivo.dtmednet.bean.request.ReqPostCreateBean;

public interface PostCreateContract {
    interface Presenter {
        void reqPost(ReqPostCreateBean reqPostCreateBean);

        void requestError();

        void showMessage(String str);
    }

    interface View {
        void createPostSuccess(String str);

        void requestError(String str);

        void showMessage(String str);

        void tokenOverdue();
    }
}
