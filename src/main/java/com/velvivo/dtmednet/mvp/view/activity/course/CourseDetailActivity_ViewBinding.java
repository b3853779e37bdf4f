/*
 * Binds the views of a course detail screen to the fields of a CourseDetailActivity, wires three
 * click handlers, and clears all of them again on unbind. The constructor calls the superclass
 * first, then finds each view by resource id under the source view and casts it to the field's
 * type. Utils fails on a missing id or wrong type, and the quoted description names the field or
 * method that needed it. Three views also get a DebouncingOnClickListener that calls a method on
 * the target, and each of those views is kept in a field so unbind can detach its listener. unbind
 * can succeed only once per binding, and it lets the superclass release its own views last.
 */
package com.velvivo.dtmednet.mvp.view.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class CourseDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind, which uses the null to tell that the bindings
     * were already cleared.
     */
    private CourseDetailActivity target;

    /**
     * Kept here because unbind clears the target's HeadIvCardView field before it detaches this
     * view's listener.
     */
    private View cvImgActivityView;

    private View courseDetailContentView;

    /**
     * The course_subscribe_ll view is not stored on the activity, so this field is the only handle
     * unbind has to remove its click listener.
     */
    private View courseSubscribeView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise every required lookup fails and the constructor throws.
     */
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar_common = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbar_common'", LinearLayout.class);
        target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
        target.aliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.course_aliyunVodPlayerView, "field 'aliyunVodPlayerView'", AliyunVodPlayerView.class);
        target.course_detail_banner = Utils.findRequiredViewAsType(source, R.id.course_detail_banner, "field 'course_detail_banner'", MZBannerView.class);
        target.courseDetailProNameTv = Utils.findRequiredViewAsType(source, R.id.course_detail_pro_name_tv, "field 'courseDetailProNameTv'", TextView.class);
        target.registeredTv = Utils.findRequiredViewAsType(source, R.id.course_detail_registered_tv, "field 'registeredTv'", TextView.class);
        target.courseDetailTimesTv = Utils.findRequiredViewAsType(source, R.id.course_detail_times_tv, "field 'courseDetailTimesTv'", TextView.class);

        target.courseDetailTimeTv = Utils.findRequiredViewAsType(source, R.id.course_detail_time_tv, "field 'courseDetailTimeTv'", TextView.class);
        target.courseDetailSpecialtyTv = Utils.findRequiredViewAsType(source, R.id.course_detail_specialty_tv, "field 'courseDetailSpecialtyTv'", TextView.class);
        target.courseDetailSubspecialtyTv = Utils.findRequiredViewAsType(source, R.id.course_detail_subspecialty_tv, "field 'courseDetailSubspecialtyTv'", TextView.class);
        target.courseDetailSubjectTv = Utils.findRequiredViewAsType(source, R.id.course_detail_subject_tv, "field 'courseDetailSubjectTv'", TextView.class);
        target.courseDetailDuringTv = Utils.findRequiredViewAsType(source, R.id.course_detail_during_tv, "field 'courseDetailDuringTv'", TextView.class);
        target.courseDetailAddressTv = Utils.findRequiredViewAsType(source, R.id.course_detail_address_tv, "field 'courseDetailAddressTv'", TextView.class);
        target.courseDetailOwnerTv = Utils.findRequiredViewAsType(source, R.id.course_detail_owner_tv, "field 'courseDetailOwnerTv'", TextView.class);
        target.courseDetailCountTv = Utils.findRequiredViewAsType(source, R.id.course_detail_count_tv, "field 'courseDetailCountTv'", TextView.class);
        target.courseDetailCertificateTv = Utils.findRequiredViewAsType(source, R.id.course_detail_certificate_tv, "field 'courseDetailCertificateTv'", TextView.class);

        target.courseDetailContentTv = Utils.findRequiredViewAsType(source, R.id.course_detail_content_tv, "field 'courseDetailContentTv'", TextView.class);
        View view;
        // One lookup serves both the field and the cv_img_activity handler. castView then checks
        // the type against CardView, and the message names both uses so a missing id shows what
        // depends on it.
        view = Utils.findRequiredView(source, R.id.cv_img_activity, "field 'HeadIvCardView' and method 'cv_img_activity'");
        target.HeadIvCardView = Utils.castView(view, R.id.cv_img_activity, "field 'HeadIvCardView'", CardView.class);
        cvImgActivityView = view;
        // The debouncing listener ignores further clicks that come in quick succession, so a rapid
        // double tap calls cv_img_activity once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cv_img_activity(p0);
            }
        });
        target.profileUploadHeadIv = Utils.findRequiredViewAsType(source, R.id.profile_upload_head_iv, "field 'profileUploadHeadIv'", ImageView.class);
        target.courseDetailOwnernameTv = Utils.findRequiredViewAsType(source, R.id.course_detail_ownername_tv, "field 'courseDetailOwnernameTv'", TextView.class);
        target.courseDetailInfoLl = Utils.findRequiredViewAsType(source, R.id.course_detail_info_ll, "field 'courseDetailInfoLl'", LinearLayout.class);

        target.courseDetailTl = Utils.findRequiredViewAsType(source, R.id.course_detail_tl, "field 'courseDetailTl'", ModifyTabLayout.class);
        target.courseDetailVp = Utils.findRequiredViewAsType(source, R.id.course_detail_vp, "field 'courseDetailVp'", ViewPager.class);
        target.courseTagRv = Utils.findRequiredViewAsType(source, R.id.course_tag_rv, "field 'courseTagRv'", RecyclerView.class);

        // This lookup is shared by the courseDetailContentIv field and the course_detail_content
        // handler, the same way as the card view above.
        view = Utils.findRequiredView(source, R.id.course_detail_content_iv, "field 'courseDetailContentIv' and method 'course_detail_content'");
        target.courseDetailContentIv = Utils.castView(view, R.id.course_detail_content_iv, "field 'courseDetailContentIv'", ImageView.class);
        courseDetailContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.course_detail_content(p0);
            }
        });
        target.courseDetailOrgLl = Utils.findRequiredViewAsType(source, R.id.course_detail_org_ll, "field 'courseDetailOrgLl'", LinearLayout.class);
        target.subscribeIv = Utils.findRequiredViewAsType(source, R.id.course_subscribe_iv, "field 'subscribeIv'", ImageView.class);
        target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.course_subscribe_tv, "field 'subscribeTv'", TextView.class);
        // Only a click handler is bound here, so the layout is found without a type cast and never
        // assigned to the activity.
        view = Utils.findRequiredView(source, R.id.course_subscribe_ll, "method 'courseSubscribe'");
        courseSubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.courseSubscribe(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseDetailActivity target = this.target;
        // A repeated unbind throws here instead of quietly clearing fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so any later call is caught by the check above even if
        // a step below throws.
        this.target = null;

        target.toolbar_common = null;
        target.titleBackIv = null;
        target.aliyunVodPlayerView = null;
        target.course_detail_banner = null;
        target.courseDetailProNameTv = null;
        target.registeredTv = null;
        target.courseDetailTimesTv = null;

        target.courseDetailTimeTv = null;
        target.courseDetailSpecialtyTv = null;
        target.courseDetailSubspecialtyTv = null;
        target.courseDetailSubjectTv = null;
        target.courseDetailDuringTv = null;
        target.courseDetailAddressTv = null;
        target.courseDetailOwnerTv = null;
        target.courseDetailCountTv = null;
        target.courseDetailCertificateTv = null;

        target.courseDetailContentTv = null;
        target.HeadIvCardView = null;
        target.profileUploadHeadIv = null;
        target.courseDetailOwnernameTv = null;
        target.courseDetailInfoLl = null;

        target.courseDetailTl = null;
        target.courseDetailVp = null;
        target.courseTagRv = null;

        target.courseDetailContentIv = null;
        target.courseDetailOrgLl = null;
        target.subscribeIv = null;
        target.subscribeTv = null;

        // Removing the listeners breaks the link from each view to its anonymous listener, which
        // holds the activity as target.
        cvImgActivityView.setOnClickListener(null);
        cvImgActivityView = null;
        courseDetailContentView.setOnClickListener(null);
        courseDetailContentView = null;
        courseSubscribeView.setOnClickListener(null);
        courseSubscribeView = null;

        // Runs after this class's own fields are cleared, mirroring the constructor, which bound
        // the superclass's views first.
        super.unbind();
    }
}
