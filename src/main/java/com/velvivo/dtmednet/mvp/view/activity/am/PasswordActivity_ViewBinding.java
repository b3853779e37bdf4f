/*
 * Connects the password activity's layout to fields of a PasswordActivity, sends its clicks to
 * that activity's handler methods, and removes both links in unbind. The two-argument constructor
 * lets the base binding run first. It then finds each required view by id and casts it to the
 * field's type. For each clickable view, it stores the view in a private field and attaches a
 * DebouncingOnClickListener that calls the matching handler. unbind may run only once per binding:
 * it clears the target's fields, detaches every listener it attached, and then calls the base
 * unbind.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * Keeps the activity and every view that got a listener, so unbind can later clear exactly what
 * the constructor set.
 */
public class PasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to reject a second call.
   */
  private PasswordActivity target;

  /**
   * These view fields exist only so unbind can detach the listeners. Each is set once in the
   * constructor and nulled in unbind.
   */
  private View view7f090745;

  private View view7f090742;

  private View view7f09073d;

  private View view7f09073e;

  private View view7f09064a;

  private View view7f090748;

  private View view7f09074b;

  private View view7f090749;

  private View view7f090649;

  private View view7f0908f4;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's own.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a listener, before it is stored in its
    // private field.
    View view;
    // If the id is missing, findRequiredView throws, and this message names the field and method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.pw_phone_tv, "field 'pwPhoneTv' and method 'onSelectPhone'");
    // castView throws if the view found is not a TextView, so layout and field types must agree.
    target.pwPhoneTv = Utils.castView(view, R.id.pw_phone_tv, "field 'pwPhoneTv'", TextView.class);
    view7f090745 = view;
    // The debouncing listener ignores a click that arrives before the last debounced click has
    // been re-enabled, so a fast double tap calls onSelectPhone only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectPhone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pw_email_tv, "field 'pwEmailTv' and method 'onSelectEmail'");
    target.pwEmailTv = Utils.castView(view, R.id.pw_email_tv, "field 'pwEmailTv'", TextView.class);
    view7f090742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectEmail(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so no private field keeps them.
    target.pwPhoneOneLl = Utils.findRequiredViewAsType(source, R.id.pw_phone_one_ll, "field 'pwPhoneOneLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pw_area_code_tv, "field 'pwAreaCodeTv' and method 'onAreaCode'");
    target.pwAreaCodeTv = Utils.castView(view, R.id.pw_area_code_tv, "field 'pwAreaCodeTv'", TextView.class);
    view7f09073d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAreaCode(v);
      }
    });
    target.pwAreaCodeLl = Utils.findRequiredViewAsType(source, R.id.pw_area_code_ll, "field 'pwAreaCodeLl'", LinearLayout.class);
    target.pwAreaCodeRv = Utils.findRequiredViewAsType(source, R.id.pw_area_code_rv, "field 'pwAreaCodeRv'", RecyclerView.class);
    // The field name and the id differ here; the error text uses the field name.
    target.pwPhoneEt = Utils.findRequiredViewAsType(source, R.id.pw_mobile_et, "field 'pwPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pw_code_bt, "field 'pwCodeBt' and method 'onCode'");
    target.pwCodeBt = Utils.castView(view, R.id.pw_code_bt, "field 'pwCodeBt'", Button.class);
    view7f09073e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCode(v);
      }
    });
    target.pwCodeEt = Utils.findRequiredViewAsType(source, R.id.pw_code_et, "field 'pwCodeEt'", EditText.class);
    // The next button calls onPhoneNext, not a method named after the button.
    view = Utils.findRequiredView(source, R.id.password_next_bt, "field 'passwordNextBt' and method 'onPhoneNext'");
    target.passwordNextBt = Utils.castView(view, R.id.password_next_bt, "field 'passwordNextBt'", Button.class);
    view7f09064a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneNext(v);
      }
    });
    target.pwPhoneTwoLl = Utils.findRequiredViewAsType(source, R.id.pw_phone_two_ll, "field 'pwPhoneTwoLl'", LinearLayout.class);
    target.pwResetEt = Utils.findRequiredViewAsType(source, R.id.pw_reset_et, "field 'pwResetEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pw_reset_iv, "field 'pwResetIv' and method 'onResetPw'");
    target.pwResetIv = Utils.castView(view, R.id.pw_reset_iv, "field 'pwResetIv'", ImageView.class);
    view7f090748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetPw(v);
      }
    });
    target.pwcResetEt = Utils.findRequiredViewAsType(source, R.id.pwc_reset_et, "field 'pwcResetEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pwc_reset_iv, "field 'pwcResetIv' and method 'onResetPwc'");
    target.pwcResetIv = Utils.castView(view, R.id.pwc_reset_iv, "field 'pwcResetIv'", ImageView.class);
    view7f09074b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetPwc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pw_submit_bt, "field 'pwSubmitBt' and method 'onPwSubmit'");
    target.pwSubmitBt = Utils.castView(view, R.id.pw_submit_bt, "field 'pwSubmitBt'", Button.class);
    view7f090749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPwSubmit(v);
      }
    });
    target.pwEmailLl = Utils.findRequiredViewAsType(source, R.id.pw_email_ll, "field 'pwEmailLl'", LinearLayout.class);
    target.pwEmailEt = Utils.findRequiredViewAsType(source, R.id.pw_email_et, "field 'pwEmailEt'", EditText.class);
    // The id and field names differ, so search for both when renaming.
    view = Utils.findRequiredView(source, R.id.password_email_send_bt, "field 'pwEmailSendBt' and method 'onEmailSubmit'");
    target.pwEmailSendBt = Utils.castView(view, R.id.password_email_send_bt, "field 'pwEmailSendBt'", Button.class);
    view7f090649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailSubmit(v);
      }
    });
    // Bound only for its click, with no field on the target, so unbind has only its listener to
    // remove.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onBack'");
    view7f0908f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // A second unbind fails here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so they cannot be used after unbinding.
    target.pwPhoneTv = null;
    target.pwEmailTv = null;
    target.pwPhoneOneLl = null;
    target.pwAreaCodeTv = null;
    target.pwAreaCodeLl = null;
    target.pwAreaCodeRv = null;
    target.pwPhoneEt = null;
    target.pwCodeBt = null;
    target.pwCodeEt = null;
    target.passwordNextBt = null;
    target.pwPhoneTwoLl = null;
    target.pwResetEt = null;
    target.pwResetIv = null;
    target.pwcResetEt = null;
    target.pwcResetIv = null;
    target.pwSubmitBt = null;
    target.pwEmailLl = null;
    target.pwEmailEt = null;
    target.pwEmailSendBt = null;

    // Removing each listener releases the anonymous listener that holds the activity, so the view
    // no longer keeps it alive.
    view7f090745.setOnClickListener(null);
    view7f090745 = null;
    view7f090742.setOnClickListener(null);
    view7f090742 = null;
    view7f09073d.setOnClickListener(null);
    view7f09073d = null;
    view7f09073e.setOnClickListener(null);
    view7f09073e = null;
    view7f09064a.setOnClickListener(null);
    view7f09064a = null;
    view7f090748.setOnClickListener(null);
    view7f090748 = null;
    view7f09074b.setOnClickListener(null);
    view7f09074b = null;
    view7f090749.setOnClickListener(null);
    view7f090749 = null;
    view7f090649.setOnClickListener(null);
    view7f090649 = null;
    view7f0908f4.setOnClickListener(null);
    view7f0908f4 = null;

    // The base unbind runs last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
