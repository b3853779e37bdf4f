/*
 * Shows an organization's profile page. The account passed in the launching intent under the key
 * "UserInfoBean" seeds three tab fragments and a server request, and the reply fills the header,
 * counters and subscribe button. initView builds the tab strip and pager, then calls
 * getOtherUserInfo, whose reply replaces otherUserInfo, so later subscribe taps use the fresh
 * copy. Tapping the subscribe row pairs the logged-in user, read from the local database, with the
 * shown account and hands the request to the presenter. Its success callback shows a message and
 * fetches the profile again to refresh the button.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.account.PersonalPageContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.account.PersonalPagePresenter;
import com.velvivo.dtmednet.mvp.view.adapter.CustomFragmentPagerAdapter;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomeCourseFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomeFeaturedFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomePostFragment;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrgPageActivity extends BaseActivity implements PersonalPageContract.View {

    @BindView(R.id.user_head_cv)
    public CardView user_head_cv;
    @BindView(R.id.user_head_iv)
    public ImageView user_head_iv;
    @BindView(R.id.user_name_tv)
    public TextView user_name_tv;
    @BindView(R.id.follower_number_tv)
    public TextView follower_number_tv;
    @BindView(R.id.org_tl)
    public ModifyTabLayout orgTl;
    @BindView(R.id.org_vp)
    public ViewPager orgVp;
    @BindView(R.id.introduction_tv)
    public TextView introduction_tv;
    @BindView(R.id.introduction_iv)
    public ImageView introduction_iv;
    @BindView(R.id.liked_num_tv)
    public TextView liked_num_tv;
    @BindView(R.id.collected_num_tv)
    public TextView collected_num_tv;
    @BindView(R.id.shared_num_tv)
    public TextView shared_num_tv;

    @BindView(R.id.orgpage_subscribe_iv)
    public ImageView subscribeIv;
    @BindView(R.id.orgpage_subscribe_tv)
    public TextView subscribeTv;

    /**
     * Tab labels in pager order. initView swaps in Chinese labels when the system language is
     * "zh", before the fragments are added with them.
     */
    private String[] tabText = new String[]{"All", "CME", "Post"};
    /**
     * The account being viewed. It is set from the intent in initView and replaced by each
     * non-null server reply in getOtherUserInfo.
     */
    private UserInfoBean otherUserInfo = null;
    /**
     * Sends the subscription request and reports back through getSubscriptionSuccess.
     */
    private PersonalPageContract.Presenter mPresenter;
    /**
     * Fetches the profile shown in the header; results arrive on the Observer built in
     * getOtherUserInfo.
     */
    private CommonPresenter commonPresenter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_org_page;
    }

    @Override
    protected void initTheme(int colorPrimary) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        StatusBarCompat.setTranslucent(getWindow(), true);
        mPresenter = new PersonalPagePresenter(this, this);
        commonPresenter = new CommonPresenter();

        // This must come before the fragments are built and before getOtherUserInfo, because both
        // read this account.
        otherUserInfo = (UserInfoBean) getIntent().getSerializableExtra("UserInfoBean");

        orgTl.setTextSize(14);
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // The width passed here is the screen width plus 10 dp. The Chinese branch below uses plus
        // 1 dp with a larger text size of 15.
        orgTl.setNeedEqual(true, widthPixels + SmartUtil.dp2px(10));
        if (PhoneStateUtil.getSysConfigLanguage(OrgPageActivity.this).equals("zh")) {
            orgTl.setTextSize(15);
            tabText = new String[]{"所有","CME","医圈"};
            orgTl.setNeedEqual(true, widthPixels + SmartUtil.dp2px(1));
        }
        orgTl.setViewHeight(SmartUtil.dp2px(35));
        orgTl.setBottomLineWidth(SmartUtil.dp2px(20));
        orgTl.setBottomLineHeight(SmartUtil.dp2px(2));
        orgTl.setBottomLineHeightBgResId(R.color.high_light);
        orgTl.setInnerLeftMargin(SmartUtil.dp2px(0));
        orgTl.setInnerRightMargin(SmartUtil.dp2px(0));
        orgTl.setItemInnerPaddingLeft(SmartUtil.dp2px(0));
        orgTl.setItemInnerPaddingRight(SmartUtil.dp2px(0));
        orgTl.setmTextColorSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.high_light));
        orgTl.setmTextColorUnSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.mainTextColor));

        // Fragment order must match tabText indices 0, 1 and 2, since each label is taken by
        // position. Each fragment gets the same account and a 0 argument.
        CustomFragmentPagerAdapter customFragmentPagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        customFragmentPagerAdapter.addFrag(new HomeFeaturedFragment(OrgPageActivity.this, otherUserInfo, 0), tabText[0]);
        customFragmentPagerAdapter.addFrag(new HomeCourseFragment(OrgPageActivity.this, otherUserInfo, 0), tabText[1]);
        customFragmentPagerAdapter.addFrag(new HomePostFragment(OrgPageActivity.this, otherUserInfo, 0), tabText[2]);
        orgVp.setAdapter(customFragmentPagerAdapter);
        // With a limit equal to the page count (3), ViewPager keeps every fragment alive once
        // created, so switching tabs does not rebuild them.
        orgVp.setOffscreenPageLimit(customFragmentPagerAdapter.getCount());
        orgTl.setupWithViewPager(orgVp);

        // This runs last, so the header is filled only after all views and the pager are set up.
        getOtherUserInfo();

    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void process() {

    }


    /**
     * Requests the account by its id as a string, its organization id and the device locale code,
     * then renders the reply onto the header views.
     */
    private void getOtherUserInfo() {
        String langCode = PhoneStateUtil.getLocaleValue(OrgPageActivity.this);
        commonPresenter.getOtherUserInfo(otherUserInfo.getId() + "", otherUserInfo.getOrganizationId(), langCode, new Observer<UserInfoBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                // A null reply leaves both the page and otherUserInfo unchanged.
                if (userInfoBean != null) {
                    otherUserInfo = userInfoBean;
                    //初始化头部
                    if (userInfoBean.getHeadImgUrl() != null && !userInfoBean.getHeadImgUrl().equals("")) {
                        ImageLoader.loadRoundImageByUrl(OrgPageActivity.this, user_head_cv, user_head_iv, userInfoBean.getHeadImgUrl());
                    } else {
                        ImageLoader.loadRoundImageByRes(OrgPageActivity.this, user_head_cv, user_head_iv, R.mipmap.img_home_logo);
                    }
                    // The title shows the organization name, not the nickname.
                    user_name_tv.setText(userInfoBean.getOrganizationName());
                    follower_number_tv.setText("" + userInfoBean.getAttention().getFanCount());
                    // The introduction is set only when both the organization and its text exist;
                    // otherwise the view keeps the text it had.
                    if (userInfoBean.getOrganization() != null && userInfoBean.getOrganization().getOrganizationIntroduction() != null) {
                        introduction_tv.setText(userInfoBean.getOrganization().getOrganizationIntroduction());
                    }

                    liked_num_tv.setText("" + userInfoBean.getAttention().getLikeCount());
                    collected_num_tv.setText("" + userInfoBean.getAttention().getCollectCount());
                    shared_num_tv.setText("" + userInfoBean.getAttention().getForwardCount());

                    // When getFanIsOpera is true, the icon is hidden and the label reads
                    // subscribed; otherwise the icon shows with the subscribe label. This runs
                    // again after each subscription change, so the button follows the server
                    // state.
                    if (userInfoBean.getAttention().getFanIsOpera()) {
                        subscribeIv.setVisibility(View.GONE);
                        subscribeTv.setText(ResUtil.getString(OrgPageActivity.this, R.string.subscribed));
                    } else {
                        subscribeIv.setVisibility(View.VISIBLE);
                        subscribeTv.setText(ResUtil.getString(OrgPageActivity.this, R.string.subscribe));
                    }

                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors are only logged, and the page keeps its previous contents.
                LogHelper.i("--------------" + throwable.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Whether the introduction is expanded; it starts collapsed.
     */
    private Boolean introductionShow = false;

    @OnClick(R.id.introduction_iv)
    public void introductionMore(View view) {
        // Example: the first tap sets true and allows up to 99 lines with an up arrow. The second
        // tap returns to one line with a down arrow.
        introductionShow = !introductionShow;

        if (introductionShow) {
            introduction_tv.setMaxLines(99);
            introduction_iv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_arrow_up_more));
        } else {
            introduction_tv.setMaxLines(1);
            introduction_iv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_arrow_down_more));
        }

    }

    @OnClick(R.id.back_iv)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.menu_iv)
    public void menu(View view) {

    }

    @OnClick(R.id.orgpage_subscribe_ll)
    public void subscribeOrg(View view) {
        // Looks up the logged-in user's row in the local greenDAO store by id. unique() yields
        // null when no row matches, and then no request is sent.
        UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where
                (UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

        if (userInfoBean != null) {
            ReqSubscriptionBean reqSubscriptionBean = new ReqSubscriptionBean();
            reqSubscriptionBean.setSubscriptionId(userInfoBean.getId());
            // User type 2 takes the organization name as the display name, and any other type
            // takes the nickname. The same rule applies to the subscribed account below.
            reqSubscriptionBean.setSubscriptionName(userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : userInfoBean.getNickname());
            reqSubscriptionBean.setSubscriptionAvatar(userInfoBean.getHeadImgUrl());
            reqSubscriptionBean.setSubscriptionOrgId(userInfoBean.getOrganizationId());
            reqSubscriptionBean.setSubscriptionOrgName(userInfoBean.getOrganizationName());

            // Uses otherUserInfo, which holds the latest server reply if one arrived, and
            // otherwise the intent's copy.
            reqSubscriptionBean.setSubscribedId(otherUserInfo.getId());
            reqSubscriptionBean.setSubscribedName(otherUserInfo.getUserType() == 2 ? otherUserInfo.getOrganizationName() : otherUserInfo.getNickname());
            reqSubscriptionBean.setSubscribedAvatar(otherUserInfo.getHeadImgUrl());
            reqSubscriptionBean.setSubscribedOrgId(otherUserInfo.getOrganizationId());
            reqSubscriptionBean.setSubscribedOrgName(otherUserInfo.getOrganizationName());

            mPresenter.reqSubscription(reqSubscriptionBean);
        }
    }

    @Override
    public void getBalckSavaUpdate(Object data) {

    }

    @Override
    public void getSendAddFriendSuccess(Object data) {

    }

    @Override
    public void getDeleteFriendSuccess(Object data) {

    }

    /**
     * This callback and the friend and blacklist callbacks above are empty, so presenter errors
     * show no message on this page.
     */
    @Override
    public void requestError(String errMessage) {

    }

    /**
     * true means the user is now subscribed and false means unsubscribed. Either way the profile
     * is fetched again, so the button label and fan count update.
     */
    @Override
    public void getSubscriptionSuccess(Boolean data) {
        if (data) {
            showMessage(ResUtil.getString(OrgPageActivity.this, R.string.subscriptioned));
        } else {
            showMessage(ResUtil.getString(OrgPageActivity.this, R.string.unsubscribe));
        }
        getOtherUserInfo();
    }

}
