/*
 * Submits a new post through the model along with a bearer token and the device locale, then
 * reports the result to the view. A non-null response passes its message text to
 * createPostSuccess, and a null response shows the load-failure string. Any error shows the
 * throwable's message unchanged. No Disposable is kept.
 */
package com.velvivo.dtmednet.mvp.presenter.post;

import android.content.Context;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.request.ReqPostCreateBean;
import com.velvivo.dtmednet.mvp.contract.post.PostCreateContract;
import com.velvivo.dtmednet.mvp.model.post.PostCreateModel;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PostCreatePresenter implements PostCreateContract.Presenter{

    private PostCreateContract.View mView;

    private PostCreateModel mModel;

    private Context context;

    public PostCreatePresenter(Context context, PostCreateContract.View view){
        mView = view;
        this.context = context;
        mModel = new PostCreateModel();

    }

    @Override
    public void reqPost(ReqPostCreateBean reqCreatePostBean) {
        // As in the other presenters, the token is appended directly after "bearer".
        String token = "bearer" +LoginUtil.getUserToken();
        String locale = PhoneStateUtil.getLocaleValue(context);

        mModel.reqPostCreate(token, reqCreatePostBean, locale, new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<String> baseBean) {
                if (baseBean == null) {
                    mView.showMessage(ResUtil.getString(context, R.string.load_fail));
                } else {
                    // The success callback receives the response's message string, not a separate
                    // data payload.
                    mView.createPostSuccess(baseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // There is no check for the error type or code here, so an expired token surfaces
                // only as a message with no tokenOverdue call.
                showMessage(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }


    @Override
    public void showMessage(String message) {
        mView.showMessage(message);
    }

    /**
     * This method does nothing; errors reach the view only through showMessage.
     */
    @Override
    public void requestError() {
        
    }

}
