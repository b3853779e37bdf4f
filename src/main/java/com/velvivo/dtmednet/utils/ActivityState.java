/*
 * Declares what an implementation reports about the app's activities: the current activity, the
 * full list, how many there are and whether the app is in the foreground.
 */
package com.velvivo.dtmednet.utils;

import android.app.Activity;

import java.util.List;

public interface ActivityState {
    // 当前状态
    Activity current();

    // 获取Activity列表
    List<Activity> getActivityList();

    // act 个数
    int count();

    //是否在前台
    boolean isFront();
}
