/*
 * Connects a post-detail activity to the views in its window and drops those links again when the
 * screen is torn down. The constructor finds each required view by resource ID, casts it to the
 * declared widget type and stores it in a field of the activity. It also attaches debounced click
 * listeners to two views, which forward to activity methods. The view fields and the two listener
 * holders are shared between the constructor and unbind. unbind must run exactly once after
 * construction and undoes the work in the same order.
 */
package com.velvivo.dtmednet.mvp.view.activity.post;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.chinalwb.are.render.AreTextView;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Holds the activity only between construction and unbind; the superclass handles whatever
 * bindings the base activity declares, so this class binds only the fields and handlers of the
 * subclass.
 */
public class PostDetailNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private PostDetailNewActivity target;

  /**
   * Kept only so unbind can detach the click listener from the comment-button view; without this
   * reference the listener would stay attached after unbinding.
   */
  private View postCommonLinearView;

  /**
   * Kept so unbind can detach the listener that forwards to send.
   */
  private View commentSendTvView;

  /**
   * Uses the window's decor view as the search root, so every required ID is looked up across the
   * whole window.
   */
  public PostDetailNewActivity_ViewBinding(PostDetailNewActivity target) {
    // The content view must already be set. Otherwise the decor view holds none of the IDs, and
    // the first required lookup throws instead of returning null.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root under which every ID below is found; callers that bind against a
   * different root can pass it here.
   */
  public PostDetailNewActivity_ViewBinding(final PostDetailNewActivity target, View source) {
    // The superclass runs first, so its bindings exist before any subclass field is filled.
    super(target, source);

    // Stored before any lookup so unbind later knows which activity to clear.
    this.target = target;

    // A single local is reused for both click targets; each value is copied into its own field
    // before the variable is overwritten.
    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the ID is absent under
    // source or the view is not of the given class. The quoted description names the field in that
    // message, so a layout missing one of these IDs fails at binding, not later with a null field.
    target.popwindowBg = Utils.findRequiredViewAsType(source, R.id.popwindowBg, "field 'popwindowBg'", LinearLayout.class);
    target.post_head_iv = Utils.findRequiredViewAsType(source, R.id.post_head_iv, "field 'post_head_iv'", ImageView.class);
    target.post_head_cv = Utils.findRequiredViewAsType(source, R.id.post_head_cv, "field 'post_head_cv'", CardView.class);
    target.post_name_tv = Utils.findRequiredViewAsType(source, R.id.post_name_tv, "field 'post_name_tv'", TextView.class);
    target.post_time_tv = Utils.findRequiredViewAsType(source, R.id.post_time_tv, "field 'post_time_tv'", TextView.class);
    target.isGuanzhu = Utils.findRequiredViewAsType(source, R.id.isGuanzhu, "field 'isGuanzhu'", TextView.class);
    target.zhiwu_zhua_xueli = Utils.findRequiredViewAsType(source, R.id.zhiwu_zhua_xueli, "field 'zhiwu_zhua_xueli'", TextView.class);
    target.guanzheText = Utils.findRequiredViewAsType(source, R.id.guanzheText, "field 'guanzheText'", TextView.class);
    target.forward_post_content_tvZhu = Utils.findRequiredViewAsType(source, R.id.forward_post_content_tvZhu, "field 'forward_post_content_tvZhu'", AreTextView.class);
    target.personal_subscribe_ll = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_ll, "field 'personal_subscribe_ll'", LinearLayout.class);
    target.forward_post_ll = Utils.findRequiredViewAsType(source, R.id.forward_post_ll, "field 'forward_post_ll'", LinearLayout.class);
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
    target.post_detail_comments_rv = Utils.findRequiredViewAsType(source, R.id.post_detail_comments_rv, "field 'post_detail_comments_rv'", RecyclerView.class);
    target.forward_case_seemoreNew = Utils.findRequiredViewAsType(source, R.id.forward_case_seemoreNew, "field 'forward_case_seemoreNew'", TextView.class);
    target.morrLinearNew = Utils.findRequiredViewAsType(source, R.id.morrLinearNew, "field 'morrLinearNew'", RelativeLayout.class);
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
    target.post_refresh_layout = Utils.findRequiredViewAsType(source, R.id.post_refresh_layout, "field 'post_refresh_layout'", SmartRefreshLayout.class);
    target.pingCommentOneLinear = Utils.findRequiredViewAsType(source, R.id.pingCommentOneLinear, "field 'pingCommentOneLinear'", LinearLayout.class);
    target.pingCommentLinear = Utils.findRequiredViewAsType(source, R.id.pingCommentLinear, "field 'pingCommentLinear'", LinearLayout.class);
    // Here the resource ID and the field name differ (send_head_iv goes into sendheadIv, and
    // comment_et below goes into commnetEt). When renaming either one, the ID, the description
    // string and the matching line in unbind must all change together.
    target.sendheadIv = Utils.findRequiredViewAsType(source, R.id.send_head_iv, "field 'sendheadIv'", ImageView.class);
    target.sendCv = Utils.findRequiredViewAsType(source, R.id.send_cv, "field 'sendCv'", CardView.class);
    target.commnetEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commnetEt'", EditText.class);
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
    target.yiquanLinear = Utils.findRequiredViewAsType(source, R.id.yiquanLinear, "field 'yiquanLinear'", LinearLayout.class);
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
    target.zhiwu_zhuaBingNew = Utils.findRequiredViewAsType(source, R.id.zhiwu_zhuaBingNew, "field 'zhiwu_zhuaBingNew'", TextView.class);
    target.guanzheOne = Utils.findRequiredViewAsType(source, R.id.guanzheOne, "field 'guanzheOne'", TextView.class);
    target.guanzheTwo = Utils.findRequiredViewAsType(source, R.id.guanzheTwo, "field 'guanzheTwo'", TextView.class);
    target.personal_subscribe_iv = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_iv, "field 'personal_subscribe_iv'", ImageView.class);
    target.personal_subscribe_tv = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_tv, "field 'personal_subscribe_tv'", TextView.class);
    target.forward_case_tag_rvZhuanFeiNew = Utils.findRequiredViewAsType(source, R.id.forward_case_tag_rvZhuanFeiNew, "field 'forward_case_tag_rvZhuanFeiNew'", RecyclerView.class);
    target.forward_post_llKe = Utils.findRequiredViewAsType(source, R.id.forward_post_llKe, "field 'forward_post_llKe'", LinearLayout.class);
    target.course_title_tvNewKe = Utils.findRequiredViewAsType(source, R.id.course_title_tvNewKe, "field 'course_title_tvNewKe'", TextView.class);
    target.course_subspecialty_tvNewKe = Utils.findRequiredViewAsType(source, R.id.course_subspecialty_tvNewKe, "field 'course_subspecialty_tvNewKe'", TextView.class);
    target.course_tag_rvNewKe = Utils.findRequiredViewAsType(source, R.id.course_tag_rvNewKe, "field 'course_tag_rvNewKe'", RecyclerView.class);
    target.post_name_tvNewKe = Utils.findRequiredViewAsType(source, R.id.post_name_tvNewKe, "field 'post_name_tvNewKe'", TextView.class);
    target.guomai_textTwoNewKe = Utils.findRequiredViewAsType(source, R.id.guomai_textTwoNewKe, "field 'guomai_textTwoNewKe'", TextView.class);
    target.course_orgname_tv_timeNewKe = Utils.findRequiredViewAsType(source, R.id.course_orgname_tv_timeNewKe, "field 'course_orgname_tv_timeNewKe'", TextView.class);
    // The resource ID carries a course_ prefix that the field name lacks. The lookup still
    // requires the view to be an AliyunVodPlayerView, so replacing the widget in the layout with
    // another type makes this line throw.
    target.aliyunVodPlayerViewNewKe = Utils.findRequiredViewAsType(source, R.id.course_aliyunVodPlayerViewNewKe, "field 'aliyunVodPlayerViewNewKe'", AliyunVodPlayerView.class);
    target.course_bannerNewKe = Utils.findRequiredViewAsType(source, R.id.course_bannerNewKe, "field 'course_bannerNewKe'", MZBannerView.class);
    target.course_share_llNewKe = Utils.findRequiredViewAsType(source, R.id.course_share_llNewKe, "field 'course_share_llNewKe'", LinearLayout.class);
    target.course_share_num_tvNewKe = Utils.findRequiredViewAsType(source, R.id.course_share_num_tvNewKe, "field 'course_share_num_tvNewKe'", TextView.class);
    target.liveImageNewKe = Utils.findRequiredViewAsType(source, R.id.liveImageNewKe, "field 'liveImageNewKe'", ImageView.class);
    target.course_bannerLinearNewKe = Utils.findRequiredViewAsType(source, R.id.course_bannerLinearNewKe, "field 'course_bannerLinearNewKe'", RelativeLayout.class);
    // This is the last of 85 view fields bound here; unbind clears exactly the same 85 fields, so
    // adding a field means adding a line in both places.
    target.subscribe_rv_zan = Utils.findRequiredViewAsType(source, R.id.subscribe_rv_zan, "field 'subscribe_rv_zan'", RecyclerView.class);
    // A view that only has a handler is looked up without a cast, since the listener needs only a
    // plain View. It is still required, so a missing ID throws here.
    view = Utils.findRequiredView(source, R.id.postCommonLinear, "method 'clickCommenBut'");
    postCommonLinearView = view;
    // A debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread. That suppression is shared by all such listeners, so a quick tap on the send view
    // right after this one can be ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the final constructor parameter, not the field, so nulling the field in unbind
        // does not stop this call. Only removing the listener in unbind does.
        target.clickCommenBut(clickedView);
      }
    });
    // This is the second and last click target. The view passed to send is the one tapped, the
    // comment_send_tv view.
    view = Utils.findRequiredView(source, R.id.comment_send_tv, "method 'send'");
    commentSendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Forwards the tapped view to the activity's send method; any reading of the comment text
        // happens there, through the commnetEt field bound above.
        target.send(clickedView);
      }
    });
  }

  /**
   * Undoes the constructor so the activity no longer holds the views and the views no longer call
   * into the activity. It must be called at most once per instance.
   */
  @Override
  public void unbind() {
    // Read into a local first, because the field is cleared before the activity's fields are
    // nulled.
    PostDetailNewActivity target = this.target;
    // A second call finds the field already null and throws. Clearing the field before the rest of
    // the work makes that check fire even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled here in the same order, so the activity
    // keeps no references to views from a destroyed window.
    target.popwindowBg = null;
    target.post_head_iv = null;
    target.post_head_cv = null;
    target.post_name_tv = null;
    target.post_time_tv = null;
    target.isGuanzhu = null;
    target.zhiwu_zhua_xueli = null;
    target.guanzheText = null;
    target.forward_post_content_tvZhu = null;
    target.personal_subscribe_ll = null;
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
    target.post_detail_comments_rv = null;
    target.forward_case_seemoreNew = null;
    target.morrLinearNew = null;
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
    target.post_refresh_layout = null;
    target.pingCommentOneLinear = null;
    target.pingCommentLinear = null;
    target.sendheadIv = null;
    target.sendCv = null;
    target.commnetEt = null;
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
    target.zhiwu_zhuaBingNew = null;
    target.guanzheOne = null;
    target.guanzheTwo = null;
    target.personal_subscribe_iv = null;
    target.personal_subscribe_tv = null;
    target.forward_case_tag_rvZhuanFeiNew = null;
    target.forward_post_llKe = null;
    target.course_title_tvNewKe = null;
    target.course_subspecialty_tvNewKe = null;
    target.course_tag_rvNewKe = null;
    target.post_name_tvNewKe = null;
    target.guomai_textTwoNewKe = null;
    target.course_orgname_tv_timeNewKe = null;
    target.aliyunVodPlayerViewNewKe = null;
    target.course_bannerNewKe = null;
    target.course_share_llNewKe = null;
    target.course_share_num_tvNewKe = null;
    target.liveImageNewKe = null;
    target.course_bannerLinearNewKe = null;
    target.subscribe_rv_zan = null;

    // Removing the listeners is what actually stops the handlers, since each one captured the
    // activity directly; the holder fields are nulled afterwards so this binding keeps no views
    // either.
    postCommonLinearView.setOnClickListener(null);
    postCommonLinearView = null;
    commentSendTvView.setOnClickListener(null);
    commentSendTvView = null;

    // The superclass is unbound last, the reverse of construction, where it was bound first.
    super.unbind();
  }
}
