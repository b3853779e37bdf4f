/*
 * Binds a smaller course-detail layout to its activity: 19 fields, including a SlidingTabLayout
 * and ViewPager pair that the previous binding lacks. It has no price, agenda, PDF or action-bar
 * fields. The constructor binds base views first and then each id under the root; unbind nulls the
 * same 19 fields and then defers to the base class. Only field references are set, with no
 * listeners.
 */
package com.velvivo.dtmednet.mvp.view.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.zhouwei.mzbanner.MZBannerView;

public class CourseDetailNewOneActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CourseDetailNewOneActivity target;
    /**
     * Uses the window's decor view as root, so the layout must be inflated before this runs, or
     * the required lookups throw.
     */
    public CourseDetailNewOneActivity_ViewBinding(CourseDetailNewOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseDetailNewOneActivity_ViewBinding(CourseDetailNewOneActivity target, View source) {
        super(target, source);
        this.target = target;


        target.course_detail_banner = Utils.findRequiredViewAsType(source, R.id.course_detail_banner, "field 'course_detail_banner'", MZBannerView.class);
        // The player field is filled from the id course_aliyunVodPlayerView, not from an id
        // matching its name.
        target.aliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.course_aliyunVodPlayerView, "field 'aliyunVodPlayerView'", AliyunVodPlayerView.class);
        target.toolbar_common = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbar_common'", LinearLayout.class);
        target.title_course = Utils.findRequiredViewAsType(source, R.id.title_course, "field 'title_course'", TextView.class);

        target.course_orgname_tv_timeNew = Utils.findRequiredViewAsType(source, R.id.course_orgname_tv_timeNew, "field 'course_orgname_tv_timeNew'", TextView.class);
        target.post_head_cv = Utils.findRequiredViewAsType(source, R.id.post_head_cv, "field 'post_head_cv'", CardView.class);
        target.post_head_iv = Utils.findRequiredViewAsType(source, R.id.post_head_iv, "field 'post_head_iv'", ImageView.class);
        target.post_name_tv = Utils.findRequiredViewAsType(source, R.id.post_name_tv, "field 'post_name_tv'", TextView.class);

        target.zhiwu_zhua_xueli  = Utils.findRequiredViewAsType(source, R.id.zhiwu_zhua_xueli, "field 'zhiwu_zhua_xueli'", TextView.class);

        target.guanzheText = Utils.findRequiredViewAsType(source, R.id.guanzheText, "field 'guanzheText'", TextView.class);
        target.isGuanzhu = Utils.findRequiredViewAsType(source, R.id.isGuanzhu, "field 'isGuanzhu'", TextView.class);
        target.post_Title = Utils.findRequiredViewAsType(source, R.id.post_Title, "field 'post_Title'", TextView.class);

        target.videoNum = Utils.findRequiredViewAsType(source, R.id.videoNum, "field 'videoNum'", TextView.class);
        target.subscribeRv = Utils.findRequiredViewAsType(source, R.id.subscribe_rv, "field 'subscribeRv'", RecyclerView.class);
        // The tab strip (stl_navigation_bar) and the pager (personal_vp) are bound as separate
        // fields. Pairing them up is left to the activity.
        target.slidingTabLayout  = Utils.findRequiredViewAsType(source, R.id.stl_navigation_bar, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.personal_vp  = Utils.findRequiredViewAsType(source, R.id.personal_vp, "field 'personal_vp'", ViewPager.class);
        target.personal_subscribe_ll = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_ll, "field 'personal_subscribe_ll'", LinearLayout.class);
        target.quanLiner = Utils.findRequiredViewAsType(source, R.id.quanLiner, "field 'quanLiner'", LinearLayout.class);

        // The ScrollView is the last view bound here, and it is the last field cleared in unbind.
        target.scrollowLinear = Utils.findRequiredViewAsType(source, R.id.scrollowLinear, "field 'scrollowLinear'", ScrollView.class);



    }

    @Override
    public void unbind() {
        // Same once-only pattern: take a local copy, throw if already cleared, then mark the
        // binding dead before nulling fields.
        CourseDetailNewOneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields cleared here are exactly those bound in the constructor. Adding a binding
        // without a matching null keeps that view reachable from the activity.
        target.course_detail_banner = null;
        target.aliyunVodPlayerView = null;
        target.toolbar_common = null;
        target.title_course = null;
        target.course_orgname_tv_timeNew = null;

        target.post_head_cv = null;
        target.post_head_iv = null;
        target.post_name_tv = null;
        target.zhiwu_zhua_xueli = null;
        target.guanzheText = null;
        target.isGuanzhu = null;
        target.post_Title = null;
        target.videoNum = null;
        target.subscribeRv = null;
        target.slidingTabLayout = null;
        target.personal_vp = null;

        target.personal_subscribe_ll = null;
        target.quanLiner = null;

        target.scrollowLinear = null;




        // Base bindings are released after this class's own fields.
        super.unbind();

    }



}
