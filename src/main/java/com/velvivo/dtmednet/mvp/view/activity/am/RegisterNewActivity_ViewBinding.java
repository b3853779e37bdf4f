/*
 * Generated ButterKnife binder for RegisterNewActivity. It looks up each required view by id under
 * a root view, casts it, stores it in the activity's fields, and gives the clickable views
 * debouncing listeners that forward to onViewClicked or onBack. unbind undoes all of this in
 * reverse, and a second call fails.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.library.MClearEditText;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class RegisterNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RegisterNewActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners. Their names come
   * from the resource id values.
   */
  private View view7f090549;

  private View view7f090a1a;

  private View view7f090491;

  private View view7f090a1b;

  private View view7f0908f4;

  /**
   * With no root view given, lookups search the activity window's whole decor view.
   */
  public RegisterNewActivity_ViewBinding(RegisterNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterNewActivity_ViewBinding(final RegisterNewActivity target, View source) {
    // The base binder runs first, so bindings declared for BaseActivity are in place before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView. The
    // description string names the field in that error message.
    target.toolbarMenuIv = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_iv, "field 'toolbarMenuIv'", ImageView.class);
    // A view that backs both a field and a click method is looked up once. It is cast for the
    // field, kept for unbind, and then given the listener.
    view = Utils.findRequiredView(source, R.id.linDoctor, "field 'linDoctor' and method 'onViewClicked'");
    target.linDoctor = Utils.castView(view, R.id.linDoctor, "field 'linDoctor'", LinearLayout.class);
    view7f090549 = view;
    // ButterKnife's debouncing listener drops further clicks until its reset runs on the next
    // main-thread pass, so a quick double tap does not open RegisterNewThreeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiDoctor, "field 'yiDoctor' and method 'onViewClicked'");
    target.yiDoctor = Utils.castView(view, R.id.yiDoctor, "field 'yiDoctor'", LinearLayout.class);
    view7f090a1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huliDoctor, "field 'huliDoctor' and method 'onViewClicked'");
    target.huliDoctor = Utils.castView(view, R.id.huliDoctor, "field 'huliDoctor'", LinearLayout.class);
    view7f090491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiliaoDoctor, "field 'yiliaoDoctor' and method 'onViewClicked'");
    target.yiliaoDoctor = Utils.castView(view, R.id.yiliaoDoctor, "field 'yiliaoDoctor'", LinearLayout.class);
    view7f090a1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerName = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'registerName'", MClearEditText.class);
    target.registerTreatyCb = Utils.findRequiredViewAsType(source, R.id.register_treaty_cb, "field 'registerTreatyCb'", CheckBox.class);
    target.registerTreatyTv = Utils.findRequiredViewAsType(source, R.id.register_treaty_tv, "field 'registerTreatyTv'", TextView.class);
    target.registerPrivacyTv = Utils.findRequiredViewAsType(source, R.id.register_privacy_tv, "field 'registerPrivacyTv'", TextView.class);
    target.treatyZhLl = Utils.findRequiredViewAsType(source, R.id.treaty_zh_ll, "field 'treatyZhLl'", LinearLayout.class);
    target.nextBut = Utils.findRequiredViewAsType(source, R.id.next_but, "field 'nextBut'", Button.class);
    target.loginBg = Utils.findRequiredViewAsType(source, R.id.login_bg, "field 'loginBg'", LinearLayout.class);
    // title_back_iv has no field in the activity, only the onBack method, so it is looked up
    // untyped and kept solely for unbinding.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onBack'");
    view7f0908f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and cleared before anything else, so a second unbind throws
    // instead of running again on nulled fields.
    RegisterNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarMenuIv = null;
    target.linDoctor = null;
    target.yiDoctor = null;
    target.huliDoctor = null;
    target.yiliaoDoctor = null;
    target.registerName = null;
    target.registerTreatyCb = null;
    target.registerTreatyTv = null;
    target.registerPrivacyTv = null;
    target.treatyZhLl = null;
    target.nextBut = null;
    target.loginBg = null;

    // Detaching listeners drops the anonymous classes' references to the activity, so the views no
    // longer keep it reachable.
    view7f090549.setOnClickListener(null);
    view7f090549 = null;
    view7f090a1a.setOnClickListener(null);
    view7f090a1a = null;
    view7f090491.setOnClickListener(null);
    view7f090491 = null;
    view7f090a1b.setOnClickListener(null);
    view7f090a1b = null;
    view7f0908f4.setOnClickListener(null);
    view7f0908f4 = null;

    // The base bindings are cleared last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
