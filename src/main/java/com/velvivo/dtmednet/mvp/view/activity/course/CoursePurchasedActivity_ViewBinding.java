/*
 * Connects the purchased-course screen's layout views to fields and click handlers on the
 * activity, then releases them on teardown. After the base binding runs, the constructor finds
 * each view by id under the source root and writes it to the target. Seven views get click
 * listeners that forward to named methods on the target. Private view fields keep those seven
 * views so `unbind` can detach their listeners after the target fields are cleared. `unbind` must
 * be called only once after construction; it clears 35 target fields, then the seven listeners,
 * then the base bindings.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class CoursePurchasedActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Stays non-null until `unbind`; the null check there depends on this field being cleared.
   */
  private CoursePurchasedActivity target;

  /**
   * One field per clickable view. `courseSubscribeLlView`, `coursePurchasedCommentLlView` and
   * `courseShareLlView` have no matching target field, so these fields alone reach those views.
   */
  private View cvImgActivityView;

  private View courseDetailContentIvView;

  private View likeLlView;

  private View collectLlView;

  private View courseSubscribeLlView;

  private View coursePurchasedCommentLlView;

  private View courseShareLlView;

  public CoursePurchasedActivity_ViewBinding(CoursePurchasedActivity target) {
    // Uses the window's decor view as the root, which only contains the layout after the content
    // view is set. Calling it earlier makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public CoursePurchasedActivity_ViewBinding(final CoursePurchasedActivity target, View source) {
    // `super` binds the base class's views before this class looks up its own.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws `IllegalStateException` if the id is missing or the view is not
    // of the given class, so a layout edit that drops or retypes one of these views fails here at
    // bind time.
    target.toolbar_common = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbar_common'", LinearLayout.class);
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
    // The class check covers a third-party widget type, so the layout must declare the player as
    // `AliyunVodPlayerView` or a subclass.
    target.aliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.aliyunVodPlayerView, "field 'aliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.course_detail_banner = Utils.findRequiredViewAsType(source, R.id.course_detail_banner, "field 'course_detail_banner'", MZBannerView.class);
    target.courseDetailSv = Utils.findRequiredViewAsType(source, R.id.course_detail_sv, "field 'courseDetailSv'", ScrollView.class);
    target.coursePurchasedInfoLl = Utils.findRequiredViewAsType(source, R.id.course_purchased_info_ll, "field 'coursePurchasedInfoLl'", LinearLayout.class);
    // The field, the id and the handler have three different names (`HeadIvCardView`,
    // `cv_img_activity`, `cv_img_activity(View)`). Renaming one does not rename the others.
    view = Utils.findRequiredView(source, R.id.cv_img_activity, "field 'HeadIvCardView' and method 'cv_img_activity'");
    target.HeadIvCardView = Utils.castView(view, R.id.cv_img_activity, "field 'HeadIvCardView'", CardView.class);
    cvImgActivityView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // runs on the main thread. That guard is shared across all views bound this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cv_img_activity(v);
      }
    });
    target.profileUploadHeadIv = Utils.findRequiredViewAsType(source, R.id.profile_upload_head_iv, "field 'profileUploadHeadIv'", ImageView.class);
    target.courseDetailOwnernameTv = Utils.findRequiredViewAsType(source, R.id.course_detail_ownername_tv, "field 'courseDetailOwnernameTv'", TextView.class);
    // Stored under a field name that differs from the id (`followers_tv`); search the layout by id
    // when tracing this view.
    target.followersNumTv = Utils.findRequiredViewAsType(source, R.id.followers_tv, "field 'followersNumTv'", TextView.class);
    target.coursePurchasedTl = Utils.findRequiredViewAsType(source, R.id.course_purchased_tl, "field 'coursePurchasedTl'", ModifyTabLayout.class);
    target.coursePurchasedVp = Utils.findRequiredViewAsType(source, R.id.course_purchased_vp, "field 'coursePurchasedVp'", ViewPager.class);
    target.courseTagRv = Utils.findRequiredViewAsType(source, R.id.course_tag_rv, "field 'courseTagRv'", RecyclerView.class);
    target.courseDetailProNameTv = Utils.findRequiredViewAsType(source, R.id.course_detail_pro_name_tv, "field 'courseDetailProNameTv'", TextView.class);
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
    // The id says `purchased` while the field says `Detail`; only the id ties this view to the
    // layout.
    view = Utils.findRequiredView(source, R.id.course_purchased_content_iv, "field 'courseDetailContentIv' and method 'course_purchased_content'");
    target.courseDetailContentIv = Utils.castView(view, R.id.course_purchased_content_iv, "field 'courseDetailContentIv'", ImageView.class);
    courseDetailContentIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.course_purchased_content(v);
      }
    });
    target.courseChapterRv = Utils.findRequiredViewAsType(source, R.id.course_chapter_rv, "field 'courseChapterRv'", RecyclerView.class);
    target.courseDetailActionLl = Utils.findRequiredViewAsType(source, R.id.course_detail_action_ll, "field 'courseDetailActionLl'", LinearLayout.class);
    // The icon and text ids carry `course_subscribe`, while the clickable parent
    // `course_subscribe_ll` below is bound only as a click source.
    target.subscribeIv = Utils.findRequiredViewAsType(source, R.id.course_subscribe_iv, "field 'subscribeIv'", ImageView.class);
    target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.course_subscribe_tv, "field 'subscribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_purchased_like_ll, "field 'likeLl' and method 'onLike'");
    target.likeLl = Utils.castView(view, R.id.course_purchased_like_ll, "field 'likeLl'", LinearLayout.class);
    likeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLike(v);
      }
    });
    // The like icon gets no listener of its own; taps on it fire `onLike` only if they reach the
    // `likeLl` row that owns the listener.
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.course_purchased_like_iv, "field 'likeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.course_purchased_collect_ll, "field 'collectLl' and method 'onCollect'");
    target.collectLl = Utils.castView(view, R.id.course_purchased_collect_ll, "field 'collectLl'", LinearLayout.class);
    collectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollect(v);
      }
    });
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.course_purchased_collect_iv, "field 'collectIv'", ImageView.class);
    // Another field whose name does not match its id (`course_detail_purchased_tv`).
    target.registeredTv = Utils.findRequiredViewAsType(source, R.id.course_detail_purchased_tv, "field 'registeredTv'", TextView.class);
    // Method-only binding: the view is never cast, so its layout type can change freely.
    view = Utils.findRequiredView(source, R.id.course_subscribe_ll, "method 'courseSubscribe'");
    courseSubscribeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.courseSubscribe(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_purchased_comment_ll, "method 'onComment'");
    coursePurchasedCommentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onComment(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_purchased_share_ll, "method 'onShare'");
    courseShareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each handler receives the clicked view, so a target method can tell which view fired.
        target.onShare(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the field can be cleared before the nulling below.
    CoursePurchasedActivity target = this.target;
    // Calling `unbind` twice throws here instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, all 35, so the activity stops referencing its
    // views.
    target.toolbar_common = null;
    target.titleBackIv = null;
    target.aliyunVodPlayerView = null;
    target.course_detail_banner = null;
    target.courseDetailSv = null;
    target.coursePurchasedInfoLl = null;
    target.HeadIvCardView = null;
    target.profileUploadHeadIv = null;
    target.courseDetailOwnernameTv = null;
    target.followersNumTv = null;
    target.coursePurchasedTl = null;
    target.coursePurchasedVp = null;
    target.courseTagRv = null;
    target.courseDetailProNameTv = null;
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
    target.courseDetailContentIv = null;
    target.courseChapterRv = null;
    target.courseDetailActionLl = null;
    target.subscribeIv = null;
    target.subscribeTv = null;
    target.likeLl = null;
    target.likeIv = null;
    target.collectLl = null;
    target.collectIv = null;
    target.registeredTv = null;

    // Detaches each listener before dropping its view, since each listener captures the target
    // activity.
    cvImgActivityView.setOnClickListener(null);
    cvImgActivityView = null;
    courseDetailContentIvView.setOnClickListener(null);
    courseDetailContentIvView = null;
    likeLlView.setOnClickListener(null);
    likeLlView = null;
    collectLlView.setOnClickListener(null);
    collectLlView = null;
    courseSubscribeLlView.setOnClickListener(null);
    courseSubscribeLlView = null;
    coursePurchasedCommentLlView.setOnClickListener(null);
    coursePurchasedCommentLlView = null;
    courseShareLlView.setOnClickListener(null);
    courseShareLlView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
