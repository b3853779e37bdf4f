/*
 * Connects each view field of DemoAdapterNew.ViewHolder1 to the view with the matching id inside a
 * row layout, and later releases those references. The constructor looks up every id under the
 * given source view, casts it to the field's declared type and writes it straight into the
 * holder's package-visible field. unbind then nulls the same fields. Construction comes first, and
 * unbind may run only once per instance: the stored target is cleared on the first call, so a
 * second call throws.
 */
package com.velvivo.dtmednet.mvp.view.adapter.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinalwb.are.render.AreTextView;
import com.velvivo.dtmednet.R;

public class DemoAdapterNew$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private DemoAdapterNew.ViewHolder1 target;

  /**
   * Each lookup searches the source view tree by id. findRequiredViewAsType throws an exception
   * naming the quoted field when the id is absent or the view is not of the requested class, so
   * the layout passed in must contain all thirty-three ids listed here, each with the matching
   * view type.
   */
  public DemoAdapterNew$ViewHolder1_ViewBinding(DemoAdapterNew.ViewHolder1 target, View source) {
    this.target = target;

    // The field name and the id differ here: getPingLinear receives the view with id post_item_bg,
    // so renaming that id in the layout breaks this line, not one named after the field.
    target.getPingLinear = Utils.findRequiredViewAsType(source, R.id.post_item_bg, "field 'getPingLinear'", LinearLayout.class);
    target.post_head_iv = Utils.findRequiredViewAsType(source, R.id.post_head_iv, "field 'post_head_iv'", ImageView.class);
    target.post_head_cv = Utils.findRequiredViewAsType(source, R.id.post_head_cv, "field 'post_head_cv'", CardView.class);
    target.post_name_tv = Utils.findRequiredViewAsType(source, R.id.post_name_tv, "field 'post_name_tv'", TextView.class);
    target.post_time_tv = Utils.findRequiredViewAsType(source, R.id.post_time_tv, "field 'post_time_tv'", TextView.class);
    target.isGuanzhu = Utils.findRequiredViewAsType(source, R.id.isGuanzhu, "field 'isGuanzhu'", TextView.class);
    target.zhiwu_zhua_xueli = Utils.findRequiredViewAsType(source, R.id.zhiwu_zhua_xueli, "field 'zhiwu_zhua_xueli'", TextView.class);
    target.guanzheText = Utils.findRequiredViewAsType(source, R.id.guanzheText, "field 'guanzheText'", TextView.class);
    // Both forward_post_content_tvZhu and forward_post_content_tv are requested as AreTextView, so
    // the views with these ids must be instances of that class or the typed lookup fails.
    target.forward_post_content_tvZhu = Utils.findRequiredViewAsType(source, R.id.forward_post_content_tvZhu, "field 'forward_post_content_tvZhu'", AreTextView.class);
    target.forward_post_ll = Utils.findRequiredViewAsType(source, R.id.forward_post_ll, "field 'forward_post_ll'", LinearLayout.class);
    // From here to forward_case_seemore_tv, a second header block is bound whose ids end in New,
    // alongside the first set above. Both sets must be present in the same layout.
    target.post_head_ivNew = Utils.findRequiredViewAsType(source, R.id.post_head_ivNew, "field 'post_head_ivNew'", ImageView.class);
    target.post_name_tvNew = Utils.findRequiredViewAsType(source, R.id.post_name_tvNew, "field 'post_name_tvNew'", TextView.class);
    target.post_head_cvNew = Utils.findRequiredViewAsType(source, R.id.post_head_cvNew, "field 'post_head_cvNew'", CardView.class);
    target.isGuanzhuNew = Utils.findRequiredViewAsType(source, R.id.isGuanzhuNew, "field 'isGuanzhuNew'", TextView.class);
    target.post_time_tvNew = Utils.findRequiredViewAsType(source, R.id.post_time_tvNew, "field 'post_time_tvNew'", TextView.class);
    target.zhiwu_zhua_xueliNew = Utils.findRequiredViewAsType(source, R.id.zhiwu_zhua_xueliNew, "field 'zhiwu_zhua_xueliNew'", TextView.class);
    target.guanzheTextNew = Utils.findRequiredViewAsType(source, R.id.guanzheTextNew, "field 'guanzheTextNew'", TextView.class);
    target.forward_post_content_tv = Utils.findRequiredViewAsType(source, R.id.forward_post_content_tv, "field 'forward_post_content_tv'", AreTextView.class);
    target.forward_post_home_rv = Utils.findRequiredViewAsType(source, R.id.forward_post_home_rv, "field 'forward_post_home_rv'", RecyclerView.class);
    target.forward_post_home_rvFei = Utils.findRequiredViewAsType(source, R.id.forward_post_home_rvFei, "field 'forward_post_home_rvFei'", RecyclerView.class);
    target.forward_case_seemore_tv = Utils.findRequiredViewAsType(source, R.id.forward_case_seemore_tv, "field 'forward_case_seemore_tv'", TextView.class);
    // Four action groups follow: ping, shou, zan and zhuan. Each is a LinearLayout container with
    // an ImageView and a TextView.
    target.pingLinear = Utils.findRequiredViewAsType(source, R.id.pingLinear, "field 'pingLinear'", LinearLayout.class);
    target.pingImage = Utils.findRequiredViewAsType(source, R.id.pingImage, "field 'pingImage'", ImageView.class);
    target.pingText = Utils.findRequiredViewAsType(source, R.id.pingText, "field 'pingText'", TextView.class);
    target.shouLinear = Utils.findRequiredViewAsType(source, R.id.shouLinear, "field 'shouLinear'", LinearLayout.class);
    target.shouImage = Utils.findRequiredViewAsType(source, R.id.shouImage, "field 'shouImage'", ImageView.class);
    target.shouText = Utils.findRequiredViewAsType(source, R.id.shouText, "field 'shouText'", TextView.class);
    target.zanLinear = Utils.findRequiredViewAsType(source, R.id.zanLinear, "field 'zanLinear'", LinearLayout.class);
    target.zanImage = Utils.findRequiredViewAsType(source, R.id.zanImage, "field 'zanImage'", ImageView.class);
    target.zanText = Utils.findRequiredViewAsType(source, R.id.zanText, "field 'zanText'", TextView.class);
    target.zhuanLinear = Utils.findRequiredViewAsType(source, R.id.zhuanLinear, "field 'zhuanLinear'", LinearLayout.class);
    target.zhuanImage = Utils.findRequiredViewAsType(source, R.id.zhuanImage, "field 'zhuanImage'", ImageView.class);
    target.zhuanText = Utils.findRequiredViewAsType(source, R.id.zhuanText, "field 'zhuanText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the holder after this.target is set to null.
    DemoAdapterNew.ViewHolder1 target = this.target;
    // A second unbind finds target null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views, so a holder kept
    // alive after unbinding does not also keep the view tree. Any code that reads these fields
    // afterwards sees null.
    target.getPingLinear = null;
    target.post_head_iv = null;
    target.post_head_cv = null;
    target.post_name_tv = null;
    target.post_time_tv = null;
    target.isGuanzhu = null;
    target.zhiwu_zhua_xueli = null;
    target.guanzheText = null;
    target.forward_post_content_tvZhu = null;
    target.forward_post_ll = null;
    target.post_head_ivNew = null;
    target.post_name_tvNew = null;
    target.post_head_cvNew = null;
    target.isGuanzhuNew = null;
    target.post_time_tvNew = null;
    target.zhiwu_zhua_xueliNew = null;
    target.guanzheTextNew = null;
    target.forward_post_content_tv = null;
    target.forward_post_home_rv = null;
    target.forward_post_home_rvFei = null;
    target.forward_case_seemore_tv = null;
    target.pingLinear = null;
    target.pingImage = null;
    target.pingText = null;
    target.shouLinear = null;
    target.shouImage = null;
    target.shouText = null;
    target.zanLinear = null;
    target.zanImage = null;
    target.zanText = null;
    target.zhuanLinear = null;
    target.zhuanImage = null;
    target.zhuanText = null;
  }
}
