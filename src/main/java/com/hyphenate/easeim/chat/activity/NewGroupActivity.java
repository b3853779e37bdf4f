/*
 * Collects a group name and description and sends a create request with the member ids passed in
 * the intent. actionStart puts the ids under "members", and initView copies them into memberIds.
 * The right title button builds a ReqCreateGroupBean and hands it to CreateGroupPresenter. On
 * success, getCreateGroupSuccess uses the activity list kept by DTApplication to finish every open
 * CreateGroupActivity and then this screen.
 */
package com.hyphenate.easeim.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqCreateGroupBean;
import com.velvivo.dtmednet.mvp.contract.message.CreateGroupContract;
import com.velvivo.dtmednet.mvp.presenter.message.CreateGroupPresenter;
import com.velvivo.dtmednet.mvp.view.activity.message.CreateGroupActivity;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建群组
 * Names the new group and creates it on the server with the members chosen in CreateGroupActivity;
 * the server makes the current user its owner.
 */
public class NewGroupActivity extends BaseActivity implements CreateGroupContract.View {

    @BindView(R.id.new_group_name_et)
    public EditText newGroupNameEt;
    @BindView(R.id.new_group_desc_et)
    public EditText newGroupDescEt;

    private CreateGroupContract.Presenter mPresenter;
    /**
     * Filled once in initView. It stays empty if the intent carries no "members" extra, and an
     * empty list is still sent.
     */
    private List<String> memberIds = new ArrayList<>();

    /**
     * memberIds are the IM user ids of the chosen contacts.
     */
    public static void actionStart(Context context, List<String> memberIds) {
        Intent intent = new Intent(context, NewGroupActivity.class);
        // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
        intent.putStringArrayListExtra("members", new ArrayList<>(memberIds));
        context.startActivity(intent);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_new_group;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.create_group));
        setRight(ResUtil.getString(this, R.string.done));
        mPresenter = new CreateGroupPresenter(this, this);
        // Same key that actionStart writes.
        ArrayList<String> members = getIntent().getStringArrayListExtra("members");
        if (members != null) {
            memberIds.addAll(members);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {
        setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a name made only of spaces counts as empty and is refused before any
                // request is sent.
                String groupName = newGroupNameEt.getText().toString().trim();
                if (TextUtils.isEmpty(groupName)) {
                    showMessage(ResUtil.getString(NewGroupActivity.this, R.string.pls_input_group_name));
                    return;
                }
                ReqCreateGroupBean reqCreateGroupBean = new ReqCreateGroupBean();
                reqCreateGroupBean.setGroupname(groupName);
                reqCreateGroupBean.setDesc(newGroupDescEt.getText().toString().trim());
                // The bean gets this list itself, not a copy.
                reqCreateGroupBean.setMembers(memberIds);
                mPresenter.reqCreateGroup(reqCreateGroupBean);
            }
        });
    }

    @Override
    protected void process() {

    }

    /**
     * Closes this screen and the contact picker under it, so the user is back on the group list
     * (GroupChatActivity), which reloads when it shows again.
     */
    @Override
    public void getCreateGroupSuccess(Object obj) {
        showMessage(ResUtil.getString(this, R.string.sava_sucess));
        // finish only schedules destruction, and onActivityDestroyed removes entries from this
        // list later, so the list does not change during the loop.
        for (Activity activity : DTApplication.getInstance().getLifecycleCallbacks().getActivityList()) {
            if (activity instanceof CreateGroupActivity) {
                activity.finish();
            }
        }
        // Finished after the pickers so that, once both are gone, the screen below the picker
        // shows.
        finish();
    }

    @Override
    public void getAddContactsToGroupSuccess(Object obj) {

    }

    @Override
    public void getContactsListSuccess(List<UserInfoBean> list) {

    }

    @Override
    public void requestError(String str) {

    }
}
