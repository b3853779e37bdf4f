/*
 * Shows one case post and its comments, and handles the actions on it: comment, like, collect,
 * follow, delete, share and forward. The target comes from the "caseBean" extra when present (type
 * 3 if it carries forwarded detail, else type 2), or else from the "caseId" extra. Each resume
 * asks the presenter for the detail. getCaseDetailSuccess stores it in caseDetailInfo, renders the
 * page and requests the comment list. Later actions read caseDetailInfo, so most of them assume
 * the detail has arrived. Results come back through the presenter's get...Success callbacks or
 * requestError. The sort, post-menu, share and forward popups are PopupWindows held in fields.
 */
package com.velvivo.dtmednet.mvp.view.activity.case_;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chinalwb.are.render.AreTextView;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.CollectCountBean;
import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.CommentReplyBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.HomeCaseBean;
import com.velvivo.dtmednet.bean.ImgObjBean;
import com.velvivo.dtmednet.bean.LikeCountBean;
import com.velvivo.dtmednet.bean.MaterialBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.list.CommentListBean;
import com.velvivo.dtmednet.bean.list.CommentReplyListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSendCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.case_.CaseDetailContract;
import com.velvivo.dtmednet.mvp.presenter.case_.CaseDetailPresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.OrgPageActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.CommentDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.ImgVideoActivity;
import com.velvivo.dtmednet.mvp.view.adapter.case_.CaseCommentsAdapter;
import com.velvivo.dtmednet.mvp.view.adapter.common.ImgVideoAdapter;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.SoftKeyBoardListener;
import com.velvivo.dtmednet.utils.StringUtil;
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
import java.util.ArrayList;
import java.util.List;

public class CaseDetailActivity extends BaseActivity implements CaseDetailContract.View {
    @BindView(R.id.case_detail_bg)
    public FrameLayout detailBg;
    @BindView(R.id.profile_upload_head_iv)
    public ImageView headIv;
    @BindView(R.id.cv_img_activity)
    public CardView cv_img_activity;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.case_detail_view_num_tv)
    public TextView viewNumTv;
    @BindView(R.id.case_time_tv)
    public TextView timeTv;
    @BindView(R.id.case_detail_comments_srl)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.case_img_rv)
    public RecyclerView imgVideoRv;
    @BindView(R.id.case_content_tv)
    public AreTextView caseContentTv;
    @BindView(R.id.case_material_rv)
    public RecyclerView materialRv;
    @BindView(R.id.comment_rl)
    public RelativeLayout commentBg;
    @BindView(R.id.comment_et)
    public EditText commentEt;
    @BindView(R.id.comment_input_rl)
    public RelativeLayout commentInputBg;
    @BindView(R.id.comment_input_et)
    public EditText commentInputEt;
    @BindView(R.id.comment_send_tv)
    public TextView commentSendTv;
    @BindView(R.id.like_iv)
    public ImageView likeIv;
    @BindView(R.id.collect_iv)
    public ImageView collectIv;
    @BindView(R.id.comments_sort_iv)
    public ImageView commentsSortIv;
    @BindView(R.id.comments_num_tv)
    public TextView commentsNumTv;
    @BindView(R.id.case_detail_comments_rv)
    public RecyclerView commentsRv;
    @BindView(R.id.send_cv)
    public CardView send_cv;
    @BindView(R.id.send_head_iv)
    public ImageView send_head_iv;

    /**
     * Created in initView. Its rows set sortType and relist comments the same way as the rows of
     * window.
     */
    private SimpleCustomPop mQuickCustomPopup;

    private MaterialFileAdapter materialFileAdapter;
    private CaseCommentsAdapter commentsAdapter;

    private boolean isRefreshing = true;
    /**
     * Load-more only requests a page while pageNo < pageCount. pageCount is set from each comments
     * answer; until the first one, the footer finishes at once.
     */
    private int pageCount = 0;
    /**
     * One-based page number sent with every comments request. Only the load-more listener changes
     * it, adding one per page.
     */
    private int pageNo = 1;
    /**
     * Used both as the request's page size and as the divisor that turns the answer's total count
     * into pageCount.
     */
    private int pageSize = 50;
    /**
     * Set from the "caseBean" extra and null when the screen is opened with only "caseId". When it
     * is set, its id and its forwarded detail decide the target id and type for comments, likes,
     * collects and shares.
     */
    private HomeBean homeBean = null;
    /**
     * Read from the "caseId" extra. onResume parses it with Long.parseLong only when homeBean is
     * null and the text is non-empty, so non-numeric text would throw NumberFormatException.
     */
    private String caseId = "";
    /**
     * Either "hot" or "latest". It is passed unchanged to every comments request, so after a sort
     * row sets it, the next relist uses the new order.
     */
    private String sortType = "hot";

    private CaseDetailContract.Presenter mPresenter = null;

    /**
     * The sort dropdown built in initView and shown under the sort icon by comments_sort.
     */
    PopupWindow window = null;

    /**
     * Starts empty and is replaced by the detail's list only when that list is non-empty. Both the
     * grid's column count and the viewer's URL list are taken from it.
     */
    private List<ImgObjBean> imgObjList = new ArrayList<>();
    private ImgVideoAdapter imgVideoAdapter = null;

    //案例详情数据的实体类
    private HomeCaseBean caseDetailInfo;

    /**
     * A new popup is built on each showSelectDialog. The listeners created there dismiss whatever
     * this field holds at the time of the click.
     */
    private PopupWindow postMenuPop = null;
    /**
     * Reassigned by both showShareBordDialog and showSharePostDialog. Dismiss calls therefore act
     * on whichever of the two popups was built last.
     */
    private PopupWindow sharePopupWindow;

    private int mScreenWidth;


    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_case_detail;
    }

    @Override
    protected void initTheme(int mThemeType) {

    }

    /**
     * Builds the sort popup, reads the extras, creates the presenter and the two list adapters,
     * and sets the refresh layout to load-more only.
     */
    @Override
    protected void initView() {

        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.case_content));
        setRight("");

        // Inflated with no parent, so the PopupWindow measures it by the WRAP_CONTENT sizes given
        // below.
        View contentView = getLayoutInflater().inflate(R.layout.popup_comment_sort, null);

        window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable is set together with focusable and outside-touchable. On older
        // platform versions a PopupWindow needs a background before an outside tap can dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);  //设置点击空白区域，popupWindow取消

        // The rows are looked up directly on contentView here; this popup does not use
        // SimpleCustomPop's ButterKnife binding.
        LinearLayout hotLl = contentView.findViewById(R.id.comment_sort_hot_ll);
        LinearLayout latestLl = contentView.findViewById(R.id.comment_sort_latest_ll);
        hotLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sortType is set before the request, so reqCommentsForTarget sends the new order
                // for the current pageNo.
                sortType = "hot";
                reqCommentsForTarget();
                window.dismiss();
            }
        });
        latestLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = "latest";
                reqCommentsForTarget();
                window.dismiss();
            }
        });

        // getSerializableExtra returns null when the extra is absent. The cast then leaves
        // homeBean null, and the caseId path is used.
        homeBean = (HomeBean) getIntent().getSerializableExtra("caseBean");
        caseId = getIntent().getStringExtra("caseId");

        mQuickCustomPopup = new SimpleCustomPop(this);
        // Must be created before commentsAdapter, which receives this presenter. Created later,
        // the adapter would be handed null.
        mPresenter = new CaseDetailPresenter(this, this);


        // Starts empty and is filled by getCaseDetailSuccess. The adapter's own load-more is off
        // because paging is done by refreshLayout.
        materialFileAdapter = new MaterialFileAdapter(new ArrayList<MaterialBean>(), this);
        materialFileAdapter.setHeaderAndEmpty(true);
        materialFileAdapter.setEnableLoadMore(false);
        materialRv.setAdapter(materialFileAdapter);
        materialRv.setLayoutManager(new LinearLayoutManager(this));


        // Also starts empty. Each comments answer replaces its list through
        // getCommentsListSuccess.
        commentsAdapter = new CaseCommentsAdapter(new ArrayList<CommentBean>(), this, mPresenter);
        commentsAdapter.setHeaderAndEmpty(true);
        commentsAdapter.setEnableLoadMore(false);
        commentsRv.setAdapter(commentsAdapter);
        commentsRv.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh is off and its listener below is empty. Only the load-more footer drives
        // paging.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Hands back the latest caseDetailInfo under "caseBean" with RESULT_OK, including like and
     * collect counts changed on this screen. The value is null if the detail never arrived.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("caseBean", caseDetailInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void process() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {
        // The title back arrow calls finish without setting a result, unlike onBackPressed.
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
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });

        // Example with 120 comments, so pageCount is 3: the first swipe requests page 2, the next
        // requests page 3, and at 3 the footer just finishes with no request.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (pageNo >= pageCount) {
                    refreshLayout.finishLoadMore();
                } else {
                    isRefreshing = false;
                    pageNo = pageNo + 1;
                    reqCommentsForTarget();
                }
            }
        });

        // Rows exist only after a detail answer filled the adapter, so caseDetailInfo is set when
        // isFree is read here.
        materialFileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<MaterialBean> data = adapter.getData();

                // The tapped MaterialBean is passed through the Serializable extra "materialBean",
                // so the cast requires that type to be Serializable.
                startActivity(new Intent(CaseDetailActivity.this, CaseMaterialActivity.class)
                        .putExtra("materialBean", (Serializable) data.get(position))
                        .putExtra("isFree", caseDetailInfo.getIsFree()));
            }
        });

        commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<CommentBean> data = adapter.getData();

                // Opens the tapped comment's detail screen, passing the CommentBean under
                // "commentBean".
                startActivity(new Intent(CaseDetailActivity.this, CommentDetailActivity.class)
                        .putExtra("commentBean", (Serializable) data.get(position)));
            }
        });

        // Swaps the compact comment bar for the input bar while the soft keyboard is up, and swaps
        // back when it hides.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                commentBg.setVisibility(View.GONE);
                commentInputBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                commentBg.setVisibility(View.VISIBLE);
                commentInputBg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs on every resume, so coming back from a child screen reloads the detail, and with it the
     * comments, media and icons. For a forwarded post the detail is fetched by the forwarded
     * item's id, while comments and likes use homeBean's own id.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (homeBean != null) {
            if (homeBean.getForwardDetailVo() != null) {
                mPresenter.reqCaseDetail(homeBean.getForwardDetailVo().getId());
            } else {
                mPresenter.reqCaseDetail(homeBean.getId());
            }
        } else {
            // Opened with neither extra, or with an empty caseId, no request is made and the page
            // stays unfilled.
            if (caseId != null && !caseId.equals("")) {
                mPresenter.reqCaseDetail(Long.parseLong(caseId));
            }
        }
    }

    @OnClick(R.id.detail_menu)
    public void detail_menu(View view) {
        showSelectDialog();
    }

    @OnClick(R.id.comments_sort_iv)
    public void comments_sort(View view) {
        // The -190 pixel x offset moves the dropdown left of the sort icon's left edge; y is 0, so
        // it sits directly below the icon.
        window.showAsDropDown(commentsSortIv, -190, 0);
    }

    /**
     * Opens the input bar and keyboard at once, rather than waiting for the keyboard listener to
     * swap the bars.
     */
    @OnClick(R.id.comment_rl)
    public void commentClick(View view) {
        commentBg.setVisibility(View.GONE);
        commentInputBg.setVisibility(View.VISIBLE);
        SoftKeyBoardListener.showSoftInputFromWindow(this, commentInputEt);
    }

    /**
     * Sends the typed comment for the current target. Nothing is sent when the text is empty or no
     * local user row matches the logged-in id.
     */
    @OnClick(R.id.comment_send_tv)
    public void commentSend(View view) {

        String content = commentInputEt.getText().toString();

        // Only exactly empty text is rejected: text of spaces alone is sent. The early return also
        // skips hiding the keyboard below.
        if (content.equals("")) {
            showMessage("Please Enter");
            return;
        } else {
            UserInfoBean userInfoBean;

            UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();

            // greenDAO's unique() returns null when no row has this id, which skips the send
            // below.
            userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

            if (userInfoBean != null) {
                ReqSendCommentBean commentBean = new ReqSendCommentBean();
                commentBean.setFromUserId(Long.parseLong(LoginUtil.getUserId()));
                // The sender name is the nickname for user type 1, the organization name for type
                // 2, and an empty string for any other type.
                commentBean.setFromUserName(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() :
                        userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : "");
                commentBean.setFromAvatar(userInfoBean.getHeadImgUrl());
                commentBean.setFromOrganizationId(userInfoBean.getOrganizationId());
                commentBean.setContent(content);

                // For a forwarding post (type 3), the target is homeBean's own id and poster, and
                // no objName or objAvatar is set.
                if (homeBean != null) {
                    if (homeBean.getForwardDetailVo() != null) {
                        commentBean.setType(3);
                        commentBean.setObjId(homeBean.getId());
                        commentBean.setObjUserId("" + homeBean.getSysUser().getId());
                        if (homeBean.getSysUser().getUserType() == 2) {
                            commentBean.setObjOrgId("" + homeBean.getSysUser().getOrganizationId());
                        }
                    } else {
                        commentBean.setType(2);
                        commentBean.setObjId(homeBean.getId());
                        commentBean.setObjUserId("" + homeBean.getSysUser().getId());
                        if (homeBean.getSysUser().getUserType() == 2) {
                            commentBean.setObjOrgId("" + homeBean.getSysUser().getOrganizationId());
                        }
                        // For a type 2 post, the name and a preview image are attached with the
                        // comment.
                        commentBean.setObjName(homeBean.getName());
                        String htmlContent = homeBean.getContent();
                        // Preview choice: the first video cover in the HTML wins, then the first
                        // image, then an empty value. HTML holding two images and one video gives
                        // the video's cover.
                        String[] imgUrlList = StringUtil.returnImageUrlsFromHtml(htmlContent);
                        String[] videoUrlList = StringUtil.returnVideoCoverUrlsFromHtml(htmlContent);
                        if (videoUrlList != null && videoUrlList.length > 0) {
                            commentBean.setObjAvatar(videoUrlList[0]);
                        } else if (imgUrlList != null && imgUrlList.length > 0) {
                            commentBean.setObjAvatar(imgUrlList[0]);
                        } else {
                            commentBean.setObjAvatar("");
                        }
                    }
                } else {
                    // Without homeBean the target is taken from caseDetailInfo, whose string id is
                    // parsed to a long. This branch needs the detail to have arrived.
                    commentBean.setType(2);
                    commentBean.setObjId(Long.parseLong(caseDetailInfo.getId()));
                    commentBean.setObjUserId("" + caseDetailInfo.getSysUser().getId());
                    if (caseDetailInfo.getSysUser().getUserType() == 2) {
                        commentBean.setObjOrgId("" + caseDetailInfo.getSysUser().getOrganizationId());
                    }
                    commentBean.setObjName(caseDetailInfo.getName());
                    String htmlContent = caseDetailInfo.getContent();
                    String[] imgUrlList = StringUtil.returnImageUrlsFromHtml(htmlContent);
                    String[] videoUrlList = StringUtil.returnVideoCoverUrlsFromHtml(htmlContent);
                    if (videoUrlList != null && videoUrlList.length > 0) {
                        commentBean.setObjAvatar(videoUrlList[0]);
                    } else if (imgUrlList != null && imgUrlList.length > 0) {
                        commentBean.setObjAvatar(imgUrlList[0]);
                    } else {
                        commentBean.setObjAvatar("");
                    }
                }
                mPresenter.reqSendComment(commentBean);
            }
        }
        // Hides the keyboard; the keyboard listener then restores the compact comment bar.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Likes or unlikes the post. Target rules match commentSend, but here the avatar is the first
     * image-list photo and is set only when that photo is non-empty.
     */
    @OnClick(R.id.like_iv)
    public void likeClick(View view) {
        UserInfoBean userInfoBean;

        UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();

        userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

        if (userInfoBean != null) {

            ReqLikeCollectBean reqLikeCollectBean = new ReqLikeCollectBean();
            if (homeBean != null) {
                if (homeBean.getForwardDetailVo() != null) {
                    reqLikeCollectBean.setObjId("" + homeBean.getId());
                    reqLikeCollectBean.setType(3);
                    reqLikeCollectBean.setObjUserId("" + homeBean.getSysUser().getId());
                    if (homeBean.getSysUser().getUserType() == 2) {
                        reqLikeCollectBean.setObjOrgId("" + homeBean.getSysUser().getOrganizationId());
                    }
                    // For a forwarded post, the avatar comes from the forwarded item's image list,
                    // not from homeBean's own list.
                    List<ImgObjBean> imgObjBeanList = homeBean.getForwardDetailVo().getImgObjList();
                    if (imgObjBeanList != null && imgObjBeanList.size() > 0 && imgObjBeanList.get(0).getPhoto() != null && !imgObjBeanList.get(0).getPhoto().equals("")) {
                        reqLikeCollectBean.setObjAvatar(imgObjBeanList.get(0).getPhoto());
                    }
                } else {
                    reqLikeCollectBean.setObjId("" + homeBean.getId());
                    reqLikeCollectBean.setType(2);
                    reqLikeCollectBean.setObjUserId("" + homeBean.getSysUser().getId());
                    if (homeBean.getSysUser().getUserType() == 2) {
                        reqLikeCollectBean.setObjOrgId("" + homeBean.getSysUser().getOrganizationId());
                    }
                    reqLikeCollectBean.setObjName(homeBean.getName());
                    List<ImgObjBean> imgObjBeanList = homeBean.getImgObjList();
                    if (imgObjBeanList != null && imgObjBeanList.size() > 0 && imgObjBeanList.get(0).getPhoto() != null && !imgObjBeanList.get(0).getPhoto().equals("")) {
                        reqLikeCollectBean.setObjAvatar(imgObjBeanList.get(0).getPhoto());
                    }
                }

            } else {
                reqLikeCollectBean.setObjId("" + caseDetailInfo.getId());
                reqLikeCollectBean.setType(2);
                reqLikeCollectBean.setObjUserId("" + caseDetailInfo.getSysUser().getId());
                if (caseDetailInfo.getSysUser().getUserType() == 2) {
                    reqLikeCollectBean.setObjOrgId("" + caseDetailInfo.getSysUser().getOrganizationId());
                }
                reqLikeCollectBean.setObjName(caseDetailInfo.getName());
                List<ImgObjBean> imgObjBeanList = caseDetailInfo.getImgObjList();
                if (imgObjBeanList != null && imgObjBeanList.size() > 0 && imgObjBeanList.get(0).getPhoto() != null && !imgObjBeanList.get(0).getPhoto().equals("")) {
                    reqLikeCollectBean.setObjAvatar(imgObjBeanList.get(0).getPhoto());
                }
            }
            // Liker fields come from the local user row. The organization id is turned into a
            // string, so a null id becomes "null".
            reqLikeCollectBean.setUserId("" + userInfoBean.getId());
            reqLikeCollectBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() :
                    userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : "");
            reqLikeCollectBean.setAvatar(userInfoBean.getHeadImgUrl());
            reqLikeCollectBean.setOrganizationId("" + userInfoBean.getOrganizationId());
            reqLikeCollectBean.setOrganizationName(userInfoBean.getOrganizationName());
            // caseDetailInfo travels with the request so that getCaseLikeSuccess can update its
            // like count.
            mPresenter.reqCaseLike(reqLikeCollectBean, caseDetailInfo);
        }
    }

    /**
     * Collects or uncollects the post with the same target rules as likeClick. Here the user
     * fields are set before the target fields, which does not change the request.
     */
    @OnClick(R.id.collect_iv)
    public void collectClick(View view) {
        UserInfoBean userInfoBean;

        UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();

        userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

        if (userInfoBean != null) {
            ReqLikeCollectBean reqLikeCollectBean = new ReqLikeCollectBean();
            reqLikeCollectBean.setUserId("" + userInfoBean.getId());
            reqLikeCollectBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() :
                    userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : "");
            reqLikeCollectBean.setAvatar(userInfoBean.getHeadImgUrl());
            reqLikeCollectBean.setOrganizationId("" + userInfoBean.getOrganizationId());
            reqLikeCollectBean.setOrganizationName(userInfoBean.getOrganizationName());

            if (homeBean != null) {
                if (homeBean.getForwardDetailVo() != null) {
                    reqLikeCollectBean.setObjId("" + homeBean.getId());
                    reqLikeCollectBean.setType(3);
                    reqLikeCollectBean.setObjUserId("" + homeBean.getSysUser().getId());
                    if (homeBean.getSysUser().getUserType() == 2) {
                        reqLikeCollectBean.setObjOrgId("" + homeBean.getSysUser().getOrganizationId());
                    }
                    List<ImgObjBean> imgObjBeanList = homeBean.getForwardDetailVo().getImgObjList();
                    if (imgObjBeanList != null && imgObjBeanList.size() > 0 && imgObjBeanList.get(0).getPhoto() != null && !imgObjBeanList.get(0).getPhoto().equals("")) {
                        reqLikeCollectBean.setObjAvatar(imgObjBeanList.get(0).getPhoto());
                    }
                } else {
                    reqLikeCollectBean.setObjId("" + homeBean.getId());
                    reqLikeCollectBean.setType(2);
                    reqLikeCollectBean.setObjUserId("" + homeBean.getSysUser().getId());
                    if (homeBean.getSysUser().getUserType() == 2) {
                        reqLikeCollectBean.setObjOrgId("" + homeBean.getSysUser().getOrganizationId());
                    }
                    reqLikeCollectBean.setObjName(homeBean.getName());
                    List<ImgObjBean> imgObjBeanList = homeBean.getImgObjList();
                    if (imgObjBeanList != null && imgObjBeanList.size() > 0 && imgObjBeanList.get(0).getPhoto() != null && !imgObjBeanList.get(0).getPhoto().equals("")) {
                        reqLikeCollectBean.setObjAvatar(imgObjBeanList.get(0).getPhoto());
                    }
                }
            } else {
                reqLikeCollectBean.setObjId("" + caseDetailInfo.getId());
                reqLikeCollectBean.setType(2);
                reqLikeCollectBean.setObjUserId("" + caseDetailInfo.getSysUser().getId());
                if (caseDetailInfo.getSysUser().getUserType() == 2) {
                    reqLikeCollectBean.setObjOrgId("" + caseDetailInfo.getSysUser().getOrganizationId());
                }
                reqLikeCollectBean.setObjName(caseDetailInfo.getName());
                List<ImgObjBean> imgObjBeanList = caseDetailInfo.getImgObjList();
                if (imgObjBeanList != null && imgObjBeanList.size() > 0 && imgObjBeanList.get(0).getPhoto() != null && !imgObjBeanList.get(0).getPhoto().equals("")) {
                    reqLikeCollectBean.setObjAvatar(imgObjBeanList.get(0).getPhoto());
                }
            }
            // caseDetailInfo travels with the request so that getCollectSuccess can update its
            // collect count.
            mPresenter.reqCollect(reqLikeCollectBean, caseDetailInfo);
        }
    }

    @OnClick(R.id.share_iv)
    public void shareClick(View view) {
        showShareBordDialog();
    }

    @Override
    public void getCommentsListSuccess(CommentListBean commentListBean) {
        // The answer's count is the total, so 120 comments make 3 pages of 50. The shown count is
        // the size of the returned page, so with pageSize 50 it never exceeds 50.
        pageCount = (commentListBean.getCount() + pageSize - 1) / pageSize;
        // Ends the footer's loading state started by onLoadMore. This call also runs when the list
        // was requested after the detail, a send, a delete or a sort.
        refreshLayout.finishLoadMore();
        commentsAdapter.replaceData(commentListBean.getData());
        commentsAdapter.notifyDataSetChanged();
        commentsNumTv.setText(ResUtil.getString(CaseDetailActivity.this, R.string.comment) + "  " + commentListBean.getData().size());
    }

    @Override
    public void getCommentsRepliesListSuccess(CommentReplyListBean commentReplyListBean) {

    }

    @Override
    public void getDeleteCaseSuccess(Object object) {
        finish();
    }

    /**
     * Stores the detail, queues the comment list, then renders media, avatars, name, views, time,
     * body, materials and the like and collect icons.
     */
    @Override
    public void getCaseDetailSuccess(HomeCaseBean caseDetailInfo) {
        // Must come first, because the caseId-only branch below and later actions read this
        // field's id.
        this.caseDetailInfo = caseDetailInfo;

        //评论列表查询
        if (homeBean != null) {
            if (homeBean.getForwardDetailVo() != null) {
                // Forwarding posts list comments as type 3 under homeBean's own id, the same rule
                // as reqCommentsForTarget.
                mPresenter.reqCommentsList(pageNo, pageSize, homeBean.getId(), 3, sortType);
            } else {
                mPresenter.reqCommentsList(pageNo, pageSize, homeBean.getId(), 2, sortType);
            }
        } else {
            mPresenter.reqCommentsList(pageNo, pageSize, Long.parseLong(caseDetailInfo.getId()), 2, sortType);
        }
        //图片视频
        if (this.caseDetailInfo.getImgObjList() != null && this.caseDetailInfo.getImgObjList().size() > 0) {
            imgObjList = this.caseDetailInfo.getImgObjList();
        }
        // One item gives 1 column; 2 or 4 items give 2 columns, so 4 form a 2 by 2 grid; any other
        // count gives 3 columns, so 5 items fill rows of 3 and 2.
        int spanCount = 3;
        if (imgObjList != null && imgObjList.size() > 0) {
            if (imgObjList.size() == 1) {
                spanCount = 1;
            } else if (imgObjList.size() == 2 || imgObjList.size() == 4) {
                spanCount = 2;
            }
        }
        imgVideoRv.setLayoutManager(new GridLayoutManager(this, spanCount));
        // A new grid adapter is built on each detail answer so that it gets the current column
        // count.
        imgVideoAdapter = new ImgVideoAdapter(new ArrayList<ImgObjBean>(), this, spanCount);
        imgVideoAdapter.setHeaderAndEmpty(true);
        imgVideoAdapter.setEnableLoadMore(false);

        imgVideoRv.setAdapter(imgVideoAdapter);
        if (imgObjList != null && imgObjList.size() > 0) {
            imgVideoAdapter.replaceData(imgObjList);
            imgVideoAdapter.notifyDataSetChanged();

            // The listener is attached only when there are items, so an empty grid has no click
            // handling.
            imgVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Collects one URL per item: the photo if non-empty, else the video play URL.
                    // Items with neither are left out. The viewer receives the list and the tapped
                    // position.
                    ArrayList<String> listStr = new ArrayList<>();
                    for (int i = 0; i < imgObjList.size(); i++) {
                        if (imgObjList.get(i).getPhoto() != null && !imgObjList.get(i).getPhoto().equals("")) {
                            listStr.add(imgObjList.get(i).getPhoto());
                        } else if (imgObjList.get(i).getVideo() != null && imgObjList.get(i).getVideo().getPlayUrl() != null) {
                            listStr.add(imgObjList.get(i).getVideo().getPlayUrl());
                        }
                    }
                    startActivity(new Intent(CaseDetailActivity.this, ImgVideoActivity.class)
                            .putStringArrayListExtra("urls", listStr)
                            .putExtra("position", position)
                    );
                }
            });
        }

        UserInfoBean userInfoBean;

        UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();

        userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

        // Shows the current user's avatar in the comment bar, but only when a local row exists
        // with a non-empty URL.
        if (userInfoBean != null) {
            if (userInfoBean.getHeadImgUrl() != null && !userInfoBean.getHeadImgUrl().equals("")) {
                ImageLoader.loadRoundImageByUrl(CaseDetailActivity.this, send_cv, send_head_iv, userInfoBean.getHeadImgUrl());
            }
        }

        if (this.caseDetailInfo.getSysUser() != null) {
            if (this.caseDetailInfo.getSysUser().getHeadImgUrl() != null && !this.caseDetailInfo.getSysUser().getHeadImgUrl().equals("")) {
                ImageLoader.loadRoundImageByUrl(CaseDetailActivity.this, cv_img_activity, headIv, this.caseDetailInfo.getSysUser().getHeadImgUrl());
            }
        }

        // User types 1 and 0 show the nickname and type 2 shows the organization name. Any other
        // type, or no author, leaves the name view unchanged.
        if (this.caseDetailInfo.getSysUser() != null && this.caseDetailInfo.getSysUser().getUserType() == 1) {
            nameTv.setText(this.caseDetailInfo.getSysUser().getNickname());
        } else if (this.caseDetailInfo.getSysUser() != null && this.caseDetailInfo.getSysUser().getUserType() == 2) {
            nameTv.setText(this.caseDetailInfo.getSysUser().getOrganizationName());
        } else if (this.caseDetailInfo.getSysUser() != null && this.caseDetailInfo.getSysUser().getUserType() == 0) {
            nameTv.setText(this.caseDetailInfo.getSysUser().getNickname());
        }

        TextPaint paint = nameTv.getPaint();
        //这里是设置是否加粗的 STROKE表示加粗 FILL表示不加粗
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        //这里是设置加粗的宽度
        paint.setStrokeWidth(1f);

        // Views are shown as the raw number followed by "  views", with no plural handling.
        viewNumTv.setText(this.caseDetailInfo.getViews() + "  views");

        // The time view is updated only when updateTime is non-null; otherwise it keeps its layout
        // text.
        if (this.caseDetailInfo.getUpdateTime() != null) {
            timeTv.setText(TimeUtil.friendlyTime(this, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(this.caseDetailInfo.getUpdateTime()))));
        }

        caseContentTv.setTextColor(ResUtil.getColor(R.color.text_input));
        caseContentTv.setTextSize(14);
        if (this.caseDetailInfo.getContent() != null) {
            // The body is HTML, so it is rendered with AreTextView.fromHtml instead of setText.
            caseContentTv.fromHtml(this.caseDetailInfo.getContent());
        }


        List<MaterialBean> materialBeanList = this.caseDetailInfo.getMaterialsList();


        // The materials list is replaced on each detail answer, so repeated resumes do not stack
        // duplicates.
        materialFileAdapter.replaceData(materialBeanList);
        materialFileAdapter.notifyDataSetChanged();

        // When homeBean exists, the icons reflect the like and collect flags it was opened with,
        // not the freshly loaded detail. Without it they come from the detail.
        if (homeBean != null) {
            if (homeBean.getGeneralCount().getLikedCount().isOpera()) {
                likeIv.setImageResource(R.mipmap.ic_like_high_press);
            } else {
                likeIv.setImageResource(R.mipmap.ic_like_high_normal);
            }

            if (homeBean.getGeneralCount().getCollectCount().isOpera()) {
                collectIv.setImageResource(R.mipmap.ic_collect_press);
            } else {
                collectIv.setImageResource(R.mipmap.ic_collect_normal);
            }
        } else {
            if (this.caseDetailInfo.getGeneralCount().getLikedCount().isOpera()) {
                likeIv.setImageResource(R.mipmap.ic_like_high_press);
            } else {
                likeIv.setImageResource(R.mipmap.ic_like_high_normal);
            }

            if (this.caseDetailInfo.getGeneralCountBean().getCollectCount().isOpera()) {
                collectIv.setImageResource(R.mipmap.ic_collect_press);
            } else {
                collectIv.setImageResource(R.mipmap.ic_collect_normal);
            }
        }

    }

    @Override
    public void getDeleteCommentSuccess(Object object) {
        // After a delete the comments are relisted for the same target as getCaseDetailSuccess,
        // on the current page and sort.
        reqCommentsForTarget();

    }

    /**
     * Relists the comments for the current target, page and sort. A forwarding post is listed
     * under homeBean's id as type 3, another homeBean under its id as type 2, and otherwise
     * caseDetailInfo's parsed id as type 2, which requires the detail to be loaded.
     */
    private void reqCommentsForTarget() {
        if (homeBean != null && homeBean.getForwardDetailVo() != null) {
            mPresenter.reqCommentsList(pageNo, pageSize, homeBean.getId(), 3, sortType);
        } else if (homeBean != null) {
            mPresenter.reqCommentsList(pageNo, pageSize, homeBean.getId(), 2, sortType);
        } else {
            mPresenter.reqCommentsList(pageNo, pageSize, Long.parseLong(caseDetailInfo.getId()), 2, sortType);
        }
    }

    @Override
    public void getDeleteReplySuccess(Object object) {

    }

    @Override
    public void getSendSubSuccess(Object object) {

    }

    @Override
    public void getReplyLikeSuccess(Boolean opera, CommentReplyBean commentReplyBean, final int position) {

    }

    /**
     * Clears the input, then relists the same target on the current page and sort so that the new
     * comment can show.
     */
    @Override
    public void getSendSuccess(Object object) {
        commentInputEt.setText("");
        //评论列表查询
        if (homeBean != null) {
            if (homeBean.getForwardDetailVo() != null) {
                mPresenter.reqCommentsList(pageNo, pageSize, homeBean.getId(), 3, sortType);
            } else {
                mPresenter.reqCommentsList(pageNo, pageSize, homeBean.getId(), 2, sortType);
            }
        } else {
            mPresenter.reqCommentsList(pageNo, pageSize, Long.parseLong(caseDetailInfo.getId()), 2, sortType);
        }
    }

    @Override
    public void getSharePostSuccess(String string) {
        showMessage(ResUtil.getString(this, R.string.share_success));
    }

    /**
     * Sets the collect flag and moves the count by one on the bean it receives; for example, 7
     * becomes 8 on collect and 6 on uncollect. That count object is then stored on
     * this.caseDetailInfo, which onBackPressed returns.
     */
    @Override
    public void getCollectSuccess(Boolean opera, HomeCaseBean caseDetailInfo) {
        CollectCountBean collectCountBean = caseDetailInfo.getGeneralCountBean().getCollectCount();
        collectCountBean.setOpera(opera);
        if (opera) {
            collectIv.setImageResource(R.mipmap.ic_collect_press);
            collectCountBean.setCount(collectCountBean.getCount() + 1);
        } else {
            collectIv.setImageResource(R.mipmap.ic_collect_normal);
            collectCountBean.setCount(collectCountBean.getCount() - 1);
        }
        this.caseDetailInfo.getGeneralCountBean().setCollectCount(collectCountBean);
    }

    /**
     * Same bookkeeping as getCollectSuccess, applied to the like icon and like count.
     */
    @Override
    public void getCaseLikeSuccess(Boolean opera, HomeCaseBean caseDetailInfo) {
        LikeCountBean likeCountBean = caseDetailInfo.getGeneralCountBean().getLikedCount();
        likeCountBean.setOpera(opera);
        if (opera) {
            likeIv.setImageResource(R.mipmap.ic_like_high_press);
            likeCountBean.setCount(likeCountBean.getCount() + 1);
        } else {
            likeIv.setImageResource(R.mipmap.ic_like_high_normal);
            likeCountBean.setCount(likeCountBean.getCount() - 1);
        }
        this.caseDetailInfo.getGeneralCountBean().setLikedCount(likeCountBean);
    }

    /**
     * Adjusts the comment's like count by one and its flag in place. The adapter then rebinds only
     * that position, passing the bean as payload.
     */
    @Override
    public void getLikeSuccess(Boolean opera, CommentBean commentBean, final int position) {

        if (opera) {
            commentBean.setLikeNum(commentBean.getLikeNum() + 1);
        } else {
            commentBean.setLikeNum(commentBean.getLikeNum() - 1);
        }
        commentBean.setOpera(opera);
        commentsAdapter.notifyItemChanged(position, commentBean);//局部刷新
    }

    @Override
    public void getFollowSuccess(Boolean opera) {
        if (opera) {
            showMessage(ResUtil.getString(CaseDetailActivity.this, R.string.follow_success));
        } else {
            showMessage(ResUtil.getString(CaseDetailActivity.this, R.string.follow_cancel));
        }

        // Reloads the detail so the author's follow state, which sets the menu's follow label,
        // matches the new state.
        mPresenter.reqCaseDetail(Long.parseLong(caseDetailInfo.getId()));
    }

    /**
     * Each error reported here shows the message and closes the screen, so a failed like or
     * comment also leaves the page.
     */
    @Override
    public void requestError(String error) {
        showMessage(error);
        finish();
    }

    /**
     * Shows each attached material's name in one row; clicks are handled by the listener set in
     * initViewListener.
     */
    public static class MaterialFileAdapter extends BaseQuickAdapter<MaterialBean, BaseViewHolder> {

        private Context context;

        public MaterialFileAdapter(List<MaterialBean> list, Context mContext) {
            super(R.layout.item_material_file, list);
            this.context = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialBean item) {
            //名称
            helper.setText(R.id.name_tv, item.getName());
        }
    }

    /**
     * Opens the author's page: OrgPageActivity for user type 2, and PersonalPageActivity
     * otherwise, including when there is no author. The author is passed under "UserInfoBean".
     */
    @OnClick(R.id.cv_img_activity)
    public void cv_img_activity(View view) {

        if (caseDetailInfo.getSysUser() != null && caseDetailInfo.getSysUser().getUserType() == 2) {
            startActivity(new Intent(CaseDetailActivity.this, OrgPageActivity.class)
                    .putExtra("UserInfoBean", caseDetailInfo.getSysUser()));
        } else {
            startActivity(new Intent(CaseDetailActivity.this, PersonalPageActivity.class)
                    .putExtra("UserInfoBean", caseDetailInfo.getSysUser()));
        }
    }

    /**
     * Builds and shows the bottom post menu. Ownership is decided by comparing caseDetailInfo's
     * userId text with the local user's id turned into text. For example, "42" matches id 42 and
     * shows delete, while other viewers see report and follow.
     */
    private void showSelectDialog() {

        View rootView = LayoutInflater.from(this).inflate(R.layout.pop_post_menu, null);
        RelativeLayout bg = rootView.findViewById(R.id.pop_menu_bg);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the dimmed background closes the menu.
                postMenuPop.dismiss();
            }
        });

        UserInfoBean userInfoBean;

        UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();

        userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

        RelativeLayout reportLayout = rootView.findViewById(R.id.report_rl);
        if (caseDetailInfo.getUserId().equals("" + userInfoBean.getId())) {
            reportLayout.setVisibility(View.GONE);
        } else {
            reportLayout.setVisibility(View.VISIBLE);
        }
        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report row only closes the menu; it sends no request.
                postMenuPop.dismiss();
            }
        });

        RelativeLayout shareLayout = rootView.findViewById(R.id.share_rl);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareBordDialog();
                postMenuPop.dismiss();
            }
        });

        RelativeLayout followLayout = rootView.findViewById(R.id.follow_rl);


        if (caseDetailInfo.getUserId().equals("" + userInfoBean.getId())) {
            followLayout.setVisibility(View.GONE);
        } else {
            followLayout.setVisibility(View.VISIBLE);
        }
        // The current user becomes the subscriber and the post's author the subscribed side.
        // getFollowSuccess then shows a message and reloads the detail.
        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfoBean != null) {
                    ReqSubscriptionBean subscriptionBean = new ReqSubscriptionBean();
                    subscriptionBean.setSubscriptionId(userInfoBean.getId());
                    // Subscriber name rule: the organization name for user type 2, and the
                    // nickname for every other type.
                    subscriptionBean.setSubscriptionName(userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : userInfoBean.getNickname());
                    subscriptionBean.setSubscriptionAvatar(userInfoBean.getHeadImgUrl());
                    subscriptionBean.setSubscriptionOrgId(userInfoBean.getOrganizationId());
                    subscriptionBean.setSubscriptionOrgName(userInfoBean.getOrganizationName());

                    subscriptionBean.setSubscribedId(caseDetailInfo.getSysUser().getId());
                    subscriptionBean.setSubscribedName(caseDetailInfo.getSysUser().getUserType() == 2 ? caseDetailInfo.getSysUser().getOrganizationName() : caseDetailInfo.getSysUser().getNickname());
                    subscriptionBean.setSubscribedAvatar(caseDetailInfo.getSysUser().getHeadImgUrl());
                    subscriptionBean.setSubscribedOrgId(caseDetailInfo.getSysUser().getOrganizationId());
                    subscriptionBean.setSubscribedOrgName(caseDetailInfo.getSysUser().getOrganizationName());

                    mPresenter.reqFollow(subscriptionBean);
                }
                postMenuPop.dismiss();
            }
        });
        TextView follow_tv = rootView.findViewById(R.id.follow_tv);
        // The label reads unfollow only when the author's attention data exists and its fan flag
        // is set; otherwise it reads follow.
        if (caseDetailInfo.getSysUser().getAttention() != null && caseDetailInfo.getSysUser().getAttention().getFanIsOpera()) {
            follow_tv.setText(ResUtil.getString(CaseDetailActivity.this, R.string.unfollow));
        } else {
            follow_tv.setText(ResUtil.getString(CaseDetailActivity.this, R.string.follow));
        }

        RelativeLayout deleteLayout = rootView.findViewById(R.id.delete_rl);
        if (caseDetailInfo.getUserId().equals("" + userInfoBean.getId())) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the detail's parsed id. getDeleteCaseSuccess then closes the screen,
                // without the result that onBackPressed would set.
                mPresenter.reqDeleteCase(Long.parseLong(caseDetailInfo.getId()));
                postMenuPop.dismiss();
            }
        });

        RelativeLayout layout_close = rootView.findViewById(R.id.layout_close);
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the pressed background before dismissing.
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                postMenuPop.dismiss();
            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        // The width and height given here are replaced by the setWidth and setHeight calls below,
        // which make the menu full width and content height.
        postMenuPop = new PopupWindow(rootView, screenWidth, 200);
        // A tap outside dismisses the popup and is consumed, so it does not reach the page
        // underneath.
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
        postMenuPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        postMenuPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        postMenuPop.setTouchable(true);
        postMenuPop.setFocusable(true);
        postMenuPop.setOutsideTouchable(true);
        // Anchored to detailBg's window at the bottom edge with no offset.
        this.postMenuPop.showAtLocation(detailBg, Gravity.BOTTOM, 0, 0);
    }

    /**
     * A BasePopup alternative to window that inflates the same sort layout and binds its rows with
     * ButterKnife. Its sort handlers are attached in setUiBeforShow, just before it is shown.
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
            // Inflated with the activity as context. ButterKnife.bind then fills hotLl and
            // latestLl from this view, so both are set before setUiBeforShow runs.
            View inflate = View.inflate(CaseDetailActivity.this, R.layout.popup_comment_sort, null);
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {

            hotLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortType = "hot";
                    // Same request as the sort rows of window, on the current page.
                    reqCommentsForTarget();
                    mQuickCustomPopup.dismiss();
                }
            });
            latestLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortType = "latest";
                    reqCommentsForTarget();
                    mQuickCustomPopup.dismiss();
                }
            });
        }
    }

    /**
     * Builds the share sheet from homeBean's data and reads it without a null check. It therefore
     * relies on the screen having been opened with a "caseBean" extra.
     */
    private void showShareBordDialog() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.pop_share_select, null);
        /*
        宣告與設定控制項與監聽
         */
        ImageView photoIv = rootView.findViewById(R.id.share_photo_iv);
        TextView descTv = rootView.findViewById(R.id.share_desc_tv);
        TextView forwardTv = rootView.findViewById(R.id.forward_tv);
        EditText share_post_et = rootView.findViewById(R.id.share_post_et);
        CheckBox forward_dt_cb = rootView.findViewById(R.id.forward_dt_cb);

        String photoUrl = "";
        String descStr = "";

        // Preview: the first item with a non-empty photo or a video play URL, found by scanning in
        // order and stopping at the first match. For [video, photo] the video's play URL is used.
        if (homeBean.getForwardDetailVo() != null) {
            if (homeBean.getForwardDetailVo().getImgObjList() != null && homeBean.getForwardDetailVo().getImgObjList().size() > 0) {
                for (int i = 0; i < homeBean.getForwardDetailVo().getImgObjList().size(); i++) {
                    if (homeBean.getForwardDetailVo().getImgObjList().get(i).getPhoto() != null && !homeBean.getForwardDetailVo().getImgObjList().get(i).getPhoto().equals("")) {
                        photoUrl = homeBean.getForwardDetailVo().getImgObjList().get(i).getPhoto();
                        break;
                    } else if (homeBean.getForwardDetailVo().getImgObjList().get(i).getVideo() != null && homeBean.getForwardDetailVo().getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                        photoUrl = homeBean.getForwardDetailVo().getImgObjList().get(i).getVideo().getPlayUrl();
                        break;
                    }
                }
            }
            ImageLoader.loadImageByUrl(this, photoIv, photoUrl);

            String name;
            if (homeBean.getForwardDetailVo().getSysUser().getUserType() == 2) {
                name = homeBean.getForwardDetailVo().getSysUser().getOrganizationName();
            } else {
                name = homeBean.getForwardDetailVo().getSysUser().getNickname();
            }

            // Whitespace is removed first, then tags. For example, "<p>Good case</p>" becomes
            // "<p>Goodcase</p>" and then "Goodcase".
            String content = homeBean.getForwardDetailVo().getContent().replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");

            descTv.setText(name + ":" + content);

            // The same name:content string serves as the visible caption and as the web card's
            // description below.
            descStr = name + ":" + content;
        } else {
            if (homeBean.getImgObjList() != null && homeBean.getImgObjList().size() > 0) {
                for (int i = 0; i < homeBean.getImgObjList().size(); i++) {
                    if (homeBean.getImgObjList().get(i).getPhoto() != null && !homeBean.getImgObjList().get(i).getPhoto().equals("")) {
                        photoUrl = homeBean.getImgObjList().get(i).getPhoto();
                        break;
                    } else if (homeBean.getImgObjList().get(i).getVideo() != null && homeBean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                        photoUrl = homeBean.getImgObjList().get(i).getVideo().getPlayUrl();
                        break;
                    }
                }
            }
            ImageLoader.loadImageByUrl(this, photoIv, photoUrl);

            String name;
            if (homeBean.getSysUser().getUserType() == 2) {
                name = homeBean.getSysUser().getOrganizationName();
            } else {
                name = homeBean.getSysUser().getNickname();
            }
            String content = homeBean.getContent().replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");

            descTv.setText(name + ":" + content);

            descStr = name + ":" + content;
        }

        // Posts a forward inside the app. Empty text with the checkbox ticked sends the default
        // forward string, while empty text without it sends an empty string.
        forwardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = share_post_et.getText().toString();

                ReqSharePostBean reqSharePostBean = new ReqSharePostBean();

                // A forwarding post sends its own id and type plus its forward id and type. Any
                // other post is sent as the forward target by its id and type.
                if (homeBean.getForwardDetailVo() != null) {
                    reqSharePostBean.setId(homeBean.getId());
                    reqSharePostBean.setType(homeBean.getType());
                    reqSharePostBean.setForwardId(homeBean.getForwardId());
                    reqSharePostBean.setForwardType(homeBean.getForwardType());
                } else {
                    reqSharePostBean.setForwardId(homeBean.getId());
                    reqSharePostBean.setForwardType(homeBean.getType());
                }
                if (TextUtils.isEmpty(content) && forward_dt_cb.isChecked()) {
                    reqSharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                } else {
                    reqSharePostBean.setContent(content);
                }
                mPresenter.reqSharePost(reqSharePostBean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });

        RelativeLayout bg = rootView.findViewById(R.id.pop_share_bg);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopupWindow.dismiss();
            }
        });

        // The listener is empty, but it makes the sheet's body clickable, so taps inside it are
        // not passed on to the background that dismisses the sheet.
        LinearLayout shareLayout = rootView.findViewById(R.id.share_ll);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Closes this sheet and opens the forward composer, which replaces sharePopupWindow with
        // its own popup.
        LinearLayout sharePostLayout = rootView.findViewById(R.id.share_post_ll);
        sharePostLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
                showSharePostDialog();
            }
        });

        // The web card is built once per sheet, using photoUrl as the thumbnail and descStr as the
        // description. Every platform handler below shares it.
        UMImage thumb = new UMImage(CaseDetailActivity.this, photoUrl);

        UMWeb web = new UMWeb("https://www.baidu.com/");
        web.setTitle("DT MedNet");//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(descStr);//描述

        LinearLayout shareWxLayout = rootView.findViewById(R.id.share_wx_ll);
        shareWxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the checkbox ticked, a forward is posted inside the app before the external
                // share. Empty text sends the default forward string.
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
                    if (TextUtils.isEmpty(content)) {
                        reqSharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        reqSharePostBean.setContent(content);
                    }
                    mPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                // Opens the platform share with the web card; shareListener only logs the outcome.
                new ShareAction(CaseDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                        .setCallback(shareListener)
                        .share();

                sharePopupWindow.dismiss();
            }
        });

        LinearLayout shareWxMomentLayout = rootView.findViewById(R.id.share_wx_moment_ll);
        shareWxMomentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same in-app forward rule as the WEIXIN handler, followed by a WEIXIN_CIRCLE
                // share.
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
                    if (TextUtils.isEmpty(content)) {
                        reqSharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        reqSharePostBean.setContent(content);
                    }
                    mPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(CaseDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                        .setCallback(shareListener)
                        .share();

                sharePopupWindow.dismiss();
            }
        });

        LinearLayout shareQqLayout = rootView.findViewById(R.id.share_qq_ll);
        shareQqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same in-app forward rule, followed by a QQ share.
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
                    if (TextUtils.isEmpty(content)) {
                        reqSharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        reqSharePostBean.setContent(content);
                    }
                    mPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(CaseDetailActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });

        LinearLayout shareQqMomentLayout = rootView.findViewById(R.id.share_qq_moment_ll);
        shareQqMomentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same in-app forward rule, followed by a QZONE share.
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
                    if (TextUtils.isEmpty(content)) {
                        reqSharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        reqSharePostBean.setContent(content);
                    }
                    mPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(CaseDetailActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });

        LinearLayout shareSinaLayout = rootView.findViewById(R.id.share_sina_ll);
        shareSinaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler only posts the in-app forward when the box is ticked; it starts no
                // external share.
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
                    if (TextUtils.isEmpty(content)) {
                        reqSharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        reqSharePostBean.setContent(content);
                    }
                    mPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                sharePopupWindow.dismiss();
            }
        });

        RelativeLayout layout_close = rootView.findViewById(R.id.layout_close);
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the pressed background before the sheet is dismissed.
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                sharePopupWindow.dismiss();
            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mScreenWidth = displayMetrics.widthPixels;

        // The size given here is replaced by MATCH_PARENT and WRAP_CONTENT below.
        sharePopupWindow = new PopupWindow(rootView, mScreenWidth, 200);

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
        sharePopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        sharePopupWindow.setTouchable(true);
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
        this.sharePopupWindow.showAtLocation(detailBg, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the forward composer with the post's title, HTML body and preview image. Unlike the
     * share sheet, it handles a null homeBean by forwarding caseDetailInfo as type 2.
     */
    private void showSharePostDialog() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.pop_share_post, null);
        /*
        宣告與設定控制項與監聽
         */
        ImageView closeIv = rootView.findViewById(R.id.share_post_close_iv);
        TextView postTv = rootView.findViewById(R.id.share_post_tv);
        TextView titleTv = rootView.findViewById(R.id.share_post_title_tv);
        AreTextView contentTv = rootView.findViewById(R.id.share_post_content_tv);
        ImageView imgIv = rootView.findViewById(R.id.share_post_img_iv);
        EditText share_post_et = rootView.findViewById(R.id.share_post_et);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopupWindow.dismiss();
            }
        });

        postTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text always sends the default forward string here, with no checkbox
                // involved.
                String content = share_post_et.getText().toString();

                ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                if (homeBean != null) {
                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                } else {
                    // Without homeBean, the forward target is the loaded detail's parsed id with
                    // type 2.
                    reqSharePostBean.setForwardId(Long.parseLong(caseDetailInfo.getId()));
                    reqSharePostBean.setForwardType(2);
                }

                if (TextUtils.isEmpty(content)) {
                    reqSharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                } else {
                    reqSharePostBean.setContent(content);
                }
                mPresenter.reqSharePost(reqSharePostBean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });

        // The title and body are read from caseDetailInfo, so this dialog needs the detail to have
        // arrived.
        titleTv.setText(caseDetailInfo.getName());
        contentTv.setTextColor(ResUtil.getColor(R.color.text_input));
        contentTv.setTextSize(13);
        contentTv.fromHtml(caseDetailInfo.getContent());
        String htmlContent = caseDetailInfo.getContent();
        String[] imgUrlList = StringUtil.returnImageUrlsFromHtml(htmlContent);
        String[] videoUrlList = StringUtil.returnVideoUrlsFromHtml(htmlContent);
        // Only the first image in the body is used as the preview. When the body holds only
        // videos, or nothing, imgUrl stays empty.
        String imgUrl = "";
        if (imgUrlList != null && imgUrlList.length > 0) {
            imgUrl = imgUrlList[0];
        } else if (videoUrlList != null && videoUrlList.length > 0) {
            imgUrl = "";
        }
        ImageLoader.loadImageByUrl(this, imgIv, imgUrl);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mScreenWidth = displayMetrics.widthPixels;

        sharePopupWindow = new PopupWindow(rootView, mScreenWidth, 200);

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
        sharePopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        sharePopupWindow.setTouchable(true);
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
        this.sharePopupWindow.showAtLocation(detailBg, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 分享回调接口处理。
     */
    private UMShareListener shareListener = new UMShareListener() {

        // All four callbacks only write a log line; none of them changes the UI or any field.
        // onError also logs the throwable's message.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogHelper.i("--------分享onStart---------");

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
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
}
