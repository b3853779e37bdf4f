/*
 * Connects the four clickable rows of the about layout to AboutDTActivity's handlers and
 * disconnects them later. The constructor looks up each row by id in the source view, keeps it in
 * a field and sets a debouncing listener that forwards the click to the target. unbind clears
 * those listeners and references, then delegates to the base binding, and works only once.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class AboutDTActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutDTActivity target;

  private View websiteRl;

  private View officialServiceRl;

  private View wechatRl;

  private View userAgreementRl;

  public AboutDTActivity_ViewBinding(AboutDTActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AboutDTActivity_ViewBinding(final AboutDTActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the handler in
    // that error message.
    view = Utils.findRequiredView(source, R.id.website_rl, "method 'website'");
    websiteRl = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one is handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.website(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.official_service_rl, "method 'officialService'");
    officialServiceRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.officialService(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_rl, "method 'wechat'");
    wechatRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_rl, "method 'userAgreement'");
    userAgreementRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreement(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here instead of dereferencing the view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    websiteRl.setOnClickListener(null);
    websiteRl = null;
    officialServiceRl.setOnClickListener(null);
    officialServiceRl = null;
    wechatRl.setOnClickListener(null);
    wechatRl = null;
    userAgreementRl.setOnClickListener(null);
    userAgreementRl = null;

    // The base binding is released last, after this subclass has removed its own listeners.
    super.unbind();
  }
}
