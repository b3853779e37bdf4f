/*
 * Shows one course's details, or redirects to another screen once the course turns out to be
 * purchased. On every resume it asks the presenter for the course by id. The id comes from a
 * HomeBean intent extra or from a "courseId" string extra, and the presenter answers through the
 * CourseDetailContract.View callbacks below. For a course not yet bought, getCourseDetailSuccess
 * fills the header (player, image banner or plain toolbar), the info texts, the owner card and the
 * tags. It also fires further requests whose answers go to the four tab fragments kept in fields.
 * The course it stores is what the subscribe and owner-avatar clicks later read, so those clicks
 * do nothing before the first detail response.
 */
package com.velvivo.dtmednet.mvp.view.activity.course;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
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
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailPriceFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailPromoFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailRecomFragment;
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

public class CourseDetailActivity extends BaseActivity implements CourseDetailContract.View {

    @BindView(R.id.toolbar_common)
    public LinearLayout toolbar_common;
    @BindView(R.id.title_back_iv)
    public ImageView titleBackIv;
    @BindView(R.id.course_aliyunVodPlayerView)
    public AliyunVodPlayerView aliyunVodPlayerView;
    @BindView(R.id.course_detail_banner)
    public MZBannerView course_detail_banner;
    @BindView(R.id.course_detail_pro_name_tv)
    public TextView courseDetailProNameTv;
    @BindView(R.id.course_detail_times_tv)
    public TextView courseDetailTimesTv;
    @BindView(R.id.course_detail_time_tv)
    public TextView courseDetailTimeTv;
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
    @BindView(R.id.course_detail_content_iv)
    public ImageView courseDetailContentIv;
    @BindView(R.id.course_detail_content_tv)
    public TextView courseDetailContentTv;

    @BindView(R.id.course_detail_info_ll)
    public LinearLayout courseDetailInfoLl;
    @BindView(R.id.course_detail_org_ll)
    public LinearLayout courseDetailOrgLl;

    @BindView(R.id.course_tag_rv)
    public RecyclerView courseTagRv;

    @BindView(R.id.course_detail_tl)
    public ModifyTabLayout courseDetailTl;
    @BindView(R.id.course_detail_vp)
    public ViewPager courseDetailVp;

    @BindView(R.id.cv_img_activity)
    public CardView HeadIvCardView;
    @BindView(R.id.profile_upload_head_iv)
    public ImageView profileUploadHeadIv;
    @BindView(R.id.course_detail_ownername_tv)
    public TextView courseDetailOwnernameTv;
    @BindView(R.id.course_subscribe_iv)
    public ImageView subscribeIv;
    @BindView(R.id.course_subscribe_tv)
    public TextView subscribeTv;

    @BindView(R.id.course_detail_registered_tv)
    public TextView registeredTv;

    /**
     * Whether the expanded description panel is showing; each tap on the content row flips it.
     */
    private Boolean contentShow = false;

    private CourseDetailContract.Presenter mPresenter;
    private CommonPresenter commonPresenter;

    /**
     * Tab titles in pager order. initView replaces them with Chinese titles when the system
     * language is zh, before the fragments are added, so the adapter gets the right set.
     */
    private String[] tabText = {"Price", "Agenda", "Promotion", "Recommend"};

    /**
     * Entry passed under the "courseBean" extra. It is null when the activity was opened with only
     * a course id, or when that extra had another type.
     */
    private HomeBean homeBean = null;
    /**
     * Latest detail response. It is null until getCourseDetailSuccess runs, which is why the
     * avatar and subscribe handlers check it first.
     */
    private HomeCourseBean courseBean = null;

    private CourseDetailPriceFragment priceFragment = null;
    private CourseDetailAgendaFragment agendaFragment = null;
    private CourseDetailPromoFragment promoFragment = null;
    private CourseDetailRecomFragment recomFragment = null;

    private CaseTagAdapter caseTagAdapter = null;
    /**
     * Reused across detail responses and cleared before each refill, so repeated resumes do not
     * stack duplicate tags.
     */
    private List<String> labelList = new ArrayList<>();

    /**
     * Banner image URLs split from the course's comma-separated list. It stays null until a course
     * with a non-empty image list arrives.
     */
    private List<String> bannerList = null;
    /**
     * Raw id from the "courseId" extra; onResume reads it only when no HomeBean was passed.
     */
    private String courseId = "";

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initView() {
        isRootView = false;

        setTitle(ResUtil.getString(this, R.string.course_detail));
        setRight("");
        setRightImg(ResUtil.getDrawable(R.mipmap.ic_menu_share2));
        mPresenter = new CourseDetailPresenter(this, this);
        commonPresenter = new CommonPresenter();

        try {
            // The "courseBean" extra is read as a HomeBean here. A cast failure is swallowed and
            // leaves homeBean null, so onResume falls back to courseId.
            homeBean = (HomeBean) getIntent().getSerializableExtra("courseBean");
        } catch (ClassCastException e) {
        }

        courseId = getIntent().getStringExtra("courseId");

        courseDetailInfoLl.setVisibility(View.GONE);
        courseDetailTl.setTextSize(14);
        int scWidth = getResources().getDisplayMetrics().widthPixels;
        // The second argument is the screen width plus 10 dp; the Chinese branch below recomputes
        // it with 1 dp instead.
        courseDetailTl.setNeedEqual(true, scWidth + SmartUtil.dp2px(10));

        // The same language check later decides the order of the address parts.
        if (PhoneStateUtil.getSysConfigLanguage(this).equals("zh")) {
            courseDetailTl.setTextSize(15);
            tabText = new String[]{"价 格", "日 程", "宣 传", "推 荐"};
            courseDetailTl.setNeedEqual(true, scWidth + SmartUtil.dp2px(1));
        }

        courseDetailTl.setViewHeight(SmartUtil.dp2px(35));
        courseDetailTl.setBottomLineWidth(SmartUtil.dp2px(0));
        courseDetailTl.setBottomLineHeight(SmartUtil.dp2px(0));
        courseDetailTl.setBottomLineHeightBgResId(R.color.high_light);
        courseDetailTl.setInnerLeftMargin(SmartUtil.dp2px(0));
        courseDetailTl.setInnerRightMargin(SmartUtil.dp2px(0));
        courseDetailTl.setItemInnerPaddingLeft(SmartUtil.dp2px(0));
        courseDetailTl.setItemInnerPaddingRight(SmartUtil.dp2px(0));

        courseDetailTl.setmTextColorSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.high_light));
        courseDetailTl.setmTextColorUnSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.mainTextColor));
        // Fragments are added in tabText order: price 0, agenda 1, promotion 2, recommend 3. The
        // page listener relies on this order when it treats index 2 as the promotion fragment.
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        priceFragment = new CourseDetailPriceFragment();
        adapter.addFrag(priceFragment, tabText[0]);
        agendaFragment = new CourseDetailAgendaFragment();
        adapter.addFrag(agendaFragment, tabText[1]);
        promoFragment = new CourseDetailPromoFragment();
        adapter.addFrag(promoFragment, tabText[2]);
        recomFragment = new CourseDetailRecomFragment();
        adapter.addFrag(recomFragment, tabText[3]);
        courseDetailVp.setAdapter(adapter);
        // The offscreen limit equals the page count (4), so all four fragments stay alive
        // together. The presenter callbacks can then hand data to any fragment, including one
        // whose tab was never opened.
        courseDetailVp.setOffscreenPageLimit(adapter.getCount());
        courseDetailTl.setupWithViewPager(courseDetailVp);

        courseDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Any page other than the promotion page pauses the promotion video. Returning to
                // page 2 does not restart it here.
                if (position != 2) {
                    // φ(*￣0￣)♪ 结束播放
                    promoFragment.videoPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Player defaults are set once here, before any detail response gives the player a source.
        initAliyunPlayerView();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back arrow simply closes the screen.
                    finish();
                }
            });
        }

        if (toolbarMenuIv != null) {
            toolbarMenuIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 分享点击
                    showMessage("share");
                }
            });
        }

        course_detail_banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // 封面图片查看
                ImageLoader.imageBrowserOptions(CourseDetailActivity.this, course_detail_banner, new ArrayList<>(bannerList), position);
            }
        });
    }

    @Override
    protected void process() {


    }

    @Override
    public void requestError(String error) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Id preference: the forwarded detail's id if present, otherwise the HomeBean's own id.
        // Without a HomeBean, a non-empty courseId is parsed with Long.parseLong, which throws
        // NumberFormatException on non-numeric text. This runs on every resume, so coming back to
        // this screen reloads the detail and may redirect if the course has since been bought.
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

        if (null != aliyunVodPlayerView) {
            //停止的时候暂停视频，回来继续播放
            aliyunVodPlayerView.setAutoPlay(true);
            //视频播放
            aliyunVodPlayerView.onResume();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != aliyunVodPlayerView) {
            //停止的时候暂停视频，回来继续播放
            aliyunVodPlayerView.setAutoPlay(true);
            aliyunVodPlayerView.onStop();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != aliyunVodPlayerView) {
            // Releases the player when the activity is destroyed, after the base class cleanup.
            aliyunVodPlayerView.onDestroy();
        }
    }

    @OnClick(R.id.course_detail_content_ll)
    public void course_detail_content(View view) {
        // The expanded state shows the info panel and hides the owner row, tabs and pager. The
        // collapsed state reverses all four, and the arrow icon points up or down to match.
        contentShow = !contentShow;
        if (contentShow) {
            courseDetailContentIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_arrow_up_more));
            courseDetailInfoLl.setVisibility(View.VISIBLE);
            courseDetailOrgLl.setVisibility(View.GONE);
            courseDetailTl.setVisibility(View.GONE);
            courseDetailVp.setVisibility(View.GONE);

        } else {
            courseDetailContentIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_arrow_down_more));
            courseDetailInfoLl.setVisibility(View.GONE);
            courseDetailOrgLl.setVisibility(View.VISIBLE);
            courseDetailTl.setVisibility(View.VISIBLE);
            courseDetailVp.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.course_subscribe_ll)
    public void courseSubscribe(View view) {
        // Looks up the logged-in user in the local greenDAO store by LoginUtil's id. unique()
        // gives null when no row matches, and then no request is sent.
        UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
        UserInfoBean userinfo = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
        // The subscriber is the local user and the subscribed party is the course owner (sysUser),
        // so both must be known.
        if (userinfo != null && courseBean != null) {
            ReqSubscriptionBean reqBean = new ReqSubscriptionBean();

            reqBean.setSubscriptionId(userinfo.getId());
            // userType 2 is named by its organisation name and any other type by its nickname. The
            // subscribed side below, the owner card and the avatar click use the same rule.
            reqBean.setSubscriptionName(userinfo.getUserType() == 2 ? userinfo.getOrganizationName() : userinfo.getNickname());
            reqBean.setSubscriptionAvatar(userinfo.getHeadImgUrl());
            reqBean.setSubscriptionOrgId(userinfo.getOrganizationId());
            reqBean.setSubscriptionOrgName(userinfo.getOrganizationName());

            reqBean.setSubscribedId(courseBean.getSysUser().getId());
            reqBean.setSubscribedName(courseBean.getSysUser().getUserType() == 2 ? courseBean.getSysUser().getOrganizationName() : courseBean.getSysUser().getNickname());
            reqBean.setSubscribedAvatar(courseBean.getSysUser().getHeadImgUrl());
            reqBean.setSubscribedOrgId(courseBean.getSysUser().getOrganizationId());
            reqBean.setSubscribedOrgName(courseBean.getSysUser().getOrganizationName());

            mPresenter.reqSubscription(reqBean);
        }
    }


    @Override
    public void getSubscriptionSuccess(Boolean result) {
        // The flag picks the button state: true hides the icon and shows the "subscribed" label,
        // false shows the icon and the "subscribe" label. Each case also shows its own message.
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

    @OnClick(R.id.cv_img_activity)
    public void cv_img_activity(View view) {
        // The owner page is chosen by the same userType rule: 2 opens OrgPageActivity, any other
        // type opens PersonalPageActivity. Both receive the owner under "UserInfoBean".
        if (courseBean == null) {
            return;
        }
        //判断用户类型
        if (courseBean.getSysUser().getUserType() == 2) {
            //医院类型用户
            startActivity(new Intent(CourseDetailActivity.this, OrgPageActivity.class)
                    .putExtra("UserInfoBean", courseBean.getSysUser()));
        } else {
            //专家
            startActivity(new Intent(CourseDetailActivity.this, PersonalPageActivity.class)
                    .putExtra("UserInfoBean", courseBean.getSysUser()));
        }
    }

    @Override
    public void getCoursePurchasedSuccess(CoursePurchasedListBean coursePurchasedListBean) {

    }

    @Override
    public void getCoursePurchasedStatusSuccess(Boolean isBuy) {

    }


    @Override
    public void getCollectSuccess(Boolean isCollect, HomeCourseBean meetingBean, int position) {

    }

    @Override
    public void getLikeSuccess(Boolean isFabulous, HomeCourseBean meetingBean, int position) {

    }

    @Override
    public void getCourseDetailSuccess(HomeCourseBean bean) {
        // Stored before anything else, because the click handlers and getCoursePriceSuccess read
        // this field later.
        courseBean = bean;
        // A purchased course of type 3 goes to CourseLiveActivity and any other type to
        // CoursePurchasedActivity. Both get the intent's homeBean, which is null when the screen
        // was opened by id, and this screen then finishes.
        if (courseBean.getPurchased()) {
            // 已经购买过这个课程
            // 直播类型的跳转到直播界面
            if (courseBean.getType() == 3) {
                startActivity(new Intent(this, CourseLiveActivity.class).putExtra("courseBean", homeBean));
                finish();
            } else {
                startActivity(new Intent(this, CoursePurchasedActivity.class).putExtra("courseBean", homeBean));
                finish();
            }

        } else {
            // 请求课程相关
            mPresenter.reqCoursePrice(courseBean.getId());
            // Together with the price request above, these results come back through the
            // get...Success callbacks below, which pass them to the tab fragments. The case
            // recommendation is requested with an empty string argument.
            mPresenter.reqCourseAgenda(courseBean.getId());
            mPresenter.reqCoursePromotional(courseBean.getId());
            mPresenter.reqCourseRecommend(courseBean.getId());
            mPresenter.reqCaseRecommend("");
            mPresenter.reqCourseViewsCount(courseBean.getId());

            // Type 3 plays a direct URL from videoInfo. Other types play by video id after a play
            // credential is fetched, or else fall back to the image banner or to just the toolbar.
            int type = courseBean.getType();
            if (type == 3) {
                //外部播放
                final UrlSource urlSource = new UrlSource();
                urlSource.setUri(courseBean.getVideoInfo().getUrl());

                // Worked example for the delay: a URL starting with "artp" gets 100 and any other,
                // such as an https address, gets 5000.
                PlayerConfig config = aliyunVodPlayerView.getPlayerConfig();
                // The delay choice reads the course URL set just above.
                config.mMaxDelayTime = urlSource.getUri() != null && urlSource.getUri().startsWith("artp") ? 100 : 5000;
                aliyunVodPlayerView.setPlayerConfig(config);
                aliyunVodPlayerView.setLocalSource(urlSource);
                aliyunVodPlayerView.setAutoPlay(true);

                //列表播放
                aliyunVodPlayerView.setVisibility(View.VISIBLE);
                // While the player is shown, the banner and the common toolbar are hidden so the
                // player takes the header.
                course_detail_banner.setVisibility(View.GONE);
                toolbar_common.setVisibility(View.GONE);
            } else {
                // With a non-empty video id, the cover image is optional. Playback starts later,
                // in getVideoInfoObserver, once the credential arrives.
                if (courseBean.getVideo() != null && !courseBean.getVideo().equals("")) {
                    if (courseBean.getVideoCover() != null) {
                        aliyunVodPlayerView.setCoverUri(courseBean.getVideoCover());
                    }
                    aliyunVodPlayerView.setTitleBarCanShow(false);
                    //列表播放
                    aliyunVodPlayerView.setVisibility(View.VISIBLE);
                    course_detail_banner.setVisibility(View.GONE);
                    toolbar_common.setVisibility(View.GONE);
                    commonPresenter.getVideoAuth(courseBean.getVideo(), getVideoInfoObserver);
                } else {
                    // With no video, the banner is shown only when the image list has text;
                    // otherwise only the toolbar shows.
                    if (courseBean.getImgStrList() == null || courseBean.getImgStrList().equals("")) {
                        aliyunVodPlayerView.setVisibility(View.GONE);
                        course_detail_banner.setVisibility(View.GONE);
                        toolbar_common.setVisibility(View.VISIBLE);
                    } else {
                        aliyunVodPlayerView.setVisibility(View.GONE);
                        course_detail_banner.setVisibility(View.VISIBLE);
                        toolbar_common.setVisibility(View.VISIBLE);
                    }
                }
            }

            //传递滚动视图数据
            String imgUrl = courseBean.getImgStrList();
            if (imgUrl != null && !imgUrl.equals("")) {
                // For example, "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"]. The result is copied into
                // an ArrayList because Arrays.asList returns a fixed-size view of the array. A
                // null or empty list string leaves bannerList as it was.
                String[] imgArray = imgUrl.split(",");
                List imgList = Arrays.asList(imgArray);
                bannerList = new ArrayList<>(imgList);
            }

            // Pages are set even when no images arrived. In that case bannerList keeps its earlier
            // value, possibly null.
            course_detail_banner.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerViewHolder();
                }
            });

            courseDetailProNameTv.setText(courseBean.getName());
            if (courseBean.getViewCount() != null) {
                // A null view count is shown as "0".
                courseDetailTimesTv.setText(courseBean.getViewCount() + " " + ResUtil.getString(this, R.string.views_num));
            } else {
                courseDetailTimesTv.setText("0 " + ResUtil.getString(this, R.string.views_num));
            }
            if (courseBean.getCourseStatistics() != null) {
                // Without statistics, the registered line keeps its earlier text.
                registeredTv.setText(courseBean.getCourseStatistics().getRegistered() + " " + ResUtil.getString(this, R.string.registered));
            }
            if (courseBean.getUpdateTime() != null) {
                // The update time is converted by timezone, reformatted, and then shown as a
                // relative time through TimeUtil.
                courseDetailTimeTv.setText(TimeUtil.friendlyTime(this,
                        TimeUtil.dealDateFormat(TimeUtil.convertTimezone(courseBean.getUpdateTime()))));
            }
            if (courseBean.getSpecialty() != null) {
                StringBuffer sf = new StringBuffer();
                // Rejoins the comma list with a comma plus two spaces, so "Cardiology,Surgery"
                // becomes "Cardiology,  Surgery". A single value gets no separator. The
                // subspecialty and co-provider blocks repeat this loop.
                String[] str = courseBean.getSpecialty().split(",");
                for (int i = 0; i < str.length; i++) {
                    if (i != str.length - 1) {
                        sf.append(str[i]);
                        sf.append(",");
                        sf.append("  ");
                    } else {
                        sf.append(str[i]);
                    }
                }
                courseDetailSpecialtyTv.setText(sf);
            } else {
                courseDetailSpecialtyTv.setText("");
            }

            if (courseBean.getSubSpecialty() != null) {
                StringBuffer sf = new StringBuffer();
                String[] str = courseBean.getSubSpecialty().split(",");
                for (int i = 0; i < str.length; i++) {
                    if (i != str.length - 1) {
                        sf.append(str[i]);
                        sf.append(",");
                        sf.append("  ");
                    } else {
                        sf.append(str[i]);
                    }
                }
                courseDetailSubspecialtyTv.setText(sf);
            } else {
                courseDetailSubspecialtyTv.setText("");
            }

            courseDetailSubjectTv.setText(courseBean.getSubject());
            // Duration is shown followed by the localized "hours" word.
            courseDetailDuringTv.setText(courseBean.getDuration() + " " + ResUtil.getString(this, R.string.hours));
            // Chinese order runs from country to street address; other languages reverse it to
            // address, city, country.
            if (PhoneStateUtil.getSysConfigLanguage(this).equals("zh")) {
                courseDetailAddressTv.setText(courseBean.getCountry() + " " + courseBean.getCity() + " " + courseBean.getAddress());
            } else {
                courseDetailAddressTv.setText(courseBean.getAddress() + " " + courseBean.getCity() + " " + courseBean.getCountry());
            }
            if (courseBean.getCoProvider() != null) {
                StringBuffer sf = new StringBuffer();
                String[] str = courseBean.getCoProvider().split(",");
                for (int i = 0; i < str.length; i++) {
                    if (i != str.length - 1) {
                        sf.append(str[i]);
                        sf.append(",");
                        sf.append("  ");
                    } else {
                        sf.append(str[i]);
                    }
                }
                courseDetailOwnerTv.setText(sf);
            } else {
                courseDetailOwnerTv.setText("");
            }
            // Concatenating with "" turns the number into text. TextView.setText(int) would treat
            // a bare int as a string resource id.
            courseDetailCountTv.setText(courseBean.getCapacity() + "");

            // Certificate type 1 is electronic, 2 is paper, and any other value leaves the text
            // blank.
            if (courseBean.getCertificateType() == 1) {
                courseDetailCertificateTv.setText(ResUtil.getString(this, R.string.electronic_certificate));
            } else if (courseBean.getCertificateType() == 2) {
                courseDetailCertificateTv.setText(ResUtil.getString(this, R.string.paper_certificate));
            } else {
                courseDetailCertificateTv.setText("");
            }
            courseDetailContentTv.setText(courseBean.getDescription());

            // 机构图片设置，关注状态显示
            if (this.courseBean.getSysUser().getHeadImgUrl() != null && !this.courseBean.getSysUser().getHeadImgUrl().equals("")) {
                // The avatar is loaded only for a non-empty URL; otherwise the image view keeps
                // what it had.
                ImageLoader.loadRoundImageByUrl(this, HeadIvCardView, profileUploadHeadIv, this.courseBean.getSysUser().getHeadImgUrl());
            }

            // 判断用户类型
            if (this.courseBean.getSysUser().getUserType() == 2) {
                // 机构
                courseDetailOwnernameTv.setText(this.courseBean.getSysUser().getOrganizationName());
            } else {
                // 个人
                courseDetailOwnernameTv.setText(this.courseBean.getSysUser().getNickname());
            }
            // The initial follow state comes from the owner's attention flag.
            // getSubscriptionSuccess later updates the same two views.
            if (this.courseBean.getSysUser().getAttention().getFanIsOpera()) {
                // 按钮上改变为已关注
                subscribeIv.setVisibility(View.GONE);
                subscribeTv.setText(ResUtil.getString(this, R.string.subscribed));
            } else {
                // 按钮上显示关注
                subscribeIv.setVisibility(View.VISIBLE);
                subscribeTv.setText(ResUtil.getString(this, R.string.subscribe));
            }

            // 案例标签
            caseTagAdapter = new CaseTagAdapter(new ArrayList<>());
            // A fresh adapter is built and attached on every detail response, showing the tags in
            // a horizontal row.
            caseTagAdapter.setHeaderAndEmpty(true);
            caseTagAdapter.setEnableLoadMore(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            courseTagRv.setLayoutManager(layoutManager);
            courseTagRv.setAdapter(caseTagAdapter);

            // Cleared here because onResume requests the detail again each time the screen
            // returns.
            labelList.clear();
            // 标签显示
            String l = courseBean.getLabel();

            // The label field holds a JSON array of LabelBean. Gson returns null for a null
            // string, and then no tags are added; only the names are kept.
            Gson gson = new Gson();
            List<LabelBean> labelBeans = gson.fromJson(l, new TypeToken<List<LabelBean>>() {
            }.getType());
            if (labelBeans != null && labelBeans.size() > 0) {
                for (int i = 0; i < labelBeans.size(); i++) {
                    labelList.add(labelBeans.get(i).getName());
                }
            }

            // replaceData swaps the adapter's items for the collected names.
            caseTagAdapter.replaceData(labelList);
            caseTagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCoursePriceSuccess(CoursePriceBean bean) {
        // The price fragment also receives the course and the presenter along with the price data.
        priceFragment.getDataSource(bean, courseBean, mPresenter);
    }

    @Override
    public void getCourseChapterSuccess(List<CourseAgendaBean> list) {

    }

    @Override
    public void getCourseAgendaSuccess(List<CourseAgendaBean> list) {
        // Agenda list goes straight to the agenda tab.
        agendaFragment.getDataSource(list);
    }

    @Override
    public void getCoursePromotionalSuccess(CoursePromotionalBean bean) {
        // Promotion data goes to the promotion tab, the page whose video the listener pauses.
        promoFragment.getDataSource(bean);
    }

    @Override
    public void getCourseRecommendSuccess(CourseListBean bean) {
        // Missing or empty course recommendations are not forwarded, so the fragment keeps
        // whatever it had.
        if (bean != null && bean.getData().size() > 0) {
            recomFragment.getDataSource(bean.getData());
        }
    }

    @Override
    public void getCaseRecommendSuccess(CaseListBean bean) {
        // Case recommendations follow the same non-empty rule and go to the same recommend
        // fragment.
        if (bean != null && bean.getData().size() > 0) {
            recomFragment.getCaseDataSource(bean.getData());
        }
    }

    @Override
    public void getSharePostSuccess(String s) {

    }

    @Override
    public void getCourseBuySuccess(Object data) {
        // After buying, the purchased screen gets courseBean (the HomeCourseBean). The purchased
        // redirect in getCourseDetailSuccess passes homeBean instead.
        startActivity(new Intent(this, CoursePurchasedActivity.class).putExtra("courseBean", courseBean));
        finish();
    }

    /**
     * Holder for one banner page: createView inflates the page and keeps its ImageView, and onBind
     * loads the URL into it. The creator passed to setPages makes one holder per page.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_mzbanner, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_iv);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String url) {
            // 数据绑定
            ImageLoader.loadImageByUrl(context, mImageView, url);
        }

    }

    /**
     * 案例标签
     */
    private static class CaseTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private Context context;

        public CaseTagAdapter(List<String> data) {
            // Each tag row uses the item_case_tag layout.
            super(R.layout.item_case_tag, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String itemBean) {
            // The tag text is the whole item; it is written into case_tag_tv.
            helper.setText(R.id.case_tag_tv, itemBean);
        }
    }

    /**
     * Receives the play credential requested in getCourseDetailSuccess for non-type-3 courses that
     * have a video id.
     */
    Observer<VideoAuthBean> getVideoInfoObserver = new Observer<VideoAuthBean>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(VideoAuthBean bean) {
            if (null != bean) {
                // A playAuth of "500" is logged as video still transcoding and nothing is played.
                // Any other value starts playback, and a null playAuth would throw here.
                if (bean.getPlayAuth().equals("500")) {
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
            // Errors are only logged, so the player stays on its cover without playing.
            LogHelper.i("--------------" + e.getMessage());

        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    protected void initTheme(int theme) {

    }


    // 视频播放相关
    private void playVideo(VideoAuthBean bean) {
        // Plays by video id plus credential. Unlike the type 3 path, the delay choice here reads
        // PlayParameter.PLAY_PARAM_URL rather than the course's URL.
        VidAuth vidAuth = new VidAuth();
        vidAuth.setPlayAuth(bean.getPlayAuth());
        vidAuth.setVid(bean.getVideoMeta().getVideoId());
        PlayerConfig config = aliyunVodPlayerView.getPlayerConfig();
        config.mMaxDelayTime = PlayParameter.PLAY_PARAM_URL.startsWith("artp") ? 100 : 5000;
        aliyunVodPlayerView.setPlayerConfig(config);

        // 设置加密信息，接入方需要从PlayAuth服务获取PlayAuth信息后设置到此来
        aliyunVodPlayerView.setAuthInfo(vidAuth);

        // 设置自动播放（注意，播放加密视频时，此接口需要在设置之后才生效）
        aliyunVodPlayerView.setAutoPlay(true);
    }

    /**
     * Runs once from initView. It keeps the screen on while the player is visible, turns playing
     * cache off, sets the blue theme and enables looped, automatic playback; later source setup
     * relies on these defaults.
     */
    private void initAliyunPlayerView() {
        //保持屏幕敞亮
        aliyunVodPlayerView.setKeepScreenOn(true);

        //设置是否开启缓存机制(默认开启) 并且设置缓存路径 外部设置缓存路径后SDK就会启动缓存功能 注意Sd卡的读写权限问题
        //使用内置路径和自定义路径的区别就是 使用内置路径，缓存保存在应用的私有目录下 而如果需要给运营提供清理本地缓存功能则不能采用内置路径的方式。
        aliyunVodPlayerView.setPlayingCache(false, "", 60 * 60, 300);

        //设置主题
        aliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        //设置是否循环播放
        aliyunVodPlayerView.setCirclePlay(true);
        //设置是否自动播放
        aliyunVodPlayerView.setAutoPlay(true);
    }
}
