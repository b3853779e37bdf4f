/*
 * Connects CourseDetailPromoFragment to its layout. The constructor finds the player, banner,
 * image list and page-load views by id in the source view, checks each type, and writes them into
 * the fragment's fields. unbind nulls those four fields and the stored target, so it works only
 * once; a second call throws IllegalStateException. After unbind, the fragment's null checks on
 * the player field skip every player call.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class CourseDetailPromoFragment_ViewBinding implements Unbinder {
    private CourseDetailPromoFragment target;

    public CourseDetailPromoFragment_ViewBinding(CourseDetailPromoFragment target, View source) {
        this.target = target;

        target.course_promo_aliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.course_promo_aliyunVodPlayerView, "field 'course_promo_aliyunVodPlayerView'", AliyunVodPlayerView.class);
        target.course_promo_banner = Utils.findRequiredViewAsType(source, R.id.course_promo_banner, "field 'course_promo_banner'", MZBannerView.class);
        target.forward_post_home_rv = Utils.findRequiredViewAsType(source, R.id.forward_post_home_rv, "field 'forward_post_home_rv'", RecyclerView.class);
        target.plRootView = Utils.findRequiredViewAsType(source, R.id.pl_rootView, "field 'plRootView'", PageLoadLayout.class);
    }

    @Override
    public void unbind() {
        CourseDetailPromoFragment target = this.target;
        // The target is cleared on the first unbind, so a repeat call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to these views once the bindings are
        // cleared.
        target.course_promo_aliyunVodPlayerView = null;
        target.course_promo_banner = null;
        target.forward_post_home_rv = null;
        target.plRootView = null;
    }
}
