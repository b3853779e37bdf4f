/*
 * Shows the chat groups the user has joined and opens CreateGroupActivity for the group that is
 * tapped. initView builds the presenter and an empty adapter, and initData then asks the presenter
 * for the group list. The answer arrives in getChatGroupSuccess, which swaps the adapter's data.
 * The click listener reads the group id back out of that same adapter data by position, so list
 * order and click position always agree.
 */
package com.hyphenate.easeim.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.ChatGroupBean;
import com.velvivo.dtmednet.mvp.contract.message.ChatGroupContract;
import com.velvivo.dtmednet.mvp.presenter.message.ChatGroupPresenter;
import com.velvivo.dtmednet.mvp.view.activity.message.CreateGroupActivity;
import com.velvivo.dtmednet.mvp.view.adapter.message.ChatGroupAdapter;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组管理
 * Lists the groups the user has joined; a tap opens the contact picker (CreateGroupActivity) for
 * that group, to add members to it.
 */
public class GroupContactManageActivity extends BaseActivity implements ChatGroupContract.View {

    @BindView(R.id.group_manage_rv)
    public RecyclerView groupManageRv;

    /**
     * Built in initView with this activity as both context and view, so its answers come back
     * through the ChatGroupContract.View methods below.
     */
    private ChatGroupContract.Presenter mChatGroupPresenter;
    /**
     * Starts with an empty list; getChatGroupSuccess replaces its data, and the click listener
     * reads groups from it by position.
     */
    private ChatGroupAdapter chatGroupAdapter;

    /**
     * The group chat screen's add row passes true: this screen adds contacts to a group.
     */
    public static void actionStart(Context context, boolean addContacts) {
        context.startActivity(new Intent(context, GroupContactManageActivity.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_group_contact_manage;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.group_chat));
        setRight("");

        mChatGroupPresenter = new ChatGroupPresenter(this, this);
        chatGroupAdapter = new ChatGroupAdapter(new ArrayList<>(), this);
        // Lets the adapter's header stay visible together with its empty view when no group is
        // loaded.
        chatGroupAdapter.setHeaderAndEmpty(true);
        // The whole group list comes in one answer, so there is no paging to load.
        chatGroupAdapter.setEnableLoadMore(false);
        groupManageRv.setLayoutManager(new LinearLayoutManager(this));
        groupManageRv.setAdapter(chatGroupAdapter);
    }

    @Override
    protected void initData() {
        // Relies on mChatGroupPresenter and the adapter having been created in initView before
        // this runs.
        mChatGroupPresenter.reqChatGroupList();
    }

    @Override
    protected void initViewListener() {
        chatGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CreateGroupActivity.class);
                // The position indexes the adapter's current data. The "groupId" key must match
                // the key CreateGroupActivity reads.
                intent.putExtra("groupId", chatGroupAdapter.getData().get(position).getGroupid());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void process() {

    }

    @Override
    public void getChatGroupSuccess(ChatGroupBean chatGroupBean) {
        List<ChatGroupBean.GroupData> groupDatas = chatGroupBean.getData();
        // A null list from the server becomes an empty list, so replaceData always gets a list and
        // the empty view can show.
        chatGroupAdapter.replaceData(groupDatas == null ? new ArrayList<ChatGroupBean.GroupData>() : groupDatas);
    }

    @Override
    public void requestError(String str) {

    }
}
