/*
 * Shows one course's detail screen. It loads the course by id and fills a header that is either an
 * image banner or a video player, a host card, a price row and buy button, a related-course strip,
 * an agenda list, organizer details and counters, then downloads the slide file into a document
 * reader. The detail result reaches the observer, which stores courseNewBean and posts message
 * 10000 to the handler. That case renders the page and chains message 1212 for the counters and
 * 1313 for the slides. Shared fields such as courseNewBean, homeBean and purchaseStatus are
 * written during rendering and read by click listeners, lifecycle callbacks and EventBus
 * subscribers. Other screens signal back through EventBus: a purchase event marks a reload for
 * onResume, and a pause event lets onStop stop the player.
 */
package com.velvivo.dtmednet.mvp.view.activity.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.DensityUtil;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chinalwb.are.render.AreTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeim.widget.MyTbsReaderView;
import com.velvivo.dtmednet.Constant;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.CollectCountBean;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CoursePriceBean;
import com.velvivo.dtmednet.bean.CoursePromotionalBean;
import com.velvivo.dtmednet.bean.GeneralCountBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.LikeCountBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.VideoAuthBean;
import com.velvivo.dtmednet.bean.eventbus.EventPurchase;
import com.velvivo.dtmednet.bean.eventbus.EventVideoPay;
import com.velvivo.dtmednet.bean.list.AddressListBean;
import com.velvivo.dtmednet.bean.list.CaseListBean;
import com.velvivo.dtmednet.bean.list.CourseListBean;
import com.velvivo.dtmednet.bean.list.CourseNewBean;
import com.velvivo.dtmednet.bean.list.CoursePurchasedListBean;
import com.velvivo.dtmednet.bean.list.HomeCourseListBean;
import com.velvivo.dtmednet.bean.list.HomePostListBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.HomeCourseContract;
import com.velvivo.dtmednet.mvp.contract.HomePostContract;
import com.velvivo.dtmednet.mvp.contract.course.CourseDetailContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.HomeCoursePresenter;
import com.velvivo.dtmednet.mvp.presenter.HomePostPresenter;
import com.velvivo.dtmednet.mvp.presenter.course.CourseDetailPresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.DownloadFileActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.DownloadFileListActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.OrderDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.post.PostDetailNewActivity;
import com.velvivo.dtmednet.mvp.view.adapter.HomePostAdapterNew;
import com.velvivo.dtmednet.mvp.view.adapter.course.CourseDetailAgendaAdapterNewTwo;
import com.velvivo.dtmednet.utils.CollectUtil;
import com.velvivo.dtmednet.utils.DTFileUtils;
import com.velvivo.dtmednet.utils.ImageUtil.CustomRoundAngleImageView;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.TbsReaderView;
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

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CourseDetailContract.View, but the page content arrives through commonPresenter
 * observers. Of the contract callbacks, only buy success, subscription success and purchased-list
 * success have bodies; the rest are empty.
 */
public class CourseDetailNewActivity extends BaseActivity implements CourseDetailContract.View {


    /**
     * Collect, like and forward counters in the bottom bar. Case 1212 sets their numbers, icons
     * and click handlers from homeBean's counts, and the presenter callbacks redraw them after
     * each request.
     */
    @BindView(R.id.shouImage)
    ImageView shouImage;
    @BindView(R.id.shouText)
    TextView shouText;
    @BindView(R.id.shouLinear)
    LinearLayout shouLinear;
    @BindView(R.id.zanImage)
    ImageView zanImage;
    @BindView(R.id.zanText)
    TextView zanText;
    @BindView(R.id.zanLinear)
    LinearLayout zanLinear;
    @BindView(R.id.zhuanImage)
    ImageView zhuanImage;
    @BindView(R.id.zhuanText)
    TextView zhuanText;
    @BindView(R.id.zhuanLinear)
    LinearLayout zhuanLinear;
    /**
     * Page-level loading state. initView sets it to waiting, or to error when there is no network.
     * The observer sets it to loaded when a detail arrives, or to error on a null result or a
     * request error. The share popups are anchored to this view.
     */
    @BindView(R.id.pl_rootView)
    PageLoadLayout pageLoadLayout;
    /**
     * Sends collect and like requests. Its view callbacks in initView adjust the counts and redraw
     * them through message 1212.
     */
    HomeCoursePresenter mCoursePresenter = null;
    private CourseDetailAgendaAdapterNewTwo agendaAdapter;
    private CourseDetailPresenter mPresenter;
    /**
     * Bean passed in the courseBean extra, or null when the screen was opened with only a
     * courseId. Case 10000 copies the loaded host and counts into it. The counters and the share
     * popup read from it.
     */
    private HomeBean homeBean = null;
    /**
     * Issues the detail request and the video play-auth request. Each answer comes back through an
     * Observer field of this activity.
     */
    private CommonPresenter commonPresenter;
    @BindView(R.id.course_detail_banner)
    public MZBannerView course_detail_banner;
    @BindView(R.id.course_Zhuti)
    TextView course_Zhuti;

    @BindView(R.id.course_date)
    TextView course_date;
    @BindView(R.id.course_orgname_tv_timeNew)
    TextView course_orgname_tv_timeNew;

    @BindView(R.id.course_detail_agenda_rv)
    RecyclerView course_detail_agenda_rv;
    @BindView(R.id.title_course)
    TextView title_course;
    private CaseTagAdapter caseTagAdapter = null;
    private List<String> labelList = new ArrayList<>();
    /**
     * Header image URLs split from the course's comma-separated image string. It stays null until
     * a course with images loads, and the banner click handlers read it.
     */
    private List<String> bannerList = null;
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.subscribe_rv)
    public RecyclerView subscribeRv;
    /**
     * Holds the share popup shown most recently. Both share dialogs overwrite it, and their
     * buttons dismiss whatever it holds at that moment.
     */
    private PopupWindow sharePopupWindow;
    private int mScreenWidth;

    @BindView(R.id.buy_case_tag_tv)
    TextView buy_case_tag_tv;
    @BindView(R.id.bugBut)
    LinearLayout bugBut;
    @BindView(R.id.pingCommentOneLinear)
    LinearLayout pingCommentOneLinear;
    @BindView(R.id.quanLiner)
    LinearLayout quanLiner;
    @BindView(R.id.scrollowLinear)
    ScrollView scrollowLinear;
    @BindView(R.id.toolbar_common)
    LinearLayout toolbar_common;
    //底部推广（主办)
    @BindView(R.id.course_detail_zhuban)
    TextView course_detail_zhuban;
    @BindView(R.id.course_detail_zhuti)
    TextView course_detail_zhuti;
    //地址
    @BindView(R.id.course_detail_jubandi)
    TextView course_detail_jubandi;
    //详述
    @BindView(R.id.course_detail_Detail)
    TextView course_detail_Detail;


    /**
     * Horizontal strip of related courses. Case 10000 fills it from
     * getCourseRelatedRecommendations.
     */
    ChapterAdapter chapterAdapter;
    /**
     * Course id string from the courseId extra. It is used only when no courseBean extra could be
     * read.
     */
    private String courseId = "";
    @BindView(R.id.course_aliyunVodPlayerView)
    AliyunVodPlayerView aliyunVodPlayerView;
    /**
     * Latest detail response. The observer writes it before posting message 10000, and rendering,
     * subscription updates, purchase events and playVideo read it.
     */
    CourseNewBean courseNewBean;
    /**
     * Extra course files. The title-bar right button passes them to the file-list screen, and the
     * field is null until the first detail load.
     */
    ArrayList<CourseNewBean.AdditionalsBean> additionalsList;
    /**
     * True when the course is bought, or free with isFree equal to 0. It decides between player
     * and banner, sets the buy-button label and controls whether onResume resumes playback.
     */
    boolean purchaseStatus;
    //主播个人信息
    @BindView(R.id.post_head_cv)
    CardView post_head_cv;
    @BindView(R.id.post_head_iv)
    ImageView post_head_iv;
    @BindView(R.id.post_name_tv)
    TextView post_name_tv;
    @BindView(R.id.zhiwu_zhua_xueli)
    TextView zhiwu_zhua_xueli;
    @BindView(R.id.guanzheText)
    TextView guanzheText;
    @BindView(R.id.isGuanzhu)
    TextView isGuanzhu;
    @BindView(R.id.post_Title)
    TextView post_Title;
    @BindView(R.id.personal_subscribe_ll)
    LinearLayout personal_subscribe_ll;
    /**
     * Loading state of the agenda area. It is set to error when the course has no agenda.
     */
    @BindView(R.id.pl_rootViewAgenda)
    PageLoadLayout pageLoadLayoutAgenda;
    /**
     * Handles subscription and forward-post requests for this screen. In its view, only
     * subscription success and share success do anything.
     */
    HomePostPresenter mPostPresenter = null;
    /**
     * Container for the slide reader; initWebView clears it before adding a new reader.
     */
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remote_pdf_root;
    /**
     * Set by a purchase event for this course. onResume clears it and reloads the detail once.
     */
    public boolean isPurchaseLoad = false;

    /**
     * Loading state of the slide area: waiting while the slides download, loaded when the reader
     * opens, and error when there are no slides or the download fails.
     */
    @BindView(R.id.pl_rootViewSlide)
    PageLoadLayout pl_rootViewSlide;

    /**
     * Receives the detail request result. A non-null bean is stored, and rendering is deferred to
     * the handler through message 10000. A null bean or an error puts the page into its error
     * state.
     */
    Observer<CourseNewBean> observer = new Observer<CourseNewBean>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(CourseNewBean bean) {
            if (bean != null) {
                courseNewBean = bean;
                pageLoadLayout.loadOver();
                // Rendering runs in the handler rather than here, and courseNewBean is assigned
                // first, so case 10000 always sees the bean that triggered it.
                handler.sendEmptyMessage(10000);
                KLog.d(courseNewBean.isIsPurchase() + "...............");
            } else {
                pageLoadLayout.loadError();
            }
        }

        @Override
        public void onError(Throwable e) {
            pageLoadLayout.loadError();
            LogHelper.i("--------------" + e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    };
    /**
     * Set by a pause event and reset in onResume. onStop stops the player only when one of these
     * events was posted since the last resume.
     */
    boolean isStopPay = false;
    /**
     * Set by an event that carries the chongLoadKejian flag. onResume then reloads the slides
     * after a short delay and clears the flag.
     */
    boolean chongLoadKejian = false;

    /**
     * Handler made with the no-argument constructor, so it runs on the looper of the thread that
     * builds the activity. It handles three message codes: 10000 renders the loaded course, 1212
     * redraws the counters and 1313 loads the slide file.
     */
    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10000:
                    // With no course loaded, this block is skipped. The case then only stops the
                    // reader and posts 1313, which puts the slide area into its error state.
                    if (courseNewBean != null) {
                        // The loaded host replaces the host in the passed-in bean, so the
                        // counters, the share popup and the follow state work from fresh data.
                        if (homeBean != null) {
                            homeBean.setSysUser(courseNewBean.getSysUser());
                        }
                        HomeBean courseBasic = courseNewBean.getCourseBasic();
                        if (courseBasic != null) {
                            courseBasic.setSysUser(courseNewBean.getSysUser());
                        }
                        // Counts are copied only when homeBean, courseBasic and its counts all
                        // exist. Otherwise homeBean keeps the counts it arrived with, and case
                        // 1212 shows those.
                        if (homeBean != null && courseBasic != null && courseBasic.getGeneralCount() != null) {
                            homeBean.setGeneralCount(courseBasic.getGeneralCount());
                        }
                        // A course with images starts with the banner visible and the player
                        // hidden. The purchase check further down can switch the header back to
                        // the player.
                        if (courseBasic != null && !TextUtils.isEmpty(courseBasic.getImgStrList())) {
                            aliyunVodPlayerView.setVisibility(View.GONE);
                            course_detail_banner.setVisibility(View.VISIBLE);
                            String homePostMultiContent = courseBasic.getImgStrList();
                            if (homePostMultiContent != null && !homePostMultiContent.equals("")) {
                                // Example: the string a.jpg,b.jpg gives two banner pages. The list
                                // from Arrays.asList is copied into an ArrayList so that
                                // bannerList is resizable.
                                List<String> slideList = Arrays.asList(homePostMultiContent.split(","));
                                bannerList = new ArrayList<>(slideList);
                            }
                            course_detail_banner.setIndicatorRes(R.drawable.indicator_normal_my, R.drawable.indicator_selected_my);
                            // The page indicator is shown only when there are two or more images,
                            // so a single image shows no dots.
                            if (bannerList != null && bannerList.size() > 1) {
                                course_detail_banner.setIndicatorVisible(true);
                            } else {
                                course_detail_banner.setIndicatorVisible(false);
                            }
                            course_detail_banner.setPages(bannerList
                                    , new MZHolderCreator<HomePostAdapterNew.BannerViewHolder>() {
                                        @Override
                                        public HomePostAdapterNew.BannerViewHolder createViewHolder() {
                                            return new HomePostAdapterNew.BannerViewHolder();
                                        }
                                    });
                            // The handler is set again here so taps use the list just built. A tap
                            // opens the image browser at the tapped position.
                            course_detail_banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                                @Override
                                public void onPageClick(View view, int position) {
                                    ImageLoader.imageBrowserOptions(mContext, course_detail_banner, new ArrayList<String>(bannerList), position);
                                }
                            });

                            title_course.setText(courseBasic.getName());
                            // Builds the stats line in this order: views, then purchases, then a
                            // relative update time. Example: 120 views and 8 buyers give the views
                            // label, 120, the purchased label, 8, and then the relative time,
                            // separated by runs of spaces.
                            long readingNumNew = courseBasic.getViewCount();
                            String numAndTimeNew = "";
                            if (courseBasic != null) {
                                numAndTimeNew = ResUtil.getString(mContext, R.string.purchased_ing) + " " + courseBasic.getBuyNumber();
                            }
                            // The update time is converted from its time zone, formatted, and then
                            // turned into relative text. Without an update time, the line ends
                            // after the buyer count.
                            if (courseBasic.getUpdateTime() != null) {
                                numAndTimeNew += "          " +
                                        TimeUtil.friendlyTime(mContext, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(courseBasic.getUpdateTime())));
                            }
                            course_orgname_tv_timeNew.setText(ResUtil.getString(mContext, R.string.views_num) + " " + readingNumNew + "    " + numAndTimeNew);

                            //主播头像
                            UserInfoBean userInfoBean = courseNewBean.getSysUser();
                            // The avatar, name, title line, fan count and follow button are filled
                            // only when the course carries a host. Otherwise they keep their
                            // layout defaults.
                            if (userInfoBean != null) {
                                // Opening the host's page first posts a pause event. This sets
                                // isStopPay, so onStop stops the player while that page is in
                                // front.
                                post_head_cv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //暂停所有视频播放
                                        EventVideoPay videoPay = new EventVideoPay();
                                        videoPay.setPause(true);
                                        EventBus.getDefault().post(videoPay);
                                        mContext.startActivity(new Intent(mContext, PersonalPageNewActivity.class)
                                                .putExtra("UserInfoBean", userInfoBean));
                                    }
                                });
                                ImageLoader.loadRoundImageByUrl(mContext, post_head_cv, post_head_iv, userInfoBean.getHeadImgUrl());
                                String usernamePost = "";
                                // User type 2 shows the organization name; any other type shows
                                // the nickname. An empty value leaves the name blank.
                                if (userInfoBean.getUserType() == 2) {
                                    if (!TextUtils.isEmpty(userInfoBean.getOrganizationName())) {
                                        usernamePost = userInfoBean.getOrganizationName();
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(userInfoBean.getNickname())) {
                                        usernamePost = userInfoBean.getNickname();
                                    }
                                }
                                // Education, when present, is appended after Constant.SPLIT. The
                                // name line then reads as the name, the separator and the degree.
                                String xueli = "";
                                if (!TextUtils.isEmpty(userInfoBean.getEducation())) {
                                    xueli += Constant.SPLIT + userInfoBean.getEducation();
                                }
                                post_name_tv.setText(usernamePost + xueli);
                                // The title line joins designation, institution and college with
                                // Constant.SPLIT in that order. If only the institution is set,
                                // the line starts with the separator. An empty result hides the
                                // view.
                                String title = "";
                                if (!TextUtils.isEmpty(userInfoBean.getDesignation())) {
                                    title += userInfoBean.getDesignation();
                                }
                                if (!TextUtils.isEmpty(userInfoBean.getMechanism())) {
                                    title += Constant.SPLIT + userInfoBean.getMechanism();
                                }
                                if (!TextUtils.isEmpty(userInfoBean.getUniversitiesColleges())) {
                                    title += Constant.SPLIT + userInfoBean.getUniversitiesColleges();
                                }
                                if (TextUtils.isEmpty(title)) {
                                    zhiwu_zhua_xueli.setVisibility(View.GONE);
                                } else {
                                    zhiwu_zhua_xueli.setText(title);
                                }
                                // A host without attention data shows a fan count of 0.
                                if (userInfoBean != null && userInfoBean.getAttention() != null) {
                                    guanzheText.setText(" " + userInfoBean.getAttention().getFanCount());
                                } else {
                                    guanzheText.setText(" 0 ");
                                }

                                // A host the user already follows shows the followed label and
                                // hides the follow button. With no attention data, both views keep
                                // their current visibility.
                                if (userInfoBean.getAttention() != null) {
                                    if (userInfoBean.getAttention().getFanIsOpera()) {
                                        isGuanzhu.setVisibility(View.VISIBLE);
                                        personal_subscribe_ll.setVisibility(View.GONE);
                                    } else {
                                        isGuanzhu.setVisibility(View.GONE);
                                        personal_subscribe_ll.setVisibility(View.VISIBLE);
                                    }
                                }

                                // The current user's profile is read once here and captured by the
                                // listener. In the request, the current user is the subscription
                                // side and the host is the subscribed side.
                                UserInfoBean myInfo = CollectUtil.getMyUserInfo();
                                personal_subscribe_ll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ReqSubscriptionBean reqSubscriptionBean = new ReqSubscriptionBean();
                                        reqSubscriptionBean.setSubscriptionId(myInfo.getId());
                                        reqSubscriptionBean.setSubscriptionName(myInfo.getUserType() == 2 ?
                                                myInfo.getOrganizationName() : myInfo.getNickname());
                                        reqSubscriptionBean.setSubscriptionAvatar(myInfo.getHeadImgUrl());
                                        reqSubscriptionBean.setSubscriptionOrgId(myInfo.getOrganizationId());
                                        reqSubscriptionBean.setSubscriptionOrgName(myInfo.getOrganizationName());

                                        reqSubscriptionBean.setSubscribedId(userInfoBean.getId());
                                        reqSubscriptionBean.setSubscribedName(userInfoBean.getUserType() == 2 ?
                                                userInfoBean.getOrganizationName() : userInfoBean.getNickname());
                                        reqSubscriptionBean.setSubscribedAvatar(userInfoBean.getHeadImgUrl());
                                        reqSubscriptionBean.setSubscribedOrgId(userInfoBean.getOrganizationId());
                                        reqSubscriptionBean.setSubscribedOrgName(userInfoBean.getOrganizationName());
                                        // Position 0 is passed. The result arrives in
                                        // mPostPresenter's getSubscriptionSuccess, which switches
                                        // the follow views.
                                        mPostPresenter.reqSubscription(reqSubscriptionBean, 0);
                                    }
                                });

                                StringBuffer stringBuffer = new StringBuffer();
                                if (courseBasic.getSpecialty() != null) {
                                    String[] flightsNew = courseBasic.getSpecialty().split(",");
                                    for (int i = 0; i < flightsNew.length; i++) {
                                        if (!flightsNew[i].contains("null")) {
                                            stringBuffer.append(flightsNew[i]);
                                            stringBuffer.append("  ");
                                        }
                                    }
                                }
                                if (courseBasic.getSubSpecialty() != null) {
                                    StringBuffer stringSideBuffer = new StringBuffer();
                                    String[] flightsSideNew = courseBasic.getSubSpecialty().split(",");
                                    for (int i = 0; i < flightsSideNew.length; i++) {
                                        if (!flightsSideNew[i].contains("null")) {
                                            stringSideBuffer.append("");
                                            stringSideBuffer.append(flightsSideNew[i]);
                                            stringSideBuffer.append(" ");
                                        }
                                    }
                                    stringBuffer.append(stringSideBuffer);
                                }

                            }

                        }


                        // Only the first entry of the prices list is ever shown or passed to the
                        // order screen.
                        List<CourseNewBean.PricesBean> prices = courseNewBean.getPrices();

                        // Purchase state comes from courseBasic. A course with isFree equal to 0
                        // is then forced to purchased, and its price row is hidden.
                        if (courseBasic != null) {
                            purchaseStatus = courseBasic.isPurchase();
                        }
                        if(courseBasic.getIsFree()==0) {
                            purchaseStatus = true;
                            priceLinear.setVisibility(View.GONE);
                        }else{
                            priceLinear.setVisibility(View.VISIBLE);
                            // The price label shows the first price. Example: a first price of 199
                            // shows the price label, a colon and 199.
                            if(prices!=null &&  prices.get(0)!=null){
                                priceBugText.setText(ResUtil.getString(mContext, R.string.price_course)+":  "+prices.get(0).getPrice());
                            }
                            KLog.json("priceDemo",new Gson().toJson(prices.get(0)));
                        }

                        // Bought or free courses show the registered label, and any earlier buy
                        // listener is cleared. A reload after purchase therefore leaves the button
                        // inert.
                        if (purchaseStatus) {
                            buy_case_tag_tv.setText(ResUtil.getString(mContext, R.string.registered));
                            bugBut.setOnClickListener(null);

                        } else {
                            buy_case_tag_tv.setText(ResUtil.getString(mContext, R.string.purchase));
                            // Unbought courses open the order screen with the course, its first
                            // price and its country as the currency. A later EventPurchase for
                            // this course id marks the page for reload in onResume.
                            bugBut.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(mContext, OrderDetailActivity.class)
                                            .putExtra("courseBean", courseBasic)
                                            .putExtra("priceBean", (Serializable) prices.get(0))
                                            .putExtra("currency", courseBasic.getCountry()));
                                }
                            });
                        }

                        // Related courses replace the strip's data on every load instead of being
                        // appended.
                        List<HomeBean> courseListBeanList = courseNewBean.getCourseRelatedRecommendations();
                        chapterAdapter.replaceData(courseListBeanList);
                        chapterAdapter.notifyDataSetChanged();

                        // 会议议程
                        List<CourseAgendaBean> agendaList = courseNewBean.getAgendasList();
                        // The agenda header shows the course name and the begin and end dates. An
                        // exception while converting the dates is swallowed, and the date text
                        // keeps whatever it held.
                        if (agendaList != null && agendaList.size() > 0) {

                            try {
                                course_Zhuti.setText(courseBasic.getName());
                                String temp = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(courseBasic.getBeginTime()));
                                String temp2 = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(courseBasic.getFinishTime()));
                                // If either date formats to empty, a dash placeholder is shown
                                // instead of half a range.
                                if (TextUtils.isEmpty(temp) || TextUtils.isEmpty(temp2)) {
                                    course_date.setText("    -    ");
                                } else {
                                    course_date.setText(temp + "   -   " + temp2);
                                }
                            } catch (Exception e) {
                            }
                            // The agenda is copied into a new list and given to a newly built
                            // adapter. Each load therefore replaces the previous adapter and its
                            // rows.
                            List<CourseAgendaBean> agendaListNew = new ArrayList<>();
                            for (int i = 0; i < agendaList.size(); i++) {
                                agendaListNew.add(agendaList.get(i));
                            }
                            agendaAdapter = new CourseDetailAgendaAdapterNewTwo(new ArrayList<>(), mContext);
                            agendaAdapter.setHeaderAndEmpty(true);
                            agendaAdapter.setEnableLoadMore(false);
                            course_detail_agenda_rv.setAdapter(agendaAdapter);
                            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
                            course_detail_agenda_rv.setLayoutManager(linearLayoutManager2);
                            agendaAdapter.replaceData(agendaListNew);
                            if (agendaListNew.size() <= 0) {
                                pageLoadLayoutAgenda.loadError();
                            }
                        } else {
                            // A course without an agenda puts the agenda area into its error
                            // state.
                            pageLoadLayoutAgenda.loadError();
                        }


                        // The organizer, topic, address and description rows each hide themselves
                        // when their value is empty. Otherwise they show a fixed label followed by
                        // the value.
                        String coProvider = courseBasic.getCoProvider();
                        if (TextUtils.isEmpty(coProvider)) {
                            course_detail_zhuban.setVisibility(View.GONE);
                        } else {
                            course_detail_zhuban.setText("举办方：" + coProvider);
                        }

                        String zhuTi = courseBasic.getName();
                        if (TextUtils.isEmpty(zhuTi)) {
                            course_detail_zhuti.setVisibility(View.GONE);
                        } else {
                            course_detail_zhuti.setText("主题：" + zhuTi);
                        }

                        String address = courseBasic.getAddress();
                        if (TextUtils.isEmpty(address)) {
                            course_detail_jubandi.setVisibility(View.GONE);
                        } else {
                            // The address is a JSON array of AddressListBean, and only its first
                            // element is used. A first element without a city hides the row.
                            // Example: country X, province Y and city Z show X-Y-Z after the
                            // label.
                            Gson gson = new Gson();
                            List<AddressListBean> addressBean = gson.fromJson(address, new TypeToken<ArrayList<AddressListBean>>() {
                            }.getType());
                            if (addressBean == null || addressBean.get(0) == null) {
                                course_detail_jubandi.setVisibility(View.GONE);
                            } else {
                                if (TextUtils.isEmpty(addressBean.get(0).getCity())) {
                                    course_detail_jubandi.setVisibility(View.GONE);
                                } else {
                                    String addressStr = addressBean.get(0).getCountry() + "-" + addressBean.get(0).getProvince() + "-" + addressBean.get(0).getCity();
                                    course_detail_jubandi.setText("举办地：" + addressStr);
                                }
                            }
                        }

                        String description = courseBasic.getDescription();
                        if (TextUtils.isEmpty(description)) {
                            course_detail_Detail.setVisibility(View.GONE);
                        } else {
                            course_detail_Detail.setText("CME描述：" + description);
                        }
                        // When the course has a pick badge URL, the badge is shown and a tap opens
                        // it in the image browser. Otherwise the whole badge row is hidden.
                        String imgUrl = courseBasic.getPickBadge();
                        if (!TextUtils.isEmpty(imgUrl)) {

                            ImageLoader.loadImageByUrl(mContext, profile_upload_head_iv, imgUrl);
                            ArrayList<String> clickImgList = new ArrayList<>();
                            clickImgList.add(imgUrl);
                            if (clickImgList.size() > 0) {
                                profile_upload_head_iv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ImageLoader.imageBrowserOptions(mContext, profile_upload_head_iv, clickImgList, 0);
                                    }
                                });
                            }
                        } else {
                            zhengLinear.setVisibility(View.GONE);
                        }
                        // The counter redraw is queued rather than run inline, so it runs after
                        // this case finishes and uses the counts copied into homeBean above.
                        sendEmptyMessage(1212);


                        // additionalsList is refreshed on every load, so the file-list button
                        // always passes the latest extras.
                        additionalsList = courseNewBean.getAdditionals();


                        // Purchased courses switch the header to the player, set the cover when
                        // one exists and request a play auth for the course video; playback starts
                        // in getVideoInfoObserver. This overrides the banner choice made above for
                        // courses with images.
                        if (purchaseStatus) {
                            aliyunVodPlayerView.setVisibility(View.VISIBLE);
                            course_detail_banner.setVisibility(View.GONE);
                            if (courseBasic.getVideoCover() != null) {
                                aliyunVodPlayerView.setCoverUri(courseBasic.getVideoCover());
                            }
                            commonPresenter.getVideoAuth(courseBasic.getVideo(),
                                    getVideoInfoObserver);
                        } else {
                            aliyunVodPlayerView.setVisibility(View.GONE);
                            course_detail_banner.setVisibility(View.VISIBLE);
                        }

                    }
                    // The current reader is stopped before message 1313 may replace it with a new
                    // one.
                    if (mTbsReaderView != null) {
                        mTbsReaderView.onStop();
                    }
                    // Slides load after every render. They also load when no course is present,
                    // and in that case 1313 reports the error.
                    sendEmptyMessage(1313);
                    break;
                case 1313://加载 课件pdf
                    // Slides load only when the course has a non-empty slides URL. The URL is kept
                    // in SlideUrl, which initWebView later uses to choose the file type.
                    if (courseNewBean != null && courseNewBean.getCourseBasic() != null
                            && !TextUtils.isEmpty(courseNewBean.getCourseBasic().getSlides())) {
                        KLog.d("sldksld downFile");
                        // SlideUrl is kept in a field because initWebView runs later from the
                        // download callback, where only the local path is at hand.
                        SlideUrl = courseNewBean.getCourseBasic().getSlides();
                        String pdfUrl = SlideUrl;
                        downFile(pdfUrl);
                    } else {
                        pl_rootViewSlide.loadError();
                        KLog.d("sldksld loadError");

                    }
                    break;
                // Redraws the collect, like and forward counters from homeBean. Nothing happens
                // when the screen was opened with a courseId alone, because homeBean is then null.
                case 1212:
                    if (homeBean != null) {
                        GeneralCountBean mGeneralCount = homeBean.getGeneralCount();
                        if (mGeneralCount != null) {
                            CollectCountBean type1N = mGeneralCount.getCollectCount();
                            if (type1N != null) {
                                // Each counter shows its number, and shows the selected icon when
                                // isOpera reports that the current user has already acted.
                                shouText.setText("" + type1N.getCount());
                                if (type1N.isOpera()) {
                                    shouImage.setImageResource(R.mipmap.collection_select);
                                } else {
                                    shouImage.setImageResource(R.mipmap.collection_n);
                                }
                                // The listener is attached again on each redraw. -1 is passed as
                                // the adapter position because this screen has no list row for the
                                // item.
                                shouLinear.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ReqLikeCollectBean requestBean = CollectUtil.getCollectBean(homeBean);
                                        mCoursePresenter.reqCollect(requestBean, homeBean, -1);
                                    }
                                });
                            }

                            LikeCountBean type3Y = mGeneralCount.getLikedCount();
                            if (type3Y != null) {
                                zanText.setText("" + type3Y.getCount());
                                if (type3Y.isOpera()) {
                                    zanImage.setImageResource(R.mipmap.zan_select);
                                } else {
                                    zanImage.setImageResource(R.mipmap.zan_up);
                                }
                                zanLinear.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ReqLikeCollectBean requestBean = CollectUtil.getPraiseBean(homeBean);
                                        mCoursePresenter.reqLike(requestBean, homeBean, -1);
                                    }
                                });
                            }

                        }
                        // The forward icon is highlighted whenever the forward count is above 0,
                        // whoever did the forwarding.
                        zhuanText.setText("" + homeBean.getForwardCount());
                        if (homeBean.getForwardCount() > 0) {
                            zhuanImage.setImageResource(R.mipmap.forward_select);
                        } else {
                            zhuanImage.setImageResource(R.mipmap.forward_up);
                        }
                        // Tapping forward opens the share popup for homeBean.
                        zhuanLinear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showShareBordDialog(homeBean);
                            }
                        });
                    }
                    break;
            }
        }

    };
    /**
     * Remote slides URL of the course. pathFinName holds its last path segment, and fileDre holds
     * the local file path that downFile builds.
     */
    String SlideUrl = "";
    String pathFinName = "";
    String fileDre = "";
    /**
     * True once the slide file is known to be complete, either because it was found on disk or
     * because Aria reported completion. While it is false, onDestroy deletes the local file.
     */
    private boolean isLoadOk = false;
    /**
     * Last result passed to getCoursePurchasedSuccess.
     */
    private CoursePurchasedListBean coursePurchasedListBean = null;


    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_course_detail_new;
    }


    /**
     * Section-count label, set by getCoursePurchasedSuccess.
     */
    @BindView(R.id.videoNum)
    TextView videoNum;
    @BindView(R.id.profile_upload_head_iv)
    ImageView profile_upload_head_iv;
    /**
     * Badge row, hidden when the course has no pick badge; profile_upload_head_iv shows the badge
     * itself.
     */
    @BindView(R.id.zhengLinear)
    LinearLayout zhengLinear;
    /**
     * Price row, hidden for free courses; priceBugText shows the first price.
     */
    @BindView(R.id.priceLinear)
    LinearLayout priceLinear;
    @BindView(R.id.priceBugText)
    TextView priceBugText;

    @Override
    protected void initTheme(int theme) {

    }

    /**
     * Registers this activity with EventBus and Aria first, so their callbacks can reach it. It
     * then sets the page loading state, builds the three presenters, reads the intent extras and
     * sets up the related-course strip and the player. The detail request is made in initDataHome,
     * not here.
     */
    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.course_detail));
        // The right title-bar button opens the support-file list; initViewListener attaches its
        // listener.
        setRight("支持文件");
        EventBus.getDefault().register(this);
        Aria.download(this).register();
        // Without a network, the page shows its error state at once instead of the waiting state.
        if (!PhoneStateUtil.isNetworkAvailable(mContext)) {
            pageLoadLayout.loadError();
        } else {
            pageLoadLayout.loadWait(null, "");
        }
        mPostPresenter = new HomePostPresenter(mContext, new HomePostContract.View() {
            @Override
            public void showMessage(String message) {

            }

            @Override
            public void tokenOverdue() {

            }

            @Override
            public void getSharePostSuccess(String json) {
                ResUtil.showToast(mContext, ResUtil.getString(mContext, R.string.forward_sucess));
            }

            @Override
            public void getPostListSuccess(HomePostListBean bean) {

            }

            @Override
            public void getLikeSuccess(Boolean isLike, HomeBean homePost, int adapterPosition) {

            }

            @Override
            public void getCollectSuccess(Boolean isCollect, HomeBean homePost, int adapterPosition) {

            }

            @Override
            public void getDeletePostSuccess(String json, int position) {

            }

            @Override
            public void getFollowSuccess(Boolean isFollow, int position) {

            }

            // Updates fanIsOpera on the host inside courseNewBean, then switches the followed
            // label and the follow button to match.
            @Override
            public void getSubscriptionSuccess(Boolean isSubscribed, int position) {
                UserInfoBean userInfo = courseNewBean.getSysUser();
                userInfo.getAttention().setFanIsOpera(isSubscribed);
                if (userInfo.getAttention().getFanIsOpera()) {
                    isGuanzhu.setVisibility(View.VISIBLE);
                    personal_subscribe_ll.setVisibility(View.GONE);
                } else {
                    isGuanzhu.setVisibility(View.GONE);
                    personal_subscribe_ll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void requestError(String message) {

            }
        });

        mPresenter = new CourseDetailPresenter(this, this);
        commonPresenter = new CommonPresenter();
        mCoursePresenter = new HomeCoursePresenter(mContext, new HomeCourseContract.View() {

            // Like result: sets the like flag and changes the count by one, so 7 becomes 8 on a
            // like or 6 on an unlike. It then stores the counts on this screen's homeBean and
            // redraws them through message 1212.
            @Override
            public void getLikeSuccess(Boolean isLike, HomeBean homeBean, int adapterPosition) {

                GeneralCountBean mGeneralCount = homeBean.getGeneralCount();
                LikeCountBean type3Y = mGeneralCount.getLikedCount();
                type3Y.setOpera(isLike);
                if (isLike) {
                    type3Y.setCount(type3Y.getCount() + 1);
                } else {
                    type3Y.setCount(type3Y.getCount() - 1);
                }
                if (CourseDetailNewActivity.this.homeBean != null) {
                    CourseDetailNewActivity.this.homeBean.setGeneralCount(mGeneralCount);
                    handler.sendEmptyMessage(1212);
                }

            }

            // Collect result, handled like the like result but with the collect count.
            @Override
            public void getCollectSuccess(Boolean isCollect, HomeBean homeBean, int adapterPosition) {

                GeneralCountBean mGeneralCount = homeBean.getGeneralCount();
                CollectCountBean type1N = mGeneralCount.getCollectCount();
                type1N.setOpera(isCollect);
                if (isCollect) {
                    type1N.setCount(type1N.getCount() + 1);
                } else {
                    type1N.setCount(type1N.getCount() - 1);
                }
                if (CourseDetailNewActivity.this.homeBean != null) {
                    CourseDetailNewActivity.this.homeBean.setGeneralCount(mGeneralCount);
                    handler.sendEmptyMessage(1212);
                }

            }

            @Override
            public void getFollowSuccess(Boolean isFollow, int position) {

            }

            @Override
            public void showMessage(String message) {

            }


            @Override
            public void tokenOverdue() {

            }

            @Override
            public void getCourseListSuccess(HomeCourseListBean bean) {

            }

            @Override
            public void getSharePostSuccess(String json) {

            }

            @Override
            public void getDeletePostSuccess(Object json, int position) {

            }

            @Override
            public void requestError(String message) {

            }
        });
        // The courseBean extra may hold another type. In that case the ClassCastException leaves
        // homeBean null, and loading falls back to the courseId extra.
        try {
            homeBean = (HomeBean) getIntent().getSerializableExtra("courseBean");
        } catch (ClassCastException e) {

        }
        // Read even when courseBean is present; initDataHome uses it only when homeBean is null.
        courseId = getIntent().getStringExtra("courseId");

        // The strip starts with an empty adapter, and case 10000 replaces its data. The horizontal
        // layout makes the related courses scroll sideways.
        chapterAdapter = new ChapterAdapter(new ArrayList<>());
        chapterAdapter.setHeaderAndEmpty(true);
        chapterAdapter.setEnableLoadMore(false);
        subscribeRv.setAdapter(chapterAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        subscribeRv.setLayoutManager(layoutManager);
        initAliyunPlayerView();

    }


    /**
     * Wires the title-bar buttons, the related-course strip and the banner. Each title-bar view is
     * null-checked before a listener is attached.
     */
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
        if (rightTv != null) {
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //暂停所有视频播放
                    EventVideoPay videoPay = new EventVideoPay();
                    videoPay.setPause(true);
                    EventBus.getDefault().post(videoPay);

                    // additionalsList is null until the first detail load, so tapping early sends
                    // a null extra.
                    Intent intent = new Intent(mContext, DownloadFileListActivity.class);
                    intent.putExtra("downList", additionalsList);
                    mContext.startActivity(intent);
                }
            });
        }
        if (toolbarMenuIv != null) {
            toolbarMenuIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // A row click only records the selected position. The item view's own listener in
        // ChapterAdapter opens the course.
        chapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chapterAdapter.setPosition(position);
                chapterAdapter.notifyDataSetChanged();
            }
        });
        // Banner taps open the image browser at the tapped position over the current bannerList.
        // Case 10000 sets the same handler again once images load.
        course_detail_banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                ImageLoader.imageBrowserOptions(CourseDetailNewActivity.this, course_detail_banner, new ArrayList<String>(bannerList), position);
            }
        });
    }

    /**
     * 初始化播放器
     */
    private void initAliyunPlayerView() {

        //保持屏幕常亮。当视频播放时有效
        aliyunVodPlayerView.setKeepScreenOn(true);
        //设置边播边存
        aliyunVodPlayerView.setPlayingCache(false, "", 60 * 60 /*持续时间s */, 300 /*大小MB*/);
        //选择主题
        aliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        //循环播放
        aliyunVodPlayerView.setCirclePlay(true);
        //自动播放
        aliyunVodPlayerView.setAutoPlay(true);

        //设置视频缩放方式：ScaleToFill、ScaleAspectFit、ScaleAspectFill
        aliyunVodPlayerView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
    }


    /**
     * Clears the pause flag and resumes playback only for purchased courses. It then handles the
     * two actions that events may have queued while the screen was away: a reload after purchase
     * and a slide refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isStopPay = false;
        if (purchaseStatus && aliyunVodPlayerView != null) {
            aliyunVodPlayerView.setAutoPlay(true);
            aliyunVodPlayerView.onResume();
        }

        // Reload runs only for a purchase of this course id, and the flag is cleared first so
        // later resumes do not reload again.
        if (isPurchaseLoad) {
            //购买成功后 返回的重新加载
            isPurchaseLoad = false;
            initDataHome();
        }
        if (chongLoadKejian) {
            //刷新课件
            pl_rootViewSlide.loadWait(null, "加载课件中");
            // The slide reload runs 600 ms later through message 1313, and the slide area shows
            // its loading state in the meantime.
            handler.sendEmptyMessageDelayed(1313, 600);
            chongLoadKejian = false;
        }
    }

    /**
     * Only a purchase event whose course id equals this course's id, compared as strings, marks a
     * reload. Example: course id 42 matches an event id of 42. The check expects courseNewBean to
     * be loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostEventPurChanur(EventPurchase purchase) {
        if (purchase != null && purchase.isPurchase()) {
            //是返回来的courseId
            if (purchase.getCourseId().equals("" + courseNewBean.getCourseBasic().getId())) {
                isPurchaseLoad = true;
            }
        }
    }

    /**
     * The player is stopped only if a pause event arrived since the last onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //退到后台判断播放器状态
        if (aliyunVodPlayerView != null && isStopPay) {
            aliyunVodPlayerView.setAutoPlay(true);
            aliyunVodPlayerView.onStop();
        }
    }

    /**
     * Releases the player, then stops and unregisters Aria downloads. A slide file that did not
     * finish is then deleted, so the next visit downloads it again. Finally the reader is stopped
     * and the activity leaves EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (aliyunVodPlayerView != null) {
            aliyunVodPlayerView.onDestroy();
        }
        Aria.download(this).stopAllTask();
        Aria.download(this).unRegister();
        if (DownloadFileActivity.fileIsExists(fileDre)) {
            if (!isLoadOk) {
                File file = new File(fileDre);
                file.delete();
            }
        }

        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        initDataHome();
    }

    /**
     * Chooses the id to load: the forwarded item's id when homeBean wraps a forward, otherwise
     * homeBean's own id, otherwise the courseId extra parsed with Long.parseLong, which needs a
     * decimal number. When none of these exists, no request is made. initData and the
     * post-purchase path in onResume both call it.
     */
    void initDataHome() {
        if (homeBean != null) {
            if (homeBean.getForwardDetailVo() != null) {
                commonPresenter.searchCourseDetailsById(homeBean.getForwardDetailVo().getId(), observer);
            } else {
                commonPresenter.searchCourseDetailsById(homeBean.getId(), observer);
            }
        } else {
            if (courseId != null && !courseId.equals("")) {
                commonPresenter.searchCourseDetailsById(Long.parseLong(courseId), observer);
            }
        }
    }

    /**
     * Host update posted from elsewhere. When the event host's nickname equals the current host's,
     * the follow state is copied over and the follow views are updated. It expects homeBean and
     * the attention data of both hosts to be present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostEventCourseNewData(HomeBean bean) {
        if (bean != null) {
            UserInfoBean UserOld = homeBean.getSysUser();
            UserInfoBean UserNew = bean.getSysUser();
            if (UserOld.getNickname().equals(UserNew.getNickname())) {
                UserOld.getAttention().setFanIsOpera(UserNew.getAttention().getFanIsOpera());
                homeBean.setSysUser(UserOld);
                if (UserOld.getAttention().getFanIsOpera()) {
                    isGuanzhu.setVisibility(View.VISIBLE);
                    personal_subscribe_ll.setVisibility(View.GONE);
                } else {
                    isGuanzhu.setVisibility(View.GONE);
                    personal_subscribe_ll.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A pause event sets isStopPay for onStop. A slide-refresh flag marks the slides for reload in
     * onResume and stops the current reader right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostEventPayVideo(EventVideoPay videoPay) {
        if (videoPay != null && videoPay.isPause()) {
            isStopPay = true;
        }
        if (videoPay != null && videoPay.isChongLoadKejian()) {
            //刷新课件
            chongLoadKejian = true;
            if (mTbsReaderView != null) {
                mTbsReaderView.onStop();
            }
        }
    }

    /**
     * Maps the slides URL to a local file named after the URL's last segment, inside an app folder
     * under external storage. Example: a URL ending in /files/deck.pdf maps to that folder plus
     * deck.pdf. A complete local file opens at once; otherwise Aria downloads it, and taskComplete
     * opens the result.
     */
    private void downFile(String url) {
        pathFinName = url.substring(url.lastIndexOf("/") + 1);

        fileDre = Environment.getExternalStorageDirectory().getPath() + "/" + "SampleHealth";
        File pathFile1 = new File(fileDre);
        // Only the final folder is created; the external storage root itself is not.
        if (!pathFile1.exists()) {
            pathFile1.mkdir();
        }

        fileDre = fileDre + File.separator + pathFinName;
        // An existing file at this path counts as a finished download, unless Aria holds an
        // unfinished task record for this file. onDestroy also deletes a file that never finished.
        boolean unfinished = false;
        List<DownloadEntity> entities = Aria.download(this).getDownloadEntity(url);
        if (entities != null) {
            for (DownloadEntity entity : entities) {
                // A task record matches only when its file path equals this exact local path and
                // Aria marks it incomplete.
                if (fileDre.equals(entity.getFilePath()) && !entity.isComplete()) {
                    unfinished = true;
                }
            }
        }
        if (DownloadFileActivity.fileIsExists(fileDre) && !unfinished) {
            isLoadOk = true;
            initWebView(fileDre);
        } else {
            pl_rootViewSlide.loadWait(null, "下载课件中");

            // The download result arrives through the Download-annotated methods below, which Aria
            // calls because register() ran in initView.
            Aria.download(this).load(url)
                    .ignoreFilePathOccupy()
                    .setFilePath(fileDre)
                    .create();  //启动下载

        }
    }

    /**
     * Replaces any earlier reader in remote_pdf_root with a new reader that fills the container,
     * then opens the local file. preOpen gets the file type derived from SlideUrl rather than from
     * the local path, and openFile runs only when preOpen returns true.
     */
    private void initWebView(String pdfUrl) {

        KLog.d("downSSS  initWebView  " + pdfUrl);
        pl_rootViewSlide.loadOver();
        remote_pdf_root.removeAllViews();
        mTbsReaderView = new MyTbsReaderView(mContext, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {
            }
        });
        remote_pdf_root.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle localBundle = new Bundle();
        // filePath is the local file; tempPath is the external storage root.
        localBundle.putString("filePath", pdfUrl);
        localBundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        String arg0 = DTFileUtils.getFileType(SlideUrl);
        boolean bool = mTbsReaderView.preOpen(arg0, false);
        if (bool) {
            mTbsReaderView.openFile(localBundle);
        }
    }

    /**
     * Current slide reader, null until a slide file has been opened. The load, refresh and destroy
     * paths stop it.
     */
    MyTbsReaderView mTbsReaderView;

    //任务恢复
    @Download.onTaskResume
    void taskResume(DownloadTask task) {
        Log.d(TAG, "resume");
    }

    //任务停止
    @Download.onTaskStop
    void taskStop(DownloadTask task) {
        Log.d(TAG, "stop");
    }

    //任务取消
    @Download.onTaskCancel
    void taskCancel(DownloadTask task) {
        Log.d(TAG, "cancel");
    }

    //任务失败
    @Download.onTaskFail
    void taskFail(DownloadTask task) {
        Log.d(TAG, "fail");
        // A failed download puts the slide area into its error state. isLoadOk stays false, so
        // onDestroy removes any partial file.
        pl_rootViewSlide.loadError();
    }

    //任务完成
    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        // The file is marked complete before it is opened from the path Aria reports, so onDestroy
        // keeps it.
        isLoadOk = true;
        String downFilePath = task.getFilePath();
        initWebView(downFilePath);
        KLog.d("downSSS  taskComplete" + downFilePath);
    }


    /**
     * 处理配置信息变更
     *
     * @param newConfig 最新配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Orientation value 2 is landscape. The window goes full screen, the player takes the full
        // display height, and the toolbar, pingCommentOneLinear and quanLiner are hidden. Any
        // other orientation restores the 200 dp player and shows those rows again.
        super.onConfigurationChanged(newConfig);
        //配置改变，重新调整AliVcMediaPlayer大小
        if (newConfig.orientation == 2) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            //横屏
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) aliyunVodPlayerView.getLayoutParams();

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);


            // The player height comes from the display metrics just read. Example: on a 2340 by
            // 1080 screen in landscape, the height is 1080 pixels.
            int currentWidth = dm.widthPixels;
            int currentheight = dm.heightPixels;


            Log.i(TAG, "widthPixels = " + currentWidth + ",heightPixels = " + currentheight);
            layoutParams.height = (currentheight);
            layoutParams.width = (ViewGroup.LayoutParams.MATCH_PARENT);

            aliyunVodPlayerView.setLayoutParams(layoutParams);
            toolbar_common.setVisibility(View.GONE);
            pingCommentOneLinear.setVisibility(View.GONE);
            quanLiner.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) scrollowLinear.getLayoutParams();
            layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // In landscape the scroll view wraps its content width; portrait sets it back to match
            // the parent.
            layoutParams2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            scrollowLinear.setLayoutParams(layoutParams2);

        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            //竖屏
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) aliyunVodPlayerView.getLayoutParams();
            // The portrait player is 200 dp converted to pixels. Example: 600 px at density 3.
            layoutParams.height = (DensityUtil.dip2px(this, 200));
            aliyunVodPlayerView.setLayoutParams(layoutParams);
            toolbar_common.setVisibility(View.VISIBLE);
            pingCommentOneLinear.setVisibility(View.VISIBLE);
            quanLiner.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) scrollowLinear.getLayoutParams();
            layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            scrollowLinear.setLayoutParams(layoutParams2);


        }

    }

    @Override
    protected void process() {
    }

    @Override
    public void getCourseDetailSuccess(HomeCourseBean homeBean) {
    }

    @Override
    public void getCourseAgendaSuccess(List<CourseAgendaBean> courseAgendalBeans) {
    }

    @Override
    public void getCoursePriceSuccess(CoursePriceBean coursePriceBean) {

    }

    /**
     * A completed purchase closes this screen.
     */
    @Override
    public void getCourseBuySuccess(Object obj) {
        finish();
    }

    @Override
    public void getCoursePromotionalSuccess(CoursePromotionalBean coursePromotionalBean) {

    }

    @Override
    public void getCaseRecommendSuccess(CaseListBean caseListBean) {

    }

    @Override
    public void getCourseRecommendSuccess(CourseListBean caseListBean) {
    }

    @Override
    public void getCourseChapterSuccess(List<CourseAgendaBean> courseAgendaBeans) {

    }

    /**
     * Shows the subscribed or unsubscribed text through showMessage, depending on the new state.
     */
    @Override
    public void getSubscriptionSuccess(Boolean isSubscribed) {
        if (isSubscribed) {
            showMessage(ResUtil.getString(this, R.string.subscriptioned));
        } else {
            showMessage(ResUtil.getString(this, R.string.unsubscribe));
        }
    }

    @Override
    public void getCollectSuccess(Boolean isCollect, HomeCourseBean homeBean, int adapterPosition) {

    }

    @Override
    public void getSharePostSuccess(String json) {

    }

    @Override
    public void getLikeSuccess(Boolean isLike, HomeCourseBean homeBean, int adapterPosition) {

    }


    @Override
    public void getCoursePurchasedStatusSuccess(Boolean isPurchased) {

    }


    /**
     * Shows the section count, and for purchased courses loads the first agenda item's cover and
     * play auth. Example: 5 agenda items give the total label, 5 and the section label. Without
     * agenda items, the related-course strip is hidden and only the player or banner choice
     * follows purchaseStatus.
     */
    @Override
    public void getCoursePurchasedSuccess(CoursePurchasedListBean coursePurchasedListBean) {
        this.coursePurchasedListBean = coursePurchasedListBean;
        if (coursePurchasedListBean != null && coursePurchasedListBean.getAgendaList() != null && coursePurchasedListBean.getAgendaList().size() > 0) {
            videoNum.setText(ResUtil.getString(mContext, R.string.a_total_of) + " " + coursePurchasedListBean.getAgendaList().size() + " " + ResUtil.getString(mContext, R.string.section_text));
            if (purchaseStatus) {
                aliyunVodPlayerView.setVisibility(View.VISIBLE);
                course_detail_banner.setVisibility(View.GONE);
                if (coursePurchasedListBean.getAgendaList().get(0).getVideoCover() != null) {
                    aliyunVodPlayerView.setCoverUri(coursePurchasedListBean.getAgendaList().get(0).getVideoCover());
                }
                commonPresenter.getVideoAuth(coursePurchasedListBean.getAgendaList().get(0).getVideo(),
                        getVideoInfoObserver);
            } else {
                aliyunVodPlayerView.setVisibility(View.GONE);
                course_detail_banner.setVisibility(View.VISIBLE);
            }
            subscribeRv.setVisibility(View.VISIBLE);
        } else {
            if (purchaseStatus) {
                aliyunVodPlayerView.setVisibility(View.VISIBLE);
                course_detail_banner.setVisibility(View.GONE);
            } else {
                aliyunVodPlayerView.setVisibility(View.GONE);
                course_detail_banner.setVisibility(View.VISIBLE);
            }
            subscribeRv.setVisibility(View.GONE);
        }
        if (coursePurchasedListBean != null) {
            coursePurchasedListBean.getAdditionalList();
        }
        if (coursePurchasedListBean != null) {
            coursePurchasedListBean.getCourseAgendalBeans();
        }
    }

    @Override
    public void requestError(String error) {

    }

    /**
     * Play-auth result. A play auth equal to the text 500 is only logged, and playback does not
     * start. Any other value goes to playVideo. A null bean or an error is only logged.
     */
    Observer<VideoAuthBean> getVideoInfoObserver = new Observer<VideoAuthBean>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(VideoAuthBean bean) {
            if (bean != null) {

                if (bean.getPlayAuth().equals(String.valueOf(500))) {
                    LogHelper.i("--------视频正在转码------");
                } else {
                    playVideo(bean);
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

    /**
     * Builds VidAuth from the play auth and the video id in the meta. The title is the course name
     * when present; a missing name is swallowed by the catch. The maximum delay is 100 ms for play
     * URLs starting with artp and 5000 ms otherwise.
     */
    private void playVideo(VideoAuthBean bean) {
        VidAuth vidAuth = new VidAuth();
        vidAuth.setPlayAuth(bean.getPlayAuth());
        vidAuth.setVid(bean.getVideoMeta().getVideoId());
        try {
            vidAuth.setTitle(courseNewBean.getCourseBasic().getName());
        } catch (Exception e) {

        }

        PlayerConfig playerConfig = aliyunVodPlayerView.getPlayerConfig();
        if (PlayParameter.PLAY_PARAM_URL.startsWith("artp")) {
            playerConfig.mMaxDelayTime = 100;
        } else {
            playerConfig.mMaxDelayTime = 5000;
        }
        // The changed config is written back before the source is set, so the delay applies to
        // this video.
        aliyunVodPlayerView.setPlayerConfig(playerConfig);

        aliyunVodPlayerView.setAuthInfo(vidAuth);
        aliyunVodPlayerView.setAutoPlay(true);
    }

    /**
     * Banner page holder. createView inflates item_mzbanner and keeps its image view, and onBind
     * loads the page URL into that view.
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
        public void onBind(Context context, int position, String data) {
            ImageLoader.loadImageByUrl(context, mImageView, data);
        }

    }

    /**
     * Puts each string into case_tag_tv of an item_case_tag row.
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
     * Related-course row holding the title, the duration and a cover taken from the course's image
     * string. mPosition holds the row tapped last.
     */
    private static class ChapterAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

        private Context context;
        private int mPosition;

        public ChapterAdapter(List<HomeBean> data) {
            super(R.layout.item_course_chapter_new, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, final HomeBean item) {
            helper.setText(R.id.course_chapter_title_tv, item.getName());
            // The duration in seconds is turned into display time by TimeUtil.secondToTime.
            helper.setText(R.id.course_chapter_time_tv, TimeUtil.secondToTime(item.getDuration()));
            helper.setVisible(R.id.postCommonLinear, false);
            CustomRoundAngleImageView centerBg = ((CustomRoundAngleImageView) helper.getView(R.id.banner_iv));
            ImageLoader.loadImageRoundByUrlTwo(mContext, centerBg, item.getImgStrList());
            if (getPosition() == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.course_chapter_title_tv, Color.parseColor("#666666"));
            } else {
                helper.setTextColor(R.id.course_chapter_title_tv, Color.parseColor("#666666"));
            }
            // Tapping a row posts a pause event that also asks for a slide refresh, then opens a
            // new detail screen for that course. This screen therefore stops its player in onStop
            // and reloads its slides in onResume.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //暂停所有视频播放
                    EventVideoPay videoPay = new EventVideoPay();
                    videoPay.setPause(true);
                    videoPay.setChongLoadKejian(true);
                    EventBus.getDefault().post(videoPay);

                    mContext.startActivity(new Intent(mContext, CourseDetailNewActivity.class)
                            .putExtra("courseBean", item));
                }
            });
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

    /**
     * Builds the share popup for the given bean. It holds a preview of the item, a note field, a
     * repost checkbox, a repost button and social platform buttons. The preview image, description
     * and share link are computed once here and captured by the button listeners.
     */
    private void showShareBordDialog(final HomeBean homeBean) {

        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_share_select, null);
        ImageView share_photo_iv = contentView.findViewById(R.id.share_photo_iv);
        TextView share_desc_tv = contentView.findViewById(R.id.share_desc_tv);
        TextView forward_tv = contentView.findViewById(R.id.forward_tv);
        EditText share_post_et = contentView.findViewById(R.id.share_post_et);
        CheckBox forward_dt_cb = contentView.findViewById(R.id.forward_dt_cb);
        LinearLayout forward_content_ll = contentView.findViewById(R.id.forward_content_ll);
        forward_content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the preview opens a screen by item type. Type 3 opens the post detail.
                // Type 1 opens the live screen for a purchased course of course type 3, and the
                // course detail otherwise. Other types do nothing.
                int type = homeBean.getType();
                switch (type) {
                    case 3:
                        mContext.startActivity(new Intent(mContext, PostDetailNewActivity.class)
                                .putExtra("postBean", homeBean));
                        break;
                    case 1:
                        if (homeBean.getPurchased()) {//已购买  进入播放页
                            if (homeBean.getCourseType() == 3) {//进入直播
                                mContext.startActivity(new Intent(mContext, CourseLiveActivity.class)
                                        .putExtra("courseBean", homeBean));
                            } else {
                                mContext.startActivity(new Intent(mContext, CourseDetailNewActivity.class)
                                        .putExtra("courseBean", homeBean));
                            }
                        } else {//未购买 进入详情页
                            mContext.startActivity(new Intent(mContext, CourseDetailNewActivity.class)
                                    .putExtra("courseBean", homeBean));
                        }
                        break;
                }
            }
        });
        String imgPath = "";
        String shareStrDesc = "";
        // A forward is previewed from the original item it wraps; a plain item is previewed from
        // itself.
        if (homeBean.getForwardDetailVo() != null) {//转发内容

            String senderName = "", content = "";
            HomeBean bean = homeBean.getForwardDetailVo();

            if (bean != null) {
                // Image choice: the first entry with a non-empty photo, or else the first entry
                // whose video has a play URL. A comma-separated image string then overrides this
                // with its first URL.
                if (bean.getImgObjList() != null && bean.getImgObjList().size() > 0) {
                    for (int i = 0; i < bean.getImgObjList().size(); i++) {
                        if (bean.getImgObjList().get(i).getPhoto() != null && !bean.getImgObjList().get(i).getPhoto().equals("")) {
                            imgPath = bean.getImgObjList().get(i).getPhoto();
                            break;
                        } else {
                            if (bean.getImgObjList().get(i).getVideo() != null && bean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                                imgPath = bean.getImgObjList().get(i).getVideo().getPlayUrl();
                                break;
                            }
                        }
                    }

                }
                if (bean.getImgStrList() != null && !TextUtils.isEmpty(bean.getImgStrList())) {
                    String homePostMultiContent = bean.getImgStrList();
                    List<String> slideList = Arrays.asList(homePostMultiContent.split(","));
                    imgPath = slideList.get(0);
                }

                ImageLoader.loadImageByUrl(mContext, share_photo_iv, imgPath);
                //当进行分享时,拼接要分享的内容
                if (bean.getSysUser() != null) {
                    if (bean.getSysUser().getUserType() == 2) {
                        senderName = bean.getSysUser().getOrganizationName();
                    } else {
                        senderName = bean.getSysUser().getNickname();
                    }
                }
                if (bean != null && bean.getContent() != null) {
                    // Content is flattened into a one-line description: first all whitespace is
                    // removed, then HTML tags. Example: <p>Hi there</p> becomes <p>Hithere</p>,
                    // then Hithere.
                    content = bean.getContent().replaceAll("\\s*|\t|\r|\n", "");
                    content = content.replaceAll("<[^>]*>", "");
                }
                // Courses, type 1, are described by their name; other types by the cleaned
                // content. The description reads as the sender, a colon and that text.
                shareStrDesc = senderName + ":" + (bean.getType() == 1 ? bean.getName() : content);
                share_desc_tv.setText(shareStrDesc);

            }
        } else {//正常转发
            String senderName = "", content = "";
            if (homeBean != null) {
                if (homeBean.getImgObjList() != null && homeBean.getImgObjList().size() > 0) {
                    for (int i = 0; i < homeBean.getImgObjList().size(); i++) {
                        if (homeBean.getImgObjList().get(i).getPhoto() != null && !homeBean.getImgObjList().get(i).getPhoto().equals("")) {
                            imgPath = homeBean.getImgObjList().get(i).getPhoto();
                            break;
                        } else {
                            if (homeBean.getImgObjList().get(i).getVideo() != null && homeBean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                                imgPath = homeBean.getImgObjList().get(i).getVideo().getPlayUrl();
                                break;
                            }
                        }
                    }

                }
                // As in the forward branch, a comma-separated image string wins over the image
                // objects and supplies its first URL.
                if (!TextUtils.isEmpty(homeBean.getImgStrList())) {
                    String homePostMultiContent = homeBean.getImgStrList();
                    List<String> slideList = Arrays.asList(homePostMultiContent.split(","));
                    imgPath = slideList.get(0);
                }

                ImageLoader.loadImageByUrl(mContext, share_photo_iv, imgPath);
                //当进行分享时,拼接要分享的内容
                if (homeBean.getSysUser().getUserType() == 2) {
                    senderName = homeBean.getSysUser().getOrganizationName();
                } else {
                    senderName = homeBean.getSysUser().getNickname();
                }
                if (homeBean != null && !TextUtils.isEmpty(homeBean.getContent())) {
                    content = homeBean.getContent().replaceAll("\\s*|\t|\r|\n", "");
                    content = content.replaceAll("<[^>]*>", "");
                }
                shareStrDesc = senderName + ":" + (homeBean.getType() == 1 ? homeBean.getName() : content);
                share_desc_tv.setText(shareStrDesc);

            }

        }
        // Repost request. For a forward, it sends the bean's own id and type plus the original
        // forwardId and forwardType. For a plain item, the item itself becomes the forward target.
        // An empty note is replaced by a default share text.
        forward_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareContent = share_post_et.getText().toString();
                ReqSharePostBean postBean = new ReqSharePostBean();
                if (homeBean.getForwardDetailVo() != null) {
                    postBean.setId(homeBean.getId());
                    postBean.setType(homeBean.getType());
                    postBean.setForwardId(homeBean.getForwardId());
                    postBean.setForwardType(homeBean.getForwardType());
                } else {
                    postBean.setForwardId(homeBean.getId());
                    postBean.setForwardType(homeBean.getType());
                }
                postBean.setContent(TextUtils.isEmpty(shareContent) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : shareContent);
                mPostPresenter.reqSharePost(postBean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });
        RelativeLayout pop_share_bg = contentView.findViewById(R.id.pop_share_bg);
        pop_share_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_ll = contentView.findViewById(R.id.share_ll);
        share_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        LinearLayout share_post_ll = contentView.findViewById(R.id.share_post_ll);
        // Switches to the full repost dialog. The quick popup is dismissed first because both
        // dialogs share the sharePopupWindow field.
        share_post_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
                showSharePostDialog(homeBean);
            }
        });
        LinearLayout share_wx_ll = contentView.findViewById(R.id.share_wx_ll);
        // Share link parameters come from the forwarded item when there is one. The title falls
        // back to a fixed app title when the name is empty, and any exception leaves type and id
        // at -1.
        UMImage imageu = new UMImage(mContext, imgPath);
        long shareID = -1;
        String shareTitle = "Sample Health";
        int type = -1;
        try {
            if (homeBean != null && homeBean.getForwardDetailVo() != null) {
                type = homeBean.getForwardDetailVo().getType();
                shareID = homeBean.getForwardDetailVo().getId();
                if (!TextUtils.isEmpty(homeBean.getForwardDetailVo().getName())) {
                    shareTitle = homeBean.getForwardDetailVo().getName();
                }
            } else {
                type = homeBean.getType();
                shareID = homeBean.getId();
                if (!TextUtils.isEmpty(homeBean.getName())) {
                    shareTitle = homeBean.getName();
                }
            }
        } catch (Exception e) {

        }
        // The link carries the type and id as query parameters, for example type=1 and id=42.
        String shareStr = "https://share.samplehealth.example/?type=" + type + "&id=" + shareID;
        UMWeb web = new UMWeb(shareStr);
        web.setTitle(shareTitle);//标题
        web.setThumb(imageu);  //缩略图
        web.setDescription(shareStrDesc);//描述
        // When the checkbox is ticked, each platform button first reposts inside the app using the
        // same rules as forward_tv. It then shares the web card to its platform and closes the
        // popup.
        share_wx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String shareContent = share_post_et.getText().toString();
                    ReqSharePostBean postBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        postBean.setId(homeBean.getId());
                        postBean.setType(homeBean.getType());
                        postBean.setForwardId(homeBean.getForwardId());
                        postBean.setForwardType(homeBean.getForwardType());
                    } else {
                        postBean.setForwardId(homeBean.getId());
                        postBean.setForwardType(homeBean.getType());
                    }
                    postBean.setContent(TextUtils.isEmpty(shareContent) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : shareContent);
                    mPostPresenter.reqSharePost(postBean);
                    share_post_et.setText("");
                }
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web).setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();

            }
        });

        LinearLayout share_wx_moment_ll = contentView.findViewById(R.id.share_wx_moment_ll);
        share_wx_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String shareContent = share_post_et.getText().toString();
                    ReqSharePostBean postBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        postBean.setId(homeBean.getId());
                        postBean.setType(homeBean.getType());
                        postBean.setForwardId(homeBean.getForwardId());
                        postBean.setForwardType(homeBean.getForwardType());
                    } else {
                        postBean.setForwardId(homeBean.getId());
                        postBean.setForwardType(homeBean.getType());
                    }
                    postBean.setContent(TextUtils.isEmpty(shareContent) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : shareContent);
                    mPostPresenter.reqSharePost(postBean);
                    share_post_et.setText("");
                }
                // Same flow as the previous button, with the WEIXIN_CIRCLE platform.
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web).setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_qq_ll = contentView.findViewById(R.id.share_qq_ll);
        share_qq_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String shareContent = share_post_et.getText().toString();
                    ReqSharePostBean postBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        postBean.setId(homeBean.getId());
                        postBean.setType(homeBean.getType());
                        postBean.setForwardId(homeBean.getForwardId());
                        postBean.setForwardType(homeBean.getForwardType());
                    } else {
                        postBean.setForwardId(homeBean.getId());
                        postBean.setForwardType(homeBean.getType());
                    }
                    postBean.setContent(TextUtils.isEmpty(shareContent) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : shareContent);
                    mPostPresenter.reqSharePost(postBean);
                    share_post_et.setText("");
                }
                // Same flow, with the QQ platform.
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web).setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });

        LinearLayout share_qq_moment_ll = contentView.findViewById(R.id.share_qq_moment_ll);
        share_qq_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String shareContent = share_post_et.getText().toString();
                    ReqSharePostBean postBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        postBean.setId(homeBean.getId());
                        postBean.setType(homeBean.getType());
                        postBean.setForwardId(homeBean.getForwardId());
                        postBean.setForwardType(homeBean.getForwardType());
                    } else {
                        postBean.setForwardId(homeBean.getId());
                        postBean.setForwardType(homeBean.getType());
                    }
                    postBean.setContent(TextUtils.isEmpty(shareContent) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : shareContent);
                    mPostPresenter.reqSharePost(postBean);
                    share_post_et.setText("");
                }
                // Same flow, with the QZONE platform.
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web).setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });

        LinearLayout share_sina_ll = contentView.findViewById(R.id.share_sina_ll);
        share_sina_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button reposts only when the box is ticked, then closes the popup; no
                // ShareAction is started here.
                if (forward_dt_cb.isChecked()) {
                    String shareContent = share_post_et.getText().toString();
                    ReqSharePostBean postBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        postBean.setId(homeBean.getId());
                        postBean.setType(homeBean.getType());
                        postBean.setForwardId(homeBean.getForwardId());
                        postBean.setForwardType(homeBean.getForwardType());
                    } else {
                        postBean.setForwardId(homeBean.getId());
                        postBean.setForwardType(homeBean.getType());
                    }
                    postBean.setContent(TextUtils.isEmpty(shareContent) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : shareContent);
                    mPostPresenter.reqSharePost(postBean);
                    share_post_et.setText("");
                }
                sharePopupWindow.dismiss();
            }
        });

        RelativeLayout layout_close = contentView.findViewById(R.id.layout_close);
        // The close row starts with a white background, and a tap switches it to the pressed
        // drawable before dismissing.
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                sharePopupWindow.dismiss();
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        mScreenWidth = dm.widthPixels;
        // The size given to the constructor is replaced by the MATCH_PARENT width and WRAP_CONTENT
        // height set below.
        sharePopupWindow = new PopupWindow(contentView,
                mScreenWidth, 200);
        // Touches outside the popup dismiss it and are consumed; other touches pass through to the
        // popup.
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
        sharePopupWindow.setTouchable(true);
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
        //显示窗口  ，设置layout在PopupWindow中显示的位置
        sharePopupWindow.showAtLocation(pageLoadLayout,
                Gravity.BOTTOM, 0, 0);
    }


    /**
     * Share result callback: success shows a toast, while start, failure and cancel are only
     * logged.
     */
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
            LogHelper.i("--------分享失败了---------" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogHelper.i("--------分享取消了---------");
        }
    };

    /**
     * Full repost dialog that shows the item's title, its HTML content and a preview image, with a
     * note field. Unlike the quick forward, an empty note is sent unchanged.
     */
    private void showSharePostDialog(final HomeBean homeBean) {

        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_share_post, null);

        ImageView share_post_close_iv = contentView.findViewById(R.id.share_post_close_iv);
        TextView share_post_tv = contentView.findViewById(R.id.share_post_tv);
        TextView share_post_title_tv = contentView.findViewById(R.id.share_post_title_tv);
        EditText share_post_et = contentView.findViewById(R.id.share_post_et);
        AreTextView share_post_content_tv = contentView.findViewById(R.id.share_post_content_tv);
        ImageView share_post_img_iv = contentView.findViewById(R.id.share_post_img_iv);
        share_post_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePopupWindow.dismiss();
            }
        });
        share_post_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareContent = share_post_et.getText().toString();
                ReqSharePostBean postBean = new ReqSharePostBean();
                if (homeBean.getForwardDetailVo() != null) {
                    postBean.setId(homeBean.getId());
                    postBean.setType(homeBean.getType());
                    postBean.setForwardId(homeBean.getForwardId());
                    postBean.setForwardType(homeBean.getForwardType());
                } else {
                    postBean.setForwardId(homeBean.getId());
                    postBean.setForwardType(homeBean.getType());
                }
                postBean.setContent(shareContent);
                mPostPresenter.reqSharePost(postBean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });
        share_post_title_tv.setText(homeBean.getName());
        share_post_content_tv.setTextColor(ResUtil.getColor(R.color.text_input));
        share_post_content_tv.setTextSize(13);
        // AreTextView renders the stored HTML content, so tags appear as formatting rather than as
        // text.
        share_post_content_tv.fromHtml(homeBean.getContent());
        String imgPath = "";
        // The preview uses the first photo, or else the first video play URL, from the image
        // objects only; the comma-separated image string is not read here.
        if (homeBean.getImgObjList() != null && homeBean.getImgObjList().size() > 0) {
            for (int i = 0; i < homeBean.getImgObjList().size(); i++) {
                if (homeBean.getImgObjList().get(i).getPhoto() != null && !homeBean.getImgObjList().get(i).getPhoto().equals("")) {
                    imgPath = homeBean.getImgObjList().get(i).getPhoto();
                    break;
                } else {
                    if (homeBean.getImgObjList().get(i).getVideo() != null && homeBean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                        imgPath = homeBean.getImgObjList().get(i).getVideo().getPlayUrl();
                        break;
                    }
                }
            }

        }
        ImageLoader.loadImageByUrl(mContext, share_post_img_iv, imgPath);
        DisplayMetrics dm = new DisplayMetrics();
        mScreenWidth = dm.widthPixels;
        sharePopupWindow = new PopupWindow(contentView,
                mScreenWidth, 200);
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

        // The width and height replace the constructor's size, and the popup is shown at the
        // bottom of the page's window.
        sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopupWindow.setTouchable(true);
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
        //显示窗口  ，设置layout在PopupWindow中显示的位置
        sharePopupWindow.showAtLocation(pageLoadLayout,
                Gravity.BOTTOM, 0, 0);
    }
}
