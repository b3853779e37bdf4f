/*
 * Sets up app-wide services when the process starts and keeps a list of live activities. onCreate
 * stores the singleton, registers ActivityLifecycle, initialises the database helper, Aria and
 * JPush, then applies any saved language. The tracker adds each activity when it is created and
 * removes it when it is destroyed; other screens read that list, as NewGroupActivity does to close
 * pickers. getInstance and getContext depend on onCreate having set instance.
 */
package com.velvivo.dtmednet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.arialyy.aria.core.Aria;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.view.activity.account.LanguageActivity;
import com.velvivo.dtmednet.net.LoginUtil;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口: 数据库、下载、推送、保存的语言和打开的 Activity
 */
public class DTApplication extends Application {

    /**
     * Null until onCreate runs, so getContext throws a NullPointerException if it is called
     * earlier.
     */
    private static DTApplication instance;
    /**
     * The one tracker registered in onCreate; getLifecycleCallbacks hands out this same object.
     */
    private final ActivityLifecycle lifecycleCallbacks = new ActivityLifecycle();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        DaoHelper.getInstance().init(this);
        Aria.init(this);
        JPushInterface.init(this);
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
     * 记录打开的 Activity
     */
    public static class ActivityLifecycle implements ActivityLifecycleCallbacks {
        /**
         * Holds activities in creation order. getActivityList returns this list itself, not a
         * copy, so callers see and iterate the live list.
         */
        private final List<Activity> activityList = new ArrayList<>();

        public List<Activity> getActivityList() {
            return activityList;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The contains check keeps each activity in the list only once.
            if (!activityList.contains(activity)) {
                activityList.add(activity);
            }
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
            // Removing an activity that is not in the list does nothing.
            activityList.remove(activity);
        }
    }
}
