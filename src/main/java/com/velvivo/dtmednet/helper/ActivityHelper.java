/*
 * Keeps a static list of the activities registered through addActivity, so that
 * finishAllActivities can close each one still open and then empty the list.
 */
package com.velvivo.dtmednet.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈
 */
public class ActivityHelper {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllActivities() {
        // Iterates over a copy so that a removeActivity call during the loop cannot change the
        // list being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
