package com.velvivo.dtmednet.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.velvivo.dtmednet.bean.NotificationBean;
import com.velvivo.dtmednet.bean.eventbus.EventMegJiGuang;
import com.velvivo.dtmednet.net.LoginUtil;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送接收
 * The push service's broadcasts: the registration id is stored, and MainActivity sets the alias
 * with it. A pushed notice (its extras are the notification, as the system notification list
 * shows it) sets the Message tab's red dot: the friend dot for a friend application (bizType 1),
 * the system notification dot for any other; the screens showing the dots are told.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LoginUtil.saveJPushAidate(intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            NotificationBean notice = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), NotificationBean.class);
            if (notice != null && notice.getBizType() == 1) {
                LoginUtil.saveXiaoxiFriendBoolean(true);
            } else {
                LoginUtil.saveXiaoxiHongBoolean(true);
            }
            EventMegJiGuang event = new EventMegJiGuang();
            event.setShowHong(true);
            EventBus.getDefault().post(event);
        }
    }
}
