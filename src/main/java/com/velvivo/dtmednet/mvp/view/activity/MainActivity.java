/*
 * The app's main screen. It hosts four page fragments behind a five-slot bottom navigation bar,
 * where the empty-titled middle slot opens a create menu instead of a page, and two quick taps on
 * the same tab ask that tab's fragment to refresh. On data init it requests runtime permissions,
 * logs the stored local user into the EMClient chat SDK, fetches the contact list and checks the
 * server for a newer app version. A Handler, fed from onResume and from EventBus events, registers
 * the push alias and toggles the message tab's red dot. Local broadcasts about group invitations
 * become system notifications. EventBus and the broadcast receiver are registered during init and
 * released in onDestroy.
 */
package com.velvivo.dtmednet.mvp.view.activity;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.VersionBean;
import com.velvivo.dtmednet.bean.eventbus.EventMegJiGuang;
import com.velvivo.dtmednet.bean.eventbus.EventMsgCount;
import com.velvivo.dtmednet.bean.request.ReqJpushBean;
import com.velvivo.dtmednet.bean.request.ReqVersionBean;
import com.velvivo.dtmednet.easeIM.DTHelper;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.ActivityHelper;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.view.activity.am.UpdateUserInfoActivity;
import com.velvivo.dtmednet.mvp.view.activity.case_.CaseCreateStep1Activity;
import com.velvivo.dtmednet.mvp.view.activity.post.PostCreateActivity;
import com.velvivo.dtmednet.mvp.view.custom.popupwindow.CommonPopupWindow;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleTwoDialog;
import com.velvivo.dtmednet.mvp.view.fragment.HomeNewFragment;
import com.velvivo.dtmednet.mvp.view.fragment.MessageFragment;
import com.velvivo.dtmednet.mvp.view.fragment.MineFragment;
import com.velvivo.dtmednet.mvp.view.fragment.SubscribeFragment;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.AndroidUtil;
import com.velvivo.dtmednet.utils.CollectUtil;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;
import com.next.easynavigation.view.EasyNavigationBar;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that the forwarded permission results end up
 * in onPermissionsGranted or onPermissionsDenied below.
 */
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Built in initView; it is also the target of every red-dot and unread-count call made later.
     */
    @BindView(R.id.easyNavigationBar)
    public EasyNavigationBar navigationBar;

    /**
     * Anchor view over which showAddMenuDialog places its popup at the bottom of the window.
     */
    @BindView(R.id.main_bg)
    public LinearLayout mainBg;
    /**
     * Replaced by a new PopupWindow on each showAddMenuDialog call; the menu's click listeners
     * dismiss whatever instance this field holds when they fire.
     */
    private PopupWindow menuPop;
    /**
     * Requested together under request code 1 by getPermission; hasPermissions needs every entry
     * granted to skip the request.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    /**
     * Shared by showUpPop and showAddMenuDialog, so they point at the views of whichever menu was
     * inflated last.
     */
    private RelativeLayout create_post_rl, create_case_rl, layout_close, pop_bg;
    private SimpleHintDialog simpleHintDialog;
    SimpleTwoDialog simpleTwoDialog;
    CommonPopupWindow commonPopupWindow;
    private CommonPresenter commonPresenter;

    /**
     * Tap counter for double-tap detection: it goes 1 on the first tap and 2 on the second, then
     * always returns to 0, so every two taps form one pair.
     */
    private int count = 0;
    //第一次点击 和 第二次点击 时间
    private long firstClick = 0;
    private long secondClick = 0;
    /**
     * Maximum gap in milliseconds between the two taps of a pair; a gap of exactly 1000 ms does
     * not count as a double tap.
     */
    private final int totalTime = 1000;// 双击之间的间隔时间
    private int firstPostion; //第一次点击位置
    private int secondPostion; //第二次点击位置
    /**
     * Set through setDoubleClickListiong in initView; tab clicks call it only when it is not null.
     */
    public DoubleClickCallback mCallback;


    /**
     * Index 2 is the middle create slot and has no title; initView swaps in Chinese labels when
     * the system language is "zh".
     */
    private String[] tabText = {"Home", "Subscription", "", "Message", "Account"};
    //没有选中状态图标
    private int[] normalIcon = {
            R.mipmap.home_page,
            R.mipmap.subscribe_nomal,
            R.mipmap.release,
            R.mipmap.mess_nomal,
            R.mipmap.my_nomal};
    //选中时图标
    private int[] selectIcon = {
            R.mipmap.home_page_select,
            R.mipmap.subscribe_select,
            R.mipmap.release_selce,
            R.mipmap.mess_select,
            R.mipmap.my_select};

    /**
     * Holds four pages (home, subscribe, message, mine) while the bar has five slots; the middle
     * slot has no fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    HomeNewFragment HomeFragmentNew = null;
    private SubscribeFragment subscribeFragment = null;
    private MessageFragment messageFragment = null;
    private MineFragment mineFragment = null;

    @BindView(R.id.bootLiner)
    public LinearLayout bootLiner;
    /**
     * Only assigned inside showAddMenuDialog, from the display metrics.
     */
    protected int mScreenWidth;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTheme(int themeId) {

    }

    @Override
    protected void initView() {
        // Must run before any EventMsgCount or EventMegJiGuang is posted so that the subscriber
        // methods below receive them; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        isRootView = true;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        commonPresenter = new CommonPresenter();
        HomeFragmentNew = new HomeNewFragment();
        subscribeFragment = new SubscribeFragment();
        messageFragment = new MessageFragment();
        mineFragment = new MineFragment();
        fragments.add(HomeFragmentNew);
        fragments.add(subscribeFragment);
        fragments.add(messageFragment);
        fragments.add(mineFragment);

        // Maps navigation positions to fragments: 0 home, 1 subscribe, 3 message, 4 mine. Position
        // 2 is the create button, so a double tap there does nothing.
        this.setDoubleClickListiong(new DoubleClickCallback() {
            @Override
            public void onDoubleClick(int mPostion) {
                KLog.d("onDoubleClick", "//////" + mPostion);
                switch (mPostion) {
                    case 0:
                        if (HomeFragmentNew != null) {
                            HomeFragmentNew.onDoubleRefresh();
                        }
                        break;
                    case 1:
                        if (subscribeFragment != null) {
                            subscribeFragment.onDoubleRefresh();
                        }
                        break;
                    case 2:

                        break;
                    case 3:
                        if (messageFragment != null) {
                            messageFragment.onDoubleRefresh();
                        }
                        break;
                    case 4:
                        if (mineFragment != null) {
                            mineFragment.onDoubleRefresh();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Only an exact "zh" result switches the labels; any other language keeps the English
        // titles.
        String cutLanguage = PhoneStateUtil.getSysConfigLanguage(this);
        if (cutLanguage.equals("zh")) {
            tabText = new String[]{"主页", "订阅", "", "消息", "我的"};
        }

        // The arrays and the fragment list passed here must stay index-aligned with the position
        // numbers used in the click listener and the double-tap switch.
        navigationBar
                .titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .mode(1)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(20)
                .tabTextSize(10)
                .tabTextTop(0)
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        // Worked example: taps on position 1 at t=0 and t=600 ms give count 2, a
                        // gap under 1000 and equal positions, so the callback runs
                        // subscribeFragment.onDoubleRefresh(). Taps on positions 1 then 3 reset
                        // the state without a callback, and the second tap is not reused as the
                        // start of a new pair.
                        count++;
                        if (1 == count) {
                            firstClick = System.currentTimeMillis();
                            firstPostion = position;
                        } else if (2 == count) {
                            secondPostion = position;
                            secondClick = System.currentTimeMillis();
                            if (secondClick - firstClick < totalTime && firstPostion == secondPostion) {
                                //进行两次点击
                                if (mCallback != null) {
                                    mCallback.onDoubleClick(position);
                                }
                                // secondClick is left as it is here; it is overwritten on the next
                                // second tap before it is read.
                                count = 0;
                                firstClick = 0;
                            } else {
                                // 超出双击间隔时间
                                firstClick = 0;
                                secondClick = 0;
                                count = 0;
                            }
                        }
                        // Reloads the logged-in user's row from the greenDAO database on every tab
                        // click, so a profile change saved elsewhere takes effect immediately;
                        // unique() yields the single row matching the stored user id.
                        UserInfoBean infoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao()
                                .queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                        int isshow = infoBean.getStatus();

                        // Status 1 blocks every tab action, including the create menu, and shows a
                        // prompt whose OK button is handled by onClickListener, which opens
                        // UpdateUserInfoActivity.
                        if (isshow == 1) {
                            simpleHintDialog = new SimpleHintDialog(MainActivity.this, R.style.custom_dialog, onClickListener);
                            simpleHintDialog.show();
                            // The text is set after show(), and only when the dialog exposes its
                            // text view.
                            if (simpleHintDialog.hintTv != null) {
                                simpleHintDialog.hintTv.setText(ResUtil.getString(MainActivity.this, R.string.pls_complete_user_information));
                            }
                        } else {
                            // Each tab sets its own status bar look, because the pages beneath it
                            // use different top colours.
                            switch (position) {
                                case 0:
                                    StatusBarCompat.setStatusBarColor(MainActivity.this, ResUtil.getColor(R.color.high_light));
                                    break;
                                case 1:
                                    StatusBarCompat.setStatusBarColor(MainActivity.this, ResUtil.getColor(R.color.white));
                                    break;
                                case 2:
                                    // The middle slot opens the create-post and create-case menu
                                    // rather than a page.
                                    showAddMenuDialog();
                                    break;
                                case 3:
                                    // Clears badge index 2, the same index that handler message
                                    // 121212 and PostEventMsg set.
                                    navigationBar.setHintPoint(2, false);
                                    StatusBarCompat.setStatusBarColor(MainActivity.this, ResUtil.getColor(R.color.white));
                                    break;
                                case 4:
                                    // The account tab makes the status bar translucent and
                                    // reapplies the layout-stable flag first set in initView.
                                    StatusBarCompat.setTranslucent(getWindow(), true);
                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                                    break;
                            }
                            return false;
                        }
                        return true;
                    }
                })


                .addIconSize(70) // 自定义添加图标的大小
                .navigationHeight(48) // 自定义底部导航栏高度
                .lineHeight(1)// 线的高度
                .lineColor(Color.parseColor("#EEEEEE"))// 线的颜色
                .build();
    }

    /**
     * Receives the navigation position (0 to 4) of a detected double tap.
     */
    public interface DoubleClickCallback {
        void onDoubleClick(int Postion);
    }

    /**
     * Holds a single listener; a second call replaces the first.
     */
    public void setDoubleClickListiong(DoubleClickCallback callback) {
        this.mCallback = callback;
    }

    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void initViewListener() {
        // Broadcasts sent through LocalBroadcastManager stay inside this app process.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        // Four actions are subscribed, but only action_contact_added_group produces visible work
        // in onReceive.
        intentFilter.addAction("action_contact_changed");
        intentFilter.addAction("action_group_changed");
        intentFilter.addAction("action_contact_added");
        intentFilter.addAction("action_contact_added_group");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String name = intent.getStringExtra("username");
                String groupName = intent.getStringExtra("groupName");
                String action = intent.getAction();
                if (action.equals("action_contact_changed")) {
                } else if (action.equals("action_contact_added")) {
                } else if (action.equals("action_contact_added_group")) {
                    // Tapping the notification reopens MainActivity.
                    Intent mainIntent = new Intent(MainActivity.this, MainActivity.class); // 此处的意图对象来自MainActivity
                    // With request code 0 and FLAG_UPDATE_CURRENT, repeated notifications reuse
                    // one PendingIntent and update its extras instead of creating new ones.
                    PendingIntent pi = PendingIntent.getActivity(MainActivity.this, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // Runs on every broadcast; creating a channel whose id already exists is
                    // allowed by Android. Below API 26 this returns null, and NotificationCompat
                    // then ignores the channel id.
                    String channel_id = createNotificationChannel("dt_channel_im_id", "dt_channel_im_name", NotificationManager.IMPORTANCE_HIGH);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(MainActivity.this, channel_id)
                            .setContentTitle(ResUtil.getString(MainActivity.this, R.string.notification))
                            .setContentText(context.getString(R.string.demo_group_listener_onAutoAcceptInvitationFromGroup, groupName))
                            .setContentIntent(pi)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setAutoCancel(true);
                    NotificationManagerCompat manager = NotificationManagerCompat.from(MainActivity.this);
                    // The fixed id 100 makes each new group notification replace the previous one
                    // instead of stacking.
                    manager.notify(100, builder.build());
                }
            }
        };
        // Paired with unregisterReceiver in onDestroy; the null checks there cover a destroy that
        // happens before this line has run.
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);


    }

    @Override
    protected void process() {

    }


    @Override
    protected void initData() {
        // Starts the permission request, but the rest of initData does not wait for the user's
        // answer.
        getPermission();// 动态权限
        UserInfoBean infoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
        String token = LoginUtil.getUserToken();
        if (infoBean != null) {
            // Chat login uses the numeric user id as the username and the locally stored password;
            // groups and conversations are loaded only after it succeeds.
            EMClient.getInstance().login("" + infoBean.getId(), infoBean.getPassword(), new EMCallBack() {
                @Override
                public void onSuccess() {
                    // Loads the stored groups and conversations into memory so that the unread
                    // counts read later in PostEventMsg reflect them.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    String locale = PhoneStateUtil.getLocaleValue(MainActivity.this);

                    // 联系人列表
                    commonPresenter.getContactsList(locale, new Observer<List<UserInfoBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<UserInfoBean> bean) {
                            if (bean != null) {
                                for (int i = 0; i < bean.size(); i++) {
                                    UserInfoBean info = bean.get(i);
                                    String json = new Gson().toJson(info);
                                    KLog.json(json);

                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogHelper.i("--------------" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                    Log.d("main", "登录聊天服务器成功！");
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    Log.d("main", "登录聊天服务器失败！" + message);
                }
            });
        } else {
            // Without a local user row the chat login is skipped, but the connection listener and
            // the version check below still run.
            showMessage("get userinfo err");
        }

        // 添加连接状态监听
        EMClient.getInstance().addConnectionListener(DTHelper.getInstance().getConnectionListener());
        //检查版本更新
        String versionName = AndroidUtil.getAppVersionName(this);
        // The version name string goes into the request's versionCode field, and app type 1 marks
        // the client as Android.
        ReqVersionBean versionRequest = new ReqVersionBean();
        versionRequest.setAppType(1); //APP类型, 1 android
        versionRequest.setVersionCode(versionName);
        String locale = PhoneStateUtil.getLocaleValue(this);
        commonPresenter.getVersionInfo(locale, versionRequest, new Observer<VersionBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VersionBean versionBean) {
                if (versionBean != null) {

                    // Compares the integer build code. For example, local 12 against server "13"
                    // shows the update dialog, while server "12" only logs that no update exists.
                    // A null value or the literal text "null" stops the check before parsing.
                    int currentVersionCode = AndroidUtil.getAppVersionCode(mContext);
                    KLog.d("currentVersionCode" + currentVersionCode);
                    if (versionBean.getVersionCode() == null || versionBean.getVersionCode().equals("null")) {
                        return;
                    }
                    int serverVersionCode = Integer.parseInt(versionBean.getVersionCode());

                    if (currentVersionCode < serverVersionCode) {
                        simpleTwoDialog = new SimpleTwoDialog(mContext, R.style.custom_dialog, new SimpleTwoDialog.setOnClickListing() {
                            @Override
                            public void setOnOkListing() {
                                // OK opens packageUrl with ACTION_VIEW when it is non-empty; an
                                // empty URL only closes the dialog.
                                String url = versionBean.getPackageUrl();
                                simpleTwoDialog.dismiss();
                                if (!TextUtils.isEmpty(url)) {
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }

                            }


                            @Override
                            public void setOnCancelListing() {
                                simpleTwoDialog.dismiss();
                            }
                        });
                        simpleTwoDialog.show();
                        if (simpleTwoDialog.hintTv != null) {
                            simpleTwoDialog.hintTv.setText(ResUtil.getString(mContext, R.string.version_update_update));
                        }

                        LogHelper.i("-------有新版本-------");
                    } else {
                        LogHelper.i("-------无新版本-------");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogHelper.i("--------------" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. It acts only when addIs is set, and then
     * shows the chat SDK's total unread count on badge index 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostEventMsg(EventMsgCount bean) {
        if (bean != null) {
            if (bean.isAddIs()) {
                int conut = EMClient.getInstance().chatManager().getUnreadMessageCount();
                navigationBar.setMsgPointCount(2, conut);
            }
        }

    }

    /**
     * Does not touch the bar directly; it posts message 121212 so the red dot is decided from the
     * stored flags in one place, the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageJIGuangEventBus(EventMegJiGuang bean) {
        if (bean != null) {
            if (bean.isShowHong()) {
                handler.sendEmptyMessage(121212);
            }
        }
    }

    /**
     * Releases the EventBus registration, the local receiver and the update dialog so that none of
     * them outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (broadcastManager != null && broadcastReceiver != null) {
            broadcastManager.unregisterReceiver(broadcastReceiver);
        }
        if (simpleTwoDialog != null) {
            simpleTwoDialog.dismiss();
            simpleTwoDialog = null;
        }
    }

    /**
     * Every resume refreshes the unread count, retries alias registration and re-evaluates the red
     * dot. Posting from the main thread to a MAIN subscriber delivers the count event
     * synchronously.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventMsgCount eventMsgCount = new EventMsgCount();
        eventMsgCount.setAddIs(true);
        EventBus.getDefault().post(eventMsgCount);
        handler.sendEmptyMessage(10000);
        handler.sendEmptyMessage(121212);
    }

    /**
     * Created during activity construction, so it uses the main thread's Looper and its handlers
     * may touch views. Message 10000 checks and sets the push alias, 11111 uploads it to the
     * server, and 121212 refreshes the message red dot.
     */
    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // These values are read at the top of every message, including 121212, which does not
            // use them.
            String rId = LoginUtil.getJPushAidate();
            boolean b = LoginUtil.getAliasBoolean();
            String token = LoginUtil.getUserToken();
            // The hyphen-free token serves as both the push alias and the value uploaded to the
            // server.
            token = token.replace("-", "");
            switch (msg.what) {
                case 10000:
                    // Runs only while a registration id exists and the alias flag is true. It sets
                    // the alias with sequence 200, then schedules the server upload one second
                    // later.
                    if (!TextUtils.isEmpty(rId) && b) {
                        KLog.d("MainActivity", "设置别名：" + rId);
                        JPushInterface.setAlias(mContext, 200, token);
                        handler.sendEmptyMessageDelayed(11111, 1000);
                    }

                    break;
                case 11111:
                    try {
                        String locale = PhoneStateUtil.getLocaleValue(DTApplication.getContext());
                        ReqJpushBean bean = new ReqJpushBean();
                        String userid = CollectUtil.getMyUserInfo().getId() + "";
                        // Both alias and regId carry the stripped token; rId is not sent.
                        bean.setAlias(token);
                        bean.setRegId(token);
                        bean.setUserId(userid);
                        commonPresenter.getJpushAlias(bean, locale, new Observer<Object>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object bb) {
                                KLog.d("Main", "上传别名成功");
                                // Clearing the flag stops later onResume calls from registering
                                // again; on error it stays true, so the next resume retries.
                                LoginUtil.saveAliasBoolean(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogHelper.i("--------------" + e.getMessage());
                                KLog.d("Main", "onError 上传别名成功 失败");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } catch (Exception e) {

                    }

                    break;
                case 121212: //显示小红点
                    // The dot is shown when either stored flag is set and hidden otherwise.
                    if (LoginUtil.getXiaoxiHongBoolean() || LoginUtil.getXiaoxiFriendBoolean()) {
                        navigationBar.setHintPoint(2, true);
                    } else {
                        navigationBar.setHintPoint(2, false);
                    }

                    break;
            }
        }

    };

    @Override
    public void onBackPressed() {
        // When TimeUtil.checkDoubleClick() returns true, the activity finishes and ActivityHelper
        // closes the others; otherwise it shows the click_finish message.
        if (TimeUtil.checkDoubleClick()) {
            super.onBackPressed();
            // 关闭所有Activity
            ActivityHelper.finishAllActivities();
        } else {
            showMessage(ResUtil.getString(this, R.string.click_finish));
        }

    }

    /**
     * Builds the create menu with CommonPopupWindow above the given anchor; it does nothing while
     * a previous instance is still showing.
     */
    public void showUpPop(View view) {
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
            return;
        }
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.pop_main_add_menu)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View popView, int layoutResId) {
                        if (layoutResId == R.layout.pop_main_add_menu) {
                            pop_bg = (RelativeLayout) popView.findViewById(R.id.pop_bg);
                            create_post_rl = (RelativeLayout) popView.findViewById(R.id.create_post_rl);
                            create_case_rl = (RelativeLayout) popView.findViewById(R.id.create_case_rl);
                            layout_close = (RelativeLayout) popView.findViewById(R.id.layout_close);

                            create_post_rl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(MainActivity.this, PostCreateActivity.class));
                                    commonPopupWindow.dismiss();
                                }
                            });

                            create_case_rl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(MainActivity.this, CaseCreateStep1Activity.class));
                                    commonPopupWindow.dismiss();
                                }
                            });

                            pop_bg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commonPopupWindow.dismiss();
                                }
                            });

                            layout_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commonPopupWindow.dismiss();
                                }
                            });
                        }
                    }
                })
                .create();
        // 在锚点视图上方弹出
        commonPopupWindow.showAsDropDown(view, 0, -(commonPopupWindow.getHeight() + view.getMeasuredHeight()));
    }

    /**
     * Inflates a fresh menu and PopupWindow on every call, unlike showUpPop, which checks whether
     * one is already showing.
     */
    private void showAddMenuDialog() {

        View popView = LayoutInflater.from(this).inflate(R.layout.pop_main_add_menu, null);

        pop_bg = (RelativeLayout) popView.findViewById(R.id.pop_bg);
        create_post_rl = (RelativeLayout) popView.findViewById(R.id.create_post_rl);
        create_case_rl = (RelativeLayout) popView.findViewById(R.id.create_case_rl);
        layout_close = (RelativeLayout) popView.findViewById(R.id.layout_close);

        create_post_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PostCreateActivity.class));
                menuPop.dismiss();
            }
        });

        create_case_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CaseCreateStep1Activity.class));
                menuPop.dismiss();
            }
        });

        pop_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
            }
        });

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPop.dismiss();
            }
        });

        // 获取屏幕宽度
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mScreenWidth = metric.widthPixels;   // 宽度
        // The 200-pixel height and screen width used here are replaced by MATCH_PARENT and
        // WRAP_CONTENT before the popup is shown.
        menuPop = new PopupWindow(popView, mScreenWidth, 200);

        // 点击外部时关闭菜单
        menuPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // Returning true after dismissing consumes the outside touch; any other touch
                // returns false so the menu's own views handle it.
                if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    //主动消失菜单
                    menuPop.dismiss();
                    return true;
                }
                return false;
            }
        });

        menuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // These settings must come before showAtLocation to apply to this showing.
        menuPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        menuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPop.setTouchable(true);
        menuPop.setFocusable(true);
        menuPop.setOutsideTouchable(true);
        // Anchored to mainBg's window at the bottom edge with no offset.
        menuPop.showAtLocation(mainBg, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 适应 8.0 通知
     *
     * @param channelId
     * @param channelName
     * @param importance
     */
    private String createNotificationChannel(String channelId, String channelName, int importance) {

        // Notification channels exist only from API 26 onward, so older systems skip creation and
        // get null back.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName, importance);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);

            return channelId;
        } else {
            return null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passed into SimpleHintDialog and reacts only to the OK view. It re-queries the current user
     * and sends the row as the "userinfo" extra, so UserInfoBean must be Parcelable or
     * Serializable for this putExtra overload.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.custom_ok_tv) {
                simpleHintDialog.dismiss();
                UserInfoBean bean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                startActivity(new Intent(mContext, UpdateUserInfoActivity.class).putExtra("userinfo", bean));
            }
        }
    };


    /**
     * 获取权限
     *
     * @return
     */
    public boolean getPermission() {
        // Returns true only when every permission is already granted, and false once a request has
        // been started; initData ignores the value.
        boolean result = true;
        if (EasyPermissions.hasPermissions(this, permissions)) {
            LogHelper.i("已经申请相关权限");
        } else {
            // 没有权限去申请 读取拍照 相关权限
            EasyPermissions.requestPermissions(
                    this,
                    ResUtil.getString(this, R.string.need_storage_permission),
                    1,
                    permissions);
            result = false;
        }
        return result;
    }

    /**
     * 申请权限结果处理
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The forward lets EasyPermissions sort the results and call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 成功申请权限 后发生....
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogHelper.i("相关权限获取成功");
    }

    /**
     * 申请权限失败..
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial (do not ask again) leads to the settings dialog; an ordinary
        // denial is left as it is until the next initData.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(ResUtil.getString(this, R.string.pre_tip))
                    .setPositiveButton(ResUtil.getString(this, R.string.pre_positive))
                    .setNegativeButton(ResUtil.getString(this, R.string.pre_negative))
                    .setRationale(ResUtil.getString(this, R.string.rationale_tip))
                    .build().show();
        }
    }


}
