/*
 * Binds LoginNewActivity's annotated fields to views found by id under a root view and wires four
 * click handlers to its methods. Every lookup is required, so a missing or wrongly typed view
 * fails inside the constructor. The views that carry click handlers are kept in fields so unbind
 * can remove their listeners. unbind nulls every bound field, detaches the listeners, then lets
 * the base class clear its own bindings, and a second call throws.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.library.MClearEditText;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class LoginNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginNewActivity target;

  private View loginBtView;

  private View registerPwdView;

  private View loginRegisterTvView;

  private View forgetPassView;

  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // The one-argument form uses the window's decor view as the root, so the whole activity layout
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong class; the
    // description string names the field in that error.
    target.loginCellphoneNumEt = Utils.findRequiredViewAsType(source, R.id.login_cellphone_num_et, "field 'loginCellphoneNumEt'", MClearEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", MClearEditText.class);
    target.radiobtnPhone = Utils.findRequiredViewAsType(source, R.id.radiobtn_phone, "field 'radiobtnPhone'", RadioButton.class);
    target.radiobtnEmail = Utils.findRequiredViewAsType(source, R.id.radiobtn_email, "field 'radiobtnEmail'", RadioButton.class);
    target.radiogroupSelectDay = Utils.findRequiredViewAsType(source, R.id.radiogroup_select_day, "field 'radiogroupSelectDay'", RadioGroup.class);
    target.loginAccountsListLl = Utils.findRequiredViewAsType(source, R.id.login_accounts_list_ll, "field 'loginAccountsListLl'", LinearLayout.class);
    target.registerTreatyCb = Utils.findRequiredViewAsType(source, R.id.register_treaty_cb, "field 'registerTreatyCb'", CheckBox.class);
    target.registerTreatyTv = Utils.findRequiredViewAsType(source, R.id.register_treaty_tv, "field 'registerTreatyTv'", TextView.class);
    target.registerPrivacyTv = Utils.findRequiredViewAsType(source, R.id.register_privacy_tv, "field 'registerPrivacyTv'", TextView.class);
    target.treatyZhLl = Utils.findRequiredViewAsType(source, R.id.treaty_zh_ll, "field 'treatyZhLl'", LinearLayout.class);
    // This view serves as both a field and a click target, so it is found once, cast for the
    // field, and kept in loginBtView for unbind.
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onLogin'");
    target.loginBt = Utils.castView(view, R.id.login_bt, "field 'loginBt'", Button.class);
    loginBtView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not send two
    // login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    target.loginBg = Utils.findRequiredViewAsType(source, R.id.login_bg, "field 'loginBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_pwc_iv, "field 'registerPwd' and method 'toPassword'");
    target.registerPwd = Utils.castView(view, R.id.register_pwc_iv, "field 'registerPwd'", ImageView.class);
    registerPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPassword(p0);
      }
    });
    target.logonImage = Utils.findRequiredViewAsType(source, R.id.logonImage, "field 'logonImage'", ImageView.class);
    // login_register_tv and forgetPass are bound only for clicks and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.login_register_tv, "method 'regitLinear'");
    loginRegisterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regitLinear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPass, "method 'forgetPass'");
    forgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPass(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginNewActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginCellphoneNumEt = null;
    target.passwordEditText = null;
    target.radiobtnPhone = null;
    target.radiobtnEmail = null;
    target.radiogroupSelectDay = null;
    target.loginAccountsListLl = null;
    target.registerTreatyCb = null;
    target.registerTreatyTv = null;
    target.registerPrivacyTv = null;
    target.treatyZhLl = null;
    target.loginBt = null;
    target.loginBg = null;
    target.registerPwd = null;
    target.logonImage = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    registerPwdView.setOnClickListener(null);
    registerPwdView = null;
    loginRegisterTvView.setOnClickListener(null);
    loginRegisterTvView = null;
    forgetPassView.setOnClickListener(null);
    forgetPassView = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
