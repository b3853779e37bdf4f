/*
 * Shows one comment, passed in the launching intent under "commentBean", above its list of
 * replies, and lets the user like it, reply to it, and re-sort the replies. The activity is the
 * view side of the post-detail contract. Clicks build request beans and hand them to the
 * presenter. The presenter's success callbacks update the header counts and refetch the reply
 * list. Every fetch asks for page 1 with up to 1000 replies in the current sortType, which the
 * sort popup changes. The signed-in user's profile is looked up again from the local DAO store by
 * the logged-in id each time it is needed.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.CommentReplyBean;
import com.velvivo.dtmednet.bean.HomePostBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.list.CommentListBean;
import com.velvivo.dtmednet.bean.list.CommentReplyListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSendSubCommentBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.post.PostDetailContract;
import com.velvivo.dtmednet.mvp.presenter.post.PostDetailPresenter;
import com.velvivo.dtmednet.mvp.view.adapter.post.PostCommentsReplyAdapter;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.SoftKeyBoardListener;
import com.velvivo.dtmednet.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailActivity extends BaseActivity
        implements PostDetailContract.View {


    @BindView(R.id.cv_img_activity)
    public CardView cv_img_activity;
    @BindView(R.id.course_head_iv)
    public ImageView headIv;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.comment_time_tv)
    public TextView timeTv;
    @BindView(R.id.comment_tv)
    public TextView commentTv;
    @BindView(R.id.comments_num_tv)
    public TextView commentsNumTv;
    @BindView(R.id.like_iv)
    public ImageView likeIv;
    @BindView(R.id.like_num_tv)
    public TextView likeNumTv;
    @BindView(R.id.comment_num_tv)
    public TextView commentNumTv;
    @BindView(R.id.post_detail_comments_rv)
    public RecyclerView commentsRv;
    @BindView(R.id.send_cv)
    public CardView send_cv;
    @BindView(R.id.send_head_iv)
    public ImageView send_head_iv;
    @BindView(R.id.comment_et)
    public EditText commentEt;

    @BindView(R.id.comment_menu_iv)
    public ImageView commentMenuIv;

    @BindView(R.id.comment_send_tv)
    public TextView commentSendTv;

    /**
     * Also receives the presenter, so reply-row actions report back through getReplyLikeSuccess
     * and getDeleteReplySuccess with the row position.
     */
    private PostCommentsReplyAdapter replyAdapter;

    private CommentBean commentBean = null;
    private CommentReplyBean replyBean = null;
    private SimpleCustomPop mQuickCustomPopup;

    private PostDetailContract.Presenter mPresenter = null;

    /**
     * Root id sent with each new sub-comment. It is assigned only from commentBean's id, in
     * initView and replyBt, so tapping a reply row changes the prefilled text but not where the
     * reply is attached.
     */
    private String replyId = "";

    /**
     * Either "hot" or "latest"; every reply-list request passes it, and the popup rows switch it.
     */
    private String sortType = "hot";

    @Override
    protected void initTheme(int themeId) {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.comment_detail));
        setRight("");
        // Created once and reused; its views are bound when its popup view is created.
        mQuickCustomPopup = new SimpleCustomPop(this);
        mPresenter = new PostDetailPresenter(this, this);
        commentBean = (CommentBean) getIntent().getSerializableExtra("commentBean");

        if (commentBean != null) {
            // An id of 42 becomes the string "42", the form the request beans take.
            replyId = commentBean.getId() + "";
            if (commentBean.getFromAvatar() != null && !commentBean.getFromAvatar().equals(""))
                ImageLoader.loadRoundImageByUrl(this, cv_img_activity, headIv, commentBean.getFromAvatar());
            nameTv.setText(commentBean.getFromUserName());
            // FILL_AND_STROKE with a 1px stroke thickens the glyphs, making the name look bold
            // without changing the typeface.
            TextPaint paint = nameTv.getPaint();
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(1);

            if (commentBean.getUpdateTime() != null) {
                // The server time is converted to the local zone, reformatted, and then turned
                // into relative text.
                timeTv.setText(TimeUtil.friendlyTime(this, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(commentBean.getUpdateTime()))));
            }

            commentTv.setText(commentBean.getContent());
            // Placeholder label; getCommentsRepliesListSuccess replaces it with the localized word
            // and the reply count.
            commentsNumTv.setText("Replies ");
            // isOpera marks whether the current user already liked this comment and picks the
            // pressed or normal icon.
            if (commentBean.isOpera())
                likeIv.setImageResource(R.mipmap.ic_like_high_press);
            else
                likeIv.setImageResource(R.mipmap.ic_like_high_normal);
            likeNumTv.setText(commentBean.getLikeNum() + "");
            commentNumTv.setText(commentBean.getCommentsReplyNum() + "");
        }

        replyAdapter = new PostCommentsReplyAdapter(new ArrayList<>(), this, mPresenter);
        // Shows the header and the empty view together when the list is empty. Load-more is off
        // because one request of up to 1000 replies fetches everything.
        replyAdapter.setHeaderAndEmpty(true);
        replyAdapter.setEnableLoadMore(false);
        commentsRv.setAdapter(replyAdapter);
        commentsRv.setLayoutManager(new LinearLayoutManager(this));

        // unique() yields the single matching profile or null; the avatar in the send bar is
        // loaded only when a non-empty URL exists.
        UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
        if (userInfoBean != null && userInfoBean.getHeadImgUrl() != null && !userInfoBean.getHeadImgUrl().equals("")) {
            ImageLoader.loadRoundImageByUrl(this, send_cv, send_head_iv, userInfoBean.getHeadImgUrl());
        }

        // Initial fetch of the replies, sorted "hot" by default.
        mPresenter.reqCommentsRepliesList(1, 1000, commentBean.getId() + "", sortType);
    }

    @Override
    protected void initViewListener() {
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        // Tapping a reply prefills the input with a mention of its author, opens the keyboard, and
        // puts the cursor after the text. For example, "@x: " has length 4, so the selection lands
        // at 4.
        replyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommentReplyBean> replyBeanList = adapter.getData();
                UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                replyBean = replyBeanList.get(position);
                // Only prefill a mention when replying to someone other than the current user
                if (!replyBean.getFromId().equals(userInfoBean.getId() + "")) {
                    commentEt.setText("@" + replyBean.getFromName() + ": ");
                    SoftKeyBoardListener.showSoftInputFromWindow(CommentDetailActivity.this, commentEt);
                    // Resets the input to the default typeface before the mention text is edited.
                    commentEt.setTypeface(Typeface.DEFAULT);
                    commentEt.setSelection(commentEt.getText().length());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void process() {

    }

    @Override
    public void requestError(String msg) {

    }

    @Override
    public void getPostDetailSuccess(BaseBean<HomePostBean> bean) {

    }

    @Override
    public void getCommentsListSuccess(CommentListBean bean) {

    }

    @Override
    public void getCommentsRepliesListSuccess(CommentReplyListBean bean) {
        // Replaces the list wholesale, so a re-sort or a refetch after a send or a delete never
        // duplicates rows.
        replyAdapter.replaceData(bean.getData());
        replyAdapter.notifyDataSetChanged();
        // The count is the size of the returned list, so it cannot exceed the 1000 requested. The
        // label is the localized word, two spaces, then the number.
        commentsNumTv.setText(ResUtil.getString(this, R.string.replies) + "  " + bean.getData().size());
        LogHelper.i("----");
    }

    @Override
    public void getSendSuccess(Object object) {

    }


    @Override
    public void getSendSubSuccess(Object object) {
        // The header counter is bumped locally, so 3 becomes 4. The input is cleared and the list
        // is refetched to show the new reply.
        commentBean.setCommentsReplyNum(commentBean.getCommentsReplyNum() + 1);
        commentNumTv.setText(commentBean.getCommentsReplyNum() + "");
        commentEt.setText("");
        mPresenter.reqCommentsRepliesList(1, 1000, commentBean.getId() + "", sortType);
        LogHelper.i("----");
    }

    @Override
    public void getLikeSuccess(Boolean isLike, CommentBean bean, int position) {
        if (isLike) {
            likeIv.setImageResource(R.mipmap.ic_like_high_press);
            commentBean.setLikeNum(commentBean.getLikeNum() + 1);
            likeNumTv.setText(commentBean.getLikeNum() + "");
        } else {
            likeIv.setImageResource(R.mipmap.ic_like_high_normal);
            commentBean.setLikeNum(commentBean.getLikeNum() - 1);
            likeNumTv.setText(commentBean.getLikeNum() + "");

        }
    }

    @Override
    public void getReplyLikeSuccess(Boolean isLike, CommentReplyBean bean, int position) {
        // Adjusts the tapped reply's like count and liked flag in place, then redraws only that
        // row, passing the bean as the change payload.
        if (isLike) {
            bean.setLikeNum(bean.getLikeNum() + 1);
        } else {
            bean.setLikeNum(bean.getLikeNum() - 1);
        }
        bean.setOpera(isLike);
        replyAdapter.notifyItemChanged(position, bean);
    }

    @Override
    public void getDeletePostSuccess(String msg) {

    }

    @Override
    public void getDeleteCommentSuccess(Object object) {

    }

    @Override
    public void getDeleteReplySuccess(Object object) {
        // Mirrors getSendSubSuccess: the local reply counter drops by one, e.g. 4 to 3, and the
        // list is refetched.
        commentBean.setCommentsReplyNum(commentBean.getCommentsReplyNum() - 1);
        commentNumTv.setText(commentBean.getCommentsReplyNum() + "");
        mPresenter.reqCommentsRepliesList(1, 1000, commentBean.getId() + "", sortType);
    }

    @Override
    public void getFollowSuccess(Boolean isFollow) {

    }

    @Override
    public void getSharePostSuccess(String msg) {

    }

    /**
     * Tapping the comment text switches back to replying to the comment itself. It points replyId
     * at the comment and clears any mention left by a reply-row tap.
     */
    @OnClick({R.id.comment_tv})
    public void replyBt(View view) {
        replyId = commentBean.getId() + "";
        commentEt.setText("");
        SoftKeyBoardListener.showSoftInputFromWindow(CommentDetailActivity.this, commentEt);
        commentEt.setTypeface(Typeface.DEFAULT);
        commentEt.setSelection(commentEt.getText().length());
    }

    @OnClick(R.id.comment_send_tv)
    public void send(View view) {
        String comment = commentEt.getText().toString();
        // Only a completely empty string is rejected; text made only of spaces is still sent.
        if (comment.equals("")) {
            showMessage("Please Enter");
            return;
        }
        UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
        // Without a stored profile no request is sent, but the keyboard below is still hidden.
        if (userInfoBean != null) {
            ReqSendSubCommentBean reqSendCommentBean = new ReqSendSubCommentBean();
            reqSendCommentBean.setRootId(replyId);
            reqSendCommentBean.setFromId(userInfoBean.getId() + "");
            // The sender's display name depends on userType: 1 uses the nickname, 2 uses the
            // organization name, and any other value sends an empty name.
            if (userInfoBean.getUserType() == 1) {
                reqSendCommentBean.setFromName(userInfoBean.getNickname());
            } else {
                if (userInfoBean.getUserType() == 2) {
                    reqSendCommentBean.setFromName(userInfoBean.getOrganizationName());
                } else {
                    reqSendCommentBean.setFromName("");
                }
            }
            reqSendCommentBean.setFromAvatar(userInfoBean.getHeadImgUrl());
            reqSendCommentBean.setFromOrganizationId(userInfoBean.getOrganizationId() + "");
            reqSendCommentBean.setFromOrganizationName(userInfoBean.getOrganizationName());
            // The recipient fields always come from the comment's author, even when the text
            // mentions a reply's author.
            reqSendCommentBean.setToId(commentBean.getFromUserId() + "");
            reqSendCommentBean.setToName(commentBean.getFromUserName());
            reqSendCommentBean.setToAvatar(commentBean.getFromAvatar());
            reqSendCommentBean.setToOrganizationId(commentBean.getFromOrganizationId());
            reqSendCommentBean.setToOrganizationName(commentBean.getFromOrganizationName());
            reqSendCommentBean.setContent(comment);

            mPresenter.reqSendSubComment(reqSendCommentBean);
        }
        // Hides the keyboard whether or not the request was sent; a null manager is skipped.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @OnClick(R.id.like_iv)
    public void like_iv(View view) {
        UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
        if (userInfoBean != null) {
            ReqLikeCollectBean reqLikeCollectBean = new ReqLikeCollectBean();
            // The comment's id is the liked object. Position 0 is passed because the header
            // comment is not a list row.
            reqLikeCollectBean.setObjId(commentBean.getId() + "");
            reqLikeCollectBean.setType(1);
            reqLikeCollectBean.setUserId(userInfoBean.getId() + "");
            if (userInfoBean.getUserType() == 1) {
                reqLikeCollectBean.setUsername(userInfoBean.getNickname());
            } else {
                if (userInfoBean.getUserType() == 2) {
                    reqLikeCollectBean.setUsername(userInfoBean.getOrganizationName());
                } else {
                    reqLikeCollectBean.setUsername("");
                }
            }
            reqLikeCollectBean.setAvatar(userInfoBean.getHeadImgUrl());
            reqLikeCollectBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
            reqLikeCollectBean.setOrganizationName(userInfoBean.getOrganizationName());
            mPresenter.reqLike(reqLikeCollectBean, commentBean, 0);
        }
    }

    @OnClick({R.id.comment_menu_iv})
    public void comment_menu(View view) {
        // Opens the sort popup below the menu icon, shifted by -10 on the x axis, without dimming
        // the screen.
        mQuickCustomPopup
                .anchorView(commentMenuIv)
                .offset(-10, 0)
                .gravity(Gravity.BOTTOM)
                .dimEnabled(false)
                .show();
    }

    /**
     * An inner, non-static class, so its click handlers can write the activity's sortType and use
     * its presenter and popup field directly.
     */
    public class SimpleCustomPop extends BasePopup<SimpleCustomPop> {
        @BindView(R.id.comment_sort_hot_ll)
        LinearLayout hotLl;

        @BindView(R.id.comment_sort_latest_ll)
        LinearLayout latestLl;

        public SimpleCustomPop(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            // Inflates the sort layout and binds hotLl and latestLl to it, using the inflated view
            // as the lookup root.
            View popupView = View.inflate(CommentDetailActivity.this, R.layout.popup_comment_sort, null);
            ButterKnife.bind(this, popupView);
            return popupView;
        }

        @Override
        public void setUiBeforShow() {
            // Listeners are reattached before every show. Each row sets sortType, refetches page 1
            // in that order, and dismisses the popup. The chosen order then carries over to
            // refetches after a send or a delete.
            hotLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortType = "hot";
                    mPresenter.reqCommentsRepliesList(1, 1000, commentBean.getId() + "", sortType);
                    mQuickCustomPopup.dismiss();
                }
            });
            latestLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortType = "latest";
                    mPresenter.reqCommentsRepliesList(1, 1000, commentBean.getId() + "", sortType);
                    mQuickCustomPopup.dismiss();
                }
            });
        }
    }
}
