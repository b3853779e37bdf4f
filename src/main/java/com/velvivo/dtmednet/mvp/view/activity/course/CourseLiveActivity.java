/*
 * Shows a live course: it loads the course by id, fills the header and eight detail tabs, plays
 * the live or recorded stream and joins the course's chat room. On the first onResume,
 * CourseLivePresenter requests the course detail, using the id from a HomeBean extra or, failing
 * that, from a courseId string. Its result arrives in getCourseDetailSuccess, which stores
 * courseBean and calls setUpdateView; for live status 1 or 2 that requests live info, price,
 * promotion and recommendations. A second presenter, CourseDetailPresenter, delivers its results
 * through an anonymous view that forwards each one to the matching tab fragment. A purchase event
 * for this course clears isFirstLoad, so the next onResume loads the course again.
 */
package com.velvivo.dtmednet.mvp.view.activity.course;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliLiveShiftPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.LiveShift;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.velvivo.dtmednet.LittleVideoParamConfig;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.base.BaseFragmentAdapter;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CourseLiveInfoBean;
import com.velvivo.dtmednet.bean.CoursePriceBean;
import com.velvivo.dtmednet.bean.CoursePromotionalBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.LabelBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.eventbus.EventPurchase;
import com.velvivo.dtmednet.bean.list.CaseListBean;
import com.velvivo.dtmednet.bean.list.CourseListBean;
import com.velvivo.dtmednet.bean.list.CoursePurchasedListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.course.CourseDetailContract;
import com.velvivo.dtmednet.mvp.contract.course.CourseLiveContract;
import com.velvivo.dtmednet.mvp.presenter.course.CourseDetailPresenter;
import com.velvivo.dtmednet.mvp.presenter.course.CourseLivePresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageNewActivity;
import com.velvivo.dtmednet.mvp.view.adapter.case_.CaseTagAdapter;
import com.velvivo.dtmednet.mvp.view.adapter.subscribe.LiveSpeakerNewAdapter;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailAgendaFragmentNew;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailPriceFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailPromoFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailRecomFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailSlideFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailSupportFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailTestFragment;
import com.velvivo.dtmednet.utils.CollectUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.SoftKeyBoardListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the CourseLiveContract view for course detail, live info and like results. Price,
 * promotion, recommendation, purchased-content and collect results instead go to the anonymous
 * CourseDetailContract view built in initView.
 */
public class CourseLiveActivity extends BaseActivity implements CourseLiveContract.View {
    @BindView(R.id.course_live_textureview)
    public SurfaceView courseLiveTextureview;

    @BindView(R.id.stl_navigation_bar)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.personal_vp)
    ViewPager personal_vp;
    @BindView(R.id.zanImage)
    ImageView zanImage;
    @BindView(R.id.zanText)
    TextView zanText;
    @BindView(R.id.zanLinear)
    LinearLayout zanLinear;
    @BindView(R.id.shouImage)
    ImageView shouImage;
    @BindView(R.id.shouText)
    TextView shouText;
    @BindView(R.id.shouLinear)
    LinearLayout shouLinear;
    @BindView(R.id.zhuanImage)
    ImageView zhuanImage;
    @BindView(R.id.zhuanText)
    TextView zhuanText;
    @BindView(R.id.zhuanLinear)
    LinearLayout zhuanLinear;
    @BindView(R.id.post_head_cv)
    CardView post_head_cv;
    @BindView(R.id.post_head_iv)
    ImageView post_head_iv;
    @BindView(R.id.post_name_tv)
    TextView post_name_tv;
    @BindView(R.id.guanzheText)
    TextView guanzheText;
    @BindView(R.id.isGuanzhu)
    TextView isGuanzhu;
    @BindView(R.id.course_tag_rv)
    RecyclerView course_tag_rv;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.dragDow_but)
    LinearLayout dragDow_but;
    @BindView(R.id.back_but)
    LinearLayout back_but;

    CourseLivePresenter mPresenter;

    /**
     * Used only when no HomeBean extra is present, and parsed with Long.parseLong, so a
     * non-numeric value throws NumberFormatException.
     */
    String courseId;
    CourseDetailPresenter mDetailPresenter;
    /**
     * Null until getCourseDetailSuccess runs; the like and collect clicks and both result
     * callbacks dereference it.
     */
    HomeCourseBean courseBean;
    UserInfoBean userInfoBean;


    HomeBean homeBean;
    /**
     * Created in initView, then stopped, released and set to null in onDestroy.
     */
    private AliLiveShiftPlayer mPlayer;
    /**
     * Titles are matched to pages by position, so this order must follow the order in which
     * initView adds fragments to fragmentList. On a "zh" system it is replaced by Chinese titles
     * in the same order.
     */
    private String[] tabText = {"Register", "Promotion", "Agenda", "Details", "Courseware", "Test","Recommend",  "Material" };
    private CourseDetailPriceFragment priceFragment = null;
    private CourseDetailPromoFragment promoFragment = null;
    private CourseDetailAgendaFragmentNew agendaFragment = null;
    private com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailSlideFragment slideFragment = null;
    private com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailTestFragment testFragment = null;
    private CourseDetailFragment courseDetailFragment = null;
    private com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailRecomFragment recomFragment = null;
    private com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailSupportFragment supportFragment = null;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Rebuilt on every tap of the drag-down button; onDestroy dismisses the last one built.
     */
    PopupWindow windowHostess = null;
    private String chatId = "";

    /**
     * While false, the next onResume requests the course detail and then sets it to true.
     * PostEventPurChanur sets it back to false so the course is fetched again.
     */
    boolean isFirstLoad = false;

    @Override
    protected void initTheme(int themeId) {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_course_live;
    }

    @Override
    protected void initView() {
        // Receives EventPurchase on the main thread; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        StatusBarCompat.setTranslucent(this.getWindow(), true);
        // If the extra is not a HomeBean, the cast throws. That also skips loading userInfoBean,
        // and homeBean stays null, so onResume falls back to courseId.
        try {
            homeBean = (HomeBean) getIntent().getSerializableExtra("courseBean");
            userInfoBean = CollectUtil.getMyUserInfo();
        } catch (ClassCastException classException) {

        }
        // These callbacks write into the tab fragments and read courseBean. Their requests are
        // sent only from getCourseDetailSuccess and setUpdateView, so by then the fragments below
        // exist and courseBean is set.
        mDetailPresenter = new CourseDetailPresenter(mContext, new CourseDetailContract.View() {
            @Override
            public void requestError(String msg) {

            }

            @Override
            public void tokenOverdue() {

            }

            @Override
            public void showMessage(String msg) {

            }

            @Override
            public void getCourseDetailSuccess(HomeCourseBean data) {

            }

            @Override
            public void getCoursePriceSuccess(CoursePriceBean data) {
                // The price tab also gets the course and this presenter, so it can build its own
                // follow-up requests.
                priceFragment.getDataSource(data,courseBean,mDetailPresenter);
            }

            @Override
            public void getCoursePromotionalSuccess(CoursePromotionalBean data) {
                promoFragment.getDataSource(data);
            }

            @Override
            public void getCourseAgendaSuccess(List<CourseAgendaBean> data) {

            }

            @Override
            public void getCourseChapterSuccess(List<CourseAgendaBean> data) {

            }

            @Override
            public void getCourseRecommendSuccess(CourseListBean data) {
                // A null result is passed on as null. A non-null result is forwarded only when its
                // list is non-null, so the tab keeps its current data otherwise.
                if(data == null){
                    recomFragment.getDataSource(null);
                }else {
                    if(data != null && data.getData() != null){
                        recomFragment.getDataSource(data.getData());
                    }
                }
            }

            @Override
            public void getCaseRecommendSuccess(CaseListBean data) {
                // Only a non-empty case list reaches the recommendation tab.
                if(data != null && data.getData().size() > 0){
                    recomFragment.getCaseDataSource(data.getData());
                }
            }

            @Override
            public void getCoursePurchasedStatusSuccess(Boolean flag) {

            }

            @Override
            public void getCoursePurchasedSuccess(CoursePurchasedListBean data) {
                if(data.getAgendaList() != null){
                    // Only the first agenda entry supplies slides for the courseware tab, and only
                    // when it has slide info.
                    CourseAgendaBean agendaBean = data.getAgendaList().get(0);
                    if(agendaBean != null && agendaBean.getSlideInfo() != null ){
                        slideFragment.getDataSource(agendaBean.getSlides());
                    }
                }
                if(data != null && data.getAdditionalList() != null){
                    supportFragment.getDataSource(data.getAdditionalList());
                }
                if(data != null && data.getCourseAgendalBeans() != null){
                    agendaFragment.getDataSource(data.getCourseAgendalBeans());
                }

            }

            @Override
            public void getCourseBuySuccess(Object data) {

            }

            @Override
            public void getCollectSuccess(Boolean flag, HomeCourseBean bean, int collectCount) {
                // The cached collect flag is updated first, so a later setUpdateView shows the
                // same state as this icon.
                courseBean.getGeneralCount().getCollectCount().setOpera(flag);
                if(flag){
                    shouImage.setImageResource(R.mipmap.collection_select);
                }else {
                    shouImage.setImageResource(R.mipmap.collection_nomal);
                }
            }

            @Override
            public void getLikeSuccess(Boolean flag, HomeCourseBean bean, int likeCount) {

            }

            @Override
            public void getSubscriptionSuccess(Boolean flag) {

            }

            @Override
            public void getSharePostSuccess(String data) {

            }
        });
        courseId = getIntent().getStringExtra("courseId");
        mPresenter = new CourseLivePresenter(this, this);
        // A live-shift player; it gets its source only later, in getLiveInfoSuccess.
        mPlayer = AliPlayerFactory.createAliLiveShiftPlayer(this);
        // 设置准备成功监听
        mPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                mPlayer.getMediaInfo().getTrackInfos().size();
                LogHelper.i("---");
            }
        });
        mPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                LogHelper.i("-----mPlayer---onRenderingStart-----");
            }
        });
//设置错误监听
        mPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            public void onError(ErrorInfo arg0) {
                // Player errors reach the user as a message; playback is not retried.
                showMessage(arg0.getMsg());
            }
        });
        mPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                LogHelper.i("-----直播播放完成-----");
            }
        });
        mPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                LogHelper.i("-----直播状态改变事件-----");
            }
        });
        // The screen stays on for as long as this surface is shown.
        courseLiveTextureview.getHolder().setKeepScreenOn(true);
        courseLiveTextureview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Attaching here and detaching in surfaceDestroyed ties rendering to the surface's
                // lifetime. surfaceChanged asks the player to redraw at the new size.
                mPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mPlayer.setDisplay(null);
            }
        });
        // Any system language other than "zh" keeps the English titles.
        if (PhoneStateUtil.getSysConfigLanguage(this).equals("zh")) {
            tabText = new String[]{"注册", "推广", "日程", "详情", "课件", "测试", "推荐" ,"资料"};
        }
        // The fragments are added in the same order as tabText: price, promotion, agenda, details,
        // courseware, test, recommendation, support material.
        priceFragment = new CourseDetailPriceFragment();
        fragmentList.add(priceFragment);
        promoFragment = new CourseDetailPromoFragment();
        fragmentList.add(promoFragment);
        agendaFragment = new CourseDetailAgendaFragmentNew();
        fragmentList.add(agendaFragment);
        courseDetailFragment = new CourseDetailFragment();
        fragmentList.add(courseDetailFragment);
        slideFragment = new com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailSlideFragment();
        fragmentList.add(slideFragment);
        testFragment = new com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailTestFragment();
        fragmentList.add(testFragment);
        recomFragment = new com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailRecomFragment();
        fragmentList.add(recomFragment);
        supportFragment = new com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailSupportFragment();
        fragmentList.add(supportFragment);
        personal_vp.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // Setting the limit to the page count (8) keeps every page retained while it is off
        // screen. Results can therefore be handed to any tab fragment, whichever page is showing.
        personal_vp.setOffscreenPageLimit(fragmentList.size());

        slidingTabLayout.setViewPager(personal_vp, tabText);
    }

    /**
     * Lists the speakers of the first agenda entry in a three-column grid, shown below the
     * drag-down button and moved 150 pixels left. The speakers come from the agenda fragment, so
     * the list stays empty until getCoursePurchasedSuccess has filled that fragment.
     */
    private void initPopwind() {
        View contentView = getLayoutInflater().inflate(R.layout.popup_hostess_zhuchi, null);
        windowHostess = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with focusable and outside-touchable lets a tap
        // outside the popup dismiss it.
        windowHostess.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        windowHostess.setFocusable(true);
        windowHostess.setOutsideTouchable(true);
        RecyclerView speaker_rv = (RecyclerView) contentView.findViewById(R.id.speaker_rv);
        LiveSpeakerNewAdapter speakerAdapter = new LiveSpeakerNewAdapter(new ArrayList<>(), CourseLiveActivity.this);
        speakerAdapter.setHeaderAndEmpty(true);
        speakerAdapter.setEnableLoadMore(false);
        speaker_rv.setAdapter(speakerAdapter);
        speaker_rv.setLayoutManager(new GridLayoutManager(CourseLiveActivity.this, 3));
        if (agendaFragment != null && agendaFragment.getData() != null) {
            speakerAdapter.replaceData(agendaFragment.getData().get(0).getAgenda());
        }
        windowHostess.showAsDropDown(dragDow_but, -150, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstLoad) {
            if (homeBean != null) {
                mPresenter.reqCourseDetail(Long.parseLong("" + homeBean.getId()));
            } else {
                if (courseId != null && !courseId.equals("")) {
                    mPresenter.reqCourseDetail(Long.parseLong(courseId));
                }
            }
            isFirstLoad = true;
        }
    }

    /**
     * A purchase of this course clears isFirstLoad, so returning to this screen reloads the detail
     * and its purchased content. Ids are compared as strings: event id "42" matches course id 42
     * through "" + 42. The course id is read from courseBean, so that field must already be set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostEventPurChanur(EventPurchase eventPurchase){
        if(eventPurchase != null && eventPurchase.isPurchase()){
            if(eventPurchase.getCourseId().equals(""+courseBean.getId())){
                isFirstLoad = false;
            }
        }
    }

    private void initDataHome() {
        if (homeBean != null) {
            mPresenter.reqCourseDetail(Long.parseLong("" + homeBean.getId()));
        } else {
            if (courseId != null && !courseId.equals("")) {
                mPresenter.reqCourseDetail(Long.parseLong(courseId));
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void process() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (windowHostess != null) {
            windowHostess.dismiss();
            windowHostess = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViewListener() {
        // Closing the screen takes the same path as system back, through onDestroy.
        back_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(final int keyboardHeight) {

            }

            @Override
            public void keyBoardHide(int keyboardHeight) {
                Handler allowBackHandler = new Handler();
                allowBackHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);
            }
        });

    }

    /**
     * Needs courseBean and does nothing while it is null. getCourseDetailSuccess calls it after
     * each detail load, so a reload rebuilds the tag adapter and sends the tab requests again.
     */
    private void setUpdateView() {
        if (courseBean != null) {
            title_tv.setText(courseBean.getName());
            //标签的设置
            CaseTagAdapter tagAdapter = new CaseTagAdapter(new ArrayList<>());
            tagAdapter.setHeaderAndEmpty(true);
            tagAdapter.setEnableLoadMore(false);
            course_tag_rv.setAdapter(tagAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            course_tag_rv.setLayoutManager(manager);
            List<String> name = new ArrayList<>();
            String label = courseBean.getLabel();
            // The label field holds a JSON array of LabelBean, and each name becomes a horizontal
            // tag. For example, two labels named A and B give tags "A" and "B". A null label makes
            // Gson return null, which leaves the tag list empty.
            List<LabelBean> labelBeans = new Gson().fromJson(label, new TypeToken<List<LabelBean>>() {
            }.getType());
            if (labelBeans != null && labelBeans.size() > 0) {
                for (int i = 0; i < labelBeans.size(); i++) {
                    name.add(labelBeans.get(i).getName());
                }
            }
            tagAdapter.replaceData(name);
            tagAdapter.notifyDataSetChanged();
            tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });

            //发布者信息
            UserInfoBean OrgInfo = courseBean.getSysUser();
            // Without a publisher, the header keeps its layout defaults and gets no click handler.
            if (OrgInfo != null) {
                post_head_cv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The publisher bean itself is passed to the personal page under the
                        // "UserInfoBean" key.
                        mContext.startActivity(new Intent(mContext, PersonalPageNewActivity.class).putExtra("UserInfoBean", OrgInfo));
                    }
                });
                ImageLoader.loadRoundImageByUrl(this, post_head_cv, post_head_iv, OrgInfo.getHeadImgUrl());
                String publicName = "";
                // User type 2 shows the organization name, and any other type shows the nickname.
                // An empty name leaves the label blank.
                if (OrgInfo.getUserType() == 2) {
                    if (!TextUtils.isEmpty(OrgInfo.getOrganizationName())) {
                        publicName = OrgInfo.getOrganizationName();
                    }
                } else {
                    if (!TextUtils.isEmpty(OrgInfo.getNickname())) {
                        publicName = OrgInfo.getNickname();
                    }
                }
                post_name_tv.setText(publicName);
                // Missing attention data shows zero fans and hides the following marker.
                if (OrgInfo.getAttention() != null) {
                    guanzheText.setText(OrgInfo.getAttention().getFanCount() + "");
                    if (OrgInfo.getAttention().getFanIsOpera()) {
                        isGuanzhu.setVisibility(View.VISIBLE);
                    } else {
                        isGuanzhu.setVisibility(View.GONE);
                    }
                } else {
                    guanzheText.setText("0");
                    isGuanzhu.setVisibility(View.GONE);
                }
            }
            // If the counts, or either flag holder, are missing, both icons fall back to their
            // unselected images.
            HomeCourseBean.GeneralCount generalCount = courseBean.getGeneralCount();
            if (generalCount != null) {
                if (generalCount.getCollectCount() != null) {
                    boolean b = generalCount.getCollectCount().isOpera();
                    if (b) {
                        shouImage.setImageResource(R.mipmap.collection_select);
                    } else {
                        shouImage.setImageResource(R.mipmap.collection_nomal);
                    }
                } else {
                    shouImage.setImageResource(R.mipmap.collection_nomal);
                }
                if (generalCount.getLikedCount() != null) {
                    boolean b = generalCount.getLikedCount().isOpera();
                    if (b) {
                        zanImage.setImageResource(R.mipmap.zan_select);
                    } else {
                        zanImage.setImageResource(R.mipmap.zan_nomal);
                    }
                } else {
                    zanImage.setImageResource(R.mipmap.zan_nomal);
                }
            } else {
                shouImage.setImageResource(R.mipmap.collection_nomal);
                zanImage.setImageResource(R.mipmap.zan_nomal);
            }

            // Live status 1 (not started) and 2 (running) request live info, price, promotion and
            // recommendations. For any other status these tabs get no data from this method.
            if(courseBean.getLiveStatus() == 1 || courseBean.getLiveStatus() == 2){
                // Status 1 still requests live info, but it first tells the user the live has not
                // started.
                if(courseBean.getLiveStatus() == 1){
                    showMessage(ResUtil.getString(CourseLiveActivity.this,R.string.live_not_started));
                }
                mPresenter.reqLiveInfo(courseBean.getId());
                mDetailPresenter.reqCoursePrice(courseBean.getId());
                mDetailPresenter.reqCoursePromotional(courseBean.getId());
                mDetailPresenter.reqCourseRecommend(courseBean.getId());
                mDetailPresenter.reqCaseRecommend(courseBean.getId()+"");
            }
        }
    }

    @Override
    public void getCourseDetailSuccess(HomeCourseBean data) {
        courseBean = data;
        if (courseDetailFragment != null) {
            courseDetailFragment.getDataSource(courseBean);
        }
        mDetailPresenter.reqCoursePurchased(courseBean.getId());

        setUpdateView();
    }

    @Override
    public void getLiveInfoSuccess(CourseLiveInfoBean data) {
        String hlsUrl = data.getFlvUrl();
        chatId = data.getChatId();
        // Sends the chat-room request through the presenter using the user id from CollectUtil.
        // The SDK join below is made separately with the same chat id.
        mPresenter.reqAddChatRoom("" + userInfoBean.getId(), data.getChatId());
        int liveStatus = courseBean.getLiveStatus();
        LiveShift liveShift = new LiveShift();
        if(liveStatus == 1){
            if(courseBean.getVideoInfo() != null){
                liveShift.setUrl(courseBean.getVideoInfo().getUrl());
            }
        }else if(liveStatus == 2){
            liveShift.setUrl(hlsUrl);
        }
        // The source has to be set before prepare().
        mPlayer.setDataSource(liveShift);
        mPlayer.prepare();
        mPlayer.enableLog(LittleVideoParamConfig.Player.LOG_ENABLE);
        PlayerConfig config = mPlayer.getConfig();
        // Modifies the player's own config object and writes it back, so that stopping clears the
        // last rendered frame.
        config.mClearFrameWhenStop = true;
        mPlayer.setConfig(config);

        mPlayer.enableLog(true);
        mPlayer.setAutoPlay(true);
        mPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                int videoWidth = mPlayer.getVideoWidth();
                int videoHeight = mPlayer.getVideoHeight();
                int surfaceWidth = courseLiveTextureview.getWidth();
                int surfaceHeight = courseLiveTextureview.getHeight();
                float widthRatio = 0;
                if (getResources().getConfiguration().orientation ==
                        Configuration.ORIENTATION_PORTRAIT) {
                    widthRatio = Math.max((float) videoWidth / (float) surfaceWidth,
                            (float) videoHeight / (float) surfaceHeight);
                } else {
                    widthRatio = Math.max((float) videoWidth / (float) surfaceHeight,
                            (float) videoHeight / (float) surfaceWidth);
                }
                int virtualVideoWidth = (int) Math.ceil(videoWidth / widthRatio);
                int virtualVideoHeight = (int) Math.ceil(videoHeight / widthRatio);

            }
        });
// 加入聊天室
        EMClient.getInstance().chatroomManager().joinChatRoom(chatId,new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                LogHelper.i("-----加入聊天室成功-----");
                updateLiveInfo();
            }

            @Override
            public void onError(int i, String s) {
                LogHelper.i("-----加入聊天室失败-----" + s);
            }
        });
    }

    private void updateLiveInfo() {

    }

    @Override
    public void getAddChatRoomSuccess(Object data) {

    }

    @Override
    public void getLikeSuccess(Boolean flag, HomeCourseBean bean, int likeCount) {
        courseBean.getGeneralCount().getLikedCount().setOpera(flag);
        if(flag){
            zanImage.setImageResource(R.mipmap.zan_select);
        }else {
            zanImage.setImageResource(R.mipmap.zan_nomal);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.dragDow_but)
    public void dragDow() {
        initPopwind();
    }
    @OnClick(R.id.shouLinear)
    public void shouchang() {
        ReqLikeCollectBean reqLikeCollectBean = CollectUtil.getCollectBeanLive(courseBean);
        mDetailPresenter.reqCollect(reqLikeCollectBean,courseBean,-1);
    }

    @OnClick(R.id.zanLinear)
    public void dianzan() {
        ReqLikeCollectBean reqLikeCollectBean = CollectUtil.getCollectBeanLive(courseBean);
        mPresenter.reqLike(reqLikeCollectBean,courseBean,-1);
    }

    @Override
    public void requestError(String msg) {

    }

    @Override
    public void getSubscriptionSuccess(Boolean flag) {

    }

    @Override
    public void getSharePostSuccess(String data) {

    }

    @Override
    public void getCourseAgendaSuccess(List<CourseAgendaBean> data) {

    }
}
