/*
 * Connects LoginActivity's layout views to its fields and routes clicks on four views to its
 * handler methods through ButterKnife's helpers. The constructor finds each required view under
 * source, casts it to the field's type, and keeps the clickable views so that unbind can detach
 * their listeners. unbind clears the activity's fields and those references, then calls
 * super.unbind. It may run only once.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which uses that null as its already-cleared check.
   */
  private LoginActivity target;

  private View loginBgView;

  private View loginBtView;

  private View loginForgetPwView;

  private View registerTvView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding runs first, before this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_bg, "field 'loginBg' and method 'login_bg'");
    target.loginBg = Utils.castView(view, R.id.login_bg, "field 'loginBg'", LinearLayout.class);
    loginBgView = view;
    // The debouncing wrapper forwards the click to login_bg and drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_bg(p0);
      }
    });
    target.loginCellphoneNumEt = Utils.findRequiredViewAsType(source, R.id.login_cellphone_num_et, "field 'loginCellphoneNumEt'", EditText.class);
    target.loginPwEt = Utils.findRequiredViewAsType(source, R.id.login_verification_pw_et, "field 'loginPwEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onLogin'");
    target.loginBt = Utils.castView(view, R.id.login_bt, "field 'loginBt'", Button.class);
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgetpw_tv, "field 'loginForgetPwTv' and method 'toPassword'");
    target.loginForgetPwTv = Utils.castView(view, R.id.login_forgetpw_tv, "field 'loginForgetPwTv'", TextView.class);
    loginForgetPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPassword(p0);
      }
    });
    target.loginAccountsListLl = Utils.findRequiredViewAsType(source, R.id.login_accounts_list_ll, "field 'loginAccountsListLl'", LinearLayout.class);
    target.loginAccountsRv = Utils.findRequiredViewAsType(source, R.id.login_accounts_rv, "field 'loginAccountsRv'", RecyclerView.class);
    // login_register_tv has no field in the activity. It is kept here only so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.login_register_tv, "method 'toRegister'");
    registerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBg = null;
    target.loginCellphoneNumEt = null;
    target.loginPwEt = null;
    target.loginBt = null;
    target.loginForgetPwTv = null;
    target.loginAccountsListLl = null;
    target.loginAccountsRv = null;

    // Clearing the listeners stops these views from holding the activity through the click
    // closures.
    loginBgView.setOnClickListener(null);
    loginBgView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    loginForgetPwView.setOnClickListener(null);
    loginForgetPwView = null;
    registerTvView.setOnClickListener(null);
    registerTvView = null;

    super.unbind();
  }
}
