/*
 * Plays a course's live or recorded stream with the Ali live-shift player while running a
 * Hyphenate chat room beside it, and shows host, speakers, agenda, follow and like state around
 * the video. Each onResume asks the presenter for course detail; that reply drives setUpdateView,
 * which, depending on live status, either forwards to the finished screen or requests live info
 * and the agenda. The live-info reply sets chatId, picks the stream URL, prepares the player and
 * joins the room. From then on, chat events and sent comments refresh the comment list and viewer
 * count on worker threads that post back to the UI thread. onDestroy releases the player and
 * removes the chat registrations made in initViewListener.
 */
package com.velvivo.dtmednet.mvp.view.activity.course;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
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
import com.githang.statusbar.StatusBarCompat;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.LittleVideoParamConfig;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CourseLiveInfoBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.course.CourseLiveContract;
import com.velvivo.dtmednet.mvp.presenter.course.CourseLivePresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.live.LiveFinishedActivity;
import com.velvivo.dtmednet.mvp.view.adapter.CustomFragmentPagerAdapter;
import com.velvivo.dtmednet.mvp.view.adapter.message.LiveCommentsAdapter;
import com.velvivo.dtmednet.mvp.view.adapter.subscribe.LiveSpeakerAdapter;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;
import com.velvivo.dtmednet.mvp.view.dialog.CustomDialog;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailAgendaFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailSlideFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailSupportAsseFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.course.CourseDetailSupportFragment;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.SoftKeyBoardListener;
import com.velvivo.dtmednet.utils.TimeUtil;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements CourseLiveContract.View, so CourseLivePresenter reports each request result through
 * the get...Success callbacks below, and reports failures through requestError.
 */
public class CourseLiveNewBeiActivity extends BaseActivity implements CourseLiveContract.View {

    @BindView(R.id.course_live_fl)
    public FrameLayout courseLiveBg;
    /**
     * Created in initView, given a source in getLiveInfoSuccess, then stopped, released and set to
     * null in onDestroy. The surface callbacks and player listeners use it without a null check,
     * so they rely on running before onDestroy.
     */
    private AliLiveShiftPlayer mPlayer;

    @BindView(R.id.course_live_textureview)
    public SurfaceView courseLiveTextureview;
    @BindView(R.id.host_avatar_cv)
    public CardView hostAvatarCv;
    @BindView(R.id.host_avatar_iv)
    public ImageView hostAvatarIv;
    @BindView(R.id.host_name_tv)
    public TextView hostNameTv;
    @BindView(R.id.subscribe_bt)
    public Button subscribeBt;
    @BindView(R.id.followers_num_tv)
    public TextView followersNumTv;
    @BindView(R.id.like_iv)
    public ImageView likeIv;
    @BindView(R.id.like_num_tv)
    public TextView likeNumTv;
    @BindView(R.id.live_info_ll)
    public LinearLayout liveInfoLl;
    @BindView(R.id.anchor_avatar_cv)
    public CardView anchorAvatarCv;
    @BindView(R.id.anchor_avatar_iv)
    public ImageView anchorAvatarIv;
    @BindView(R.id.anchor_name_tv)
    public TextView anchorNameTv;
    @BindView(R.id.course_info_iv)
    public ImageView courseInfoIv;
    @BindView(R.id.course_info_ll)
    public LinearLayout courseInfoLl;
    @BindView(R.id.live_notice_ll)
    public LinearLayout liveNoticeLl;
    @BindView(R.id.live_notice_tv)
    public TextView liveNoticeTv;
    @BindView(R.id.online_member_number_tv)
    public TextView onlineMemberNumberTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.function_bg_ll)
    public LinearLayout functionBgLl;
    @BindView(R.id.speaker_rv)
    public RecyclerView speakerRv;
    @BindView(R.id.live_comments_rv)
    public RecyclerView liveCommentsRv;
    @BindView(R.id.comment_rl)
    public RelativeLayout commentBg;
    @BindView(R.id.comment_et)
    public EditText commentEt;
    @BindView(R.id.comment_et_ll)
    public LinearLayout comment_et_ll;

    @BindView(R.id.course_purchased_tl)
    public ModifyTabLayout coursePurchasedTl;
    @BindView(R.id.course_purchased_vp)
    public ViewPager coursePurchasedVp;

    private LiveSpeakerAdapter liveSpeakerAdapter;
    private LiveCommentsAdapter liveCommentsAdapter;

    /**
     * Stays empty until getLiveInfoSuccess. Sending, fetching the room, reading the conversation
     * and leaving all use this field, not the room id the chat listeners receive.
     */
    private String chatId = "";  //聊天室Id
    private CourseLivePresenter mPresenter = null;
    /**
     * Flipped by onLiveMenu and only mirrors whether liveInfoLl is currently shown.
     */
    private Boolean showLiveInfo = false;
    /**
     * Optional intent extra. When present, its id takes precedence over courseId in onResume.
     */
    private HomeBean homeBean = null;
    /**
     * Null until the first course-detail reply arrives. onSubscribe, onLike, onAnchorAvatar and
     * getSubscriptionSuccess dereference it, so they need that reply first.
     */
    private HomeCourseBean courseBean = null;
    private String courseId = "";  //课程id

    private CourseDetailAgendaFragment agendaFragment = null;
    private CourseDetailSlideFragment slideFragment = null;
    private CourseDetailSupportFragment supportFragment = null;
    private CourseDetailSupportAsseFragment asseFragment = null;

    /**
     * Local record of the logged-in user, or null. When null, sent comments carry no name or
     * avatar attributes, and follow, like and the presenter's chat-room request are skipped.
     */
    private UserInfoBean userInfoBean = null;

    /**
     * Written by worker threads after each server fetch. If a fetch fails, it and getMemberCount
     * keep their previous values, so the label shows the last known count again.
     */
    private EMChatRoom emChatRoom = null;
    private int getMemberCount = 0;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_course_live_new_bei;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setTranslucent(getWindow(), true);

        // GreenDAO's unique() returns null when no row has the logged-in id, which is how
        // userInfoBean becomes null.
        userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder()
                .where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique(); //当前用户信息

        // If the extra exists but is not a HomeBean, the cast fails and is swallowed. homeBean
        // stays null and onResume falls back to the courseId string.
        try {
            homeBean = (HomeBean) getIntent().getSerializableExtra("courseBean"); //课程首页信息
        } catch (ClassCastException e) {

        }
        courseId = getIntent().getStringExtra("courseId"); //课程Id

        mPresenter = new CourseLivePresenter(this, this);

        liveSpeakerAdapter = new LiveSpeakerAdapter(new ArrayList<>(), this);
        liveSpeakerAdapter.setHeaderAndEmpty(true);
        liveSpeakerAdapter.setEnableLoadMore(false);
        speakerRv.setAdapter(liveSpeakerAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Lays the speaker avatars out in one horizontal strip.
        speakerRv.setLayoutManager(layoutManager);


        liveCommentsAdapter = new LiveCommentsAdapter(new ArrayList<>(), this);
        liveCommentsAdapter.setHeaderAndEmpty(true);
        liveCommentsAdapter.setEnableLoadMore(false);
        liveCommentsRv.setAdapter(liveCommentsAdapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        // stackFromEnd fills the comment list from the bottom, so a short list sits against the
        // input bar and new comments appear at the bottom.
        layoutManager1.setStackFromEnd(true);
        liveCommentsRv.setLayoutManager(layoutManager1);

        //课程内容    日程/课件/相关资料/考试
        String[] pageTitles = new String[]{"Agenda", "Sildes", "Support Materials", "Assessment"};
        coursePurchasedTl.setTextSize(14);
        // The tab row gets screen width plus a margin. For example, a 1080 px screen at density 3
        // gives 1080 + 300 = 1380 for English, or 1080 + 3 = 1083 on the Chinese branch.
        int needWidth = getResources().getDisplayMetrics().widthPixels;
        coursePurchasedTl.setNeedEqual(true, needWidth + SmartUtil.dp2px(100));
        // Only an exact "zh" switches to the Chinese titles and the narrower extra width. Every
        // other language keeps the English titles set above.
        if (PhoneStateUtil.getSysConfigLanguage(this).equals("zh")) { //设置语言
            coursePurchasedTl.setTextSize(14);
            pageTitles = new String[]{"日程", "课件", "资料", "考试"};
            coursePurchasedTl.setNeedEqual(true, needWidth + SmartUtil.dp2px(1));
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
        coursePurchasedTl.setmTextColorUnSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.grey_000));

        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(agendaFragment = new CourseDetailAgendaFragment(), pageTitles[0]);
        adapter.addFrag(slideFragment = new CourseDetailSlideFragment(), pageTitles[1]);
        adapter.addFrag(supportFragment = new CourseDetailSupportFragment(), pageTitles[2]);
        adapter.addFrag(asseFragment = new CourseDetailSupportAsseFragment(), pageTitles[3]);
        coursePurchasedVp.setAdapter(adapter);
        // With the limit equal to the page count (4), all four fragments stay alive, so
        // agendaFragment keeps its views when getCourseAgendaSuccess feeds it while another tab is
        // showing.
        coursePurchasedVp.setOffscreenPageLimit(adapter.getCount());
        coursePurchasedTl.setupWithViewPager(coursePurchasedVp);

        // 创建AliLiveShiftPlayer实例
        mPlayer = AliPlayerFactory.createAliLiveShiftPlayer(this);

        // 设置准备成功监听
        mPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // 必须在OnPrepared以后才能获取trackinfo，否则可能获取不到完整的trackinfo
                mPlayer.getMediaInfo().getTrackInfos().size();
                LogHelper.i("---");
            }
        });
        // 设置出首帧监听
        mPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                LogHelper.i("-----mPlayer---onRenderingStart-----");
            }
        });
        // 设置错误监听
        mPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Errors are only shown as a message. Nothing retries or resets the player.
                showMessage(errorInfo.getMsg());
            }
        });
        // 播放完成监听
        mPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                LogHelper.i("-----直播播放完成-----");
            }
        });
        // 状态改变监听
        mPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                LogHelper.i("-----直播状态改变事件-----");
            }
        });
        // Keeps the screen awake for as long as the video surface is shown.
        courseLiveTextureview.getHolder().setKeepScreenOn(true);
        courseLiveTextureview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // 音视频播放服务初始化完成之后，只有当播放地址源和界面显示都设置完成之后才能调用后续播放操作
                mPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Asks the player to redraw into the resized surface so the picture follows the
                // new size.
                mPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Detaches the display when the surface goes away. The next surfaceCreated
                // attaches the new holder.
                mPlayer.setDisplay(null);
            }
        });
    }

    /**
     * Intentionally empty. All loading starts in onResume, so it reruns each time the screen comes
     * back.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen restarts the whole chain: detail, live
        // info, player source and chat join. For example, a homeBean id of 42 becomes "42" and
        // then 42L. With no homeBean and a null or empty courseId, nothing is requested.
        if (homeBean != null) {
            mPresenter.reqCourseDetail(Long.parseLong("" + homeBean.getId()));
        } else {
            if (courseId != null && !courseId.equals("")) {
                mPresenter.reqCourseDetail(Long.parseLong(courseId));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped before release and then set to null, so nothing later in this
        // method touches a released player.
        if (mPlayer != null) { // 释放
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        // If live info never arrived, chatId is still empty here. Removing the same listener
        // instances added in initViewListener stops the SDK from calling into this finished
        // screen.
        EMClient.getInstance().chatroomManager().leaveChatRoom(chatId);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(eMChatRoomChangeListener);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * Both listeners are created in initViewListener and registered with the SDK singletons.
     * onDestroy removes them by these references.
     */
    protected EMMessageListener messageListener = null; //消息监听
    protected EMChatRoomChangeListener eMChatRoomChangeListener = null; //聊天室变化监听
    @Override
    protected void initViewListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Half a second after the keyboard closes, the two visibility calls leave the
                // course info panel hidden.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        courseInfoLl.setVisibility(View.VISIBLE);
                        courseInfoLl.setVisibility(View.GONE);
                    }
                },500);
            }
        });
        commentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action posts a comment. Any other action returns false
                // and is left to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // The text goes to the current chatId as a chat-room message. The
                    // user_nickname attribute is what updateLiveInfo later reads back as the
                    // sender name.
                    EMMessage message = EMMessage.createTxtSendMessage(commentEt.getText().toString(), chatId);
                    message.setChatType(EMMessage.ChatType.ChatRoom);
                    if (userInfoBean != null) {
                        message.setAttribute("user_nickname", userInfoBean.getNickname());
                        message.setAttribute("user_avatar", userInfoBean.getHeadImgUrl());
                    }
                    EMClient.getInstance().chatManager().sendMessage(message);
                    // The field is cleared and the keyboard hidden before the list is rebuilt, so
                    // the typed text is not left in the box after sending.
                    commentEt.setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                    // Rebuilds the whole comment list and viewer count from the room's stored
                    // conversation, instead of appending the one sent message.
                    updateLiveInfo();
                    return true;
                }
                return false;
            }
        });

        //聊天室变化监听
        eMChatRoomChangeListener = new EMChatRoomChangeListener() {
            @Override
            public void onChatRoomDestroyed(String roomId, String roomName) {
                LogHelper.i("-----聊天室监听   聊天室解散------");
            }

            @Override
            public void onMemberJoined(String roomId, String participant) {
                LogHelper.i("-----聊天室监听   新成员加入------");
                // fetchChatRoomFromServer is a blocking call that can throw HyphenateException, so
                // it runs on its own thread. Only the label update is posted back with
                // runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Refetches chatId's room, not the roomId passed to this callback.
                            emChatRoom = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(chatId, true); //聊天房间
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        if (emChatRoom != null) {
                            getMemberCount = emChatRoom.getMemberCount();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onlineMemberNumberTv.setText(ResUtil.getString(CourseLiveNewBeiActivity.this, R.string.number_of_online_viewers) + " " + getMemberCount);
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onMemberExited(String roomId, String participant, String owner) {
                LogHelper.i("-----聊天室监听   成员退出------");
                // Same refresh as a member joining: refetch the room, then post the member count
                // to the label.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            emChatRoom = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(chatId, true); //聊天房间
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        if (emChatRoom != null) {
                            getMemberCount = emChatRoom.getMemberCount();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onlineMemberNumberTv.setText(ResUtil.getString(CourseLiveNewBeiActivity.this, R.string.number_of_online_viewers) + " " + getMemberCount);
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onRemovedFromChatRoom(int reason, String roomId, String roomName, String participant) {
                // Only logged. Being removed from the room does not close this screen or stop the
                // player.
                LogHelper.i("-----聊天室监听   成员退出------");
            }

            @Override
            public void onMuteListAdded(String chatRoomId, List<String> mutes, long muteExpire) {

            }

            @Override
            public void onMuteListRemoved(String chatRoomId, List<String> mutes) {

            }

            @Override
            public void onWhiteListAdded(String chatRoomId, List<String> whitelist) {

            }

            @Override
            public void onWhiteListRemoved(String chatRoomId, List<String> whitelist) {

            }

            @Override
            public void onAllMemberMuteStateChanged(String chatRoomId, boolean isAllMuted) {

            }

            @Override
            public void onAdminAdded(String chatRoomId, String admin) {

            }

            @Override
            public void onAdminRemoved(String chatRoomId, String admin) {

            }

            @Override
            public void onOwnerChanged(String chatRoomId, String newOwner, String oldOwner) {

            }

            @Override
            public void onAnnouncementChanged(String chatRoomId, String announcement) {
                // Matches the announcement text exactly. Any value other than the three cases is
                // only logged. The "99" case passes the loaded courseBean to the finished screen
                // and closes this one.
                switch (announcement) {
                    case "99": //直播结束
                        startActivity(new Intent(CourseLiveNewBeiActivity.this, LiveFinishedActivity.class).putExtra("courseBean", courseBean));
                        finish();
                        break;
                    case "20": //直播暂停中
                        functionBgLl.setBackground(null);
                        break;
                    case "21": //直播异常
                        // Shows the failure image behind the function area while the live stream
                        // reports an exception.
                        functionBgLl.setBackground(ResUtil.getDrawable(R.mipmap.img_image_load_fail));
                        break;
                }
                LogHelper.i("-----聊天室公告更改!!!------");
            }
        };
        // Registered once per initViewListener run and removed in onDestroy.
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(eMChatRoomChangeListener);

        //消息监听
        messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<com.hyphenate.chat.EMMessage> messages) {
                //收到消息
                updateLiveInfo();
            }

            @Override
            public void onCmdMessageReceived(List<com.hyphenate.chat.EMMessage> messages) {
                //收到透传消息
            }

            @Override
            public void onMessageRead(List<com.hyphenate.chat.EMMessage> messages) {
                //收到已读回执
            }

            @Override
            public void onMessageDelivered(List<com.hyphenate.chat.EMMessage> message) {
                //收到已送达回执
            }
            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                //消息被撤回
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                //消息状态变动
                EMLog.d(TAG, "change:");
                EMLog.d(TAG, "change:" + change);
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void initTheme(int theme) {

    }

    /**
     * Needs courseBean's sysUser, its attention and generalCount to be non-null. Status 1 shows
     * the notice and still requests live info and the agenda, so the recorded video can play.
     * Status 3 forwards to the finished screen and closes this one. Any other value requests live
     * info and the agenda.
     */
    private void setUpdateView() {
        if (courseBean != null) {
            if (courseBean.getSysUser().getHeadImgUrl() != null && !courseBean.getSysUser().getHeadImgUrl().equals("")) {
                ImageLoader.loadRoundImageByUrl(this, anchorAvatarCv, anchorAvatarIv, courseBean.getSysUser().getHeadImgUrl());
            }

            // User type 2 shows the organization name and every other type shows the nickname. The
            // agenda host and the subscribe request use the same rule.
            if (courseBean.getSysUser().getUserType() == 2) { //组织
                anchorNameTv.setText(courseBean.getSysUser().getOrganizationName());
            } else {
                anchorNameTv.setText(courseBean.getSysUser().getNickname());
            }

            // The follower count and follow label come straight from the loaded attention data.
            // getSubscriptionSuccess adjusts them later without reloading.
            followersNumTv.setText(ResUtil.getString(this, R.string.follower) + " " + courseBean.getSysUser().getAttention().getFanCount());
            if (courseBean.getSysUser().getAttention().getFanIsOpera()) {
                subscribeBt.setText(ResUtil.getString(this, R.string.followed)); //已关注
            } else {
                subscribeBt.setText(ResUtil.getString(this, R.string.follow)); //关注
            }
            if (courseBean.getGeneralCount().getLikedCount().isOpera()) { //点赞
                likeIv.setImageResource(R.mipmap.ic_like_high_press);
            } else {
                likeIv.setImageResource(R.mipmap.ic_like_white);
            }
            likeNumTv.setText("" + courseBean.getGeneralCount().getLikedCount().getCount());

            int liveStatus = courseBean.getLiveStatus();
            if (liveStatus == 1) { //直播未开始
                showMessage(ResUtil.getString(this, R.string.live_not_started));
                // The notice reads the announcement label, a full-width colon, then the video
                // name.
                liveNoticeTv.setText(ResUtil.getString(this, R.string.live_announcement) + "：" + courseBean.getVideoInfo().getName());
                liveNoticeLl.setVisibility(View.VISIBLE);
                mPresenter.reqLiveInfo(courseBean.getId());
                mPresenter.reqCourseAgenda(courseBean.getId());
            } else if (liveStatus == 3){ //直播结束
                liveNoticeLl.setVisibility(View.GONE);
                // finish() follows the start, so Back from the finished screen does not return
                // here.
                startActivity(new Intent(this, LiveFinishedActivity.class).putExtra("courseBean", courseBean));
                finish();
            } else { //直播开始  直播异常
                liveNoticeLl.setVisibility(View.GONE);
                mPresenter.reqLiveInfo(courseBean.getId());
                mPresenter.reqCourseAgenda(courseBean.getId());
            }
        }
    }

    @Override
    public void getCourseDetailSuccess(HomeCourseBean bean) {
        // Replaced on every detail reply, so each resume refreshes every view that setUpdateView
        // fills.
        courseBean = bean; //课程详情

        setUpdateView();
    }

    @Override
    public void getLiveInfoSuccess(CourseLiveInfoBean liveInfoBean) {
        // Runs once per live-info reply, and so again after each resume. Each run sets a new
        // player source, prepares it and joins the room again.
        String flvUrl = liveInfoBean.getFlvUrl(); //直播地址
        chatId = liveInfoBean.getChatId(); //聊天id
        if (userInfoBean != null) {
            // This presenter request is separate from the SDK join below. It is skipped when there
            // is no local user, while the SDK join still runs.
            mPresenter.reqAddChatRoom(userInfoBean.getId() + "", liveInfoBean.getChatId()); //加入聊天室
        }

        // Status 1 plays the course's recorded video URL and status 2 plays the FLV live URL. Any
        // other status leaves the LiveShift without a URL before it is handed to the player.
        int liveStatus = courseBean.getLiveStatus();
        LiveShift liveShift = new LiveShift();
        if (liveStatus == 1) { //直播未开始
            liveShift.setUrl(courseBean.getVideoInfo().getUrl());
        } else if (liveStatus == 2) {
            liveShift.setUrl(flvUrl);
        }
        mPlayer.setDataSource(liveShift);
        // Preparing needs the source set first. The picture appears once surfaceCreated has
        // attached a display.
        mPlayer.prepare(); //请求播放信息，如解析。这个接口调用后，mediaInfo才会有数据返回。

        mPlayer.enableLog(LittleVideoParamConfig.Player.LOG_ENABLE);
        PlayerConfig playConfig = mPlayer.getConfig();
        playConfig.mClearFrameWhenStop = true; //切换清屏 true清除正在播视频更加流畅 反之
        mPlayer.setConfig(playConfig);
        // The second enableLog call overrides the config flag passed above, so logging ends up
        // enabled.
        mPlayer.enableLog(true); //输出日志

        mPlayer.setAutoPlay(true);
        mPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                int videoWidth = mPlayer.getVideoWidth();
                int videoHeight = mPlayer.getVideoHeight();
                int surfaceWidth = courseLiveTextureview.getWidth();
                int surfaceHeight = courseLiveTextureview.getHeight();
                float max;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //竖屏模式下按视频宽度计算放大倍数值
                    max = Math.max((float) videoWidth / (float) surfaceWidth, (float) videoHeight / (float) surfaceHeight);
                } else{
                    //横屏模式下按视频高度计算放大倍数值
                    max = Math.max(((float) videoWidth / (float) surfaceHeight), (float) videoHeight / (float) surfaceWidth);
                }

                //视频宽高分别/最大倍数值 计算出放大后的视频尺寸
                videoWidth = (int) Math.ceil((float) videoWidth / max);
                videoHeight = (int) Math.ceil((float) videoHeight / max);
            }
        });

        //加入聊天室
        EMClient.getInstance().chatroomManager().joinChatRoom(chatId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                LogHelper.i("-----加入聊天室成功-----");
                updateLiveInfo();
            }

            @Override
            public void onError(int error, String errorMsg) {
                LogHelper.i("-----加入聊天室失败-----" + errorMsg);
            }
        });
    }

    /**
     * Fetches the room for its member count, then rebuilds the comment list from every message
     * stored for chatId. The list starts with a fixed notice entry. For example, three stored
     * messages give four rows, and the scroll is then aimed at position 4.
     */
    private void updateLiveInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocking server call, which is why the method runs on a new thread.
                    emChatRoom = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(chatId, true); //聊天房间
                    if (emChatRoom != null) {
                        getMemberCount = emChatRoom.getMemberCount();
                    }

                    // The final true asks the SDK to create the conversation if it does not exist
                    // yet.
                    final EMConversation conversation = EMClient.getInstance().chatManager().getConversation(chatId, EaseCommonUtils.getConversationType(3), true);
                    if (conversation == null) {
                        return;
                    }

                    //标记此聊天对象的所有消息为已读
                    conversation.markAllMessagesAsRead();

                    final List<EMMessage> list = conversation.getAllMessages();
                    List<CommentBean> commentBeanList = new ArrayList<>();
                    // The fixed first row has an empty sender, so it shows no name and is counted
                    // in the scroll target.
                    CommentBean commentBean0 = new CommentBean();
                    commentBean0.setFromUserName("");
                    commentBean0.setContent("\u6b22\u8fce\u6765\u5230\u76f4\u64ad\u95f4\uff0cDT\u5e73\u53f0\u4e25\u7981\u672a\u6210\u5e74\u4eba\u8fdb\u884c\u76f4\u64ad\u6216\u6253\u8d4f\uff0c\u8bf7\u5927\u5bb6\u5171\u540c\u9075\u5b88\uff0c\u76d1\u7763\u3002\u76f4\u64ad\u95f4\u5185\u4e25\u7981\u51fa\u73b0\u8fdd\u6cd5\u8fdd\u89c4\u3001\u4f4e\u4fd7\u8272\u60c5\u3001\u5438\u70df\u9157\u9152\u7b49\u5185\u5bb9\uff0c\u82e5\u6709\u8fdd\u89c4\u884c\u4e3a\u8bf7\u53ca\u65f6\u4e3e\u62a5\u3002\u5982\u4e3b\u64ad\u5728\u76f4\u64ad\u8fc7\u7a0b\u4e2d\u4ee5\u966a\u73a9\u3001\u9001\u793c\u7b49\u65b9\u5f0f\u8fdb\u884c\u8bf1\u60d1\u6253\u8d4f\u3001\u79c1\u4e0b\u4ea4\u6613\uff0c\u8bf7\u4e25\u8c28\u5224\u65ad\uff0c\u4ee5\u9632\u4eba\u8eab\u6216\u8d22\u4ea7\u635f\u5931\u3002\u8bf7\u5927\u5bb6\u6ce8\u610f\u8d22\u4ea7\u5b89\u5168\uff0c\u8c28\u9632\u7f51\u7edc\u8bc8\u9a97\u3002");
                    commentBeanList.add(commentBean0);
                    for (EMMessage emMessage : list) {
                        // A message without a nickname attribute is shown with an empty sender
                        // name.
                        String userName = emMessage.getStringAttribute("user_nickname", null);
                        String avatar = emMessage.getStringAttribute("user_avatar", "");

                        // Each stored message is cast to a text body, so the list expects only
                        // text messages in this room.
                        String message = ((EMTextMessageBody) emMessage.getBody()).getMessage();
                        CommentBean commentBean = new CommentBean();
                        if (userName != null) {
                            commentBean.setFromUserName(userName);
                        } else {
                            commentBean.setFromUserName("");
                        }
                        commentBean.setContent(message);
                        commentBeanList.add(commentBean);
                    }

                    // Views and the adapter are only touched on the UI thread. The count and list
                    // update together.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onlineMemberNumberTv.setText(ResUtil.getString(CourseLiveNewBeiActivity.this, R.string.number_of_online_viewers) + " " + getMemberCount);
                            liveCommentsAdapter.replaceData(commentBeanList);
                            // The scroll is posted 700 ms after replaceData, so it runs after the
                            // adapter has taken the new rows.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    liveCommentsRv.smoothScrollToPosition(commentBeanList.size());
                                }
                            }, 700);
                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void getCourseAgendaSuccess(List<CourseAgendaBean> beanList) {
        // A null or empty list changes nothing, including the course info panel's visibility.
        if (beanList != null && beanList.size() > 0) {
            // Starts as an empty bean, so the null check below always passes. If no entry has
            // isHost 1, the empty bean's null user leads to the speaker-image branch with its
            // empty fields.
            CourseAgendaBean hostCourse = new CourseAgendaBean(); //主讲人日程
            List<CourseAgendaBean> speaker = new ArrayList<>(); //讲师
            // For example, isHost values [1, 0, 0, 2] make entry 0 the host and entries 1 and 2
            // speakers, while entry 3 is ignored. With several hosts, the last one wins.
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getIsHost() == 1) { //主讲
                    hostCourse = beanList.get(i);
                } else if (beanList.get(i).getIsHost() == 0) { //讲师
                    speaker.add(beanList.get(i));
                }
            }

            if (hostCourse != null) {
                if (hostCourse.getUser() != null) {
                    if (hostCourse.getUser().getHeadImgUrl() != null && !hostCourse.getUser().getHeadImgUrl().equals("")) {
                        ImageLoader.loadRoundImageByUrl(this, hostAvatarCv, hostAvatarIv, hostCourse.getUser().getHeadImgUrl());
                    }
                    String userName = "";
                    if (hostCourse.getUser().getUserType() == 2) {
                        userName = hostCourse.getUser().getOrganizationName();
                    } else {
                        userName = hostCourse.getUser().getNickname();
                    }
                    hostNameTv.setText(userName);
                } else {
                    ImageLoader.loadRoundImageByUrl(this, hostAvatarCv, hostAvatarIv, hostCourse.getSpeakerImage());
                    hostNameTv.setText(hostCourse.getSpeaker());
                }
                titleTv.setText(ResUtil.getString(this, R.string.speech_title) + ": " + hostCourse.getCourseName());
                // The check looks at the first entry's start time, but the text uses the host's
                // begin and finish times. A conversion failure is swallowed and leaves the
                // previous time text.
                if (beanList.get(0).getStartTime() != null) {
                    try {
                        timeTv.setText(ResUtil.getString(this, R.string.live_time) + ": " + TimeUtil.dealDateFormat(TimeUtil.convertTimezone(hostCourse.getBeginTime())) + "  -  " + TimeUtil.dealDateFormat(TimeUtil.convertTimezone(hostCourse.getFinishTime())));
                    } catch (Exception e) {

                    }

                }
            }

            // The speaker strip gets only non-host entries, while the agenda fragment receives the
            // full list including the host.
            liveSpeakerAdapter.replaceData(speaker);
            agendaFragment.getDataSource(beanList);
            courseInfoLl.setVisibility(View.GONE); //默认不显示直播内容
        }
    }

    @Override
    public void requestError(String message) {

    }

    @Override
    protected void process() {

    }

    @Override
    public void getSubscriptionSuccess(Boolean isSubscription) {
        // The loaded fan count is never updated here. For example, with a loaded count of 10
        // that includes the user, followed shows 10 and unfollowed shows 9, however often the
        // user toggles.
        if (isSubscription) { //已订阅
            subscribeBt.setText(ResUtil.getString(this, R.string.followed));
            followersNumTv.setText(ResUtil.getString(this, R.string.follower) + " " + (courseBean.getSysUser().getAttention().getFanCount() + (courseBean.getSysUser().getAttention().getFanIsOpera() ? 0 : 1)));
        } else { //未订阅
            subscribeBt.setText(ResUtil.getString(this, R.string.follow));
            followersNumTv.setText(ResUtil.getString(this, R.string.follower) + " " + (courseBean.getSysUser().getAttention().getFanCount() - (courseBean.getSysUser().getAttention().getFanIsOpera() ? 1 : 0)));
        }
    }

    @Override
    public void getLikeSuccess(Boolean isLikeSuccess, HomeCourseBean bean, int position) {
        HomeCourseBean.GeneralCount generalCount = bean.getGeneralCount();
        generalCount.getLikedCount().setOpera(isLikeSuccess);
        if (isLikeSuccess) {
            generalCount.getLikedCount().setCount(generalCount.getLikedCount().getCount() + 1);
        } else {
            generalCount.getLikedCount().setCount(generalCount.getLikedCount().getCount() - 1);
        }
        bean.setGeneralCount(generalCount);
        if (bean.getGeneralCount().getLikedCount().isOpera()) { //已经点赞
            likeIv.setImageResource(R.mipmap.ic_like_high_press);
        } else {
            likeIv.setImageResource(R.mipmap.ic_like_white);
        }
        likeNumTv.setText("" + bean.getGeneralCount().getLikedCount().getCount());
    }

    @Override
    public void getSharePostSuccess(String result) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the UMeng share SDK so share flows started from this screen
        // receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //关注
    @OnClick(R.id.subscribe_bt)
    public void onSubscribe(View view) {
        // The current user is the subscriber and the course's sysUser is the subscribed party. The
        // presenter decides between follow and unfollow, and getSubscriptionSuccess reports the
        // outcome.
        if (userInfoBean != null) {
            ReqSubscriptionBean reqSubscriptionBean = new ReqSubscriptionBean();
            reqSubscriptionBean.setSubscriptionId(userInfoBean.getId()); //订阅人id
            reqSubscriptionBean.setSubscriptionName((userInfoBean.getUserType() == 2) ? userInfoBean.getOrganizationName() : userInfoBean.getNickname()); //订阅人姓名
            reqSubscriptionBean.setSubscriptionAvatar(userInfoBean.getHeadImgUrl()); //订阅人头像
            reqSubscriptionBean.setSubscriptionOrgId(userInfoBean.getOrganizationId());
            reqSubscriptionBean.setSubscriptionOrgName(userInfoBean.getOrganizationName());

            reqSubscriptionBean.setSubscribedId(courseBean.getSysUser().getId()); //被订阅人Id
            reqSubscriptionBean.setSubscribedName((courseBean.getSysUser().getUserType() == 2) ? courseBean.getSysUser().getOrganizationName() : courseBean.getSysUser().getNickname()); //被订阅人姓名
            reqSubscriptionBean.setSubscribedAvatar(courseBean.getSysUser().getHeadImgUrl()); //被订阅人头像
            reqSubscriptionBean.setSubscribedOrgId(courseBean.getSysUser().getOrganizationId());
            reqSubscriptionBean.setSubscribedOrgName(courseBean.getSysUser().getOrganizationName());
            mPresenter.reqSubscription(reqSubscriptionBean); //请求订阅或取消订阅
        }
    }

    @Override
    public void getAddChatRoomSuccess(Object object) {

    }

    //显示隐藏直播信息
    @OnClick(R.id.live_menu_iv)
    public void onLiveMenu(View view) {
        // Each tap flips the flag, then shows or hides the live info block to match.
        showLiveInfo = !showLiveInfo;
        if (showLiveInfo) {
            liveInfoLl.setVisibility(View.VISIBLE);
        } else {
            liveInfoLl.setVisibility(View.GONE);
        }
    }

    //点赞
    @OnClick(R.id.like_iv)
    public void onLike(View view) {
        if (userInfoBean != null) {
            ReqLikeCollectBean likeCollectBean = new ReqLikeCollectBean();
            likeCollectBean.setObjId("" + courseBean.getId()); //点赞对象id
            likeCollectBean.setType(4); //点赞类型
            likeCollectBean.setUserId("" + userInfoBean.getId()); //点赞人id
            // User type 1 sends the nickname, type 2 the organization name, and any other type an
            // empty name.
            likeCollectBean.setUsername((userInfoBean.getUserType() == 1) ? userInfoBean.getNickname() : ((userInfoBean.getUserType() == 2) ? userInfoBean.getOrganizationName() : "")); //点赞人姓名
            likeCollectBean.setAvatar(userInfoBean.getHeadImgUrl()); //点赞人头像
            likeCollectBean.setOrganizationId("" + userInfoBean.getOrganizationId()); //赞人所属组织者id
            likeCollectBean.setOrganizationName(userInfoBean.getOrganizationName()); //点赞人组织名
            likeCollectBean.setObjUserId("" + courseBean.getUserId()); //上传者id
            // Only an organization owner (type 2) adds the object's organization id. Type 1 and
            // other types leave it unset.
            if (courseBean.getSysUser().getUserType() == 1) { //用户
            } else if (courseBean.getSysUser().getUserType() == 2) { //组织
                likeCollectBean.setObjOrgId("" + courseBean.getSysUser().getOrganizationId()); //发布贴文用户所加的组织id
            }
            likeCollectBean.setObjName(courseBean.getName()); //标题
            // The cover is the first comma-separated image. For example, "a.jpg,b.jpg" gives
            // "a.jpg". Without images, a video's cover is used if set; a video with no cover
            // leaves the field unset, and with neither images nor video it is sent empty.
            if (courseBean.getImgStrList() != null && !courseBean.getImgStrList().equals("")) { //图片封面
                likeCollectBean.setObjAvatar(Arrays.asList(courseBean.getImgStrList().split(",")).get(0));
            } else if (courseBean.getVideo() != null && !courseBean.getVideo().equals("")) {
                if (courseBean.getVideoCover() != null) {
                    likeCollectBean.setObjAvatar(courseBean.getVideoCover()); //视频封面
                }
            } else {
                likeCollectBean.setObjAvatar("");
            }

            mPresenter.reqLike(likeCollectBean, courseBean, 0);
        }
    }

    //到主播主页
    @OnClick(R.id.anchor_avatar_cv)
    public void onAnchorAvatar(View view) {
        // Opens the course owner's personal page with the loaded sysUser, so it needs courseBean
        // to be loaded.
        startActivity(new Intent(this, PersonalPageNewActivity.class).putExtra("UserInfoBean", courseBean.getSysUser()));
    }

    //课程详情
    @OnClick(R.id.course_info_iv)
    public void courseInfo(View view) {
        courseInfoLl.setVisibility(View.VISIBLE);
    }

    //关闭课程详情
    @OnClick(R.id.course_info_close_iv)
    public void courseInfoClose(View view) {
        courseInfoLl.setVisibility(View.GONE);
    }

    //点击视频隐藏课程详情
    @OnClick(R.id.course_live_textureview)
    public void courseLiveVideoView(View view) {
        // A tap on the video surface hides the course info panel opened by the info icon.
        courseInfoLl.setVisibility(View.GONE);
    }

    //直播close
    @OnClick(R.id.live_close_iv)
    public void liveClose(View view) {
        // The button labelled cancel gets no listener. Only the one labelled confirm finishes the
        // activity.
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(ResUtil.getString(this, R.string.pre_tip));
        dialog.setMessage(ResUtil.getString(this, R.string.sign_out_live) + "?");
        dialog.setPositiveButton(ResUtil.getString(this, R.string.cancel), null);
        dialog.setNegativeButton(ResUtil.getString(this, R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(ResUtil.getString(this, R.string.pre_tip));
        dialog.setMessage(ResUtil.getString(this, R.string.sign_out_live) + "?");
        dialog.setPositiveButton(ResUtil.getString(this, R.string.cancel), null);
        dialog.setNegativeButton(ResUtil.getString(this, R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }

    //评论点击
    @OnClick(R.id.comment_rl)
    public void commentClick(View view) {
    }
}
