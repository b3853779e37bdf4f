/*
 * Connects the views of the first case-creation screen to CaseCreateStep1Activity's fields. Clicks
 * on the cancel text, the right-hand text and the add-material row are routed to cancelBtn,
 * nextBtn and caseMaterialUpload. The constructor does every lookup against one root view and
 * keeps each clicked View in its own field. unbind later uses those stored Views to detach the
 * listeners and null every activity field the constructor set. unbind can run only once, and after
 * it the activity's bound fields are null.
 */
package com.velvivo.dtmednet.mvp.view.activity.case_;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinalwb.are.AREditor;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class CaseCreateStep1Activity_ViewBinding extends BaseActivity_ViewBinding {
  private CaseCreateStep1Activity target;

  private View cancelTvView;

  private View rightTvView;

  private View addCaseMaterialLlView;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view
   * or the required lookups below fail.
   */
  public CaseCreateStep1Activity_ViewBinding(CaseCreateStep1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseCreateStep1Activity_ViewBinding(final CaseCreateStep1Activity target, View source) {
    // The base binding runs first here, and its unbind runs last in unbind, so this class's
    // bindings nest inside it.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout without cancel_tv fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'cancelBtn'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    // Kept so unbind can remove the listener without going through target.cancelTv, which unbind
    // nulls first.
    cancelTvView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a fast double tap calls cancelBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'nextBtn'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtn(p0);
      }
    });
    target.caseEditBg = Utils.findRequiredViewAsType(source, R.id.case_edit_bg, "field 'caseEditBg'", LinearLayout.class);
    target.areditor = Utils.findRequiredViewAsType(source, R.id.comment_content_tv, "field 'areditor'", AREditor.class);
    target.inputNumberTv = Utils.findRequiredViewAsType(source, R.id.case_edit_text_tv, "field 'inputNumberTv'", TextView.class);
    target.functionLl = Utils.findRequiredViewAsType(source, R.id.case_edit_function_ll, "field 'functionLl'", LinearLayout.class);
    target.caseImgRv = Utils.findRequiredViewAsType(source, R.id.case_img_rv, "field 'caseImgRv'", RecyclerView.class);
    target.materialAddLl = Utils.findRequiredViewAsType(source, R.id.material_add_ll, "field 'materialAddLl'", LinearLayout.class);
    target.caseTitleEt = Utils.findRequiredViewAsType(source, R.id.case_title_et, "field 'caseTitleEt'", EditText.class);
    // add_case_material_ll only gets a click handler and no activity field, so its View is held
    // only in addCaseMaterialLlView.
    view = Utils.findRequiredView(source, R.id.add_case_material_ll, "method 'caseMaterialUpload'");
    addCaseMaterialLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.caseMaterialUpload(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaseCreateStep1Activity target = this.target;
    // A second call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.rightTv = null;
    target.caseEditBg = null;
    target.areditor = null;
    target.inputNumberTv = null;
    target.functionLl = null;
    target.caseImgRv = null;
    target.materialAddLl = null;
    target.caseTitleEt = null;

    // Detaching drops the anonymous listeners, each of which holds the activity through the
    // captured target.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    addCaseMaterialLlView.setOnClickListener(null);
    addCaseMaterialLlView = null;

    super.unbind();
  }
}
