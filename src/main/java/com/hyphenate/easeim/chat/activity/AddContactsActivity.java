/*
 * Screen for adding contacts. It shows the signed-in user's display name and offers two rows: one
 * opens contact search, and the other opens the phone-contacts invite screen. initView fills the
 * name from the local database, and the row clicks are wired by the generated view binding to
 * contactSearch and myContacts.
 */
package com.hyphenate.easeim.chat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.view.activity.message.ContactSearchActivity;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ResUtil;

/**
 * 添加联系人
 */
public class AddContactsActivity extends BaseActivity {

    @BindView(R.id.my_name_tv)
    public TextView myNameTv;

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(AddContactsActivity.this, R.string.add_my_frend));
        setRight("");

        // The local user table is queried by the signed-in user's id. unique() gives null when
        // there is no matching row.
        UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().
                queryBuilder().
                where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).
                build().
                unique();
        // When no record is found, the name view keeps whatever text its layout gives it.
        if (userInfoBean != null) {
            // User type 2 shows the organisation name, and every other type shows the nickname.
            // Both are prefixed with the nickname label and a colon.
            if (userInfoBean.getUserType() == 2) {
                myNameTv.setText(ResUtil.getString(AddContactsActivity.this, R.string.my_nickname) + ":" + userInfoBean.getOrganizationName());
            } else {
                myNameTv.setText(ResUtil.getString(AddContactsActivity.this, R.string.my_nickname) + ":" + userInfoBean.getNickname());
            }
        }
    }

    @Override
    protected void initViewListener() {
        // The back arrow is wired only if the base layout provides one.
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_add_contacts;
    }

    /**
     * initData, initTheme and process are empty, because this screen reads its only data in
     * initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initTheme(int id) {

    }

    @Override
    protected void process() {

    }

    /**
     * 查询联系人
     */
    @OnClick(R.id.contact_search_ll)
    public void contactSearch(View view) {
        // Opens the contact search screen on top of this one. This screen is not finished, so Back
        // returns here.
        Intent intent = new Intent(AddContactsActivity.this, ContactSearchActivity.class);
        startActivity(intent);
    }


    /**
     * 通讯录邀请
     */
    @OnClick(R.id.my_contacts_ll)
    public void myContacts(View view) {
        // Opens the screen for inviting people from the phone's contacts. This screen stays on the
        // back stack.
        Intent intent = new Intent(AddContactsActivity.this, MyContactsActivity.class);
        startActivity(intent);
    }
}
