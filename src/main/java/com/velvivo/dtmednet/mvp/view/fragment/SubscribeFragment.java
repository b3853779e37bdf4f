/*
 * Shows the user's subscriptions as a horizontal strip and, below it, a pager with the posts of
 * the selected subscription. On each resume the presenter fetches all subscriptions. Its callback
 * then picks the list layout or the empty layout and, when the list has changed, selects the first
 * entry. A click, that callback, or onDoubleRefresh calls getSubscribeUserPost, which loads that
 * user's info and then replaces every child fragment with one new post fragment. These paths share
 * subedSize and the strip adapter's data and selected position. A featured strip and a tag strip
 * with fixed labels are also set up, but no network data reaches either of them here.
 */
package com.velvivo.dtmednet.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.SubscribeBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.list.SubscribeListBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.subscribe.SubscribeContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.subscribe.SubscribePresenter;
import com.velvivo.dtmednet.mvp.view.activity.subscribe.SubscribeAllNewActivity;
import com.velvivo.dtmednet.mvp.view.adapter.CustomFragmentPagerAdapter;
import com.velvivo.dtmednet.mvp.view.adapter.case_.CaseTagAdapter;
import com.velvivo.dtmednet.mvp.view.adapter.subscribe.SubscribeHorizontalAdapter;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;
import com.velvivo.dtmednet.mvp.view.fragment.home.HomePostFragmentNew;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.socks.library.KLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注
 */
public class SubscribeFragment extends BaseFragment implements SubscribeContract.View {

    @BindView(R.id.title_back_iv)
    public ImageView titleBackIv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.toolbar_menu_iv)
    public ImageView toolbarMenuIv;
    @BindView(R.id.subscribe_rv)
    public RecyclerView subscribeRv;

    @BindView(R.id.featured_close_ll)
    public LinearLayout featuredCloseLl;
    @BindView(R.id.featured_rv)
    public RecyclerView featuredRv;

    @BindView(R.id.tag_rv)
    public RecyclerView tagRv;

    @BindView(R.id.subscribe_tl)
    public ModifyTabLayout subscribeTl;
    @BindView(R.id.subscribe_vp)
    public ViewPager subscribeVp;

    /**
     * After each subscription response exactly one of these two layouts is visible: the list when
     * there is at least one entry, the empty state otherwise.
     */
    @BindView(R.id.subscribe_ll)
    public LinearLayout subscribe_ll;
    @BindView(R.id.subscribe_nodata_ll)
    public LinearLayout subscribe_nodata_ll;

    /**
     * A new adapter is created on every user-info result, so the pager never holds pages from an
     * earlier selection.
     */
    private CustomFragmentPagerAdapter fragmentAdapter = null;
    private CommonPresenter commonPresenter;
    private SubscribePresenter subscribePresenter;
    private SubscribeHorizontalAdapter subscribeHorizontalAdapter;
    private SubscribeHorizontalAdapter featuredAdapter;

    /**
     * Size of the last non-empty subscription list that was loaded; -100 means nothing is loaded
     * or the last response was empty.
     */
    private int subedSize = -100;
    /**
     * The post fragment currently shown in the pager; getSubscribeUserPost replaces it on each
     * user-info result.
     */
    private HomePostFragmentNew lSubFragmentNew = null;

    @Override
    protected void process(Bundle paramBundle) {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_subscribe;
    }

    @Override
    protected void initTheme(int paramInt) {

    }

    @Override
    protected void initView(View paramView, Bundle paramBundle) {
        titleBackIv.setVisibility(View.GONE);
        if (titleTv != null) {
            titleTv.setText(ResUtil.getString(getActivity(), R.string.subscribe));
        }
        if (rightTv != null) {
            rightTv.setText("");
        }

        // Used only by getSubscribeUserPost, so it must exist before any entry can be selected.
        commonPresenter = new CommonPresenter();
        // The presenter gets this anonymous view, not the fragment, so only this callback receives
        // results; request errors and token expiry are ignored here.
        subscribePresenter = new SubscribePresenter(getActivity(), new SubscribeContract.View() {
            @Override
            public void requestError(String message) {

            }

            @Override
            public void tokenOverdue() {

            }

            @Override
            public void getSubscribeAllSuccess(SubscribeListBean bean) {
                // The response can arrive after the view is gone, when the bound fields are
                // already null, so it is dropped then.
                if (getView() == null) return;
                for (int i = 0; i < bean.getData().size(); i++) {
                    KLog.d(bean.getData().get(i).getSubscribedName());
                }
                if (bean.getData().size() > 0) {
                    // The count and the subscribed ids are compared. A response with the same
                    // entries leaves the strip, the selection and the pager as they
                    // were. The -100 start value never equals a real size, so the first non-empty
                    // response always loads.
                    if (subedSize != bean.getData().size() || !sameSubscriptions(bean.getData())) {
                        // The posts come from the first entry of the response, not from the
                        // adapter. Example: three entries were shown and four arrive, so the posts
                        // of entry 0 load, subedSize becomes 4 and the highlight moves to entry 0.
                        getSubscribeUserPost(bean.getData().get(0));
                        subedSize = bean.getData().size();
                        subscribeHorizontalAdapter.setPosition(0);
                        subscribeHorizontalAdapter.replaceData(bean.getData());
                    }
                    subscribe_ll.setVisibility(View.VISIBLE);
                    subscribe_nodata_ll.setVisibility(View.GONE);

                } else {
                    // Reset so a later non-empty list always differs from subedSize. Example: two
                    // entries, then none, then the same two again: -100 is not 2, so the pager
                    // reloads.
                    subedSize = -100;
                    subscribeHorizontalAdapter.replaceData(bean.getData());

                    subscribe_ll.setVisibility(View.GONE);
                    subscribe_nodata_ll.setVisibility(View.VISIBLE);
                }
            }
        });

        // The callback above and sameSubscriptions read this adapter, and its position marks the
        // highlighted entry.
        subscribeHorizontalAdapter = new SubscribeHorizontalAdapter(new ArrayList<>(), getActivity());
        subscribeHorizontalAdapter.setHeaderAndEmpty(true);
        subscribeHorizontalAdapter.setEnableLoadMore(false);
        subscribeRv.setAdapter(subscribeHorizontalAdapter);
        LinearLayoutManager acceptCaseLlm = new LinearLayoutManager(getActivity());
        acceptCaseLlm.setOrientation(RecyclerView.HORIZONTAL);
        subscribeRv.setLayoutManager(acceptCaseLlm);

        // The featured strip starts empty and nothing here fills it; showFeaturedLayout and
        // featuredClose only change its visibility.
        featuredAdapter = new SubscribeHorizontalAdapter(new ArrayList<>(), getActivity());
        featuredAdapter.setHeaderAndEmpty(true);
        featuredAdapter.setEnableLoadMore(false);
        featuredRv.setAdapter(featuredAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        featuredRv.setLayoutManager(mLayoutManager);

        CaseTagAdapter tagAdapter = new CaseTagAdapter(new ArrayList<>());
        tagAdapter.setHeaderAndEmpty(true);
        tagAdapter.setEnableLoadMore(false);
        tagRv.setAdapter(tagAdapter);
        LinearLayoutManager tagLlm = new LinearLayoutManager(getActivity());
        tagLlm.setOrientation(RecyclerView.HORIZONTAL);
        tagRv.setLayoutManager(tagLlm);

        // The tag strip shows these fixed labels, and no click listener is attached to it here.
        List<String> tagList = new ArrayList<>();
        tagList.add("All");
        tagList.add("aaa");
        tagList.add("bbb");
        tagList.add("3qwertyhgfdssvb33");
        tagAdapter.replaceData(tagList);


        // dp2px(0) is 0 px, so every size set here is zero; only the line colour and the two text
        // colours set a real value.
        subscribeTl.setViewHeight(SmartUtil.dp2px(0));
        subscribeTl.setBottomLineWidth(SmartUtil.dp2px(0));
        subscribeTl.setBottomLineHeight(SmartUtil.dp2px(0));
        subscribeTl.setBottomLineHeightBgResId(R.color.high_light);
        subscribeTl.setInnerLeftMargin(SmartUtil.dp2px(0));
        subscribeTl.setInnerRightMargin(SmartUtil.dp2px(0));
        subscribeTl.setItemInnerPaddingLeft(SmartUtil.dp2px(0));
        subscribeTl.setItemInnerPaddingRight(SmartUtil.dp2px(0));
        subscribeTl.setmTextColorSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.high_light));
        subscribeTl.setmTextColorUnSelect(ContextCompat.getColor(DTApplication.getContext(), R.color.mainTextColor));

    }

    @Override
    protected void initData(Bundle paramBundle) {

    }

    @Override
    protected void initViewListener() {
        // A tap first requests the posts of the tapped entry and then moves the highlight;
        // notifyDataSetChanged redraws both the old and the new highlighted item.
        subscribeHorizontalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SubscribeBean> subscribeBeanList = adapter.getData();
                getSubscribeUserPost(subscribeBeanList.get(position));
                subscribeHorizontalAdapter.setPosition(position);
                subscribeHorizontalAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Reloads the posts of the entry that is already selected. Any exception, such as an index out
     * of range when the list is empty, is caught, and the call then does nothing.
     */
    public void onDoubleRefresh() {
        try {
            if (subscribeHorizontalAdapter != null) {
                int position = subscribeHorizontalAdapter.getPosition();
                getSubscribeUserPost(subscribeHorizontalAdapter.getData().get(position));
                subscribeHorizontalAdapter.setPosition(position);
                subscribeHorizontalAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }


    /**
     * Reverses featuredClose by showing the close row and the featured strip again.
     */
    public void showFeaturedLayout() {
        featuredCloseLl.setVisibility(View.VISIBLE);
        featuredRv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. The check in the callback avoids rebuilding the pager when
        // the subscriptions are unchanged.
        if (subscribePresenter != null)
            subscribePresenter.reqSubscribeAll();
    }

    /**
     * Compares the shown list with the new one position by position, using subscribedId and
     * subscribedOrgId as strings, so a null id becomes "null" instead of throwing. Order counts:
     * shown [A, B] against new [B, A] returns false, and the pager reloads.
     */
    private boolean sameSubscriptions(List<SubscribeBean> data) {
        List<SubscribeBean> shown = subscribeHorizontalAdapter.getData();
        if (shown.size() != data.size()) return false;
        for (int i = 0; i < data.size(); i++) {
            if (!String.valueOf(shown.get(i).getSubscribedId()).equals(String.valueOf(data.get(i).getSubscribedId()))
                    || !String.valueOf(shown.get(i).getSubscribedOrgId()).equals(String.valueOf(data.get(i).getSubscribedOrgId()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (getContext() != null) {
                getActivity();
            }
        }
    }

    /**
     * Returning from that screen triggers onResume, which fetches the subscriptions again, so
     * changes made there appear in the strip.
     */
    @OnClick(R.id.subscribe_all_iv)
    public void subscribeAll(View view) {
        startActivity(new Intent(getActivity(), SubscribeAllNewActivity.class));
    }

    /**
     * Only visibility changes here; nothing stores the closed state, and showFeaturedLayout shows
     * the views again.
     */
    @OnClick(R.id.featured_close_iv)
    public void featuredClose(View view) {
        featuredCloseLl.setVisibility(View.GONE);
        featuredRv.setVisibility(View.GONE);
    }


    /**
     * Requests the profile of the subscription with its id as text, its org id widened to long by
     * + 0L, and the device locale. When the result arrives, the pager is rebuilt around it.
     */
    private void getSubscribeUserPost(SubscribeBean item) {

        commonPresenter.getOtherUserInfo(item.getSubscribedId() + "", item.getSubscribedOrgId() + 0L, PhoneStateUtil.getLocaleValue(getActivity()), new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {

                // A null result or a destroyed view leaves the current pager unchanged.
                if (userInfoBean != null && getView() != null) {
                    boolean existFlag = false;
                    // Every existing child fragment is removed and the removal commits right away,
                    // so the new adapter starts from an empty child fragment manager;
                    // AllowingStateLoss lets this run even after the state has been saved.
                    List<Fragment> list = getChildFragmentManager().getFragments();
                    if (list != null && list.size() > 0) {
                        existFlag = true;
                    }
                    if (existFlag) {
                        FragmentTransaction mFragmentTransaction = getChildFragmentManager().beginTransaction();
                        for (Fragment fragment : list) {
                            mFragmentTransaction.remove(fragment);
                        }
                        mFragmentTransaction.commitNowAllowingStateLoss();

                    }
                    fragmentAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
                    subscribeVp.setAdapter(fragmentAdapter);
                    subscribeVp.setOffscreenPageLimit(fragmentAdapter.getCount());
                    subscribeTl.setupWithViewPager(subscribeVp);
                    lSubFragmentNew = new HomePostFragmentNew(getActivity(), userInfoBean, 0);

                    fragmentAdapter.addFrag(lSubFragmentNew, "");
                    fragmentAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the message is only logged, and the pager keeps the page it had.
                LogHelper.i("--------------" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * SubscribeContract.View requires these methods, but the presenter was given the anonymous
     * view in initView, so they receive nothing.
     */
    @Override
    public void getSubscribeAllSuccess(SubscribeListBean bean) {

    }

    @Override
    public void requestError(String message) {

    }
}
