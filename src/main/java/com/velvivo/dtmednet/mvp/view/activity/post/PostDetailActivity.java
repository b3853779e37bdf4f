/*
 * Shows one post with its author header, rich-text body, image/video grid and a paged comment
 * list, and lets the user comment, like, sort, follow, delete, forward and share it. onResume asks
 * PostDetailPresenter for the post, and getPostDetailSuccess stores it in postDetailInfo, fills
 * the header and grid, and asks for the first comment page, which arrives in
 * getCommentsListSuccess. Sending, deleting, sorting and paging all call reqCommentsList again
 * with the shared pageNo, pageSize and sortType, so postDetailInfo must be loaded before any of
 * them run. The menu and share popups are built on each open and kept in fields so their own
 * listeners can dismiss them.
 */
package com.velvivo.dtmednet.mvp.view.activity.post;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chinalwb.are.render.AreTextView;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.CommentReplyBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.HomePostBean;
import com.velvivo.dtmednet.bean.ImgObjBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.list.CommentListBean;
import com.velvivo.dtmednet.bean.list.CommentReplyListBean;
import com.velvivo.dtmednet.bean.request.ReqSendCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.post.PostDetailContract;
import com.velvivo.dtmednet.mvp.presenter.post.PostDetailPresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.OrgPageActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.CommentDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.ImgVideoActivity;
import com.velvivo.dtmednet.mvp.view.adapter.common.ImgVideoAdapter;
import com.velvivo.dtmednet.mvp.view.adapter.post.PostCommentsAdapter;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: each get...Success method is a callback the presenter makes after
 * a request, and failures land in requestError, which does nothing here.
 */
public class PostDetailActivity extends BaseActivity implements PostDetailContract.View{
    /**
     * detailBg is the anchor both bottom popups are shown against, so the menu and share dialogs
     * depend on it being in the layout.
     */
    @BindView(R.id.post_detail_bg) public FrameLayout detailBg;
    @BindView(R.id.post_sort_iv) public ImageView postSortIv;
    @BindView(R.id.comment_send_tv) public TextView commentSendTv;
    @BindView(R.id.comment_et) public EditText commentEt;
    @BindView(R.id.post_name_tv) public TextView nameTv;
    @BindView(R.id.post_time_tv) public TextView timeTv;
    @BindView(R.id.post_content_tv) public AreTextView postContentTv;
    @BindView(R.id.post_img_rv) public RecyclerView imgVideoRv;
    @BindView(R.id.comments_num_tv) public TextView commentsNumTv;
    @BindView(R.id.post_detail_view_num_tv) public TextView viewNumTv;
    @BindView(R.id.post_detail_comments_rv) public RecyclerView commentsRv;
    @BindView(R.id.post_detail_comments_srl) public SmartRefreshLayout refreshLayout;
    @BindView(R.id.send_cv) public CardView send_cv;
    @BindView(R.id.send_head_iv) public ImageView send_head_iv;
    @BindView(R.id.profile_upload_head_iv) public ImageView headIv;
    @BindView(R.id.cv_img_activity) public CardView cv_img_activity;
    private boolean isRefreshing = true;
    /**
     * Number of comment pages on the server, recomputed from each list answer. While it is still
     * 0, before the first answer, the load-more test pageNo < pageCount is false and a pull only
     * stops the spinner.
     */
    private int pageCount = 0;
    /**
     * One-based page sent with every comment request. Only load-more advances it; resends after
     * sending, deleting or re-sorting reuse whatever page it has reached.
     */
    private int pageNo = 1;
    /**
     * Comments asked for per request, and also the divisor that turns the server's total into
     * pageCount.
     */
    private int pageSize = 50;

    private PostCommentsAdapter postCommentsAdapter;
    private PopupWindow sharePopupWindow;
    private int mScreenWidth;
    /**
     * Post passed in the Intent under "postBean". getPostDetailSuccess replaces it with the
     * forwarded original when the loaded post is a forward, and onResume and the share dialog read
     * it afterwards.
     */
    private HomeBean homeBean = null;
    /**
     * Post id as a decimal string under "postId", used only when no postBean extra was given.
     */
    private String postId = "";

    /**
     * Latest server copy of the post, null until the first getPostDetailSuccess. The comment,
     * sort, paging, menu and profile handlers all read it, so they need the detail to have loaded.
     */
    private HomePostBean postDetailInfo;
    private PostDetailContract.Presenter mPresenter = null;


    /**
     * Grid adapter for the post's media, rebuilt with a fresh span count on every detail load.
     */
    private ImgVideoAdapter adapter = null;

    /**
     * Comment order sent with every list request, "hot" or "latest" as chosen in the sort popup;
     * it starts as "hot".
     */
    private String sortType = "hot";
    /**
     * Media of the shown post, kept in a field because the grid's click listener reads it at tap
     * time rather than when the listener is made.
     */
    private List<ImgObjBean> imgObjList = null;
    /**
     * Created once in initView and reused by each tap on the sort icon.
     */
    private SimpleCustomPop mQuickCustomPopup;

    /**
     * Kept in a field so the menu's row listeners and touch interceptor can dismiss the popup they
     * belong to.
     */
    private PopupWindow postMenuPop = null;
    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.post_content));
        setRight("");

        // Either extra may be absent; onResume chooses which one to load from.
        homeBean = (HomeBean)getIntent().getSerializableExtra("postBean");
        postId = getIntent().getStringExtra("postId");
        mQuickCustomPopup = new SimpleCustomPop(this);

        // The activity is given to the presenter both as context and as the view that receives its
        // callbacks.
        mPresenter = new PostDetailPresenter(this, this);
        // Starts empty and is filled by replaceData in getCommentsListSuccess; the adapter is also
        // handed the presenter.
        postCommentsAdapter = new PostCommentsAdapter(new ArrayList<>(), this, mPresenter);
        postCommentsAdapter.setHeaderAndEmpty(true);
        // The adapter's own load-more is switched off because paging is driven by the
        // SmartRefreshLayout instead.
        postCommentsAdapter.setEnableLoadMore(false);
        commentsRv.setAdapter(postCommentsAdapter);
        commentsRv.setLayoutManager(new LinearLayoutManager(this));
        // Pull-down refresh is off and pull-up load-more is on, so onLoadMore is the only way the
        // list moves past its first page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void initViewListener() {
        // The back arrow comes from BaseActivity and is wired only when it exists; it just
        // finishes the activity.
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

        // Relies on initView having created postCommentsAdapter and on the refresh layout set up
        // there.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with 120 comments, so pageCount 3: pulls on pages 1 and 2 move pageNo to
                // 2 and 3 and request that page; on page 3 the test fails and only the spinner is
                // stopped. After a real request, getCommentsListSuccess stops it.
                if (pageNo < pageCount) {
                    isRefreshing = false;
                    pageNo += 1;
                    // Type 3 is the object type this screen uses for every comment list request
                    // and every new comment.
                    mPresenter.reqCommentsList(pageNo, pageSize, postDetailInfo.getId(), 3, sortType);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

        postCommentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData is the adapter's current list, so position picks the tapped comment. The
                // comment is cast to Serializable for the extra and sent to CommentDetailActivity
                // together with the loaded post.
                List<CommentBean> adapterList = adapter.getData();
                startActivity(new Intent(PostDetailActivity.this, CommentDetailActivity.class)
                        .putExtra("commentBean", (Serializable) adapterList.get(position))
                        .putExtra("postBean", postDetailInfo));
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on first show and on every return, so the post, and through getPostDetailSuccess
        // its comments, are reloaded after coming back from comment detail or a profile.
        super.onResume();

        // The bean's id wins over the postId string. With neither, nothing is requested and the
        // screen stays unfilled.
        if (homeBean != null) {
            mPresenter.reqPostDetail(homeBean.getId());
        } else {
            if (postId != null && !postId.equals("")) {
                // Long.parseLong throws NumberFormatException if postId is not a plain decimal
                // number.
                mPresenter.reqPostDetail(Long.parseLong(postId));
            }
        }
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_post_detail;
    }

    @Override
    protected void initTheme(int themeAttrsColor) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void process() {

    }

    @Override
    public void getCommentsListSuccess(CommentListBean data) {
        // The answer's count is the total, so 120 comments make 3 pages of 50.
        pageCount = (data.getCount() + pageSize - 1) / pageSize;
        // Ends the spinner that onLoadMore started; calling it when no load-more is running does
        // no harm.
        refreshLayout.finishLoadMore();
        // replaceData swaps out the whole list, so a later page replaces what is shown rather than
        // being appended. The shown count is the size of this response, at most pageSize (50).
        postCommentsAdapter.replaceData(data.getData());
        postCommentsAdapter.notifyDataSetChanged();
        commentsNumTv.setText(ResUtil.getString(this, R.string.comment) + "  " + data.getData().size());
    }

    @Override
    public void getCommentsRepliesListSuccess(CommentReplyListBean data) {

    }

    @Override
    public void getDeletePostSuccess(String message) {
        // Shows the server's message, then closes the screen because the post it shows has been
        // deleted.
        showMessage(message);
        finish();
    }

    @Override
    public void getDeleteCommentSuccess(Object result) {
        // Re-requests the page currently shown so the deleted comment disappears, keeping the same
        // order.
        mPresenter.reqCommentsList(pageNo, pageSize, postDetailInfo.getId(), 3, sortType);
    }

    @Override
    public void getDeleteReplySuccess(Object result) {

    }

    @Override
    public void getSharePostSuccess(String message) {
        // The server's message is ignored and a fixed success string is shown instead.
        showMessage(ResUtil.getString(this, R.string.share_success));
    }

    @Override
    public void getLikeSuccess(Boolean isLike, CommentBean commentBean, int position) {
        // Updates the row in place instead of reloading: a like adds 1 and an unlike takes 1, e.g.
        // a comment at 4 likes shows 5 after liking and 4 again after unliking. The payload form
        // of notifyItemChanged redraws only that row.
        if (isLike) {
            commentBean.setLikeNum(commentBean.getLikeNum() + 1);
        } else {
            commentBean.setLikeNum(commentBean.getLikeNum() - 1);
        }
        commentBean.setOpera(isLike);
        postCommentsAdapter.notifyItemChanged(position, commentBean);
    }

    @Override
    public void getReplyLikeSuccess(Boolean isLike, CommentReplyBean commentReplyBean, int position) {

    }

    @Override
    public void getFollowSuccess(Boolean isFollow) {
        if (isFollow) {
            showMessage(ResUtil.getString(this, R.string.follow_success));
        } else {
            showMessage(ResUtil.getString(this, R.string.follow_cancel));
        }
        // Reloads the post so the follow state in getSysUser().getAttention(), which picks the
        // menu's follow label, is current; this also re-requests the comments.
        mPresenter.reqPostDetail(postDetailInfo.getId());
    }

    @Override
    public void getSendSubSuccess(Object result) {

    }

    @OnClick(R.id.post_sort_iv)
    public void post_sort(View view){
        // Drops the sort popup below the sort icon, shifted 10 px left, without dimming the screen
        // behind it.
        mQuickCustomPopup.anchorView(postSortIv)
                .offset(-10, 0)
                .gravity(Gravity.BOTTOM)
                .dimEnabled(false)
                .show();
    }

    @OnClick(R.id.comment_send_tv)
    public void send(View view){
        String contentStr = commentEt.getText().toString();
        // Only an exactly empty field is refused, so text made only of spaces is still sent.
        if (contentStr.equals("")) {
            showMessage("Please Enter");
            return;
        }

        // Looks up the signed-in user in the local greenDAO store by the id from LoginUtil.
        // unique() gives null when no row matches; then nothing is sent, but the keyboard is still
        // hidden below.
        UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao()
                .queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
        if (userInfoBean != null) {
            ReqSendCommentBean bean = new ReqSendCommentBean();
            bean.setObjId(postDetailInfo.getId());
            bean.setType(3);
            // Long.parseLong throws NumberFormatException if the stored user id is not numeric.
            bean.setFromUserId(Long.parseLong(LoginUtil.getUserId()));
            String fuName = "";
            // The sender's display name follows their user type: 1 gives the nickname, 2 the
            // organization name, and any other type an empty name.
            if (userInfoBean.getUserType() == 1) {
                fuName = userInfoBean.getNickname();
            } else if (userInfoBean.getUserType() == 2) {
                fuName = userInfoBean.getOrganizationName();
            }
            bean.setFromUserName(fuName);
            bean.setFromAvatar(userInfoBean.getHeadImgUrl());
            bean.setFromOrganizationId(userInfoBean.getOrganizationId());
            bean.setContent(contentStr);
            // Concatenating with "" turns the id into text; a null id becomes the string "null".
            bean.setObjUserId(postDetailInfo.getSendUserId() + "");
            // Only an organization author (type 2) adds an organization id; a type 1 author leaves
            // it unset.
            if (postDetailInfo.getSysUser().getUserType() == 1) {

            } else if (postDetailInfo.getSysUser().getUserType() == 2) {
                bean.setObjOrgId(postDetailInfo.getSysUser().getOrganizationId() + "");
            }
            // objAvatar is the first usable media: each entry adds its photo, or failing that its
            // video cover, and the first one collected is sent. For [video with cover C, photo P]
            // it is C; with no media it is "".
            if (postDetailInfo.getImgObjList() != null && postDetailInfo.getImgObjList().size() > 0) {
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < postDetailInfo.getImgObjList().size(); i++) {
                    if (postDetailInfo.getImgObjList().get(i).getPhoto() != null && !postDetailInfo.getImgObjList().get(i).getPhoto().equals("")) {
                        strings.add(postDetailInfo.getImgObjList().get(i).getPhoto());
                    } else if (postDetailInfo.getImgObjList().get(i).getVideo() != null) {
                        if (postDetailInfo.getImgObjList().get(i).getVideo().getCoverUrl() != null) {
                            strings.add(postDetailInfo.getImgObjList().get(i).getVideo().getCoverUrl());
                        }
                    }
                }
                bean.setObjAvatar(strings.get(0));
            } else {
                bean.setObjAvatar("");
            }

            // The reply comes back in getSendSuccess, which clears the box and reloads the list.
            mPresenter.reqSendComment(bean);
        }

        // Hides the keyboard whether or not a comment was sent.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    @OnClick(R.id.detail_menu)
    public void detail_menu(View view){
        showSelectDialog();
    }

    @Override
    public void getPostDetailSuccess(BaseBean<HomePostBean> data) {
        // The first comment page is asked for straight away with the current pageNo and sortType,
        // and arrives in getCommentsListSuccess.
        postDetailInfo = data.getContent();
        mPresenter.reqCommentsList(pageNo, pageSize, postDetailInfo.getId(), 3, sortType);

        // A forwarded post shows the forwarded original: its media, author, view count, time and
        // body fill the screen. homeBean is set to it, so the share dialog works from the original
        // as well.
        if (postDetailInfo.getForwardDetailVo() != null) {
            homeBean = postDetailInfo.getForwardDetailVo();
            if (homeBean != null) {
                if (postDetailInfo.getForwardDetailVo().getImgObjList() != null) {
                    imgObjList = homeBean.getImgObjList();
                }
            }
            // Columns follow the media count: 1 item gives 1 column, 2 or 4 give 2 (so 4 make a
            // 2×2 square), and any other count, including none, gives 3. For example, 5 images
            // give 3 columns in rows of 3 and 2.
            int spanCount = 3;
            if (imgObjList != null && imgObjList.size() > 0) {
                if (imgObjList.size() == 1) {
                    spanCount = 1;
                } else if (imgObjList.size() == 2 || imgObjList.size() == 4) {
                    spanCount = 2;
                } else {
                    spanCount = 3;
                }
            }
            // A new layout manager and adapter are built on every load because the span count can
            // change between loads; the adapter is told the span count as well.
            imgVideoRv.setLayoutManager(new GridLayoutManager(this, spanCount));
            adapter = new ImgVideoAdapter(new ArrayList<ImgObjBean>(), this, spanCount);
            adapter.setHeaderAndEmpty(true);
            adapter.setEnableLoadMore(false);
            imgVideoRv.setAdapter(adapter);
            if (imgObjList != null && imgObjList.size() > 0) {
                adapter.replaceData(imgObjList);
                adapter.notifyDataSetChanged();

                // Paths are collected at tap time from imgObjList, each entry giving its photo URL
                // or else its video's play URL. ImgVideoActivity gets the list plus the tapped
                // position.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ArrayList<String> paths = new ArrayList<>();
                        for (int i = 0; i < imgObjList.size(); i++) {
                            if (imgObjList.get(i).getPhoto() != null && !imgObjList.get(i).getPhoto().equals("")) {
                                paths.add(imgObjList.get(i).getPhoto());
                            } else {
                                if (imgObjList.get(i).getVideo() != null) {
                                    if (imgObjList.get(i).getVideo().getPlayUrl() != null) {
                                        paths.add(imgObjList.get(i).getVideo().getPlayUrl());
                                    }
                                }
                            }
                        }
                        startActivity(new Intent(PostDetailActivity.this, ImgVideoActivity.class)
                                .putStringArrayListExtra("urls", paths)
                                .putExtra("position", position));
                    }
                });
            }

            // Puts the signed-in user's avatar beside the comment box, only when a stored row with
            // a non-empty head image URL exists.
            UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao()
                    .queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
            if (userInfoBean != null) {
                if (userInfoBean.getHeadImgUrl() != null && !userInfoBean.getHeadImgUrl().equals("")) {
                    ImageLoader.loadRoundImageByUrl(this, send_cv, send_head_iv, userInfoBean.getHeadImgUrl());
                }
            }

            // Header for the original author: round avatar when a URL is present, organization
            // name for type 2 and nickname for any other type.
            if (homeBean.getSysUser() != null) {
                if (homeBean.getSysUser().getHeadImgUrl() != null && !homeBean.getSysUser().getHeadImgUrl().equals("")) {
                    ImageLoader.loadRoundImageByUrl(this, cv_img_activity, headIv, homeBean.getSysUser().getHeadImgUrl());
                }
                if (homeBean.getSysUser().getUserType() == 2) {
                    nameTv.setText(homeBean.getSysUser().getOrganizationName());
                } else {
                    nameTv.setText(homeBean.getSysUser().getNickname());
                }
            }
            // A 1 px stroke on top of the fill thickens the name glyphs, so the name looks bold
            // without a bold typeface.
            TextPaint tp = nameTv.getPaint();
            tp.setStyle(Paint.Style.FILL_AND_STROKE);
            tp.setStrokeWidth(1);//设置画笔宽度
            viewNumTv.setText(homeBean.getViews()+ "  views");
            if (homeBean.getSendTime() != null) {
                timeTv.setText(TimeUtil.friendlyTime(this, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(homeBean.getSendTime()))));
            }
            postContentTv.setTextColor(ResUtil.getColor(R.color.text_input));
            postContentTv.setTextSize(14);
            // The body is HTML and is rendered by AreTextView rather than shown as plain text.
            postContentTv.fromHtml(homeBean.getContent());
        } else {
            // The post's own media arrive as a JSON string in getPictures. Gson parses it into a
            // List<ImgObjBean>, and the TypeToken keeps the element type that a plain class
            // literal would lose.
            if (postDetailInfo.getPictures() != null && !postDetailInfo.getPictures().equals("")) {
                String json = postDetailInfo.getPictures();
                Gson gson = new Gson();
                Type type = new TypeToken<List<ImgObjBean>>() {
                }.getType();
                imgObjList = gson.fromJson(json, type);
            } else {
                if (postDetailInfo.getForwardDetailVo() != null) {
                    if (postDetailInfo.getForwardDetailVo().getImgObjList() != null) {
                        imgObjList = postDetailInfo.getForwardDetailVo().getImgObjList();
                    }
                }
            }
            int spanCount = 3;
            if (imgObjList != null && imgObjList.size() > 0) {
                if (imgObjList.size() == 1) {
                    spanCount = 1;
                } else if (imgObjList.size() == 2 || imgObjList.size() == 4) {
                    spanCount = 2;
                } else {
                    spanCount = 3;
                }
            }
            imgVideoRv.setLayoutManager(new GridLayoutManager(this, spanCount));
            adapter = new ImgVideoAdapter(new ArrayList<ImgObjBean>(), this, spanCount);
            adapter.setHeaderAndEmpty(true);
            adapter.setEnableLoadMore(false);
            imgVideoRv.setAdapter(adapter);
            if (imgObjList != null && imgObjList.size() > 0) {
                adapter.replaceData(imgObjList);
                adapter.notifyDataSetChanged();

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ArrayList<String> paths = new ArrayList<>();
                        for (int i = 0; i < imgObjList.size(); i++) {
                            if (imgObjList.get(i).getPhoto() != null && !imgObjList.get(i).getPhoto().equals("")) {
                                paths.add(imgObjList.get(i).getPhoto());
                            } else {
                                if (imgObjList.get(i).getVideo() != null) {
                                    if (imgObjList.get(i).getVideo().getPlayUrl() != null) {
                                        paths.add(imgObjList.get(i).getVideo().getPlayUrl());
                                    }
                                }
                            }
                        }
                        startActivity(new Intent(PostDetailActivity.this, ImgVideoActivity.class)
                                .putStringArrayListExtra("urls", paths)
                                .putExtra("position", position));
                    }
                });
            }

            UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao()
                    .queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
            if (userInfoBean != null) {
                if (userInfoBean.getHeadImgUrl() != null && !userInfoBean.getHeadImgUrl().equals("")) {
                    ImageLoader.loadRoundImageByUrl(this, send_cv, send_head_iv, userInfoBean.getHeadImgUrl());
                }
            }
            // Header for the post's own author, taken from postDetailInfo rather than homeBean.
            if (postDetailInfo.getSysUser() != null) {
                if (postDetailInfo.getSysUser().getHeadImgUrl() != null && !postDetailInfo.getSysUser().getHeadImgUrl().equals("")) {
                    ImageLoader.loadRoundImageByUrl(this, cv_img_activity, headIv, postDetailInfo.getSysUser().getHeadImgUrl());
                }
            }

            // Types 0 and 1 show the nickname and type 2 the organization name; any other type, or
            // no sysUser, leaves nameTv as it was.
            if (postDetailInfo.getSysUser() != null && postDetailInfo.getSysUser().getUserType() == 1) {
                nameTv.setText(postDetailInfo.getSysUser().getNickname());
            } else if (postDetailInfo.getSysUser() != null && postDetailInfo.getSysUser().getUserType() == 2) {
                nameTv.setText(postDetailInfo.getSysUser().getOrganizationName());
            } else if (postDetailInfo.getSysUser() != null && postDetailInfo.getSysUser().getUserType() == 0) {
                nameTv.setText(postDetailInfo.getSysUser().getNickname());
            }
            TextPaint tp = nameTv.getPaint();
            tp.setStyle(Paint.Style.FILL_AND_STROKE);
            tp.setStrokeWidth(1);//设置画笔宽度
            viewNumTv.setText(postDetailInfo.getViews() + "  views");
            if (postDetailInfo.getSendTime() != null) {
                timeTv.setText(TimeUtil.friendlyTime(this, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(postDetailInfo.getSendTime()))));
            }
            postContentTv.setTextColor(ResUtil.getColor(R.color.text_input));
            postContentTv.setTextSize(14);
            // Same HTML rendering as for a forward, but from the loaded post's own content.
            postContentTv.fromHtml(postDetailInfo.getContent());
        }

    }

    @Override
    public void getSendSuccess(Object result) {
        // Clears the input only after the server accepts the comment, then reloads the current
        // page so the new comment shows.
        commentEt.setText("");
        mPresenter.reqCommentsList(pageNo, pageSize, postDetailInfo.getId(), 3, sortType);
    }

    @Override
    public void requestError(String msg) {

    }

    @OnClick(R.id.cv_img_activity)
    public void cv_img_activity(View view){
        // Opens the organization page for type 2 and the personal page otherwise. It uses the
        // loaded post's author, postDetailInfo, even when the header shows a forwarded original's
        // author.
        if (postDetailInfo.getSysUser().getUserType() == 2) {
            startActivity(new Intent(this, OrgPageActivity.class)
                    .putExtra("UserInfoBean", postDetailInfo.getSysUser()));
        } else {
            startActivity(new Intent(this, PersonalPageActivity.class)
                    .putExtra("UserInfoBean", postDetailInfo.getSysUser()));
        }
    }

    /**
     * An inner, non-static class, so its listeners can change the activity's sortType and reach
     * mPresenter and postDetailInfo directly.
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
            // The layout is inflated with the activity as context, and ButterKnife.bind fills
            // hotLl and latestLl from this view through the generated binding.
            View inflate = View.inflate(PostDetailActivity.this, R.layout.popup_comment_sort, null);
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Both listeners rely on onCreatePopupView having bound hotLl and latestLl first.
            hotLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortType = "hot";
                    // Requests the current pageNo again in the new order, then closes the popup.
                    mPresenter.reqCommentsList(pageNo, pageSize, postDetailInfo.getId(), 3, sortType);
                    mQuickCustomPopup.dismiss();
                }
            });
            latestLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortType = "latest";
                    mPresenter.reqCommentsList(pageNo, pageSize, postDetailInfo.getId(), 3, sortType);
                    mQuickCustomPopup.dismiss();
                }
            });
        }
    }

    /**
     * 选择弹框
     */
    private void showSelectDialog() {
        // The menu is inflated again on each open, so each row's visibility and label reflect the
        // post as it is now.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_post_menu, null);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.pop_menu_bg);
        // Tapping the outer area of the menu closes it.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMenuPop.dismiss();
            }
        });

        // The rows below compare the post's sender with this user's id to decide what to show.
        UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder()
                .where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
        RelativeLayout report_rl = (RelativeLayout) view.findViewById(R.id.report_rl);
        // Report is hidden for the user's own post and shown otherwise.
        if (!TextUtils.isEmpty(postDetailInfo.getSendUserId() + "")) {
            if (postDetailInfo.getSendUserId().equals(userInfoBean.getId())) {
                report_rl.setVisibility(View.GONE);
            } else {
                report_rl.setVisibility(View.VISIBLE);
            }
        } else {
            report_rl.setVisibility(View.VISIBLE);
        }
        // Report only closes the menu; it sends no request.
        report_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postMenuPop.dismiss();
            }
        });
        RelativeLayout share_rl = (RelativeLayout)view.findViewById(R.id.share_rl);
        share_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares homeBean, which after loading a forward is the forwarded original.
                showShareBordDialog(homeBean);
                postMenuPop.dismiss();
            }
        });
        RelativeLayout follow_rl = (RelativeLayout)view.findViewById(R.id.follow_rl);
        // Follow is hidden on the user's own post.
        if (postDetailInfo.getSendUserId().equals(userInfoBean.getId())) {
            follow_rl.setVisibility(View.GONE);
        } else {
            follow_rl.setVisibility(View.VISIBLE);
        }
        follow_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signed-in user is the subscriber and the post's author is the one subscribed
                // to; names follow the same type rule as the header (2 gives the organization
                // name). The result lands in getFollowSuccess.
                if (userInfoBean != null) {
                    ReqSubscriptionBean subscriptionBean = new ReqSubscriptionBean();
                    subscriptionBean.setSubscriptionId(userInfoBean.getId());
                    String subscriptionName = "";
                    if (userInfoBean.getUserType() == 2) {
                        subscriptionName = userInfoBean.getOrganizationName();
                    } else {
                        subscriptionName = userInfoBean.getNickname();
                    }
                    subscriptionBean.setSubscriptionName(subscriptionName);
                    subscriptionBean.setSubscriptionAvatar(userInfoBean.getHeadImgUrl());
                    subscriptionBean.setSubscriptionOrgId(userInfoBean.getOrganizationId());
                    subscriptionBean.setSubscriptionOrgName(userInfoBean.getOrganizationName());
                    subscriptionBean.setSubscribedId(postDetailInfo.getSysUser().getId());
                    String subscribedName = "";
                    if (postDetailInfo.getSysUser().getUserType() == 2) {
                        subscribedName = postDetailInfo.getSysUser().getOrganizationName();
                    } else {
                        subscribedName = postDetailInfo.getSysUser().getNickname();
                    }
                    subscriptionBean.setSubscribedName(subscribedName);
                    subscriptionBean.setSubscribedAvatar(postDetailInfo.getSysUser().getHeadImgUrl());
                    subscriptionBean.setSubscribedOrgId(postDetailInfo.getSysUser().getOrganizationId());
                    subscriptionBean.setSubscribedOrgName(postDetailInfo.getSysUser().getOrganizationName());
                    mPresenter.reqFollow(subscriptionBean);
                }
                postMenuPop.dismiss();
            }
        });
        TextView follow_tv = (TextView)view.findViewById(R.id.follow_tv);
        // The label comes from the author's attention flag: true shows Unfollow, false shows
        // Follow.
        if (postDetailInfo.getSysUser().getAttention().getFanIsOpera()) {
            follow_tv.setText(ResUtil.getString(this, R.string.unfollow));
        } else {
            follow_tv.setText(ResUtil.getString(this, R.string.follow));
        }
        RelativeLayout delete_rl = (RelativeLayout)view.findViewById(R.id.delete_rl);
        // Delete is offered only on the user's own post; success closes the screen through
        // getDeletePostSuccess.
        if (postDetailInfo.getSendUserId().equals(userInfoBean.getId())) {
            delete_rl.setVisibility(View.VISIBLE);
        } else {
            delete_rl.setVisibility(View.GONE);
        }
        delete_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.reqDeletePost(postDetailInfo.getId());
                postMenuPop.dismiss();
            }
        });
        RelativeLayout layout_close = (RelativeLayout)view.findViewById(R.id.layout_close);
        // The close row starts white and takes the pressed drawable when tapped, just before the
        // menu is dismissed.
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                postMenuPop.dismiss();
            }
        });

        DisplayMetrics metrics2 = new DisplayMetrics();
        // This local hides the mScreenWidth field and only feeds the constructor; setWidth and
        // setHeight below replace that size.
        int mScreenWidth = metrics2.widthPixels;
        // 创建弹出窗体
        postMenuPop = new PopupWindow(view, mScreenWidth, 200);
        // With outside touches enabled, a touch outside the popup arrives as ACTION_OUTSIDE; it is
        // consumed and closes the menu.
        postMenuPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    postMenuPop.dismiss();
                    return true;
                }
                return false;
            }
        });
        // MATCH_PARENT and WRAP_CONTENT replace the constructor's size, so the popup spans the
        // width and is as tall as its rows.
        postMenuPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        postMenuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        postMenuPop.setTouchable(true);
        // Being focusable lets the popup take key input, so back closes it before it reaches the
        // activity.
        postMenuPop.setFocusable(true);
        postMenuPop.setOutsideTouchable(true);
        // Shown at the bottom of the window that detailBg belongs to, with no offset.
        postMenuPop.showAtLocation(detailBg, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the share sheet for the given post. An in-app forward is sent from forward_tv, or
     * from a platform button when the checkbox is ticked, and the platform buttons also pass a web
     * card to ShareAction.
     */
    private void showShareBordDialog(HomeBean homeBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share_select, null);
        ImageView share_photo_iv = (ImageView)view.findViewById(R.id.share_photo_iv);
        TextView share_desc_tv = (TextView)view.findViewById(R.id.share_desc_tv);
        TextView forward_tv = (TextView)view.findViewById(R.id.forward_tv);
        EditText share_post_et = (EditText) view.findViewById(R.id.share_post_et);
        CheckBox forward_dt_cb = (CheckBox)view.findViewById(R.id.forward_dt_cb);
        String photo = "";
        String shareMessage = "";
        // For a forward, the preview uses the forwarded original's first photo, or else the first
        // video play URL, and its author's name.
        if (homeBean.getForwardDetailVo() != null) {
            if (homeBean.getForwardDetailVo().getImgObjList() != null && homeBean.getForwardDetailVo().getImgObjList().size() > 0) {
                for (int i = 0; i < homeBean.getForwardDetailVo().getImgObjList().size(); i++) {
                    if (homeBean.getForwardDetailVo().getImgObjList().get(i).getPhoto() != null && !homeBean.getForwardDetailVo().getImgObjList().get(i).getPhoto().equals("")) {
                        photo = homeBean.getForwardDetailVo().getImgObjList().get(i).getPhoto();
                        break;
                    } else {
                        if (homeBean.getForwardDetailVo().getImgObjList().get(i).getVideo() != null) {
                            if (homeBean.getForwardDetailVo().getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                                photo = homeBean.getForwardDetailVo().getImgObjList().get(i).getVideo().getPlayUrl();
                                break;
                            }
                        }
                    }
                }
            }
            ImageLoader.loadImageByUrl(this, share_photo_iv, photo);
            String sendName = "";
            if (homeBean.getForwardDetailVo().getSysUser() == null) {
                sendName = "";
            } else if (homeBean.getForwardDetailVo().getSysUser().getUserType() == 2) {
                sendName = homeBean.getForwardDetailVo().getSysUser().getOrganizationName();
            } else {
                sendName = homeBean.getForwardDetailVo().getSysUser().getNickname();
            }
            // All whitespace is removed first, then anything between < and > is dropped. Example:
            // "<p>Hi there</p>" becomes "<p>Hithere</p>", then "Hithere", shown as "name:Hithere".
            String content0 = homeBean.getForwardDetailVo().getContent().replaceAll("\\s*|\t|\r|\n", "") ;
            String content = content0.replaceAll("<[^>]*>","");
            share_desc_tv.setText(sendName + ":" + content);
            shareMessage = sendName + ":" + content;
        } else {
            if (homeBean.getImgObjList() != null && homeBean.getImgObjList().size() > 0) {
                for (int i = 0; i < homeBean.getImgObjList().size(); i++) {
                    if (homeBean.getImgObjList().get(i).getPhoto() != null && !homeBean.getImgObjList().get(i).getPhoto().equals("")) {
                        photo = homeBean.getImgObjList().get(i).getPhoto();
                        break;
                    } else {
                        if (homeBean.getImgObjList().get(i).getVideo() != null) {
                            if (homeBean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                                photo = homeBean.getImgObjList().get(i).getVideo().getPlayUrl();
                                break;
                            }
                        }
                    }
                }
            }
            // For a non-forward, the post's own first photo or play URL is used; with no media,
            // photo stays "".
            ImageLoader.loadImageByUrl(this, share_photo_iv, photo);
            String sendName = "";
            // This branch reads getSysUser() without a null check, so it needs the post to carry
            // its author.
            if (homeBean.getSysUser().getUserType() == 2) {
                sendName = homeBean.getSysUser().getOrganizationName();
            } else {
                sendName = homeBean.getSysUser().getNickname();
            }
            String content0 = homeBean.getContent().replaceAll("\\s*|\t|\r|\n", "") ;
            String content = content0.replaceAll("<[^>]*>","");
            share_desc_tv.setText(sendName + ":" + content);
            shareMessage = sendName + ":" + content;
        }

        forward_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the forward request from the text typed in the sheet.
                String msgInput = share_post_et.getText().toString();
                ReqSharePostBean sharePostBean = new ReqSharePostBean();
                // A post that is itself a forward sends its own id and type plus the original's
                // forwardId and forwardType. A plain post is sent as the thing being forwarded:
                // its id becomes forwardId and its type forwardType.
                if (homeBean.getForwardDetailVo() != null) {
                    sharePostBean.setId(homeBean.getId());
                    sharePostBean.setType(homeBean.getType());
                    sharePostBean.setForwardId(homeBean.getForwardId());
                    sharePostBean.setForwardType(homeBean.getForwardType());
                } else {
                    sharePostBean.setForwardId(homeBean.getId());
                    sharePostBean.setForwardType(homeBean.getType());
                }
                // Typed text is used as is. With an empty box, a ticked checkbox adds the default
                // forward text, and an unticked one sends the empty text.
                if (!TextUtils.isEmpty(msgInput)) {
                    sharePostBean.setContent(msgInput);
                } else {
                    if (forward_dt_cb.isChecked()) {
                        sharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        sharePostBean.setContent(msgInput);
                    }
                }
                mPresenter.reqSharePost(sharePostBean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });
        // 关闭弹窗
        RelativeLayout pop_share_bg = (RelativeLayout) view.findViewById(R.id.pop_share_bg);
        // Tapping the outer area of the sheet closes it.
        pop_share_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_ll = (LinearLayout) view.findViewById(R.id.share_ll);
        // An empty listener makes this panel clickable, so taps inside it stop here instead of
        // reaching the outer area, which would close the sheet.
        share_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // This row only closes the sheet.
        LinearLayout share_post_ll = (LinearLayout)view.findViewById(R.id.share_post_ll);
        share_post_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });
        // One web card is built per sheet, from the chosen photo as thumbnail and "name:content"
        // as description, and every platform button below shares it.
        UMImage image = new UMImage(this, photo);
        UMWeb web = new UMWeb("https://www.baidu.com/");
        web.setTitle("DT MedNet");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareMessage);//描述
        LinearLayout share_wx_ll = (LinearLayout) view.findViewById(R.id.share_wx_ll);
        share_wx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the checkbox is ticked, the post is also forwarded in the app, with the
                // default text if the box is empty; the external share runs either way.
                if (forward_dt_cb.isChecked()) {
                    String msgInput = share_post_et.getText().toString();
                    ReqSharePostBean sharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        sharePostBean.setId(homeBean.getId());
                        sharePostBean.setType(homeBean.getType());
                        sharePostBean.setForwardId(homeBean.getForwardId());
                        sharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        sharePostBean.setForwardId(homeBean.getId());
                        sharePostBean.setForwardType(homeBean.getType());
                    }
                    if (!TextUtils.isEmpty(msgInput)) {
                        sharePostBean.setContent(msgInput);
                    } else {
                        sharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    }
                    mPresenter.reqSharePost(sharePostBean);
                    share_post_et.setText("");
                }
                // The external share is reported to shareListener.
                new ShareAction(PostDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_wx_moment_ll = (LinearLayout) view.findViewById(R.id.share_wx_moment_ll);
        share_wx_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the WeChat button, but the web card goes to WeChat Moments.
                if (forward_dt_cb.isChecked()) {
                    String msgInput = share_post_et.getText().toString();
                    ReqSharePostBean sharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        sharePostBean.setId(homeBean.getId());
                        sharePostBean.setType(homeBean.getType());
                        sharePostBean.setForwardId(homeBean.getForwardId());
                        sharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        sharePostBean.setForwardId(homeBean.getId());
                        sharePostBean.setForwardType(homeBean.getType());
                    }
                    if (!TextUtils.isEmpty(msgInput)) {
                        sharePostBean.setContent(msgInput);
                    } else {
                        sharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    }
                    mPresenter.reqSharePost(sharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(PostDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_qq_ll = (LinearLayout) view.findViewById(R.id.share_qq_ll);
        share_qq_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow, but the web card goes to QQ.
                if (forward_dt_cb.isChecked()) {
                    String msgInput = share_post_et.getText().toString();
                    ReqSharePostBean sharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        sharePostBean.setId(homeBean.getId());
                        sharePostBean.setType(homeBean.getType());
                        sharePostBean.setForwardId(homeBean.getForwardId());
                        sharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        sharePostBean.setForwardId(homeBean.getId());
                        sharePostBean.setForwardType(homeBean.getType());
                    }
                    if (!TextUtils.isEmpty(msgInput)) {
                        sharePostBean.setContent(msgInput);
                    } else {
                        sharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    }
                    mPresenter.reqSharePost(sharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(PostDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_qq_moment_ll = (LinearLayout) view.findViewById(R.id.share_qq_moment_ll);
        share_qq_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow, but the web card goes to Qzone.
                if (forward_dt_cb.isChecked()) {
                    String msgInput = share_post_et.getText().toString();
                    ReqSharePostBean sharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        sharePostBean.setId(homeBean.getId());
                        sharePostBean.setType(homeBean.getType());
                        sharePostBean.setForwardId(homeBean.getForwardId());
                        sharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        sharePostBean.setForwardId(homeBean.getId());
                        sharePostBean.setForwardType(homeBean.getType());
                    }
                    if (!TextUtils.isEmpty(msgInput)) {
                        sharePostBean.setContent(msgInput);
                    } else {
                        sharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    }
                    mPresenter.reqSharePost(sharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(PostDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_sina_ll = (LinearLayout) view.findViewById(R.id.share_sina_ll);
        share_sina_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button makes the in-app forward when the checkbox is ticked and then closes
                // the sheet; it starts no ShareAction.
                if (forward_dt_cb.isChecked()) {
                    String msgInput = share_post_et.getText().toString();
                    ReqSharePostBean sharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        sharePostBean.setId(homeBean.getId());
                        sharePostBean.setType(homeBean.getType());
                        sharePostBean.setForwardId(homeBean.getForwardId());
                        sharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        sharePostBean.setForwardId(homeBean.getId());
                        sharePostBean.setForwardType(homeBean.getType());
                    }
                    if (!TextUtils.isEmpty(msgInput)) {
                        sharePostBean.setContent(msgInput);
                    } else {
                        sharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    }
                    mPresenter.reqSharePost(sharePostBean);
                    share_post_et.setText("");
                }
                sharePopupWindow.dismiss();
            }
        });
        RelativeLayout layout_close = (RelativeLayout)view.findViewById(R.id.layout_close);
        // Same pressed-look close row as in the menu.
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                sharePopupWindow.dismiss();
            }
        });

        DisplayMetrics metrics2 = new DisplayMetrics();
        // Unlike the menu, this writes the mScreenWidth field; the value is again replaced by
        // setWidth below.
        mScreenWidth = metrics2.widthPixels;
        // 创建弹出窗体
        sharePopupWindow = new PopupWindow(view, mScreenWidth, 200);
        // Same outside-touch dismissal, focus and bottom anchoring as the menu popup.
        sharePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    sharePopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // 设置相关属性
        sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopupWindow.setTouchable(true);
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
        sharePopupWindow.showAtLocation(detailBg, Gravity.BOTTOM, 0, 0);
    }

    /**
     * A simpler forward sheet for a HomePostBean: it shows the topic, body and first media and
     * sends only the in-app forward. Type 3 is fixed for the post or for the forwarded original.
     */
    private void showSharePostDialog(HomePostBean homePostBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share_post, null);
        // 关闭弹窗
        ImageView share_post_close_iv = (ImageView) view.findViewById(R.id.share_post_close_iv);
        TextView share_post_tv = (TextView)view.findViewById(R.id.share_post_tv);
        TextView share_post_title_tv = (TextView)view.findViewById(R.id.share_post_title_tv);
        AreTextView share_post_content_tv = (AreTextView)view.findViewById(R.id.share_post_content_tv);
        ImageView share_post_img_iv = (ImageView)view.findViewById(R.id.share_post_img_iv);
        EditText share_post_et = (EditText) view.findViewById(R.id.share_post_et);
        // Closing uses sharePopupWindow, the same field the other share sheet uses, so only one of
        // the two can be open and dismissable at a time.
        share_post_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopupWindow.dismiss();
            }
        });
        share_post_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msgInput = share_post_et.getText().toString();
                ReqSharePostBean sharePostBean = new ReqSharePostBean();
                if (homePostBean.getForwardDetailVo() != null) {
                    sharePostBean.setId(homePostBean.getId());
                    sharePostBean.setType(3);
                    sharePostBean.setForwardId(homePostBean.getForwardId());
                    sharePostBean.setForwardType(homePostBean.getForwardType());
                } else {
                    sharePostBean.setForwardId(homePostBean.getId());
                    sharePostBean.setForwardType(3);
                }
                // Unlike forward_tv, an empty box always falls back to the default forward text
                // here; there is no checkbox.
                if (!TextUtils.isEmpty(msgInput)) {
                    sharePostBean.setContent(msgInput);
                } else {
                    sharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                }
                mPresenter.reqSharePost(sharePostBean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });
        // Topic becomes the title, and the body is rendered as HTML at 13 sp, one size below the
        // detail body.
        share_post_title_tv.setText(homePostBean.getTopic());
        share_post_content_tv.setTextColor(ResUtil.getColor(R.color.text_input));
        share_post_content_tv.setTextSize(13);
        share_post_content_tv.fromHtml(homePostBean.getContent());
        String photo = "";
        // Picks the first photo, or else the first video play URL, as the preview; with no media
        // the loader is given "".
        if (homePostBean.getImgObjList() != null && homePostBean.getImgObjList().size() > 0) {
            for (int i = 0; i < homePostBean.getImgObjList().size(); i++) {
                if (homePostBean.getImgObjList().get(i).getPhoto() != null && !homePostBean.getImgObjList().get(i).getPhoto().equals("")) {
                    photo = homePostBean.getImgObjList().get(i).getPhoto();
                    break;
                } else {
                    if (homePostBean.getImgObjList().get(i).getVideo() != null) {
                        if (homePostBean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                            photo = homePostBean.getImgObjList().get(i).getVideo().getPlayUrl();
                            break;
                        }
                    }
                }
            }
        }
        ImageLoader.loadImageByUrl(this, share_post_img_iv, photo);

        DisplayMetrics metrics2 = new DisplayMetrics();
        mScreenWidth = metrics2.widthPixels;
        // 创建弹出窗体
        sharePopupWindow = new PopupWindow(view, mScreenWidth, 200);
        sharePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    sharePopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // 设置相关属性
        sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopupWindow.setTouchable(true);
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
        sharePopupWindow.showAtLocation(detailBg, Gravity.BOTTOM, 0, 0);
    }

    /**
     * A single listener made with the activity and passed to every ShareAction; its callbacks only
     * log and change no screen state.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogHelper.i("--------分享onStart---------");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogHelper.i("--------分享成功了---------");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogHelper.i("--------分享失败了---------"+t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogHelper.i("--------分享取消了---------");
        }
    };
}
