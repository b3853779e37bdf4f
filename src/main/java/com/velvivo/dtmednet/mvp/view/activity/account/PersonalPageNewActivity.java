/*
 * Shows another user's profile page: a header with avatar, name, position line, follower count,
 * and follow/subscribe and friend buttons, plus a tab pager of that user's post lists. initView
 * reads the signed-in user from CollectUtil and the viewed user from the intent, either as a
 * serialized UserInfoBean or as an id string. getOtherUserInfo then fetches fresh data and redraws
 * the whole header. Each action (subscribe, friend request, friend delete, blacklist toggle) goes
 * through PersonalPagePresenter, and each success callback calls getOtherUserInfo again. The
 * activity is registered on EventBus from initView to onDestroy; it posts HomeBean and
 * EventFansBean events and receives HomeBean events.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.githang.statusbar.StatusBarCompat;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.velvivo.dtmednet.Constant;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.base.BaseFragmentAdapter;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.eventbus.EventFansBean;
import com.velvivo.dtmednet.bean.request.ReqAddFriendBean;
import com.velvivo.dtmednet.bean.request.ReqBalckSavaUpdate;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.account.PersonalPageContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.account.PersonalPagePresenter;
import com.velvivo.dtmednet.mvp.view.activity.common.ImgVideoActivity;
import com.velvivo.dtmednet.mvp.view.activity.message.ChatActivity;
import com.velvivo.dtmednet.mvp.view.dialog.CustomDialog;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomePostFragmentNew;
import com.velvivo.dtmednet.utils.CollectUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalPageNewActivity extends BaseActivity implements PersonalPageContract.View {

    /**
     * Default tab titles for individual users. initView replaces both arrays with Chinese titles
     * when the system language is "zh". newViewPage copies tabTextOrg into tabText for
     * organization accounts (user type 2).
     */
    private String[] tabText = {"All", "Case", "Post"};
    private  String[] tabTextOrg = {"All", "CME", "Post"};

    @BindView(R.id.stl_navigation_bar)
    public SlidingTabLayout stl_navigation_bar;
    @BindView(R.id.user_head_iv)
    public ImageView user_head_iv;
    @BindView(R.id.user_head_cv)
    public CardView user_head_cv;
    @BindView(R.id.user_name_tv)
    public TextView user_name_tv;
    @BindView(R.id.user_position_specialty_tv)
    public TextView user_position_specialty_tv;
    @BindView(R.id.personal_vp)
    public ViewPager personalVp;
    @BindView(R.id.follower_number_tv)
    public TextView follower_number_tv;
    @BindView(R.id.personal_subscribe_iv)
    public ImageView subscribeIv;
    @BindView(R.id.personal_subscribe_tv)
    public TextView subscribeTv;
    /**
     * Hidden on the user's own page and for organizations. Its icon switches between chat and
     * add-friend according to the friend status.
     */
    @BindView(R.id.add_friend_ll)
    public ImageView addFriendLl;
    @BindView(R.id.personal_subscribe_ll)
    public LinearLayout personal_subscribe_ll;
    /**
     * Sends the subscribe, friend and blacklist requests; their results come back through the
     * PersonalPageContract.View callbacks further down.
     */
    private PersonalPagePresenter mPresenter;
    @BindView(R.id.guanDingText)
    TextView guanDingText ;

    //返回
    @OnClick(R.id.head_back_rl)
    public void back(View view)
    {
        finish();
    }
    @OnClick(R.id.request_setting_rl)
    public void menu(View view)
    {
        // The popup reads the viewed user's friend status and id, so the menu opens only after
        // that user is known.
        if(otherUserInfo != null) {
            showMenuDialog();
        }
    }
    @OnClick(R.id.personal_subscribe_ll)
    public void subscribeOrg(View view)
    {
        // Both users are required because the request carries the subscriber's fields (the
        // signed-in user) and the subscribed user's fields. For user type 2 the display name is
        // the organization name; otherwise it is the nickname.
        if(userInfoBean != null && otherUserInfo != null) {
            ReqSubscriptionBean reqSubscriptionBean = new ReqSubscriptionBean();
            reqSubscriptionBean.setSubscriptionId(userInfoBean.getId());
            reqSubscriptionBean.setSubscriptionName(userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : userInfoBean.getNickname());
            reqSubscriptionBean.setSubscriptionAvatar(userInfoBean.getHeadImgUrl());
            reqSubscriptionBean.setSubscriptionOrgId(userInfoBean.getOrganizationId());
            reqSubscriptionBean.setSubscriptionOrgName(userInfoBean.getOrganizationName());
            reqSubscriptionBean.setSubscribedId(otherUserInfo.getId());
            reqSubscriptionBean.setSubscribedName(otherUserInfo.getUserType() == 2 ? otherUserInfo.getOrganizationName() : otherUserInfo.getNickname());
            reqSubscriptionBean.setSubscribedAvatar(otherUserInfo.getHeadImgUrl());
            reqSubscriptionBean.setSubscribedOrgId(otherUserInfo.getOrganizationId());
            reqSubscriptionBean.setSubscribedOrgName(otherUserInfo.getOrganizationName());
            mPresenter.reqSubscription(reqSubscriptionBean);
        }
    }


    @OnClick(R.id.add_friend_ll)
    public void addFriend(View view)
    {
        if(otherUserInfo == null){
            return;
        }
        // Friend status codes: 2 opens the chat, 1 means a request is pending, and any other value
        // (for example 0) asks for confirmation and then sends a request.
        if(otherUserInfo.getIsFriend() == 2){
            startActivity(new Intent(PersonalPageNewActivity.this, ChatActivity.class).
                    putExtra("userName",otherUserInfo.getNickname()).
                    putExtra("userAvatar",otherUserInfo.getHeadImgUrl()).
                    putExtra("myNickName",userInfoBean.getNickname()).
                    putExtra("myAvatar",userInfoBean.getHeadImgUrl()).
                    putExtra("userId",otherUserInfo.getId()+""));

        }else if(otherUserInfo.getIsFriend() == 1){
            showMessage(ResUtil.getString(mContext,R.string.alerey_send_add_freind));
        }else{
            CustomDialog dia = new CustomDialog(PersonalPageNewActivity.this);
            dia.setTitle(ResUtil.getString(PersonalPageNewActivity.this,R.string.pre_tip));
            dia.setMessage(ResUtil.getString(PersonalPageNewActivity.this,R.string.confirm_to_add_friends));
            // The cancel label goes on the positive slot with no listener. The confirm label goes
            // on the negative slot, which carries the request.
            dia.setPositiveButton(ResUtil.getString(PersonalPageNewActivity.this,R.string.cancel), null);
            dia.setNegativeButton(ResUtil.getString(PersonalPageNewActivity.this,R.string.confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReqAddFriendBean reqAddFriendBean = new ReqAddFriendBean();
                    reqAddFriendBean.setUserId(userInfoBean.getId()+"");
                    reqAddFriendBean.setFriendId(otherUserInfo.getId()+"");
                    mPresenter.reqSendAddFriend(reqAddFriendBean);
                    // The server request above is already sent. A failing instant-messaging invite
                    // is only printed and does not undo it. The invite blocks until the IM server
                    // answers, so it runs off the UI thread.
                    final String friendId = otherUserInfo.getId()+"";
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EMClient.getInstance().contactManager().addContact(friendId,"添加好友");
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }).show();
        }
    }


    private CommonPresenter commonPresenter;
    /**
     * Starts as the intent's bean, which may be null, and is replaced by each result fetched in
     * onNext.
     */
    private UserInfoBean otherUserInfo = null;
    /**
     * Used only when no UserInfoBean was passed in the intent.
     */
    private  String otherUserId = "";
    private List<Fragment> fragmentList = new ArrayList<>();
    private UserInfoBean userInfoBean = null;
    /**
     * Guards newViewPage so that later refreshes do not add fragments again.
     */
    private boolean isLoadViewPage = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it the bus would keep a reference to the
        // finished activity.
        EventBus.getDefault().unregister(PersonalPageNewActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostEventListData(HomeBean bean){
        if(bean != null){

            UserInfoBean sysUser = bean.getSysUser();

            if(otherUserInfo.getNickname().equals(sysUser.getNickname())){
                otherUserInfo.getAttention().setFanIsOpera(sysUser.getAttention().getFanIsOpera());

                // Followed: a subscribed or followed icon with grey #999999 text. Not followed: a
                // subscribe or follow icon with blue #3D7CF2 text. Type 2 accounts get the
                // subscribe wording.
                if(otherUserInfo.getAttention().getFanIsOpera()){

                    if(otherUserInfo.getUserType() == 2){
                        subscribeIv.setImageResource(R.mipmap.subscribed);
                        subscribeTv.setText(ResUtil.getString(PersonalPageNewActivity.this,R.string.subscribed));
                    }else {
                        subscribeIv.setImageResource(R.mipmap.cancel_attention);
                        subscribeTv.setText(ResUtil.getString(PersonalPageNewActivity.this,R.string.followed));
                    }
                    subscribeTv.setTextColor(Color.parseColor("#999999"));

                }else{
                    if(otherUserInfo.getUserType() == 2){
                        subscribeIv.setImageResource(R.mipmap.subscribe);
                        subscribeTv.setText(ResUtil.getString(PersonalPageNewActivity.this,R.string.subscribe));
                    }else {
                        subscribeIv.setImageResource(R.mipmap.follow_new);
                        subscribeTv.setText(ResUtil.getString(PersonalPageNewActivity.this,R.string.follow));
                    }
                    subscribeTv.setTextColor(Color.parseColor("#3D7CF2"));

                }

            }

        }

    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_personal_page_new;
    }

    @Override
    protected void initView() {
        // Registered before the first fetch because the fetch callback posts a HomeBean that this
        // activity also receives.
        EventBus.getDefault().register(PersonalPageNewActivity.this);
        // Lays content out stably under a translucent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        StatusBarCompat.setTranslucent(getWindow(), true);

        userInfoBean = CollectUtil.getMyUserInfo();
        mPresenter = new PersonalPagePresenter(this,this);
        commonPresenter = new CommonPresenter();
        otherUserInfo = (UserInfoBean) getIntent().getSerializableExtra("UserInfoBean");
        otherUserId=  getIntent().getStringExtra("otherUserId");

        if (PhoneStateUtil.getSysConfigLanguage(this).equals("zh")) {
            tabText = new String[]{"所有", "病例", "医圈"};
        }
        if (PhoneStateUtil.getSysConfigLanguage(this).equals("zh")) {
            tabTextOrg = new String[]{"所有", "CME", "医圈"};
        }
        // The only initial load. The header and tabs stay empty until this fetch returns.
        getOtherUserInfo();

    }

    /**
     * Local copy of the blacklist flag. It is set from each fetch and flipped in
     * getBalckSavaUpdate. It picks the menu label and the status sent in the blacklist request.
     */
    private  boolean otherUserIsBlack ;
    /**
     * Kept in a field so the listeners built in showMenuDialog can dismiss it.
     */
    private PopupWindow postMenuPop = null;

    /**
     * Needs otherUserInfo to be set, because every fragment receives it. Four fragments are built
     * with modes 0 to 3, but only three are added: mode 0, then mode 1 for organizations or mode 2
     * for others, then mode 3. For an organization the pages are [0, 1, 3] with the tabTextOrg
     * titles.
     */
    private void newViewPage()
    {

        if(isLoadViewPage) {
            return ;
        }

        HomePostFragmentNew homePostFragment = new HomePostFragmentNew(this,otherUserInfo,0);
        HomePostFragmentNew homeCaseLibraryFragment = new HomePostFragmentNew(this,otherUserInfo,1);
        HomePostFragmentNew HomePostFragment = new HomePostFragmentNew(this,otherUserInfo,2);
        HomePostFragmentNew LiveTourFragmen = new HomePostFragmentNew(this,otherUserInfo,3);

        homePostFragment.setIsShowGuan();
        homeCaseLibraryFragment.setIsShowGuan();
        HomePostFragment.setIsShowGuan();
        LiveTourFragmen.setIsShowGuan();


        fragmentList.add(homePostFragment);

        if(otherUserInfo.getUserType() == 2)
        {
            fragmentList.add(homeCaseLibraryFragment);
            // Makes the tab titles match the organization's page set.
            tabText = tabTextOrg;
        }
        else
        {
            fragmentList.add(HomePostFragment);
        }
        fragmentList.add(LiveTourFragmen);

        // The adapter and tab bar are bound once; the isLoadViewPage flag below prevents this from
        // running again.
        personalVp.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragmentList));
        stl_navigation_bar.setViewPager(personalVp, tabText);

        isLoadViewPage = true ;
    }

    private void getOtherUserInfo()
    {
        // The id comes from the passed bean (with its organization id), or else from the id string
        // (with a null organization id). Otherwise both values are passed on as null.
        final String language = PhoneStateUtil.getLocaleValue(this);
        final Long orgId;
        final String userId;
        if(otherUserInfo != null){
            userId = otherUserInfo.getId() +"";
            orgId = otherUserInfo.getOrganizationId();
        }else if( otherUserId != null && !otherUserId.equals("")){
            userId = otherUserId;
            orgId = null;
        }else{
            userId = null;
            orgId = null;
        }
        // Only onNext does any work. A failed fetch is just logged, and the page keeps whatever it
        // showed before.
        commonPresenter.getOtherUserInfo(userId,orgId,language, new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean res) {

                if(res != null)
                {

                    // Replaces the cached user, so every later click handler uses the fresh
                    // friend, type and id values.
                    otherUserInfo = res;

                    HomeBean bItem = new HomeBean();
                    bItem.setSysUser( otherUserInfo);
                    // Sends the fresh user to any HomeBean subscriber, including this activity's
                    // PostEventListData.
                    EventBus.getDefault().post(bItem);


                    // Refreshed on each fetch, so a blacklist change made elsewhere overrides the
                    // local flip.
                    otherUserIsBlack = otherUserInfo.getIsBlack();


                    // Runs after otherUserInfo is updated so the fragments get fetched data. Calls
                    // after the first return early.
                    newViewPage();


                    // Posted on every successful fetch with setUpMinFragment set to true.
                    EventFansBean MsgBus = new EventFansBean();
                    MsgBus.setUpMinFragment(true);
                    EventBus.getDefault().post(MsgBus);

                    ImageLoader.loadRoundImageByUrl(PersonalPageNewActivity.this, user_head_cv, user_head_iv,res.getHeadImgUrl());
                    user_name_tv.setText(res.getNickname());
                    // Position "Surgeon" with mechanism "X" gives "Surgeon" + SPLIT + "X". An
                    // empty position with mechanism "X" and individual type 2 gives the
                    // medical-student label + SPLIT + "X". If only one value is set, it is shown
                    // alone. If neither is set, the text is left unchanged.
                    if(!TextUtils.isEmpty(res.getPosition()) && !TextUtils.isEmpty(res.getMechanism())){
                        user_position_specialty_tv.setText(res.getPosition() + Constant.SPLIT + res.getMechanism());
                    }else if(TextUtils.isEmpty(res.getPosition()) && !TextUtils.isEmpty(res.getMechanism()) && res.getIndividualType() == 2){
                        user_position_specialty_tv.setText(ResUtil.getString(mContext,R.string.medical_student) + Constant.SPLIT + res.getMechanism());
                    }else if(!TextUtils.isEmpty(res.getPosition())) {
                        user_position_specialty_tv.setText(res.getPosition()) ;
                    } else if (!TextUtils.isEmpty(res.getMechanism())) {
                        user_position_specialty_tv.setText(res.getMechanism()) ;
                    }

                    follower_number_tv.setText(res.getAttention().getFanCount()+"");

                    // There is no else branch, so for individuals the layout's default label
                    // stays.
                    if(otherUserInfo.getUserType() == 2){
                        guanDingText.setText(ResUtil.getString(mContext,R.string.subscriber));
                    }

                    if(res.getAttention().getFanIsOpera()){

                        if(otherUserInfo.getUserType() == 2){
                            subscribeIv.setImageResource(R.mipmap.subscribed);
                            subscribeTv.setText(ResUtil.getString(PersonalPageNewActivity.this,R.string.subscribed));
                        }else {
                            subscribeIv.setImageResource(R.mipmap.cancel_attention);
                            subscribeTv.setText(ResUtil.getString(PersonalPageNewActivity.this,R.string.followed));
                        }
                        subscribeTv.setTextColor(Color.parseColor("#999999"));

                    }else{
                        if(otherUserInfo.getUserType() == 2){
                            subscribeIv.setImageResource(R.mipmap.subscribe);
                            subscribeTv.setText(ResUtil.getString(PersonalPageNewActivity.this,R.string.subscribe));
                        }else {
                            subscribeIv.setImageResource(R.mipmap.follow_new);
                            subscribeTv.setText(ResUtil.getString(PersonalPageNewActivity.this,R.string.follow));
                        }
                        subscribeTv.setTextColor(Color.parseColor("#3D7CF2"));

                    }

                      // On the user's own page the friend button is removed and the subscribe row
                      // becomes INVISIBLE, which keeps its space. For other users both are shown,
                      // the icon follows the friend status, and organizations then hide the friend
                      // button again.
                      if(otherUserInfo.getId().equals(userInfoBean.getId())){
                          addFriendLl.setVisibility(View.GONE);
                          personal_subscribe_ll.setVisibility(View.INVISIBLE);
                        }else{
                          personal_subscribe_ll.setVisibility(View.VISIBLE);
                        addFriendLl.setVisibility(View.VISIBLE);

                        if(res.getIsFriend() == 2){
                            addFriendLl.setImageResource(R.mipmap.message_friends);
                         }else{
                            addFriendLl.setImageResource(R.mipmap.add_friends);
                         }
                          if(otherUserInfo.getUserType() == 2){
                           addFriendLl.setVisibility(View.GONE);
                          }
                       }

                }
            }

            @Override
            public void onError(Throwable e) {
                LogHelper.i("--------------"+e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    protected void initViewListener() {
       // Opens the image viewer with a one-item list at position 0. With no avatar URL the click
       // does nothing.
       user_head_cv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               ArrayList<String> urls = new ArrayList<>();
               if(otherUserInfo != null && !TextUtils.isEmpty(otherUserInfo.getHeadImgUrl())){
                   urls.add(otherUserInfo.getHeadImgUrl());
                   mContext.startActivity(new Intent(mContext, ImgVideoActivity.class)
                           .putStringArrayListExtra("urls", urls).putExtra("position", 0));
               }
           }
       });
    }


    @Override
    protected void process() {
    }

    @Override
    protected void initTheme(int themeId) {

    }
    @Override
    public void requestError(String msg) {
    }
    @Override
    public void getSubscriptionSuccess(Boolean Bstatus) {
        // true means the user is now followed or subscribed. The message wording depends on the
        // account type. The page is then refetched so the button and count follow the server.
        if(Bstatus){
            if(otherUserInfo  != null && otherUserInfo.getUserType() == 2){
                showMessage(ResUtil.getString(PersonalPageNewActivity.this,R.string.subscriptioned));
            }else{
                showMessage(ResUtil.getString(PersonalPageNewActivity.this,R.string.followed));
            }

        }else{
            if(otherUserInfo  != null && otherUserInfo.getUserType() == 2){
                showMessage(ResUtil.getString(PersonalPageNewActivity.this,R.string.unsubscribe));
            }else{
                showMessage(ResUtil.getString(PersonalPageNewActivity.this,R.string.follow_cancel));
            }

        }
        getOtherUserInfo();
    }
    @Override
    public void getSendAddFriendSuccess(Object object) {
        showMessage(ResUtil.getString(PersonalPageNewActivity.this,R.string.has_been_sent_application));
        // Set to pending locally, so addFriend reports "already sent" even before the refetch
        // returns.
        otherUserInfo.setIsFriend(1);
        getOtherUserInfo();
    }
    @Override
    public void getDeleteFriendSuccess(Object obgect) {
        showMessage(ResUtil.getString(mContext,R.string.alerd_delete_freind));
        getOtherUserInfo();
    }
    @Override
    public void getBalckSavaUpdate(Object obgect) {

        // Flips the local flag instead of reading the response. The refetch that follows
        // overwrites it with the server value.
        if(!otherUserIsBlack){
            otherUserIsBlack = true ;
        }else{
            otherUserIsBlack = false ;
        }
        getOtherUserInfo();

    }
    private void showMenuDialog()
    {

        View popView = LayoutInflater.from(this).inflate(R.layout.pop_person_menu, null);
        RelativeLayout pop_menu_bg = (RelativeLayout) popView.findViewById(R.id.pop_menu_bg);
        pop_menu_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMenuPop.dismiss();
            }
        });

        RelativeLayout back_listLinear = (RelativeLayout) popView.findViewById(R.id.back_listLinear);
        TextView see_herText = (TextView) popView.findViewById(R.id.see_herText);

        // The label reflects the current blacklist state, so the same row either adds or removes.
        if(otherUserIsBlack){
            see_herText.setText(ResUtil.getString(mContext,R.string.kan_her_black));
        }else{
            see_herText.setText(ResUtil.getString(mContext,R.string.kan_not_her_black));
        }


        RelativeLayout report_rl = (RelativeLayout) popView.findViewById(R.id.report_rl);
        RelativeLayout delete_rl = (RelativeLayout) popView.findViewById(R.id.delete_rl);

        // Report, share and follow rows are never shown in this menu.
        report_rl.setVisibility(View.GONE);
        RelativeLayout share_rl = (RelativeLayout) popView.findViewById(R.id.share_rl);
        share_rl.setVisibility(View.GONE);
        RelativeLayout follow_rl = (RelativeLayout) popView.findViewById(R.id.follow_rl);
        follow_rl.setVisibility(View.GONE);

        // Delete is offered only to friends (status 2).
        if(otherUserInfo.getIsFriend() == 2){
            delete_rl.setVisibility(View.VISIBLE);

        }else{
            delete_rl.setVisibility(View.GONE);

        }


        // Users cannot blacklist themselves, so the row is hidden on their own page.
        if(otherUserInfo.getId().equals(userInfoBean.getId())){
            back_listLinear.setVisibility(View.GONE);
        }else{
            back_listLinear.setVisibility(View.VISIBLE);
        }

        back_listLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReqBalckSavaUpdate reqBalckSavaUpdate =new ReqBalckSavaUpdate();
                reqBalckSavaUpdate.setFromUserId(userInfoBean.getId());
                reqBalckSavaUpdate.setFromAvatar(userInfoBean.getHeadImgUrl());
                reqBalckSavaUpdate.setFromUserName(userInfoBean.getNickname());
                reqBalckSavaUpdate.setBlaUserId(otherUserInfo.getId());
                reqBalckSavaUpdate.setBlaAvatar(otherUserInfo.getHeadImgUrl());
                reqBalckSavaUpdate.setBlaUserName(otherUserInfo.getNickname());



                // The status sent is the inverse of the current flag: true to blacklist, false to
                // remove from the blacklist.
                if(!otherUserIsBlack){
                    reqBalckSavaUpdate.setStatus(true);
                }else{
                    reqBalckSavaUpdate.setStatus(false);
                }

                mPresenter.reqBlackSavaOrUpdate(reqBalckSavaUpdate);

                postMenuPop.dismiss();
            }
        });

        delete_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is dismissed right after showing this dialog. The delete request goes
                // out only from the confirm button.
                CustomDialog dia = new CustomDialog(PersonalPageNewActivity.this);
                dia.setTitle(ResUtil.getString(PersonalPageNewActivity.this,R.string.pre_tip));
                dia.setMessage("确认删除该好友？");
                dia.setPositiveButton(ResUtil.getString(PersonalPageNewActivity.this,R.string.cancel), null);
                dia.setNegativeButton(ResUtil.getString(PersonalPageNewActivity.this,R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String id = userInfoBean.getId()+"";
                        String friedId = otherUserInfo.getId()+"";
                        mPresenter.reqDeleteFriend(id, friedId);
                    }
                }).show();

                postMenuPop.dismiss();
            }
        });

        final   RelativeLayout layout_close = (RelativeLayout) popView.findViewById(R.id.layout_close);
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the pressed background for a moment before the popup closes.
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                postMenuPop.dismiss();
            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        int popupWidth =  dm.widthPixels;
        int popupHeight = 200;

        postMenuPop = new PopupWindow(popView, popupWidth, popupHeight);
        // A touch outside the popup dismisses it and is consumed, so it does not reach the page
        // below.
        postMenuPop.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    postMenuPop.dismiss();
                    return true;
                }
                return false;
            }
        });
        // These calls replace the constructor's sizes: full width and wrapped height.
        postMenuPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        postMenuPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        postMenuPop.setTouchable(true);
        postMenuPop.setFocusable(true);
        postMenuPop.setOutsideTouchable(true);

        // Anchored at the bottom of the window through boomt_bg, which must already be bound.
        postMenuPop.showAtLocation(boomt_bg, Gravity.BOTTOM, 0, 0);


    }


    /**
     * Anchor view for the menu popup.
     */
    @BindView(R.id.boomt_bg)
    public LinearLayout boomt_bg;

}
