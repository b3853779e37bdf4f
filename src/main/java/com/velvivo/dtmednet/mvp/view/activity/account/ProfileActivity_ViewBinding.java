/*
 * Connects the profile editing activity's layout to its fields and click handlers with
 * ButterKnife. The constructor looks up the title bar views, the scroll container, the text
 * inputs, and the sections for academic and other entries. It attaches debounced click listeners
 * to five views: the head image and ID card uploads, the user type choice, and the two add
 * actions. Each view with a listener is also stored here so unbind can detach it. unbind nulls
 * every activity field, removes the listeners and then releases the base binding, and it may be
 * called only once.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.mvp.view.custom.CircleImageView;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. It is null after unbind, which makes any later unbind throw.
   */
  private ProfileActivity target;

  /**
   * Listener-bearing views kept only for unbind. Three of them, the user type row and the two add
   * icons, have no matching activity field.
   */
  private View profileUploadHeadIvView;

  private View profileUsertypeLlView;

  private View profileAcademicAddIvView;

  private View profileOtherAddIvView;

  private View profileUploadIdcardIvView;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole window, title bar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // titleBackIv and rightTv are required here, so the layout must contain title_back_iv and
    // right_tv. Otherwise construction fails with an error naming the field.
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.profileSv = Utils.findRequiredViewAsType(source, R.id.profile_sv, "field 'profileSv'", ScrollView.class);
    // The view is fetched once and cast to CircleImageView for the field, and the same instance
    // gets the listener. A view of any other class makes castView throw.
    view = Utils.findRequiredView(source, R.id.profile_upload_head_iv, "field 'profileUploadHeadIv' and method 'profile_upload_head'");
    target.profileUploadHeadIv = Utils.castView(view, R.id.profile_upload_head_iv, "field 'profileUploadHeadIv'", CircleImageView.class);
    profileUploadHeadIvView = view;
    // Debounced: after one click, further clicks on any debounced view are dropped until the main
    // thread runs the posted re-enable. A quick double tap therefore calls profile_upload_head
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile_upload_head(p0);
      }
    });
    target.profileUserTypeTv = Utils.findRequiredViewAsType(source, R.id.profile_user_type_tv, "field 'profileUserTypeTv'", TextView.class);
    target.profileUsertypeEditLl = Utils.findRequiredViewAsType(source, R.id.profile_usertype_edit_ll, "field 'profileUsertypeEditLl'", LinearLayout.class);
    target.profileUsertypeEt = Utils.findRequiredViewAsType(source, R.id.profile_usertype_et, "field 'profileUsertypeEt'", EditText.class);
    target.profileLastNameEt = Utils.findRequiredViewAsType(source, R.id.profile_last_name_et, "field 'profileLastNameEt'", EditText.class);
    target.profileFirstNameEt = Utils.findRequiredViewAsType(source, R.id.profile_first_name_et, "field 'profileFirstNameEt'", EditText.class);
    target.profileDesignationEt = Utils.findRequiredViewAsType(source, R.id.profile_designation_et, "field 'profileDesignationEt'", EditText.class);
    target.profilePositionLl = Utils.findRequiredViewAsType(source, R.id.profile_position_ll, "field 'profilePositionLl'", LinearLayout.class);
    target.profilePositionEt = Utils.findRequiredViewAsType(source, R.id.profile_position_et, "field 'profilePositionEt'", EditText.class);
    target.profileAcademicAddLl = Utils.findRequiredViewAsType(source, R.id.profile_academic_add_ll, "field 'profileAcademicAddLl'", LinearLayout.class);
    target.profileOtherAddLl = Utils.findRequiredViewAsType(source, R.id.profile_other_add_ll, "field 'profileOtherAddLl'", LinearLayout.class);
    // The ID card image is cast to a plain ImageView, and its click goes to profile_upload_idcard.
    view = Utils.findRequiredView(source, R.id.profile_upload_idcard_iv, "field 'profileUploadIdcardIv' and method 'profile_upload_idcard'");
    target.profileUploadIdcardIv = Utils.castView(view, R.id.profile_upload_idcard_iv, "field 'profileUploadIdcardIv'", ImageView.class);
    profileUploadIdcardIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile_upload_idcard(p0);
      }
    });
    target.profileCompanyEt = Utils.findRequiredViewAsType(source, R.id.profile_company_et, "field 'profileCompanyEt'", EditText.class);
    target.profileSpecialtyEt = Utils.findRequiredViewAsType(source, R.id.profile_specialty_et, "field 'profileSpecialtyEt'", EditText.class);
    target.profileCountryEt = Utils.findRequiredViewAsType(source, R.id.profile_country_et, "field 'profileCountryEt'", EditText.class);
    target.profileCityEt = Utils.findRequiredViewAsType(source, R.id.profile_city_et, "field 'profileCityEt'", EditText.class);
    target.profileAddressEt = Utils.findRequiredViewAsType(source, R.id.profile_address_et, "field 'profileAddressEt'", EditText.class);
    // These three views only need a handler, so each is kept in a listener field and never written
    // to the activity.
    view = Utils.findRequiredView(source, R.id.profile_usertype_ll, "method 'profile_usertype'");
    profileUsertypeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile_usertype(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_academic_add_iv, "method 'profile_academic_add'");
    profileAcademicAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile_academic_add(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_other_add_iv, "method 'profile_other_add'");
    profileOtherAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile_other_add(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails without touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackIv = null;
    target.rightTv = null;
    target.profileSv = null;
    target.profileUploadHeadIv = null;
    target.profileUserTypeTv = null;
    target.profileUsertypeEditLl = null;
    target.profileUsertypeEt = null;
    target.profileLastNameEt = null;
    target.profileFirstNameEt = null;
    target.profileDesignationEt = null;
    target.profilePositionLl = null;
    target.profilePositionEt = null;
    target.profileAcademicAddLl = null;
    target.profileOtherAddLl = null;
    target.profileUploadIdcardIv = null;
    target.profileCompanyEt = null;
    target.profileSpecialtyEt = null;
    target.profileCountryEt = null;
    target.profileCityEt = null;
    target.profileAddressEt = null;

    // The listeners hold the activity through the captured target, so they are cleared along with
    // the stored views.
    profileUploadHeadIvView.setOnClickListener(null);
    profileUploadHeadIvView = null;
    profileUploadIdcardIvView.setOnClickListener(null);
    profileUploadIdcardIvView = null;
    profileUsertypeLlView.setOnClickListener(null);
    profileUsertypeLlView = null;
    profileAcademicAddIvView.setOnClickListener(null);
    profileAcademicAddIvView = null;
    profileOtherAddIvView.setOnClickListener(null);
    profileOtherAddIvView = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
