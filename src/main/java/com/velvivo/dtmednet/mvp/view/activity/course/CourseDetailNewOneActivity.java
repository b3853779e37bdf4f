/*
 * Shows one course: it loads the course, then fills a header, a banner or video player, a
 * horizontal chapter list and eight tab fragments from the presenter's callbacks. The course id
 * comes from a serialized item in the intent or, if that is absent, from a plain id string. The
 * loaded course's purchase flag picks the chapter behaviour: bought chapters ask for a video play
 * credential and pass the answer to playVideo, and other chapters only get the player's trailer
 * preview. EventBus subscribers share flags with the lifecycle methods: a purchase event makes
 * onResume reload, and a pause event lets onStop stop the player. A bottom popup turns the course
 * into an in-app forward request and third-party shares.
 */
package com.velvivo.dtmednet.mvp.view.activity.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.DensityUtil;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chinalwb.are.render.AreTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.velvivo.dtmednet.Constant;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.base.BaseFragmentAdapter;
import com.velvivo.dtmednet.bean.AttentionBean;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CoursePriceBean;
import com.velvivo.dtmednet.bean.CoursePromotionalBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.ImgObjBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.VideoAuthBean;
import com.velvivo.dtmednet.bean.eventbus.EventPurchase;
import com.velvivo.dtmednet.bean.eventbus.EventVideoPay;
import com.velvivo.dtmednet.bean.list.CaseListBean;
import com.velvivo.dtmednet.bean.list.CourseListBean;
import com.velvivo.dtmednet.bean.list.CoursePurchasedListBean;
import com.velvivo.dtmednet.bean.list.HomePostListBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.HomePostContract;
import com.velvivo.dtmednet.mvp.contract.course.CourseDetailContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.HomePostPresenter;
import com.velvivo.dtmednet.mvp.presenter.course.CourseDetailPresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.post.PostDetailNewActivity;
import com.velvivo.dtmednet.mvp.view.adapter.HomePostAdapterNew;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailAgendaFragmentNew;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailPriceFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailPromoFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailRecomFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailSlideFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailSupportFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailTestFragment;
import com.velvivo.dtmednet.utils.CollectUtil;
import com.velvivo.dtmednet.utils.ImageUtil.CustomRoundAngleImageView;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailNewOneActivity extends BaseActivity implements CourseDetailContract.View {
/***课程详情***/
    @BindView(R.id.course_detail_banner)
    public MZBannerView course_detail_banner;
    @BindView(R.id.stl_navigation_bar)
    SlidingTabLayout slidingTabLayout;//Tab
    @BindView(R.id.personal_vp)
    ViewPager personal_vp;//fragmentPager
    /**
     * Labels are matched to pages by index, so their order must follow the order fragments are
     * added to fragmentList in initView. On a device whose system language reports "zh", initView
     * swaps in Chinese labels of the same length.
     */
    private String[] tabText = {"Register", "Promotion", "Agenda", "Details", "Courseware", "Test", "Recommend", "Material"};//tab栏
    /**
     * Laid out horizontally in initView. It becomes visible only when the chapter response holds
     * at least one chapter.
     */
    @BindView(R.id.subscribe_rv)
    public RecyclerView subscribeRv;//章节列表
    @BindView(R.id.course_aliyunVodPlayerView)
    AliyunVodPlayerView aliyunVodPlayerView;//阿里云视频
    //课程内容
    @BindView(R.id.title_course)
    TextView title_course;//标题
    @BindView(R.id.course_orgname_tv_timeNew)
    TextView course_orgname_tv_timeNew;//头部提示
    @BindView(R.id.post_Title)
    TextView post_Title;//专业
    @BindView(R.id.post_head_cv)
    CardView post_head_cv;
    @BindView(R.id.post_head_iv)
    ImageView post_head_iv;
    @BindView(R.id.post_name_tv)
    TextView post_name_tv;
    @BindView(R.id.zhiwu_zhua_xueli)
    TextView zhiwu_zhua_xueli;
    @BindView(R.id.videoNum)
    TextView videoNum;//视频个数
    @BindView(R.id.toolbar_common)//titleBar
    LinearLayout toolbar_common;
    @BindView(R.id.quanLiner)//title_下面的横线
    LinearLayout quanLiner;
    @BindView(R.id.scrollowLinear)
    ScrollView scrollowLinear;
    @BindView(R.id.personal_subscribe_ll)//关注
    LinearLayout personal_subscribe_ll;
    @BindView(R.id.guanzheText)
    TextView guanzheText;//关注的数量
    @BindView(R.id.isGuanzhu)
    TextView isGuanzhu;
    //课程tab切换内容
    private CourseDetailPriceFragment priceFragment = null;
    private CourseDetailPromoFragment promoFragment = null;
    private CourseDetailAgendaFragmentNew agendaFragment = null;
    private CourseDetailSlideFragment slideFragment = null;
    private CourseDetailTestFragment testFragment = null;
    private CourseDetailFragment courseDetailFragment = null;
    private CourseDetailRecomFragment recomFragment = null;
    private CourseDetailSupportFragment supportFragment = null;
    /**
     * Read from the "courseBean" intent extra. When present it decides which id is requested,
     * supplies the initial purchase flag, and is the author object that follow-state updates write
     * into.
     */
    private HomeBean homeBean = null;
    /**
     * Null until getCourseDetailSuccess stores the server copy. The share menu ignores taps until
     * then, and initheadInfo and the price tab both read it.
     */
    private HomeCourseBean courseBean = null;
    private CourseDetailPresenter mPresenter;
    private CaseTagAdapter caseTagAdapter = null;
    /**
     * Stays null unless an unpurchased course arrives with a non-empty image string. It is rebuilt
     * from that comma-separated string, and banner clicks pass a copy of it to the image browser.
     */
    private List<String> bannerList = null;
    private List<String> labelList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Used only when there is no intent item. initDataHome parses it as a long, so it must hold
     * digits when set.
     */
    private String courseId = "";
    ChapterAdapter chapterAdapter;//章节适配器
    /**
     * Performs the video credential request; each answer goes to getVideoInfoObserver.
     */
    private CommonPresenter commonPresenter;//阿里云播放器
    /**
     * Shared by the share board and the post editor. Each show creates a new window and overwrites
     * this field, so every dismiss call closes whichever popup was shown last.
     */
    private PopupWindow sharePopupWindow;
    HomePostPresenter mPostPresenter = null;
    /**
     * Set by PostEventPurChanur while this screen is in the background, then cleared by onResume,
     * which reloads the course once.
     */
    public boolean isPurchaseLoad = false;//购买完成后，确定刷新
    private int mScreenWidth;
    /**
     * Starts from the intent item, then is overwritten by every course detail response. It decides
     * chapter playback, the player or banner choice, and whether onResume resumes the player.
     */
    boolean purchaseStatus;//是否购买
    /**
     * Only a pause event sets this to true, and onResume clears it again. onStop stops the player
     * only while it is true, so the player is not stopped on a plain background.
     */
    boolean isStopPay=false;//是否暂停播放视频
    /**
     * Holds the last chapter response, even an empty one. Chapter taps and playVideo index its
     * agenda list with the adapter position, so list rows and agenda entries must stay aligned.
     */
    private CoursePurchasedListBean coursePurchasedListBean = null;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_course_detail_new_one;
    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.course_detail));
        setRight("");
        setRightImg(ResUtil.getDrawable(R.mipmap.dian_more));
        // Must be paired with the unregister in onDestroy. The three @Subscribe methods below
        // receive their events on the main thread.
        EventBus.getDefault().register(this);
        // Of these callbacks, only the follow result and the share result act. The follow result
        // updates the author held in the intent item (or the loaded course's author when there is
        // no intent item) and switches the followed/follow views.
        mPostPresenter = new HomePostPresenter(mContext,new HomePostContract.View() {
            @Override
            public void getSubscriptionSuccess(Boolean isSubscription, int postion) {
                // The flag is written into the shared author object itself. This means
                // PostEventCourseNewData and later reads of the same item see the new follow state
                // without another request.
                UserInfoBean userInfoBean = homeBean != null ? homeBean.getSysUser() : courseBean.getSysUser();
                AttentionBean attentionBean=userInfoBean.getAttention();
                attentionBean.setFanIsOpera(isSubscription);
                if (userInfoBean.getAttention().getFanIsOpera()) {
                    isGuanzhu.setVisibility(View.VISIBLE);
                    personal_subscribe_ll.setVisibility(View.GONE);
                } else {
                    isGuanzhu.setVisibility(View.GONE);
                    personal_subscribe_ll.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void getCollectSuccess(Boolean isCollection, HomeBean bean, int position) {
            }
            @Override
            public void getLikeSuccess(Boolean isLike, HomeBean bean, int position) {
            }
            @Override
            public void getSharePostSuccess(String string) {
                ResUtil.showToast(mContext, ResUtil.getString(mContext, R.string.forward_sucess));
            }
            @Override
            public void getFollowSuccess(Boolean isFollow, int postion) {
            }
            @Override
            public void getDeletePostSuccess(String msg, int position) {
            }
            @Override
            public void getPostListSuccess(HomePostListBean postListBean) {
            }
            @Override
            public void requestError(String msg) {
            }
            @Override
            public void showMessage(String msg) {
            }
            @Override
            public void tokenOverdue() {
            }
        });
        mPresenter = new CourseDetailPresenter(this, this);
        commonPresenter = new CommonPresenter();//阿里云播放器
        try {
            // If the extra has another type, the cast fails and homeBean stays null. initDataHome
            // then falls back to the plain courseId extra.
            homeBean = (HomeBean) getIntent().getSerializableExtra("courseBean");
            if (homeBean != null) {
                purchaseStatus = homeBean.getPurchased();
            }
        } catch (ClassCastException e) {

        }
        courseId = getIntent().getStringExtra("courseId");//课程ID
        // Starts empty; getCoursePurchasedSuccess replaces the rows once the chapter request
        // answers. Load-more is turned off because the whole chapter list arrives in one response.
        chapterAdapter = new ChapterAdapter(new ArrayList<CourseAgendaBean>());
        chapterAdapter.setHeaderAndEmpty(true);
        chapterAdapter.setEnableLoadMore(false);
        subscribeRv.setAdapter(chapterAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        subscribeRv.setLayoutManager(linearLayoutManager);
        if (PhoneStateUtil.getSysConfigLanguage(this).equals("zh")) {
            tabText = new String[]{"注册", "推广", "日程", "详情", "课件", "测试", "推荐", "资料"};
        }
        //tabLayout
        priceFragment = new CourseDetailPriceFragment();
        fragmentList.add(priceFragment);
        promoFragment = new CourseDetailPromoFragment();
        fragmentList.add(promoFragment);
        agendaFragment = new CourseDetailAgendaFragmentNew();
        fragmentList.add(agendaFragment);
        courseDetailFragment = new CourseDetailFragment();
        fragmentList.add(courseDetailFragment);
        slideFragment = new CourseDetailSlideFragment();
        fragmentList.add(slideFragment);
        testFragment = new CourseDetailTestFragment();
        fragmentList.add(testFragment);
        recomFragment = new CourseDetailRecomFragment();
        fragmentList.add(recomFragment);
        supportFragment = new CourseDetailSupportFragment();
        fragmentList.add(supportFragment);
        // With eight pages, an offscreen limit of 7 keeps every page held once created, wherever
        // the current tab is. This lets the presenter callbacks push data into tabs the user has
        // not opened.
        personal_vp.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList));
        slidingTabLayout.setViewPager(personal_vp, tabText);
        personal_vp.setOffscreenPageLimit(7);

        // Player options must be set before any chapter credential arrives, and the first one can
        // come from the first detail and chapter responses.
        initAliyunPlayerView();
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
        if (toolbarMenuIv != null) {
            toolbarMenuIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (courseBean == null) {
                        return;
                    }
                    // The course is converted into a feed item of type 1. In showShareBordDialog,
                    // type 1 makes the preview open course screens and builds the description from
                    // the course name instead of its content.
                    HomeBean bean = CollectUtil.getHomeBeanFroCouse(courseBean);
                    bean.setType(1);
                    bean.setForwardType(1);
                    bean.setName(courseBean.getName());
                    showShareBordDialog(bean);//分享底部dialog
                }
            });
        }
        //章节适配器
        chapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is stored before the purchase check. ChapterAdapter uses it to
                // highlight the chapter, and playVideo uses it to title the video.
                chapterAdapter.setPosition(position);
                if (purchaseStatus) {

                    if(coursePurchasedListBean!=null)
                    {
                        //更新课件
                        slideFragment.setNowSource(coursePurchasedListBean.getAgendaList().get(position).getSlides());
                        if (coursePurchasedListBean.getAgendaList() != null) {
                            CourseAgendaBean courseAgendaBean = coursePurchasedListBean.getAgendaList().get(position);
                            //阿里云播放器
                            if (courseAgendaBean.getVideo() != null && !courseAgendaBean.getVideo().equals("")) {
                                //更改视频的播放图
                                if(courseAgendaBean.getVideoCover()!=null)
                                    aliyunVodPlayerView.setCoverUri(courseAgendaBean.getVideoCover());
                                commonPresenter.getVideoAuth(coursePurchasedListBean.getAgendaList().get(position).getVideo(), getVideoInfoObserver);
                                aliyunVodPlayerView.setVisibility(View.VISIBLE);//布局控件显示
                                course_detail_banner.setVisibility(View.GONE);
                            }
                        }
                    }

                    //重新刷新列表
                    chapterAdapter.notifyDataSetChanged();
                } else {
                    // Unpurchased taps never request a credential; they only start the player's
                    // trailer preview and attach a click handler for its purchase prompt.
                    showMessage("注册购买可观看全部视频");
                    /**** 开始预览****/
                    aliyunVodPlayerView.startTrailersView(false, 2000);
                    /***购买点击事件***/
                    aliyunVodPlayerView.setOnVIPClickListener(new View.OnClickListener() {
                        /** 视频完全预览时的点击事件 **/
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(mContext,"跳转到会员购买界面",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        //Banner 点击事件
        course_detail_banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // A copy of the list is passed, so the browser cannot change the banner's own
                // list. Index i is the tapped page.
                ImageLoader.imageBrowserOptions(CourseDetailNewOneActivity.this,course_detail_banner,new ArrayList<>(bannerList),i);
            }
        });
    }

    /** 初始化阿里云播放器,配置播放器UI参数 **/
    private void initAliyunPlayerView() {
        //关闭缓存功能
        aliyunVodPlayerView.setKeepScreenOn(true);// 保持屏幕常亮
        // The cache flag is false, which the existing note reads as cache off. The directory,
        // duration and size arguments are passed along with that flag.
        aliyunVodPlayerView.setPlayingCache(false, "", 60 * 60, 300L);
        aliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);//主题
        aliyunVodPlayerView.setCirclePlay(true);//设置是否循环播放
        aliyunVodPlayerView.setAutoPlay(true);//设置自动播放
        // Aspect fill scales the video to cover the whole player view, cropping the edges instead
        // of leaving bars.
        aliyunVodPlayerView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);

    }

    /***阿里云视频，添加控制声明周期****/

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag here means a later onStop stops the player only if a new pause event
        // arrives in between.
        isStopPay=false;
        // Only purchased courses resume playback. An unpurchased course shows only the trailer, so
        // it has nothing to resume.
        if (purchaseStatus && aliyunVodPlayerView != null) {
            aliyunVodPlayerView.setAutoPlay(true);
            aliyunVodPlayerView.onResume();
        }
        //购买返回回来更新
        if (isPurchaseLoad) {
            isPurchaseLoad = false;
            // The purchase event only sets a flag, so the reload happens here when the user
            // returns. This request also fetches a fresh purchase status and chapter list.
            initDataHome();//重新初始化数据
        }
    }
    /***购买事件成功**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostEventPurChanur(EventPurchase eventPurchase) {
        // Compares ids as text, so a course id of 42 matches an event id of "42". courseBean must
        // already be loaded when the event arrives.
        if (eventPurchase != null && eventPurchase.isPurchase() && eventPurchase.getCourseId().equals(courseBean.getId() + "")) {
            isPurchaseLoad = true;
        }
    }

    /***同步作者关注状态***/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostEventCourseNewData(HomeBean bean) {
        // The author is matched by nickname and written into the intent item's author, not into
        // courseBean. If the nicknames differ, the event is ignored.
        if (bean != null) {
            UserInfoBean userInfoBean = homeBean.getSysUser();
            UserInfoBean newUserInfoBean = bean.getSysUser();
            if (userInfoBean.getNickname().equals(newUserInfoBean.getNickname())) {
                userInfoBean.getAttention().setFanIsOpera(newUserInfoBean.getAttention().getFanIsOpera());
                homeBean.setSysUser(userInfoBean);
                if (userInfoBean.getAttention().getFanIsOpera()) {
                    isGuanzhu.setVisibility(View.VISIBLE);
                    personal_subscribe_ll.setVisibility(View.GONE);
                } else {
                    isGuanzhu.setVisibility(View.GONE);
                    personal_subscribe_ll.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /***视频暂停事件***/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostEventPayVideo(EventVideoPay eventVideoPay) {
        // Posted by the author avatar click in initheadInfo just before the profile page opens.
        // The onStop that follows then stops the player.
        if (eventVideoPay != null && eventVideoPay.isPause()) {
            isStopPay=true;
        }
    }

    //阿里云播放器
    @Override
    protected void onStop() {
        super.onStop();
        // Without a prior pause event, playback keeps its state across onStop, and onResume later
        // resumes it for purchased courses.
        if (aliyunVodPlayerView != null&&isStopPay) {
            aliyunVodPlayerView.setAutoPlay(true);
            aliyunVodPlayerView.onStop();
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (aliyunVodPlayerView != null) {
            // Releases the player before the EventBus unregister, so the subscribers stay
            // registered until the end.
            aliyunVodPlayerView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        initDataHome();

    }

    /**
     * Picks the id to request. For a forwarded item it uses the inner item's id, otherwise the
     * item's own id. With no item, a courseId of "17" is requested as 17, and a null or empty
     * courseId sends no request.
     */
    void initDataHome() {
        if (homeBean != null) {
            if (homeBean.getForwardDetailVo() != null) {
                mPresenter.reqCourseDetail(homeBean.getForwardDetailVo().getId());
            } else {
                mPresenter.reqCourseDetail(homeBean.getId());
            }
        } else {
            if (courseId != null && !courseId.equals("")) {
                mPresenter.reqCourseDetail(Long.parseLong(courseId));
            }
        }
    }

    @Override
    protected void initTheme(int themeType) {

    }

    @Override
    protected void process() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape the window goes full screen and the player takes the full screen height at
        // parent width. The toolbar and divider are hidden and the scroll area keeps full height
        // at content width.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attr);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // The cast needs the player's parent to be a LinearLayout; the same holds for the
            // scroll view below.
            LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) aliyunVodPlayerView.getLayoutParams();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int widthPixels = dm.widthPixels;
            int heightPixels = dm.heightPixels;
            Log.i(TAG, "widthPixels = " + widthPixels + ",heightPixels = " + heightPixels);
            videoParams.height = heightPixels;
            videoParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            aliyunVodPlayerView.setLayoutParams(videoParams);
            toolbar_common.setVisibility(View.GONE);
            quanLiner.setVisibility(View.GONE);
            LinearLayout.LayoutParams scroParams = (LinearLayout.LayoutParams) scrollowLinear.getLayoutParams();
            scroParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            scroParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            scrollowLinear.setLayoutParams(scroParams);

        } else {//竖屏
            // Portrait reverses landscape: the full-screen flags are cleared, the player gets back
            // a fixed 200dp height, and the toolbar, divider and full-width scroll area return.
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            LinearLayout.LayoutParams videoParams = (LinearLayout.LayoutParams) aliyunVodPlayerView.getLayoutParams();
            videoParams.height = DensityUtil.dip2px(this, 200);
            aliyunVodPlayerView.setLayoutParams(videoParams);
            toolbar_common.setVisibility(View.VISIBLE);
            quanLiner.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams scroParams = (LinearLayout.LayoutParams) scrollowLinear.getLayoutParams();
            scroParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            scroParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            scrollowLinear.setLayoutParams(scroParams);
        }


    }

    /**
     * 填充课程详情页面基本信息
     **/
    private void initheadInfo() {
        // Needs courseBean to be set; getCourseDetailSuccess calls this last, after storing it.
        if (courseDetailFragment != null) {
            courseDetailFragment.getDataSource(courseBean);
        }
        title_course.setText(courseBean.getName());//title
        long views = courseBean.getViewCount();
        String txtHeadViewTime = "";
        if (courseBean.getCourseStatistics() != null) {//
            // The header joins views, registrations and relative update time. For example, 120
            // views and 5 registrations give "<views_num> 120    <purchased_ing> 5" followed by
            // ten spaces and the friendly time.
            txtHeadViewTime = txtHeadViewTime + ResUtil.getString(this, R.string.purchased_ing) + " " + courseBean.getCourseStatistics().getRegistered();
        }
        if (courseBean.getUpdateTime() != null) {
            String updateTime = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(courseBean.getUpdateTime()));
            txtHeadViewTime = txtHeadViewTime + "          " + TimeUtil.friendlyTime(this, updateTime);
        }//文章浏览量
        course_orgname_tv_timeNew.setText(ResUtil.getString(this, R.string.views_num) + " " + views + "    " + txtHeadViewTime);
        final UserInfoBean infoBean = courseBean.getSysUser();
        if (infoBean != null) {
            //添加作者头像点击事件
            post_head_cv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventVideoPay eventVideoPay=new EventVideoPay();
                    eventVideoPay.setPause(true);
                    EventBus.getDefault().post(eventVideoPay);
                    mContext.startActivity(new Intent(mContext, PersonalPageNewActivity.class)
                            .putExtra("UserInfoBean", infoBean));
                }
            });
            ImageLoader.loadRoundImageByUrl(mContext, post_head_cv, post_head_iv, infoBean.getHeadImgUrl());
            //昵称
            String name = "";
            // User type 2 shows the organization name; every other type shows the nickname. When
            // the chosen field is empty, the name stays empty and only the education part, if any,
            // is shown.
            if (infoBean.getUserType() == 2) {
                if (!TextUtils.isEmpty(infoBean.getOrganizationName())) {
                    name = infoBean.getOrganizationName();
                }
            } else {
                if (!TextUtils.isEmpty(infoBean.getNickname())) {
                    name = infoBean.getNickname();
                }
            }
            String educationType = "";//学历
            if (!TextUtils.isEmpty(infoBean.getEducation())) {
                // Education is appended after the Constant.SPLIT separator, so nickname "A" with
                // education "B" gives "A" + SPLIT + "B".
                educationType = Constant.SPLIT + infoBean.getEducation();
            }
            post_name_tv.setText(name + educationType);
            String zhuanKe="";//职务
            if (!TextUtils.isEmpty(infoBean.getDesignation())) {
                zhuanKe = infoBean.getDesignation();
            }
            String zhiWu="";//机构
            if (!TextUtils.isEmpty(infoBean.getMechanism())) {
                zhiWu =  Constant.SPLIT +infoBean.getMechanism();
            }
            String xueli="";//院校
            if (!TextUtils.isEmpty(infoBean.getUniversitiesColleges())) {
                xueli = Constant.SPLIT +infoBean.getUniversitiesColleges();
            }
            // Designation comes first, then mechanism and college, each prefixed with SPLIT. If
            // designation is empty but mechanism is set, the text starts with the separator. When
            // all three are empty, the view is hidden.
            String zhiWuZhuanKe=zhuanKe+zhiWu+xueli;
            if (TextUtils.isEmpty(zhiWuZhuanKe)) {
                zhiwu_zhua_xueli.setVisibility(View.GONE);}
            else
            {
                zhiwu_zhua_xueli.setText(zhiWuZhuanKe);
            }

            if (infoBean!=null&&infoBean.getAttention() != null) {
                guanzheText.setText(" " + infoBean.getAttention().getFanCount());
            }else{
                guanzheText.setText(" 0 ");
            }
            // With no attention object, both views keep their layout defaults.
            if (infoBean.getAttention() != null) {
                if (infoBean.getAttention().getFanIsOpera()) {
                    isGuanzhu.setVisibility(View.VISIBLE);
                    personal_subscribe_ll.setVisibility(View.GONE);
                } else {
                    isGuanzhu.setVisibility(View.GONE);
                    personal_subscribe_ll.setVisibility(View.VISIBLE);
                }
            }
            /**关注或取消关注**/
            final UserInfoBean myInfo = CollectUtil.getMyUserInfo();
            personal_subscribe_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReqSubscriptionBean subscriptionBean = new ReqSubscriptionBean();
                    subscriptionBean.setSubscriptionId(myInfo.getId());
                    subscriptionBean.setSubscriptionName(myInfo.getUserType() == 2 ? myInfo.getOrganizationName() : myInfo.getNickname());
                    subscriptionBean.setSubscriptionAvatar(myInfo.getHeadImgUrl());
                    subscriptionBean.setSubscriptionOrgId(myInfo.getOrganizationId());
                    subscriptionBean.setSubscriptionOrgName(myInfo.getOrganizationName());
                    subscriptionBean.setSubscribedId(infoBean.getId());
                    subscriptionBean.setSubscribedName(infoBean.getUserType() == 2 ? infoBean.getOrganizationName() : infoBean.getNickname());
                    subscriptionBean.setSubscribedAvatar(infoBean.getHeadImgUrl());
                    subscriptionBean.setSubscribedOrgId(infoBean.getOrganizationId());
                    subscriptionBean.setSubscribedOrgName(infoBean.getOrganizationName());
                    // The position argument 0 is echoed back to getSubscriptionSuccess in the view
                    // built in initView, which updates the follow views.
                    mPostPresenter.reqSubscription(subscriptionBean, 0);//关注
                }
            });

            /**专业**/
            StringBuffer sb = new StringBuffer();//专业
            // Each comma-separated specialty that does not contain "null" is kept, followed by two
            // spaces, and sub-specialties are added with one space. For example, "A,null,B" with
            // "C" gives "A  B  C ".
            if (courseBean.getSpecialty() != null) {
                String[] sList = courseBean.getSpecialty().split(",");
                for (int i = 0; i < sList.length; i++) {
                    if (!sList[i].contains("null")) {
                        sb.append(sList[i]);
                        sb.append("  ");
                    }
                }
            }
            if (courseBean.getSubSpecialty() != null) {
                StringBuffer fb = new StringBuffer();
                String[] pList = courseBean.getSubSpecialty().split(",");
                for (int j = 0; j < pList.length; j++) {
                    if (!pList[j].contains("null")) {
                        fb.append("");
                        fb.append(pList[j]);
                        fb.append(" ");
                    }
                }
                sb.append(fb);
            }
            post_Title.setText(TextUtils.isEmpty(sb.toString())?"": sb.toString());//空处理
        }
    }


    /**
     * Rows show a chapter's topic, length and cover image. The stored position starts at 0, so the
     * first row is highlighted before any tap, matching the chapter that getCoursePurchasedSuccess
     * loads first.
     */
    private static class ChapterAdapter extends BaseQuickAdapter<CourseAgendaBean, BaseViewHolder> {
        private Context context;
        private int mPosition;

        public ChapterAdapter(List<CourseAgendaBean> data) {
            super(R.layout.item_course_chapter_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseAgendaBean item) {
            helper.setText(R.id.course_chapter_title_tv, item.getTopic());
            // The time is set only when a duration exists; for other rows the view keeps whatever
            // text it already holds.
            if (item.getDuration() != null)
                helper.setText(R.id.course_chapter_time_tv, TimeUtil.secondToTime(item.getDuration()));
            CustomRoundAngleImageView imageView = helper.getView(R.id.banner_iv);
            ImageLoader.loadImageRoundByUrlTwo(mContext, imageView, item.getVideoCover());

            //高亮当前选中章节
            if (helper.getAdapterPosition() == getPosition()) {
                helper.setTextColor(R.id.course_chapter_title_tv, Color.parseColor("#3D7CF2"));
            } else {
                helper.setTextColor(R.id.course_chapter_title_tv, Color.parseColor("#666666"));
            }


        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        /**
         * Only stores the index; the caller must trigger a refresh for the highlight to move.
         */
        public void setPosition(int position) {
            mPosition = position;

        }

        private int getPosition() {
            return mPosition;
        }
    }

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
     * The banner library calls createView first and onBind after it, so the image view kept from
     * the inflated page is the one loaded with the URL.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mzbanner, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_iv);
            return view;
        }

        @Override
        public void onBind(Context context, int i, String s) {
            ImageLoader.loadImageByUrl(context, mImageView, s);
        }
    }

    /** 视频信息请求 **/
    Observer<VideoAuthBean> getVideoInfoObserver = new Observer<VideoAuthBean>() {
        @Override
        public void onSubscribe(Disposable disposable) {

        }

        @Override
        public void onNext(VideoAuthBean videoAuthBean) {
                if (videoAuthBean != null) {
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
            LogHelper.i("--------------" + e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public void getCourseDetailSuccess(HomeCourseBean bean) {
        this.courseBean = bean;
        purchaseStatus = courseBean.getPurchased();
        mPresenter.reqCoursePrice(courseBean.getId());//价格信息
        mPresenter.reqCoursePromotional(courseBean.getId());//推广信息
        mPresenter.reqCourseRecommend(courseBean.getId());//课程推荐
        mPresenter.reqCaseRecommend(courseBean.getId() + "");//临床推荐
        //已购买且类型为3时不请求章节
        if (purchaseStatus) {
            if(courseBean.getType()!=3){
                mPresenter.reqCoursePurchased(courseBean.getId());//获取课程章节
            }
        } else {
            mPresenter.reqCoursePurchased(courseBean.getId());//获取课程章节
            // Unpurchased courses with images show the banner instead of the player. For example,
            // "a.jpg,b.jpg" gives two pages with the indicator shown, while a single image hides
            // it.
            if (bean.getImgStrList()!=null&&!bean.getImgStrList().equals("")) {
                aliyunVodPlayerView.setVisibility(View.GONE);
                course_detail_banner.setVisibility(View.VISIBLE);
                String imgList=bean.getImgStrList();
                if (imgList != null && !imgList.equals("")) {
                    List<String> arrayList = Arrays.asList(imgList.split(","));
                    bannerList = new ArrayList<String>(arrayList);
                }
                course_detail_banner.setIndicatorRes(R.drawable.indicator_normal_my, R.drawable.indicator_selected_my);
                if (bannerList != null && bannerList.size() > 1) {
                    course_detail_banner.setIndicatorVisible(true);
                } else {
                    course_detail_banner.setIndicatorVisible(false);
                }
                course_detail_banner.setPages(bannerList, new MZHolderCreator<HomePostAdapterNew.BannerViewHolder>() {
                    @Override
                    public HomePostAdapterNew.BannerViewHolder createViewHolder() {
                        return new HomePostAdapterNew.BannerViewHolder();
                    }
                });
                // This replaces the listener set in initViewListener with one that opens the same
                // browser from mContext.
                course_detail_banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int i) {
                        ImageLoader.imageBrowserOptions(mContext,course_detail_banner,new ArrayList<>(bannerList),i);
                    }
                });
            }
        }
        initheadInfo();
    }

    @Override
    public void getCoursePriceSuccess(CoursePriceBean bean) {
        // The price tab receives the course and the presenter along with the price.
        priceFragment.getDataSource(bean, courseBean, mPresenter);
    }

    @Override
    public void getCoursePromotionalSuccess(CoursePromotionalBean bean) {
        promoFragment.getDataSource(bean);
    }

    @Override
    public void getCourseRecommendSuccess(CourseListBean bean) {
        // A null answer clears the tab by passing null. A bean whose data is null is ignored and
        // leaves the tab as it was.
        if (bean == null) {
            recomFragment.getDataSource(null);
        } else if (bean != null && bean.getData() != null) {
            recomFragment.getDataSource(bean.getData());
        }
    }

    @Override
    public void getCaseRecommendSuccess(CaseListBean bean) {
        // Only a non-empty case list is pushed, so an empty answer keeps what the tab already
        // shows.
        if (bean != null && bean.getData().size() > 0) {
            recomFragment.getCaseDataSource(bean.getData());
        }
    }

    @Override
    public void requestError(String msg) {

    }

    @Override
    public void getSharePostSuccess(String msg) {

    }

    @Override
    public void getLikeSuccess(Boolean discountLike, HomeCourseBean homeBean, int position) {

    }

    @Override
    public void getCollectSuccess(Boolean discountCollect, HomeCourseBean homeBean, int position) {

    }

    @Override
    public void getCourseBuySuccess(Object object) {
        // After a purchase succeeds, this screen is replaced: the purchased-course screen opens
        // with the current course and this one finishes.
        startActivity(new Intent(CourseDetailNewOneActivity.this, CoursePurchasedActivity.class)
                .putExtra("courseBean", courseBean));
        finish();
    }

    @Override
    public void getCourseAgendaSuccess(List<CourseAgendaBean> list) {

    }

    @Override
    public void getCourseChapterSuccess(List<CourseAgendaBean> list) {

    }

    @Override
    public void getCoursePurchasedStatusSuccess(Boolean isPurchased) {

    }

    @Override
    public void getSubscriptionSuccess(Boolean isSubscription) {
        // Only a toast; the follow views change through the view built in initView.
        if (isSubscription) {
            showMessage(ResUtil.getString(this, R.string.subscriptioned));
        } else {
            showMessage(ResUtil.getString(this, R.string.unsubscribe));
        }
    }
    @Override
    public void getCoursePurchasedSuccess(final CoursePurchasedListBean bean) {
            coursePurchasedListBean=bean;
            if (bean != null && bean.getAgendaList() != null && bean.getAgendaList().size() > 0) {
            videoNum.setText(ResUtil.getString(mContext,R.string.a_total_of)+" "+bean.getAgendaList().size()+" "+ResUtil.getString(mContext,R.string.section_text));
            if(purchaseStatus){
                aliyunVodPlayerView.setVisibility(View.VISIBLE);
                course_detail_banner.setVisibility(View.GONE);
                if(bean.getAgendaList().get(0).getVideoCover()!=null)
                    aliyunVodPlayerView.setCoverUri(bean.getAgendaList().get(0).getVideoCover());
                  commonPresenter.getVideoAuth(bean.getAgendaList().get(0).getVideo(), getVideoInfoObserver);
            }else {
                aliyunVodPlayerView.setVisibility(View.GONE);//布局控件显示
                course_detail_banner.setVisibility(View.VISIBLE);
            }
            subscribeRv.setVisibility(View.VISIBLE);
            chapterAdapter.replaceData(bean.getAgendaList());
            chapterAdapter.notifyDataSetChanged();

            // The slides tab starts with chapter 0's slides; later taps replace them through
            // setNowSource.
            if (bean.getAgendaList() != null) {
                slideFragment.getDataSource(bean.getAgendaList().get(0).getSlides());
            }

        } else {
            // With no chapters, the chapter list is hidden. Purchased courses still show the
            // player area and unpurchased ones show the banner.
            if(purchaseStatus){
                aliyunVodPlayerView.setVisibility(View.VISIBLE);
                course_detail_banner.setVisibility(View.GONE);
            }
            else{
            aliyunVodPlayerView.setVisibility(View.GONE);
            course_detail_banner.setVisibility(View.VISIBLE);}
            subscribeRv.setVisibility(View.GONE);
        }
        // Attachments and agenda are passed on whether or not chapters exist, each only when its
        // list is present.
        if (bean != null && bean.getAdditionalList() != null) {
            supportFragment.getDataSource(bean.getAdditionalList());
        }
        if (bean != null && bean.getCourseAgendalBeans() != null) {
            agendaFragment.getDataSource(bean.getCourseAgendalBeans());
        }
    }
    /**
     * 播放视频
     **/
    private void playVideo(VideoAuthBean videoAuthBean) {
        // Builds the play source from the credential and the video id in the metadata. The title
        // comes from the selected chapter; if that lookup fails, the exception is swallowed and
        // the source has no title.
        VidAuth vidAuth = new VidAuth();
        vidAuth.setPlayAuth(videoAuthBean.getPlayAuth());
        vidAuth.setVid(videoAuthBean.getVideoMeta().getVideoId());
        try {
            vidAuth.setTitle(coursePurchasedListBean.getAgendaList().get(chapterAdapter.getPosition()).getTopic());
        } catch (Exception e) {

        }

        PlayerConfig aliyunPlayerConfig = aliyunVodPlayerView.getPlayerConfig();
        // The maximum delay is 100 when the configured play URL starts with "artp", and 5000
        // otherwise. The changed config is written back before the source is set.
        aliyunPlayerConfig.mMaxDelayTime = PlayParameter.PLAY_PARAM_URL.startsWith("artp") ? 100 : 5000;
        aliyunVodPlayerView.setPlayerConfig(aliyunPlayerConfig);
        aliyunVodPlayerView.setAuthInfo(vidAuth);
        aliyunVodPlayerView.setAutoPlay(true);
    }

    /**
     * 分享弹窗
     **/
    private void showShareBordDialog(final HomeBean bean) {
        View showPop_View = LayoutInflater.from(mContext).inflate(R.layout.pop_share_select, null);

        ImageView share_photo_iv = (ImageView) showPop_View.findViewById(R.id.share_photo_iv);
        TextView share_desc_tv = (TextView) showPop_View.findViewById(R.id.share_desc_tv);
        TextView forward_tv = (TextView) showPop_View.findViewById(R.id.forward_tv);
        final EditText share_post_et = (EditText) showPop_View.findViewById(R.id.share_post_et);
        final CheckBox forward_dt_cb = (CheckBox) showPop_View.findViewById(R.id.forward_dt_cb);
        LinearLayout forward_content_ll = (LinearLayout) showPop_View.findViewById(R.id.forward_content_ll);
        forward_content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the preview opens the item. Type 1 opens the live screen only for a
                // purchased course of type 3 and opens this screen for every other course. Type 3
                // opens the post screen, and any other type does nothing.
                switch (bean.getType()) {
                    case 1:
                        if (bean.getPurchased()) {
                            if (bean.getCourseType() == 3) {
                                mContext.startActivity(new Intent(mContext, CourseLiveActivity.class).putExtra("courseBean", bean));
                            } else {
                                mContext.startActivity(new Intent(mContext, CourseDetailNewOneActivity.class).putExtra("courseBean", bean));
                            }
                        } else {
                            mContext.startActivity(new Intent(mContext, CourseDetailNewOneActivity.class).putExtra("courseBean", bean));
                        }
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, PostDetailNewActivity.class).putExtra("postBean", bean));
                        break;
                }

            }
        });
        String photoUrl = "";
        String content = "";
        String desc = "";
        if (bean.getForwardDetailVo() != null) {
            HomeBean homeBean = bean.getForwardDetailVo();
            if (homeBean.getImgObjList() != null && homeBean.getImgObjList().size() > 0) {
                for (int i = 0; i < homeBean.getImgObjList().size(); i++) {
                    if (homeBean.getImgObjList().get(i).getPhoto() != null && !homeBean.getImgObjList().get(i).getPhoto().equals("")) {
                        photoUrl = homeBean.getImgObjList().get(i).getPhoto();
                        break;
                    } else if (homeBean.getImgObjList().get(i).getVideo() != null && homeBean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                        photoUrl = homeBean.getImgObjList().get(i).getVideo().getPlayUrl();//视频封面
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(homeBean.getImgStrList())) {
                String strList =homeBean.getImgStrList();
                List<String> arrayList = Arrays.asList(strList.split(","));
                photoUrl = arrayList.get(0);

            }

            ImageLoader.loadImageByUrl(mContext, share_photo_iv, photoUrl);
            String preName = "";
            if (bean.getForwardDetailVo().getSysUser() != null) {
                preName = bean.getForwardDetailVo().getSysUser().getUserType() == 2 ? bean.getForwardDetailVo().getSysUser().getOrganizationName() : bean.getForwardDetailVo().getSysUser().getNickname();
            }

            if (bean.getForwardDetailVo() == null || bean.getForwardDetailVo().getContent() == null) {
                content = "";
            } else {
                // Whitespace is removed first and HTML tags after, so "<p>Hi there</p>" becomes
                // "Hithere".
                content = bean.getForwardDetailVo().getContent().replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");
            }
            // The description is the author name, a colon, then the item's name for type 1 or its
            // cleaned content for other types. The same text becomes the web share description
            // below.
            desc = preName + ":" + (homeBean.getType() == 1 ? homeBean.getName() : content);
            share_desc_tv.setText(desc);
        } else {
            if (bean.getImgObjList() != null && bean.getImgObjList().size() > 0) {
                for (int i = 0; i < bean.getImgObjList().size(); i++) {
                    if (bean.getImgObjList().get(i).getPhoto() != null && !bean.getImgObjList().get(i).getPhoto().equals("")) {
                        photoUrl = bean.getImgObjList().get(i).getPhoto();
                        break;
                    } else if (bean.getImgObjList().get(i).getVideo() != null && bean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                        photoUrl = bean.getImgObjList().get(i).getVideo().getPlayUrl();//视频封面
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(bean.getImgStrList())) {
                List<String> arrayList = Arrays.asList(bean.getImgStrList().split(","));
                photoUrl = arrayList.get(0);
            }
            ImageLoader.loadImageByUrl(mContext, share_photo_iv, photoUrl);
            String preName = "";
            preName = bean.getSysUser().getUserType() == 2 ? bean.getSysUser().getOrganizationName() : bean.getSysUser().getNickname();

            if (TextUtils.isEmpty(bean.getContent())) {
                content = "";
            } else {

                content = bean.getContent().replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");
            }
            desc = preName + ":" + (bean.getType() == 1 ? bean.getName() : content);
            share_desc_tv.setText(desc);
        }


        forward_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String shareText = share_post_et.getText().toString();
                ReqSharePostBean datebean = new ReqSharePostBean();
                // A forwarded item sends its own id and type plus the ids it forwards. Other items
                // are sent as the forward target by their id and type. Empty input falls back to
                // the zhuang_fa_share string.
                if (bean.getForwardDetailVo() != null) {
                    datebean.setId(bean.getId());
                    datebean.setType(bean.getType());
                    datebean.setForwardId(bean.getForwardId());
                    datebean.setForwardType(bean.getForwardType());
                } else {
                    datebean.setForwardId(bean.getId());
                    datebean.setForwardType(bean.getType());
                }
                datebean.setContent(TextUtils.isEmpty(shareText) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : shareText);
                mPostPresenter.reqSharePost(datebean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });
        //点击空白处 弹窗隐藏
        RelativeLayout pop_share_bg = (RelativeLayout) showPop_View.findViewById(R.id.pop_share_bg);
        pop_share_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });
        //拦截内容区点击，避免弹窗隐藏
        LinearLayout share_ll = (LinearLayout) showPop_View.findViewById(R.id.share_ll);
        share_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        LinearLayout share_post_ll = (LinearLayout) showPop_View.findViewById(R.id.share_post_ll);
        // The board is closed first, then the editor popup opens and takes over the
        // sharePopupWindow field.
        share_post_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
                showSharePostDialog(bean);
            }
        });

        LinearLayout share_wx_ll = (LinearLayout) showPop_View.findViewById(R.id.share_wx_ll);
        /***设置分享内的参数***/
        UMImage shareImage = new UMImage(mContext, photoUrl);
        // Stay at -1, and the title stays at the default, if reading the item throws; the share
        // link is still built from them.
        long forward_id = -1;
        int forward_type = -1;
        String titleStr = "Course Hub";
        try {
            if (bean != null && bean.getForwardDetailVo() != null) {
                forward_type = bean.getForwardDetailVo().getType();
                forward_id = bean.getForwardDetailVo().getId();
                if (!TextUtils.isEmpty(bean.getForwardDetailVo().getName())) {
                    titleStr = bean.getForwardDetailVo().getName();
                }
            } else {
                forward_type = bean.getType();
                forward_id = bean.getId();
                if (!TextUtils.isEmpty(bean.getName())) {
                    titleStr = bean.getName();
                }
            }
        } catch (Exception e) {

        }
        // The link carries the target's type and id, so type 1 with id 42 gives "type=1&id=42".
        // For a forwarded item the inner item's values are used.
        UMWeb web = new UMWeb("https://share.course-hub.example/?type=" + forward_type + "&id=" + forward_id);
        web.setTitle(titleStr);
        web.setThumb(shareImage);
        web.setDescription(desc);
        /**微信分享按钮**/
        share_wx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the checkbox is ticked, an in-app forward with the typed text is also sent
                // before the third-party share starts. The other platform buttons below follow the
                // same order.
                if (forward_dt_cb.isChecked()) {
                    String shareText = share_post_et.getText().toString();
                    ReqSharePostBean datebean = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null) {
                        datebean.setId(bean.getId());
                        datebean.setType(bean.getType());
                        datebean.setForwardId(bean.getForwardId());
                        datebean.setForwardType(bean.getForwardType());
                    } else {
                        datebean.setForwardId(bean.getId());
                        datebean.setForwardType(bean.getType());
                    }
                    datebean.setContent(TextUtils.isEmpty(shareText) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : shareText);
                    mPostPresenter.reqSharePost(datebean);
                    share_post_et.setText("");
                }
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });


        /******微信朋友圈分享***/
        LinearLayout share_wx_moment_ll = (LinearLayout) showPop_View.findViewById(R.id.share_wx_moment_ll);
        share_wx_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String shareText = share_post_et.getText().toString();
                    ReqSharePostBean datebean = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null) {
                        datebean.setId(bean.getId());
                        datebean.setType(bean.getType());
                        datebean.setForwardId(bean.getForwardId());
                        datebean.setForwardType(bean.getForwardType());
                    } else {
                        datebean.setForwardId(bean.getId());
                        datebean.setForwardType(bean.getType());
                    }
                    datebean.setContent(TextUtils.isEmpty(shareText) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : shareText);
                    mPostPresenter.reqSharePost(datebean);
                    share_post_et.setText("");
                }
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_qq_ll = (LinearLayout) showPop_View.findViewById(R.id.share_qq_ll);
        share_qq_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String shareText = share_post_et.getText().toString();
                    ReqSharePostBean datebean = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null) {
                        datebean.setId(bean.getId());
                        datebean.setType(bean.getType());
                        datebean.setForwardId(bean.getForwardId());
                        datebean.setForwardType(bean.getForwardType());
                    } else {
                        datebean.setForwardId(bean.getId());
                        datebean.setForwardType(bean.getType());
                    }
                    datebean.setContent(TextUtils.isEmpty(shareText) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : shareText);
                    mPostPresenter.reqSharePost(datebean);
                    share_post_et.setText("");
                }
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_qq_moment_ll = (LinearLayout) showPop_View.findViewById(R.id.share_qq_moment_ll);
        share_qq_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String shareText = share_post_et.getText().toString();
                    ReqSharePostBean datebean = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null) {
                        datebean.setId(bean.getId());
                        datebean.setType(bean.getType());
                        datebean.setForwardId(bean.getForwardId());
                        datebean.setForwardType(bean.getForwardType());
                    } else {
                        datebean.setForwardId(bean.getId());
                        datebean.setForwardType(bean.getType());
                    }
                    datebean.setContent(TextUtils.isEmpty(shareText) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : shareText);
                    mPostPresenter.reqSharePost(datebean);
                    share_post_et.setText("");
                }
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();

            }
        });


        LinearLayout share_sina_ll = (LinearLayout) showPop_View.findViewById(R.id.share_sina_ll);
        share_sina_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String shareText = share_post_et.getText().toString();
                    ReqSharePostBean datebean = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null) {
                        datebean.setId(bean.getId());
                        datebean.setType(bean.getType());
                        datebean.setForwardId(bean.getForwardId());
                        datebean.setForwardType(bean.getForwardType());
                    } else {
                        datebean.setForwardId(bean.getId());
                        datebean.setForwardType(bean.getType());
                    }
                    datebean.setContent(TextUtils.isEmpty(shareText) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : shareText);
                    mPostPresenter.reqSharePost(datebean);
                    share_post_et.setText("");
                }
                sharePopupWindow.dismiss();
            }
        });


        final RelativeLayout layout_close = (RelativeLayout) showPop_View.findViewById(R.id.layout_close);
        // The plain background is set each time the board is built, because a press swaps in the
        // pressed drawable just before dismissing.
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));//恢复原背景
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));//按下背景
                sharePopupWindow.dismiss();
            }
        });

        DisplayMetrics outMetrics = new DisplayMetrics();
        mScreenWidth = outMetrics.widthPixels;
        // The window's final size comes from the setWidth and setHeight calls below: full width
        // and content height. The interceptor closes the window on touches outside it.
        sharePopupWindow = new PopupWindow(showPop_View, mScreenWidth, 200);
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
        sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopupWindow.setTouchable(true); // 设置popupwindow可点击
        sharePopupWindow.setFocusable(true); // 获得焦点
        sharePopupWindow.setOutsideTouchable(true);  // 设置popupwindow外部可点击
        // Shown at the bottom of the window that holds the tab pager; focusable so the text field
        // can take input.
        sharePopupWindow.showAtLocation(personal_vp, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
    }


    /**
     * 编辑分享post Dialog
     **/
    private void showSharePostDialog(final HomeBean bean) {
        View postPop_View = LayoutInflater.from(mContext).inflate(R.layout.pop_share_post, null);

        ImageView share_post_close_iv = (ImageView) postPop_View.findViewById(R.id.share_post_close_iv);
        TextView share_post_tv = (TextView) postPop_View.findViewById(R.id.share_post_tv);
        TextView share_post_title_tv = (TextView) postPop_View.findViewById(R.id.share_post_title_tv);
        AreTextView share_post_content_tv = (AreTextView) postPop_View.findViewById(R.id.share_post_content_tv);
        ImageView share_post_img_iv = (ImageView) postPop_View.findViewById(R.id.share_post_img_iv);
        final EditText share_post_et = (EditText) postPop_View.findViewById(R.id.share_post_et);
        share_post_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });
        share_post_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String shareText = share_post_et.getText().toString();
                ReqSharePostBean datebean = new ReqSharePostBean();
                if (bean.getForwardDetailVo() != null) {
                    datebean.setId(bean.getId());
                    datebean.setType(bean.getType());
                    datebean.setForwardId(bean.getForwardId());
                    datebean.setForwardType(bean.getForwardType());
                } else {
                    datebean.setForwardId(bean.getId());
                    datebean.setForwardType(bean.getType());
                }
                datebean.setContent(shareText);
                mPostPresenter.reqSharePost(datebean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });
        share_post_title_tv.setText(bean.getName());
        share_post_content_tv.setTextColor(ResUtil.getColor(R.color.text_input));
        share_post_content_tv.setTextSize(13);
        share_post_content_tv.fromHtml(bean.getContent());
        String imgUrl = "";
        List<ImgObjBean> bannerlist = bean.getImgObjList();
        if (bannerlist != null && bean.getImgObjList().size() > 0) {
            for (int i = 0; i < bean.getImgObjList().size(); i++) {
                if (bean.getImgObjList().get(i).getPhoto() != null && !bean.getImgObjList().get(i).getPhoto().equals("")) {
                    imgUrl = bean.getImgObjList().get(i).getPhoto();
                    break;
                } else if (bean.getImgObjList().get(i).getVideo() != null && bean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                    imgUrl = bean.getImgObjList().get(i).getVideo().getPlayUrl();//视频封面
                    break;
                }
            }
        }
        ImageLoader.loadImageByUrl(mContext, share_post_img_iv, imgUrl);

        DisplayMetrics outMetrics = new DisplayMetrics();
        mScreenWidth = outMetrics.widthPixels;
        sharePopupWindow = new PopupWindow(postPop_View, mScreenWidth, 200);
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
        sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopupWindow.setTouchable(true); // 设置popupwindow可点击
        sharePopupWindow.setFocusable(true); // 获得焦点
        sharePopupWindow.setOutsideTouchable(true);  // 设置popupwindow外部可点击
        sharePopupWindow.showAtLocation(personal_vp, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
    }
    //分享弹窗 END
    //友盟分享
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        LogHelper.i("--------分享onStart---------");
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ResUtil.showToast(mContext, ResUtil.getString(mContext, R.string.share_success));
            LogHelper.i("--------分享成功了---------");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogHelper.i("--------分享失败了---------"+t.getMessage());
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogHelper.i("--------分享取消了---------");
        }
    };
}
