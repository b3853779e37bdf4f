/*
 * Hosts five post-list pages of one fragment type behind a sliding tab strip, opening on the
 * second tab. onInitialize sets the layout, fills fragmentList in tab order and attaches the pager
 * and titles. onDoubleRefresh forwards a refresh to whichever page is current, which works because
 * the tab index and the list index match.
 */
package com.velvivo.dtmednet.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragmentAdapter;
import com.velvivo.dtmednet.base.BaseNewFragment;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomePostFragmentNew;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeNewFragment extends BaseNewFragment {


    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.stl_navigation_bar)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.title_search_et)
    TextView title_search_et;
    @BindView(R.id.toFeaImage)
    ImageView toFeaImage;



    private List<Fragment> fragmentList = new ArrayList<>();
    public HomePostFragmentNew attenFragment, featuredFragment, courseCmeFragment, caseBingFragment, postFragment;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static HomeNewFragment newInstance() {
        Bundle args = new Bundle();
        HomeNewFragment fragment = new HomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_home_new);
        title_search_et.setSelected(true);
        title_search_et.setText("CHEST annual meeting will open soon                2020 Professional physician Skills training");
        initFragments();
        vpContent.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), fragmentList));
        // The titles follow the order of fragmentList: index 0 is the page built with 100, and
        // indexes 1 to 4 are the pages built with 0 to 3.
        String[] titles = new String[]{ResUtil.getString(getActivity(), R.string.guan_zhu), ResUtil.getString(getActivity(), R.string.featured), "CME", ResUtil.getString(getActivity(), R.string.illness_case), ResUtil.getString(getActivity(), R.string.yiquan_zhu)};
        slidingTabLayout.setViewPager(vpContent, titles);
        // Opens on index 1, the featuredFragment page, and the image click below animates back to
        // that same tab.
        slidingTabLayout.setCurrentTab(1);
        toFeaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingTabLayout.setCurrentTab(1, true);
            }
        });
    }

    private void initFragments() {
        // All five pages share one type and differ only in the third constructor argument. The
        // order they are added here fixes each page's title and tab index.
        attenFragment = new HomePostFragmentNew(getActivity(), null, 100);
        featuredFragment = new HomePostFragmentNew(getActivity(), null, 0);
        courseCmeFragment = new HomePostFragmentNew(getActivity(), null, 1);
        caseBingFragment = new HomePostFragmentNew(getActivity(), null, 2);
        postFragment = new HomePostFragmentNew(getActivity(), null, 3);
        fragmentList.add(attenFragment);
        fragmentList.add(featuredFragment);
        fragmentList.add(courseCmeFragment);
        fragmentList.add(caseBingFragment);
        fragmentList.add(postFragment);
    }

    /**
     * The tab index is used as the list index: with the third tab selected, getCurrentTab returns
     * 2 and courseCmeFragment is refreshed. The cast holds because every entry is a
     * HomePostFragmentNew.
     */
    public void onDoubleRefresh() {
        int tabPosition = slidingTabLayout.getCurrentTab();
        HomePostFragmentNew fragment = ((HomePostFragmentNew) fragmentList.get(tabPosition));
        fragment.onDoubleRefresh();
    }

    @Override
    public void onChangeTheme() {
        super.onChangeTheme();

    }


}
