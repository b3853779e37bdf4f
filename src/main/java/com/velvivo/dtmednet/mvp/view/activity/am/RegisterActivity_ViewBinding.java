/*
 * Links the registration activity's layout to fields of a RegisterActivity and sends clicks on its
 * controls to the activity's handlers, such as the head image upload, next step, code sending,
 * password icons, submit, back, user type selection, and the treaty and privacy links. The
 * two-argument constructor runs the base binding first. It then finds each required view by id,
 * casts it to the field's type, and for clickable views keeps the view in a private field and
 * attaches a DebouncingOnClickListener. unbind, allowed once, clears the fields, detaches every
 * listener, then calls the base unbind.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.library.MClearEditText;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.mvp.view.custom.CircleImageView;

/**
 * Keeps the activity and every view that got a listener, so unbind can detach them.
 */
public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private RegisterActivity target;

  /**
   * Each of these view fields is set once in the constructor, used only by unbind to remove its
   * listener, and then nulled.
   */
  private View view7f09078a;

  private View view7f09077c;

  private View view7f090774;

  private View view7f090779;

  private View view7f090780;

  private View view7f090782;

  private View view7f090775;

  private View view7f0908f4;

  private View view7f090787;

  private View view7f090785;

  private View view7f09077e;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is used as the search root, so the layout must be in place before this runs,
    // or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // The base binding goes first so that inherited views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts. It throws if the id is absent or the view is
    // not a ScrollView.
    target.register1BgSv = Utils.findRequiredViewAsType(source, R.id.register1_bg_sv, "field 'register1BgSv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.register_upload_head_iv, "field 'registerUploadHeadIv' and method 'uploadHead'");
    // The cast target is the custom CircleImageView, so the layout must use that class for this
    // id.
    target.registerUploadHeadIv = Utils.castView(view, R.id.register_upload_head_iv, "field 'registerUploadHeadIv'", CircleImageView.class);
    view7f09078a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadHead(v);
      }
    });
    // Both name fields must be MClearEditText in the layout, or the cast fails.
    target.registerSurnameEt = Utils.findRequiredViewAsType(source, R.id.register_surname_et, "field 'registerSurnameEt'", MClearEditText.class);
    target.registerNameEt = Utils.findRequiredViewAsType(source, R.id.register_name_et, "field 'registerNameEt'", MClearEditText.class);
    // The type text, list and list container get fields only. Clicks on the type row are routed
    // through register_type_ll further down.
    target.registerTypeTv = Utils.findRequiredViewAsType(source, R.id.register_type_tv, "field 'registerTypeTv'", TextView.class);
    target.registerTypeRv = Utils.findRequiredViewAsType(source, R.id.register_type_rv, "field 'registerTypeRv'", RecyclerView.class);
    target.registerTypeListLl = Utils.findRequiredViewAsType(source, R.id.register_type_list_ll, "field 'registerTypeListLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_next_bt, "field 'registerNextBt' and method 'onRegisterNext'");
    target.registerNextBt = Utils.castView(view, R.id.register_next_bt, "field 'registerNextBt'", Button.class);
    view7f09077c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterNext(v);
      }
    });
    target.register2BgSv = Utils.findRequiredViewAsType(source, R.id.register2_bg_sv, "field 'register2BgSv'", ScrollView.class);
    target.registerEmailEt = Utils.findRequiredViewAsType(source, R.id.register_email_et, "field 'registerEmailEt'", MClearEditText.class);
    // The area code label is both a field and a click target that calls onAreaCode.
    view = Utils.findRequiredView(source, R.id.register_area_code_tv, "field 'registerAreaCodeTv' and method 'onAreaCode'");
    target.registerAreaCodeTv = Utils.castView(view, R.id.register_area_code_tv, "field 'registerAreaCodeTv'", TextView.class);
    view7f090774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAreaCode(v);
      }
    });
    target.registerAreaCodeLl = Utils.findRequiredViewAsType(source, R.id.register_area_code_ll, "field 'registerAreaCodeLl'", LinearLayout.class);
    target.registerAreaCodeRv = Utils.findRequiredViewAsType(source, R.id.register_area_code_rv, "field 'registerAreaCodeRv'", RecyclerView.class);
    target.registerMobileEt = Utils.findRequiredViewAsType(source, R.id.register_mobile_et, "field 'registerMobileEt'", EditText.class);
    // The send button calls onSendCode. Its field is kept so the activity can reach the button.
    view = Utils.findRequiredView(source, R.id.register_mobile_send_bt, "field 'registerMobileSendBt' and method 'onSendCode'");
    target.registerMobileSendBt = Utils.castView(view, R.id.register_mobile_send_bt, "field 'registerMobileSendBt'", Button.class);
    view7f090779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendCode(v);
      }
    });
    target.registerCodeEt = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'registerCodeEt'", EditText.class);
    target.registerPwEt = Utils.findRequiredViewAsType(source, R.id.register_pw_et, "field 'registerPwEt'", EditText.class);
    // Each password icon has its own handler, onPassword for the first entry and onPasswordConfirm
    // for the second.
    view = Utils.findRequiredView(source, R.id.register_pw_iv, "field 'registerPwIv' and method 'onPassword'");
    target.registerPwIv = Utils.castView(view, R.id.register_pw_iv, "field 'registerPwIv'", ImageView.class);
    view7f090780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPassword(v);
      }
    });
    target.registerPwcEt = Utils.findRequiredViewAsType(source, R.id.register_pwc_et, "field 'registerPwcEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_pwc_iv, "field 'registerPwcIv' and method 'onPasswordConfirm'");
    target.registerPwcIv = Utils.castView(view, R.id.register_pwc_iv, "field 'registerPwcIv'", ImageView.class);
    view7f090782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordConfirm(v);
      }
    });
    // The submit button calls onRegisterSubmit.
    view = Utils.findRequiredView(source, R.id.register_bt, "field 'registerBt' and method 'onRegisterSubmit'");
    target.registerBt = Utils.castView(view, R.id.register_bt, "field 'registerBt'", Button.class);
    view7f090775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterSubmit(v);
      }
    });
    target.treatyZhLl = Utils.findRequiredViewAsType(source, R.id.treaty_zh_ll, "field 'treatyZhLl'", LinearLayout.class);
    target.treatyEnLl = Utils.findRequiredViewAsType(source, R.id.treaty_en_ll, "field 'treatyEnLl'", LinearLayout.class);
    // The treaty checkbox is bound without a listener, so its state is only read through the
    // field.
    target.registerTreatyCb = Utils.findRequiredViewAsType(source, R.id.register_treaty_cb, "field 'registerTreatyCb'", CheckBox.class);
    // The following four views are bound only for clicks and have no field on the target, so
    // unbind only removes their listeners.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onBack'");
    view7f0908f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_type_ll, "method 'selectUserType'");
    view7f090787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectUserType(v);
      }
    });
    // The handler names keep their underscores, so the activity's methods must match these names
    // exactly.
    view = Utils.findRequiredView(source, R.id.register_treaty_tv, "method 'register_treaty'");
    view7f090785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register_treaty(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_privacy_tv, "method 'register_privacy'");
    view7f09077e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register_privacy(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops all 24 view references the constructor put on the activity.
    target.register1BgSv = null;
    target.registerUploadHeadIv = null;
    target.registerSurnameEt = null;
    target.registerNameEt = null;
    target.registerTypeTv = null;
    target.registerTypeRv = null;
    target.registerTypeListLl = null;
    target.registerNextBt = null;
    target.register2BgSv = null;
    target.registerEmailEt = null;
    target.registerAreaCodeTv = null;
    target.registerAreaCodeLl = null;
    target.registerAreaCodeRv = null;
    target.registerMobileEt = null;
    target.registerMobileSendBt = null;
    target.registerCodeEt = null;
    target.registerPwEt = null;
    target.registerPwIv = null;
    target.registerPwcEt = null;
    target.registerPwcIv = null;
    target.registerBt = null;
    target.treatyZhLl = null;
    target.treatyEnLl = null;
    target.registerTreatyCb = null;

    // Detaching each of the 11 listeners frees the anonymous listener that captured the activity.
    view7f09078a.setOnClickListener(null);
    view7f09078a = null;
    view7f09077c.setOnClickListener(null);
    view7f09077c = null;
    view7f090774.setOnClickListener(null);
    view7f090774 = null;
    view7f090779.setOnClickListener(null);
    view7f090779 = null;
    view7f090780.setOnClickListener(null);
    view7f090780 = null;
    view7f090782.setOnClickListener(null);
    view7f090782 = null;
    view7f090775.setOnClickListener(null);
    view7f090775 = null;
    view7f0908f4.setOnClickListener(null);
    view7f0908f4 = null;
    view7f090787.setOnClickListener(null);
    view7f090787 = null;
    view7f090785.setOnClickListener(null);
    view7f090785 = null;
    view7f09077e.setOnClickListener(null);
    view7f09077e = null;

    // The base unbind runs last, undoing the step the constructor ran first.
    super.unbind();
  }
}
