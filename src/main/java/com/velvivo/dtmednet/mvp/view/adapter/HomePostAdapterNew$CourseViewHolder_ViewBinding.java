/*
 * Fills each CourseViewHolder field with the view found under its id in one course item, casting
 * it to the declared class, and clears the same fields in unbind. The item layout has to contain
 * both the plain and the New variant of the title, tags, player, banner and share views, plus both
 * forward and non-forward containers, because every lookup is required. The holder stored in
 * target links the two methods. unbind throws if it runs a second time.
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

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.chinalwb.are.render.AreTextView;
import com.velvivo.dtmednet.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Binds the CourseViewHolder fields to views found in one item view and clears them through the
 * ButterKnife Unbinder contract. Each field set in the constructor must also be nulled in unbind.
 */
public class HomePostAdapterNew$CourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder, held only between construction and unbind; null afterwards marks the bindings as
   * cleared.
   */
  private HomePostAdapterNew.CourseViewHolder target;

  /**
   * Every id is resolved inside source's view tree, and the cast class must match the layout's
   * view or construction stops with an exception naming the quoted field.
   */
  public HomePostAdapterNew$CourseViewHolder_ViewBinding(HomePostAdapterNew.CourseViewHolder target,
      View source) {
    this.target = target;

    // If a later lookup throws, fields assigned above it, starting with this one, are left set on
    // the holder.
    target.forward_course_ll = Utils.findRequiredViewAsType(source, R.id.forward_course_ll, "field 'forward_course_ll'", LinearLayout.class);
    target.post_head_iv = Utils.findRequiredViewAsType(source, R.id.post_head_iv, "field 'post_head_iv'", ImageView.class);
    target.post_head_cv = Utils.findRequiredViewAsType(source, R.id.post_head_cv, "field 'post_head_cv'", CardView.class);
    // post_name_tvNewTitle and post_name_tvNew further down are separate ids, so the item needs
    // two distinct name views for the New variant.
    target.post_name_tvNewTitle = Utils.findRequiredViewAsType(source, R.id.post_name_tvNewTitle, "field 'post_name_tvNewTitle'", TextView.class);
    target.post_time_tv = Utils.findRequiredViewAsType(source, R.id.post_time_tv, "field 'post_time_tv'", TextView.class);
    target.isGuanzhu = Utils.findRequiredViewAsType(source, R.id.isGuanzhu, "field 'isGuanzhu'", TextView.class);
    target.zhiwu_zhua_xueli = Utils.findRequiredViewAsType(source, R.id.zhiwu_zhua_xueli, "field 'zhiwu_zhua_xueli'", TextView.class);
    target.guanzheText = Utils.findRequiredViewAsType(source, R.id.guanzheText, "field 'guanzheText'", TextView.class);
    target.forward_post_content_tvZhu = Utils.findRequiredViewAsType(source, R.id.forward_post_content_tvZhu, "field 'forward_post_content_tvZhu'", AreTextView.class);
    target.course_title_tvNew = Utils.findRequiredViewAsType(source, R.id.course_title_tvNew, "field 'course_title_tvNew'", TextView.class);
    target.course_subspecialty_tvNew = Utils.findRequiredViewAsType(source, R.id.course_subspecialty_tvNew, "field 'course_subspecialty_tvNew'", TextView.class);
    // Only the RecyclerView itself is bound here; this binding sets no adapter or layout manager
    // on it, and the same applies to course_tag_rv below.
    target.course_tag_rvNew = Utils.findRequiredViewAsType(source, R.id.course_tag_rvNew, "field 'course_tag_rvNew'", RecyclerView.class);
    target.post_name_tvNew = Utils.findRequiredViewAsType(source, R.id.post_name_tvNew, "field 'post_name_tvNew'", TextView.class);
    target.guomai_textTwoNew = Utils.findRequiredViewAsType(source, R.id.guomai_textTwoNew, "field 'guomai_textTwoNew'", TextView.class);
    target.course_orgname_tv_timeNew = Utils.findRequiredViewAsType(source, R.id.course_orgname_tv_timeNew, "field 'course_orgname_tv_timeNew'", TextView.class);
    // The field drops the course_ prefix of its id: id course_aliyunVodPlayerViewNew fills
    // aliyunVodPlayerViewNew. Keep both names in step when changing either.
    target.aliyunVodPlayerViewNew = Utils.findRequiredViewAsType(source, R.id.course_aliyunVodPlayerViewNew, "field 'aliyunVodPlayerViewNew'", AliyunVodPlayerView.class);
    // The banner is bound as a plain MZBannerView; this binding gives it no pages.
    target.course_bannerNew = Utils.findRequiredViewAsType(source, R.id.course_bannerNew, "field 'course_bannerNew'", MZBannerView.class);
    target.course_share_llNew = Utils.findRequiredViewAsType(source, R.id.course_share_llNew, "field 'course_share_llNew'", LinearLayout.class);
    target.course_share_num_tvNew = Utils.findRequiredViewAsType(source, R.id.course_share_num_tvNew, "field 'course_share_num_tvNew'", TextView.class);
    target.liveImageNew = Utils.findRequiredViewAsType(source, R.id.liveImageNew, "field 'liveImageNew'", ImageView.class);
    target.course_bannerLinearNew = Utils.findRequiredViewAsType(source, R.id.course_bannerLinearNew, "field 'course_bannerLinearNew'", RelativeLayout.class);
    target.liveImage = Utils.findRequiredViewAsType(source, R.id.liveImage, "field 'liveImage'", ImageView.class);
    target.course_bannerLinear = Utils.findRequiredViewAsType(source, R.id.course_bannerLinear, "field 'course_bannerLinear'", RelativeLayout.class);
    target.course_title_tv = Utils.findRequiredViewAsType(source, R.id.course_title_tv, "field 'course_title_tv'", TextView.class);
    // Required alongside forward_course_ll, so both containers must exist in every course item,
    // whichever one is shown.
    target.not_forward_course_ll = Utils.findRequiredViewAsType(source, R.id.not_forward_course_ll, "field 'not_forward_course_ll'", LinearLayout.class);
    target.course_subspecialty_tv = Utils.findRequiredViewAsType(source, R.id.course_subspecialty_tv, "field 'course_subspecialty_tv'", TextView.class);
    target.course_tag_rv = Utils.findRequiredViewAsType(source, R.id.course_tag_rv, "field 'course_tag_rv'", RecyclerView.class);
    target.post_name_tv = Utils.findRequiredViewAsType(source, R.id.post_name_tv, "field 'post_name_tv'", TextView.class);
    target.guomai_textTwo = Utils.findRequiredViewAsType(source, R.id.guomai_textTwo, "field 'guomai_textTwo'", TextView.class);
    target.course_orgname_tv_time = Utils.findRequiredViewAsType(source, R.id.course_orgname_tv_time, "field 'course_orgname_tv_time'", TextView.class);
    // Plain counterpart of the player bound above, again with the course_ prefix on the id only.
    target.aliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.course_aliyunVodPlayerView, "field 'aliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.course_banner = Utils.findRequiredViewAsType(source, R.id.course_banner, "field 'course_banner'", MZBannerView.class);
    target.course_share_ll = Utils.findRequiredViewAsType(source, R.id.course_share_ll, "field 'course_share_ll'", LinearLayout.class);
    target.course_share_num_tv = Utils.findRequiredViewAsType(source, R.id.course_share_num_tv, "field 'course_share_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the fields can still be reached after target is cleared.
    HomePostAdapterNew.CourseViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields, so the guard above trips on any later call.
    this.target = null;

    // The nulling order follows the binding order above, which makes a missing pair easy to spot
    // when fields are added.
    target.forward_course_ll = null;
    target.post_head_iv = null;
    target.post_head_cv = null;
    target.post_name_tvNewTitle = null;
    target.post_time_tv = null;
    target.isGuanzhu = null;
    target.zhiwu_zhua_xueli = null;
    target.guanzheText = null;
    target.forward_post_content_tvZhu = null;
    target.course_title_tvNew = null;
    target.course_subspecialty_tvNew = null;
    target.course_tag_rvNew = null;
    target.post_name_tvNew = null;
    target.guomai_textTwoNew = null;
    target.course_orgname_tv_timeNew = null;
    target.aliyunVodPlayerViewNew = null;
    target.course_bannerNew = null;
    target.course_share_llNew = null;
    target.course_share_num_tvNew = null;
    target.liveImageNew = null;
    target.course_bannerLinearNew = null;
    target.liveImage = null;
    target.course_bannerLinear = null;
    target.course_title_tv = null;
    target.not_forward_course_ll = null;
    target.course_subspecialty_tv = null;
    target.course_tag_rv = null;
    target.post_name_tv = null;
    target.guomai_textTwo = null;
    target.course_orgname_tv_time = null;
    target.aliyunVodPlayerView = null;
    target.course_banner = null;
    target.course_share_ll = null;
    // Last field cleared; after this line the holder keeps no reference to any view of the item.
    target.course_share_num_tv = null;
  }
}
