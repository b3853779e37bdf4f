/*
 * Binds the live-course screen's views to the activity and wires three click handlers. The
 * constructor binds base views, then 21 fields. For dragDow_but, shouLinear and zanLinear it keeps
 * the raw view, casts it into the field, and sets a debouncing listener that calls dragDow,
 * shouchang or dianzan on the activity. unbind nulls all 21 fields, detaches those three listeners
 * from the saved views, then calls the base.
 */
package com.velvivo.dtmednet.mvp.view.activity.course;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class CourseLiveActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CourseLiveActivity target;

    /**
     * These three hold the views that received listeners, so unbind can detach them even after the
     * typed fields are nulled.
     */
    private View dragDowClickView;
    private View shouClickView;
    private View zanClickView;
    public CourseLiveActivity_ViewBinding(CourseLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it. Each listener therefore
     * keeps the activity reachable until it is removed in unbind.
     */
    public CourseLiveActivity_ViewBinding(final CourseLiveActivity target, View source) {
        super(target, source);
        this.target = target;

        // The field is filled with a SurfaceView, so the element with this id must be a
        // SurfaceView or a subclass, or the cast check throws.
        target.courseLiveTextureview = Utils.findRequiredViewAsType(source, R.id.course_live_textureview, "field 'courseLiveTextureview'", SurfaceView.class);
        target.back_but = Utils.findRequiredViewAsType(source, R.id.back_but, "field 'back_but'", LinearLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // findRequiredView is used without a cast because the same plain View is needed for the
        // field, the listener and the saved reference. The description names both the field and
        // the method, so an error message covers both.
        View view = Utils.findRequiredView(source, R.id.dragDow_but, "field 'dragDow_but' and method 'dragDow'");
        target.dragDow_but = Utils.castView(view, R.id.dragDow_but, "field 'dragDow_but'", LinearLayout.class);
        dragDowClickView = view;

        // DebouncingOnClickListener ignores repeat clicks that come in before its re-enable post
        // runs, so a quick double tap calls dragDow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dragDow();
            }
        });
        target.course_tag_rv = Utils.findRequiredViewAsType(source, R.id.course_tag_rv, "field 'course_tag_rv'", RecyclerView.class);
        // Same three-step pattern as dragDow_but: find, cast into the field, save the view, then
        // attach a listener that calls shouchang.
        View shouLinearView = Utils.findRequiredView(source, R.id.shouLinear, "field 'shouLinear' and method 'shouchang'");
        target.shouLinear = Utils.castView(shouLinearView, R.id.shouLinear, "field 'shouLinear'", LinearLayout.class);
        shouClickView = shouLinearView;
        shouLinearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shouchang();
            }
        });
        target.shouImage = Utils.findRequiredViewAsType(source, R.id.shouImage, "field 'shouImage'", ImageView.class);
        target.shouText = Utils.findRequiredViewAsType(source, R.id.shouText, "field 'shouText'", TextView.class);
        // Same pattern for the like action, whose listener calls dianzan.
        View zanLinearView = Utils.findRequiredView(source, R.id.zanLinear, "field 'zanLinear' and method 'dianzan'");
        target.zanLinear = Utils.castView(zanLinearView, R.id.zanLinear, "field 'zanLinear'", LinearLayout.class);
        zanClickView = zanLinearView;
        zanLinearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dianzan();
            }
        });
        target.zanImage = Utils.findRequiredViewAsType(source, R.id.zanImage, "field 'zanImage'", ImageView.class);
        target.zanText = Utils.findRequiredViewAsType(source, R.id.zanText, "field 'zanText'", TextView.class);
        // zhuanLinear is bound only as a field, and no listener is attached to it here, unlike
        // shouLinear and zanLinear.
        target.zhuanLinear  = Utils.findRequiredViewAsType(source, R.id.zhuanLinear, "field 'zhuanLinear'", LinearLayout.class);
        target.zhuanImage = Utils.findRequiredViewAsType(source, R.id.zhuanImage, "field 'zhuanImage'", ImageView.class);
        target.zhuanText = Utils.findRequiredViewAsType(source, R.id.zhuanText, "field 'zhuanText'", TextView.class);
        target.post_head_cv = Utils.findRequiredViewAsType(source, R.id.post_head_cv, "field 'post_head_cv'", CardView.class);
        target.post_head_iv = Utils.findRequiredViewAsType(source, R.id.post_head_iv, "field 'post_head_iv'", ImageView.class);
        target.post_name_tv = Utils.findRequiredViewAsType(source, R.id.post_name_tv, "field 'post_name_tv'", TextView.class);
        target.guanzheText = Utils.findRequiredViewAsType(source, R.id.guanzheText, "field 'guanzheText'", TextView.class);
        target.isGuanzhu = Utils.findRequiredViewAsType(source, R.id.isGuanzhu, "field 'isGuanzhu'", TextView.class);
        // As in the other layout, the tab strip and pager come from stl_navigation_bar and
        // personal_vp.
        target.slidingTabLayout  = Utils.findRequiredViewAsType(source, R.id.stl_navigation_bar, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.personal_vp  = Utils.findRequiredViewAsType(source, R.id.personal_vp, "field 'personal_vp'", ViewPager.class);

    }

    @Override
    public void unbind() {
        // Once-only guard: a second unbind throws IllegalStateException before any listener is
        // touched.
        CourseLiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.courseLiveTextureview = null;
        target.back_but = null;
        target.title_tv = null;
        target.dragDow_but = null;
        target.course_tag_rv = null;
        target.shouLinear = null;
        target.shouImage = null;
        target.shouText = null;
        target.zanLinear = null;
        target.zanImage = null;
        target.zanText = null;
        target.zhuanLinear = null;
        target.zhuanImage = null;
        target.zhuanText = null;

        target.post_head_cv = null;
        target.post_head_iv = null;
        target.post_name_tv = null;
        target.guanzheText = null;
        target.isGuanzhu = null;
        target.slidingTabLayout = null;
        target.personal_vp = null;


        // Each saved view has its listener removed and is then dropped, which breaks the link from
        // view to listener to activity. This relies on the constructor having set all three, which
        // every successful construction does.
        dragDowClickView.setOnClickListener(null);
        dragDowClickView = null;
        shouClickView.setOnClickListener(null);
        shouClickView = null;
        zanClickView.setOnClickListener(null);
        zanClickView = null;
        // Runs after this class's fields and listeners are cleared.
        super.unbind();

    }



}
