/*
 * Binds the post-detail screen's views into a PostDetailActivity. Clicks on the card, sort icon,
 * send button and menu icon go to the activity's handlers. Lookups run against a root view after
 * the base class has bound its own part, and any missing required id stops construction with an
 * error naming the field or method. unbind nulls all sixteen activity fields, detaches the four
 * click listeners through the views kept here and finally calls the base unbind. A second unbind
 * call on the same object throws.
 */
package com.velvivo.dtmednet.mvp.view.activity.post;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinalwb.are.render.AreTextView;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PostDetailActivity target;

  private View cvImgActivityView;
  private View postSortIvView;
  private View commentSendTvView;
  private View detailMenuIvView;

  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    // Resolves against the activity's decor view, which requires setContentView to have run
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.detailBg = Utils.findRequiredViewAsType(source, R.id.post_detail_bg, "field 'detailBg'", FrameLayout.class);
    View view;
    // The card is both a stored field and a click source sharing one name. The single lookup
    // serves both, and the cast fails if the layout's view is not a CardView.
    view = Utils.findRequiredView(source, R.id.cv_img_activity, "field 'cv_img_activity' and method 'cv_img_activity'");
    target.cv_img_activity = Utils.castView(view, R.id.cv_img_activity, "field 'cv_img_activity'", CardView.class);
    cvImgActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cv_img_activity(p0);
      }
    });
    target.headIv = Utils.findRequiredViewAsType(source, R.id.profile_upload_head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.post_name_tv, "field 'nameTv'", TextView.class);
    target.viewNumTv = Utils.findRequiredViewAsType(source, R.id.post_detail_view_num_tv, "field 'viewNumTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.post_time_tv, "field 'timeTv'", TextView.class);
    // The post body is bound as an AreTextView. A layout view of another type makes this required
    // lookup fail at bind time rather than later.
    target.postContentTv = Utils.findRequiredViewAsType(source, R.id.post_content_tv, "field 'postContentTv'", AreTextView.class);
    target.commentsNumTv = Utils.findRequiredViewAsType(source, R.id.comments_num_tv, "field 'commentsNumTv'", TextView.class);
    target.imgVideoRv = Utils.findRequiredViewAsType(source, R.id.post_img_rv, "field 'imgVideoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.post_sort_iv, "field 'postSortIv' and method 'post_sort'");
    target.postSortIv = Utils.castView(view, R.id.post_sort_iv, "field 'postSortIv'", ImageView.class);
    postSortIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post_sort(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.post_detail_comments_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commentsRv = Utils.findRequiredViewAsType(source, R.id.post_detail_comments_rv, "field 'commentsRv'", RecyclerView.class);
    // send_cv and send_head_iv are bound without listeners; only the send text view inside the
    // comment bar reacts to clicks here.
    target.send_cv = Utils.findRequiredViewAsType(source, R.id.send_cv, "field 'send_cv'", CardView.class);
    target.send_head_iv = Utils.findRequiredViewAsType(source, R.id.send_head_iv, "field 'send_head_iv'", ImageView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
    // Clicks on the send view go to the activity's send handler, which receives the clicked view
    // as its argument.
    view = Utils.findRequiredView(source, R.id.comment_send_tv, "field 'commentSendTv' and method 'send'");
    target.commentSendTv = Utils.castView(view, R.id.comment_send_tv, "field 'commentSendTv'", TextView.class);
    commentSendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send(p0);
      }
    });
    // The menu icon has no activity field. detailMenuIvView is the sole handle used to remove its
    // listener during unbind.
    view = Utils.findRequiredView(source, R.id.detail_menu_iv, "method 'detail_menu'");
    detailMenuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail_menu(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostDetailActivity target = this.target;
    // A null target means bindings were already released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the activity drop its view references; code in the activity
    // that reads them after unbind sees null.
    target.detailBg = null;
    target.cv_img_activity = null;
    target.headIv = null;
    target.nameTv = null;
    target.viewNumTv = null;
    target.timeTv = null;
    target.postContentTv = null;
    target.commentsNumTv = null;
    target.imgVideoRv = null;
    target.postSortIv = null;
    target.refreshLayout = null;
    target.commentsRv = null;
    target.send_cv = null;
    target.send_head_iv = null;
    target.commentEt = null;
    target.commentSendTv = null;

    // Each listener captures the final target, so detaching them keeps the views from holding the
    // activity after unbinding.
    cvImgActivityView.setOnClickListener(null);
    cvImgActivityView = null;
    postSortIvView.setOnClickListener(null);
    postSortIvView = null;
    commentSendTvView.setOnClickListener(null);
    commentSendTvView = null;
    detailMenuIvView.setOnClickListener(null);
    detailMenuIvView = null;

    // The base class releases its bindings only after this subclass has cleared its own, the
    // reverse of construction order.
    super.unbind();
  }
}
