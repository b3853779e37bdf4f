/*
 * Message hub screen with no data of its own. initView sets the title and clears the right-hand
 * text, and the back arrow finishes the screen. Two rows open SystemNotificationActivity and
 * ApplicationActivity. Opening the friend-application screen hides the badge image first.
 */
package com.velvivo.dtmednet.mvp.view.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.utils.ResUtil;

/**
 * <p>
 * 描述：消息
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.application_badge_iv)
    public ImageView applicationBadgeIv;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.tab_three));
        setRight("");
    }

    @Override
    protected void initViewListener() {
        // The back arrow comes from the base class and is null-checked before a listener is
        // attached.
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
    protected void initTheme(int themeId) {

    }

    @Override
    protected void process() {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_message;
    }

    @OnClick(R.id.system_notification_ll)
    public void systemNotification(View view) {
        Intent intent = new Intent(this, SystemNotificationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.friend_apply_rl)
    public void friendApply(View view) {
        // The badge is hidden before the friend-application screen starts; nothing in this class
        // shows it again.
        applicationBadgeIv.setVisibility(View.GONE);
        Intent intent = new Intent(this, ApplicationActivity.class);
        startActivity(intent);
    }
}
