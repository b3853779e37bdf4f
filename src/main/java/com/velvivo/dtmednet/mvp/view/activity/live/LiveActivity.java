/*
 * Plays a video stream in a live-shift player on a SurfaceView and mirrors a chat room as an
 * on-screen comment list. initView reads the LiveBean extra, fills the anchor header, picks the
 * stream URL, prepares the player and joins the room whose id it keeps in chatId. initViewListener
 * registers the room and message listeners that trigger refreshes for that same chatId. Each
 * refresh runs on a new background thread that fetches the room and local conversation, then posts
 * the online count and rebuilt comment list to the UI thread. onDestroy releases the player,
 * unregisters both listeners and leaves the room.
 */
package com.velvivo.dtmednet.mvp.view.activity.live;

import android.content.res.Configuration;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.LiveBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.view.adapter.message.LiveCommentsAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.CustomDialog;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * initData, initTheme and process are left empty; all setup happens in initView and
 * initViewListener, and all teardown in onDestroy.
 */
public class LiveActivity extends BaseActivity {

    @BindView(R.id.course_live_textureview)
    public SurfaceView courseLiveTextureview;
    @BindView(R.id.comment_rl)
    public RelativeLayout commentBg;
    @BindView(R.id.comment_et)
    public EditText commentEt;
    @BindView(R.id.comment_et_ll)
    public LinearLayout comment_et_ll;
    @BindView(R.id.course_live_fl)
    public FrameLayout courseLiveBg;
    @BindView(R.id.followers_num_tv)
    public TextView followersNumTv;
    @BindView(R.id.online_member_number_tv)
    public TextView onlineMemberNumberTv;
    @BindView(R.id.like_num_tv)
    public TextView likeNumTv;
    @BindView(R.id.anchor_name_tv)
    public TextView anchorNameTv;
    @BindView(R.id.like_iv)
    public ImageView likeIv;
    @BindView(R.id.anchor_avatar_iv)
    public ImageView anchorAvatarIv;
    @BindView(R.id.anchor_avatar_cv)
    public CardView anchorAvatarCv;
    @BindView(R.id.subscribe_bt)
    public Button subscribeBt;
    @BindView(R.id.live_comments_rv)
    public RecyclerView liveCommentsRv;
    @BindView(R.id.function_bg_ll)
    public LinearLayout functionBgLl;
    
    /**
     * Replaced by liveBean.getChatId() only when the LiveBean extra is present; joining, fetching,
     * building the conversation and leaving all use whatever value it holds at that moment.
     */
    private String chatId = "";

    /**
     * Looked up once in initView from the local greenDAO store by the logged-in user's id;
     * unique() yields null when no row matches.
     */
    private UserInfoBean userInfoBean = null;
    /**
     * Written by the background refresh threads; getMemberCount keeps its previous value whenever
     * a fetch returns null, and the UI thread reads it when updating the online-count label.
     */
    private EMChatRoom emChatRoom = null;
    private int getMemberCount = 0;
    /**
     * Both listeners are kept as fields so onDestroy can unregister the exact instances that
     * initViewListener registered.
     */
    protected EMMessageListener messageListener = null;
    protected EMChatRoomChangeListener eMChatRoomChangeListener = null;

    /**
     * Created in initView and set to null after release in onDestroy, so it must not be used after
     * the activity is destroyed.
     */
    private AliLiveShiftPlayer mPlayer;
    private LiveBean liveBean = null;
    /**
     * One source object is reused for the whole session: on each track switch its URL is changed
     * and it is passed to setDataSource again.
     */
    private LiveShift liveShift = new LiveShift();
    /**
     * Filled only when the live status is 1; for any other status it stays null, so the completion
     * handler returns without switching streams.
     */
    private List<LiveBean.LiveNotice> liveNoticeList = null;

    @Override protected void initData() {

    }

    private LiveCommentsAdapter liveCommentsAdapter;

    @Override protected void initTheme(int themeResId) {

    }

    @Override protected void initView() {
        StatusBarCompat.setTranslucent(getWindow(), true);
        userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

        //初始化观众弹幕数据
        liveCommentsAdapter = new LiveCommentsAdapter(new ArrayList<>(), this);
        // Load-more is turned off because the list is always replaced as a whole by
        // updateLiveInfo, never paged.
        liveCommentsAdapter.setHeaderAndEmpty(true);
        liveCommentsAdapter.setEnableLoadMore(false);
        liveCommentsRv.setAdapter(liveCommentsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the latest comments at the bottom of the visible area, as a
        // chat feed does.
        linearLayoutManager.setStackFromEnd(true);
        liveCommentsRv.setLayoutManager(linearLayoutManager);

        //播放器设置
        mPlayer = AliPlayerFactory.createAliLiveShiftPlayer(this);
        mPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                //准备成功之后才能通过getMediaInfo()获取流信息
                mPlayer.getMediaInfo().getTrackInfos().size();
                LogHelper.i("---");
            }
        });
        //设置首帧显示事件监听器
        mPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                LogHelper.i("-----mPlayer---onRenderingStart-----");
            }
        });
        // Player errors are shown to the user only as the error's message text; playback is not
        // retried here.
        mPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                showMessage(errorInfo.getMsg());
            }
        });
        mPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override public void onCompletion() {
                /**
                 *  * 播放完成后切换到列表中的下一个视频地址
                 */
                if (liveNoticeList == null || liveNoticeList.isEmpty()) {
                    return;
                }
                if (liveNoticeList.size() > 1) {
                    // url holds the URL that just finished, captured before the loop, so every
                    // entry is compared against it; if that URL appears more than once, the last
                    // match decides the next one. Example with A, B, C: B matches at i=1 and 2 < 3
                    // selects C; C matches at i=2 and 3 <= 3 wraps to A. If no entry matches, the
                    // URL is unchanged and the same stream is prepared again.
                    String url = liveShift.getUrl();
                    for (int i = 0; i < liveNoticeList.size(); i++) {
                        if (url.equals(liveNoticeList.get(i).getPlayUrl())) {
                            if (liveNoticeList.size() <= (i+1)) {
                                liveShift.setUrl(liveNoticeList.get(0).getPlayUrl());
                            } else {
                                liveShift.setUrl(liveNoticeList.get(i+1).getPlayUrl());
                            }
                        }
                    }
                }else {
                    // A single-entry list simply replays its only URL.
                    liveShift.setUrl(liveNoticeList.get(0).getPlayUrl());
                }
                // Setting the source again and preparing restarts playback; auto-play was enabled
                // in initView, so playback starts once preparation finishes.
                mPlayer.setDataSource(liveShift);
                mPlayer.prepare();
                LogHelper.i("-----播放完成-----");
            }
        });
        mPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                LogHelper.i("-----直播状态改变事件-----");
            }
        });

        // Keeps the display awake while this surface is shown.
        courseLiveTextureview.getHolder().setKeepScreenOn(true);
        courseLiveTextureview.getHolder().addCallback(new SurfaceHolder.Callback() {
            // The player draws only onto a surface that exists, so it is attached here and
            // detached in surfaceDestroyed, keeping it from drawing to a released surface.
            @Override public void surfaceCreated(SurfaceHolder holder) {
                mPlayer.setDisplay(holder);
            }

            @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Asks the player to repaint the current frame after the surface changes format or
                // size.
                mPlayer.redraw();

            }

            @Override public void surfaceDestroyed(SurfaceHolder holder) {
                mPlayer.setDisplay(null);

            }
        });

        //播放地址
        liveBean = (LiveBean) getIntent().getSerializableExtra("liveBean");

        // Without the extra, the header views keep their layout defaults and liveShift has no URL,
        // yet the source is still set and prepare still runs below.
        if (liveBean != null) {
            //直播界面刷新信息
            if (liveBean.getSysUser().getHeadImgUrl() != null && !liveBean.getSysUser().getHeadImgUrl().equals("")) {
                // The avatar is loaded only for a non-null, non-empty URL; otherwise the layout's
                // default image stays.
                ImageLoader.loadRoundImageByUrl(this, anchorAvatarCv, anchorAvatarIv, liveBean.getSysUser().getHeadImgUrl());
            }
            // A user type of 2 shows the organization name; every other type shows the nickname.
            if (liveBean.getSysUser().getUserType() == 2) {
                anchorNameTv.setText(liveBean.getSysUser().getOrganizationName());
            } else {
                anchorNameTv.setText(liveBean.getSysUser().getNickname());
            }
            // Follower label is the localized prefix, a space, then the fan count from the
            // attention data.
            followersNumTv.setText(ResUtil.getString(this, R.string.follower)+" "+liveBean.getSysUser().getAttention().getFanCount());
            //判断是否关注
            if (liveBean.getSysUser().getAttention().getFanIsOpera()) {
                // The button text mirrors whether the current user already follows the anchor.
                subscribeBt.setText(ResUtil.getString(this, R.string.followed));
            }else {
                subscribeBt.setText(ResUtil.getString(this, R.string.follow));
            }

            if (liveBean.getGeneralCount().getLikedCount().isOpera()) {
                // The highlighted heart is shown when the liked-count data reports the current
                // user has already liked this stream.
                likeIv.setImageResource(R.mipmap.ic_like_high_press);
            }else {
                likeIv.setImageResource(R.mipmap.ic_like_white);
            }
            // Prefixing an empty string turns the count into text; passing an int to setText would
            // be treated as a string resource id instead.
            likeNumTv.setText(""+liveBean.getGeneralCount().getLikedCount().getCount());
            chatId = liveBean.getChatId();
            //设置播放地址
            int status = liveBean.getStatus();
            // Status 1 starts with the first entry of the notice list and enables the completion
            // switching; status 2 plays the FLV URL; any other status leaves the URL unset.
            if (status == 1) {
                liveNoticeList = liveBean.getLiveNoticeList();
                if (liveNoticeList != null && liveNoticeList.size()>0) {
                    liveShift.setUrl(liveNoticeList.get(0).getPlayUrl());
                }
            }else if (status == 2) {
                //flv url
                String flvUrl = liveBean.getFlvUrl();
                liveShift.setUrl(flvUrl);
            }
        }
        mPlayer.setDataSource(liveShift);
        //准备播放
        mPlayer.prepare();
        //stop时清除画面
        PlayerConfig config = mPlayer.getConfig();
        // The changed config takes effect only once it is written back with setConfig.
        config.mClearFrameWhenStop = true;
        mPlayer.setConfig(config);
        mPlayer.setAutoPlay(true);
        //视频宽高变更监听器
        mPlayer.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1) {
                // 计算显示比例
                int videoHeight = mPlayer.getVideoHeight();
                int videoWidth = mPlayer.getVideoWidth();

                // surfaceHeight holds the view's width and surfaceWidth its height, and the
                // formulas below use them in that order.
                int surfaceHeight = courseLiveTextureview.getWidth();
                int surfaceWidth = courseLiveTextureview.getHeight();
                Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
                float max;
                // The larger of the two ratios is the scale that fits the whole frame inside the
                // view. Portrait example: 1280x720 video in a 1080-wide, 1920-tall view gives
                // max(1280/1080, 720/1920) = 1.185, so width = ceil(1280/1.185) = 1080 and height
                // = ceil(720/1.185) = 608.
                if (mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //竖屏
                    max = Math.max((float) videoWidth / (float) surfaceHeight,
                            (float) videoHeight / (float) surfaceWidth);
                } else {
                    //横屏
                    max = Math.max(((float) videoWidth / (float) surfaceWidth),
                            (float) videoHeight / (float) surfaceHeight);
                }
                int width = (int) Math.ceil((float) videoWidth / max);
                int height = (int) Math.ceil((float) videoHeight / max);
            }
        });

        // On success the first refresh loads the count and existing messages; on failure the error
        // is only logged, no comments are loaded and the listeners stay registered.
        EMClient.getInstance().chatroomManager().joinChatRoom(chatId, new EMValueCallBack<EMChatRoom>() {
            @Override public void onSuccess(EMChatRoom value) {
                LogHelper.i("-----加入聊天室成功-----");
                updateLiveInfo();
            }

            @Override public void onError(int error, String errorMsg) {
                LogHelper.i("-----加入聊天室失败-----"+errorMsg);
            }
        });
    }

    @Override protected void process() {

    }

    @Override protected int getPageLayoutID() {
        return R.layout.activity_live;
    }

    /**
     * Player cleanup comes first, then the room listener, the message listener and the room
     * itself, all keyed by the same chatId used to join.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        EMClient.getInstance().chatroomManager().removeChatRoomListener(eMChatRoomChangeListener);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().chatroomManager().leaveChatRoom(chatId);
    }

    @Override protected void initViewListener() {
        // Only member join and exit and announcement changes do work; the other callbacks are
        // empty, and removal from the room is only logged.
        eMChatRoomChangeListener = new EMChatRoomChangeListener() {
            @Override public void onChatRoomDestroyed(String roomId, String roomName) {
                LogHelper.i("-----聊天室监听   聊天室解散------");
            }

            @Override public void onMemberJoined(String roomId, String participant) {
                LogHelper.i("-----聊天室监听   新成员加入------");
                //更新当前语聊房在线人数等信息
                new Thread(new Runnable() {
                    @Override public void run() {
                        try {
                            emChatRoom = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(chatId, true);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                            return;
                        }
                        // A null room leaves both the shared count and the label unchanged.
                        if (emChatRoom == null) return;
                        getMemberCount = emChatRoom.getMemberCount();
                        runOnUiThread(new Runnable() {
                            @Override public void run() {
                                // Views are touched only from the UI thread, so the label update
                                // is posted back with runOnUiThread.
                                onlineMemberNumberTv.setText(ResUtil.getString(LiveActivity.this, R.string.number_of_online_viewers)+" "+getMemberCount);
                            }
                        });
                    }
                }).start();
            }

            // Same refresh as for a joining member: refetch the room from the server and post the
            // new member count.
            @Override public void onMemberExited(String roomId, String roomName, String participant) {
                LogHelper.i("-----聊天室监听   成员退出------");
                //更新当前语聊房在线人数等信息
                new Thread(new Runnable() {
                    @Override public void run() {
                        try {
                            emChatRoom = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(chatId, true);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                            return;
                        }
                        if (emChatRoom == null) return;
                        getMemberCount = emChatRoom.getMemberCount();
                        runOnUiThread(new Runnable() {
                            @Override public void run() {
                                onlineMemberNumberTv.setText(ResUtil.getString(LiveActivity.this, R.string.number_of_online_viewers)+" "+getMemberCount);
                            }
                        });
                    }
                }).start();
            }

            @Override public void onRemovedFromChatRoom(int reason, String roomId, String roomName, String participant) {
                LogHelper.i("-----聊天室监听   成员退出------");
            }

            @Override public void onMuteListAdded(String chatRoomId, List<String> mutes, long expireTime) {

            }

            @Override public void onMuteListRemoved(String chatRoomId, List<String> mutes) {

            }

            @Override public void onWhiteListAdded(String chatRoomId, List<String> whitelist) {

            }

            @Override public void onWhiteListRemoved(String chatRoomId, List<String> whitelist) {

            }

            @Override public void onAllMemberMuteStateChanged(String chatRoomId, boolean isAllMuted) {

            }

            @Override public void onAdminAdded(String chatRoomId, String admin) {

            }

            @Override public void onAdminRemoved(String chatRoomId, String admin) {

            }

            @Override public void onOwnerChanged(String chatRoomId, String newOwner, String oldOwner) {

            }

            @Override public void onAnnouncementChanged(String chatRoomId, String announcement) {
                // The whole announcement text is compared against fixed codes: "20" clears the
                // function bar background, "21" sets the load-failure image as its background, and
                // "30", "31", "99" or any other text change nothing.
                switch (announcement) {
                case "20":
                    functionBgLl.setBackground(null);
                    break;
                case "21":
                    functionBgLl.setBackground(ResUtil.getDrawable(R.mipmap.img_image_load_fail));
                    break;
                case "30":
                    break;
                case "31":
                    break;
                case "99":
                    break;
                }
                LogHelper.i("-----聊天室公告更改!!!------");
            }
        };
        // Registered here and removed in onDestroy using the same field.
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(eMChatRoomChangeListener);

        messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // The received batch is not used directly; any new message triggers a full rebuild
                // from the local conversation, which also refreshes the online count.
                updateLiveInfo();
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                // Message changes are only logged to the debug log; the comment list is not
                // rebuilt for them.
                EMLog.d(TAG, "change:");
                EMLog.d(TAG, "change:" + change);
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {

            }
        };
        // Registering this listener is what keeps the comment list live after the first refresh.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);

    }

    /**
     * 更新语聊房信息
     */
    private void updateLiveInfo() {
        // Every call rebuilds the list from scratch on a new thread, so overlapping calls can
        // finish in any order and the last to post decides what is shown.
        new Thread(new Runnable() {
            @Override public void run() {
                try {
                    // A HyphenateException here skips the rest of the try block, so neither the
                    // count nor the comments are refreshed on that call.
                    emChatRoom = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(chatId, true);
                    if (emChatRoom != null) {
                        getMemberCount = emChatRoom.getMemberCount();
                    }
                    //获得对话对象，3为聊天室类型
                    final EMConversation conversation =
                            EMClient.getInstance().chatManager().getConversation(chatId, EaseCommonUtils.getConversationType(3), true);
                    //标记该会话所有消息为已读
                    if (conversation != null) {
                        // Everything in the room is marked read because all of it is rendered on
                        // screen below.
                        conversation.markAllMessagesAsRead();
                        //获取所有本地消息
                        final List<EMMessage> messages = conversation.getAllMessages();
                        List<CommentBean> commentBeanList = new ArrayList<>();
                        // A fixed notice with an empty sender name is always the first row, so the
                        // list holds one more row than there are messages.
                        CommentBean commentBean = new CommentBean();
                        commentBean.setFromUserName("");
                        commentBean.setContent("欢迎来到直播间，DT平台严禁未成年人进行直播或打赏，请大家共同遵守，监督。直播间内严禁出现违法违规、低俗色情、吸烟酗酒等内容，若有违规行为请及时举报。如主播在直播过程中以陪玩、送礼等方式进行诱惑打赏、私下交易，请严谨判断，以防人身或财产损失。请大家注意财产安全，谨防网络诈骗。");
                        commentBeanList.add(commentBean);
                        // Messages are added in the conversation's own order, and the rebuild
                        // covers only messages already held locally.
                        for (EMMessage message : messages) {
                            // Messages without a nickname attribute get an empty sender name
                            // instead of null.
                            final String fromUserName = message.getStringAttribute("user_nickname", null);
                            final String fromUserAvatar = message.getStringAttribute("user_avatar", "");
                            // The cast assumes every message in the conversation has a text body.
                            EMTextMessageBody body = (EMTextMessageBody)message.getBody();
                            final String string = body.getMessage();
                            CommentBean commentBean1 = new CommentBean();
                            if (fromUserName != null) {
                                commentBean1.setFromUserName(fromUserName);
                            }else {
                                commentBean1.setFromUserName("");
                            }
                            commentBean1.setContent(string);
                            commentBeanList.add(commentBean1);
                        }

                        runOnUiThread(new Runnable() {
                            @Override public void run() {
                                onlineMemberNumberTv.setText(ResUtil.getString(LiveActivity.this, R.string.number_of_online_viewers)+" "+getMemberCount);
                                // replaceData swaps the adapter's whole content for the freshly
                                // built list.
                                liveCommentsAdapter.replaceData(commentBeanList);
                                // Scrolling is delayed by 700 ms so it starts after the new rows
                                // have been laid out; the target index, the list size, lies at or
                                // past the last row, so the list ends up at its bottom.
                                new Handler().postDelayed(new Runnable() {
                                    @Override public void run() {
                                        liveCommentsRv.smoothScrollToPosition(commentBeanList.size());
                                    }
                                }, 700);
                            }
                        });

                    }

                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /*
     * 关闭按钮，确认后退出直播间
     * */
    @OnClick(R.id.close_iv)
    public void liveClose(View view) {

        // Labels are crossed against the button roles: the positive button reads cancel and just
        // closes the dialog, while the negative button reads confirm and finishes the activity.
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(ResUtil.getString(this, R.string.pre_tip));
        customDialog.setMessage(ResUtil.getString(this, R.string.sign_out_live)+"?");
        customDialog.setPositiveButton(ResUtil.getString(this, R.string.cancel), null);
        customDialog.setNegativeButton(ResUtil.getString(this, R.string.confirm), new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back leaves the live room only when the user
        // confirms in this dialog, which is the same one the close button opens.
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(ResUtil.getString(this, R.string.pre_tip));
        customDialog.setMessage(ResUtil.getString(this, R.string.sign_out_live)+"?");
        customDialog.setPositiveButton(ResUtil.getString(this, R.string.cancel), null);
        customDialog.setNegativeButton(ResUtil.getString(this, R.string.confirm), new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        }).show();

    }

}
