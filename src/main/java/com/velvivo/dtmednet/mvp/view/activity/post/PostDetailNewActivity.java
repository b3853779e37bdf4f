/*
 * Shows one feed item, a post or a case passed as a serialized HomeBean in the "postBean" extra,
 * together with any course, case or post it forwards, its like, collect, comment and forward
 * counts, and a paged list of comments. initView reads the item, derives isCaseOrPost, isCourse
 * and commontType from its type and forwardType, fills the matching header block, wires the bottom
 * action bar and requests the first comment page. The presenters then call back through the
 * PostDetailContract and HomePostContract view methods below, which update homeBean's counts and
 * the comment adapter. Paging state (pageNo, pageCount, isRefreshing) is shared by the refresh,
 * load-more, send, delete-comment and resume paths, and each sets it before calling
 * reqCommentsList. Follow and black-list state lives on homeBean's author and is broadcast as a
 * HomeBean EventBus event, which this screen also receives in PostEventListData to keep its own
 * labels in step.
 */
package com.velvivo.dtmednet.mvp.view.activity.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chinalwb.are.render.AreTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvivo.dtmednet.Constant;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.base.BaseBean;
import com.velvivo.dtmednet.bean.CollectCountBean;
import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.CommentReplyBean;
import com.velvivo.dtmednet.bean.GeneralCountBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.HomePostBean;
import com.velvivo.dtmednet.bean.ImgObjBean;
import com.velvivo.dtmednet.bean.LabelBean;
import com.velvivo.dtmednet.bean.LikeCountBean;
import com.velvivo.dtmednet.bean.LikeUserBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.eventbus.EventDelete;
import com.velvivo.dtmednet.bean.list.CommentListBean;
import com.velvivo.dtmednet.bean.list.CommentReplyListBean;
import com.velvivo.dtmednet.bean.list.HomeCaseListBean;
import com.velvivo.dtmednet.bean.list.HomePostListBean;
import com.velvivo.dtmednet.bean.request.ReqBalckSavaUpdate;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSendCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.HomeCaseContract;
import com.velvivo.dtmednet.mvp.contract.HomePostContract;
import com.velvivo.dtmednet.mvp.contract.account.PersonalPageContract;
import com.velvivo.dtmednet.mvp.contract.post.PostDetailContract;
import com.velvivo.dtmednet.mvp.presenter.HomeCasePresenter;
import com.velvivo.dtmednet.mvp.presenter.HomePostPresenter;
import com.velvivo.dtmednet.mvp.presenter.account.PersonalPagePresenter;
import com.velvivo.dtmednet.mvp.presenter.post.PostDetailPresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.am.UpdateUserInfoActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.ImgVideoActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseDetailNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.mvp.view.adapter.HomePostAdapterNew;
import com.velvivo.dtmednet.mvp.view.adapter.case_.CaseTagAdapter;
import com.velvivo.dtmednet.mvp.view.adapter.common.ImgVideoAdapter;
import com.velvivo.dtmednet.mvp.view.adapter.post.PostCommonNewAdapterNew;
import com.velvivo.dtmednet.mvp.view.adapter.subscribe.ZanHorizontalAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.utils.CollectUtil;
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
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *   帖子详情 和病例详情
 */
public class PostDetailNewActivity extends BaseActivity implements PostDetailContract.View, HomePostContract.View {

    /**
     * Comment input box; send reads its text and getSendSuccess clears it.
     */
    @BindView(R.id.comment_et)
    EditText commnetEt;
    /**
     * Expand/collapse row under a forwarded post's text; made visible only when that text runs
     * past three lines, and tapping it switches between three lines and the full text.
     */
    @BindView(R.id.morrLinearNew)
    RelativeLayout morrLinearNew;

    /**
     * Followed/subscribed marker next to the item's author. It and personal_subscribe_ll are set
     * to opposite visibilities from the author's attention fanIsOpera flag, here and in
     * getSubscriptionSuccess.
     */
    @BindView(R.id.isGuanzhu)
    TextView isGuanzhu;
    /**
     * Same marker for the author of a forwarded post, also updated from getSubscriptionSuccess and
     * PostEventListData when that author's nickname matches.
     */
    @BindView(R.id.isGuanzhuNew)
    TextView isGuanzhuNew;
    @BindView(R.id.isGuanzhuBingNew)
    TextView isGuanzhuBingNew;
    @BindView(R.id.post_head_cv)
    CardView post_head_cv;
    /**
     * Label before the author's fan count; set to the subscriber text for userType 2 and to the
     * follower text otherwise.
     */
    @BindView(R.id.guanzheOne)
    TextView guanzheOne;
    /**
     * Shows the author's fan count, plus the friendly send time when homeBean has one.
     */
    @BindView(R.id.guanzheText)
    TextView guanzheText;
    @BindView(R.id.forward_case_title_tv)
    TextView forward_case_title_tv;
    @BindView(R.id.forward_case_title_tvNew)
    TextView forward_case_title_tvNew;
    @BindView(R.id.forward_case_spe_tv)
    TextView forward_case_spe_tv;
    @BindView(R.id.forward_case_spe_tvNew)
    TextView forward_case_spe_tvNew;
    @BindView(R.id.forward_case_tag_rv)
    RecyclerView forward_case_tag_rv;
    @BindView(R.id.forward_case_tag_rvNew)
    RecyclerView forward_case_tag_rvNew;
    @BindView(R.id.forward_case_material_status_iv)
    ImageView forward_case_material_status_iv;
    @BindView(R.id.forward_case_material_status_ivNew)
    ImageView forward_case_material_status_ivNew;
    /**
     * Body of a forwarded post, rendered from HTML and made non-clickable, non-selectable and
     * disabled.
     */
    @BindView(R.id.forward_post_content_tv)
    AreTextView forward_post_content_tv;
    /**
     * Body of the item itself; unlike the forwarded bodies it is left clickable, long-clickable
     * and selectable so text can be copied.
     */
    @BindView(R.id.forward_post_content_tvZhu)
    AreTextView forward_post_content_tvZhu;
    @BindView(R.id.forward_post_home_rv)
    RecyclerView forward_post_home_rv;
    /**
     * Container for the forwarded-post block; tapping it opens that post in a new instance of this
     * screen.
     */
    @BindView(R.id.forward_post_ll)
    LinearLayout forward_post_ll;
    /**
     * Bottom action bar: forward, like, collect and comment groups, each a container with a count
     * text and an icon that switches to a selected drawable when active.
     */
    @BindView(R.id.zhuanLinear)
    LinearLayout zhuanLinear;
    @BindView(R.id.zanLinear)
    LinearLayout zanLinear;
    @BindView(R.id.shouLinear)
    LinearLayout shouLinear;
    @BindView(R.id.pingLinear)
    LinearLayout pingLinear;
    @BindView(R.id.zhuanText)
    TextView zhuanText;
    @BindView(R.id.zhuanImage)
    ImageView zhuanImage;
    @BindView(R.id.zanText)
    TextView zanText;
    @BindView(R.id.zanImage)
    ImageView zanImage;
    @BindView(R.id.shouText)
    TextView shouText;
    @BindView(R.id.shouImage)
    ImageView shouImage;
    @BindView(R.id.pingText)
    TextView pingText;
    @BindView(R.id.pingImage)
    ImageView pingImage;
    /**
     * Block hidden whenever a forwarded case card or a course card takes its place.
     */
    @BindView(R.id.yiquanLinear)
    LinearLayout yiquanLinear;
    @BindView(R.id.zhiwu_zhua_xueli)
    TextView zhiwu_zhua_xueli;
    @BindView(R.id.zhiwu_zhua_xueliNew)
    TextView zhiwu_zhua_xueliNew;
    @BindView(R.id.post_head_iv)
    ImageView post_head_iv;
    @BindView(R.id.post_name_tv)
    TextView post_name_tv;
    @BindView(R.id.post_head_cvNew)
    CardView post_head_cvNew;
    @BindView(R.id.post_head_ivNew)
    ImageView post_head_ivNew;
    @BindView(R.id.post_name_tvNew)
    TextView post_name_tvNew;
    @BindView(R.id.post_time_tvNew)
    TextView post_time_tvNew;
    @BindView(R.id.personal_subscribe_tv)
    TextView personal_subscribe_tv;
    @BindView(R.id.guanzheTwo)
    TextView guanzheTwo;
    @BindView(R.id.post_time_tv)
    TextView post_time_tv;
    /**
     * Comment list, driven by postCommonAdapter and filled from getCommentsListSuccess.
     */
    @BindView(R.id.post_detail_comments_rv)
    RecyclerView post_detail_comments_rv;
    @BindView(R.id.personal_subscribe_iv)
    ImageView personal_subscribe_iv;
    /**
     * Hosts pull-to-refresh and load-more for the comment list; both callbacks end by calling
     * finishRefresh or finishLoadMore from getCommentsListSuccess or from the load-more guard.
     */
    @BindView(R.id.post_refresh_layout)
    SmartRefreshLayout post_refresh_layout;
    /**
     * Anchor view for every popup here; each is shown at its bottom edge.
     */
    @BindView(R.id.popwindowBg)
    LinearLayout popwindowBg;
    /**
     * Send button for a comment; the current user's round avatar is loaded into it.
     */
    @BindView(R.id.send_cv)
    CardView sendCv;
    @BindView(R.id.send_head_iv)
    ImageView sendheadIv;


    @BindView(R.id.caseLinear)
    LinearLayout caseLinear;
    @BindView(R.id.caseLinearNew)
    LinearLayout caseLinearNew;
    @BindView(R.id.personal_subscribe_ll)
    LinearLayout personal_subscribe_ll;
    /**
     * Horizontal strip of users who liked the item, filled only when homeBean carries a likedUsers
     * list.
     */
    @BindView(R.id.subscribe_rv_zan)
    RecyclerView subscribe_rv_zan;
    /**
     * Collapsed bottom bar; the keyboard callbacks, the comment button and getSendSuccess each set
     * one of this and pingCommentLinear visible and the other gone.
     */
    @BindView(R.id.pingCommentOneLinear)
    LinearLayout pingCommentOneLinear;
    @BindView(R.id.pingCommentLinear)
    LinearLayout pingCommentLinear;

    /**
     * Label of the expand/collapse toggle, switched between the expand and collapse strings as
     * maxLines changes.
     */
    @BindView(R.id.forward_case_seemoreNew)
    TextView forward_case_seemoreNew;
    //专辑文章
    @BindView(R.id.forward_post_home_rvFei)
    RecyclerView forward_post_home_rvFei;

    //专辑文章下的案例
    @BindView(R.id.caseFeiZhuanlinearNew)
    LinearLayout caseFeiZhuanlinearNew;

    //专辑文章下的案例内部
    @BindView(R.id.post_head_cvBingNew)
    CardView post_head_cvBingNew;
    @BindView(R.id.post_head_ivBingNew)
    ImageView post_head_ivBingNew;
    @BindView(R.id.post_name_tvBingNew)
    TextView post_name_tvBingNew;
    @BindView(R.id.zhiwu_zhuaBingNew)
    TextView zhiwu_zhuaBingNew;
    @BindView(R.id.personal_subscribe_llBingNew)
    LinearLayout personal_subscribe_llBingNew;
    @BindView(R.id.personal_subscribe_ivBingNew)
    ImageView personal_subscribe_ivBingNew;
    @BindView(R.id.personal_subscribe_tvBingNew)
    TextView personal_subscribe_tvBingNew;
    @BindView(R.id.forward_case_title_tvBingNew)
    TextView forward_case_title_tvBingNew;
    @BindView(R.id.forward_post_content_tvBingNew)
    AreTextView forward_post_content_tvBingNew;
    @BindView(R.id.forward_case_tag_rvZhuanFeiNew)
    RecyclerView forward_case_tag_rvZhuanFeiNew;
    @BindView(R.id.post_time_tvBingNew)
    TextView post_time_tvBingNew;
    /**
     * Comment and like counts of a forwarded case, shown as "N comments  SPLIT  M likes".
     */
    @BindView(R.id.pingTextBingNew)
    TextView pingTextBingNew;


    /**
     * Reports soft-keyboard show and hide by watching the decor view's visible height on every
     * global layout. The first layout only records a baseline; later layouts compare the new
     * visible height with the stored one and treat a change of more than 200 pixels as the
     * keyboard appearing or disappearing. The stored height moves only when a callback fires, so
     * small changes are ignored and do not shift the baseline. The listener is registered in the
     * constructor and never removed, so it lives as long as the decor view.
     */
    public static class SoftKeyBoardListener {
        private PostDetailNewActivity.SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
        /**
         * 活动的布局根视图
         */
        private View rootView;
        /**
         * 根视图在窗体内能显示的高度，会随显示状态改变而改变
         */
        int rootViewVisibleHeight;


        /**
         * 构造器让外界传入activity
         *
         * @param activity
         */
        public SoftKeyBoardListener(Activity activity) {
            // The decor view spans the whole window, so its visible display frame shrinks when the
            // keyboard covers part of it.
            rootView = activity.getWindow().getDecorView();
            // Runs after each layout pass of the window, which includes the resize caused by the
            // keyboard opening or closing.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    /**
                     * 该方法可以获得在窗体内能显示的视图区域的大小
                     * 该视图会随着显示状态的改变实时改变，r.left、r.top一般为0，r.right、r.bottom一般是屏幕的宽高
                     * 比如：手机处于竖屏状态：
                     *  r.left = 0;
                     *  r.top = 0;
                     *  r.right = 窗体的宽度;
                     *  r.bottom = 窗体的高度;
                     */
                    rootView.getWindowVisibleDisplayFrame(r);
                    // Height of the part of the window not covered by system UI or the keyboard.
                    int visibleHeight = r.height();
                    // Zero means no baseline yet: the first layout only stores the height and
                    // reports nothing.
                    if (rootViewVisibleHeight == 0) {
                        rootViewVisibleHeight = visibleHeight;
                        return;
                    }
                    //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
                    if (rootViewVisibleHeight == visibleHeight) {
                        return;
                    }
                    //根视图显示高度变小超过200，可以看作软键盘显示了
                    if (rootViewVisibleHeight - visibleHeight > 200) {
                        if (onSoftKeyBoardChangeListener != null) {
                            // The listener may still be unset if a layout happens before
                            // setOnSoftKeyBoardChangeListener is called; the baseline is updated
                            // either way.
                            onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                        }
                        rootViewVisibleHeight = visibleHeight;
                        return;
                    }
                    //根视图显示高度变大超过200，可以看作软键盘隐藏了
                    if (visibleHeight - rootViewVisibleHeight > 200) {
                        if (onSoftKeyBoardChangeListener != null) {
                            onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                        }
                        rootViewVisibleHeight = visibleHeight;
                        return;
                    }
                }
            });
        }


        /**
         * 设置键盘显示状态监听
         *
         * @param listener
         */
        public void setOnSoftKeyBoardChangeListener(PostDetailNewActivity.SoftKeyBoardListener.OnSoftKeyBoardChangeListener listener) {
            // Only one listener is held; a later call replaces the earlier one.
            onSoftKeyBoardChangeListener = listener;
        }


        /**
         * Callbacks receive the height change in pixels that triggered them.
         */
        public interface OnSoftKeyBoardChangeListener {
            void keyBoardShow(int height);

            void keyBoardHide(int height);
        }
    }


    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_post_detail_new;
    }

    /**
     * Left empty; setup is done in initView and initViewListener.
     */
    @Override
    protected void process() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTheme(int mTheme) {
    }

    //课程
    @BindView(R.id.course_aliyunVodPlayerViewNewKe)
    AliyunVodPlayerView aliyunVodPlayerViewNewKe;
    /**
     * Course card views, filled only when the item forwards a course (isCourse).
     */
    @BindView(R.id.forward_post_llKe)
    LinearLayout forward_post_llKe;
    @BindView(R.id.post_name_tvNewKe)
    TextView post_name_tvNewKe;
    @BindView(R.id.course_bannerLinearNewKe)
    RelativeLayout course_bannerLinearNewKe;
    /**
     * Live-status badge; its background is chosen from the forwarded course's liveStatus, and
     * cleared for non-live courses.
     */
    @BindView(R.id.liveImageNewKe)
    ImageView liveImageNewKe;
    @BindView(R.id.course_tag_rvNewKe)
    RecyclerView course_tag_rvNewKe;
    @BindView(R.id.guomai_textTwoNewKe)
    TextView guomai_textTwoNewKe;
    @BindView(R.id.course_orgname_tv_timeNewKe)
    TextView course_orgname_tv_timeNewKe;
    @BindView(R.id.course_share_num_tvNewKe)
    TextView course_share_num_tvNewKe;
    @BindView(R.id.course_share_llNewKe)
    LinearLayout course_share_llNewKe;
    @BindView(R.id.course_title_tvNewKe)
    TextView course_title_tvNewKe;
    @BindView(R.id.course_subspecialty_tvNewKe)
    TextView course_subspecialty_tvNewKe;
    /**
     * Banner of course images parsed from the comma-separated imgStrList; tapping a page opens the
     * course.
     */
    @BindView(R.id.course_bannerNewKe)
    MZBannerView course_bannerNewKe;

    @BindView(R.id.guanzheTextNew)
    TextView guanzheTextNew;


    /**
     * Adapter for liked users; created in initView only when homeBean has a likedUsers list.
     */
    ZanHorizontalAdapter zanHorizontalAdapter;

    /**
     * True when the next comment result should replace the list (refresh, resume, send, delete),
     * false when it should be appended (load more).
     */
    private boolean isRefreshing = true;//判断当前是刷新或加载更多
    /**
     * Page limit used by load more; recomputed from each non-empty comment result in
     * getCommentsListSuccess.
     */
    private int pageCount = 0;//总页数
    /**
     * Page currently loaded; reset to 1 on refresh paths and incremented by load more.
     */
    private int pageNo = 1;//当前页数
    /**
     * Requested page size; a result whose count equals it is taken to mean another page may
     * follow.
     */
    private int pageSize = 50;//分页大小50
    /**
     * Item shown on this screen, read from the "postBean" extra; almost all setup and every
     * comment request read it, and the like, collect and subscription callbacks mutate it in
     * place.
     */
    private HomeBean homeBean = null;
    /**
     * Read from the "postId" extra in initView.
     */
    private String postId = "";
    private PostDetailPresenter mPresenter = null;
    private ImgVideoAdapter adapter = null;
    /**
     * Sort order passed unchanged to every reqCommentsList call.
     */
    private String sortType = "latest";
    /**
     * sharePopupWindow is reassigned by both share dialogs, so dismiss calls close whichever was
     * created last; postMenuPop holds the menu and is released in onDestroy.
     */
    private PopupWindow sharePopupWindow, postMenuPop;
    private int mScreenWidth;
    /**
     * Whether the author is on the current user's black list: seeded from the author's isBlack,
     * flipped by getBalckSavaUpdate and overwritten by PostEventListData; it picks the menu label
     * and the status sent to the black-list request.
     */
    private boolean otherUserIsBlack;
    private List<ImgObjBean> imgObjList = null;

    /**
     * Used only to delete a case; its view callback finishes the screen after posting an
     * EventDelete.
     */
    HomeCasePresenter mPresenterCase;//
    /**
     * Handles subscription, like, collect and post deletion; its results come back to this
     * activity through the HomePostContract.View methods.
     */
    HomePostPresenter mPresenterPost;//
    /**
     * Sends the black-list request from the menu; its view callback flips otherUserIsBlack.
     */
    private PersonalPagePresenter mPersonPresenter = null;
    /**
     * Stored from getPostDetailSuccess.
     */
    private HomePostBean postDetailInfo;

    /**
     * Reads the item from the intent, creates the presenters, decides which content block applies
     * and fills it, then wires the bottom action bar and requests page 1 of comments. Nearly all
     * of this runs only when homeBean is non-null.
     */
    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.post_content));
        setRight("");
        // Registers for PostEventListData; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        setRightImg(ResUtil.getDrawable(R.mipmap.dian_more));
        homeBean = (HomeBean) getIntent().getSerializableExtra("postBean");
        postId = getIntent().getStringExtra("postId");
        mPresenterPost = new HomePostPresenter(mContext, this);
        // The activity is passed as the view, so comment results arrive at getCommentsListSuccess,
        // getSendSuccess and the other PostDetailContract methods below.
        mPresenter = new PostDetailPresenter(this, this);

        // Only the delete and message callbacks of this case view do anything; the rest are empty.
        mPresenterCase = new HomeCasePresenter(mContext, new HomeCaseContract.View() {
            @Override
            public void getCaseListSuccess(HomeCaseListBean homePostListBean) {

            }

            @Override
            public void getCollectSuccess(Boolean isCollect, HomeBean result, int type) {

            }

            @Override
            public void getFollowSuccess(Boolean isFollow, int type) {

            }

            @Override
            public void getLikeSuccess(Boolean isLike, HomeBean result, int type) {

            }

            @Override
            public void getDeleteCaseSuccess(Object homePostListBean, int type) {
                // Broadcasts the deleted id so EventBus subscribers elsewhere can drop the item
                // before this screen closes.
                EventDelete hb = new EventDelete();
                hb.setId(homeBean.getId());
                EventBus.getDefault().post(hb);
                showMessage(ResUtil.getString(mContext, R.string.delete_sucess));

                finish();
            }

            @Override
            public void getSharePostSuccess(String result) {

            }

            @Override
            public void tokenOverdue() {

            }

            @Override
            public void showMessage(String message) {
                ResUtil.showToast(mContext, message);
            }

            @Override
            public void requestError(String msg) {

            }
        });

        mPersonPresenter = new PersonalPagePresenter(PostDetailNewActivity.this, new PersonalPageContract.View() {
            @Override
            public void getSubscriptionSuccess(Boolean packageBean) {

            }

            @Override
            public void getBalckSavaUpdate(Object result) {
                //加入黑名单
                if (!otherUserIsBlack) {
                    otherUserIsBlack = true;
                } else {
                    otherUserIsBlack = false;
                }
                UserInfoBean systemUserInfoBean = homeBean.getSysUser();
                systemUserInfoBean.setIsBlack(otherUserIsBlack);
                homeBean.setSysUser(systemUserInfoBean);
                // Posting homeBean also reaches this activity's own PostEventListData, which
                // copies isBlack back from the same author.
                EventBus.getDefault().post(homeBean);
            }

            @Override
            public void getSendAddFriendSuccess(Object type) {

            }

            @Override
            public void getDeleteFriendSuccess(Object type) {

            }

            @Override
            public void showMessage(String message) {

            }

            @Override
            public void requestError(String msg) {

            }

            @Override
            public void tokenOverdue() {

            }
        });

        // The adapter receives the presenter so comment rows can send their own like and delete
        // requests; their results come back to getLikeSuccess(Boolean, CommentBean, int) and
        // getDeleteCommentSuccess.
        postCommonAdapter = new PostCommonNewAdapterNew(mContext, commentBeanList, mPresenter);
        post_detail_comments_rv.setAdapter(postCommonAdapter);
        LinearLayoutManager commentLM = new LinearLayoutManager(mContext);
        post_detail_comments_rv.setLayoutManager(commentLM);

        // Type 2 is a case and type 3 a post, with a post's forwardType further choosing course
        // (1), case (2) or post (3). Example: type 3 with forwardType 2 gives isCaseOrPost false
        // and the case title. Any other type keeps the defaults: post title, isCaseOrPost true,
        // isCourse false.
        if (homeBean != null) {
            switch (homeBean.getType()) {
                //案例
                case 2:
                    isCaseOrPost = false;
                    setTitle(ResUtil.getString(this, R.string.case_content));
                    break;
                //帖子，再按转发的类型区分
                case 3:
                    isCaseOrPost = true;
                    setTitle(ResUtil.getString(this, R.string.post_content));
                    switch (homeBean.getForwardType()) {
                        //转发的课程
                        case 1:
                            isCourse = true;
                            setTitle(ResUtil.getString(this, R.string.post_content));
                            break;
                        //转发的案例
                        case 2:
                            isCaseOrPost = false;
                            setTitle(ResUtil.getString(this, R.string.case_content));
                            break;
                        //转发的帖子
                        case 3:
                            isCaseOrPost = true;
                            setTitle(ResUtil.getString(this, R.string.post_content));
                            break;
                    }
                    break;
            }
            //评论类型：1 课程、2 案例、3 帖子
            if (isCaseOrPost) {
                commontType = 3;
            } else {
                commontType = 2;
            }
            if (isCourse) {
                commontType = 1;
            }

            // Author header of the item itself; skipped entirely when the author is missing.
            UserInfoBean info = homeBean.getSysUser();
            if (info != null) {
                otherUserIsBlack = info.getIsBlack();
                post_head_cv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, PersonalPageNewActivity.class)
                                .putExtra("UserInfoBean", info));
                    }
                });
                // The avatar is loaded only when a URL exists, leaving the layout's default image
                // otherwise.
                if (!TextUtils.isEmpty(info.getHeadImgUrl())) {
                    ImageLoader.loadRoundImageByUrl(mContext, post_head_cv, post_head_iv, info.getHeadImgUrl());
                }

                // Organisations (userType 2) show their organisation name, everyone else their
                // nickname; a missing value leaves the name empty.
                String name = "";
                if (info.getUserType() == 2) {
                    if (!TextUtils.isEmpty(info.getOrganizationName())) {
                        name = info.getOrganizationName();
                    }
                } else {
                    if (!TextUtils.isEmpty(info.getNickname())) {
                        name = info.getNickname();
                    }
                }
                //学历
                String educationStr = "";
                if (!TextUtils.isEmpty(info.getEducation())) {
                    educationStr = Constant.SPLIT + " " + info.getEducation();

                }
                post_name_tv.setText(name);

                // Position, or the medical-student string when there is none and individualType is
                // 2, followed by " SPLIT mechanism" when a mechanism exists. Example: position
                // "Surgeon" and mechanism "City Hospital" give "Surgeon SPLIT City Hospital".
                String mechanism = TextUtils.isEmpty(info.getPosition()) ? "" : info.getPosition();
                if (TextUtils.isEmpty(mechanism) && info.getIndividualType() == 2) {
                    mechanism = ResUtil.getString(mContext, R.string.medical_student);
                }
                //医疗机构
                String mechanismStr = TextUtils.isEmpty(info.getMechanism()) ? "" : " " + Constant.SPLIT + " " + info.getMechanism();
                //医学院
                String mechanismColleges = "";
                if (!TextUtils.isEmpty(info.getUniversitiesColleges())) {
                    mechanismColleges = Constant.SPLIT + " " + info.getUniversitiesColleges();
                }
                zhiwu_zhua_xueli.setText(mechanism+ mechanismStr);

                if (info != null && info.getUserType() == 2) {
                    guanzheOne.setText(ResUtil.getString(mContext, R.string.subscriber_mao));

                } else {
                    guanzheOne.setText(ResUtil.getString(mContext, R.string.follower_mao));
                }

                // Example: fanCount 12 gives "12" plus the people string, then "  SPLIT  " and the
                // friendly send time when one exists; with no attention data it starts from "0 ".
                String guanzhuTextId = "";
                if (info != null && info.getAttention() != null) {
                    guanzhuTextId = info.getAttention().getFanCount() + ResUtil.getString(mContext, R.string.people);
                } else {
                    guanzhuTextId = "0" + " " + ResUtil.getString(mContext, R.string.people);

                }
                //添加时间在后面
                if (homeBean.getSendTime() != null) {
                    String time = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(homeBean.getSendTime()));
                    String publishTime = TimeUtil.friendlyTime(mContext, time);
                    guanzhuTextId = guanzhuTextId + "  " + Constant.SPLIT + "  " + publishTime;
                }

                guanzheText.setText(guanzhuTextId);
                // Without attention data the marker and subscribe button keep their layout
                // defaults; with it, fanIsOpera true shows the marker and hides the button, false
                // does the reverse.
                if (info.getAttention() != null) {
                    if (info.getUserType() == 2) {
                        isGuanzhu.setText(Constant.SPLIT + ResUtil.getString(mContext, R.string.subscribed));
                        personal_subscribe_iv.setImageResource(R.mipmap.subscribe);
                        personal_subscribe_tv.setText(ResUtil.getString(mContext, R.string.subscribe));
                    } else {
                        isGuanzhu.setText(Constant.SPLIT + ResUtil.getString(mContext, R.string.followed));
                        personal_subscribe_iv.setImageResource(R.mipmap.follow_new);
                        personal_subscribe_tv.setText(ResUtil.getString(mContext, R.string.follow));
                    }
                    if (info.getAttention().getFanIsOpera()) {
                        isGuanzhu.setVisibility(View.VISIBLE);
                        personal_subscribe_ll.setVisibility(View.GONE);
                    } else {
                        isGuanzhu.setVisibility(View.GONE);
                        personal_subscribe_ll.setVisibility(View.VISIBLE);
                    }
                }
                // Authors whose nickname equals the current user's get neither the marker nor the
                // subscribe button, so one cannot follow oneself.
                UserInfoBean myInfo = CollectUtil.getMyUserInfo();
                if (!TextUtils.isEmpty(info.getNickname())) {
                    if (info.getNickname().equals(myInfo.getNickname())) {
                        isGuanzhu.setVisibility(View.GONE);
                        personal_subscribe_ll.setVisibility(View.GONE);
                    }
                }

                // Sends a subscription with the current user as subscriber and the author as
                // subscribed, using the organisation name for userType 2 on either side; the
                // outcome arrives in getSubscriptionSuccess.
                personal_subscribe_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ReqSubscriptionBean reqSubscriptionBean = new ReqSubscriptionBean();
                        reqSubscriptionBean.setSubscriptionId(myInfo.getId());
                        reqSubscriptionBean.setSubscriptionName(myInfo.getUserType() == 2 ? myInfo.getOrganizationName() : myInfo.getNickname());
                        reqSubscriptionBean.setSubscriptionAvatar(myInfo.getHeadImgUrl());
                        reqSubscriptionBean.setSubscriptionOrgId(myInfo.getOrganizationId());
                        reqSubscriptionBean.setSubscriptionOrgName(myInfo.getOrganizationName());
                        reqSubscriptionBean.setSubscribedId(info.getId());
                        reqSubscriptionBean.setSubscribedName(info.getUserType() == 2 ? info.getOrganizationName() : info.getNickname());
                        reqSubscriptionBean.setSubscribedAvatar(info.getHeadImgUrl());
                        reqSubscriptionBean.setSubscribedOrgId(info.getOrganizationId());
                        reqSubscriptionBean.setSubscribedOrgName(info.getOrganizationName());
                        mPresenterPost.reqSubscription(reqSubscriptionBean, 0);
                    }
                });
            }

            // Send time is converted to local time and shown as a relative string; a missing time
            // clears the view.
            if (homeBean.getSendTime() != null) {
                String time = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(homeBean.getSendTime()));
                String publishTime = TimeUtil.friendlyTime(mContext, time);
                post_time_tv.setText(publishTime);
            } else {
                post_time_tv.setText("");

            }
            // A null or empty body is rendered as an empty string.
            String content = "";
            if (TextUtils.isEmpty(homeBean.getContent())) {
            } else {
                content = homeBean.getContent();
            }
            // The item's own body is styled before fromHtml fills it.
            forward_post_content_tvZhu.setTextSize(14);
            forward_post_content_tvZhu.setClickable(true);
            forward_post_content_tvZhu.setEnabled(true);
            forward_post_content_tvZhu.setLinksClickable(false);
            forward_post_content_tvZhu.setLongClickable(true);
            forward_post_content_tvZhu.fromHtml(content);
            forward_post_content_tvZhu.setTextIsSelectable(true);
            //文章转发的内容
            HomeBean forwardDetailVo = homeBean.getForwardDetailVo();
            //文章或案例下面的课程
            if (!isCourse) {
                //在这里的时候他是转发的帖子或病例
                if (forwardDetailVo != null) {
                    //病例文章
                    if (!isCaseOrPost) {
                        // Forwarded case: show its card and hide yiquanLinear.
                        caseFeiZhuanlinearNew.setVisibility(View.VISIBLE);
                        yiquanLinear.setVisibility(View.GONE);
                        UserInfoBean infoBeanbingNew = forwardDetailVo.getSysUser();
                        String titme = forwardDetailVo.getName();
                        if (!TextUtils.isEmpty(titme)) {
                            forward_case_title_tvBingNew.setVisibility(View.VISIBLE);
                            forward_case_title_tvBingNew.setText(titme);
                        } else {
                            forward_case_title_tvBingNew.setVisibility(View.GONE);
                        }

                        String contentCase = "";

                        // A null or empty case body is shown as empty text and its view is hidden
                        // below.
                        if (TextUtils.isEmpty(forwardDetailVo.getContent())) {
                        } else {
                            contentCase = forwardDetailVo.getContent();
                        }
                        forward_post_content_tvBingNew.fromHtml(contentCase);
                        forward_post_content_tvBingNew.setTextSize(14);
                        forward_post_content_tvBingNew.setClickable(false);
                        forward_post_content_tvBingNew.setEnabled(false);
                        forward_post_content_tvBingNew.setLinksClickable(false);
                        forward_post_content_tvBingNew.setLongClickable(false);
                        forward_post_content_tvBingNew.setTextIsSelectable(false);

                        if (TextUtils.isEmpty(contentCase)) {
                            forward_post_content_tvBingNew.setVisibility(View.GONE);
                        } else {
                            forward_post_content_tvBingNew.setVisibility(View.VISIBLE);
                        }

                        //病例文章下 标签
                        CaseTagAdapter tagAdapter = new CaseTagAdapter(new ArrayList<>());
                        tagAdapter.setHeaderAndEmpty(true);
                        tagAdapter.setEnableLoadMore(false);
                        forward_case_tag_rvZhuanFeiNew.setAdapter(tagAdapter);
                        LinearLayoutManager labelLM = new LinearLayoutManager(mContext);
                        labelLM.setOrientation(RecyclerView.HORIZONTAL);
                        forward_case_tag_rvZhuanFeiNew.setLayoutManager(labelLM);
                        List<String> list = new ArrayList<>();
                        // Tags arrive as a JSON string of LabelBean objects; Gson returns null for
                        // a null string, in which case no tag is shown.
                        String sp = forwardDetailVo.getLabelList();
                        Gson gson = new Gson();
                        List<LabelBean> listLB = gson.fromJson(sp, new TypeToken<List<LabelBean>>() {
                        }.getType());
                        if (listLB != null && listLB.size() > 0) {
                            for (int i = 0; i < listLB.size(); i++) {
                                list.add(listLB.get(i).getName());
                            }
                        }
                        tagAdapter.replaceData(list);
                        tagAdapter.notifyDataSetChanged();

                        //帖子或文章
                        if (infoBeanbingNew != null) {
                            post_head_cvBingNew.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mContext.startActivity(new Intent(mContext, PersonalPageNewActivity.class)
                                            .putExtra("UserInfoBean", infoBeanbingNew));
                                }
                            });
                            //帖子或文章头像和昵称
                            ImageLoader.loadRoundImageByUrl(mContext, post_head_cvBingNew, post_head_ivBingNew, infoBeanbingNew.getHeadImgUrl());
                            String name = "";
                            if (infoBeanbingNew.getUserType() == 2) {
                                if (!TextUtils.isEmpty(infoBeanbingNew.getOrganizationName())) {
                                    name = infoBeanbingNew.getOrganizationName();
                                }
                            } else {
                                if (!TextUtils.isEmpty(infoBeanbingNew.getNickname())) {
                                    name = infoBeanbingNew.getNickname();
                                }
                            }
                            //学历
                            String educationStr = "";
                            if (!TextUtils.isEmpty(infoBeanbingNew.getEducation())) {
                                educationStr = Constant.SPLIT + " " + infoBeanbingNew.getEducation();

                            }
                            //岗位
                            String mechanism = TextUtils.isEmpty(infoBeanbingNew.getPosition()) ? "" : infoBeanbingNew.getPosition();
                            if (TextUtils.isEmpty(mechanism) && infoBeanbingNew.getIndividualType() == 2) {
                                mechanism = ResUtil.getString(mContext, R.string.medical_student);
                            }

                            //医疗机构
                            String mechanismStr = TextUtils.isEmpty(infoBeanbingNew.getMechanism()) ? "" : " " + Constant.SPLIT + " " + infoBeanbingNew.getMechanism();
                            //医学院
                            String mechanismColleges = "";
                            if (!TextUtils.isEmpty(infoBeanbingNew.getUniversitiesColleges())) {
                                mechanismColleges = Constant.SPLIT + " " + infoBeanbingNew.getUniversitiesColleges();
                            }
                            post_name_tvBingNew.setText(name);
                            zhiwu_zhuaBingNew.setText(mechanism + mechanismStr);
                            UserInfoBean myInfo = CollectUtil.getMyUserInfo();

                            if (!TextUtils.isEmpty(infoBeanbingNew.getNickname()) && infoBeanbingNew.getNickname().equals(myInfo.getNickname())) {
                                personal_subscribe_llBingNew.setVisibility(View.GONE);
                            } else {
                                personal_subscribe_llBingNew.setVisibility(View.GONE);
                                //是否有关注
                                if (infoBeanbingNew.getAttention() != null) {
                                    //先看我是否关注她
                                    if (infoBeanbingNew.getAttention().getFanIsOpera()) {
                                        if (infoBeanbingNew.getUserType() == 2) {
                                            personal_subscribe_ivBingNew.setImageResource(R.mipmap.subscribed);
                                            personal_subscribe_tvBingNew.setText(ResUtil.getString(mContext, R.string.subscribed));
                                        } else {
                                            personal_subscribe_ivBingNew.setImageResource(R.mipmap.cancel_attention);
                                            personal_subscribe_tvBingNew.setText(ResUtil.getString(mContext, R.string.followed));

                                        }
                                        personal_subscribe_tvBingNew.setTextColor(Color.parseColor("#999999"));

                                    } else {
                                        if (infoBeanbingNew.getUserType() == 2) {
                                            personal_subscribe_ivBingNew.setImageResource(R.mipmap.subscribe);
                                            personal_subscribe_tvBingNew.setText(ResUtil.getString(mContext, R.string.subscribe));
                                        } else {
                                            personal_subscribe_ivBingNew.setImageResource(R.mipmap.follow_new);
                                            personal_subscribe_tvBingNew.setText(ResUtil.getString(mContext, R.string.follow));

                                        }
                                        personal_subscribe_tvBingNew.setTextColor(Color.parseColor("#3D7CF2"));
                                    }
                                }

                                //进行关注
                                personal_subscribe_llBingNew.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ReqSubscriptionBean reqSubscriptionBean = new ReqSubscriptionBean();
                                        reqSubscriptionBean.setSubscriptionId(myInfo.getId());
                                        reqSubscriptionBean.setSubscriptionName(myInfo.getUserType() == 2 ? myInfo.getOrganizationName() : myInfo.getNickname());
                                        reqSubscriptionBean.setSubscriptionAvatar(myInfo.getHeadImgUrl());
                                        reqSubscriptionBean.setSubscriptionOrgId(myInfo.getOrganizationId());
                                        reqSubscriptionBean.setSubscriptionOrgName(myInfo.getOrganizationName());
                                        reqSubscriptionBean.setSubscribedId(infoBeanbingNew.getId());
                                        reqSubscriptionBean.setSubscribedName(infoBeanbingNew.getUserType() == 2 ? infoBeanbingNew.getOrganizationName() : infoBeanbingNew.getNickname());
                                        reqSubscriptionBean.setSubscribedAvatar(infoBeanbingNew.getHeadImgUrl());
                                        reqSubscriptionBean.setSubscribedOrgId(infoBeanbingNew.getOrganizationId());
                                        reqSubscriptionBean.setSubscribedOrgName(infoBeanbingNew.getOrganizationName());

                                    }
                                });
                            }
                        }
                        // Same relative-time rule as the item's own time, applied to the forwarded
                        // case.
                        if (forwardDetailVo.getSendTime() != null) {
                            String time = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(forwardDetailVo.getSendTime()));
                            String publishTime = TimeUtil.friendlyTime(mContext, time);
                            post_time_tvBingNew.setText(publishTime);
                        } else {
                            post_time_tvBingNew.setText("");

                        }

                        //帖子或案例的评论数和点赞数
                        GeneralCountBean generalCountBeanBing;
                        generalCountBeanBing = forwardDetailVo.getGeneralCount();
                        String pinglun = "0";
                        String dianzan = "0";
                        if (generalCountBeanBing != null) {
                            pinglun = "" + (generalCountBeanBing.getCommentsCount());
                            dianzan = "" + (generalCountBeanBing.getLikedCount().getCount());
                        }
                        pingTextBingNew.setText(pinglun + ResUtil.getString(mContext, R.string.comment) +
                                "  " + Constant.SPLIT + "  " + dianzan + ResUtil.getString(mContext, R.string.dian_zan));


                        // Forwarded content flagged with flagIsDelete 1 shows a not-found toast
                        // instead of opening; otherwise it opens in a new instance of this screen.
                        caseFeiZhuanlinearNew.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (homeBean != null) {
                                    if (homeBean.getForwardDetailVo() != null) {
                                        if (homeBean.getForwardDetailVo().getFlagIsDelete() != null && homeBean.getForwardDetailVo().getFlagIsDelete() == 1) {
                                            ResUtil.showToast(mContext, ResUtil.getString(mContext, R.string.content_not_cunzai));
                                            return;
                                        }
                                    }
                                    mContext.startActivity(new Intent(mContext, PostDetailNewActivity.class)
                                            .putExtra("postBean", homeBean.getForwardDetailVo()));
                                }
                            }
                        });
                    } else {
                        // Forwarded post: show its block and hide the original-content image grid.
                        forward_post_ll.setVisibility(View.VISIBLE);
                        forward_post_home_rvFei.setVisibility(View.GONE);
                        String contentNoZhuan = "";
                        // Styling and the line-count check apply only when there is text; with
                        // none the toggle row is hidden.
                        if (!TextUtils.isEmpty(forwardDetailVo.getContent())) {
                            contentNoZhuan = forwardDetailVo.getContent();
                            forward_post_content_tv.setTextSize(14);
                            forward_post_content_tv.setClickable(false);
                            forward_post_content_tv.setEnabled(false);
                            forward_post_content_tv.setLinksClickable(false);
                            forward_post_content_tv.setLongClickable(false);
                            forward_post_content_tv.setTextIsSelectable(false);
                            // Queued before fromHtml but run later on the UI thread, after the
                            // text below has been set, so getLineCount reflects the content; more
                            // than three lines reveals the toggle.
                            forward_post_content_tv.post(new Runnable() {
                                @Override
                                public void run() {
                                    int n = forward_post_content_tv.getLineCount();
                                    if (n > 3) {
                                        morrLinearNew.setVisibility(View.VISIBLE);
                                    } else {
                                        morrLinearNew.setVisibility(View.GONE);
                                    }
                                }
                            });

                            forward_post_content_tv.fromHtml(contentNoZhuan);
                            // A max-lines value of 3 expands to 1000 and switches the label to
                            // collapse; any other value collapses back to 3 with the expand label.
                            morrLinearNew.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (forward_post_content_tv.getMaxLines() == 3) {
                                        forward_post_content_tv.setMaxLines(1000);
                                        forward_case_seemoreNew.setText(ResUtil.getString(mContext, R.string.shou_qi_more));
                                    } else {
                                        forward_post_content_tv.setMaxLines(3);
                                        forward_case_seemoreNew.setText(ResUtil.getString(mContext, R.string.zhang_kan_more));
                                    }
                                }
                            });
                        } else {
                            morrLinearNew.setVisibility(View.GONE);
                        }

                        // Author header of the forwarded post, built with the same name and
                        // position rules as the item's own author.
                        UserInfoBean infoForwar = forwardDetailVo.getSysUser();
                        if (infoForwar != null) {
                            //头像
                            if (!TextUtils.isEmpty(infoForwar.getHeadImgUrl())) {
                                ImageLoader.loadRoundImageByUrl(mContext, post_head_cvNew, post_head_ivNew, infoForwar.getHeadImgUrl());
                            }
                            post_head_cvNew.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mContext.startActivity(new Intent(mContext, PersonalPageNewActivity.class)
                                            .putExtra("UserInfoBean", infoForwar));
                                }
                            });
                            //昵称
                            String namePost = "";
                            if (infoForwar.getUserType() == 2) {
                                if (!TextUtils.isEmpty(infoForwar.getOrganizationName())) {
                                    namePost = infoForwar.getOrganizationName();
                                }
                            } else {
                                if (!TextUtils.isEmpty(infoForwar.getNickname())) {
                                    namePost = infoForwar.getNickname();
                                }
                            }
                            //学历
                            String educationPost = "";
                            if (!TextUtils.isEmpty(infoForwar.getEducation())) {
                                educationPost = Constant.SPLIT + " " + infoForwar.getEducation();

                            }
                            post_name_tvNew.setText(namePost);

                            //相关信息
                            String mechanismPost = TextUtils.isEmpty(infoForwar.getPosition()) ? "" : infoForwar.getPosition();
                            if (TextUtils.isEmpty(mechanismPost) && infoForwar.getIndividualType() == 2) {
                                mechanismPost = ResUtil.getString(mContext, R.string.medical_student);
                            }
                            //医疗机构
                            String mechanismStrPost = TextUtils.isEmpty(infoForwar.getMechanism()) ? "" : " " + Constant.SPLIT + " " + infoForwar.getMechanism();
                            //医学院
                            String mechanismCollegesPost = "";
                            if (!TextUtils.isEmpty(infoForwar.getUniversitiesColleges())) {
                                mechanismCollegesPost = Constant.SPLIT + " " + infoForwar.getUniversitiesColleges();
                            }
                            zhiwu_zhua_xueliNew.setText(mechanismPost + mechanismStrPost);
                            if (infoForwar != null && infoForwar.getUserType() == 2) {
                                guanzheTwo.setText(ResUtil.getString(mContext, R.string.subscriber_mao));

                            } else {
                                guanzheTwo.setText(ResUtil.getString(mContext, R.string.follower_mao));
                            }
                            // Shows the forwarded author's fan count, or "0 " plus the people
                            // string without attention data.
                            if (infoForwar != null && infoForwar.getAttention() != null) {
                                guanzheTextNew.setText(infoForwar.getAttention().getFanCount() + ResUtil.getString(mContext, R.string.people));
                            } else {
                                guanzheTextNew.setText("0" + " " + ResUtil.getString(mContext, R.string.people));
                            }

                            //是否由关注
                            if (infoForwar.getAttention() != null) {
                                if (infoForwar.getUserType() == 2) {
                                    isGuanzhuNew.setText(Constant.SPLIT + ResUtil.getString(mContext, R.string.subscribed));
                                } else {
                                    isGuanzhuNew.setText(Constant.SPLIT + ResUtil.getString(mContext, R.string.followed));
                                }
                                if (infoForwar.getAttention().getFanIsOpera()) {
                                    isGuanzhuNew.setVisibility(View.VISIBLE);
                                } else {
                                    isGuanzhuNew.setVisibility(View.GONE);
                                }
                            }
                        }


                        // Relative send time of the forwarded post, or empty when it has none.
                        if (forwardDetailVo.getSendTime() != null) {
                            String time = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(forwardDetailVo.getSendTime()));
                            String publishTime = TimeUtil.friendlyTime(mContext, time);
                            post_time_tvNew.setText(publishTime);
                        } else {
                            post_time_tvNew.setText("");
                        }
                        //专辑文章下面的正常内容
                        List<ImgObjBean> imgObjBeanList;
                        imgObjBeanList = forwardDetailVo.getImgObjList();
                        if (imgObjBeanList != null) {

                            forward_post_home_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                            ImgVideoAdapter selectedPictureAdapter = new ImgVideoAdapter(new ArrayList<>(), mContext, 3);
                            selectedPictureAdapter.setHeaderAndEmpty(true);
                            selectedPictureAdapter.setEnableLoadMore(false);
                            forward_post_home_rv.setAdapter(selectedPictureAdapter);
                            selectedPictureAdapter.replaceData(imgObjBeanList);
                            selectedPictureAdapter.notifyDataSetChanged();
                            // Builds the viewer list in order: the photo URL when non-empty, else
                            // the video play URL; the tapped position is passed with it.
                            selectedPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    ArrayList<String> stringList = new ArrayList<>();
                                    for (int i = 0; i < imgObjBeanList.size(); i++) {
                                        if (imgObjBeanList.get(i).getPhoto() != null && !imgObjBeanList.get(i).getPhoto().equals("")) {
                                            stringList.add(imgObjBeanList.get(i).getPhoto());
                                        } else if (imgObjBeanList.get(i).getVideo() != null && imgObjBeanList.get(i).getVideo().getPlayUrl() != null) {
                                            stringList.add(imgObjBeanList.get(i).getVideo().getPlayUrl());
                                        }
                                    }
                                    mContext.startActivity(new Intent(mContext, ImgVideoActivity.class)
                                            .putStringArrayListExtra("urls", stringList)
                                            .putExtra("position", position)
                                    );
                                }
                            });
                        }
                    }
                } else {
                    // Original content: the forwarded block is hidden and the item's own image
                    // grid shown.
                    forward_post_ll.setVisibility(View.GONE);
                    forward_post_home_rvFei.setVisibility(View.VISIBLE);
                    //纯文章
                    if (!isCaseOrPost) {
                        caseLinearNew.setVisibility(View.VISIBLE);
                        //病例名字
                        String title = this.homeBean.getName();
                        // A missing title hides the view; a present one is written without
                        // changing visibility.
                        if (!TextUtils.isEmpty(title)) {
                            forward_case_title_tvNew.setText(title);
                        } else {
                            forward_case_title_tvNew.setVisibility(View.GONE);
                        }
                        //专科
                        StringBuffer specialtyS = new StringBuffer();
                        if (this.homeBean.getSpecialty() != null) {
                            String[] lables = this.homeBean.getSpecialty().split(",");
                            for (int i = 0; i < lables.length; i++) {
                                if (!lables[i].contains("null")) {
                                    specialtyS.append("<");
                                    specialtyS.append(lables[i]);
                                    specialtyS.append(">" + "  ");
                                }
                            }
                        }
                        //专科标签

                        if (this.homeBean.getSubSpecialty() != null) {
                            StringBuffer labels = new StringBuffer();
                            String[] lables2 = this.homeBean.getSubSpecialty().split(",");
                            for (int i = 0; i < lables2.length; i++) {
                                if (!lables2[i].contains("null")) {
                                    labels.append("<");
                                    labels.append(lables2[i]);
                                    labels.append(">" + "  ");
                                }
                            }
                            specialtyS.append(labels);

                        }
                        forward_case_spe_tvNew.setText(TextUtils.isEmpty(specialtyS.toString()) ? "" : specialtyS.toString());
                        //标签
                        CaseTagAdapter tagAdapter = new CaseTagAdapter(new ArrayList<>());
                        tagAdapter.setHeaderAndEmpty(true);
                        tagAdapter.setEnableLoadMore(false);
                        forward_case_tag_rvNew.setAdapter(tagAdapter);
                        LinearLayoutManager labelLM = new LinearLayoutManager(mContext);
                        labelLM.setOrientation(RecyclerView.HORIZONTAL);
                        forward_case_tag_rvNew.setLayoutManager(labelLM);
                        List<String> list = new ArrayList<>();
                        // Same JSON tag parsing as the forwarded case card, read from the item
                        // itself.
                        String sp = this.homeBean.getLabelList();

                        Gson gson = new Gson();
                        List<LabelBean> listLB = gson.fromJson(sp, new TypeToken<List<LabelBean>>() {
                        }.getType());
                        if (listLB != null && listLB.size() > 0) {
                            for (int i = 0; i < listLB.size(); i++) {
                                list.add(listLB.get(i).getName());
                            }
                        }
                        tagAdapter.replaceData(list);
                        tagAdapter.notifyDataSetChanged();

                        // Tag taps are accepted but do nothing.
                        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            }
                        });
                    } else {
                        caseLinearNew.setVisibility(View.GONE);
                    }
                    // The item's own media grid, opened in the viewer on tap with the same
                    // photo-then-video rule.
                    List<ImgObjBean> imgObjBeanListFei;
                    imgObjBeanListFei = this.homeBean.getImgObjList();
                    if (imgObjBeanListFei != null) {
                        forward_post_home_rvFei.setLayoutManager(new GridLayoutManager(mContext, 3));
                        ImgVideoAdapter selectedPictureAdapter = new ImgVideoAdapter(new ArrayList<>(), mContext, 3);
                        selectedPictureAdapter.setHeaderAndEmpty(true);
                        selectedPictureAdapter.setEnableLoadMore(false);
                        forward_post_home_rvFei.setAdapter(selectedPictureAdapter);
                        selectedPictureAdapter.replaceData(imgObjBeanListFei);
                        selectedPictureAdapter.notifyDataSetChanged();
                        selectedPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                ArrayList<String> stringList = new ArrayList<>();
                                for (int i = 0; i < imgObjBeanListFei.size(); i++) {
                                    if (imgObjBeanListFei.get(i).getPhoto() != null && !imgObjBeanListFei.get(i).getPhoto().equals("")) {
                                        stringList.add(imgObjBeanListFei.get(i).getPhoto());
                                    } else if (imgObjBeanListFei.get(i).getVideo() != null && imgObjBeanListFei.get(i).getVideo().getPlayUrl() != null) {
                                        stringList.add(imgObjBeanListFei.get(i).getVideo().getPlayUrl());
                                    }
                                }
                                mContext.startActivity(new Intent(mContext, ImgVideoActivity.class)
                                        .putStringArrayListExtra("urls", stringList)
                                        .putExtra("position", position)
                                );
                            }
                        });
                    }

                }
            } else {
                //课程
                forward_post_llKe.setVisibility(View.VISIBLE);
                caseFeiZhuanlinearNew.setVisibility(View.GONE);
                yiquanLinear.setVisibility(View.GONE);
                if (forwardDetailVo != null) {
                    //头像昵称
                    UserInfoBean systemUserInfoBean = forwardDetailVo.getSysUser();
                    // Course author name with the same organisation-or-nickname rule.
                    if (systemUserInfoBean != null) {
                        String name = "";
                        if (systemUserInfoBean.getUserType() == 2) {
                            if (!TextUtils.isEmpty(systemUserInfoBean.getOrganizationName())) {
                                name = systemUserInfoBean.getOrganizationName();
                            }
                        } else {
                            if (!TextUtils.isEmpty(systemUserInfoBean.getNickname())) {
                                name = systemUserInfoBean.getNickname();
                            }
                        }
                        //学历
                        String educationStr = "";
                        if (!TextUtils.isEmpty(systemUserInfoBean.getEducation())) {
                            educationStr = Constant.SPLIT + " " + systemUserInfoBean.getEducation();

                        }
                        post_name_tvNewKe.setText(name);
                    }
                    //评论数
                    GeneralCountBean generalCountBean2;
                    generalCountBean2 = forwardDetailVo.getGeneralCount();
                    String pinglun = "0";
                    if (generalCountBean2 != null) {
                        pinglun = "" + (generalCountBean2.getCommentsCount());
                    }
                    String timeStr = "";
                    if (forwardDetailVo.getSendTime() != null) {
                        String time = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(forwardDetailVo.getSendTime()));
                        timeStr = TimeUtil.friendlyTime(mContext, time);
                        timeStr = "  " + Constant.SPLIT + "  " + timeStr;
                    }
                    course_orgname_tv_timeNewKe.setText(pinglun + ResUtil.getString(mContext, R.string.comment_action) + timeStr);
                    //转发
                    course_share_num_tvNewKe.setText(forwardDetailVo.getForwardCount() + "");
                    course_share_llNewKe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showShareBordDialog(homeBean);
                        }
                    });
                    //课程标题
                    course_title_tvNewKe.setText(TextUtils.isEmpty(forwardDetailVo.getName()) ? "" : forwardDetailVo.getName());

                    //专科
                    StringBuffer specialtyS = new StringBuffer();
                    if (forwardDetailVo.getSpecialty() != null) {
                        String[] lables = forwardDetailVo.getSpecialty().split(",");
                        for (int i = 0; i < lables.length; i++) {
                            if (!lables[i].contains("null")) {
                                specialtyS.append("<");
                                specialtyS.append(lables[i]);
                                specialtyS.append(">" + "  ");
                            }
                        }
                    }
                    //专科标签

                    if (forwardDetailVo.getSubSpecialty() != null) {
                        StringBuffer labels = new StringBuffer();
                        String[] lables2 = forwardDetailVo.getSubSpecialty().split(",");
                        for (int i = 0; i < lables2.length; i++) {
                            if (!lables2[i].contains("null")) {
                                labels.append("<");
                                labels.append(lables2[i]);
                                labels.append(">" + "  ");
                            }
                        }
                        specialtyS.append(labels);

                    }
                    course_subspecialty_tvNewKe.setText(TextUtils.isEmpty(specialtyS.toString()) ? "" : specialtyS.toString());
                    //标签
                    CaseTagAdapter tagAdapter = new CaseTagAdapter(new ArrayList<>());
                    tagAdapter.setHeaderAndEmpty(true);
                    tagAdapter.setEnableLoadMore(false);
                    course_tag_rvNewKe.setAdapter(tagAdapter);
                    LinearLayoutManager labelLM = new LinearLayoutManager(mContext);
                    labelLM.setOrientation(RecyclerView.HORIZONTAL);
                    course_tag_rvNewKe.setLayoutManager(labelLM);
                    List<String> list = new ArrayList<>();
                    String sp = forwardDetailVo.getLabelList();
                    Gson gson = new Gson();
                    List<LabelBean> listLB = gson.fromJson(sp, new TypeToken<List<LabelBean>>() {
                    }.getType());
                    if (listLB != null && listLB.size() > 0) {
                        for (int i = 0; i < listLB.size(); i++) {
                            list.add(listLB.get(i).getName());
                        }
                    }
                    tagAdapter.replaceData(list);
                    tagAdapter.notifyDataSetChanged();

                    tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        }
                    });

                    //直播和录播的视频或者图片、
                    initAliyunPlayerView(aliyunVodPlayerViewNewKe);
                    playerViewList.add(aliyunVodPlayerViewNewKe);
                    //跳转详情
                    forward_post_llKe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toCmeDeailMethod(homeBean);
                        }
                    });

                    //只有直播课程显示直播状态
                    int liveStatus = forwardDetailVo.getLiveStatus();
                    boolean isLive = forwardDetailVo.getCourseType() == 3 ? true : false;
                    if (isLive) {
                    } else {
                        liveStatus = -1;
                    }
                    switch (liveStatus) {
                        case 1:
                            liveImageNewKe.setBackgroundResource(R.mipmap.yugao);
                            break;
                        case 2:
                            liveImageNewKe.setBackgroundResource(R.mipmap.zhibo);
                            break;
                        case 3:
                            liveImageNewKe.setBackgroundResource(R.mipmap.huif);
                            break;
                        default:
                            liveImageNewKe.setBackground(null);
                            break;
                    }

                    course_bannerNewKe.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                        @Override
                        public void onPageClick(View view, int position) {
                            toCmeDeailMethod(homeBean);
                        }
                    });

                    // Example: "a.jpg,b.jpg" gives two pages with indicators; a single image hides
                    // the indicator. With images the banner replaces the player; without, both are
                    // hidden.
                    if (!TextUtils.isEmpty(forwardDetailVo.getImgStrList())) {
                        List<String> imageList = null;
                        String imgStrViedo = forwardDetailVo.getImgStrList();
                        if (!TextUtils.isEmpty(imgStrViedo)) {
                            String[] imgStringType = imgStrViedo.split(",");
                            List<String> imgListViedo = Arrays.asList(imgStringType);
                            imageList = new ArrayList<String>(imgListViedo);
                        }
                        //设置指示器为自定义样式
                        course_bannerNewKe.setIndicatorRes(R.drawable.indicator_normal_my, R.drawable.indicator_selected_my);
                        if (imageList != null && imageList.size() > 1) {
                            course_bannerNewKe.setIndicatorVisible(true);
                        } else {
                            course_bannerNewKe.setIndicatorVisible(false);
                        }
                        course_bannerNewKe.setPages(imageList, new MZHolderCreator<HomePostAdapterNew.BannerViewHolder>() {
                            @Override
                            public HomePostAdapterNew.BannerViewHolder createViewHolder() {
                                return new HomePostAdapterNew.BannerViewHolder();
                            }
                        });
                        aliyunVodPlayerViewNewKe.setVisibility(View.GONE);
                        course_bannerLinearNewKe.setVisibility(View.VISIBLE);
                    } else {
                        aliyunVodPlayerViewNewKe.setVisibility(View.GONE);
                        course_bannerLinearNewKe.setVisibility(View.GONE);
                    }

                    // isFree 0 always shows the free label; paid courses show the purchased label
                    // only when getPurchased is true.
                    if (forwardDetailVo.getIsFree() == 0) {
                        guomai_textTwoNewKe.setVisibility(View.VISIBLE);
                        guomai_textTwoNewKe.setText(ResUtil.getString(mContext, R.string.mian_free_text));
                    } else {
                        guomai_textTwoNewKe.setText(ResUtil.getString(mContext, R.string.purchased));

                        if (forwardDetailVo.getPurchased() == true) {
                            guomai_textTwoNewKe.setVisibility(View.VISIBLE);
                        } else {
                            guomai_textTwoNewKe.setVisibility(View.GONE);
                        }
                    }

                }
            }


            //帖子或案例的点赞评论转发
            GeneralCountBean generalCountBean;
            generalCountBean = homeBean.getGeneralCount();
            if (generalCountBean != null) {
                pingText.setText("" + (generalCountBean.getCommentsCount()));
                // Icons switch to their selected drawable when a count is positive or the user has
                // acted.
                if (generalCountBean.getCommentsCount() > 0) {
                    pingImage.setImageResource(R.mipmap.comment_select);
                } else {
                    pingImage.setImageResource(R.mipmap.comment_up);

                }

                CollectCountBean collectIvBing = generalCountBean.getCollectCount();
                LikeCountBean praiseIvBing = generalCountBean.getLikedCount();
                if (collectIvBing != null) {
                    shouText.setText("" + collectIvBing.getCount());
                    if (collectIvBing.isOpera()) {
                        shouImage.setImageResource(R.mipmap.collection_select);
                    } else {
                        shouImage.setImageResource(R.mipmap.collection_n);
                    }
                    shouLinear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Request built from homeBean; the -1 type is passed through, and the
                            // result lands in getCollectSuccess, which edits homeBean's counts.
                            ReqLikeCollectBean reqLikeCollectBean = CollectUtil.getCollectBean(homeBean);
                            mPresenterPost.reqCollect(reqLikeCollectBean, homeBean, -1);
                        }
                    });
                }
                if (praiseIvBing != null) {
                    zanText.setText("" + praiseIvBing.getCount());
                    if (praiseIvBing.isOpera()) {
                        zanImage.setImageResource(R.mipmap.zan_select);
                    } else {
                        zanImage.setImageResource(R.mipmap.zan_up);
                    }
                    zanLinear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Like request from homeBean; the result lands in
                            // getLikeSuccess(Boolean, HomeBean, int).
                            ReqLikeCollectBean reqLikeCollectBean = CollectUtil.getPraiseBean(homeBean);
                            mPresenterPost.reqLike(reqLikeCollectBean, homeBean, -1);
                        }
                    });
                }
            }

            //转发的人数

            zhuanText.setText("" + homeBean.getForwardCount());
            // The forward icon turns selected once anyone has forwarded the item.
            if (homeBean.getForwardCount() > 0) {
                zhuanImage.setImageResource(R.mipmap.forward_select);
            } else {
                zhuanImage.setImageResource(R.mipmap.forward_up);
            }
            // Forwarding opens the share popup for this item.
            zhuanLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showShareBordDialog(homeBean);

                }
            });
            //底部圆形我的头像
            UserInfoBean userInfoBean1 = CollectUtil.getMyUserInfo();
            // Current user's avatar on the send button, skipped when no user info is stored.
            if (userInfoBean1 != null) {
                ImageLoader.loadRoundImageByUrl(PostDetailNewActivity.this, sendCv, sendheadIv, userInfoBean1.getHeadImgUrl());
            }
            List<LikeUserBean> likedUsers = homeBean.getLikedUsers();

            // replaceData fills the liked-users strip; a null list leaves it without an adapter.
            if (likedUsers != null) {
                zanHorizontalAdapter = new ZanHorizontalAdapter(new ArrayList<>(), mContext);
                zanHorizontalAdapter.setHeaderAndEmpty(true);
                zanHorizontalAdapter.setEnableLoadMore(false);
                subscribe_rv_zan.setAdapter(zanHorizontalAdapter);
                LinearLayoutManager levelHorizontalSM = new LinearLayoutManager(mContext);
                levelHorizontalSM.setOrientation(RecyclerView.HORIZONTAL);
                subscribe_rv_zan.setLayoutManager(levelHorizontalSM);
                zanHorizontalAdapter.replaceData(likedUsers);
            }
            //请求评论列表
            mPresenter.reqCommentsList(pageNo, pageSize, homeBean.getId(), commontType, sortType);
        }
    }

    PostCommonNewAdapterNew postCommonAdapter;
    List<CommentBean> commentBeanList = new ArrayList<>();//评论列表
    /**
     * True until the first comment result arrives; onResume reloads only after that so it does not
     * repeat the request made in initView.
     */
    boolean isFirstLoad = true;
    /**
     * False for a case, true for a post; also decides which delete request the menu sends.
     */
    boolean isCaseOrPost = true;//false 病例 true 帖子
    /**
     * True when the item forwards a course; overrides the comment type to 1.
     */
    boolean isCourse = false;// 帖子下面的课程

    /**
     * Comment type used in every comment request and in send: 1 course, 2 case, 3 post.
     */
    int commontType = 3;//3 帖子   2 案例

    /**
     * Hint shown when the profile is incomplete; kept so its button handler can dismiss it.
     */
    private SimpleHintDialog simpleHintDialog;

    /**
     * Wires the title bar, the forwarded-post tap, the keyboard bars and comment paging. The
     * refresh and load-more handlers read homeBean's id, so they assume an item was passed.
     */
    @Override
    protected void initViewListener() {

        // The back arrow is optional in the shared title bar, so it is checked before use.
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        toolbarMenuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenuDialog();
            }
        });
        //跳转帖子的详情
        forward_post_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeBean != null) {
                    if (homeBean.getForwardDetailVo() != null) {
                        if (homeBean.getForwardDetailVo().getFlagIsDelete() != null && homeBean.getForwardDetailVo().getFlagIsDelete() == 1) {
                            ResUtil.showToast(mContext, ResUtil.getString(mContext, R.string.content_not_cunzai));
                            return;
                        }
                    }
                    mContext.startActivity(new Intent(mContext, PostDetailNewActivity.class)
                            .putExtra("postBean", homeBean.getForwardDetailVo()));
                }
            }
        });
        // The listener object is not kept; it stays alive through the decor view's layout
        // observer. Keyboard up shows the input bar, keyboard down restores the collapsed bar.
        new PostDetailNewActivity.SoftKeyBoardListener(this).setOnSoftKeyBoardChangeListener(new PostDetailNewActivity.SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                pingCommentOneLinear.setVisibility(View.GONE);
                pingCommentLinear.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                pingCommentOneLinear.setVisibility(View.VISIBLE);
                pingCommentLinear.setVisibility(View.GONE);
            }
        });
        //刷新回调
        post_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                pageNo = 1;
                mPresenter.reqCommentsList(pageNo, pageSize, homeBean.getId(), commontType, sortType);
            }
        });

        //加载回调
        post_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //是否还有更多数据
                if (pageNo >= pageCount) {
                    //没有更多数据了
                    post_refresh_layout.finishLoadMore();
                    return;
                }
                isRefreshing = false;
                pageNo++;
                mPresenter.reqCommentsList(pageNo, pageSize, homeBean.getId(), commontType, sortType);
            }
        });
    }


    /**
     * Returning to the screen reloads page 1 once the first load has finished, so comments added
     * elsewhere appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstLoad) {

        } else {
            isRefreshing = true;
            pageNo = 1;
            mPresenter.reqCommentsList(1, pageSize, homeBean.getId(), commontType, sortType);
        }
    }

    /**
     * Swaps in the input bar, focuses the box and asks the input method to show the keyboard.
     */
    @OnClick(R.id.pingLinear)
    public void clickCommenBut(View view) {
        //点击评论弹出键盘
        pingCommentOneLinear.setVisibility(View.GONE);
        pingCommentLinear.setVisibility(View.VISIBLE);
        if (commnetEt != null) {
            commnetEt.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) DTApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(commnetEt, 0);
        }
    }

    /**
     * Empty text only shows a prompt; otherwise the request is built from homeBean and
     * commontType, and success reaches getSendSuccess.
     */
    @OnClick(R.id.send_cv)
    public void send(View view) {
        //发送评论
        String content = commnetEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showMessage(ResUtil.getString(mContext,R.string.write_your_post));
            return;
        }
        ReqSendCommentBean commentBean = CollectUtil.getCommontFatherBean(homeBean, commontType, content);
        mPresenter.reqSendComment(commentBean);
    }
    //分享
    private void showShareBordDialog(HomeBean homeBean) {
        View popWindowView = LayoutInflater.from(mContext).inflate(R.layout.pop_share_select, null);
        ImageView share_photo_iv = (ImageView) popWindowView.findViewById(R.id.share_photo_iv);
        TextView share_desc_tv = (TextView) popWindowView.findViewById(R.id.share_desc_tv);
        TextView forward_tv = (TextView) popWindowView.findViewById(R.id.forward_tv);
        EditText share_post_et = (EditText) popWindowView.findViewById(R.id.share_post_et);

        CheckBox forward_dt_cb = (CheckBox) popWindowView.findViewById(R.id.forward_dt_cb);
        LinearLayout forward_content_ll = (LinearLayout) popWindowView.findViewById(R.id.forward_content_ll);

        // Tapping the preview opens the content: type 1 goes to the live or recorded course page
        // by courseType (3 is live), type 3 to this screen; other types do nothing.
        forward_content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (homeBean.getType()) {
                    case 1:
                        //课程
                        if (homeBean.getForwardDetailVo() != null) {
                            HomeBean bean = homeBean.getForwardDetailVo();
                            if (bean.getCourseType() == 3) {
                                mContext.startActivity(new Intent(mContext, CourseLiveActivity.class)
                                        .putExtra("courseBean", bean));
                            } else {
                                mContext.startActivity(new Intent(mContext, CourseDetailNewActivity.class)
                                        .putExtra("courseBean", bean));
                            }
                        } else {
                            if (homeBean.getCourseType() == 3) {
                                mContext.startActivity(new Intent(mContext, CourseLiveActivity.class)
                                        .putExtra("courseBean", homeBean));
                            } else {
                                mContext.startActivity(new Intent(mContext, CourseDetailNewActivity.class)
                                        .putExtra("courseBean", homeBean));
                            }
                        }
                        break;
                    case 3:
                        //帖子跟案例
                        mContext.startActivity(new Intent(mContext, PostDetailNewActivity.class)
                                .putExtra("postBean", homeBean));
                        break;
                }
            }

        });
        String urlphoto = "";
        String desStr = "";
        String shareStr = "";
        // Forwarded content supplies the preview and description.
        if (homeBean.getForwardDetailVo() != null) {
            //防止删除了
            if (homeBean.getForwardDetailVo().getFlagIsDelete() != null && homeBean.getForwardDetailVo().getFlagIsDelete() == 1) {
                ResUtil.showToast(mContext, ResUtil.getString(mContext, R.string.content_not_cunzai));
                return;
            }
            // The first media item with a non-empty photo wins; failing that, the first with a
            // video play URL. Example: a video then a photo picks the video URL, because the loop
            // stops at the first match.
            if (homeBean.getForwardDetailVo().getImgObjList() != null && homeBean.getForwardDetailVo().getImgObjList().size() > 0) {
                for (int i = 0; i < homeBean.getForwardDetailVo().getImgObjList().size(); i++) {
                    if (homeBean.getForwardDetailVo().getImgObjList().get(i).getPhoto() != null && !homeBean.getForwardDetailVo().getImgObjList().get(i).getPhoto().equals("")) {
                        urlphoto = homeBean.getForwardDetailVo().getImgObjList().get(i).getPhoto();
                        break;
                    } else if (homeBean.getForwardDetailVo().getImgObjList().get(i).getVideo() != null && homeBean.getForwardDetailVo().getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                        urlphoto = homeBean.getForwardDetailVo().getImgObjList().get(i).getVideo().getPlayUrl();
                        break;
                    }
                }
            }
            //如果是课程看是否是 录播和直播
            if (!TextUtils.isEmpty(homeBean.getForwardDetailVo().getImgStrList())) {
                String imgStringType = homeBean.getForwardDetailVo().getImgStrList();
                List<String> imgListType = Arrays.asList(imgStringType.split(","));
                urlphoto = imgListType.get(0);
            }
            ImageLoader.loadImageByUrl(mContext, share_photo_iv, urlphoto);

            if (homeBean.getForwardDetailVo().getSysUser() == null) {
                shareStr = "";
            } else if (homeBean.getForwardDetailVo().getSysUser().getUserType() == 2) {
                shareStr = homeBean.getForwardDetailVo().getSysUser().getOrganizationName();
            } else {
                shareStr = homeBean.getForwardDetailVo().getSysUser().getNickname();
            }
            String content = "";
            // Whitespace is stripped first and HTML tags second. Example: "<p>Hello world</p>"
            // becomes "<p>Helloworld</p>" and then "Helloworld".
            if (homeBean.getForwardDetailVo() != null && homeBean.getForwardDetailVo().getContent() != null) {
                content = homeBean.getForwardDetailVo().getContent();
                content = content.replaceAll("\\s*|\t|\r|\n", "");
                String regex = "<[^>]*>";
                content = content.replaceAll(regex, "");
            }
            // Courses (type 1) are described by name, everything else by the stripped body,
            // prefixed by the author's display name and a colon.
            desStr = shareStr + ":" + (homeBean.getForwardDetailVo().getType() == 1 ? homeBean.getForwardDetailVo().getName() : content);
            share_desc_tv.setText(desStr);
        } else {
            // Original content: same deleted check, thumbnail rule and description format, read
            // from the item itself.
            if (homeBean.getFlagIsDelete() != null && homeBean.getFlagIsDelete() == 1) {
                ResUtil.showToast(mContext, ResUtil.getString(mContext, R.string.content_not_cunzai));
                return;
            }
            if (homeBean.getImgObjList() != null && homeBean.getImgObjList().size() > 0) {
                for (int i = 0; i < homeBean.getImgObjList().size(); i++) {
                    if (homeBean.getImgObjList().get(i).getPhoto() != null && !homeBean.getImgObjList().get(i).getPhoto().equals("")) {
                        urlphoto = homeBean.getImgObjList().get(i).getPhoto();
                        break;
                    } else if (homeBean.getImgObjList().get(i).getVideo() != null && homeBean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                        urlphoto = homeBean.getImgObjList().get(i).getVideo().getPlayUrl();
                        break;
                    }
                }
            }
            //如果是课程看是否是 录播和直播
            if (!TextUtils.isEmpty(homeBean.getImgStrList())) {
                String imgStringType = homeBean.getImgStrList();
                List<String> imgListType = Arrays.asList(imgStringType.split(","));
                urlphoto = imgListType.get(0);
            }
            ImageLoader.loadImageByUrl(mContext, share_photo_iv, urlphoto);

            if (homeBean.getSysUser().getUserType() == 2) {
                shareStr = homeBean.getSysUser().getOrganizationName();
            } else {
                shareStr = homeBean.getSysUser().getNickname();
            }
            String content = "";
            if (homeBean != null && !TextUtils.isEmpty(homeBean.getContent())) {
                content = homeBean.getContent();
                content = content.replaceAll("\\s*|\t|\r|\n", "");
                String regex = "<[^>]*>";
                content = content.replaceAll(regex, "");
            }
            desStr = shareStr + ":" + (homeBean.getType() == 1 ? homeBean.getName() : content);
            share_desc_tv.setText(desStr);
        }
        //转发帖子
        forward_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String content = share_post_et.getText().toString();
                ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                if (homeBean.getForwardDetailVo() != null) {
                    reqSharePostBean.setId(homeBean.getId());
                    reqSharePostBean.setType(homeBean.getType());
                    reqSharePostBean.setForwardId(homeBean.getForwardId());
                    reqSharePostBean.setForwardType(homeBean.getForwardType());
                } else {
                    reqSharePostBean.setForwardId(homeBean.getId());
                    reqSharePostBean.setForwardType(homeBean.getType());
                }
                String huamNew = content;
                if (TextUtils.isEmpty(content) && forward_dt_cb.isChecked()) {
                    huamNew = ResUtil.getString(mContext,R.string.zhuang_fa_share);
                }
                reqSharePostBean.setContent(huamNew);

                mPresenter.reqSharePost(reqSharePostBean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });
        // Tapping the dimmed background closes the popup.
        RelativeLayout layout = (RelativeLayout) popWindowView.findViewById(R.id.pop_share_bg);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });
        //防止点击透传
        LinearLayout linearLayoutFang = (LinearLayout) popWindowView.findViewById(R.id.share_ll);
        linearLayoutFang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        LinearLayout linearLayoutPost = (LinearLayout) popWindowView.findViewById(R.id.share_post_ll);

        // Switches to the compose dialog, which reuses sharePopupWindow for its own popup.
        linearLayoutPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopupWindow.dismiss();
                showSharePostDialog(homeBean);

            }
        });
        //分享到微信
        LinearLayout share_wx_ll = (LinearLayout) popWindowView.findViewById(R.id.share_wx_ll);
        // Thumbnail and web link for external platforms; the link carries the type and id of the
        // forwarded content, or of the item itself.
        UMImage image = null;
        image = new UMImage(mContext, urlphoto);
        int type = -1;
        long id = -1;
        String title = "MedShare";
        String des = desStr;
        // Any exception while reading them leaves type and id at -1 and the default title.
        try {
            if (homeBean != null && homeBean.getForwardDetailVo() != null) {
                type = homeBean.getForwardDetailVo().getType();
                id = homeBean.getForwardDetailVo().getId();
                if (!TextUtils.isEmpty(homeBean.getForwardDetailVo().getName())) {
                    title = homeBean.getForwardDetailVo().getName();
                }
            } else {
                type = homeBean.getType();
                id = homeBean.getId();
                if (!TextUtils.isEmpty(homeBean.getName())) {
                    title = homeBean.getName();
                }
            }
        } catch (Exception e) {
        }
        UMWeb web = new UMWeb("https://share.medshare.example/?type=" + type + "&id=" + id);

        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(des);//描述
        final UMWeb finalWeb = web;
        // When the checkbox is checked an in-app forward is sent first, with the default share
        // string if the box is empty, then the link is shared and the popup closed; share outcomes
        // go to shareListener.
        share_wx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (forward_dt_cb.isChecked()) {
                    String content = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                    String huamNew = content;
                    if (TextUtils.isEmpty(content)) {
                        huamNew = ResUtil.getString(mContext,R.string.zhuang_fa_share);
                    }
                    reqSharePostBean.setContent(huamNew);

                    mPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(((Activity) mContext))
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(finalWeb).setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });
        //分享到朋友圈
        LinearLayout share_wx_moment_ll = (LinearLayout) popWindowView.findViewById(R.id.share_wx_moment_ll);

        // Same forward-then-share sequence, aimed at WEIXIN_CIRCLE.
        share_wx_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (forward_dt_cb.isChecked()) {
                    String content = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                    String huamNew = content;
                    if (TextUtils.isEmpty(content)) {
                        huamNew = ResUtil.getString(mContext,R.string.zhuang_fa_share);
                    }
                    reqSharePostBean.setContent(huamNew);

                    mPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(((Activity) mContext))
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(finalWeb).setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });

        LinearLayout share_qq_ll = (LinearLayout) popWindowView.findViewById(R.id.share_qq_ll);
        //分享到qq
        share_qq_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (forward_dt_cb.isChecked()) {
                    String content = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                    String huamNew = content;
                    if (TextUtils.isEmpty(content)) {
                        huamNew = ResUtil.getString(mContext,R.string.zhuang_fa_share);
                    }
                    reqSharePostBean.setContent(huamNew);

                    mPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(((Activity) mContext))
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(finalWeb).setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });

        LinearLayout share_qq_moment_ll = (LinearLayout) popWindowView.findViewById(R.id.share_qq_moment_ll);
        //分享到qq空间
        share_qq_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (forward_dt_cb.isChecked()) {
                    String content = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                    String huamNew = content;
                    if (TextUtils.isEmpty(content)) {
                        huamNew = ResUtil.getString(mContext,R.string.zhuang_fa_share);
                    }
                    reqSharePostBean.setContent(huamNew);

                    mPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(((Activity) mContext))
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(finalWeb).setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });

        //分享到微博
        LinearLayout share_sina_ll = (LinearLayout) popWindowView.findViewById(R.id.share_sina_ll);

        share_sina_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (forward_dt_cb.isChecked()) {
                    String content = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                    String huamNew = content;
                    if (TextUtils.isEmpty(content)) {
                        huamNew = ResUtil.getString(mContext,R.string.zhuang_fa_share);
                    }
                    reqSharePostBean.setContent(huamNew);

                    mPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                sharePopupWindow.dismiss();
            }
        });
        //关闭
        RelativeLayout layout_close = (RelativeLayout) popWindowView.findViewById(R.id.layout_close);
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                sharePopupWindow.dismiss();
            }
        });
        //设置SelectPicPopupWindow的View
        DisplayMetrics metrics = new DisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        sharePopupWindow = new PopupWindow(popWindowView, mScreenWidth, 200);
        // Touches outside the popup dismiss it and are consumed.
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
        //设置SelectPicPopupWindow弹出窗体的宽
        sharePopupWindow.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        sharePopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Focusable lets the popup's EditText take keyboard input and lets outside touches close
        // it.
        sharePopupWindow.setTouchable(true);//使其聚焦
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
        sharePopupWindow.showAtLocation(popwindowBg, Gravity.BOTTOM, 0, 0);
    }

    //自己发表帖子
    private void showSharePostDialog(HomeBean homeBean) {
        View popWindowView = LayoutInflater.from((Activity) mContext).inflate(R.layout.pop_share_post, null);

        ImageView share_post_close_iv = (ImageView) popWindowView.findViewById(R.id.share_post_close_iv);
        TextView share_post_tv = (TextView) popWindowView.findViewById(R.id.share_post_tv);
        TextView share_post_title_tv = (TextView) popWindowView.findViewById(R.id.share_post_title_tv);
        AreTextView share_post_content_tv = (AreTextView) popWindowView.findViewById(R.id.share_post_content_tv);
        ImageView share_post_img_iv = (ImageView) popWindowView.findViewById(R.id.share_post_img_iv);

        EditText share_post_et = (EditText) popWindowView.findViewById(R.id.share_post_et);

        share_post_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });
        share_post_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = share_post_et.getText().toString();
                ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                if (homeBean.getForwardDetailVo() != null) {
                    reqSharePostBean.setId(homeBean.getId());
                    reqSharePostBean.setType(homeBean.getType());
                    reqSharePostBean.setForwardId(homeBean.getForwardId());
                    reqSharePostBean.setForwardType(homeBean.getForwardType());
                } else {
                    reqSharePostBean.setForwardId(homeBean.getId());
                    reqSharePostBean.setForwardType(homeBean.getType());
                }
                reqSharePostBean.setContent(content);

                mPresenter.reqSharePost(reqSharePostBean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });
        // Preview comes from homeBean itself, not from its forwarded content.
        share_post_title_tv.setText(homeBean.getName());
        share_post_content_tv.setTextColor(ResUtil.getColor(R.color.text_input));
        share_post_content_tv.setTextSize(13);
        share_post_content_tv.fromHtml(homeBean.getContent());
        String urlphoto = "";
        List<ImgObjBean> imgObjBeans = homeBean.getImgObjList();

        // Same first-photo-else-video-URL rule as the share popup, without the imgStrList
        // override.
        if (imgObjBeans != null && homeBean.getImgObjList().size() > 0) {
            for (int i = 0; i < homeBean.getImgObjList().size(); i++) {
                if (homeBean.getImgObjList().get(i).getPhoto() != null && !homeBean.getImgObjList().get(i).getPhoto().equals("")) {
                    urlphoto = homeBean.getImgObjList().get(i).getPhoto();
                    break;
                } else if (homeBean.getImgObjList().get(i).getVideo() != null && homeBean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                    urlphoto = homeBean.getImgObjList().get(i).getVideo().getPlayUrl();
                    break;
                }
            }
        }

        ImageLoader.loadImageByUrl(mContext, share_post_img_iv, urlphoto);
        //设置SelectPicPopupWindow的View
        DisplayMetrics metrics = new DisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        sharePopupWindow = new PopupWindow(popWindowView, mScreenWidth, 200);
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
        //设置SelectPicPopupWindow弹出窗体的宽
        sharePopupWindow.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        sharePopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        sharePopupWindow.setTouchable(true);//使其聚焦
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
        sharePopupWindow.showAtLocation(popwindowBg, Gravity.BOTTOM, 0, 0);
    }

    /*
     **菜单
     */
    private void showMenuDialog() {
        View popWindowView = LayoutInflater.from(this).inflate(R.layout.pop_person_menu, null);

        RelativeLayout pop_menu_bg = (RelativeLayout) popWindowView.findViewById(R.id.pop_menu_bg);

        pop_menu_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMenuPop.dismiss();
            }
        });

        //查看她不看她
        RelativeLayout back_listLinear = (RelativeLayout) popWindowView.findViewById(R.id.back_listLinear);
        TextView see_herText = (TextView) popWindowView.findViewById(R.id.see_herText);
        // Label reflects the current black-list flag so the row reads as the opposite action.
        if (otherUserIsBlack) {
            see_herText.setText(ResUtil.getString(mContext, R.string.kan_her_black));

        } else {
            see_herText.setText(ResUtil.getString(mContext, R.string.kan_not_her_black));
        }
        //举报
        RelativeLayout report_rl = (RelativeLayout) popWindowView.findViewById(R.id.report_rl);
        report_rl.setVisibility(View.GONE);
        //删除
        RelativeLayout delete_my = (RelativeLayout) popWindowView.findViewById(R.id.delete_my);
        //分享
        RelativeLayout share_rl = (RelativeLayout) popWindowView.findViewById(R.id.share_rl);
        share_rl.setVisibility(View.GONE);
        //关注or取消
        RelativeLayout follow_rl = (RelativeLayout) popWindowView.findViewById(R.id.follow_rl);
        follow_rl.setVisibility(View.GONE);
        TextView follow_tv = (TextView) popWindowView.findViewById(R.id.follow_tv);
        RelativeLayout delete_rl = (RelativeLayout) popWindowView.findViewById(R.id.delete_rl);
        final UserInfoBean otherUserInfo = homeBean.getSysUser();
        final UserInfoBean myInfo = CollectUtil.getMyUserInfo();
        if (otherUserInfo.getIsFriend() == 2) {
            delete_rl.setVisibility(View.GONE);
        } else {
            delete_rl.setVisibility(View.GONE);
        }
        //本人发的才可以删除
        if (otherUserInfo.getId().equals(myInfo.getId())) {
            delete_my.setVisibility(View.VISIBLE);
            back_listLinear.setVisibility(View.GONE);
        } else {
            if (homeBean.getSysUser().getAttention() != null && homeBean.getSysUser().getAttention().getFanIsOpera()) {
                follow_rl.setVisibility(View.VISIBLE);
                follow_tv.setText(ResUtil.getString(mContext, R.string.follow_cancel));
            } else {
                follow_rl.setVisibility(View.GONE);
            }
            back_listLinear.setVisibility(View.VISIBLE);
        }

        // Sends the same subscription request as the header button; the outcome is handled in
        // getSubscriptionSuccess.
        follow_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReqSubscriptionBean reqSubscriptionBean = new ReqSubscriptionBean();
                reqSubscriptionBean.setSubscriptionId(myInfo.getId());
                reqSubscriptionBean.setSubscriptionName(myInfo.getUserType() == 2 ? myInfo.getOrganizationName() : myInfo.getNickname());
                reqSubscriptionBean.setSubscriptionAvatar(myInfo.getHeadImgUrl());
                reqSubscriptionBean.setSubscriptionOrgId(myInfo.getOrganizationId());
                reqSubscriptionBean.setSubscriptionOrgName(myInfo.getOrganizationName());
                reqSubscriptionBean.setSubscribedId(otherUserInfo.getId());
                reqSubscriptionBean.setSubscribedName(otherUserInfo.getUserType() == 2 ? otherUserInfo.getOrganizationName() : otherUserInfo.getNickname());
                reqSubscriptionBean.setSubscribedAvatar(otherUserInfo.getHeadImgUrl());
                reqSubscriptionBean.setSubscribedOrgId(otherUserInfo.getOrganizationId());
                reqSubscriptionBean.setSubscribedOrgName(otherUserInfo.getOrganizationName());
                mPresenterPost.reqSubscription(reqSubscriptionBean, 0);

                postMenuPop.dismiss();
            }
        });
        //加入黑名单
        back_listLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReqBalckSavaUpdate reqBalckSavaUpdate = new ReqBalckSavaUpdate();
                reqBalckSavaUpdate.setFromUserId(myInfo.getId());//自己
                reqBalckSavaUpdate.setFromAvatar(myInfo.getHeadImgUrl());
                reqBalckSavaUpdate.setFromUserName(myInfo.getNickname());
                reqBalckSavaUpdate.setBlaUserId(otherUserInfo.getId());
                reqBalckSavaUpdate.setBlaAvatar(otherUserInfo.getHeadImgUrl());
                reqBalckSavaUpdate.setBlaUserName(otherUserInfo.getNickname());
                if (!otherUserIsBlack) {
                    reqBalckSavaUpdate.setStatus(true);
                } else {
                    reqBalckSavaUpdate.setStatus(false);
                }
                mPersonPresenter.reqBlackSavaOrUpdate(reqBalckSavaUpdate);
                postMenuPop.dismiss();

            }
        });

        //删除
        delete_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCaseOrPost) {
                    mPresenterPost.reqDeletePost(homeBean.getId(), 0);
                } else {
                    //先判断是否是专辑的文章
                    if (homeBean.getForwardDetailVo() != null) {
                        mPresenterPost.reqDeletePost(homeBean.getId(), 0);
                    } else {
                        mPresenterCase.reqDeleteCase(homeBean.getId(), 0);
                    }

                }
            }
        });

        // Menu close button, with the same pressed background swap as the share popup.
        RelativeLayout layout_close = (RelativeLayout) popWindowView.findViewById(R.id.layout_close);
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                postMenuPop.dismiss();
            }
        });
        //设置SelectPicPopupWindow的View
        DisplayMetrics metrics = new DisplayMetrics();
        int widthPixels = metrics.widthPixels;
        postMenuPop = new PopupWindow(popWindowView, widthPixels, 200);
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
        //设置SelectPicPopupWindow弹出窗体的宽
        postMenuPop.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        postMenuPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        postMenuPop.setTouchable(true);//使其聚焦
        postMenuPop.setFocusable(true);
        postMenuPop.setOutsideTouchable(true);
        postMenuPop.showAtLocation(popwindowBg, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Share outcomes: success shows a toast, start, error and cancel are only logged.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogHelper.i("--------分享onStart---------");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功
            ResUtil.showToast(mContext, ResUtil.getString(mContext, R.string.share_success));

            LogHelper.i("--------分享成功了---------");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogHelper.i("--------分享失败了---------" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogHelper.i("--------分享取消了---------");
        }
    };
    /**
     * 发表评论成功
     *
     * @param result
     */
    @Override
    public void getSendSuccess(Object result) {
        commnetEt.setText("");
        pingCommentOneLinear.setVisibility(View.VISIBLE);
        pingCommentLinear.setVisibility(View.GONE);

        isRefreshing = true;
        pageNo = 1;
        mPresenter.reqCommentsList(1, pageSize, homeBean.getId(), commontType, sortType);
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
    /**
     * 获取评论列表成功
     *
     * @param result
     */
    @Override
    public void getCommentsListSuccess(CommentListBean result) {
        isFirstLoad = false;
        if (isRefreshing) {//下拉刷新
            if (result.getData() == null || result.getData().size() == 0) {
                postCommonAdapter.setData(new ArrayList<>());
            } else {
                pageCount = result.getCount() == pageSize ? (pageNo + 1) : pageNo;

                postCommonAdapter.setData(result.getData());

            }
            post_refresh_layout.finishRefresh();
        } else {
            if (result.getData() == null || result.getData().size() == 0) {

            } else {
                pageCount = result.getCount() == pageSize ? (pageNo + 1) : pageNo;
                postCommonAdapter.addData(result.getData());

            }
            post_refresh_layout.finishLoadMore();

        }
        //把评论数重新赋值
        pingText.setText("" + (postCommonAdapter.getItemCount()));
        if (postCommonAdapter.getItemCount() > 0) {
            pingImage.setImageResource(R.mipmap.comment_select);
        } else {
            pingImage.setImageResource(R.mipmap.comment_up);

        }
    }

    /**
     * 删除帖子成功
     */
    @Override
    public void getDeletePostSuccess(String result) {
        showMessage(result);
        finish();
    }

    /**
     * 获取帖子详情成功
     *
     * @param result
     */
    @Override
    public void getPostDetailSuccess(BaseBean<HomePostBean> result) {
        postDetailInfo = result.getContent();
        mPresenter.reqCommentsList(pageNo, pageSize, homeBean.getId(), commontType, sortType);
    }

    @Override
    public void getCommentsRepliesListSuccess(CommentReplyListBean result) {

    }

    @Override
    public void getSendSubSuccess(Object result) {

    }

    /**
     * After a comment is deleted page 1 is reloaded and the list replaced.
     */
    @Override
    public void getDeleteCommentSuccess(Object result) {
        isRefreshing = true;
        pageNo = 1;
        mPresenter.reqCommentsList(1, pageSize, homeBean.getId(), commontType, sortType);
    }

    @Override
    public void getDeleteReplySuccess(Object result) {

    }

    @Override
    public void getPostListSuccess(HomePostListBean homePostListBean) {
    }

    /**
     * Updates homeBean's like state in place and redraws the count and icon. Unliking never goes
     * below zero: a count of 0 stays 0, while 3 becomes 2. Assumes homeBean has count data, which
     * the like button requires to exist.
     */
    @Override
    public void getLikeSuccess(Boolean isLike, HomeBean result, int type) {
        GeneralCountBean generalCountBean = homeBean.getGeneralCount();
        generalCountBean.getLikedCount().setOpera(isLike);
        if (isLike) {
            generalCountBean.getLikedCount().setCount(generalCountBean.getLikedCount().getCount() + 1);
        } else {
            //数量为0时不再继续减
            if (generalCountBean.getLikedCount().getCount() <= 0) {
                generalCountBean.getLikedCount().setCount(0);
            } else {
                generalCountBean.getLikedCount().setCount(generalCountBean.getLikedCount().getCount() - 1);

            }
        }
        homeBean.setGeneralCount(generalCountBean);
        zanText.setText("" + generalCountBean.getLikedCount().getCount());
        if (generalCountBean.getLikedCount().isOpera()) {
            zanImage.setImageResource(R.mipmap.zan_select);
        } else {
            zanImage.setImageResource(R.mipmap.zan_up);
        }
    }

    /**
     * 回复点赞成功
     *
     * @param result
     */
    @Override
    public void getReplyLikeSuccess(Boolean result, CommentReplyBean bean, int position) {

    }

    /**
     * 收藏成功
     *
     * @param isLike
     */
    @Override
    public void getCollectSuccess(Boolean isLike, HomeBean result, int type) {
        GeneralCountBean generalCountBean = homeBean.getGeneralCount();
        generalCountBean.getCollectCount().setOpera(isLike);
        if (isLike) {
            generalCountBean.getCollectCount().setCount(generalCountBean.getCollectCount().getCount() + 1);
        } else {
            //数量为0时不再继续减
            if (generalCountBean.getCollectCount().getCount() <= 0) {
                generalCountBean.getCollectCount().setCount(0);
            } else {
                generalCountBean.getCollectCount().setCount(generalCountBean.getCollectCount().getCount() - 1);

            }
        }
        homeBean.setGeneralCount(generalCountBean);
        shouText.setText("" + generalCountBean.getCollectCount().getCount());
        if (generalCountBean.getCollectCount().isOpera()) {
            shouImage.setImageResource(R.mipmap.collection_select);
        } else {
            shouImage.setImageResource(R.mipmap.collection_n);
        }
    }

    @Override
    public void getSharePostSuccess(String result) {
        showMessage(ResUtil.getString(this,R.string.share_success));
    }

    /**
     * Broadcasts the deleted id, confirms and closes; reached after deleting a post or a forwarded
     * case from the menu.
     */
    @Override
    public void getDeletePostSuccess(String result, int type) {
        EventDelete hb = new EventDelete();
        hb.setId(homeBean.getId());
        EventBus.getDefault().post(hb);

        showMessage(ResUtil.getString(mContext,R.string.delete_sucess));

        finish();
    }

    /**
     * Adjusts the comment's like count with the same floor of zero and refreshes only its row,
     * passing the bean as payload.
     */
    @Override
    public void getLikeSuccess(Boolean isLike, CommentBean result, int position) {
        if (isLike) {
            result.setLikeNum(result.getLikeNum() + 1);
        } else {
            //数量为0时不再继续减
            if (result.getLikeNum() <= 0) {
                result.setLikeNum(0);
            } else {
                result.setLikeNum(result.getLikeNum() - 1);
            }

        }
        result.setOpera(isLike);
        postCommonAdapter.notifyItemChanged(position, result);

    }

    /**
     * 关注成功
     *
     * @param result
     */
    @Override
    public void getFollowSuccess(Boolean result) {

        if (result) {
            showMessage(ResUtil.getString(this,R.string.follow_success));
        } else {
            showMessage(ResUtil.getString(this,R.string.follow_cancel));
        }
        //重新请求
        mPresenter.reqPostDetail(homeBean.getId());

    }

    @Override
    public void getFollowSuccess(Boolean result, int type) {

    }

    /**
     * Stores the new follow state on the author and flips the marker and subscribe button. When
     * the forwarded content's author has the same nickname, that author's state and marker are
     * updated too. Posting homeBean lets other screens holding the same author update, and also
     * reaches PostEventListData here.
     */
    @Override
    public void getSubscriptionSuccess(Boolean result, int type) {
        UserInfoBean systemUserInfoBean = homeBean.getSysUser();
        if (systemUserInfoBean.getAttention() != null) {
            systemUserInfoBean.getAttention().setFanIsOpera(result);
        }
        if (result) {
            //设置关注的？显示
            isGuanzhu.setVisibility(View.VISIBLE);
            personal_subscribe_ll.setVisibility(View.GONE);

        } else {
            isGuanzhu.setVisibility(View.GONE);
            personal_subscribe_ll.setVisibility(View.VISIBLE);

        }
        //如果转发的帖子或者病例是同一个人的同步订阅
        if (homeBean.getForwardDetailVo() != null) {
            if (homeBean.getForwardDetailVo().getSysUser() != null) {
                if (systemUserInfoBean.getNickname() != null && systemUserInfoBean.getNickname().equals(homeBean.getForwardDetailVo().getSysUser().getNickname())) {
                    UserInfoBean systemUserInfoBeanFei = homeBean.getForwardDetailVo().getSysUser();
                    if (systemUserInfoBeanFei.getAttention() != null) {
                        systemUserInfoBeanFei.getAttention().setFanIsOpera(result);
                    }
                    if (result) {
                        isGuanzhuNew.setVisibility(View.VISIBLE);
                    } else {
                        isGuanzhuNew.setVisibility(View.GONE);
                    }
                    homeBean.getForwardDetailVo().setSysUser(systemUserInfoBeanFei);
                }
            }

        }
        homeBean.setSysUser(systemUserInfoBean);
        EventBus.getDefault().post(homeBean);

    }

    @Override
    public void requestError(String msg) {
    }

    /**
     * Closes the menu popup, releases the course player and unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (postMenuPop != null) {
            postMenuPop.dismiss();
            postMenuPop = null;
        }
        if (aliyunVodPlayerViewNewKe != null) aliyunVodPlayerViewNewKe.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化
     *
     * @param mAliyunVodPlayerView
     */
    private void initAliyunPlayerView(AliyunVodPlayerView mAliyunVodPlayerView) {
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setPlayingCache(false, "" /*缓存目录的位置*/, 3600 /*缓存时长*/, 300L /*缓存大小*/);
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        mAliyunVodPlayerView.setCirclePlay(true);
        mAliyunVodPlayerView.setAutoPlay(false);
    }

    /**
     * Opens a forwarded course after a profile check. A status of 1 on the current user shows a
     * hint whose confirm button opens the profile editor, and nothing else happens. Otherwise
     * deleted courses show a toast, live courses (courseType 3) open the live page and others the
     * course detail, and every registered player is paused on the way out unless a deleted course
     * caused an early return.
     */
    private void toCmeDeailMethod(HomeBean homeBeanCourse) {
        UserInfoBean myInfo = CollectUtil.getMyUserInfo();
        //资料未完善时先提示去完善
        if (myInfo.getStatus() == 1) {
            simpleHintDialog = new SimpleHintDialog(mContext, R.style.custom_dialog, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.custom_ok_tv) {
                        simpleHintDialog.dismiss();
                        UserInfoBean userInfoBean = CollectUtil.getMyUserInfo();

                        mContext.startActivity(new Intent(mContext, UpdateUserInfoActivity.class)
                                .putExtra("userinfo", userInfoBean));
                    }
                }
            });
            simpleHintDialog.show();
            if (simpleHintDialog.hintTv != null) {
                simpleHintDialog.hintTv.setText(ResUtil.getString(mContext, R.string.pls_complete_user_information));
            }
            return;
        }


        //去学习
        if (homeBeanCourse.getForwardDetailVo() != null) {
            HomeBean bean = homeBeanCourse.getForwardDetailVo();
            if (bean.getFlagIsDelete() != null && bean.getFlagIsDelete() == 1) {
                ResUtil.showToast(mContext, ResUtil.getString(mContext, R.string.content_not_cunzai));
                return;
            }
            boolean isLive = bean.getCourseType() == 3 ? true : false;
            if (isLive) {
                mContext.startActivity(new Intent(mContext, CourseLiveActivity.class)
                        .putExtra("courseBean", bean));
            } else {
                mContext.startActivity(new Intent(mContext, CourseDetailNewActivity.class)
                        .putExtra("courseBean", bean));
            }
        }
        pauseVideoPlay();
    }

    /**
     * Players to pause when leaving for a course; filled when the course card is built.
     */
    private List<AliyunVodPlayerView> playerViewList = new ArrayList<>();

    public void pauseVideoPlay() {
        if (playerViewList != null && playerViewList.size() > 0) {
            for (int i = 0; i < playerViewList.size(); i++) {
                playerViewList.get(i).pause();
            }
        }
    }

    /**
     * Receives HomeBean events, including the ones this screen posts, and syncs state when the
     * event's author matches by nickname. A match with the item's author copies isBlack and the
     * follow flag and redraws isGuanzhu; a match with the forwarded author copies the follow flag
     * and redraws isGuanzhuNew. The parameter shadows the field, so the screen's own item is
     * always reached through this.homeBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostEventListData(HomeBean homeBean) {
        if (homeBean == null) {
            return;
        }
        UserInfoBean systemUserInfoBean = this.homeBean.getSysUser();

        UserInfoBean systemUserInfoBeanOther = homeBean.getSysUser();
        if (systemUserInfoBean.getNickname() != null && systemUserInfoBean.getNickname().equals(systemUserInfoBeanOther.getNickname())) {
            otherUserIsBlack = systemUserInfoBeanOther.getIsBlack();
            if (systemUserInfoBean.getAttention() != null && systemUserInfoBeanOther.getAttention() != null) {
                systemUserInfoBean.getAttention().setFanIsOpera(systemUserInfoBeanOther.getAttention().getFanIsOpera());
            }
            this.homeBean.setSysUser(systemUserInfoBean);
            if (systemUserInfoBean.getAttention() != null && systemUserInfoBean.getAttention().getFanIsOpera()) {
                //设置关注的？显示
                isGuanzhu.setVisibility(View.VISIBLE);

            } else {
                isGuanzhu.setVisibility(View.GONE);

            }
        }
        //转发内容的作者与事件中的作者相同时同步关注状态
        if (this.homeBean.getForwardDetailVo() != null) {
            if (this.homeBean.getForwardDetailVo().getSysUser() != null) {
                UserInfoBean systemUserInfoBeanpiPei = this.homeBean.getForwardDetailVo().getSysUser();
                if (systemUserInfoBeanpiPei.getNickname() != null && systemUserInfoBeanpiPei.getNickname().equals(systemUserInfoBeanOther.getNickname())
                        && systemUserInfoBeanpiPei.getAttention() != null && systemUserInfoBeanOther.getAttention() != null) {
                    this.homeBean.getForwardDetailVo().getSysUser().getAttention().setFanIsOpera(systemUserInfoBeanOther.getAttention().getFanIsOpera());
                    if (systemUserInfoBeanpiPei.getAttention().getFanIsOpera()) {
                        isGuanzhuNew.setVisibility(View.VISIBLE);

                    } else {
                        isGuanzhuNew.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

}
