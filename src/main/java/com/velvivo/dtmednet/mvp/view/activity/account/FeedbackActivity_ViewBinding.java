/*
 * Connects FeedbackActivity's text box and submit button to the layout. The constructor looks up
 * each required view and assigns the public fields, and unbind undoes every step, so it may run
 * only once.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * Binds the feedback text box and the submit button, whose click goes to submit.
 */
public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's own field is already
   * nulled.
   */
  private View feedbackSubmitBtView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no root given, views are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.feedbackContentEt = Utils.findRequiredViewAsType(source, R.id.feedback_content_et, "field 'feedbackContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_submit_bt, "field 'feedbackSubmitBt' and method 'submit'");
    target.feedbackSubmitBt = Utils.castView(view, R.id.feedback_submit_bt, "field 'feedbackSubmitBt'", Button.class);
    feedbackSubmitBtView = view;
    // The debouncing listener filters rapid repeat clicks before calling submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind throw above.
    this.target = null;

    target.feedbackContentEt = null;
    target.feedbackSubmitBt = null;

    feedbackSubmitBtView.setOnClickListener(null);
    feedbackSubmitBtView = null;

    super.unbind();
  }
}
