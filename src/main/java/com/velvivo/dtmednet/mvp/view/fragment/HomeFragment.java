/*
 * Builds the home screen: a tab strip over a ViewPager of child fragments, plus a toolbar popup
 * whose three rows open the live create, notice and playback screens. initView styles the tab
 * strip, picks English or Chinese titles from the system language and fills the pager.
 * initViewListener recolors the tab strip, toolbar, menu icon and status bar each time a tab is
 * chosen. The view fields are filled by the generated binding and set to null on unbind. The popup
 * is created in initView and dismissed through the shared mQuickCustomPopup field.
 */
package com.velvivo.dtmednet.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.githang.statusbar.StatusBarCompat;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.mvp.view.activity.live.LiveCreateActivity;
import com.velvivo.dtmednet.mvp.view.activity.live.LiveNoticeCreateActivity;
import com.velvivo.dtmednet.mvp.view.activity.live.LivePlaybackCreateActivity;
import com.velvivo.dtmednet.mvp.view.adapter.CustomFragmentPagerAdapter;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomeCaseFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomeCourseFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomeFeaturedFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomeLiveFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomePostFragment;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.toolbar_menu_iv)
    public ImageView toolbarMenuIv;
    @BindView(R.id.title_search_et)
    public TextView titleSearchEt;

    @BindView(R.id.toolbar_bg)
    public LinearLayout toolbarBg;


    @BindView(R.id.home_tl)
    ModifyTabLayout tabLayout;

    @BindView(R.id.home_vp)
    ViewPager homeVp;//内容区 viewpager


    private CustomFragmentPagerAdapter adapter;
    /**
     * Default English labels, where index i titles page i; initView may replace them with Chinese
     * labels before they are read.
     */
    private String[] tabText = {"Featured", "CME", "Case", "Post", "Live"};
    private HomeFeaturedFragment featuredFragment = null;
    private HomeCourseFragment courseFragment = null;
    private HomePostFragment postFragment = null;
    private HomeCaseFragment caseFragment = null;
    private HomeLiveFragment liveFragment = null;
    /**
     * The single popup instance; its row handlers dismiss it through this field.
     */
    private SimpleCustomPop mQuickCustomPopup;


    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_home;
    }


    @Override
    protected void initData(Bundle bundle) {

    }


    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView(View view, Bundle bundle) {
        mQuickCustomPopup = new SimpleCustomPop(getActivity());
        // Selecting the text view lets it scroll if its layout uses marquee ellipsizing.
        titleSearchEt.setSelected(true);
        titleSearchEt.setText("CHEST annual meeting will open soon                2020 Professional physician Skills training");
        tabLayout.setTextSize(14);
        // The tab strip is given the screen width plus a small extra. At 1080 px and density 3, 10
        // dp adds 30 px for 1110 px, and the Chinese branch's 1 dp gives 1083 px.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        tabLayout.setNeedEqual(true, screenWidth + SmartUtil.dp2px(10));
        String lang = PhoneStateUtil.getSysConfigLanguage(getActivity());
        // Only an exact "zh" code switches to the larger text and Chinese labels; every other
        // language keeps the English defaults. lang must not be null, or equals throws.
        if (lang.equals("zh")) {
            tabLayout.setTextSize(15);
            // This has to run before the addFrag calls below, which read tabText for the page
            // titles.
            this.tabText = new String[]{"推荐", "CME", "病例", "医圈", "直播"};
            tabLayout.setNeedEqual(true, screenWidth + SmartUtil.dp2px(1));
        }
        int viewH;
        // The tab height is 35 dp, about 105 px at density 3.
        viewH = SmartUtil.dp2px(35);
        tabLayout.setViewHeight(viewH);

        // The selection underline is 20 dp wide and 2 dp tall, in the highlight color.
        tabLayout.setBottomLineWidth(SmartUtil.dp2px(20));
        tabLayout.setBottomLineHeight(SmartUtil.dp2px(2));
        tabLayout.setBottomLineHeightBgResId(R.color.high_light);

        tabLayout.setInnerLeftMargin(SmartUtil.dp2px(0));
        tabLayout.setInnerRightMargin(SmartUtil.dp2px(0));
        tabLayout.setItemInnerPaddingLeft(SmartUtil.dp2px(0));
        tabLayout.setItemInnerPaddingRight(SmartUtil.dp2px(0));
        // Selected tabs use the highlight color and unselected ones the main text color; the tab
        // listener later changes the unselected color for the dark tab.
        int colorText = ContextCompat.getColor(DTApplication.getContext(), R.color.high_light);
        tabLayout.setmTextColorSelect(colorText);
        int colorUnText = ContextCompat.getColor(DTApplication.getContext(), R.color.mainTextColor);
        tabLayout.setmTextColorUnSelect(colorUnText);
        // The child fragment manager makes the pages belong to this fragment and follow its
        // lifecycle.
        adapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        featuredFragment = new HomeFeaturedFragment();
        courseFragment = new HomeCourseFragment();
        caseFragment = new HomeCaseFragment();
        postFragment = new HomePostFragment();
        liveFragment = new HomeLiveFragment();
        // Pages are added in label order, so page i is titled tabText[i].
        adapter.addFrag(featuredFragment, tabText[0]);
        adapter.addFrag(courseFragment, tabText[1]);
        adapter.addFrag(caseFragment, tabText[2]);
        adapter.addFrag(postFragment, tabText[3]);
        homeVp.setAdapter(adapter);
        // The offscreen limit equals the page count, so every added page stays alive once created
        // instead of being rebuilt when swiped away.
        homeVp.setOffscreenPageLimit(adapter.getCount());
        // Attached after setAdapter, so the pager already holds its pages when the tab strip is
        // linked to it.
        tabLayout.setupWithViewPager(homeVp);
    }

    /**
     * Tints the menu icon with a color resource. The null check covers calls after unbind has
     * cleared the field.
     */
    private void setToolbarMenuIvBgColor(int res) {
        if (toolbarMenuIv != null) {
            toolbarMenuIv.setImageTintList(ResUtil.getColorStateList(res));
        }
    }


    @Override
    protected void initViewListener() {
        // Each position repaints the tab strip, menu icon, toolbar and status bar. Positions 0 to
        // 3 get the light scheme: white strip, main-colored unselected text, white icon, and
        // highlight toolbar and status bar. Position 4 gets the dark scheme, and any other
        // position changes nothing.
        tabLayout.setOnTabLayoutItemSelectListener(new ModifyTabLayout.OnTabLayoutItemSelectListener() {
            @Override
            public void onTabLayoutItemSelect(int position) {
                switch (position) {
                    case 0:
                        // Positions 0, 1, 2 and 4 first call leaveCurrentFragment on the case
                        // page, while position 3 skips that call. The null check covers a
                        // selection made before the pages exist.
                        if (caseFragment != null) {
                            caseFragment.leaveCurrentFragment();
                        }
                        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.mainTextColor));
                        tabLayout.setBackgroundColor(ResUtil.getColor(R.color.white));

                        setToolbarMenuIvBgColor(R.color.white);

                        toolbarBg.setBackgroundColor(ResUtil.getColor(R.color.high_light));
                        StatusBarCompat.setStatusBarColor(getActivity(), ResUtil.getColor(R.color.high_light));
                        break;
                    case 1:
                        if (caseFragment != null) {
                            caseFragment.leaveCurrentFragment();
                        }
                        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.mainTextColor));
                        tabLayout.setBackgroundColor(ResUtil.getColor(R.color.white));

                        setToolbarMenuIvBgColor(R.color.white);
                        toolbarBg.setBackgroundColor(ResUtil.getColor(R.color.high_light));
                        StatusBarCompat.setStatusBarColor(getActivity(), ResUtil.getColor(R.color.high_light));

                        break;
                    case 2:
                        if (caseFragment != null) {
                            caseFragment.leaveCurrentFragment();
                        }
                        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.mainTextColor));
                        tabLayout.setBackgroundColor(ResUtil.getColor(R.color.white));
                        setToolbarMenuIvBgColor(R.color.white);

                        toolbarBg.setBackgroundColor(ResUtil.getColor(R.color.high_light));
                        StatusBarCompat.setStatusBarColor(getActivity(), ResUtil.getColor(R.color.high_light));
                        break;
                    case 3:
                        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.mainTextColor));
                        tabLayout.setBackgroundColor(ResUtil.getColor(R.color.white));

                        setToolbarMenuIvBgColor(R.color.white);

                        toolbarBg.setBackgroundColor(ResUtil.getColor(R.color.high_light));
                        StatusBarCompat.setStatusBarColor(getActivity(), ResUtil.getColor(R.color.high_light));
                        break;
                    case 4:
                        if (caseFragment != null) {
                            caseFragment.leaveCurrentFragment();
                        }
                        // Dark scheme: white unselected text, a dark strip, toolbar and status
                        // bar, and a menu icon tinted in the highlight color.
                        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.white));
                        tabLayout.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
                        setToolbarMenuIvBgColor(R.color.high_light);

                        toolbarBg.setBackgroundColor(ResUtil.getColor(R.color.dark_bg));
                        StatusBarCompat.setStatusBarColor(getActivity(), ResUtil.getColor(R.color.dark_bg));
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && getContext() != null) {
            getActivity();
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * An inner (non-static) class, so its handlers can use the fragment's getActivity,
     * startActivity and mQuickCustomPopup.
     */
    class SimpleCustomPop extends BasePopup<SimpleCustomPop> {
        @BindView(R.id.mainmenu_add_friend_ll)
        LinearLayout addFriendLl;
        @BindView(R.id.mainmenu_focus_areas_ll)
        LinearLayout focusAreasLl;
        @BindView(R.id.mainmenu_qrcode_ll)
        LinearLayout qrcodeLl;

        public SimpleCustomPop(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {

            // Inflated with no parent. ButterKnife.bind then fills the three row fields through
            // the generated binding, which throws if any id is missing.
            View inflate = View.inflate(getActivity(), R.layout.popup_mainmenu_toolbar, null);
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        /**
         * Needs the row fields bound by onCreatePopupView, or these calls throw. Each handler
         * starts its activity from the fragment and then dismisses the popup.
         */
        @Override
        public void setUiBeforShow() {
            addFriendLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), LiveCreateActivity.class));
                    mQuickCustomPopup.dismiss();
                }
            });
            focusAreasLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), LiveNoticeCreateActivity.class));
                    mQuickCustomPopup.dismiss();

                }
            });
            qrcodeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), LivePlaybackCreateActivity.class));
                    mQuickCustomPopup.dismiss();

                }
            });
        }
    }


}
