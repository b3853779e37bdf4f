/*
 * Shows the detail screen of a purchased course, plays its chapter videos, and lets the user like,
 * collect and subscribe to the course owner. On every resume the activity asks
 * CourseDetailPresenter for the course by an id from the intent. getCourseDetailSuccess fills the
 * header, text fields and tags, then requests the purchased content, recommendations and view
 * count. getCoursePurchasedSuccess feeds the agenda into the chapter strip and the tab fragments;
 * when a chapter has a video, CommonPresenter fetches a play credential, and getVideoInfoObserver
 * hands it to the Aliyun player. The click handlers read courseBean and coursePurchasedListBean,
 * so those callbacks must have run before the clicks can do anything.
 */
package com.velvivo.dtmednet.mvp.view.activity.course;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.DensityUtil;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CoursePriceBean;
import com.velvivo.dtmednet.bean.CoursePromotionalBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.LabelBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.VideoAuthBean;
import com.velvivo.dtmednet.bean.list.CaseListBean;
import com.velvivo.dtmednet.bean.list.CourseListBean;
import com.velvivo.dtmednet.bean.list.CoursePurchasedListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.course.CourseDetailContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.course.CourseDetailPresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.OrgPageActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageActivity;
import com.velvivo.dtmednet.mvp.view.adapter.CustomFragmentPagerAdapter;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailAgendaFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailRecomFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailSlideFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailSupportAsseFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailSupportFragment;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CoursePurchasedActivity extends BaseActivity implements CourseDetailContract.View {

    @BindView(R.id.title_back_iv)
    public ImageView titleBackIv;

    @BindView(R.id.course_detail_sv)
    public ScrollView courseDetailSv;

    @BindView(R.id.cv_img_activity)
    public CardView HeadIvCardView;

    @BindView(R.id.profile_upload_head_iv)
    public ImageView profileUploadHeadIv;

    @BindView(R.id.course_detail_banner)
    public MZBannerView course_detail_banner;

    @BindView(R.id.course_detail_content_tv)
    public TextView courseDetailContentTv;

    @BindView(R.id.course_purchased_content_iv)
    public ImageView courseDetailContentIv;

    @BindView(R.id.course_detail_pro_name_tv)
    public TextView courseDetailProNameTv;

    @BindView(R.id.course_detail_times_tv)
    public TextView courseDetailTimesTv;

    @BindView(R.id.course_detail_purchased_tv)
    public TextView registeredTv;/// 已注册或已购买

    @BindView(R.id.course_detail_time_tv)
    public TextView courseDetailTimeTv; // 更新时间

    @BindView(R.id.course_detail_specialty_tv)
    public TextView courseDetailSpecialtyTv;

    @BindView(R.id.course_detail_subspecialty_tv)
    public TextView courseDetailSubspecialtyTv;

    @BindView(R.id.course_detail_subject_tv)
    public TextView courseDetailSubjectTv;

    @BindView(R.id.course_detail_during_tv)
    public TextView courseDetailDuringTv;

    @BindView(R.id.course_detail_address_tv)
    public TextView courseDetailAddressTv;

    @BindView(R.id.course_detail_owner_tv)
    public TextView courseDetailOwnerTv;

    @BindView(R.id.course_detail_count_tv)
    public TextView courseDetailCountTv;

    @BindView(R.id.course_detail_certificate_tv)
    public TextView courseDetailCertificateTv;

    @BindView(R.id.course_detail_ownername_tv)
    public TextView courseDetailOwnernameTv;

    @BindView(R.id.followers_tv)
    public TextView followersNumTv;

    @BindView(R.id.course_tag_rv)
    public RecyclerView courseTagRv;

    /**
     * Hosts the five tab fragments built in initView; coursePurchasedTl is wired to it with
     * setupWithViewPager.
     */
    @BindView(R.id.course_purchased_vp)
    public ViewPager coursePurchasedVp;

    /**
     * Horizontal strip of agenda chapters; tapping an item switches slides and video to that
     * chapter.
     */
    @BindView(R.id.course_chapter_rv)
    public RecyclerView courseChapterRv;

    /**
     * Action row (like, collect, comment, share) that course_purchased_content hides while the
     * info panel is expanded.
     */
    @BindView(R.id.course_detail_action_ll)
    public LinearLayout courseDetailActionLl;


    @BindView(R.id.course_purchased_tl)
    public ModifyTabLayout coursePurchasedTl;

    /**
     * Expanded info panel; hidden in initView so that it matches the starting value of contentShow
     * (false).
     */
    @BindView(R.id.course_purchased_info_ll)
    public LinearLayout coursePurchasedInfoLl;

    /**
     * Hidden whenever a video is shown, and also when the first agenda item has no video, so the
     * player or content takes its place.
     */
    @BindView(R.id.toolbar_common)
    public LinearLayout toolbar_common;

    @BindView(R.id.course_subscribe_tv)
    public TextView subscribeTv;

    @BindView(R.id.course_subscribe_iv)
    public ImageView subscribeIv;

    /**
     * Its drawable reflects the liked flag from courseBean's general counts; getLikeSuccess
     * refreshes it.
     */
    @BindView(R.id.course_purchased_like_iv)
    public ImageView likeIv;
    /**
     * Its drawable reflects the collected flag; getCollectSuccess refreshes it.
     */
    @BindView(R.id.course_purchased_collect_iv)
    public ImageView collectIv;

    @BindView(R.id.course_purchased_like_ll)
    public LinearLayout likeLl;

    @BindView(R.id.course_purchased_collect_ll)
    public LinearLayout collectLl;

    //视频播放器
    @BindView(R.id.aliyunVodPlayerView)
    public AliyunVodPlayerView aliyunVodPlayerView;


    /**
     * Toggle state for the expandable description; each tap on the arrow icon flips it.
     */
    private Boolean contentShow = false;
    /**
     * Course passed in by the caller under the extra "courseBean"; when present it takes priority
     * over courseId in onResume.
     */
    private HomeBean homeBean = null;
    /**
     * Full course detail from the presenter; null until getCourseDetailSuccess runs, and read by
     * the like, collect, subscribe and avatar handlers.
     */
    private HomeCourseBean courseBean = null;

    private CaseTagAdapter caseTagAdapter = null;
    /**
     * Tag names shown in courseTagRv; cleared and refilled on each detail load, so repeated
     * resumes do not duplicate tags.
     */
    List<String> labelList = new ArrayList<>();

    /**
     * Tab fragments are kept as fields so that presenter callbacks can push data into them
     * directly through getDataSource.
     */
    private CourseDetailAgendaFragment agendaFragment = null;
    private CourseDetailSlideFragment slideFragment = null;
    private CourseDetailSupportFragment supportFragment = null;
    private CourseDetailSupportAsseFragment asseFragment = null;
    private CourseDetailRecomFragment recomFragment = null;

    private ChapterAdapter chapterAdapter = null;

    private CourseDetailContract.Presenter mPresenter;

    /**
     * Stays null, or keeps its previous pages, when the course has no image string.
     */
    private List<String> bannerList = null;


    /**
     * Fallback id from the extra "courseId"; used only when homeBean is null.
     */
    private String courseId="";

    /**
     * Latest purchased-content response; the chapter click handler reads its agenda list by the
     * clicked position.
     */
    private  CoursePurchasedListBean coursePurchasedListBean=null;

    /**
     * Used only to request video play credentials; the results arrive in getVideoInfoObserver.
     */
    private CommonPresenter commonPresenter;

    @Override
    protected void initData() {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_course_purchased;
    }

    /**
     * Sets up tabs, fragments, the chapter strip and the player; no data is requested here,
     * because loading happens in onResume.
     */
    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.course_detail));// 课程详情
        setRight("");
        coursePurchasedInfoLl.setVisibility(View.GONE);
        // The presenter receives this activity as both context and view, so its results come back
        // through the CourseDetailContract.View callbacks below.
        mPresenter = new CourseDetailPresenter(this, this);
        commonPresenter=new CommonPresenter();

        // A wrong type under "courseBean" is swallowed here, which leaves homeBean null so that
        // onResume falls back to courseId.
        try {
            homeBean = (HomeBean) getIntent().getSerializableExtra("courseBean");
        } catch (ClassCastException e) {

        }
        courseId= getIntent().getStringExtra("courseId");

        // Titles must stay in the same order as the fragments added below, because index 0 to 4
        // pairs each title with its fragment.
        String[] titleString = {"Agenda", "Sildes", "Support Materials", "Assessment", "Recommend"};
        coursePurchasedTl.setTextSize(14);
        int width = getResources().getDisplayMetrics().widthPixels;
        // On a Chinese system language the titles are replaced, and the tab layout gets
        // setNeedEqual with the screen width plus 1dp; other languages keep the default spacing.
        if (PhoneStateUtil.getSysConfigLanguage(this).equals("zh")) {
            coursePurchasedTl.setTextSize(14);
            titleString = new String[]{"日程", "课件", "资料", "考试", "推荐"};
            coursePurchasedTl.setNeedEqual(true, width+SmartUtil.dp2px(1));
        }

        coursePurchasedTl.setViewHeight(SmartUtil.dp2px(35));
        coursePurchasedTl.setBottomLineWidth(SmartUtil.dp2px(0));
        coursePurchasedTl.setBottomLineHeight(SmartUtil.dp2px(0));
        coursePurchasedTl.setBottomLineHeightBgResId(R.color.high_light);
        coursePurchasedTl.setInnerLeftMargin(SmartUtil.dp2px(10));
        coursePurchasedTl.setInnerRightMargin(SmartUtil.dp2px(10));
        coursePurchasedTl.setItemInnerPaddingLeft(SmartUtil.dp2px(0));
        coursePurchasedTl.setItemInnerPaddingRight(SmartUtil.dp2px(0));
        coursePurchasedTl.setmTextColorSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.high_light));
        coursePurchasedTl.setmTextColorUnSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.mainTextColor));

        // Fragment order here fixes the tab order: agenda, slides, support materials, assessment,
        // recommendations.
        CustomFragmentPagerAdapter customFragmentPagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        customFragmentPagerAdapter.addFrag(agendaFragment = new CourseDetailAgendaFragment(), titleString[0]);
        customFragmentPagerAdapter.addFrag(slideFragment = new CourseDetailSlideFragment(), titleString[1]);
        customFragmentPagerAdapter.addFrag(supportFragment = new CourseDetailSupportFragment(), titleString[2]);
        customFragmentPagerAdapter.addFrag(asseFragment = new CourseDetailSupportAsseFragment(), titleString[3]);
        customFragmentPagerAdapter.addFrag(recomFragment = new CourseDetailRecomFragment(), titleString[4]);
        coursePurchasedVp.setAdapter(customFragmentPagerAdapter);
        // The offscreen limit equals the page count (five), so every tab fragment stays retained
        // while the user swipes between tabs.
        coursePurchasedVp.setOffscreenPageLimit(customFragmentPagerAdapter.getCount());
        coursePurchasedTl.setupWithViewPager(coursePurchasedVp);

        // The chapter strip starts empty; getCoursePurchasedSuccess replaces its data once the
        // purchased content arrives.
        chapterAdapter = new ChapterAdapter(new ArrayList<>());
        chapterAdapter.setHeaderAndEmpty(true);
        chapterAdapter.setEnableLoadMore(false);
        courseChapterRv.setAdapter(chapterAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        courseChapterRv.setLayoutManager(linearLayoutManager);

        // On a chapter tap: mark it selected, load its slides, and when it has a non-empty video,
        // show its cover, request a credential and switch the header from banner and toolbar to
        // the player.
        chapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is stored before notifyDataSetChanged at the end of this handler,
                // so convert re-highlights the tapped row and clears the old one.
                chapterAdapter.setPosition(position);
                if(coursePurchasedListBean!=null) {
                    slideFragment.getDataSource(coursePurchasedListBean.getAgendaList().get(position).getSlides());

                    if (coursePurchasedListBean.getAgendaList() != null) {
                        CourseAgendaBean courseAgendaBean = coursePurchasedListBean.getAgendaList().get(position);
                        // Only a non-null, non-empty video id triggers playback; chapters without
                        // video keep whatever the player currently shows.
                        if (courseAgendaBean.getVideo() != null && !courseAgendaBean.getVideo().equals("")) {
                            if (courseAgendaBean.getVideoCover() != null) {
                                aliyunVodPlayerView.setCoverUri(courseAgendaBean.getVideoCover());
                            }

                            // The credential comes back asynchronously in getVideoInfoObserver,
                            // which calls playVideo; autoplay is set so that playback starts once
                            // the source is set.
                            commonPresenter.getVideoAuth(coursePurchasedListBean.getAgendaList().get(position).getVideo(), getVideoInfoObserver);
                            aliyunVodPlayerView.setAutoPlay(true);
                            aliyunVodPlayerView.setVisibility(View.VISIBLE);
                            course_detail_banner.setVisibility(View.GONE);
                            toolbar_common.setVisibility(View.GONE);
                        }
                    }
                }
                chapterAdapter.notifyDataSetChanged();
            }
        });

        initAliyunPlayerView();

    }

    @Override
    protected void initViewListener() {
        // Back arrow simply closes this screen.
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void process() {

    }

    /**
     * The course is re-requested on every resume, so returning to this screen reloads details,
     * purchased content and counts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (homeBean != null) {
            // A forwarded item carries the real course id in getForwardDetailVo, which is
            // preferred over the wrapper's own id.
            if (homeBean.getForwardDetailVo() != null) {
                mPresenter.reqCourseDetail(homeBean.getForwardDetailVo().getId());
            } else {
                mPresenter.reqCourseDetail(homeBean.getId());
            }
        }else {
            // With no homeBean, a non-null, non-empty courseId string is parsed to a long;
            // otherwise no request is made and the screen stays empty.
            if (courseId!=null && !courseId.equals("")) {
                mPresenter.reqCourseDetail( Long.parseLong(courseId));
            }
        }
        // The player resumes after the data request is sent; it is paused in onStop and released
        // in onDestroy.
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.setAutoPlay(true);
            aliyunVodPlayerView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.setAutoPlay(true);
            aliyunVodPlayerView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.onDestroy();
        }
    }

    //播放视频
    private void playVideo(VideoAuthBean videoAuth) {
        // Builds the VOD source from the credential: play auth plus the video id from its
        // metadata.
        VidAuth vidAuth = new VidAuth();
        vidAuth.setPlayAuth(videoAuth.getPlayAuth());
        vidAuth.setVid(videoAuth.getVideoMeta().getVideoId());
        PlayerConfig mPlayerConfig = aliyunVodPlayerView.getPlayerConfig();
        // Max delay is 100 when PlayParameter.PLAY_PARAM_URL starts with "artp", otherwise 5000;
        // the config is written back before the source is set.
        mPlayerConfig.mMaxDelayTime = PlayParameter.PLAY_PARAM_URL.startsWith("artp") ? 100 : 5000;
        aliyunVodPlayerView.setPlayerConfig(mPlayerConfig);
        // Setting the auth info hands the source to the player; with autoplay on, playback
        // follows.
        aliyunVodPlayerView.setAuthInfo(vidAuth);
        aliyunVodPlayerView.setAutoPlay(true);
    }

    /**
     * One-time player setup called at the end of initView: screen kept awake, playing cache off,
     * blue theme, looping and autoplay.
     */
    private void initAliyunPlayerView() {
        //保持屏幕常亮
        aliyunVodPlayerView.setKeepScreenOn(true);
        // The first argument turns the playing cache off; the path and the two numbers are passed
        // through unchanged.
        aliyunVodPlayerView.setPlayingCache(false, "", 60 * 60, 300);
        aliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        // Circle play restarts the video when it ends.
        aliyunVodPlayerView.setCirclePlay(true);
        aliyunVodPlayerView.setAutoPlay(true);
    }


    /**
     * Rotation switches the layout: landscape hides the scroll content and lets the player fill
     * the height; portrait restores the content with a 180dp player.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //当屏幕翻转时执行这里
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //更改全屏
            courseDetailSv.setVisibility(View.GONE);
            //更改全屏Activity中视频的高度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) aliyunVodPlayerView.getLayoutParams();
            // The cast to LinearLayout.LayoutParams requires the player's parent to be a
            // LinearLayout; another parent type would throw ClassCastException.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            aliyunVodPlayerView.setLayoutParams(layoutParams);
        } else {
            //退出全屏
            courseDetailSv.setVisibility(View.VISIBLE);

            //退出全屏Activity中视频的高度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) aliyunVodPlayerView.getLayoutParams();
            // 180dp is converted to pixels for the current density, so the portrait player height
            // stays the same size on every screen.
            layoutParams.height = DensityUtil.dip2px(this, 180);
            aliyunVodPlayerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Expanding shows the info panel and hides the action row, chapter strip, tabs and pager;
     * collapsing reverses each of these, so exactly one of the two groups is visible.
     */
    @OnClick(R.id.course_purchased_content_iv)
    public void course_purchased_content(View view) {
        contentShow = !contentShow;
        if (contentShow) {
            courseDetailContentIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_arrow_up_more));
            coursePurchasedInfoLl.setVisibility(View.VISIBLE);
            courseDetailActionLl.setVisibility(View.GONE);
            courseChapterRv.setVisibility(View.GONE);
            coursePurchasedTl.setVisibility(View.GONE);
            coursePurchasedVp.setVisibility(View.GONE);
        } else {
            courseDetailContentIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_arrow_down_more));
            coursePurchasedInfoLl.setVisibility(View.GONE);
            courseDetailActionLl.setVisibility(View.VISIBLE);
            courseChapterRv.setVisibility(View.VISIBLE);
            coursePurchasedTl.setVisibility(View.VISIBLE);
            coursePurchasedVp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The current user is looked up in the local greenDAO store by LoginUtil's user id; when no
     * row matches, nothing is sent.
     */
    @OnClick(R.id.course_subscribe_tv)
    public void courseSubscribe(View view) {
        UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
        if (userInfoBean != null) {
            ReqSubscriptionBean reqFollowBean = new ReqSubscriptionBean();
            // The subscriber fields come from the current user; the subscribed fields come from
            // the course owner in courseBean.getSysUser(), so courseBean must already be loaded.
            reqFollowBean.setSubscriptionId(userInfoBean.getId());
            // For user type 2 the organization name is used as the display name; every other type
            // uses the nickname.
            reqFollowBean.setSubscriptionName(userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : userInfoBean.getNickname());
            reqFollowBean.setSubscriptionAvatar(userInfoBean.getHeadImgUrl());
            reqFollowBean.setSubscriptionOrgId(userInfoBean.getOrganizationId());
            reqFollowBean.setSubscriptionOrgName(userInfoBean.getOrganizationName());
            reqFollowBean.setSubscribedId(courseBean.getSysUser().getId());
            reqFollowBean.setSubscribedName(courseBean.getSysUser().getUserType() == 2 ? courseBean.getSysUser().getOrganizationName() : courseBean.getSysUser().getNickname());
            reqFollowBean.setSubscribedAvatar(courseBean.getSysUser().getHeadImgUrl());
            reqFollowBean.setSubscribedOrgId(courseBean.getSysUser().getOrganizationId());
            reqFollowBean.setSubscribedOrgName(courseBean.getSysUser().getOrganizationName());
            mPresenter.reqSubscription(reqFollowBean);
        }
    }

    /**
     * Builds a like request for this course from the cached current user and the course owner; it
     * does nothing when the user is not in the local store.
     */
    @OnClick(R.id.course_purchased_like_ll)
    public void onLike(View view) {
        UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
        if (userInfoBean != null) {
            ReqLikeCollectBean reqLikeCollectBean = new ReqLikeCollectBean();
            reqLikeCollectBean.setObjId(courseBean.getId() + "");
            reqLikeCollectBean.setType(1);
            reqLikeCollectBean.setUserId(userInfoBean.getId() + "");
            // Display name: nickname for user type 1, organization name for type 2, and an empty
            // string for any other type.
            reqLikeCollectBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : (userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : ""));
            reqLikeCollectBean.setAvatar(userInfoBean.getHeadImgUrl());
            reqLikeCollectBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
            reqLikeCollectBean.setOrganizationName(userInfoBean.getOrganizationName());
            reqLikeCollectBean.setObjUserId(courseBean.getUserId() + "");
            // The owner's organization id is sent only when the owner is an organization (type 2).
            if (courseBean.getSysUser().getUserType() == 2) {
                reqLikeCollectBean.setObjOrgId(courseBean.getSysUser().getOrganizationId() + "");
            }
            reqLikeCollectBean.setObjName(courseBean.getName());
            // Object avatar: the first image of the comma list (for example "a.jpg,b.jpg" gives
            // "a.jpg"); otherwise the video cover when there is a video; otherwise an empty
            // string. A video without a cover leaves the avatar unset.
            if (courseBean.getImgStrList() != null && !courseBean.getImgStrList().equals("")) {
                List<String> strings = Arrays.asList(courseBean.getImgStrList().split(","));
                reqLikeCollectBean.setObjAvatar(strings.get(0));
            } else if (courseBean.getVideo() != null && !courseBean.getVideo().equals("")) {
                if (courseBean.getVideoCover() != null) {
                    reqLikeCollectBean.setObjAvatar(courseBean.getVideoCover());
                }
            } else {
                reqLikeCollectBean.setObjAvatar("");
            }

            // Position 0 is passed through and returned in getLikeSuccess, where it is not used.
            mPresenter.reqLike(reqLikeCollectBean, courseBean, 0);
        }

    }

    /**
     * Builds the same request as onLike, including type 1, but sends it through reqCollect; the
     * result arrives in getCollectSuccess.
     */
    @OnClick(R.id.course_purchased_collect_ll)
    public void onCollect(View view) {
        UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
        if (userInfoBean != null) {
            ReqLikeCollectBean reqLikeCollectBean = new ReqLikeCollectBean();
            reqLikeCollectBean.setObjId(courseBean.getId() + "");
            reqLikeCollectBean.setType(1);
            reqLikeCollectBean.setUserId(userInfoBean.getId() + "");
            reqLikeCollectBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : (userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : ""));
            reqLikeCollectBean.setAvatar(userInfoBean.getHeadImgUrl());
            reqLikeCollectBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
            reqLikeCollectBean.setOrganizationName(userInfoBean.getOrganizationName());
            reqLikeCollectBean.setObjUserId(courseBean.getUserId() + "");
            if (courseBean.getSysUser().getUserType() == 2) {
                reqLikeCollectBean.setObjOrgId(courseBean.getSysUser().getOrganizationId() + "");
            }
            reqLikeCollectBean.setObjName(courseBean.getName());
            // Same avatar choice as in onLike: first listed image, then video cover, then an empty
            // string.
            if (courseBean.getImgStrList() != null && !courseBean.getImgStrList().equals("")) {
                List<String> strings = Arrays.asList(courseBean.getImgStrList().split(","));
                reqLikeCollectBean.setObjAvatar(strings.get(0));
            } else if (courseBean.getVideo() != null && !courseBean.getVideo().equals("")) {
                if (courseBean.getVideoCover() != null) {
                    reqLikeCollectBean.setObjAvatar(courseBean.getVideoCover());
                }
            } else {
                reqLikeCollectBean.setObjAvatar("");
            }


            mPresenter.reqCollect(reqLikeCollectBean, courseBean,0);
        }
    }

    @OnClick(R.id.course_purchased_comment_ll)
    public void onComment(View view) {
    }

    @OnClick(R.id.course_purchased_share_ll)
    public void onShare(View view) {

    }


    @Override
    public void getCoursePurchasedStatusSuccess(Boolean data) {

    }

    @Override
    public void getCourseBuySuccess(Object data) {

    }

    @Override
    public void getCourseAgendaSuccess(List<CourseAgendaBean> data) {
        LogHelper.i("---");
    }

    @Override
    public void getCourseChapterSuccess(List<CourseAgendaBean> data) {
    }

    /**
     * Stores the response for later chapter clicks, then uses the first agenda item to set up the
     * header and pushes agenda, chapters, slides and additional materials to their views.
     */
    @Override
    public void getCoursePurchasedSuccess(CoursePurchasedListBean data) {
        coursePurchasedListBean=data;
        if (data != null && data.getAgendaList()!=null && data.getAgendaList().size()>0) {

            // Here only null is checked, so any non-null video id, even an empty one, shows the
            // player and requests a credential.
            if(data.getAgendaList().get(0).getVideo()!=null) {

                if(data.getAgendaList().get(0).getVideoCover()!=null){
                    aliyunVodPlayerView.setCoverUri(data.getAgendaList().get(0).getVideoCover());
                }
                aliyunVodPlayerView.setVisibility(View.VISIBLE);
                course_detail_banner.setVisibility(View.GONE);
                toolbar_common.setVisibility(View.GONE);
                //获取视频凭证
                commonPresenter.getVideoAuth(data.getAgendaList().get(0).getVideo(), getVideoInfoObserver);
            }else {
                // Without a video on the first item, the player, banner and toolbar are all
                // hidden.
                aliyunVodPlayerView.setVisibility(View.GONE);
                course_detail_banner.setVisibility(View.GONE);
                toolbar_common.setVisibility(View.GONE);
            }
            // The agenda tab and the chapter strip receive the same list; the slides tab starts
            // with the first chapter's slides, matching the default highlight at position 0.
            agendaFragment.getDataSource(data.getAgendaList());
            chapterAdapter.replaceData(data.getAgendaList());
            chapterAdapter.notifyDataSetChanged();
            if (data.getAgendaList() != null) {
                slideFragment.getDataSource(data.getAgendaList().get(0).getSlides());
            }

        }
        // Additional materials go to the support tab regardless of whether the agenda was empty.
        if (data != null && data.getAdditionalList()!=null ) {

            supportFragment.getDataSource(data.getAdditionalList());
        }
    }

    @Override
    public void getCoursePromotionalSuccess(CoursePromotionalBean data) {
        LogHelper.i("---");
    }

    /**
     * Only a non-empty list is pushed; an empty result leaves the recommendation tab as it was.
     */
    @Override
    public void getCourseRecommendSuccess(CourseListBean data) {
        if (data != null && data.getData().size() > 0) {
            recomFragment.getDataSource(data.getData());
        }
    }

    /**
     * Case recommendations go to the same recommendation fragment through its separate case data
     * source.
     */
    @Override
    public void getCaseRecommendSuccess(CaseListBean data) {
        if (data != null && data.getData().size() > 0) {
            recomFragment.getCaseDataSource(data.getData());
        }
    }

    /**
     * The result gives the new state: true shows the subscribed label and hides the add icon,
     * false restores the subscribe label and icon; each case shows its own toast.
     */
    @Override
    public void getSubscriptionSuccess(Boolean result) {
        if (result) {
            showMessage(ResUtil.getString(this, R.string.subscriptioned));
            subscribeIv.setVisibility(View.GONE);
            subscribeTv.setText(ResUtil.getString(this, R.string.subscribed));
        } else {
            showMessage(ResUtil.getString(this, R.string.unsubscribe));
            subscribeIv.setVisibility(View.VISIBLE);
            subscribeTv.setText(ResUtil.getString(this, R.string.subscribe));
        }
    }

    @Override
    public void getSharePostSuccess(String link) {

    }

    /**
     * Entry point after the detail request: stores courseBean first, because the click handlers
     * and later callbacks read it, then starts the dependent requests and fills every header and
     * info field.
     */
    @Override
    public void getCourseDetailSuccess(HomeCourseBean bean) {
        courseBean = bean;

        // The purchased content, course recommendations, case recommendations (with an empty
        // argument) and the view count are requested in parallel, and their callbacks may arrive
        // in any order.
        mPresenter.reqCoursePurchased(bean.getId());
        mPresenter.reqCourseRecommend(courseBean.getId());
        mPresenter.reqCaseRecommend("");

        mPresenter.reqCourseViewsCount(courseBean.getId());

        String imgStrList = bean.getImgStrList();
        // The image string is split on commas into banner pages; when it is empty, bannerList
        // keeps its previous value.
        if (imgStrList != null && !imgStrList.equals("")) {
            List<String> strings = Arrays.asList(imgStrList.split(","));
            bannerList = new ArrayList<>(strings);
        }


        course_detail_banner.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        courseDetailProNameTv.setText(bean.getName());
        // A null view count is shown as 0.
        if (bean.getViewCount() != null) {
            courseDetailTimesTv.setText(bean.getViewCount() + " " + ResUtil.getString(this, R.string.views_num));
        } else {
            courseDetailTimesTv.setText("0 " + ResUtil.getString(this, R.string.views_num));
        }

        if (bean.getCourseStatistics() != null) {
            registeredTv.setText(bean.getCourseStatistics().getRegistered() + " " + ResUtil.getString(this, R.string.registered));
        }

        // The update time is converted for timezone, then formatted, then turned into a relative
        // time string by TimeUtil.
        if (bean.getUpdateTime() != null) {
            courseDetailTimeTv.setText(TimeUtil.friendlyTime(this, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(bean.getUpdateTime()))));
        }


        // Comma lists are rejoined with a comma and two spaces, for example "a,b,c" becomes "a,
        // b,  c"; null shows blank. The same join is used for sub-specialty and co-provider below.
        if (bean.getSpecialty() != null) {
            StringBuffer stringBuffer = new StringBuffer();
            String[] specialtyList = bean.getSpecialty().split(",");
            for (int i = 0; i < specialtyList.length; i++) {
                if (i != specialtyList.length - 1) {
                    stringBuffer.append(specialtyList[i]);
                    stringBuffer.append(",");
                    stringBuffer.append("  ");
                } else {
                    stringBuffer.append(specialtyList[i]);
                }
            }
            courseDetailSpecialtyTv.setText(stringBuffer);
        } else {
            courseDetailSpecialtyTv.setText("");
        }

        if (bean.getSubSpecialty() != null) {
            StringBuffer stringBuffer = new StringBuffer();
            String[] subSpecialtyList = bean.getSubSpecialty().split(",");
            for (int i = 0; i < subSpecialtyList.length; i++) {
                if (i != subSpecialtyList.length - 1) {
                    stringBuffer.append(subSpecialtyList[i]);
                    stringBuffer.append(",");
                    stringBuffer.append("  ");
                } else {
                    stringBuffer.append(subSpecialtyList[i]);
                }
            }
            courseDetailSubspecialtyTv.setText(stringBuffer);
        } else {
            courseDetailSubspecialtyTv.setText("");
        }

        courseDetailSubjectTv.setText(bean.getSubject());
        courseDetailDuringTv.setText(bean.getDuration() + " " + ResUtil.getString(this, R.string.hours));

        // Address order depends on the system language: country, city, address for Chinese;
        // address, city, country otherwise.
        if (PhoneStateUtil.getSysConfigLanguage(this).equals("zh")) {
            courseDetailAddressTv.setText(bean.getCountry() + " " + bean.getCity() + " " + bean.getAddress());
        } else {
            courseDetailAddressTv.setText(bean.getAddress() + " " + bean.getCity() + " " + bean.getCountry());
        }

        if (bean.getCoProvider() != null) {
            StringBuffer stringBuffer = new StringBuffer();
            String[] owerList = bean.getCoProvider().split(",");
            for (int i = 0; i < owerList.length; i++) {
                if (i != owerList.length - 1) {
                    stringBuffer.append(owerList[i]);
                    stringBuffer.append(",");
                    stringBuffer.append("  ");
                } else {
                    stringBuffer.append(owerList[i]);
                }
            }
            courseDetailOwnerTv.setText(stringBuffer);
        } else {
            courseDetailOwnerTv.setText("");
        }
        courseDetailCountTv.setText(bean.getCapacity() + "");

        // Certificate type 1 is electronic, 2 is paper; any other value shows blank.
        if (bean.getCertificateType() == 1) {
            courseDetailCertificateTv.setText(ResUtil.getString(this, R.string.electronic_certificate));
        } else if (bean.getCertificateType() == 2) {
            courseDetailCertificateTv.setText(ResUtil.getString(this, R.string.paper_certificate));
        } else {
            courseDetailCertificateTv.setText("");
        }

        courseDetailContentTv.setText(bean.getDescription());

        // The owner avatar loads only for a non-empty URL, so an owner without a head image keeps
        // the layout's default image.
        if (courseBean.getSysUser().getHeadImgUrl() != null && !courseBean.getSysUser().getHeadImgUrl().equals("")) {
            ImageLoader.loadRoundImageByUrl(this, HeadIvCardView, profileUploadHeadIv, courseBean.getSysUser().getHeadImgUrl());
        }
        if (courseBean.getSysUser().getUserType() == 2) {
            courseDetailOwnernameTv.setText(courseBean.getSysUser().getOrganizationName());
        } else {
            courseDetailOwnernameTv.setText(courseBean.getSysUser().getNickname());
        }
        // Fan count and subscribed state come from the owner's attention data; the subscribed look
        // matches getSubscriptionSuccess(true).
        followersNumTv.setText(courseBean.getSysUser().getAttention().getFanCount() + " " + ResUtil.getString(this, R.string.fans));
        if (courseBean.getSysUser().getAttention().getFanIsOpera()) {
            subscribeIv.setVisibility(View.GONE);
            subscribeTv.setText(ResUtil.getString(this, R.string.subscribed));
        } else {
            subscribeIv.setVisibility(View.VISIBLE);
            subscribeTv.setText(ResUtil.getString(this, R.string.subscribe));
        }

        // Like and collect icons are set from the opera flags so that they match the state before
        // the user taps.
        if (courseBean.getGeneralCount().getLikedCount().isOpera()) {
            likeIv.setImageResource(R.mipmap.ic_like_high_press);
        } else {
            likeIv.setImageResource(R.mipmap.ic_like_high_normal);
        }
        if (courseBean.getGeneralCount().getCollectCount().isOpera()) {
            collectIv.setImageResource(R.mipmap.ic_collect_press);
        } else {
            collectIv.setImageResource(R.mipmap.ic_collect_normal);
        }

        // A new tag adapter is created and attached on each detail load, replacing the previous
        // one.
        caseTagAdapter = new CaseTagAdapter(new ArrayList<>());
        caseTagAdapter.setHeaderAndEmpty(true);
        caseTagAdapter.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        courseTagRv.setLayoutManager(linearLayoutManager);
        courseTagRv.setAdapter(caseTagAdapter);

        labelList.clear();
        String label = bean.getLabel();
        // The label field holds a JSON array of LabelBean; only the names are kept. A null label
        // gives a null list from Gson, which leaves the tag row empty.
        Gson gson = new Gson();
        List<LabelBean> labelBeanList = gson.fromJson(label, new TypeToken<List<LabelBean>>() {
        }.getType());
        if (labelBeanList != null && labelBeanList.size() > 0) {
            for (int i = 0; i < labelBeanList.size(); i++) {
                String labelName = labelBeanList.get(i).getName();
                labelList.add(labelName);
            }
        }

        caseTagAdapter.replaceData(labelList);
        caseTagAdapter.notifyDataSetChanged();
    }


    /**
     * Avatar tap opens the owner's page: the organization page for user type 2, the personal page
     * otherwise, passing the owner bean as an extra.
     */
    @OnClick(R.id.cv_img_activity)
    public void cv_img_activity(View view) {
        if (courseBean.getSysUser().getUserType() == 2) {
            startActivity(new Intent(this, OrgPageActivity.class).putExtra("UserInfoBean", courseBean.getSysUser()));
        } else {
            startActivity(new Intent(this, PersonalPageActivity.class).putExtra("UserInfoBean", courseBean.getSysUser()));

        }
    }

    @Override
    public void getCoursePriceSuccess(CoursePriceBean bean) {
        LogHelper.i("---");
    }

    /**
     * Applies the server result to the course's counts: the flag takes the new status and the
     * count moves by one, for example 4 with status true becomes 5; then the icon is redrawn.
     */
    @Override
    public void getLikeSuccess(Boolean status, HomeCourseBean data,int position) {
        HomeCourseBean.GeneralCount generalCount = data.getGeneralCount();
        generalCount.getLikedCount().setOpera(status);
        if (status) {
            generalCount.getLikedCount().setCount(generalCount.getLikedCount().getCount() + 1);
        } else {
            generalCount.getLikedCount().setCount(generalCount.getLikedCount().getCount() - 1);
        }
        // The general count object is written back to the bean, so later reads of courseBean see
        // the updated flag and count.
        data.setGeneralCount(generalCount);
        if (data.getGeneralCount().getLikedCount().isOpera()) {
            likeIv.setImageResource(R.mipmap.ic_like_high_press);
        } else {
            likeIv.setImageResource(R.mipmap.ic_like_high_normal);
        }
    }

    /**
     * Mirrors getLikeSuccess for the collected flag and count: for example 2 with status false
     * becomes 1, then the collect icon is redrawn.
     */
    @Override
    public void getCollectSuccess(Boolean status, HomeCourseBean data,int position) {
        HomeCourseBean.GeneralCount generalCount = data.getGeneralCount();
        generalCount.getCollectCount().setOpera(status);
        if (status) {
            generalCount.getCollectCount().setCount(generalCount.getCollectCount().getCount() + 1);
        } else {
            generalCount.getCollectCount().setCount(generalCount.getCollectCount().getCount() - 1);
        }
        data.setGeneralCount(generalCount);
        if (data.getGeneralCount().getCollectCount().isOpera()) {
            collectIv.setImageResource(R.mipmap.ic_collect_press);
        } else {
            collectIv.setImageResource(R.mipmap.ic_collect_normal);
        }
    }

    /**
     * Shows each tag name as a single text item in the horizontal tag row.
     */
    private static class CaseTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context context;

        public CaseTagAdapter(List<String> data) {
            super(R.layout.item_case_tag, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.case_tag_tv, item);
        }


    }

    /**
     * Banner page holder: createView inflates one page with an image view, and onBind loads the
     * page's URL into it; course_detail_banner gets a new holder from the creator in
     * getCourseDetailSuccess.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_mzbanner, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_iv);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            ImageLoader.loadImageByUrl(context, mImageView, data);
        }
    }


    /**
     * Chapter strip adapter: shows each agenda item's topic and duration, and draws a blue border
     * on the selected position and a gray border on the rest.
     */
    private static class ChapterAdapter extends BaseQuickAdapter<CourseAgendaBean, BaseViewHolder> {

        private Context context;
        /**
         * Selected index; it starts at 0, so the first chapter is highlighted before any tap, and
         * it is set by the chapter click handler.
         */
        private int mPosition;

        public ChapterAdapter(List<CourseAgendaBean> data) {
            super(R.layout.item_course_chapter, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseAgendaBean item) {
            helper.setText(R.id.course_chapter_title_tv, item.getTopic());
            if (item.getDuration() != null) {
                // The duration is treated as seconds and formatted by TimeUtil.secondToTime; a
                // null duration leaves the time text unset.
                helper.setText(R.id.course_chapter_time_tv, TimeUtil.secondToTime(item.getDuration().longValue()));
            }

            // The row's adapter position is compared with the stored selection; the click handler
            // calls notifyDataSetChanged so every row re-evaluates this.
            if (helper.getAdapterPosition() == getPosition()) {
                helper.getView(R.id.course_chapter_ll).setBackground(ResUtil.getDrawable(R.drawable.shape_blue_border_bg));
            } else {
                helper.getView(R.id.course_chapter_ll).setBackground(ResUtil.getDrawable(R.drawable.shape_gray_border_bg));
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        public void setPosition(int position) {
            this.mPosition = position;

        }

        private int getPosition() {
            return mPosition;
        }

    }

    @Override
    public void requestError(String msg) {

    }

    /**
     * Receives the play credential for a chapter video; both the first-chapter load and chapter
     * taps share this observer, so whichever response arrives last sets the source.
     */
    Observer<VideoAuthBean> getVideoInfoObserver = new Observer<VideoAuthBean>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(VideoAuthBean videoAuthBean) {

            if (videoAuthBean != null) {
                // A play auth equal to "500" is only logged and nothing is played; any other value
                // is passed to playVideo.
                if (videoAuthBean.getPlayAuth().equals("500")) {
                    LogHelper.i("--------视频正在转码------");
                } else {
                    playVideo(videoAuthBean);
                    LogHelper.i("------获取视频凭证成功--------");
                }
            }
            LogHelper.i("--------------");

        }

        @Override
        public void onError(Throwable e) {
            // Errors are only logged, so the player stays visible with its cover and no source.
            LogHelper.i("--------------" + e.getMessage());

        }

        @Override
        public void onComplete() {

        }
    };

}
