/*
 * Lets the user search their chat conversations by name and open one. initView reads the non-empty
 * conversations from the chat SDK's local cache once into mData, with pinned ones first, and binds
 * them to the adapter. Each change in the search box runs searchResult, which filters mData on the
 * IO thread and posts the matches back to the adapter on the UI thread. Tapping a result builds an
 * Intent for ChatActivity from the conversation type, the peer's name and avatar stored as
 * attributes of its last message, and the logged-in user's profile read from the local database.
 */
package com.hyphenate.easeim.chat.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseConversationListAdapter;
import com.hyphenate.easeui.delegate.ConversationDelegate;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.manager.EaseThreadManager;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseRecyclerView;
import com.hyphenate.exceptions.HyphenateException;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.easeIM.DTHelper;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.message.ContactsContract;
import com.velvivo.dtmednet.mvp.view.activity.message.ChatActivity;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.ClearEditText;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.PinyinUtils;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.SortModel;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.WaveSideBar;
import com.velvivo.dtmednet.net.LoginUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */
public class SearchContactsActivity extends BaseActivity implements ContactsContract.View {
    @BindView(R.id.rv_conversation_list)
    public EaseRecyclerView rvConversationList;

    /**
     * Holds either the whole cached list set in initView or the latest filtered list, and the
     * click listener reads items from whichever list it currently holds.
     */
    EaseConversationListAdapter listAdapter;
    @BindView(R.id.sideBar)
    public WaveSideBar mSideBar;
    @BindView(R.id.filter_edit)
    public ClearEditText mClearEditText;

    /**
     * Filled once in initView and only read by searches, so conversations that arrive later are
     * not searched until the screen is created again.
     */
    private List<Object> mData = new ArrayList<>();
    List<Object> result = new ArrayList<>();

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_search_contacts;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle("搜索");
        setRight("");


        listAdapter = new EaseConversationListAdapter();// 初始化聊天列表 adapter

        addDelegate();// 聊天列表添加 delegate

        mData.addAll(loadConversationListFromCache());// 加载本地缓存的聊天列表

        rvConversationList.setLayoutManager(new LinearLayoutManager(mContext));
        rvConversationList.setAdapter(listAdapter);
        // The full list is visible until the first keystroke; after that, an empty query hides the
        // list instead of restoring all conversations.
        listAdapter.setData(mData);
        //聊天item点击
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The cast holds because only EMConversation objects are ever put in mData and in
                // the search results.
                EMConversation item = (EMConversation) listAdapter.getItem(position);
                String userId = item.conversationId();

                // A conversation whose id is the current user's own id is refused with a toast
                // instead of opening a chat.
                if (userId.equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(mContext, R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                } else {
                    String myNickName = "";
                    String myAtaar = "";
                    String userAtaar = "";
                    String userName = "";
                    // Profile of the logged-in user, looked up by id in the local GreenDAO table
                    // and used for the myNickName and myAvatar extras.
                    UserInfoBean data = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder()
                            .where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    // Group conversations send chatType 3 for a chat room and 2 for an ordinary
                    // group, with no peer name or avatar; for one-to-one chats no chatType extra
                    // is set at all.
                    if (item.isGroup()) {
                        if (item.getType() == EMConversation.EMConversationType.ChatRoom) {
                            intent.putExtra("chatType", 3);
                        } else {
                            intent.putExtra("chatType", 2);
                        }
                        myNickName = data.getNickname();
                        myAtaar = data.getHeadImgUrl();
                    } else {
                        try {
                            // The peer's details sit under different keys depending on direction:
                            // if we sent the last message the peer is its recipient (to_user_*
                            // keys), otherwise its sender (user_* keys).
                            if (item.getLastMessage().direct() == EMMessage.Direct.SEND) {
                                userAtaar = item.getLastMessage().getStringAttribute("to_user_avatar");
                                userName = item.getLastMessage().getStringAttribute("to_user_nickname");
                            } else {
                                userAtaar = item.getLastMessage().getStringAttribute("user_avatar");
                                userName = item.getLastMessage().getStringAttribute("user_nickname");
                            }

                        } catch (HyphenateException e) {
                            // A missing attribute is only logged; whichever value was not read yet
                            // stays an empty string, so the chat can open with a blank name or
                            // avatar.
                            e.printStackTrace();
                        }

                        intent.putExtra("userName", userName).putExtra("userAvatar", userAtaar);

                        myNickName = data.getNickname();
                        myAtaar = data.getHeadImgUrl();
                    }
                    intent.putExtra("isRoaming", false);
                    intent.putExtra("myNickName", myNickName);

                    intent.putExtra("myAvatar", myAtaar);

                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
            }


        });
    }

    @Override
    protected void process() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a new background search; results that are out of date are
                // dropped in searchResult's UI callback.
                if (!TextUtils.isEmpty(s.toString())) {
                    searchResult(s.toString());
                } else {
                    // Clearing the box hides the list rather than showing all conversations again.
                    rvConversationList.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 会话列表添加 delegate
     */
    public void addDelegate() {
        listAdapter.addDelegate(new ConversationDelegate());
    }

    private void searchResult(String keyword) {
        // With no cached conversations there is nothing to search, and the list keeps its current
        // state.
        if (mData == null || mData.isEmpty()) {
            return;
        }
        EaseThreadManager.getInstance().runOnIOThread(() -> {
            // Each search fills its own list before handing it to the adapter, so the adapter
            // never reads a list that this loop is still changing.
            List<Object> result = new ArrayList<>();
            // Matching is a case-sensitive substring test with String.contains against a display
            // name chosen per conversation type.
            for (Object item : mData) {
                String toUserName;
                if (item instanceof EMConversation) {
                    EMConversation conversation = (EMConversation) item;
                    String conversationId = conversation.conversationId();
                    //搜索群组
                    if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                        // getGroup can return null when the group is not known locally, so the raw
                        // conversation id is matched instead of the group name.
                        EMGroup group = DTHelper.getInstance().getGroupManager().getGroup(conversationId);
                        if (group != null) {
                            if (group.getGroupName().contains(keyword)) {
                                result.add(item);
                            }
                        } else {
                            if (conversationId.contains(keyword)) {
                                result.add(item);
                            }
                        }
                    } else if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                        //搜索聊天室
                        EMChatRoom chatRoom = DTHelper.getInstance().getChatroomManager().getChatRoom(conversationId);
                        // As with groups, the conversation id stands in for the room name when the
                        // chat room is not found.
                        if (chatRoom != null) {
                            if (chatRoom.getName().contains(keyword)) {
                                result.add(item);
                            }
                        } else {
                            if (conversationId.contains(keyword)) {
                                result.add(item);
                            }
                        }
                    } else {
                        //搜索单聊昵称
                        try {
                            // Uses the same direction rule as the click handler to pick the peer's
                            // nickname from the last message; if the attribute is missing, the
                            // conversation id is matched instead.
                            if (conversation.getLastMessage().direct() == EMMessage.Direct.SEND) {
                                toUserName = conversation.getLastMessage().getStringAttribute("to_user_nickname");
                            } else {
                                toUserName = conversation.getLastMessage().getStringAttribute("user_nickname");
                            }
                        } catch (HyphenateException e) {
                            toUserName = conversationId;
                        }
                        if (toUserName.contains(keyword)) {
                            result.add(item);
                        }
                    }
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A search whose keyword no longer equals the box text is discarded, so only
                    // the search for the current text reaches the adapter. For example, typing
                    // "ab" starts searches for "a" and "ab"; if "a" finishes last, it is dropped.
                    if (!keyword.equals(mClearEditText.getText().toString())) {
                        return;
                    }
                    rvConversationList.setVisibility(View.VISIBLE);
                    // Gives the adapter this search's own list; a search with no matches shows a
                    // visible but empty list.
                    listAdapter.setData(result);
                }
            });

        });

    }


    /**
     * 为 listView 填充数据
     */
    private List<SortModel> filledData(List<UserInfoBean> date) {
        // Builds one SortModel per user, indexed by a letter taken from the first character of
        // PinyinUtils.getPingYin for the nickname, upper-cased. The letter is kept when it is A to
        // Z and replaced by "#" otherwise, so a result starting with "z" gives "Z" and one
        // starting with a digit gives "#".
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            //设置 用户昵称
            sortModel.setName(date.get(i).getNickname());
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(date.get(i).getNickname());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            sortModel.setUserInfoBean(date.get(i));
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 本地会话列表
     */
    private List<Object> loadConversationListFromCache() {
        // Conversations with no messages are skipped. A conversation whose ext field is a
        // timestamp counts as pinned and is keyed by that timestamp; every other one is keyed by
        // its last message time.
        Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, Object>> normalList = new ArrayList<>();//普通的会话列表
        List<Pair<Long, Object>> topList = new ArrayList<>();//置顶的会话列表

        //防止遍历的时候有增删操作，使用synchronized加锁
        synchronized (allConversations) {
            for (EMConversation conversation : allConversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    String ext = conversation.getExtField();
                    //是否置顶会话
                    if (!TextUtils.isEmpty(ext) && EaseCommonUtils.isTimestamp(ext)) {
                        // Pinned conversations are ordered by the time stored in their ext field,
                        // not by their latest message.
                        topList.add(new Pair<>(Long.valueOf(ext), conversation));
                    }
                    //否则是普通群组或者聊天室以及单聊
                    else {
                        normalList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                    }

                }
            }
        }
        // A failure while sorting is only logged, and the lists are still joined, possibly
        // unsorted.
        try {
            //如果置顶会话列表不为空，首先对其进行排序
            if (topList.size() > 0) {
                sortConversationByLastChatTime(topList);
            }
            sortConversationByLastChatTime(normalList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //将置顶会话列表放在前面
        normalList.addAll(0, topList);
        // Drops the sort keys and keeps only the conversations in their final order.
        List<Object> result = new ArrayList<>();
        for (Pair<Long, Object> sortItem : normalList) {
            result.add(sortItem.second);
        }
        return result;
    }


    /**
     * 最新消息的时间排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, Object>> conversationList) {
        // Sorts in descending order of the Long key, so the newest time comes first. equals is
        // used because == on boxed Long values compares references, and since Collections.sort is
        // stable, entries with equal keys keep their relative order.
        Collections.sort(conversationList, new Comparator<Pair<Long, Object>>() {
            @Override
            public int compare(Pair<Long, Object> con1, Pair<Long, Object> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }




    /**
     * The contact callbacks of ContactsContract.View do nothing here, because this screen searches
     * only conversations.
     */
    @Override
    public void getContactsListSuccess(List<UserInfoBean> list) {

    }

    @Override
    public void requestError(String msg) {

    }
}
