/*
 * Looks up every view of a case item by id in the constructor, casts it and stores it in the
 * matching CaseViewHolder field, then clears those same fields in unbind. The constructor keeps
 * the holder in target, and unbind reads it, nulls it and resets the fields. Construction has to
 * happen first, and unbind works once per instance. If a view is missing or has the wrong class,
 * the constructor throws and no Unbinder exists for that item.
 */
package com.velvivo.dtmednet.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinalwb.are.render.AreTextView;
import com.velvivo.dtmednet.R;

/**
 * Binds the CaseViewHolder fields to views found in one item view. Three sets of header and content
 * views are all looked up as required: plain, New and Zhuang suffixes. The layout must therefore
 * contain every one of them.
 */
public class HomePostAdapterNew$CaseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is non-null from construction until unbind, and unbind treats null as
   * the sign that bindings are already cleared.
   */
  private HomePostAdapterNew.CaseViewHolder target;

  /**
   * Source is the item's root view, and each id is searched within its tree. The quoted field
   * string only labels the exception thrown when a lookup fails.
   */
  public HomePostAdapterNew$CaseViewHolder_ViewBinding(HomePostAdapterNew.CaseViewHolder target,
      View source) {
    this.target = target;

    // Lookups run top to bottom, so if one throws, the holder fields assigned before it keep their
    // views while the later ones stay unset.
    target.caseFeiZhuanlinear = Utils.findRequiredViewAsType(source, R.id.caseFeiZhuanlinear, "field 'caseFeiZhuanlinear'", LinearLayout.class);
    target.forward_case_title_tvNew = Utils.findRequiredViewAsType(source, R.id.forward_case_title_tvNew, "field 'forward_case_title_tvNew'", TextView.class);
    target.forward_post_content_tvZhu = Utils.findRequiredViewAsType(source, R.id.forward_post_content_tvZhu, "field 'forward_post_content_tvZhu'", AreTextView.class);
    target.post_head_cv = Utils.findRequiredViewAsType(source, R.id.post_head_cv, "field 'post_head_cv'", CardView.class);
    target.post_head_iv = Utils.findRequiredViewAsType(source, R.id.post_head_iv, "field 'post_head_iv'", ImageView.class);
    target.post_name_tv = Utils.findRequiredViewAsType(source, R.id.post_name_tv, "field 'post_name_tv'", TextView.class);
    target.post_time_tv = Utils.findRequiredViewAsType(source, R.id.post_time_tv, "field 'post_time_tv'", TextView.class);
    target.pingText = Utils.findRequiredViewAsType(source, R.id.pingText, "field 'pingText'", TextView.class);
    target.personal_subscribe_ll = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_ll, "field 'personal_subscribe_ll'", LinearLayout.class);
    // The field name and the id differ here: id personal_subscribe_iv fills subscribeIv, and the
    // same holds for personal_subscribe_tv. Renaming either one means updating this line, because
    // only the id drives the lookup.
    target.subscribeIv = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_iv, "field 'subscribeIv'", ImageView.class);
    target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_tv, "field 'subscribeTv'", TextView.class);
    target.caseZhuanlinear = Utils.findRequiredViewAsType(source, R.id.caseZhuanlinear, "field 'caseZhuanlinear'", LinearLayout.class);
    target.post_head_cvNew = Utils.findRequiredViewAsType(source, R.id.post_head_cvNew, "field 'post_head_cvNew'", CardView.class);
    target.post_head_ivNew = Utils.findRequiredViewAsType(source, R.id.post_head_ivNew, "field 'post_head_ivNew'", ImageView.class);
    target.post_name_tvNew = Utils.findRequiredViewAsType(source, R.id.post_name_tvNew, "field 'post_name_tvNew'", TextView.class);
    target.isGuanzhuNew = Utils.findRequiredViewAsType(source, R.id.isGuanzhuNew, "field 'isGuanzhuNew'", TextView.class);
    target.post_time_tvNew = Utils.findRequiredViewAsType(source, R.id.post_time_tvNew, "field 'post_time_tvNew'", TextView.class);
    target.zhiwu_zhua_xueliNew = Utils.findRequiredViewAsType(source, R.id.zhiwu_zhua_xueliNew, "field 'zhiwu_zhua_xueliNew'", TextView.class);
    target.guanzheTextNew = Utils.findRequiredViewAsType(source, R.id.guanzheTextNew, "field 'guanzheTextNew'", TextView.class);
    // morrLinearNew is cast to AreTextView while morrLinear below is cast to RelativeLayout. Each
    // class must match the view declared under that id in the layout, or the lookup throws for the
    // wrong type.
    target.morrLinearNew = Utils.findRequiredViewAsType(source, R.id.morrLinearNew, "field 'morrLinearNew'", AreTextView.class);
    target.morrLinear = Utils.findRequiredViewAsType(source, R.id.morrLinear, "field 'morrLinear'", RelativeLayout.class);
    target.forward_case_seemore = Utils.findRequiredViewAsType(source, R.id.forward_case_seemore, "field 'forward_case_seemore'", TextView.class);
    // The Zhuang set mirrors the plain header views (head card, image, name, time, ping text)
    // under its own ids, so the two sets never share a view.
    target.forward_case_title_tvZhuang = Utils.findRequiredViewAsType(source, R.id.forward_case_title_tvZhuang, "field 'forward_case_title_tvZhuang'", TextView.class);
    target.forward_post_content_tvZhuang = Utils.findRequiredViewAsType(source, R.id.forward_post_content_tvZhuang, "field 'forward_post_content_tvZhuang'", AreTextView.class);
    target.post_head_cvZhuang = Utils.findRequiredViewAsType(source, R.id.post_head_cvZhuang, "field 'post_head_cvZhuang'", CardView.class);
    target.post_head_ivZhuang = Utils.findRequiredViewAsType(source, R.id.post_head_ivZhuang, "field 'post_head_ivZhuang'", ImageView.class);
    target.post_name_tvZhuang = Utils.findRequiredViewAsType(source, R.id.post_name_tvZhuang, "field 'post_name_tvZhuang'", TextView.class);
    target.isGuanzhuZhuang = Utils.findRequiredViewAsType(source, R.id.isGuanzhuZhuang, "field 'isGuanzhuZhuang'", TextView.class);
    target.personal_subscribe_ivZhuang = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_ivZhuang, "field 'personal_subscribe_ivZhuang'", ImageView.class);
    target.personal_subscribe_tvZhuang = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_tvZhuang, "field 'personal_subscribe_tvZhuang'", TextView.class);
    target.post_time_tvZhuang = Utils.findRequiredViewAsType(source, R.id.post_time_tvZhuang, "field 'post_time_tvZhuang'", TextView.class);
    target.pingTextZhuang = Utils.findRequiredViewAsType(source, R.id.pingTextZhuang, "field 'pingTextZhuang'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the method go on clearing fields after the instance field has been set
    // to null.
    HomePostAdapterNew.CaseViewHolder target = this.target;
    // A second call fails loudly instead of doing nothing, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder fields, so even if clearing is interrupted, a repeat call still
    // reports the bindings as cleared.
    this.target = null;

    // After these assignments the holder no longer refers to any view of the item, and holder code
    // that reads these fields afterwards gets null.
    target.caseFeiZhuanlinear = null;
    target.forward_case_title_tvNew = null;
    target.forward_post_content_tvZhu = null;
    target.post_head_cv = null;
    target.post_head_iv = null;
    target.post_name_tv = null;
    target.post_time_tv = null;
    target.pingText = null;
    target.personal_subscribe_ll = null;
    target.subscribeIv = null;
    target.subscribeTv = null;
    target.caseZhuanlinear = null;
    target.post_head_cvNew = null;
    target.post_head_ivNew = null;
    target.post_name_tvNew = null;
    target.isGuanzhuNew = null;
    target.post_time_tvNew = null;
    target.zhiwu_zhua_xueliNew = null;
    target.guanzheTextNew = null;
    target.morrLinearNew = null;
    target.morrLinear = null;
    target.forward_case_seemore = null;
    target.forward_case_title_tvZhuang = null;
    target.forward_post_content_tvZhuang = null;
    target.post_head_cvZhuang = null;
    target.post_head_ivZhuang = null;
    target.post_name_tvZhuang = null;
    target.isGuanzhuZhuang = null;
    target.personal_subscribe_ivZhuang = null;
    target.personal_subscribe_tvZhuang = null;
    target.post_time_tvZhuang = null;
    // This is the last of the fields bound in the constructor. Any field added there needs a
    // matching null assignment here, or its view stays referenced after unbind.
    target.pingTextZhuang = null;
  }
}
