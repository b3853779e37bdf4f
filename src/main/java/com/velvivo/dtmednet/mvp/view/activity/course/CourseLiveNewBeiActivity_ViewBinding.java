/*
 * Connects the live-course screen's layout views to fields and click handlers on the activity,
 * then undoes those links on teardown. The constructor first lets the base binding run, then looks
 * up each view by resource id under the source root and stores it on the target. Nine of the views
 * also get click listeners that forward to a method on the target. The private view fields keep
 * those clickable views reachable after the target fields are cleared. After construction,
 * `unbind` may be called exactly once; it clears target fields, then listeners, then the base
 * bindings.
 */
package com.velvivo.dtmednet.mvp.view.activity.course;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;

public class CourseLiveNewBeiActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until `unbind`; `unbind` treats null as the sign that bindings were
   * already cleared.
   */
  private CourseLiveNewBeiActivity target;

  /**
   * Each of the nine `...View` fields holds a view that carries a click listener, so `unbind` can
   * detach it. Three of them (menu, info close, live close) have no target field at all, so these
   * fields are the only references.
   */
  private View courseLiveFlView;

  private View commentEtView;

  private View anchorAvatarCvView;

  private View likeIvView;

  private View courseInfoIvView;

  private View subscribeBtView;

  private View liveMenuIvView;

  private View courseInfoCloseLlView;

  private View liveCloseIvView;

  public CourseLiveNewBeiActivity_ViewBinding(CourseLiveNewBeiActivity target) {
    // Searches the window's decor view, so it must run after the activity's content view is set;
    // otherwise each required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  public CourseLiveNewBeiActivity_ViewBinding(final CourseLiveNewBeiActivity target, View source) {
    // The base binding runs before any lookup here, so inherited fields are set first.
    super(target, source);

    this.target = target;

    View view;
    // `findRequiredView` throws `IllegalStateException` if the id is absent under `source`,
    // quoting the description string; `castView` throws the same if the view is not the requested
    // class. One such view can serve both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.course_live_fl, "field 'courseLiveBg' and method 'courseLiveVideoView'");
    target.courseLiveBg = Utils.castView(view, R.id.course_live_fl, "field 'courseLiveBg'", FrameLayout.class);
    courseLiveFlView = view;
    // `DebouncingOnClickListener` drops a click that arrives before the previous click's re-enable
    // has run on the main thread. This guard is shared by every debouncing listener, so two quick
    // taps on different bound views call only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener is an inner class that captures the `final` target; it keeps the activity
        // reachable until `unbind` removes the listener.
        target.courseLiveVideoView(v);
      }
    });
    // Field-only bindings: each is looked up and type-checked in one call, with no listener, so
    // `unbind` just nulls the field.
    target.courseLiveTextureview = Utils.findRequiredViewAsType(source, R.id.course_live_textureview, "field 'courseLiveTextureview'", SurfaceView.class);
    target.liveInfoLl = Utils.findRequiredViewAsType(source, R.id.live_info_ll, "field 'liveInfoLl'", LinearLayout.class);
    target.functionBgLl = Utils.findRequiredViewAsType(source, R.id.function_bg_ll, "field 'functionBgLl'", LinearLayout.class);
    target.onlineMemberNumberTv = Utils.findRequiredViewAsType(source, R.id.online_member_number_tv, "field 'onlineMemberNumberTv'", TextView.class);
    target.hostAvatarCv = Utils.findRequiredViewAsType(source, R.id.host_avatar_cv, "field 'hostAvatarCv'", CardView.class);
    target.hostAvatarIv = Utils.findRequiredViewAsType(source, R.id.host_avatar_iv, "field 'hostAvatarIv'", ImageView.class);
    target.hostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'hostNameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.speakerRv = Utils.findRequiredViewAsType(source, R.id.speaker_rv, "field 'speakerRv'", RecyclerView.class);
    target.liveCommentsRv = Utils.findRequiredViewAsType(source, R.id.live_comments_rv, "field 'liveCommentsRv'", RecyclerView.class);
    // The field name differs from the id (`comment_rl`), so search the layout by id, not by field
    // name.
    target.commentBg = Utils.findRequiredViewAsType(source, R.id.comment_rl, "field 'commentBg'", RelativeLayout.class);
    target.comment_et_ll = Utils.findRequiredViewAsType(source, R.id.comment_et_ll, "field 'comment_et_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_et, "field 'commentEt' and method 'commentClick'");
    target.commentEt = Utils.castView(view, R.id.comment_et, "field 'commentEt'", EditText.class);
    commentEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commentClick(v);
      }
    });
    // Unlike `hostAvatarCv`, this avatar card also receives clicks, which go to `onAnchorAvatar`.
    view = Utils.findRequiredView(source, R.id.anchor_avatar_cv, "field 'anchorAvatarCv' and method 'onAnchorAvatar'");
    target.anchorAvatarCv = Utils.castView(view, R.id.anchor_avatar_cv, "field 'anchorAvatarCv'", CardView.class);
    anchorAvatarCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnchorAvatar(v);
      }
    });
    target.anchorAvatarIv = Utils.findRequiredViewAsType(source, R.id.anchor_avatar_iv, "field 'anchorAvatarIv'", ImageView.class);
    target.anchorNameTv = Utils.findRequiredViewAsType(source, R.id.anchor_name_tv, "field 'anchorNameTv'", TextView.class);
    target.followersNumTv = Utils.findRequiredViewAsType(source, R.id.followers_num_tv, "field 'followersNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.like_iv, "field 'likeIv' and method 'onLike'");
    target.likeIv = Utils.castView(view, R.id.like_iv, "field 'likeIv'", ImageView.class);
    likeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLike(v);
      }
    });
    target.likeNumTv = Utils.findRequiredViewAsType(source, R.id.like_num_tv, "field 'likeNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_info_iv, "field 'courseInfoIv' and method 'courseInfo'");
    target.courseInfoIv = Utils.castView(view, R.id.course_info_iv, "field 'courseInfoIv'", ImageView.class);
    courseInfoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.courseInfo(v);
      }
    });
    target.courseInfoLl = Utils.findRequiredViewAsType(source, R.id.course_info_ll, "field 'courseInfoLl'", LinearLayout.class);
    target.coursePurchasedTl = Utils.findRequiredViewAsType(source, R.id.course_purchased_tl, "field 'coursePurchasedTl'", ModifyTabLayout.class);
    target.coursePurchasedVp = Utils.findRequiredViewAsType(source, R.id.course_purchased_vp, "field 'coursePurchasedVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.subscribe_bt, "field 'subscribeBt' and method 'onSubscribe'");
    target.subscribeBt = Utils.castView(view, R.id.subscribe_bt, "field 'subscribeBt'", Button.class);
    subscribeBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribe(v);
      }
    });
    target.liveNoticeLl = Utils.findRequiredViewAsType(source, R.id.live_notice_ll, "field 'liveNoticeLl'", LinearLayout.class);
    target.liveNoticeTv = Utils.findRequiredViewAsType(source, R.id.live_notice_tv, "field 'liveNoticeTv'", TextView.class);
    // Method-only binding: the view is found but never cast or stored on the target, so any `View`
    // type works here.
    view = Utils.findRequiredView(source, R.id.live_menu_iv, "method 'onLiveMenu'");
    liveMenuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLiveMenu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_info_close_ll, "method 'courseInfoClose'");
    courseInfoCloseLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.courseInfoClose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_close_iv, "method 'liveClose'");
    liveCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.liveClose(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field; the guard below relies on that
    // cleared field.
    CourseLiveNewBeiActivity target = this.target;
    // A second `unbind` fails fast instead of acting on an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 28 view fields so the activity no longer keeps its views after unbinding.
    target.courseLiveBg = null;
    target.courseLiveTextureview = null;
    target.liveInfoLl = null;
    target.functionBgLl = null;
    target.onlineMemberNumberTv = null;
    target.hostAvatarCv = null;
    target.hostAvatarIv = null;
    target.hostNameTv = null;
    target.titleTv = null;
    target.timeTv = null;
    target.speakerRv = null;
    target.liveCommentsRv = null;
    target.commentBg = null;
    target.comment_et_ll = null;
    target.commentEt = null;
    target.anchorAvatarCv = null;
    target.anchorAvatarIv = null;
    target.anchorNameTv = null;
    target.followersNumTv = null;
    target.likeIv = null;
    target.likeNumTv = null;
    target.courseInfoIv = null;
    target.courseInfoLl = null;
    target.coursePurchasedTl = null;
    target.coursePurchasedVp = null;
    target.subscribeBt = null;
    target.liveNoticeLl = null;
    target.liveNoticeTv = null;

    // Removes each listener before dropping the reference, so the views stop holding the anonymous
    // listeners and, through them, the activity.
    courseLiveFlView.setOnClickListener(null);
    courseLiveFlView = null;
    commentEtView.setOnClickListener(null);
    commentEtView = null;
    anchorAvatarCvView.setOnClickListener(null);
    anchorAvatarCvView = null;
    likeIvView.setOnClickListener(null);
    likeIvView = null;
    courseInfoIvView.setOnClickListener(null);
    courseInfoIvView = null;
    subscribeBtView.setOnClickListener(null);
    subscribeBtView = null;
    liveMenuIvView.setOnClickListener(null);
    liveMenuIvView = null;
    courseInfoCloseLlView.setOnClickListener(null);
    courseInfoCloseLlView = null;
    liveCloseIvView.setOnClickListener(null);
    liveCloseIvView = null;

    // Base bindings are cleared last, the reverse of the constructor order.
    super.unbind();
  }
}
