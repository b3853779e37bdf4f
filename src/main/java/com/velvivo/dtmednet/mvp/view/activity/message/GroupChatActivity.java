/*
 * Lists the user's chat groups and offers rows to create a group or manage group members. initView
 * sets up an empty adapter. Each onResume asks the presenter for the group list, and
 * getChatGroupSuccess shows the count and replaces the adapter's data, so coming back from another
 * screen refreshes it. Tapping a group opens ChatActivity with the group id and the signed-in
 * user's nickname and avatar, read from the local user table.
 */
package com.velvivo.dtmednet.mvp.view.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeim.chat.activity.GroupContactManageActivity;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.ChatGroupBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.message.ChatGroupContract;
import com.velvivo.dtmednet.mvp.presenter.message.ChatGroupPresenter;
import com.velvivo.dtmednet.mvp.view.adapter.message.ChatGroupAdapter;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：群组聊天
 */
public class GroupChatActivity extends BaseActivity implements ChatGroupContract.View {

    @BindView(R.id.chat_group_rv)
    public RecyclerView chatGroupRv;

    @BindView(R.id.group_number_tv)
    public TextView groupNumTv;

    @BindView(R.id.createGroupLinear)
    public LinearLayout createGroupLinear;

    @BindView(R.id.addGropuLinear)
    public LinearLayout addGropuLinear;


    private ChatGroupContract.Presenter mPresenter = null;
    private ChatGroupAdapter chatGroupAdapter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.group_chat));
        setRight("");

        DTApplication.getInstance().getLifecycleCallbacks().onActivityCreated(this, null);

        // The presenter answers through getChatGroupSuccess and requestError on this view.
        mPresenter = new ChatGroupPresenter(this, this);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        chatGroupRv.setLayoutManager(manager);
        //新建适配器并绑定数据
        chatGroupAdapter = new ChatGroupAdapter(new ArrayList<>(), this);
        chatGroupAdapter.setHeaderAndEmpty(true);
        // The whole list is replaced on each reply, with no paging.
        chatGroupAdapter.setEnableLoadMore(false);
        chatGroupRv.setAdapter(chatGroupAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the list and count are reloaded whenever
        // the screen comes back into view.
        mPresenter.reqChatGroupList();
    }

    @Override
    protected void initViewListener() {
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        chatGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's current data is indexed by the clicked position to get that group.
                List<ChatGroupBean.GroupData> datas = adapter.getData();
                // Looks up the signed-in user's stored profile by the id from LoginUtil; unique()
                // returns the single matching row.
                UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                Intent intent = new Intent(GroupChatActivity.this, ChatActivity.class);
                intent.putExtra("chatType", 2);
                // For a group chat, the "userId" extra carries the group id.
                intent.putExtra("userId", datas.get(position).getGroupid());
                intent.putExtra("myNickName", userInfoBean.getNickname());
                intent.putExtra("myAvatar", userInfoBean.getHeadImgUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initTheme(int themeId) {

    }

    @Override
    protected void process() {

    }

    @Override
    public void requestError(String errorMsg) {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_group_chat;
    }


    @Override
    public void getChatGroupSuccess(ChatGroupBean chatGroupBean) {
        List<ChatGroupBean.GroupData> groupDatas = chatGroupBean.getData();
        // Count text is the list size followed by the groups string; for example, three groups
        // give "3" plus that text.
        groupNumTv.setText(groupDatas.size() + ResUtil.getString(this, R.string.groups));
        chatGroupAdapter.replaceData(groupDatas);
    }

    @OnClick(R.id.createGroupLinear)
    public void onClickCreate(View view) {
        // No groupId extra is set, so CreateGroupActivity runs in create mode.
        Intent intent = new Intent(GroupChatActivity.this, CreateGroupActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.addGropuLinear)
    public void onAddMember(View view) {
        GroupContactManageActivity.actionStart(mContext, true);
    }
}
