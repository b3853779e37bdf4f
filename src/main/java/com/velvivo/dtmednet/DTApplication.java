package com.velvivo.dtmednet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.arialyy.aria.core.Aria;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.view.activity.account.LanguageActivity;
import com.velvivo.dtmednet.net.LoginUtil;

/**
 * 应用入口: 数据库、下载和保存的语言
 */
public class DTApplication extends Application {

    private static DTApplication instance;
    private final ActivityLifecycle lifecycleCallbacks = new ActivityLifecycle();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaoHelper.getInstance().init(this);
        Aria.init(this);
        // The language chosen in LanguageActivity; none saved keeps the system language.
        String language = LoginUtil.getLanguage();
        if (!language.equals("")) {
            LanguageActivity.applyLanguage(getResources(), language);
        }
    }

    public static DTApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public ActivityLifecycle getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    /**
     * Activity 生命周期回调 (the group screens report their creation to it)
     */
    public static class ActivityLifecycle implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
