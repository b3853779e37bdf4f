/*
 * Connects RegisterNewThreeActivity's inputs, radio buttons, sections, area code list and buttons
 * to the layout. Six views get click listeners. The commit button, the area code text and the send
 * button all go to onViewClicked, the treaty text goes to privacyRl, the privacy text goes to
 * policy, and the back icon goes to onBack. unbind nulls every field, detaches each listener
 * through the kept views and then calls the base unbind. After that the binding is spent, and a
 * second call throws.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Wires RegisterNewThreeActivity's fields and click handlers to its layout; unbind() undoes all of
 * it.
 */
public class RegisterNewThreeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; the check at the top of unbind relies on it.
   */
  private RegisterNewThreeActivity target;

  /**
   * Each of the six view fields below keeps a view that got a click listener, so unbind can detach
   * that listener.
   */
  private View registerAreaCodeTvView;

  private View registerTreatyTvView;

  private View registerPrivacyTvView;

  private View registerMobileSendBtView;

  private View commitButView;

  private View titleBackIvView;

  public RegisterNewThreeActivity_ViewBinding(RegisterNewThreeActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterNewThreeActivity_ViewBinding(final RegisterNewThreeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every required lookup fails with an error naming the field if its id is not in the layout,
    // so the layout must hold all of these ids.
    target.toolbarMenuIv = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_iv, "field 'toolbarMenuIv'", ImageView.class);
    target.radiogroupSelectDay = Utils.findRequiredViewAsType(source, R.id.radiogroup_select_day, "field 'radiogroupSelectDay'", RadioGroup.class);
    target.emaillText = Utils.findRequiredViewAsType(source, R.id.emaillText, "field 'emaillText'", EditText.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", EditText.class);
    target.yanzhengText = Utils.findRequiredViewAsType(source, R.id.yanzhengText, "field 'yanzhengText'", EditText.class);
    target.setPasswordText = Utils.findRequiredViewAsType(source, R.id.setPasswordText, "field 'setPasswordText'", EditText.class);
    target.truePasswordText = Utils.findRequiredViewAsType(source, R.id.truePasswordText, "field 'truePasswordText'", EditText.class);
    target.loginBg = Utils.findRequiredViewAsType(source, R.id.login_bg, "field 'loginBg'", LinearLayout.class);
    // One lookup serves both the field and the click: findRequiredView, then castView to Button.
    view = Utils.findRequiredView(source, R.id.commit_but, "field 'commitBut' and method 'onViewClicked'");
    target.commitBut = Utils.castView(view, R.id.commit_but, "field 'commitBut'", Button.class);
    commitButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view, which is how one method can serve three views.
        target.onViewClicked(p0);
      }
    });
    // The email and phone radio buttons are plain lookups; no listener is bound to them here.
    target.radiobtnEmail = Utils.findRequiredViewAsType(source, R.id.radiobtn_email, "field 'radiobtnEmail'", RadioButton.class);
    target.radiobtnPhone = Utils.findRequiredViewAsType(source, R.id.radiobtn_phone, "field 'radiobtnPhone'", RadioButton.class);
    target.youxiangLinear = Utils.findRequiredViewAsType(source, R.id.youxiangLinear, "field 'youxiangLinear'", LinearLayout.class);
    target.phoneLinear = Utils.findRequiredViewAsType(source, R.id.phoneLinear, "field 'phoneLinear'", LinearLayout.class);
    target.setPassLinear = Utils.findRequiredViewAsType(source, R.id.setPassLinear, "field 'setPassLinear'", LinearLayout.class);
    target.setTruePassLinear = Utils.findRequiredViewAsType(source, R.id.setTruePassLinear, "field 'setTruePassLinear'", LinearLayout.class);
    target.yanzhengMaLinear = Utils.findRequiredViewAsType(source, R.id.yanzhengMaLinear, "field 'yanzhengMaLinear'", LinearLayout.class);
    // The field name register_area_code_tv is used as it stands in the activity.
    view = Utils.findRequiredView(source, R.id.register_area_code_tv, "field 'register_area_code_tv' and method 'onViewClicked'");
    target.register_area_code_tv = Utils.castView(view, R.id.register_area_code_tv, "field 'register_area_code_tv'", TextView.class);
    registerAreaCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The area code list and its container are plain field lookups with no listener.
    target.registerAreaCodeRv = Utils.findRequiredViewAsType(source, R.id.register_area_code_rv, "field 'registerAreaCodeRv'", RecyclerView.class);
    target.registerAreaCodeLl = Utils.findRequiredViewAsType(source, R.id.register_area_code_ll, "field 'registerAreaCodeLl'", LinearLayout.class);
    target.profileSv = Utils.findRequiredViewAsType(source, R.id.profile_sv, "field 'profileSv'", ScrollView.class);
    target.registerTreatyCb = Utils.findRequiredViewAsType(source, R.id.register_treaty_cb, "field 'registerTreatyCb'", CheckBox.class);
    // The treaty text goes to privacyRl, not onViewClicked.
    view = Utils.findRequiredView(source, R.id.register_treaty_tv, "field 'registerTreatyTv' and method 'privacyRl'");
    target.registerTreatyTv = Utils.castView(view, R.id.register_treaty_tv, "field 'registerTreatyTv'", TextView.class);
    registerTreatyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyRl(p0);
      }
    });
    target.treatyZhLl = Utils.findRequiredViewAsType(source, R.id.treaty_zh_ll, "field 'treatyZhLl'", LinearLayout.class);
    // The privacy text goes to policy.
    view = Utils.findRequiredView(source, R.id.register_privacy_tv, "field 'registerPrivacyTv' and method 'policy'");
    target.registerPrivacyTv = Utils.castView(view, R.id.register_privacy_tv, "field 'registerPrivacyTv'", TextView.class);
    registerPrivacyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.policy(p0);
      }
    });
    // The send button shares onViewClicked with the commit button and the area code text.
    view = Utils.findRequiredView(source, R.id.register_mobile_send_bt, "field 'registerMobileSendBt' and method 'onViewClicked'");
    target.registerMobileSendBt = Utils.castView(view, R.id.register_mobile_send_bt, "field 'registerMobileSendBt'", Button.class);
    registerMobileSendBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as plain View, so no cast is needed.
    target.lineEmailView = Utils.findRequiredView(source, R.id.lineEmailView, "field 'lineEmailView'");
    target.linePhoneView = Utils.findRequiredView(source, R.id.linePhoneView, "field 'linePhoneView'");
    // The back icon has no field in the activity; only its onBack click handler is bound.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onBack'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterNewThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws.
    this.target = null;

    // Every activity field bound above is nulled here, all 27 of them.
    target.toolbarMenuIv = null;
    target.radiogroupSelectDay = null;
    target.emaillText = null;
    target.phoneText = null;
    target.yanzhengText = null;
    target.setPasswordText = null;
    target.truePasswordText = null;
    target.loginBg = null;
    target.commitBut = null;
    target.radiobtnEmail = null;
    target.radiobtnPhone = null;
    target.youxiangLinear = null;
    target.phoneLinear = null;
    target.setPassLinear = null;
    target.setTruePassLinear = null;
    target.yanzhengMaLinear = null;
    target.register_area_code_tv = null;
    target.registerAreaCodeRv = null;
    target.registerAreaCodeLl = null;
    target.profileSv = null;
    target.registerTreatyCb = null;
    target.registerTreatyTv = null;
    target.treatyZhLl = null;
    target.registerPrivacyTv = null;
    target.registerMobileSendBt = null;
    target.lineEmailView = null;
    target.linePhoneView = null;

    // Detaching the listeners drops their reference to the activity. The back icon's listener is
    // removed too, though it never had a field.
    commitButView.setOnClickListener(null);
    commitButView = null;
    registerAreaCodeTvView.setOnClickListener(null);
    registerAreaCodeTvView = null;
    registerTreatyTvView.setOnClickListener(null);
    registerTreatyTvView = null;
    registerPrivacyTvView.setOnClickListener(null);
    registerPrivacyTvView = null;
    registerMobileSendBtView.setOnClickListener(null);
    registerMobileSendBtView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;

    // The base binding runs last, after this class has cleared its own work.
    super.unbind();
  }
}
