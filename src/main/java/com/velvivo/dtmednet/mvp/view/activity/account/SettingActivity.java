/*
 * Settings screen that shows the app version and opens sub-pages for the blacklist, privacy,
 * language, policy, about and a video test screen. It can report and clear the image cache behind
 * a confirmation dialog. It can also log out after a confirmation: on a successful server logout
 * it clears the local login, logs out the IM client, closes every activity and opens the login
 * screen. Clicks reach the annotated methods through the view binding class, which matches each
 * view id to its handler.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.helper.ActivityHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.view.activity.TestVideoActivity;
import com.velvivo.dtmednet.mvp.view.activity.am.LoginNewActivity;
import com.velvivo.dtmednet.mvp.view.dialog.CustomDialog;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.AndroidUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {


    /**
     * 版本号
     */
    @BindView(R.id.setting_check_update_tv)
    public TextView settingCheckUpdateTv;


    /**
     * Created in initView and used by onLogout to send the logout request.
     */
    private CommonPresenter commonPresenter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initTheme(int theme) {

    }

    /**
     * 拉黑名单列表
     */
    @OnClick(R.id.balkListLinear)
    public void balkListLinear() {
        startActivity(new Intent(SettingActivity.this,BalkListActivity.class));

    }


    @Override
    protected void initView() {
        // Set before the title and right text, as the other account screens here also do.
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.setting));
        setRight("");
        commonPresenter = new CommonPresenter();

        //获取版本号
        String cureentVersionName = AndroidUtil.getAppVersionName(this);
        // The localized prefix and the version name are joined with no separator added between
        // them.
        settingCheckUpdateTv.setText(ResUtil.getString(this, R.string.version_number) + cureentVersionName);


    }

    @Override
    protected void initViewListener() {
        // titleBackIv comes from BaseActivity and can be null, so the listener is attached only
        // when it exists.
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void process() {

    }

    /**
     * 平台隐私
     */

    @OnClick(R.id.privacy_rl)
    public void privacyRl(View view) {

        startActivity(new Intent(SettingActivity.this, UserAgreementActivity.class));
    }

    /**
     * 多语言设置
     */
    @OnClick(R.id.language_rl)
    public void language(View view) {
        Intent languageIntent = new Intent(SettingActivity.this, LanguageActivity.class);
        startActivity(languageIntent);
    }

    /**
     * 政策法规
     */
    @OnClick(R.id.policy_rl)
    public void policy(View view) {
        Intent policyIntent = new Intent(SettingActivity.this, PolicyActivity.class);
        startActivity(policyIntent);
    }


    /**
     * 关于
     */
    @OnClick(R.id.about_dt_rl)
    public void aboutDT(View view) {
        startActivity(new Intent(SettingActivity.this, AboutDTActivity.class));
    }


    /**
     * 清理本地缓存
     */
    @OnClick(R.id.clear_local_cache_rl)
    public void clearLocalCache(View view) {

        //获取缓存大小
        String imageCacheSize2 = ImageLoader.getCacheSize2();
        // The message is the localized label, a space, the size string from ImageLoader, then a
        // full-width semicolon and a newline.
        String content = ResUtil.getString(SettingActivity.this, R.string.image_cache) + " " + imageCacheSize2 + "；\n";
        AlertDialog clear = new AlertDialog.Builder(SettingActivity.this)
                .setTitle(ResUtil.getString(SettingActivity.this, R.string.pre_tip))
                .setMessage(content).setPositiveButton(ResUtil.getString(SettingActivity.this, R.string.clear), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing runs on a new thread so that the dialog callback returns at
                        // once.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ImageLoader.clearImageAllCache();
                            }
                        }).start();

                        // The cleared message appears right after the thread starts, before the
                        // clearing has necessarily finished.
                        showMessage(ResUtil.getString(SettingActivity.this,R.string.cleared));
                    }
                }).setNegativeButton(ResUtil.getString(SettingActivity.this,R.string.cancel), new DialogInterface.OnClickListener() {
                    // Cancel does nothing beyond the dialog's own dismissal.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        // Taps outside the dialog do not close it, so the user has to choose a button.
        clear.setCanceledOnTouchOutside(false);
        clear.show();


    }


    /**
     * 退出
     */
    @OnClick(R.id.logout_rl)
    public void onLogout(View view) {

        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(ResUtil.getString(this, R.string.pre_tip));
        customDialog.setMessage(ResUtil.getString(this, R.string.logout_tips));
        // The positive slot holds Cancel with a null listener, and the negative slot holds
        // Confirm, which is the button that sends the logout.
        customDialog.setPositiveButton(ResUtil.getString(this, R.string.cancel), null);
        customDialog.setNegativeButton(ResUtil.getString(this, R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String language = PhoneStateUtil.getLocaleValue(SettingActivity.this);

                // The logout request carries the device locale string.
                commonPresenter.getLogout(language, new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object logoutBean) {
                        // The local sign-out steps run only after the server replies, in this
                        // order: clear the stored login, log out of IM, close all activities, then
                        // start the login screen.
                        LoginUtil.loginOut();
                        EMClient.getInstance().logout(true);

                        // Because every open activity is finished first, the login screen started
                        // next is left as the only screen.
                        ActivityHelper.finishAllActivities();
                        startActivity(new Intent(SettingActivity.this, LoginNewActivity.class));
                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure only a log line is written; the user stays logged in and sees
                        // no message.
                        LogHelper.i("--------------" + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

            }
        }).show();
    }


    @OnClick(R.id.video_bt)
    public void video_bt(View view) {
        // Opens the video test screen.
        startActivity(new Intent(SettingActivity.this, TestVideoActivity.class));
    }


}
