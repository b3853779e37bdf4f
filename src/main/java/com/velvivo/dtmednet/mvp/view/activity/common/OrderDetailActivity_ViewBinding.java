/*
 * Connects OrderDetailActivity to its order layout through ButterKnife helpers. The constructor
 * fills the activity's view fields by id, covering the course, organisation, price, discount code,
 * payment choice and total amount views. It also hooks debounced click listeners on six ids:
 * verify_bt, price_tips_iv, purchase_bt and the rows alipay_ll, paypal_ll and dtcoin_ll, each
 * calling one activity method. Every clickable view is also held in a private field here, because
 * unbind needs those references to remove the listeners. unbind clears the activity fields, then
 * the listeners, then calls the base unbind, and may run only once.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.library.MClearEditText;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderDetailActivity target;

  private View view7f090184;

  private View view7f090191;

  private View view7f090179;

  private View view7f090325;

  private View view7f090169;

  private View view7f090199;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as root, so the layout must already be set on the activity.
    // Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Views that are only read or updated use findRequiredViewAsType. It finds and casts in one
    // step, and it throws IllegalStateException if the id is missing or the view is of another
    // class.
    target.course_iv = Utils.findRequiredViewAsType(source, R.id.course_iv, "field 'course_iv'", ImageView.class);
    target.course_name_tv = Utils.findRequiredViewAsType(source, R.id.course_name_tv, "field 'course_name_tv'", TextView.class);
    target.org_head_cv = Utils.findRequiredViewAsType(source, R.id.org_head_cv, "field 'org_head_cv'", CardView.class);
    target.org_head_iv = Utils.findRequiredViewAsType(source, R.id.org_head_iv, "field 'org_head_iv'", ImageView.class);
    target.org_name_tv = Utils.findRequiredViewAsType(source, R.id.org_name_tv, "field 'org_name_tv'", TextView.class);
    target.price_name_tv = Utils.findRequiredViewAsType(source, R.id.price_name_tv, "field 'price_name_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.price_dtcoin_tv = Utils.findRequiredViewAsType(source, R.id.price_dtcoin_tv, "field 'price_dtcoin_tv'", TextView.class);
    // The layout's widget at code_et must be an MClearEditText or a subclass of it, or this cast
    // fails at bind time.
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", MClearEditText.class);
    // verify_bt is both a field and a click target. It is found once as a View, cast for the
    // field, and kept in view7f090184 so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.verify_bt, "field 'verify_bt' and method 'verifyCode'");
    target.verify_bt = Utils.castView(view, R.id.verify_bt, "field 'verify_bt'", Button.class);
    view7f090184 = view;
    // The debouncing listener ignores a click that arrives while a previous debounced click is
    // still being handled. A quick double tap therefore calls verifyCode once, and the same holds
    // for purchase below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyCode(p0);
      }
    });
    target.verified_iv = Utils.findRequiredViewAsType(source, R.id.verified_iv, "field 'verified_iv'", ImageView.class);
    target.discount_tv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discount_tv'", TextView.class);
    target.alipay_iv = Utils.findRequiredViewAsType(source, R.id.alipay_iv, "field 'alipay_iv'", ImageView.class);
    target.paypal_iv = Utils.findRequiredViewAsType(source, R.id.paypal_iv, "field 'paypal_iv'", ImageView.class);
    target.dtcoin_iv = Utils.findRequiredViewAsType(source, R.id.dtcoin_iv, "field 'dtcoin_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.price_tips_iv, "field 'price_tips_iv' and method 'price_tips'");
    target.price_tips_iv = Utils.castView(view, R.id.price_tips_iv, "field 'price_tips_iv'", ImageView.class);
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.price_tips(p0);
      }
    });
    target.currency_tv = Utils.findRequiredViewAsType(source, R.id.currency_tv, "field 'currency_tv'", TextView.class);
    target.coin_balance_tv = Utils.findRequiredViewAsType(source, R.id.coin_balance_tv, "field 'coin_balance_tv'", TextView.class);
    target.total_amount_ll = Utils.findRequiredViewAsType(source, R.id.total_amount_ll, "field 'total_amount_ll'", LinearLayout.class);
    target.total_amount_currency_tv = Utils.findRequiredViewAsType(source, R.id.total_amount_currency_tv, "field 'total_amount_currency_tv'", TextView.class);
    target.total_amount_dtcoin_iv = Utils.findRequiredViewAsType(source, R.id.total_amount_dtcoin_iv, "field 'total_amount_dtcoin_iv'", ImageView.class);
    target.total_amount_tv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'total_amount_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purchase_bt, "field 'purchase_bt' and method 'purchase'");
    target.purchase_bt = Utils.castView(view, R.id.purchase_bt, "field 'purchase_bt'", Button.class);
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchase(p0);
      }
    });
    // The payment rows have no activity field; only a click handler is bound. The view is kept
    // solely so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.alipay_ll, "method 'alipay'");
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paypal_ll, "method 'paypal'");
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paypal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtcoin_ll, "method 'dtcoin'");
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dtcoin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Clearing target first makes the binding single-use; a repeat call throws here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that runs after
    // unbind must not touch them.
    target.course_iv = null;
    target.course_name_tv = null;
    target.org_head_cv = null;
    target.org_head_iv = null;
    target.org_name_tv = null;
    target.price_name_tv = null;
    target.price_tv = null;
    target.price_dtcoin_tv = null;
    target.code_et = null;
    target.verify_bt = null;
    target.verified_iv = null;
    target.discount_tv = null;
    target.alipay_iv = null;
    target.paypal_iv = null;
    target.dtcoin_iv = null;
    target.price_tips_iv = null;
    target.currency_tv = null;
    target.coin_balance_tv = null;
    target.total_amount_ll = null;
    target.total_amount_currency_tv = null;
    target.total_amount_dtcoin_iv = null;
    target.total_amount_tv = null;
    target.purchase_bt = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference, so
    // the views no longer keep the activity reachable.
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;

    // The base unbind runs last, after this class has released its own references.
    super.unbind();
  }
}
