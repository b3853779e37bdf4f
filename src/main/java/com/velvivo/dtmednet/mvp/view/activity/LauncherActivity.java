/*
 * Routing screen: it opens either the main screen or the login screen, then finishes so that back
 * never returns to it.
 */
package com.velvivo.dtmednet.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.view.activity.am.LoginNewActivity;
import com.velvivo.dtmednet.net.LoginUtil;

/**
 * 启动页: 已登录 (登录状态和缓存的用户信息都在) 进入首页, 否则进入登录
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because && short-circuits, the database is queried only when the login flag is set. A
        // flag without a matching cached user row still leads to login.
        boolean logined = LoginUtil.getLoginState() && DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao()
                .queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique() != null;
        startActivity(new Intent(this, logined ? MainActivity.class : LoginNewActivity.class));
        finish();
    }
}
