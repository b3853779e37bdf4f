/*
 * Feedback screen: submit turns the trimmed text into a request bean for the presenter. The
 * presenter reports back through getFeedbackSuccess, which either closes the screen or shows a
 * load failure message.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.request.ReqFeedbackBean;
import com.velvivo.dtmednet.mvp.contract.account.FeedbackContract;
import com.velvivo.dtmednet.mvp.presenter.account.FeedbackPresenter;
import com.velvivo.dtmednet.utils.ResUtil;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements FeedbackContract.View {

    @BindView(R.id.feedback_content_et)
    public EditText feedbackContentEt;
    @BindView(R.id.feedback_submit_bt)
    public Button feedbackSubmitBt;

    /**
     * Set only in initView; submit calls it, so it relies on initView having run first.
     */
    private FeedbackContract.Presenter mPresenter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.feedback));
        setRight("");
        mPresenter = new FeedbackPresenter(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void process() {

    }

    /**
     * Sends the trimmed text. Empty text only shows a hint and sends nothing.
     */
    @OnClick(R.id.feedback_submit_bt)
    public void submit(View view) {
        // trim makes whitespace-only input count as empty, so "   " is refused with the hint.
        String content = feedbackContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMessage(ResUtil.getString(this, R.string.feedback_content_hint));
            return;
        }
        ReqFeedbackBean reqFeedbackBean = new ReqFeedbackBean();
        // Only the content is set on the bean; its other fields keep their defaults.
        reqFeedbackBean.setContent(content);
        mPresenter.reqFeedback(reqFeedbackBean);
    }

    /**
     * true closes the screen; false keeps the text so it can be sent again.
     */
    @Override
    public void getFeedbackSuccess(boolean isOK) {
        if (isOK) {
            showMessage(ResUtil.getString(this, R.string.feedback_success));
            finish();
        } else {
            showMessage(ResUtil.getString(this, R.string.load_fail));
        }
    }

    @Override
    public void requestError(String msg) {

    }
}
