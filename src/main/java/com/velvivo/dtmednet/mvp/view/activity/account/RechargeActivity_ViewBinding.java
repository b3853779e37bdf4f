/*
 * Connects RechargeActivity's balance text, amount grid, channel icons and buttons to the layout.
 * It routes four clicks to their handlers: the tips icon, the recharge button and the two channel
 * rows. unbind nulls the activity fields, removes each listener and then lets the base binding
 * finish; it may run only once.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * Binds the balance, amount grid, payment rows and recharge button of RechargeActivity.
 */
public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeActivity target;

  /**
   * Each of these four fields keeps a view that got a click listener, so unbind can remove that
   * listener after the activity's own fields are gone.
   */
  private View rechargeTipsIvView;

  private View rechargeBtView;

  private View alipayLlView;

  private View paypalLlView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Without a root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rechargeBalanceTv = Utils.findRequiredViewAsType(source, R.id.recharge_balance_tv, "field 'rechargeBalanceTv'", TextView.class);
    // One lookup serves both the field and the click: findRequiredView, then castView to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.recharge_tips_iv, "field 'rechargeTipsIv' and method 'tips'");
    target.rechargeTipsIv = Utils.castView(view, R.id.recharge_tips_iv, "field 'rechargeTipsIv'", ImageView.class);
    rechargeTipsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tips(p0);
      }
    });
    target.rechargeAmountRv = Utils.findRequiredViewAsType(source, R.id.recharge_amount_rv, "field 'rechargeAmountRv'", RecyclerView.class);
    target.rechargePayAmountTv = Utils.findRequiredViewAsType(source, R.id.recharge_pay_amount_tv, "field 'rechargePayAmountTv'", TextView.class);
    target.alipayIv = Utils.findRequiredViewAsType(source, R.id.alipay_iv, "field 'alipayIv'", ImageView.class);
    target.paypalIv = Utils.findRequiredViewAsType(source, R.id.paypal_iv, "field 'paypalIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_bt, "field 'rechargeBt' and method 'recharge'");
    target.rechargeBt = Utils.castView(view, R.id.recharge_bt, "field 'rechargeBt'", Button.class);
    rechargeBtView = view;
    // Debouncing filters rapid repeat clicks on the recharge button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge(p0);
      }
    });
    // The two channel rows have no field in the activity; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.alipay_ll, "method 'alipay'");
    alipayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paypal_ll, "method 'paypal'");
    paypalLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paypal(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws above.
    this.target = null;

    target.rechargeBalanceTv = null;
    target.rechargeTipsIv = null;
    target.rechargeAmountRv = null;
    target.rechargePayAmountTv = null;
    target.alipayIv = null;
    target.paypalIv = null;
    target.rechargeBt = null;

    // Detaching the listeners from the kept views means they no longer hold the activity.
    rechargeTipsIvView.setOnClickListener(null);
    rechargeTipsIvView = null;
    rechargeBtView.setOnClickListener(null);
    rechargeBtView = null;
    alipayLlView.setOnClickListener(null);
    alipayLlView = null;
    paypalLlView.setOnClickListener(null);
    paypalLlView = null;

    super.unbind();
  }
}
