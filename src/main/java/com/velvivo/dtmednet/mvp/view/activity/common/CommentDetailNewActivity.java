/*
 * Shows one comment with its replies. initView fills a header from the CommentBean passed in the
 * intent and wires a reply-list adapter, while PostDetailPresenter performs every request and
 * reports back through the PostDetailContract.View callbacks implemented here. The reply list is
 * reloaded by the same presenter call when the screen resumes, on pull-to-refresh, and after a
 * reply is sent. Likes on the header comment and on replies update counts in the beans held here
 * and redraw the affected view. Callbacks with empty bodies, including requestError, ignore their
 * results, so a failed request leaves the screen unchanged.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivo.dtmednet.Constant;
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
import com.velvivo.dtmednet.mvp.contract.post.PostDetailContract;
import com.velvivo.dtmednet.mvp.presenter.post.PostDetailPresenter;
import com.velvivo.dtmednet.mvp.view.adapter.post.PostCoReplyNewAdapter;
import com.velvivo.dtmednet.utils.CollectUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailNewActivity extends BaseActivity implements PostDetailContract.View {
    @BindView(R.id.post_head_iv)
    ImageView post_head_iv;
    @BindView(R.id.post_head_cv)
    CardView post_head_cv;
    @BindView(R.id.post_name_tv)
    TextView post_name_tv;
    @BindView(R.id.post_time_tv)
    TextView post_time_tv;
    @BindView(R.id.isGuanzhu)
    TextView isGuanzhu;
    @BindView(R.id.zhiwu_zhua_xueli)
    TextView zhiwu_zhua_xueli;
    @BindView(R.id.comment_et)
    TextView comment_et;
    @BindView(R.id.send_head_iv)
    ImageView send_head_iv;
    @BindView(R.id.send_cv)
    CardView send_cv;
    @BindView(R.id.post_refresh_layout)
    SmartRefreshLayout post_refresh_layout;
    @BindView(R.id.postCommonText)
    TextView postCommonText;
    @BindView(R.id.postCommonNum)
    TextView postCommonNum;
    @BindView(R.id.postCommonLinear)
    LinearLayout postCommonLinear;
    @BindView(R.id.zanLinear)
    LinearLayout zanLinear;
    @BindView(R.id.zanImage)
    ImageView zanImage;
    @BindView(R.id.zanText)
    TextView zanText;
    @BindView(R.id.post_detail_comments_rv)
    RecyclerView post_detail_comments_rv;
    /**
     * Comment shown in the header, read from the intent extra "commentBean". Its id keys every
     * reply-list request, and the like and delete callbacks change its counts in place.
     */
    CommentBean commentBean;


    PostCoReplyNewAdapter postCommonAdapter;
    private String replyId = "";
    /**
     * Sort key passed unchanged to every reply-list request; nothing here changes it.
     */
    private String sortType = "hot";
    /**
     * Handed to the adapter at construction; later results reach the adapter through setData
     * instead.
     */
    List<CommentReplyBean> commentReplyBeanList = new ArrayList<>();
    private PostDetailPresenter mPresenter = null;

    @Override
    protected void process() {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.comment_detail));
        setRight("");
        // Created before the adapter, which is given this presenter.
        mPresenter = new PostDetailPresenter(this, this);
        commentBean = (CommentBean) getIntent().getSerializableExtra("commentBean");
        postCommonAdapter = new PostCoReplyNewAdapter(mContext, commentReplyBeanList, mPresenter);
        post_detail_comments_rv.setAdapter(postCommonAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        post_detail_comments_rv.setLayoutManager(manager);
        // With no extra, the header stays blank and replyId keeps its empty value; the like
        // listener is attached only in this branch.
        if (commentBean != null) {
            replyId = commentBean.getId() + "";
            if (!TextUtils.isEmpty(commentBean.getFromAvatar())) {
                ImageLoader.loadRoundImageByUrl(mContext, post_head_cv, post_head_iv, commentBean.getFromAvatar());
            }
            String name = TextUtils.isEmpty(commentBean.getFromUserName()) ? "" : commentBean.getFromUserName();
            String dao = TextUtils.isEmpty("") ? "" : "" + Constant.SPLIT;
            post_name_tv.setText(name + dao);
            postCommonText.setText(commentBean.getContent());
            postCommonNum.setText(commentBean.getCommentsReplyNum() + "");
            // createTime goes through convertTimezone, then dealDateFormat, then friendlyTime, in
            // that order, to produce the displayed time text.
            post_time_tv.setText(TimeUtil.friendlyTime(mContext, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(commentBean.getCreateTime()))));
            zanText.setText(commentBean.getLikeNum() + "");
            // isOpera picks the filled or outline like icon for the starting state.
            if (commentBean.isOpera()) {
                zanImage.setImageResource(R.mipmap.zan_select);
            } else {
                zanImage.setImageResource(R.mipmap.zan_up);
            }
            zanLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReqLikeCollectBean reqLikeCollectBean = CollectUtil.getPraiseCommontBean(commentBean, 1);
                    // Passes position -1; getLikeSuccess ignores the position and updates the
                    // header from commentBean, so no list row is touched.
                    mPresenter.reqLike(reqLikeCollectBean, commentBean, -1);
                }
            });
        }
        UserInfoBean userBean = CollectUtil.getMyUserInfo();
        // The sender avatar is loaded only when CollectUtil returns a user record.
        if (userBean != null) {
            ImageLoader.loadRoundImageByUrl(this, send_cv, send_head_iv, userBean.getHeadImgUrl());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground, so the list is refetched then.
        // The arguments 1, 1000, the comment id and sortType are the same as in the refresh and
        // post-send calls.
        mPresenter.reqCommentsRepliesList(1, 1000, commentBean.getId() + "", sortType);
    }

    @Override
    protected void initViewListener() {
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    CommentDetailNewActivity.this.finish();
                }
            });
        }
        post_refresh_layout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.reqCommentsRepliesList(1, 1000, commentBean.getId() + "", sortType);
                // The refresh indicator is stopped right away, not when the reply list arrives.
                post_refresh_layout.finishRefresh();
            }
        });


        post_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only closes its indicator; no further page is requested.
                post_refresh_layout.finishLoadMore();
            }
        });


    }

    @Override
    public void getCommentsListSuccess(CommentListBean data) {

    }

    @Override
    public void getLikeSuccess(Boolean isLike, CommentBean bean, int position) {
        if (commentBean != null) {
            // The new count is derived from the stored commentBean, not from the callback's bean.
            // For a comment with 5 likes, a like shows 6 and an unlike shows 4. The value is
            // written back so the next toggle starts from it.
            int likeNum = commentBean.getLikeNum();
            if (isLike) {
                likeNum += 1;
                zanText.setText(likeNum + "");
                zanImage.setImageResource(R.mipmap.zan_select);
            } else {
                likeNum -= 1;
                zanText.setText(likeNum + "");
                zanImage.setImageResource(R.mipmap.zan_up);
            }
            commentBean.setLikeNum(likeNum);
        }

    }

    @Override
    public void getReplyLikeSuccess(Boolean isLike, CommentReplyBean commentReplyBean, int position) {
        if (isLike) {
            commentReplyBean.setLikeNum(commentReplyBean.getLikeNum() + 1);
        } else {
            // Unlike floors the count at zero: 0 stays 0, and 3 becomes 2.
            if (commentReplyBean.getLikeNum() <= 0) {
                commentReplyBean.setLikeNum(0);
            } else {
                commentReplyBean.setLikeNum(commentReplyBean.getLikeNum() - 1);
            }
        }
        commentReplyBean.setOpera(isLike);
        // Refreshes only the row at position, passing the bean as the change payload.
        postCommonAdapter.notifyItemChanged(position, commentReplyBean);
    }

    @Override
    public void getDeleteReplySuccess(Object bean) {
        // Adjusts the stored reply count only; the visible count is rewritten from the list size
        // by the next reply-list load.
        commentBean.setCommentsReplyNum(commentBean.getCommentsReplyNum() - 1);
    }

    @Override
    public void getDeleteCommentSuccess(Object bean) {

    }

    @Override
    public void getCommentsRepliesListSuccess(CommentReplyListBean data) {
        postCommonAdapter.setData(data.getData());
        // The displayed count is the size of the returned list, replacing the value first taken
        // from getCommentsReplyNum.
        postCommonNum.setText(data.getData().size() + "");
    }

    @OnClick(R.id.comment_send_tv)
    public void send(View view) {
        String str = comment_et.getText().toString();
        // Empty input shows a prompt and sends nothing.
        if (TextUtils.isEmpty(str)) {
            showMessage(ResUtil.getString(mContext, R.string.write_your_post));
            return;
        }
        // The request is built from commentBean, so each reply attaches to the header comment.
        ReqSendSubCommentBean reqSendSubCommentBean = CollectUtil.getCommontRelcyBean(commentBean, str);
        mPresenter.reqSendSubComment(reqSendSubCommentBean);

    }

    @Override
    public void getSendSubSuccess(Object data) {
        // Clears the input and reloads the list so the new reply appears.
        comment_et.setText("");
        mPresenter.reqCommentsRepliesList(1, 1000, commentBean.getId() + "", sortType);

        InputMethodManager mInputManager = (InputMethodManager) getSystemService(CommentDetailNewActivity.INPUT_METHOD_SERVICE);//强制隐藏键盘
        if (mInputManager != null) {
            mInputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void getSharePostSuccess(String data) {

    }

    @Override
    public void getFollowSuccess(Boolean isFollowed) {

    }

    @Override
    public void getSendSuccess(Object bean) {
    }

    @Override
    public void getDeletePostSuccess(String data) {

    }

    @Override
    public void getPostDetailSuccess(BaseBean<HomePostBean> data) {

    }

    @Override
    public void requestError(String error) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getPageLayoutID() {
        // Layout whose ids the binding class looks up.
        return R.layout.activity_post_common_detail_new;
    }

    @Override
    protected void initTheme(int theme) {

    }
}
