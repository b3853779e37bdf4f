/*
 * Shows the message tab: chat conversations read from the chat client's local cache, a search bar,
 * a pop-up menu of contact actions, and red badges for friend requests and system notices.
 * initView registers for EventBus events and fills the adapter, initViewListener registers a chat
 * message listener, and onDestroy removes both. Every list rebuild goes through the handler.
 * Incoming chat messages, update events, onDoubleRefresh and each resume after the first all post
 * the same message, which reloads and re-sorts the list. Badge visibility is stored as flags in
 * LoginUtil and re-applied by a second handler message.
 */
package com.velvivo.dtmednet.mvp.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeim.chat.activity.AddContactsActivity;
import com.hyphenate.easeim.chat.activity.MyContactsActivity;
import com.hyphenate.easeim.chat.activity.SearchContactsActivity;
import com.hyphenate.easeui.adapter.EaseConversationListAdapter;
import com.hyphenate.easeui.delegate.ConversationDelegate;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.manager.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseRecyclerView;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.eventbus.EventMegJiGuang;
import com.velvivo.dtmednet.bean.eventbus.EventMessageUpdate;
import com.velvivo.dtmednet.bean.eventbus.EventMsgCount;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.view.activity.message.ApplicationActivity;
import com.velvivo.dtmednet.mvp.view.activity.message.ChatActivity;
import com.velvivo.dtmednet.mvp.view.activity.message.GroupChatActivity;
import com.velvivo.dtmednet.mvp.view.activity.message.ScanQrcodeActivity;
import com.velvivo.dtmednet.mvp.view.activity.message.SystemNotificationActivity;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.velvivo.dtmednet.utils.ResUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Also receives the EasyPermissions callbacks for the camera and storage request made before the
 * QR scanner opens.
 */
public class MessageFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks
{

    //********************** UI **********************//
    @BindView(R.id.pl_rootView) PageLoadLayout pl_rootView;
    @BindView(R.id.message_badge_iv) public ImageView messageBadgeIv;
    @BindView(R.id.message_badge_iv_friend) public ImageView messageBadgeIvFriend;
    @BindView(R.id.searlinear) public RelativeLayout searlinear;
    @BindView(R.id.rv_conversation_list) public EaseRecyclerView rvConversationList;
    @BindView(R.id.fl_error_item) public FrameLayout errorItemContainer;
    @BindView(R.id.rigit_system) ImageView rigit_system;
    @BindView(R.id.rigit_system_friend) ImageView rigit_system_friend;

    @BindView(R.id.title_back_iv) public ImageView titleBackIv;
    @BindView(R.id.title_tv) public TextView titleTv;
    @BindView(R.id.right_tv) public TextView rightTv;
    @BindView(R.id.toolbar_menu_iv) public ImageView toolbarMenuIv;
    @BindView(R.id.query) public TextView query;
    @BindView(R.id.search_clear) public ImageButton clearSearch;

    //********************** DATA **********************//
    private CommonPresenter commonPresenter;

    //权限
    private String[] permissions = new String[]{ Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Menu of contact actions, built once in initView and anchored under the toolbar menu icon
     * each time that icon is clicked.
     */
    private SimpleCustomPop mQuickCustomPopup;
    private static final int MSG_REFRESH = 2;
    /**
     * Created in initViewListener and removed in onDestroy; it is null until then, which is why
     * onDestroy checks it.
     */
    protected EMMessageListener messageListener = null;
    /**
     * Conversations shown by listAdapter
     */
    protected List<Object> conversationList = new ArrayList<>();
    /**
     * EaseRecyclerView adapter
     */
    EaseConversationListAdapter listAdapter;

    @Override protected int getPageLayoutID() {
        return R.layout.fragment_message;
    }

    @Override protected void process(Bundle savedInstanceState) {

    }

    @Override protected void initTheme(int theme) {
    }

    @Override protected void initData(Bundle bundle) {

    }

    /**
     * Registers for EventBus here, paired with the unregister in onDestroy. It then builds the
     * adapter, fills it from the cache and shows the error state when there is nothing to list.
     */
    @Override protected void initView(View v, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        titleBackIv.setVisibility(View.GONE);
        if (titleTv != null)
            titleTv.setText(ResUtil.getString(getActivity(), R.string.tab_three));
        if (rightTv != null)
            rightTv.setText("");
        if (toolbarMenuIv != null)
            toolbarMenuIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.dian_two));
        listAdapter = new EaseConversationListAdapter();
        addDelegate();
        conversationList.addAll(loadConversationListFromCache());
        rvConversationList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvConversationList.setAdapter(listAdapter);

        // With no conversations the page shows its error state; the handler's rebuild switches
        // back with loadOver once a conversation appears.
        if (conversationList.size() == 0)
        {
            pl_rootView.loadError();
        }

        // The adapter is given this list object; later rebuilds clear and refill the same list and
        // then notify the adapter, instead of calling setData again.
        listAdapter.setData(conversationList);
        listAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override public void onItemClick(View view, int position) {
                // The cast holds because loadConversationListFromCache adds only EMConversation
                // objects and ConversationDelegate is the only delegate registered.
                EMConversation conversation = (EMConversation) listAdapter.getItem(position);
                String username = conversation.conversationId();
                // The conversation id is compared with the logged-in chat user; if they match,
                // only a toast is shown and no chat opens.
                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                else
                {
                    // Looks up the local record of the logged-in user by LoginUtil's id; its
                    // nickname and avatar go to ChatActivity as the user's own details. unique()
                    // yields one match or none.
                    UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession()
                                                         .getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id
                                    .eq(LoginUtil.getUserId())).build().unique();

                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // it's group chat
                    if (conversation.isGroup())
                    {
                        // chatType 3 marks a chat room and 2 an ordinary group; one-to-one chats
                        // set no chatType here.
                        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom)
                            intent.putExtra("chatType", 3);
                        else
                            intent.putExtra("chatType", 2);
                        intent.putExtra("myNickName", userInfoBean.getNickname());
                        intent.putExtra("myAvatar", userInfoBean.getHeadImgUrl());
                    }
                    else
                    {
                        // The peer's name and avatar come from extension attributes of the last
                        // message and stay empty strings if reading them throws.
                        String userAvatar = "";
                        String userName = "";
                        try
                        {
                            // If the last message was sent by this user, the peer is its
                            // recipient, so the to_user_ attributes are read; otherwise the peer
                            // is the sender and the user_ attributes are used. Example: after the
                            // user replies to a friend, to_user_nickname holds the friend's name.
                            if (conversation.getLastMessage().direct() == EMMessage.Direct.SEND)
                            {
                                userAvatar = conversation.getLastMessage().getStringAttribute("to_user_avatar");
                                userName = conversation.getLastMessage().getStringAttribute("to_user_nickname");
                            }
                            else
                            {
                                userAvatar = conversation.getLastMessage().getStringAttribute("user_avatar");
                                userName = conversation.getLastMessage().getStringAttribute("user_nickname");
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }

                        intent.putExtra("userName", userName)
                              .putExtra("userAvatar", userAvatar);
                        intent.putExtra("myNickName", userInfoBean.getNickname());
                        intent.putExtra("myAvatar", userInfoBean.getHeadImgUrl());
                    }
                    // Both kinds of chat get isRoaming false and the conversation id as userId.
                    intent.putExtra("isRoaming", false);
                    intent.putExtra("userId", username);
                    startActivity(intent);

                }

            }
        });

        commonPresenter = new CommonPresenter();
        mQuickCustomPopup = new SimpleCustomPop(getActivity());

    }

    //********************** 设置好友申请是否查看 **********************//

    @OnClick(R.id.friend_apply) public void friendApply(View v) {
        // Marks friend requests as seen: it swaps the badge for the plain icon and stores false,
        // so the 121212 handler case will not show the badge again until that flag is true.
        rigit_system_friend.setVisibility(View.VISIBLE);
        messageBadgeIvFriend.setVisibility(View.INVISIBLE);
        LoginUtil.saveXiaoxiFriendBoolean(false);
        startActivity(new Intent(getActivity(), ApplicationActivity.class));
    }

    /**
     * Only one delegate is registered, so every row is rendered as a conversation.
     */
    public void addDelegate() {
        listAdapter.addDelegate(new ConversationDelegate());
    }

    /**
     * Builds the rows from all cached conversations and skips those without messages.
     * Conversations whose ext field holds a timestamp are keyed by that value and placed first;
     * the rest are keyed by their last message time. Each group is sorted newest first. Example:
     * ext keys 100 and 300 with message times 200 and 500 give the order 300, 100, 500, 200.
     */
    private List<Object> loadConversationListFromCache() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, Object>> sortList = new ArrayList<>();
        List<Pair<Long, Object>> sortExtList = new ArrayList<>();
        // Holds the map's monitor while walking its values, so the loop cannot interleave with
        // other code that synchronizes on the same map.
        synchronized (conversations)
        {
            for (EMConversation conversation : conversations.values())
            {
                if (conversation.getAllMessages().size() != 0)
                {
                    String ext = conversation.getExtField();
                    // An empty ext, or one EaseCommonUtils does not accept as a timestamp, falls
                    // back to the time of the last message.
                    if (TextUtils.isEmpty(ext) || !EaseCommonUtils.isTimestamp(ext))
                    {
                        sortList.add(new Pair(conversation.getLastMessage().getMsgTime(), conversation));
                    }
                    else
                        sortExtList.add(new Pair<>(Long.valueOf(ext), conversation));
                }
            }
        }
        try
        {
            // If sorting throws, both groups keep the order the map gave them and are still
            // returned.
            if (sortExtList.size() > 0)
                sortConversationByLastChatTime(sortExtList);
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Inserting the ext group at index 0 puts every timestamp-marked conversation above all
        // others, whatever their times.
        sortList.addAll(0, sortExtList);

        List<Object> res = new ArrayList<>();
        for (Pair<Long, Object> sort : sortList)
        {
            res.add(sort.second);
        }
        return res;
    }

    /**
     * Sorts the given list in place, newest first.
     */
    private void sortConversationByLastChatTime(List<Pair<Long, Object>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, Object>>()
        {
            @Override public int compare(final Pair<Long, Object> con1, final Pair<Long, Object> con2) {
                // The Long keys are compared with equals, not ==, so equal values outside the
                // small-value cache still count as a tie.
                if (con1.first.equals(con2.first))
                {
                    return 0;
                }
                else if (con2.first > con1.first)
                {
                    return 1;
                }
                else
                {
                    return -1;
                }
            }
        });
    }

    @Override protected void initViewListener() {
        searlinear.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchContactsActivity.class);
                startActivity(intent);
            }
        });
        if (toolbarMenuIv != null)
            toolbarMenuIv.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v) {
                    // Shows the menu below the icon with a small offset and without dimming the
                    // screen behind it.
                    mQuickCustomPopup.anchorView(toolbarMenuIv)
                                     .offset(-10, 5)
                                     .gravity(Gravity.BOTTOM)
                                     .dimEnabled(false)
                                     .show();
                }
            });
        // The chat SDK calls these methods. New messages are the only event that triggers a list
        // rebuild, and that rebuild is passed through the handler rather than done in the
        // callback.
        messageListener = new EMMessageListener()
        {

            @Override public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages)
                {
                    EMLog.d(TAG, "onMessageReceived id : " + message.getMsgId());
                    EMLog.d(TAG, "onMessageReceived: " + message.getType());
                    message.getStringAttribute("conferenceId", "");
                }
                // Posts one handler message per batch, however many messages arrived. The handler
                // was made with new Handler(), so the rebuild runs on the looper of the thread
                // that created the fragment.
                handler.sendEmptyMessage(EVENT_MESSAGE_RECIEVE_MESSAGE);
            }

            // Command messages are only logged and do not change the list.
            @Override public void onCmdMessageReceived(List<EMMessage> messages) {
                for (EMMessage msg : messages)
                {
                    EMLog.d(TAG, "receive command message");
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) msg.getBody();
                    String action = cmdMsgBody.action();
                    KLog.d(TAG, String.format("Command：action:%s,message:%s", action, msg.toString()));
                }
            }

            @Override public void onMessageRead(List<EMMessage> messages) {
            }

            @Override public void onMessageDelivered(List<EMMessage> messages) {
            }

            // For each recalled message, a group @-mention of this user is cleared. A local,
            // already-read text message naming who recalled it is saved with the original's time,
            // so it takes the recalled message's place in time order. The list is not rebuilt
            // here.
            @Override public void onMessageRecalled(List<EMMessage> messages) {
                for (EMMessage msg : messages)
                {
                    if (msg.getChatType() == EMMessage.ChatType.GroupChat && EaseAtMessageHelper.get().isAtMeMsg(msg))
                    {
                        EaseAtMessageHelper.get().removeAtMeGroup(msg.getTo());
                    }
                    EMMessage msgNotification = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                    EMTextMessageBody txtBody = new EMTextMessageBody(String.format(DTApplication.getContext().getString(R.string.msg_recall_by_user), msg.getFrom()));
                    msgNotification.addBody(txtBody);
                    msgNotification.setFrom(msg.getFrom());
                    msgNotification.setTo(msg.getTo());
                    msgNotification.setUnread(false);
                    msgNotification.setMsgTime(msg.getMsgTime());
                    msgNotification.setLocalTime(msg.getMsgTime());
                    msgNotification.setChatType(msg.getChatType());
                    msgNotification.setAttribute("message_recall", true);
                    msgNotification.setStatus(EMMessage.Status.SUCCESS);
                    EMClient.getInstance().chatManager().saveMessage(msgNotification);
                }
            }

            @Override public void onMessageChanged(EMMessage message, Object change) {
                EMLog.d(TAG, "change:");
                EMLog.d(TAG, "change:" + change);
            }
        };

        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * The handler's what-code for a full list rebuild; 121212 is the other code it handles, for
     * re-applying badges.
     */
    protected final static int EVENT_MESSAGE_RECIEVE_MESSAGE = 10000;
    protected Handler handler = new Handler()
    {
        @Override public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case EVENT_MESSAGE_RECIEVE_MESSAGE:
                    // Rebuilds the list from the cache in place, switches between the error and
                    // loaded states, and posts an EventMsgCount with addIs true for other
                    // subscribers.
                    conversationList.clear();
                    conversationList.addAll(loadConversationListFromCache());
                    listAdapter.notifyDataSetChanged();
                    if (conversationList.size() == 0)
                    {
                        pl_rootView.loadError();
                    }
                    else
                    {
                        pl_rootView.loadOver();
                    }
                    EventMsgCount eventMsgCount = new EventMsgCount();
                    eventMsgCount.setAddIs(true);
                    EventBus.getDefault().post(eventMsgCount);
                    break;
                // Re-applies the stored badge flags. A true flag shows the badge and hides the
                // plain icon; a false flag leaves the views as they are, so badges are cleared in
                // the click handlers.
                case 121212:
                    if (LoginUtil.getXiaoxiFriendBoolean())
                    {
                        messageBadgeIvFriend.setVisibility(View.VISIBLE);
                        rigit_system_friend.setVisibility(View.GONE);
                    }
                    if (LoginUtil.getXiaoxiHongBoolean())
                    {
                        messageBadgeIv.setVisibility(View.VISIBLE);
                        rigit_system.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    //********************** 消息小红点、系统通知 **********************//
    @OnClick(R.id.message_center) public void systemNotification(View v) {
        // Follows the same pattern as friendApply, for the system notification badge and its
        // XiaoxiHong flag.
        messageBadgeIv.setVisibility(View.INVISIBLE);
        rigit_system.setVisibility(View.VISIBLE);
        LoginUtil.saveXiaoxiHongBoolean(false);
        startActivity(new Intent(getActivity(), SystemNotificationActivity.class));
    }

    /**
     * True until the first onResume, which skips the rebuild because initView has just loaded the
     * list.
     */
    boolean isFistLoad = true;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    public void onDoubleRefresh() {
        try
        {
            // Shows the waiting state, then rebuilds after 600 ms; the rebuild's loadOver or
            // loadError ends the wait.
            pl_rootView.loadWait(null, "");
            handler.sendEmptyMessageDelayed(EVENT_MESSAGE_RECIEVE_MESSAGE, 600);
        } catch (Exception e) {
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && getContext() != null)
            getActivity();
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    protected boolean hidden;
    protected boolean isConflict;

    @Override public void onResume() {
        super.onResume();
        if (isFistLoad)
        {
            isFistLoad = false;
        }
        else//刷新页面
        {
            handler.sendEmptyMessage(EVENT_MESSAGE_RECIEVE_MESSAGE);
        }
        // Badges are re-synced on every resume, including the first.
        handler.sendEmptyMessage(121212);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations from initView and initViewListener, so the fragment stops
        // getting events and chat callbacks once it is destroyed.
        EventBus.getDefault().unregister(this);
        if (messageListener != null)
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * Rebuilds only for events whose isUpdateMess is true; null or false events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void MessageEventBus(EventMessageUpdate eventMessageUpdate) {
        if (eventMessageUpdate == null)
            return;
        if (!eventMessageUpdate.isUpdateMess())
            return;
        handler.sendEmptyMessage(EVENT_MESSAGE_RECIEVE_MESSAGE);
    }

    /**
     * Re-applies badges only for events whose isShowHong is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void MessageJIGuangEventBus(EventMegJiGuang eventMsgCount) {
        if (eventMsgCount == null)
            return;
        if (!eventMsgCount.isShowHong())
            return;
        handler.sendEmptyMessage(121212);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the isConflict key only when the flag is true; otherwise no key is written.
        if (isConflict)
            outState.putBoolean("isConflict", true);
    }

    /**
     * Returns true only if both camera and storage are already granted. Otherwise it starts a
     * request with code 1 and returns false, so the caller must try again after the user grants.
     */
    public boolean getPermission() {
        if (EasyPermissions.hasPermissions(getActivity(), permissions))
        {
            // Have permission, do the thing!
            LogHelper.i("已经申请相关权限");
            return true;
        }
        else
        {
            // Ask for the permissions
            EasyPermissions.requestPermissions(this, ResUtil.getString(getActivity(), R.string.need_camera_permission), 1, permissions);
        }
        return false;
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Granting only logs; the scan screen is not opened automatically.
     */
    @Override public void onPermissionsGranted(int requestCode, List<String> list) {
        LogHelper.i("相关权限获取成功");
    }

    @Override public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Once a permission is permanently denied the system stops asking, so a dialog pointing to
        // the app settings is shown; a plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(getActivity(), perms))
        {
            new AppSettingsDialog
                    .Builder(this)
                    .setTitle(ResUtil.getString(getActivity(), R.string.pre_tip))
                    .setPositiveButton(ResUtil.getString(getActivity(), R.string.pre_positive))
                    .setNegativeButton(ResUtil.getString(getActivity(), R.string.pre_negative))
                    .setRationale(ResUtil.getString(getActivity(), R.string.camera_rationale_tip))
                    .build().show();
        }
    }

    /**
     * Declared as an inner class so its click handlers can call the fragment's startActivity,
     * getActivity and getPermission. Its view is inflated and bound in onCreatePopupView, and the
     * rows get their listeners in setUiBeforShow.
     */
    class SimpleCustomPop extends BasePopup<SimpleCustomPop>
    {
        @BindView(R.id.my_contacts_ll) LinearLayout myContactLll;
        @BindView(R.id.group_chat_ll) LinearLayout groupChatLl;
        @BindView(R.id.add_contacts_ll) LinearLayout addContactsLl;
        @BindView(R.id.scan_ll) LinearLayout scanLl;
        @BindView(R.id.setting_ll) LinearLayout settingLl;

        public SimpleCustomPop(Context context) {
            super(context);
        }

        @Override public View onCreatePopupView() {
            View inflate = View.inflate(getActivity(), R.layout.popup_message_menu, null);
            // Fills the five row fields through the generated
            // MessageFragment$SimpleCustomPop_ViewBinding, searching the inflated view.
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        /**
         * Each row dismisses the menu through the fragment's mQuickCustomPopup, which is this same
         * pop-up.
         */
        @Override public void setUiBeforShow() {
            myContactLll.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v) {
                    startActivity(new Intent(getActivity(), MyContactsActivity.class));
                    mQuickCustomPopup.dismiss();
                }
            });

            groupChatLl.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v) {
                    startActivity(new Intent(getActivity(), GroupChatActivity.class));
                    mQuickCustomPopup.dismiss();
                }
            });

            addContactsLl.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v) {
                    startActivity(new Intent(getActivity(), AddContactsActivity.class));
                    mQuickCustomPopup.dismiss();
                }
            });

            scanLl.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v) {
                    // The menu closes even when permission is missing, so after granting the user
                    // must open it and tap scan again.
                    if (getPermission())
                        startActivity(new Intent(getActivity(), ScanQrcodeActivity.class));
                    mQuickCustomPopup.dismiss();
                }
            });

            settingLl.setOnClickListener(new View.OnClickListener()
            {
                // The settings row only closes the menu.
                @Override public void onClick(View v) {
                    mQuickCustomPopup.dismiss();
                }
            });
        }

    }
}
