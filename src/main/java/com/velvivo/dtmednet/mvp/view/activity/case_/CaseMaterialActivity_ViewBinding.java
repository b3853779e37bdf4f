/*
 * Fills CaseMaterialActivity's three @BindView fields from the layout and clears them again in
 * unbind. No click handlers are bound here; the back button's listener is set in the activity's
 * initViewListener instead.
 */
package com.velvivo.dtmednet.mvp.view.activity.case_;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class CaseMaterialActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CaseMaterialActivity target;

  public CaseMaterialActivity_ViewBinding(CaseMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseMaterialActivity_ViewBinding(CaseMaterialActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not the
    // requested class.
    target.materialIv = Utils.findRequiredViewAsType(source, R.id.material_iv, "field 'materialIv'", ImageView.class);
    target.remote_pdf_root = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remote_pdf_root'", RelativeLayout.class);
    target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPager.class);
  }

  @Override
  public void unbind() {
    CaseMaterialActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.materialIv = null;
    target.remote_pdf_root = null;
    target.pdfViewPager = null;

    // The base unbind runs last, after this class's three fields are cleared.
    super.unbind();
  }
}
