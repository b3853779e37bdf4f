/*
 * Looks up, by resource id, each view a PostViewHolder row uses and stores it in the matching
 * holder field, then clears those same fields in unbind(). The constructor takes the holder and
 * the root view of its row and only assigns fields: it sets no text, listeners or adapters, so the
 * holder fills the views itself afterwards. The one piece of state, target, links the two methods:
 * the constructor sets it and the first unbind() nulls it, which is how a second unbind() is
 * detected.
 */
package com.velvivo.dtmednet.mvp.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinalwb.are.render.AreTextView;
import com.velvivo.dtmednet.R;

/**
 * Binds each view field of PostViewHolder to a view inside the holder's layout, and clears those
 * fields again in unbind(). One binding instance serves one holder and can be unbound only once.
 */
public class HomePostAdapterNew$PostViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); a null here means the holder's fields
   * have already been cleared.
   */
  private HomePostAdapterNew.PostViewHolder target;

  /**
   * Every lookup is required. ButterKnife's findRequiredViewAsType throws if an id is absent from
   * source or the view there is not the requested class. The quoted description names the field in
   * that error. So the layout given to this holder must contain all ids below at once: the plain,
   * "New", "Bing" and "BingNew" groups together, not just the group a row ends up showing.
   */
  public HomePostAdapterNew$PostViewHolder_ViewBinding(HomePostAdapterNew.PostViewHolder target,
      View source) {
    // The target is kept only so unbind() can clear the same fields later. If a lookup below
    // throws, the fields bound before it stay set.
    this.target = target;

    // The lookups do not depend on each other. Their order matters only in that the first missing
    // or mistyped id is the one reported.
    target.guanzheOne = Utils.findRequiredViewAsType(source, R.id.guanzheOne, "field 'guanzheOne'", TextView.class);
    // Only the R.id constant decides which view is found. The quoted string only labels the error,
    // so a renamed field needs both its id and its string updated to keep error messages accurate.
    target.guanzheTwo = Utils.findRequiredViewAsType(source, R.id.guanzheTwo, "field 'guanzheTwo'", TextView.class);
    // The field name and the id differ here. getPingLinear is looked up by R.id.post_item_bg, so
    // renaming or removing post_item_bg in the layout breaks this line, not anything named
    // getPingLinear.
    target.getPingLinear = Utils.findRequiredViewAsType(source, R.id.post_item_bg, "field 'getPingLinear'", LinearLayout.class);
    // post_head_iv and post_head_cv are separate lookups under separate ids. Both must exist, and
    // nothing here checks how they are nested in the layout.
    target.post_head_iv = Utils.findRequiredViewAsType(source, R.id.post_head_iv, "field 'post_head_iv'", ImageView.class);
    target.post_head_cv = Utils.findRequiredViewAsType(source, R.id.post_head_cv, "field 'post_head_cv'", CardView.class);
    target.post_name_tv = Utils.findRequiredViewAsType(source, R.id.post_name_tv, "field 'post_name_tv'", TextView.class);
    target.post_time_tv = Utils.findRequiredViewAsType(source, R.id.post_time_tv, "field 'post_time_tv'", TextView.class);
    target.isGuanzhu = Utils.findRequiredViewAsType(source, R.id.isGuanzhu, "field 'isGuanzhu'", TextView.class);
    target.zhiwu_zhua_xueli = Utils.findRequiredViewAsType(source, R.id.zhiwu_zhua_xueli, "field 'zhiwu_zhua_xueli'", TextView.class);
    target.guanzheText = Utils.findRequiredViewAsType(source, R.id.guanzheText, "field 'guanzheText'", TextView.class);
    // AreTextView is requested here and for the other content views. The layout must declare that
    // class or a subclass; a plain TextView under this id fails the type check.
    target.forward_post_content_tvZhu = Utils.findRequiredViewAsType(source, R.id.forward_post_content_tvZhu, "field 'forward_post_content_tvZhu'", AreTextView.class);
    // morrLinear is requested as a RelativeLayout, while most containers in this list are
    // LinearLayout. Changing its tag in the layout to another layout class makes this lookup
    // throw.
    target.morrLinear = Utils.findRequiredViewAsType(source, R.id.morrLinear, "field 'morrLinear'", RelativeLayout.class);
    target.forward_case_seemore = Utils.findRequiredViewAsType(source, R.id.forward_case_seemore, "field 'forward_case_seemore'", TextView.class);
    target.personal_subscribe_ll = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_ll, "field 'personal_subscribe_ll'", LinearLayout.class);
    target.personal_subscribe_iv = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_iv, "field 'personal_subscribe_iv'", ImageView.class);
    target.personal_subscribe_tv = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_tv, "field 'personal_subscribe_tv'", TextView.class);
    target.forward_post_ll = Utils.findRequiredViewAsType(source, R.id.forward_post_ll, "field 'forward_post_ll'", LinearLayout.class);
    // The "New" suffix repeats post_head_iv, post_name_tv, post_head_cv, isGuanzhu, post_time_tv,
    // zhiwu_zhua_xueli and guanzheText under ids of their own. Each copy is a different view, so
    // setting one leaves its twin unchanged.
    target.post_head_ivNew = Utils.findRequiredViewAsType(source, R.id.post_head_ivNew, "field 'post_head_ivNew'", ImageView.class);
    target.post_name_tvNew = Utils.findRequiredViewAsType(source, R.id.post_name_tvNew, "field 'post_name_tvNew'", TextView.class);
    target.post_head_cvNew = Utils.findRequiredViewAsType(source, R.id.post_head_cvNew, "field 'post_head_cvNew'", CardView.class);
    target.isGuanzhuNew = Utils.findRequiredViewAsType(source, R.id.isGuanzhuNew, "field 'isGuanzhuNew'", TextView.class);
    target.post_time_tvNew = Utils.findRequiredViewAsType(source, R.id.post_time_tvNew, "field 'post_time_tvNew'", TextView.class);
    target.zhiwu_zhua_xueliNew = Utils.findRequiredViewAsType(source, R.id.zhiwu_zhua_xueliNew, "field 'zhiwu_zhua_xueliNew'", TextView.class);
    target.guanzheTextNew = Utils.findRequiredViewAsType(source, R.id.guanzheTextNew, "field 'guanzheTextNew'", TextView.class);
    // This id has no suffix and is a different view from forward_post_content_tvZhu, bound
    // earlier. Code that writes content must pick the field for the group being shown.
    target.forward_post_content_tv = Utils.findRequiredViewAsType(source, R.id.forward_post_content_tv, "field 'forward_post_content_tv'", AreTextView.class);
    // The post list and the case tag lists are only found here. No adapter or layout manager is
    // set on them at this point.
    target.forward_post_home_rv = Utils.findRequiredViewAsType(source, R.id.forward_post_home_rv, "field 'forward_post_home_rv'", RecyclerView.class);
    // forward_post_home_rvFei is a second RecyclerView next to forward_post_home_rv. Each one
    // needs its own adapter and layout manager set elsewhere before it lays out any items.
    target.forward_post_home_rvFei = Utils.findRequiredViewAsType(source, R.id.forward_post_home_rvFei, "field 'forward_post_home_rvFei'", RecyclerView.class);
    target.morrLinearNew = Utils.findRequiredViewAsType(source, R.id.morrLinearNew, "field 'morrLinearNew'", RelativeLayout.class);
    target.forward_case_seemoreNew = Utils.findRequiredViewAsType(source, R.id.forward_case_seemoreNew, "field 'forward_case_seemoreNew'", TextView.class);
    // Four action groups follow, prefixed ping, shou, zan and zhuan, and each is a LinearLayout,
    // an ImageView and a TextView under ids of their own. pingLinear is a different view from
    // getPingLinear, which was bound from post_item_bg.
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
    // caseLinear holds its own title, material-status image, spe text and tag list. caseLinearNew
    // below repeats the same four under New ids, so filling one set does not touch the other.
    target.caseLinear = Utils.findRequiredViewAsType(source, R.id.caseLinear, "field 'caseLinear'", LinearLayout.class);
    target.forward_case_title_tv = Utils.findRequiredViewAsType(source, R.id.forward_case_title_tv, "field 'forward_case_title_tv'", TextView.class);
    target.forward_case_material_status_iv = Utils.findRequiredViewAsType(source, R.id.forward_case_material_status_iv, "field 'forward_case_material_status_iv'", ImageView.class);
    target.forward_case_spe_tv = Utils.findRequiredViewAsType(source, R.id.forward_case_spe_tv, "field 'forward_case_spe_tv'", TextView.class);
    target.forward_case_tag_rv = Utils.findRequiredViewAsType(source, R.id.forward_case_tag_rv, "field 'forward_case_tag_rv'", RecyclerView.class);
    target.caseLinearNew = Utils.findRequiredViewAsType(source, R.id.caseLinearNew, "field 'caseLinearNew'", LinearLayout.class);
    target.forward_case_title_tvNew = Utils.findRequiredViewAsType(source, R.id.forward_case_title_tvNew, "field 'forward_case_title_tvNew'", TextView.class);
    target.forward_case_material_status_ivNew = Utils.findRequiredViewAsType(source, R.id.forward_case_material_status_ivNew, "field 'forward_case_material_status_ivNew'", ImageView.class);
    target.forward_case_spe_tvNew = Utils.findRequiredViewAsType(source, R.id.forward_case_spe_tvNew, "field 'forward_case_spe_tvNew'", TextView.class);
    target.forward_case_tag_rvNew = Utils.findRequiredViewAsType(source, R.id.forward_case_tag_rvNew, "field 'forward_case_tag_rvNew'", RecyclerView.class);
    // With these two tag lists, the RecyclerViews found in this constructor number six, and each
    // is a separate view that needs its own adapter.
    target.forward_case_tag_rvZhuanFeiNew = Utils.findRequiredViewAsType(source, R.id.forward_case_tag_rvZhuanFeiNew, "field 'forward_case_tag_rvZhuanFeiNew'", RecyclerView.class);
    target.forward_case_tag_rvFeiNew = Utils.findRequiredViewAsType(source, R.id.forward_case_tag_rvFeiNew, "field 'forward_case_tag_rvFeiNew'", RecyclerView.class);
    // No other field here shares the prefixes dian, show or notBin, so the binding gives no direct
    // handle on anything inside these three layouts.
    target.dianLinear = Utils.findRequiredViewAsType(source, R.id.dianLinear, "field 'dianLinear'", LinearLayout.class);
    target.showLinear = Utils.findRequiredViewAsType(source, R.id.showLinear, "field 'showLinear'", LinearLayout.class);
    target.notBinLinear = Utils.findRequiredViewAsType(source, R.id.notBinLinear, "field 'notBinLinear'", LinearLayout.class);
    target.caseFeiZhuanlinear = Utils.findRequiredViewAsType(source, R.id.caseFeiZhuanlinear, "field 'caseFeiZhuanlinear'", LinearLayout.class);
    // The "Bing" group starts here: a title TextView, an AreTextView content view, the head card
    // and image, name, isGuanzhu, the personal_subscribe image, text and layout, time and
    // pingTextBing, plus zhiwu_zhuaBing at the end.
    target.forward_case_title_tvBing = Utils.findRequiredViewAsType(source, R.id.forward_case_title_tvBing, "field 'forward_case_title_tvBing'", TextView.class);
    target.forward_post_content_tvBing = Utils.findRequiredViewAsType(source, R.id.forward_post_content_tvBing, "field 'forward_post_content_tvBing'", AreTextView.class);
    target.post_head_cvBing = Utils.findRequiredViewAsType(source, R.id.post_head_cvBing, "field 'post_head_cvBing'", CardView.class);
    target.post_head_ivBing = Utils.findRequiredViewAsType(source, R.id.post_head_ivBing, "field 'post_head_ivBing'", ImageView.class);
    target.post_name_tvBing = Utils.findRequiredViewAsType(source, R.id.post_name_tvBing, "field 'post_name_tvBing'", TextView.class);
    target.isGuanzhuBing = Utils.findRequiredViewAsType(source, R.id.isGuanzhuBing, "field 'isGuanzhuBing'", TextView.class);
    target.personal_subscribe_ivBing = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_ivBing, "field 'personal_subscribe_ivBing'", ImageView.class);
    target.personal_subscribe_tvBing = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_tvBing, "field 'personal_subscribe_tvBing'", TextView.class);
    target.post_time_tvBing = Utils.findRequiredViewAsType(source, R.id.post_time_tvBing, "field 'post_time_tvBing'", TextView.class);
    // For the Bing groups only the ping TextView is bound. No pingLinear or pingImage has a Bing
    // counterpart here.
    target.pingTextBing = Utils.findRequiredViewAsType(source, R.id.pingTextBing, "field 'pingTextBing'", TextView.class);
    target.personal_subscribe_llBing = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_llBing, "field 'personal_subscribe_llBing'", LinearLayout.class);
    // yiquanLinear sits between the Bing and BingNew lookups, and no other field here shares its
    // prefix.
    target.yiquanLinear = Utils.findRequiredViewAsType(source, R.id.yiquanLinear, "field 'yiquanLinear'", LinearLayout.class);
    // The BingNew lookups match the Bing ones one to one, with the same view classes and a BingNew
    // suffix. caseFeiZhuanlinearNew pairs with caseFeiZhuanlinear.
    target.caseFeiZhuanlinearNew = Utils.findRequiredViewAsType(source, R.id.caseFeiZhuanlinearNew, "field 'caseFeiZhuanlinearNew'", LinearLayout.class);
    target.forward_case_title_tvBingNew = Utils.findRequiredViewAsType(source, R.id.forward_case_title_tvBingNew, "field 'forward_case_title_tvBingNew'", TextView.class);
    target.forward_post_content_tvBingNew = Utils.findRequiredViewAsType(source, R.id.forward_post_content_tvBingNew, "field 'forward_post_content_tvBingNew'", AreTextView.class);
    target.post_head_cvBingNew = Utils.findRequiredViewAsType(source, R.id.post_head_cvBingNew, "field 'post_head_cvBingNew'", CardView.class);
    target.post_head_ivBingNew = Utils.findRequiredViewAsType(source, R.id.post_head_ivBingNew, "field 'post_head_ivBingNew'", ImageView.class);
    target.post_name_tvBingNew = Utils.findRequiredViewAsType(source, R.id.post_name_tvBingNew, "field 'post_name_tvBingNew'", TextView.class);
    target.isGuanzhuBingNew = Utils.findRequiredViewAsType(source, R.id.isGuanzhuBingNew, "field 'isGuanzhuBingNew'", TextView.class);
    target.personal_subscribe_ivBingNew = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_ivBingNew, "field 'personal_subscribe_ivBingNew'", ImageView.class);
    target.personal_subscribe_tvBingNew = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_tvBingNew, "field 'personal_subscribe_tvBingNew'", TextView.class);
    target.post_time_tvBingNew = Utils.findRequiredViewAsType(source, R.id.post_time_tvBingNew, "field 'post_time_tvBingNew'", TextView.class);
    target.pingTextBingNew = Utils.findRequiredViewAsType(source, R.id.pingTextBingNew, "field 'pingTextBingNew'", TextView.class);
    target.personal_subscribe_llBingNew = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_llBingNew, "field 'personal_subscribe_llBingNew'", LinearLayout.class);
    // These two ids belong with the "Bing" group but are looked up last. Moving them changes
    // nothing but which error appears first.
    target.zhiwu_zhuaBing = Utils.findRequiredViewAsType(source, R.id.zhiwu_zhuaBing, "field 'zhiwu_zhuaBing'", TextView.class);
    target.zhiwu_zhuaBingNew = Utils.findRequiredViewAsType(source, R.id.zhiwu_zhuaBingNew, "field 'zhiwu_zhuaBingNew'", TextView.class);
  }

  /**
   * Releases the view references so the holder no longer keeps the view tree reachable. After
   * this, every field listed below is null, and code that touches them throws
   * NullPointerException.
   */
  @Override
  public void unbind() {
    // A local copy is used because the field is nulled before the holder's fields are cleared.
    HomePostAdapterNew.PostViewHolder target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated call hit the check above.
    this.target = null;

    // The list below matches the constructor field for field. A field assigned there but left out
    // here keeps its view reachable after unbind().
    target.guanzheOne = null;
    target.guanzheTwo = null;
    target.getPingLinear = null;
    target.post_head_iv = null;
    target.post_head_cv = null;
    target.post_name_tv = null;
    target.post_time_tv = null;
    target.isGuanzhu = null;
    target.zhiwu_zhua_xueli = null;
    target.guanzheText = null;
    target.forward_post_content_tvZhu = null;
    target.morrLinear = null;
    target.forward_case_seemore = null;
    target.personal_subscribe_ll = null;
    target.personal_subscribe_iv = null;
    target.personal_subscribe_tv = null;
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
    target.morrLinearNew = null;
    target.forward_case_seemoreNew = null;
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
    target.caseLinear = null;
    target.forward_case_title_tv = null;
    target.forward_case_material_status_iv = null;
    target.forward_case_spe_tv = null;
    target.forward_case_tag_rv = null;
    target.caseLinearNew = null;
    target.forward_case_title_tvNew = null;
    target.forward_case_material_status_ivNew = null;
    target.forward_case_spe_tvNew = null;
    target.forward_case_tag_rvNew = null;
    target.forward_case_tag_rvZhuanFeiNew = null;
    target.forward_case_tag_rvFeiNew = null;
    target.dianLinear = null;
    target.showLinear = null;
    target.notBinLinear = null;
    target.caseFeiZhuanlinear = null;
    // The Bing and BingNew fields are cleared like the others, whichever group a row showed,
    // because the constructor bound all of them.
    target.forward_case_title_tvBing = null;
    target.forward_post_content_tvBing = null;
    target.post_head_cvBing = null;
    target.post_head_ivBing = null;
    target.post_name_tvBing = null;
    target.isGuanzhuBing = null;
    target.personal_subscribe_ivBing = null;
    target.personal_subscribe_tvBing = null;
    target.post_time_tvBing = null;
    target.pingTextBing = null;
    target.personal_subscribe_llBing = null;
    target.yiquanLinear = null;
    target.caseFeiZhuanlinearNew = null;
    target.forward_case_title_tvBingNew = null;
    target.forward_post_content_tvBingNew = null;
    target.post_head_cvBingNew = null;
    target.post_head_ivBingNew = null;
    target.post_name_tvBingNew = null;
    target.isGuanzhuBingNew = null;
    target.personal_subscribe_ivBingNew = null;
    target.personal_subscribe_tvBingNew = null;
    target.post_time_tvBingNew = null;
    target.pingTextBingNew = null;
    target.personal_subscribe_llBingNew = null;
    // After the last two fields are cleared the binding is inert, and any later unbind() throws at
    // the check above.
    target.zhiwu_zhuaBing = null;
    target.zhiwu_zhuaBingNew = null;
  }
}
