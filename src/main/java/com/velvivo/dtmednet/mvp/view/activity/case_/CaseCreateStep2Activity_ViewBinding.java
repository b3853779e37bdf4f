/*
 * Binds the second case-creation screen to CaseCreateStep2Activity. This covers the specialty and
 * subspecialty rows, the yes/no download choice and its price field, case tags, the location text
 * and the header controls. The constructor fills 13 activity fields with type-checked lookups. It
 * attaches debounced listeners to seven views, each forwarding to one activity method, and keeps
 * each of those seven Views in a private field. unbind reverses this: it nulls the 13 fields,
 * detaches the seven listeners, and then runs the base unbind. It throws if it is called again.
 */
package com.velvivo.dtmednet.mvp.view.activity.case_;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.library.MClearEditText;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class CaseCreateStep2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private CaseCreateStep2Activity target;

  private View downloadYesIvView;

  private View downloadNoIvView;

  private View titleBackIvView;

  private View specialtyAddIvView;

  private View subspecialtyAddIvView;

  private View shareLocationLlView;

  private View launchCaseView;

  /**
   * Uses the decor view as the search root, so setContentView must already have run.
   */
  public CaseCreateStep2Activity_ViewBinding(CaseCreateStep2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseCreateStep2Activity_ViewBinding(final CaseCreateStep2Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It throws IllegalStateException if the
    // id is missing or the view is not the requested class, and the quoted text only feeds that
    // message.
    target.specialtyAddLl = Utils.findRequiredViewAsType(source, R.id.specialty_add_ll, "field 'specialtyAddLl'", LinearLayout.class);
    target.subspecialtyAddLl = Utils.findRequiredViewAsType(source, R.id.subspecialty_add_ll, "field 'subspecialtyAddLl'", LinearLayout.class);
    target.specialtyNameEt = Utils.findRequiredViewAsType(source, R.id.specialty_name_et, "field 'specialtyNameEt'", MClearEditText.class);
    target.subspecialtyNameEt = Utils.findRequiredViewAsType(source, R.id.subspecialty_name_et, "field 'subspecialtyNameEt'", MClearEditText.class);
    // A view that is both a field and a click target is looked up once and cast for the field. The
    // same plain View is kept in downloadYesIvView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.download_yes_iv, "field 'downloadYesIv' and method 'download_yes_iv'");
    target.downloadYesIv = Utils.castView(view, R.id.download_yes_iv, "field 'downloadYesIv'", ImageView.class);
    downloadYesIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download_yes_iv(p0);
      }
    });
    // Same pattern for the "no" option, with its own handler download_no_iv.
    view = Utils.findRequiredView(source, R.id.download_no_iv, "field 'downloadNoIv' and method 'download_no_iv'");
    target.downloadNoIv = Utils.castView(view, R.id.download_no_iv, "field 'downloadNoIv'", ImageView.class);
    downloadNoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download_no_iv(p0);
      }
    });
    target.downloadLl = Utils.findRequiredViewAsType(source, R.id.download_ll, "field 'downloadLl'", LinearLayout.class);
    target.downloadPriceLl = Utils.findRequiredViewAsType(source, R.id.download_price_ll, "field 'downloadPriceLl'", LinearLayout.class);
    target.downloadPriceEt = Utils.findRequiredViewAsType(source, R.id.download_price_et, "field 'downloadPriceEt'", MClearEditText.class);
    // saveCaseTagRb is cast to ImageView, so the layout must declare an ImageView or subclass at
    // save_case_tag_rb.
    target.saveCaseTagRb = Utils.findRequiredViewAsType(source, R.id.save_case_tag_rb, "field 'saveCaseTagRb'", ImageView.class);
    target.caseTagEt = Utils.findRequiredViewAsType(source, R.id.case_tag_et, "field 'caseTagEt'", MClearEditText.class);
    target.caseTagRv = Utils.findRequiredViewAsType(source, R.id.case_tag_rv, "field 'caseTagRv'", RecyclerView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    // The views from title_back_iv down to right_tv are click-only. No activity field is set for
    // them, and their Views live only in the private fields of this binding.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'title_back'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.specialty_add_iv, "method 'specialty_add'");
    specialtyAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.specialty_add(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subspecialty_add_iv, "method 'subspecialty_add'");
    subspecialtyAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subspecialty_add(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_location_ll, "method 'share_location'");
    shareLocationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_location(p0);
      }
    });
    // Here right_tv calls launchCase and sets no field. In the step 1 binding the same id feeds
    // both rightTv and nextBtn.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'launchCase'");
    launchCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchCase(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaseCreateStep2Activity target = this.target;
    // Guards against a second unbind, which would otherwise null already-cleared fields and call
    // setOnClickListener on null Views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity keeps no view references, so any later access through
    // these fields throws NullPointerException.
    target.specialtyAddLl = null;
    target.subspecialtyAddLl = null;
    target.specialtyNameEt = null;
    target.subspecialtyNameEt = null;
    target.downloadYesIv = null;
    target.downloadNoIv = null;
    target.downloadLl = null;
    target.downloadPriceLl = null;
    target.downloadPriceEt = null;
    target.saveCaseTagRb = null;
    target.caseTagEt = null;
    target.caseTagRv = null;
    target.locationTv = null;

    // Each listener is removed before its View reference is dropped, because the listeners capture
    // target.
    downloadYesIvView.setOnClickListener(null);
    downloadYesIvView = null;
    downloadNoIvView.setOnClickListener(null);
    downloadNoIvView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    specialtyAddIvView.setOnClickListener(null);
    specialtyAddIvView = null;
    subspecialtyAddIvView.setOnClickListener(null);
    subspecialtyAddIvView = null;
    shareLocationLlView.setOnClickListener(null);
    shareLocationLlView = null;
    launchCaseView.setOnClickListener(null);
    launchCaseView = null;

    // Base unbind runs last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
