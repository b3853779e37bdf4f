/*
 * Shows the about page: the base activity's template methods supply the layout and title, and the
 * back arrow finishes the screen. Clicks on four rows arrive through the generated binding, which
 * calls officialService, website, wechat and userAgreement. One handler opens a web page, one
 * launches another installed app if present, one starts the user agreement screen and one does
 * nothing.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.utils.ResUtil;

public class AboutDTActivity extends BaseActivity {
    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_about_d_t;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTheme(final int paramTheme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.about_dt));

        setRight("");

    }

    @Override
    protected void initViewListener() {
        // titleBackIv comes from the base class and may be absent from this layout, so it is
        // null-checked before the back click is wired.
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
    protected void process() {

    }


    @OnClick(R.id.official_service_rl)
    public void officialService(View view) {
    }

    @OnClick(R.id.website_rl)
    public void website(View view) {
        // ACTION_VIEW with an http Uri lets the system choose a browser; startActivity throws
        // ActivityNotFoundException if nothing can handle it.
        Uri webpage = Uri.parse("http://www.company.example");
        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(webIntent);

    }

    @OnClick(R.id.wechat_rl)
    public void wechat(View view) {
        // getLaunchIntentForPackage also returns null for a package that is installed but has no
        // launcher activity, so the one check covers both cases.
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // WeChat may not be installed
        if (intent != null) {
            startActivity(intent);
        }
    }

    //用户协议
    @OnClick(R.id.user_agreement_rl)
    public void userAgreement(View view) {
        startActivity(new Intent(this, UserAgreementActivity.class));
    }

}
