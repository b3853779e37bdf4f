package com.hyphenate.easeim.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.ChatGroupBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqAddContactToGroupBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.message.ChatGroupContract;
import com.velvivo.dtmednet.mvp.contract.message.CreateGroupContract;
import com.velvivo.dtmednet.mvp.presenter.message.ChatGroupPresenter;
import com.velvivo.dtmednet.mvp.presenter.message.CreateGroupPresenter;
import com.velvivo.dtmednet.mvp.view.activity.message.ChatActivity;
import com.velvivo.dtmednet.mvp.view.adapter.message.ChatGroupAdapter;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组管理
 * Lists the groups the user has joined (a tap opens the group chat). With showJoin the user can also
 * join a group by its id: the server adds the current user to that group.
 */
public class GroupContactManageActivity extends BaseActivity implements ChatGroupContract.View, CreateGroupContract.View {

    @BindView(R.id.join_group_ll)
    public LinearLayout joinGroupLl;
    @BindView(R.id.join_group_id_et)
    public EditText joinGroupIdEt;
    @BindView(R.id.group_manage_rv)
    public RecyclerView groupManageRv;

    private ChatGroupContract.Presenter mChatGroupPresenter;
    private CreateGroupContract.Presenter mCreateGroupPresenter;
    private ChatGroupAdapter chatGroupAdapter;

    public static void actionStart(Context context, boolean showJoin) {
        Intent intent = new Intent(context, GroupContactManageActivity.class);
        intent.putExtra("showJoin", showJoin);
        context.startActivity(intent);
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
        boolean showJoin = getIntent().getBooleanExtra("showJoin", false);
        joinGroupLl.setVisibility(showJoin ? View.VISIBLE : View.GONE);

        mChatGroupPresenter = new ChatGroupPresenter(this, this);
        mCreateGroupPresenter = new CreateGroupPresenter(this, this);
        chatGroupAdapter = new ChatGroupAdapter(new ArrayList<>(), this);
        chatGroupAdapter.setHeaderAndEmpty(true);
        chatGroupAdapter.setEnableLoadMore(false);
        groupManageRv.setLayoutManager(new LinearLayoutManager(this));
        groupManageRv.setAdapter(chatGroupAdapter);
    }

    @Override
    protected void initData() {
        mChatGroupPresenter.reqChatGroupList();
    }

    @Override
    protected void initViewListener() {
        chatGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder()
                        .where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("chatType", 2);
                intent.putExtra("userId", chatGroupAdapter.getData().get(position).getGroupid());
                if (userInfoBean != null) {
                    intent.putExtra("myNickName", userInfoBean.getNickname());
                    intent.putExtra("myAvatar", userInfoBean.getHeadImgUrl());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void process() {

    }

    /**
     * Asks the server to add the current user to the group with the typed id.
     */
    @OnClick(R.id.join_group_bt)
    public void joinGroup(View view) {
        String groupId = joinGroupIdEt.getText().toString().trim();
        if (TextUtils.isEmpty(groupId)) {
            showMessage(ResUtil.getString(this, R.string.pls_input_group_id));
            return;
        }
        List<String> userNames = new ArrayList<>();
        userNames.add(LoginUtil.getUserId());
        ReqAddContactToGroupBean reqAddContactToGroupBean = new ReqAddContactToGroupBean();
        reqAddContactToGroupBean.setChatgroupid(groupId);
        reqAddContactToGroupBean.setUsernames(userNames);
        mCreateGroupPresenter.reqAddContactsToGroup(reqAddContactToGroupBean);
    }

    @Override
    public void getAddContactsToGroupSuccess(Object obj) {
        joinGroupIdEt.setText("");
        mChatGroupPresenter.reqChatGroupList();
    }

    @Override
    public void getChatGroupSuccess(ChatGroupBean chatGroupBean) {
        List<ChatGroupBean.GroupData> groupDatas = chatGroupBean.getData();
        chatGroupAdapter.replaceData(groupDatas == null ? new ArrayList<ChatGroupBean.GroupData>() : groupDatas);
    }

    @Override
    public void getContactsListSuccess(List<UserInfoBean> list) {

    }

    @Override
    public void getCreateGroupSuccess(Object obj) {

    }

    @Override
    public void requestError(String str) {

    }
}
