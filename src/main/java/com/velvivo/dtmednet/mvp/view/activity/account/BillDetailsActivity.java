/*
 * Builds a two-tab page in which a ModifyTabLayout is linked to a ViewPager holding a
 * RevenueFragment and a SpentFragment. The tab labels, text size and equal-width setting are
 * chosen from the system language, and the tab strip is styled in initView. The labels must be
 * final before the fragments are added with them, and the pager must have its adapter before the
 * tab layout is set up with it.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.mvp.view.adapter.CustomFragmentPagerAdapter;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;
import com.velvivo.dtmednet.mvp.view.fragment.account.RevenueFragment;
import com.velvivo.dtmednet.mvp.view.fragment.account.SpentFragment;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class BillDetailsActivity extends BaseActivity {

    // 帐单明细
    @BindView(R.id.details_tl)
    public ModifyTabLayout detailsTl;
    @BindView(R.id.details_vp)
    public ViewPager detailsVp;

    /**
     * These are the default English labels. initView replaces them with Chinese ones before they
     * are passed to addFrag, so the language check has to stay above the addFrag calls.
     */
    private String[] tabText = {"Revenue", "Spent"};


    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(BillDetailsActivity.this, R.string.recharge_details));  //充值明细
        setRight("");
        //设置字体依环境变化 英文14 中文15
        detailsTl.setTextSize(14);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The width passed is the screen width plus 10dp. For example, a 1080px-wide screen where
        // 10dp is 30px gives 1110. The Chinese branch uses plus 1dp instead.
        detailsTl.setNeedEqual(true, screenWidth + SmartUtil.dp2px(10));

        //判断当前语言
        String lang = PhoneStateUtil.getSysConfigLanguage(this);
        // Only an exact match with "zh" switches to Chinese. Every other language value keeps the
        // English labels, text size 14 and the +10dp width.
        if (lang.equals("zh")) {
            detailsTl.setTextSize(15);
            tabText = new String[]{"收入", "支出"};
            detailsTl.setNeedEqual(true, screenWidth + SmartUtil.dp2px(1));
        }
        detailsTl.setViewHeight(SmartUtil.dp2px(35));
        detailsTl.setBottomLineWidth(SmartUtil.dp2px(20));
        detailsTl.setBottomLineHeight(SmartUtil.dp2px(2));
        detailsTl.setBottomLineHeightBgResId(R.color.high_light);
        detailsTl.setInnerLeftMargin(SmartUtil.dp2px(0));
        detailsTl.setInnerRightMargin(SmartUtil.dp2px(0));
        detailsTl.setItemInnerPaddingLeft(SmartUtil.dp2px(0));
        detailsTl.setItemInnerPaddingRight(SmartUtil.dp2px(0));
        detailsTl.setmTextColorSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.high_light));
        detailsTl.setmTextColorUnSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.mainTextColor));
        // 帐单明细
        CustomFragmentPagerAdapter billAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager());
        //收入菜单
        billAdapter.addFrag(new RevenueFragment(), tabText[0]);
        //支出
        billAdapter.addFrag(new SpentFragment(), tabText[1]);
        detailsVp.setAdapter(billAdapter);
        // The limit equals the page count, here 2, so neither fragment is destroyed while the
        // other tab is shown.
        detailsVp.setOffscreenPageLimit(billAdapter.getCount());
        // This is called after setAdapter so that the tab layout links to a pager that already
        // holds both pages.
        detailsTl.setupWithViewPager(detailsVp);
    }

    @Override
    protected void process() {

    }

    @Override
    protected void initViewListener() {
        if (titleBackIv != null){
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

    }
}
