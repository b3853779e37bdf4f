/*
 * Connects the case detail screen to CaseDetailActivity. This covers the author header, the
 * rendered case content, the image/video and material lists, the comment list with its refresh
 * layout, and the comment, like, collect, share and menu controls. Eight views get debounced
 * listeners that forward clicks to activity methods. Six of them (the image card, comment sort,
 * comment field, send, like and collect) are also stored in activity fields, while detail_menu_iv
 * and share_iv are click-only. Each clicked View is also kept in its own private field. That lets
 * unbind detach all eight listeners after clearing the 22 activity fields it set, and then run the
 * base unbind.
 */
package com.velvivo.dtmednet.mvp.view.activity.case_;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinalwb.are.render.AreTextView;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CaseDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CaseDetailActivity target;

  private View cvImgActivityView;

  private View commentsSortIvView;

  private View commentEtView;

  private View commentSendTvView;

  private View likeIvView;

  private View collectIvView;

  private View detailMenuIvView;

  private View shareIvView;

  /**
   * Searches the window's decor view, so the content view has to be set before this runs.
   */
  public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if its id is missing or of another class, so
   * a mismatch between layout and activity surfaces here.
   */
  public CaseDetailActivity_ViewBinding(final CaseDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.detailBg = Utils.findRequiredViewAsType(source, R.id.case_detail_bg, "field 'detailBg'", FrameLayout.class);
    // The card is both a field and a click target with a handler of the same name. The field holds
    // the cast CardView, while cvImgActivityView holds the plain View used by unbind.
    view = Utils.findRequiredView(source, R.id.cv_img_activity, "field 'cv_img_activity' and method 'cv_img_activity'");
    target.cv_img_activity = Utils.castView(view, R.id.cv_img_activity, "field 'cv_img_activity'", CardView.class);
    cvImgActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cv_img_activity(p0);
      }
    });
    // headIv reads the view with id profile_upload_head_iv; the field name and the id name differ,
    // so both sides must be kept in step when either is renamed.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.profile_upload_head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.viewNumTv = Utils.findRequiredViewAsType(source, R.id.case_detail_view_num_tv, "field 'viewNumTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.case_time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comments_sort_iv, "field 'commentsSortIv' and method 'comments_sort'");
    target.commentsSortIv = Utils.castView(view, R.id.comments_sort_iv, "field 'commentsSortIv'", ImageView.class);
    commentsSortIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comments_sort(p0);
      }
    });
    // caseContentTv is cast to AreTextView, so the layout view at case_content_tv must be that
    // class.
    target.caseContentTv = Utils.findRequiredViewAsType(source, R.id.case_content_tv, "field 'caseContentTv'", AreTextView.class);
    target.imgVideoRv = Utils.findRequiredViewAsType(source, R.id.case_img_rv, "field 'imgVideoRv'", RecyclerView.class);
    target.materialRv = Utils.findRequiredViewAsType(source, R.id.case_material_rv, "field 'materialRv'", RecyclerView.class);
    target.commentsNumTv = Utils.findRequiredViewAsType(source, R.id.comments_num_tv, "field 'commentsNumTv'", TextView.class);
    // The cast requires a SmartRefreshLayout at case_detail_comments_srl; any other class fails
    // here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.case_detail_comments_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentsRv = Utils.findRequiredViewAsType(source, R.id.case_detail_comments_rv, "field 'commentsRv'", RecyclerView.class);
    target.commentBg = Utils.findRequiredViewAsType(source, R.id.comment_rl, "field 'commentBg'", RelativeLayout.class);
    target.send_cv = Utils.findRequiredViewAsType(source, R.id.send_cv, "field 'send_cv'", CardView.class);
    target.send_head_iv = Utils.findRequiredViewAsType(source, R.id.send_head_iv, "field 'send_head_iv'", ImageView.class);
    // The comment EditText gets a click listener as well as a field, so taps on it call
    // commentClick. Typed text is not routed through this binding.
    view = Utils.findRequiredView(source, R.id.comment_et, "field 'commentEt' and method 'commentClick'");
    target.commentEt = Utils.castView(view, R.id.comment_et, "field 'commentEt'", EditText.class);
    commentEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick(p0);
      }
    });
    // commentInputBg and commentInputEt form a second input area, separate from commentBg and
    // commentEt. Of the two EditTexts, only commentEt has a click handler.
    target.commentInputBg = Utils.findRequiredViewAsType(source, R.id.comment_input_rl, "field 'commentInputBg'", RelativeLayout.class);
    target.commentInputEt = Utils.findRequiredViewAsType(source, R.id.comment_input_et, "field 'commentInputEt'", EditText.class);
    // The send text is both a field and a click target calling commentSend; commentSendTvView
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.comment_send_tv, "field 'commentSendTv' and method 'commentSend'");
    target.commentSendTv = Utils.castView(view, R.id.comment_send_tv, "field 'commentSendTv'", TextView.class);
    commentSendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentSend(p0);
      }
    });
    // Like and collect follow the same pattern: one lookup, one cast field, and one stored View
    // with a debounced listener.
    view = Utils.findRequiredView(source, R.id.like_iv, "field 'likeIv' and method 'likeClick'");
    target.likeIv = Utils.castView(view, R.id.like_iv, "field 'likeIv'", ImageView.class);
    likeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_iv, "field 'collectIv' and method 'collectClick'");
    target.collectIv = Utils.castView(view, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    collectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectClick(p0);
      }
    });
    // detail_menu_iv and share_iv set no activity field, so detailMenuIvView and shareIvView are
    // their only references.
    view = Utils.findRequiredView(source, R.id.detail_menu_iv, "method 'detail_menu'");
    detailMenuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail_menu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'shareClick'");
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaseDetailActivity target = this.target;
    // A repeated unbind throws here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 22 fields the constructor assigned, so the activity stops referencing views after
    // unbind.
    target.detailBg = null;
    target.cv_img_activity = null;
    target.headIv = null;
    target.nameTv = null;
    target.viewNumTv = null;
    target.timeTv = null;
    target.commentsSortIv = null;
    target.caseContentTv = null;
    target.imgVideoRv = null;
    target.materialRv = null;
    target.commentsNumTv = null;
    target.refreshLayout = null;
    target.commentsRv = null;
    target.commentBg = null;
    target.send_cv = null;
    target.send_head_iv = null;
    target.commentEt = null;
    target.commentInputBg = null;
    target.commentInputEt = null;
    target.commentSendTv = null;
    target.likeIv = null;
    target.collectIv = null;

    // Listeners are removed before the Views are dropped, since each anonymous listener captures
    // target.
    cvImgActivityView.setOnClickListener(null);
    cvImgActivityView = null;
    commentsSortIvView.setOnClickListener(null);
    commentsSortIvView = null;
    commentEtView.setOnClickListener(null);
    commentEtView = null;
    commentSendTvView.setOnClickListener(null);
    commentSendTvView = null;
    likeIvView.setOnClickListener(null);
    likeIvView = null;
    collectIvView.setOnClickListener(null);
    collectIvView = null;
    detailMenuIvView.setOnClickListener(null);
    detailMenuIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;

    // The base unbind runs last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
