/*
 * Connects PassswordNewActivity's annotated fields and click handlers to the views in its layout,
 * and disconnects them later. The constructor looks up each view by ID in the source view and
 * assigns it to the activity field. For the four clickable views it also keeps its own reference
 * and installs a DebouncingOnClickListener that forwards to onViewClicked or onBack. unbind
 * reverses this: it nulls every field, detaches the four listeners and then lets the base class
 * clear its own bindings, and a second call throws.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class PassswordNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private PassswordNewActivity target;

  /**
   * Clickable views are kept here so unbind can still reach them to remove their listeners after
   * the activity fields are nulled.
   */
  private View registerAreaCodeTvView;

  private View registerMobileSendBtView;

  private View commitButView;

  private View titleBackIvView;

  /**
   * Binds against the window's decor view, so lookups cover the whole activity layout.
   */
  public PassswordNewActivity_ViewBinding(PassswordNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassswordNewActivity_ViewBinding(final PassswordNewActivity target, View source) {
    // The base binding runs first, so inherited fields are set before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the ID is
    // missing or the view is not of the given class. A layout change that drops one of these IDs
    // therefore fails at bind time.
    target.toolbarMenuIv = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_iv, "field 'toolbarMenuIv'", ImageView.class);
    target.radiobtnPhone = Utils.findRequiredViewAsType(source, R.id.radiobtn_phone, "field 'radiobtnPhone'", RadioButton.class);
    target.radiobtnEmail = Utils.findRequiredViewAsType(source, R.id.radiobtn_email, "field 'radiobtnEmail'", RadioButton.class);
    target.radiogroupSelectDay = Utils.findRequiredViewAsType(source, R.id.radiogroup_select_day, "field 'radiogroupSelectDay'", RadioGroup.class);
    target.emaillText = Utils.findRequiredViewAsType(source, R.id.emaillText, "field 'emaillText'", EditText.class);
    target.youxiangLinear = Utils.findRequiredViewAsType(source, R.id.youxiangLinear, "field 'youxiangLinear'", LinearLayout.class);
    // Views that also take clicks are first found as plain Views and then cast, so one lookup
    // serves both the field and its listener.
    view = Utils.findRequiredView(source, R.id.register_area_code_tv, "field 'registerAreaCodeTv' and method 'onViewClicked'");
    target.registerAreaCodeTv = Utils.castView(view, R.id.register_area_code_tv, "field 'registerAreaCodeTv'", TextView.class);
    registerAreaCodeTvView = view;
    // Debouncing drops a second click that arrives before the main thread re-enables clicks, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", EditText.class);
    target.phoneLinear = Utils.findRequiredViewAsType(source, R.id.phoneLinear, "field 'phoneLinear'", LinearLayout.class);
    target.yanzhengText = Utils.findRequiredViewAsType(source, R.id.yanzhengText, "field 'yanzhengText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_mobile_send_bt, "field 'registerMobileSendBt' and method 'onViewClicked'");
    target.registerMobileSendBt = Utils.castView(view, R.id.register_mobile_send_bt, "field 'registerMobileSendBt'", Button.class);
    registerMobileSendBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yanzhengMaLinear = Utils.findRequiredViewAsType(source, R.id.yanzhengMaLinear, "field 'yanzhengMaLinear'", LinearLayout.class);
    target.setPasswordText = Utils.findRequiredViewAsType(source, R.id.setPasswordText, "field 'setPasswordText'", EditText.class);
    target.setPassLinear = Utils.findRequiredViewAsType(source, R.id.setPassLinear, "field 'setPassLinear'", LinearLayout.class);
    target.truePasswordText = Utils.findRequiredViewAsType(source, R.id.truePasswordText, "field 'truePasswordText'", EditText.class);
    target.setTruePassLinear = Utils.findRequiredViewAsType(source, R.id.setTruePassLinear, "field 'setTruePassLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_but, "field 'commitBut' and method 'onViewClicked'");
    target.commitBut = Utils.castView(view, R.id.commit_but, "field 'commitBut'", Button.class);
    commitButView = view;
    // The commit, send and area-code views all route to the same onViewClicked, which tells them
    // apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerAreaCodeRv = Utils.findRequiredViewAsType(source, R.id.register_area_code_rv, "field 'registerAreaCodeRv'", RecyclerView.class);
    target.registerAreaCodeLl = Utils.findRequiredViewAsType(source, R.id.register_area_code_ll, "field 'registerAreaCodeLl'", LinearLayout.class);
    target.profileSv = Utils.findRequiredViewAsType(source, R.id.profile_sv, "field 'profileSv'", ScrollView.class);
    target.loginBg = Utils.findRequiredViewAsType(source, R.id.login_bg, "field 'loginBg'", LinearLayout.class);
    // These two dividers are bound as plain View, so no cast is done.
    target.linePhoneView = Utils.findRequiredView(source, R.id.linePhoneView, "field 'linePhoneView'");
    target.lineEmailView = Utils.findRequiredView(source, R.id.lineEmailView, "field 'lineEmailView'");
    // The back icon has no field; only its listener is installed, routed to onBack.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onBack'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  /**
   * Order matters here. The target is cleared first so a repeat call hits the exception, then the
   * fields are nulled, then the listeners are detached, and super.unbind runs last.
   */
  @Override
  public void unbind() {
    PassswordNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarMenuIv = null;
    target.radiobtnPhone = null;
    target.radiobtnEmail = null;
    target.radiogroupSelectDay = null;
    target.emaillText = null;
    target.youxiangLinear = null;
    target.registerAreaCodeTv = null;
    target.phoneText = null;
    target.phoneLinear = null;
    target.yanzhengText = null;
    target.registerMobileSendBt = null;
    target.yanzhengMaLinear = null;
    target.setPasswordText = null;
    target.setPassLinear = null;
    target.truePasswordText = null;
    target.setTruePassLinear = null;
    target.commitBut = null;
    target.registerAreaCodeRv = null;
    target.registerAreaCodeLl = null;
    target.profileSv = null;
    target.loginBg = null;
    target.linePhoneView = null;
    target.lineEmailView = null;

    // Listeners are removed through the saved references because the matching activity fields were
    // already set to null above.
    registerAreaCodeTvView.setOnClickListener(null);
    registerAreaCodeTvView = null;
    registerMobileSendBtView.setOnClickListener(null);
    registerMobileSendBtView = null;
    commitButView.setOnClickListener(null);
    commitButView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;

    super.unbind();
  }
}
