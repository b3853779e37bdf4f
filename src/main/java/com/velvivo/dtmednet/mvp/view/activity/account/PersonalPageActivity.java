/*
 * Shows another user's profile page with a header, follow and friend actions, and three tabbed
 * content lists. initView loads the logged-in user from the local greenDAO store and reads the
 * viewed user from the intent, either as a full bean or as a bare id. It then builds the tabs and
 * calls getOtherUserInfo, whose callback fills the header, the counters, the follow state and
 * which friend buttons show. The click handlers send follow, add-friend and delete-friend requests
 * through PersonalPagePresenter. The follow and delete success callbacks call getOtherUserInfo
 * again so the page reflects the new state.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.eventbus.EventFansBean;
import com.velvivo.dtmednet.bean.request.ReqAddFriendBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.account.PersonalPageContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.account.PersonalPagePresenter;
import com.velvivo.dtmednet.mvp.view.activity.message.ChatActivity;
import com.velvivo.dtmednet.mvp.view.adapter.CustomFragmentPagerAdapter;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;
import com.velvivo.dtmednet.mvp.view.dialog.CustomDialog;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomeCaseFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomeFeaturedFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomePostFragment;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's View so PersonalPagePresenter can report request results through the
 * get...Success callbacks below.
 */
public class PersonalPageActivity extends BaseActivity implements PersonalPageContract.View {

    @BindView(R.id.personal_page_bg)
    public LinearLayout personalPageBg;
    @BindView(R.id.user_head_iv)
    public ImageView user_head_iv;
    @BindView(R.id.user_name_tv)
    public TextView user_name_tv;
    @BindView(R.id.follower_number_tv)
    public TextView follower_number_tv;
    @BindView(R.id.follow_number_tv)
    public TextView follow_number_tv;
    @BindView(R.id.liked_num_tv)
    public TextView liked_num_tv;
    @BindView(R.id.collected_num_tv)
    public TextView collected_num_tv;
    @BindView(R.id.shared_num_tv)
    public TextView shared_num_tv;
    @BindView(R.id.personal_tl)
    public ModifyTabLayout personalTl;
    @BindView(R.id.personal_vp)
    public ViewPager personalVp;
    @BindView(R.id.user_head_cv)
    public CardView user_head_cv;
    @BindView(R.id.add_friend_ll)
    public LinearLayout addFriendLl;
    @BindView(R.id.private_message_ll)
    public LinearLayout privateMessageLl;
    @BindView(R.id.personal_subscribe_ll)
    public LinearLayout personal_subscribe_ll;
    /**
     * mPresenter sends follow and friend requests; commonPresenter is used here only to fetch the
     * viewed profile.
     */
    private PersonalPageContract.Presenter mPresenter;
    private CommonPresenter commonPresenter;
    /**
     * Labels are matched to fragments by index in initView (0 featured, 1 case, 2 post), so
     * reordering this array without reordering addFrag mislabels the tabs.
     */
    private String[] tabText = {"All","Case", "Post"};
    @BindView(R.id.personal_subscribe_iv)
    public ImageView subscribeIv;
    @BindView(R.id.personal_subscribe_tv)
    public TextView subscribeTv;
    @BindView(R.id.user_position_specialty_tv)
    public TextView user_position_specialty_tv;
    /**
     * Null until the intent supplies a bean or a fetch succeeds; the menu, add-friend and message
     * handlers return early while it is null.
     */
    private UserInfoBean otherUserInfo = null;
    /**
     * Fallback id from the intent, used only when no UserInfoBean extra was passed.
     */
    private String otherUserId = "";
    /**
     * The logged-in user's stored row, used as the sender side of every request and to detect
     * one's own page.
     */
    private UserInfoBean userInfoBean = null;
    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_personal_page;
    }

    @Override
    protected void initView() {
        // A stable layout with a translucent status bar lets the header background draw behind the
        // status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        StatusBarCompat.setTranslucent(getWindow(), true);
        // unique() gives null when no stored row matches the login id.
        userInfoBean=DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao()
                .queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
        mPresenter = new PersonalPagePresenter(this, this);
        commonPresenter = new CommonPresenter();
        otherUserInfo = (UserInfoBean) getIntent().getSerializableExtra("UserInfoBean");
        otherUserId = getIntent().getStringExtra("otherUserId");
        personalTl.setTextSize(14f);
        // Full screen width in pixels plus a small dp margin; e.g. on a 1080 px wide screen at
        // density 3, English passes 1080 + 30 = 1110, Chinese 1080 + 3 = 1083.
        int indicatorWidth = getResources().getDisplayMetrics().widthPixels;
        personalTl.setNeedEqual(true, SmartUtil.dp2px(10)+indicatorWidth);
        // Runs before the adapter is built so the Chinese labels, not the English defaults, reach
        // the tabs.
        if (PhoneStateUtil.getSysConfigLanguage(this).equals("zh")){
            personalTl.setTextSize(15f);
            tabText=new String[]{"所有","病例","医圈"};
            personalTl.setNeedEqual(true, indicatorWidth+SmartUtil.dp2px(1));
        }
        // All sizes go through dp2px; e.g. 35 dp at density 3 becomes a 105 px tall tab bar.
        personalTl.setViewHeight(SmartUtil.dp2px(35));
        personalTl.setBottomLineWidth(SmartUtil.dp2px(20));
        personalTl.setBottomLineHeight(SmartUtil.dp2px(2));
        personalTl.setBottomLineHeightBgResId(R.color.high_light);
        personalTl.setInnerLeftMargin(SmartUtil.dp2px(0));
        personalTl.setInnerRightMargin(SmartUtil.dp2px(0));
        personalTl.setItemInnerPaddingLeft(SmartUtil.dp2px(0));
        personalTl.setItemInnerPaddingRight(SmartUtil.dp2px(0));
        personalTl.setmTextColorSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.high_light));
        personalTl.setmTextColorUnSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.mainTextColor));
        // Each fragment gets otherUserInfo as it is now, which is null when the intent carried
        // only an id.
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new HomeFeaturedFragment(this,otherUserInfo,0), tabText[0]);
        adapter.addFrag(new HomeCaseFragment(this,otherUserInfo,0), tabText[1]);
        adapter.addFrag(new HomePostFragment(this,otherUserInfo,0), tabText[2]);
        personalVp.setAdapter(adapter);
        // The limit equals the page count (3), so all fragments stay alive while swiping between
        // tabs.
        personalVp.setOffscreenPageLimit(adapter.getCount());
        personalTl.setupWithViewPager(personalVp);
        // Runs last because its callback writes to the views and fragments set up above.
        getOtherUserInfo();
    }

    /**
     * Prefers the intent bean's id and organization id, falls back to the bare otherUserId string,
     * and otherwise passes both as null.
     */
    private void getOtherUserInfo() {
        String language = PhoneStateUtil.getLocaleValue(this);
        String otherUserIdStr=null;
        Long otherOrganizationId=null;
        if (otherUserInfo!=null){
            otherUserIdStr=otherUserInfo.getId()+"";
            otherOrganizationId=otherUserInfo.getOrganizationId();
        }else if(otherUserId!=null&&!otherUserId.equals("")){
            otherUserIdStr=otherUserId;
        }
        commonPresenter.getOtherUserInfo(otherUserIdStr, otherOrganizationId, language, new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean otherUserInfoBean) {
                // A null result keeps whatever profile and views were there before.
                if (otherUserInfoBean==null){
                    return;
                }
                // Replacing the field makes later clicks use the fresh isFriend flag and id.
                otherUserInfo=otherUserInfoBean;
                // Broadcast on the default EventBus after each successful fetch, once
                // otherUserInfo is updated.
                EventFansBean eventBusBean = new EventFansBean();
                eventBusBean.setUpMinFragment(true);
                EventBus.getDefault().post(eventBusBean);
                // Loads the avatar from its URL when present, otherwise shows the bundled logo
                // image.
                if (otherUserInfoBean.getHeadImgUrl()!=null&&!otherUserInfoBean.getHeadImgUrl().equals("")){
                    ImageLoader.loadRoundImageByUrl(PersonalPageActivity.this,user_head_cv,user_head_iv,otherUserInfoBean.getHeadImgUrl());
                }else {
                    ImageLoader.loadRoundImageByRes(PersonalPageActivity.this,user_head_cv,user_head_iv,R.mipmap.img_home_logo);
                }
                user_name_tv.setText(otherUserInfoBean.getNickname());
                // Both values give "Surgeon ，Cardiology" for Surgeon and Cardiology; one value
                // shows alone; with neither, the text is left as it was.
                if (!TextUtils.isEmpty(otherUserInfoBean.getPosition())&&!TextUtils.isEmpty(otherUserInfoBean.getSpecialty())) {
                    user_position_specialty_tv.setText(otherUserInfoBean.getPosition() + " ，" + otherUserInfoBean.getSpecialty());
                }else if(!TextUtils.isEmpty(otherUserInfoBean.getPosition())){
                    user_position_specialty_tv.setText(otherUserInfoBean.getPosition());
                } else if(!TextUtils.isEmpty(otherUserInfoBean.getSpecialty())){
                    user_position_specialty_tv.setText(otherUserInfoBean.getSpecialty());
                }
                // Counts are turned into strings with +"" because setText(int) would read the
                // number as a resource id.
                follower_number_tv.setText(otherUserInfoBean.getAttention().getFanCount()+"");
                follow_number_tv.setText(otherUserInfoBean.getAttention().getAttCount()+"");
                liked_num_tv.setText(otherUserInfoBean.getAttention().getLikeCount()+"");
                collected_num_tv.setText(otherUserInfoBean.getAttention().getCollectCount()+"");
                shared_num_tv.setText(otherUserInfoBean.getAttention().getForwardCount()+"");
                // When getFanIsOpera is true the button reads as already followed and its icon is
                // hidden; otherwise the follow icon and text return.
                if (otherUserInfoBean.getAttention().getFanIsOpera()){
                    subscribeIv.setVisibility(View.GONE);
                    subscribeTv.setText(ResUtil.getString(PersonalPageActivity.this,R.string.followed));
                }else {
                    subscribeIv.setVisibility(View.VISIBLE);
                    subscribeTv.setText(ResUtil.getString(PersonalPageActivity.this,R.string.follow));
                }
                // Own page: hide friend and message actions
                if (otherUserInfo.getId().equals(userInfoBean.getId())){
                    addFriendLl.setVisibility(View.GONE);
                    privateMessageLl.setVisibility(View.GONE);
                    // INVISIBLE keeps the follow button's space in the layout, unlike GONE for the
                    // other two.
                    personal_subscribe_ll.setVisibility(View.INVISIBLE);
                }else {
                    personal_subscribe_ll.setVisibility(View.VISIBLE);
                    // An isFriend of 2 is treated as already friends, showing messaging instead of
                    // add; any other value shows add. showMenuDialog uses the same test for
                    // delete.
                    if (otherUserInfoBean.getIsFriend()==2){
                        addFriendLl.setVisibility(View.GONE);
                        privateMessageLl.setVisibility(View.VISIBLE);
                    }else {
                        addFriendLl.setVisibility(View.VISIBLE);
                        privateMessageLl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            // Errors are only logged, so the views keep their previous values.
            LogHelper.i("--------------"+e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void initViewListener() {

    }

    @OnClick(R.id.return_ll)
    public void back(View v) {
        finish();
    }

    /**
     * The menu opens only after a profile is known, since showMenuDialog reads its isFriend flag.
     */
    @OnClick(R.id.follow_menu_ll)
    public void menu(View v) {
        if (otherUserInfo == null) {
            return;
        }
        showMenuDialog();

    }
    /**
     * Kept as a field so the inner listeners can dismiss it; each showMenuDialog call replaces it
     * with a new popup.
     */
    private PopupWindow postMenuPop = null;
    private void showMenuDialog(){
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_post_menu, null);
        RelativeLayout layout_bg = popView.findViewById(R.id.pop_menu_bg);
        layout_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMenuPop.dismiss();
            }
        });
        // Report, share and follow rows are hidden, leaving only delete (when friends) and close.
        RelativeLayout layout_report = popView.findViewById(R.id.report_rl);
        layout_report.setVisibility(View.GONE);
        RelativeLayout layout_share = popView.findViewById(R.id.share_rl);
        layout_share.setVisibility(View.GONE);
        RelativeLayout layout_cancel = popView.findViewById(R.id.follow_rl);
        layout_cancel.setVisibility(View.GONE);
        RelativeLayout layout_delete = popView.findViewById(R.id.delete_rl);
        if (otherUserInfo.getIsFriend()==2){
            layout_delete.setVisibility(View.VISIBLE);
        }else{
            layout_delete.setVisibility(View.GONE);
        }
        layout_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button is labelled cancel and has no listener; the negative one,
                // labelled confirm, sends the delete.
                CustomDialog dialog = new CustomDialog(PersonalPageActivity.this);
                dialog.setTitle(ResUtil.getString(PersonalPageActivity.this,R.string.pre_tip));
                dialog.setMessage("确认删除该好友？");
                dialog.setPositiveButton(ResUtil.getString(PersonalPageActivity.this,R.string.cancel), null);
                dialog.setNegativeButton(ResUtil.getString(PersonalPageActivity.this,R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ids go as strings; success arrives in getDeleteFriendSuccess, which
                        // refetches the profile.
                        mPresenter.reqDeleteFriend(userInfoBean.getId()+"",otherUserInfo.getId()+"");
                    }
                }).show();
                // The popup closes as soon as the dialog is shown, before the user answers it.
                postMenuPop.dismiss();
            }
        });
        RelativeLayout layout_close = popView.findViewById(R.id.layout_close);
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                postMenuPop.dismiss();
            }
        });
        // The constructor's width and height are replaced by setWidth and setHeight below before
        // the popup is shown.
        DisplayMetrics dm = new DisplayMetrics();
        int pxWidth = dm.widthPixels;
        postMenuPop = new PopupWindow(popView, pxWidth, 200);
        // Dismiss when the user touches outside the popup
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
        postMenuPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        postMenuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        postMenuPop.setTouchable(true);
        postMenuPop.setFocusable(true);
        // Outside-touchable is what lets ACTION_OUTSIDE events reach the interceptor above;
        // focusable lets the popup receive input.
        postMenuPop.setOutsideTouchable(true);
        // Anchored to the page root and pinned to the bottom edge with no offset.
        postMenuPop.showAtLocation(personalPageBg, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The logged-in user is the subscriber and the viewed user the subscribed; a userType of 2
     * sends the organization name, any other type sends the nickname.
     */
    @OnClick(R.id.personal_subscribe_ll)
    public void subscribeOrg(View v) {
        // Does nothing until both users are known.
        if (userInfoBean!=null && otherUserInfo!=null) {
            ReqSubscriptionBean bean = new ReqSubscriptionBean();
            bean.setSubscriptionId(userInfoBean.getId());
            bean.setSubscriptionName(userInfoBean.getUserType()==2?userInfoBean.getOrganizationName(): userInfoBean.getNickname());
            bean.setSubscriptionAvatar(userInfoBean.getHeadImgUrl());
            bean.setSubscriptionOrgId(userInfoBean.getOrganizationId());
            bean.setSubscriptionOrgName(userInfoBean.getOrganizationName());
            bean.setSubscribedId(otherUserInfo.getId());
            bean.setSubscribedName(otherUserInfo.getUserType()==2?otherUserInfo.getOrganizationName():otherUserInfo.getNickname());
            bean.setSubscribedAvatar(otherUserInfo.getHeadImgUrl());
            bean.setSubscribedOrgId(otherUserInfo.getOrganizationId());
            bean.setSubscribedOrgName(otherUserInfo.getOrganizationName());
            mPresenter.reqSubscription(bean);
        }
    }

    @OnClick(R.id.add_friend_ll)
    public void addFriend(View v){
        if (otherUserInfo == null) {
            return;
        }
        CustomDialog dialog = new CustomDialog(PersonalPageActivity.this);
        dialog.setTitle(ResUtil.getString(PersonalPageActivity.this,R.string.pre_tip));
        dialog.setMessage(ResUtil.getString(PersonalPageActivity.this,R.string.confirm_to_add_friends));
        dialog.setPositiveButton(ResUtil.getString(PersonalPageActivity.this,R.string.cancel), null);
        dialog.setNegativeButton(ResUtil.getString(PersonalPageActivity.this,R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReqAddFriendBean bean=new ReqAddFriendBean();
                bean.setUserId(""+userInfoBean.getId());
                bean.setFriendId(""+otherUserInfo.getId());
                mPresenter.reqSendAddFriend(bean);
                // The IM invite blocks until the IM server answers, so it runs off the UI thread.
                final String friendId = otherUserInfo.getId()+"";
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EMClient.getInstance().contactManager().addContact(friendId, "添加好友");
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }).show();
    }

    @OnClick(R.id.private_message_ll)
    public void privateMessage(View view){
        if (otherUserInfo == null) {
            return;
        }
        Intent intent=new Intent(PersonalPageActivity.this, ChatActivity.class);
        intent.putExtra("userName",otherUserInfo.getNickname()).putExtra("userAvatar",otherUserInfo.getHeadImgUrl());
        intent.putExtra("myNickName",userInfoBean.getNickname());
        intent.putExtra("myAvatar",userInfoBean.getHeadImgUrl());
        intent.putExtra("userId",otherUserInfo.getId()+"");
        startActivity(intent);
    }

    /**
     * Setup is all done in initView, so these lifecycle hooks stay empty.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void initTheme(int type) {

    }

    /**
     * Request errors from the presenter are not shown to the user.
     */
    @Override
    public void requestError(String error) {

    }

    @Override
    public void getSubscriptionSuccess(Boolean response) {
        // true means the user is now followed and false that the follow was removed; both paths
        // refetch so the counters and button match the server.
        if (response){
            showMessage(ResUtil.getString(this,R.string.followed));
        }else {
            showMessage(ResUtil.getString(this,R.string.follow_cancel));
        }
        getOtherUserInfo();
    }

    @Override
    public void getSendAddFriendSuccess(Object response){
        // Only a message is shown; the add button stays visible until the next fetch.
        showMessage(ResUtil.getString(this,R.string.has_been_sent_application));
    }

    @Override
    public void getDeleteFriendSuccess(Object response){
        // Refetching updates isFriend, which swaps the add and message buttons and hides delete in
        // the menu.
        showMessage("已删除好友");
        getOtherUserInfo();
    }

    @Override
    public void getBalckSavaUpdate(Object response){
    }

}
