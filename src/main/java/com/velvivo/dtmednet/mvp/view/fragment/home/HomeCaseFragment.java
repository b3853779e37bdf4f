/*
 * Shows a paged list of cases in a pull-to-refresh RecyclerView, asking a presenter for pages and
 * applying its callbacks. The first onResume triggers autoRefresh. The refresh listener picks a
 * request from dataSourceType and the stored user's type, and load-more advances pageNo while it
 * is below pageCount. getCaseListSuccess replaces or appends rows according to isRefreshing and
 * re-derives pageCount; requestError rolls pageNo back after a failed load-more. Like, collect and
 * follow callbacks change counts on the shown item in place, and video playback is paused when its
 * row leaves the screen, on item clicks, onStop and leaveCurrentFragment.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.AttentionBean;
import com.velvivo.dtmednet.bean.GeneralCountBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.list.HomeCaseListBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.HomeCaseContract;
import com.velvivo.dtmednet.mvp.presenter.HomeCasePresenter;
import com.velvivo.dtmednet.mvp.view.activity.am.UpdateUserInfoActivity;
import com.velvivo.dtmednet.mvp.view.activity.case_.CaseDetailActivity;
import com.velvivo.dtmednet.mvp.view.adapter.HomeCaseAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * HomeCaseFragment
 * 首页 - 病例
 */
public class HomeCaseFragment extends BaseFragment implements HomeCaseContract.View {
    @BindView(R.id.case_refresh_layout)
    public SmartRefreshLayout caseRefreshLayout;
    @BindView(R.id.case_rv)
    public RecyclerView caseRv;

    private LinearLayoutManager layoutManager = null;
    private HomeCaseAdapter homeCaseAdapter;
    private HomeCaseContract.Presenter mPresenter;
    private SimpleHintDialog simpleHintDialog;

    /**
     * Selects how the next list response is applied: true replaces the adapter data, false appends
     * it. onRefresh sets it true; onLoadMore sets it false.
     */
    private boolean isRefreshing = true;
    /**
     * Highest page number believed to exist. It stays 0 until a non-empty page arrives, so a
     * load-more before that finishes at once because pageNo 1 >= 0.
     */
    private int pageCount = 0;
    /**
     * One-based number of the last page asked for: reset to 1 on refresh, raised by load-more and
     * lowered again when that load-more fails.
     */
    private int pageNo = 1;
    /**
     * Used both as the request size and to guess whether a further page exists in
     * getCaseListSuccess.
     */
    private int pageSize = 10;
    /**
     * Position of the item last opened in the detail screen, set in the click listener.
     */
    private int clickItemIndex = 0;
    /**
     * Request code for the detail screen, matched again in onActivityResult.
     */
    public static final int DETAILS_RESULT = 1000;

    private UserInfoBean userInfoBean = null;
    /**
     * 0 requests the general case list, scoped by user type; 3 requests the current user's own
     * cases through reqMyCaseList. Refresh and load-more send no request for any other value.
     */
    private int dataSourceType = 0;
    /**
     * Makes onResume start the automatic refresh only on its first call, not on every return to
     * this screen.
     */
    private boolean isFirstLoadData = true;

    public HomeCaseFragment() {
    }

    /**
     * The values are also kept as arguments, so a recreated fragment gets them back. With the
     * no-argument constructor alone, userInfoBean stays null and dataSourceType stays 0, so the
     * unscoped general list is requested.
     */
    public HomeCaseFragment(Context context, UserInfoBean userInfoBean, int dataSourceType) {
        this.userInfoBean = userInfoBean;
        this.dataSourceType = dataSourceType;
        Bundle args = new Bundle();
        args.putSerializable("userInfoBean", userInfoBean);
        args.putInt("dataSourceType", dataSourceType);
        setArguments(args);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_home_case;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initTheme(int themeType) {

    }

    @Override
    protected void initView(View mContentView, Bundle savedInstanceState) {
        // A fragment that the system recreates comes back through the empty constructor, with
        // only its arguments: the user and the feed type are read back from them.
        if (getArguments() != null) {
            userInfoBean = (UserInfoBean) getArguments().getSerializable("userInfoBean");
            dataSourceType = getArguments().getInt("dataSourceType");
        }
        mPresenter = new HomeCasePresenter(getActivity(), HomeCaseFragment.this);
        homeCaseAdapter = new HomeCaseAdapter(new ArrayList<>(), getActivity(), mPresenter);
        homeCaseAdapter.setHeaderAndEmpty(true);
        // The adapter's own load-more stays off because paging is driven by the SmartRefreshLayout
        // listeners, enabled just below.
        homeCaseAdapter.setEnableLoadMore(false);
        caseRv.setAdapter(homeCaseAdapter);
        layoutManager = new LinearLayoutManager(getActivity());
        caseRv.setLayoutManager(layoutManager);
        caseRefreshLayout.setEnableLoadMore(true);

        caseRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int endPosition = layoutManager.findLastVisibleItemPosition();

                // Adapter position of the row whose video plays, negative when none. With rows 4
                // to 9 visible and videoIndex 2, firstPosition 4 > 2, so playback is paused.
                int videoIndex = homeCaseAdapter.videoPlayIndex;
                if (videoIndex >= 0) {
                    if (firstPosition > videoIndex || endPosition < videoIndex) {
                        homeCaseAdapter.pauseVideoPlay();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoadData) {
            // Goes through the refresh listener, so isRefreshing and pageNo are set there before
            // the first request.
            caseRefreshLayout.autoRefresh();
            isFirstLoadData = false;
        }
    }

    @Override
    protected void initViewListener() {
        caseRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = true;
                pageNo = 1;

                // User type 2 scopes the list by user id and organization id, type 1 by user id
                // only; a null user or any other type asks for the unscoped list.
                if (dataSourceType == 0) {
                    if (mPresenter != null) {
                        if (userInfoBean != null && userInfoBean.getUserType() == 2) {
                            mPresenter.reqCaseList(userInfoBean.getId(), userInfoBean.getOrganizationId(), pageNo, pageSize);
                        } else if (userInfoBean != null && userInfoBean.getUserType() == 1) {
                            mPresenter.reqCaseList(userInfoBean.getId(), pageNo, pageSize);
                        } else {
                            mPresenter.reqCaseList(pageNo, pageSize);
                        }
                    }
                } else if (dataSourceType == 3) {
                    mPresenter.reqMyCaseList(pageNo, pageSize);
                }
            }
        });
        caseRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = false;
                // Example: page 1 returned a full 10 rows, so pageCount is 2 and this load-more
                // asks for page 2. If that page returns 7 rows, pageCount stays 2 and the next
                // load-more just finishes.
                if (pageNo >= pageCount) {
                    caseRefreshLayout.finishLoadMore();
                } else {
                    pageNo++;
                    if (dataSourceType == 0) {
                        if (mPresenter != null) {
                            if (userInfoBean != null && userInfoBean.getUserType() == 2) {
                                mPresenter.reqCaseList(userInfoBean.getId(), userInfoBean.getOrganizationId(), pageNo, pageSize);
                            } else if (userInfoBean != null && userInfoBean.getUserType() == 1) {
                                mPresenter.reqCaseList(userInfoBean.getId(), pageNo, pageSize);
                            } else {
                                mPresenter.reqCaseList(pageNo, pageSize);
                            }
                        }
                    } else if (dataSourceType == 3) {
                        mPresenter.reqMyCaseList(pageNo, pageSize);
                    }
                }
            }
        });
        homeCaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Reads the logged-in user from the local greenDAO table by the id from LoginUtil;
                // unique() yields the single matching row.
                UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao()
                        .queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId()))
                        .build().unique();
                // Status 1 blocks opening the case: a hint dialog asks the user to complete the
                // profile, and its OK button leads on through onClickListener.
                if (userInfoBean.getStatus() == 1) {
                    simpleHintDialog = new SimpleHintDialog(getActivity(), R.style.custom_dialog, onClickListener);
                    simpleHintDialog.show();
                    if (simpleHintDialog.hintTv != null) {
                        simpleHintDialog.hintTv.setText(ResUtil.getString(getActivity(), R.string.pls_complete_user_information));
                    }
                } else {
                    List<HomeBean> dataList = adapter.getData();
                    HomeBean caseBean = dataList.get(position);
                    if (dataList.size() > 0) {
                        clickItemIndex = position;
                        // Started for a result with DETAILS_RESULT so that onActivityResult can
                        // tell this return apart from others.
                        startActivityForResult(
                                new Intent(getActivity(),
                                        CaseDetailActivity.class)
                                        .putExtra("caseBean", caseBean),
                                DETAILS_RESULT
                        );
                    }
                    // Playback is paused as the detail screen opens, so the list video does not
                    // keep playing behind it.
                    homeCaseAdapter.pauseVideoPlay();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the detail screen with RESULT_OK and non-null data gets as far as
        // reading the extras.
        if (requestCode == DETAILS_RESULT && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the list video whenever the fragment is no longer visible.
        homeCaseAdapter.pauseVideoPlay();
    }

    /**
     * Public so the host can pause playback when switching away. The null check covers a call made
     * before initView has created the adapter.
     */
    public void leaveCurrentFragment() {
        //视频播放
        if (homeCaseAdapter != null) {
            homeCaseAdapter.pauseVideoPlay();
        }
    }

    @Override
    protected void process(Bundle savedInstanceState) {
    }

    @Override
    public void getCaseListSuccess(HomeCaseListBean homeCaseListBean) {
        // A null or empty page changes neither the rows nor pageCount, but the spinner is still
        // finished, so an empty refresh leaves the old rows on screen.
        if (isRefreshing) {
            if (homeCaseListBean.getData() != null && homeCaseListBean.getData().size() != 0) {
                // A full page, one whose count equals pageSize, suggests one more page exists.
                // Example: pageNo 1 with count 10 gives pageCount 2; count 4 gives pageCount 1,
                // and load-more then stops.
                pageCount = (homeCaseListBean.getCount() == pageSize) ? (pageNo + 1) : (pageNo);
                homeCaseAdapter.replaceData(homeCaseListBean.getData());
                homeCaseAdapter.notifyDataSetChanged();
            }
            caseRefreshLayout.finishRefresh();
        } else {
            if (homeCaseListBean.getData() != null && homeCaseListBean.getData().size() != 0) {
                // Same page-count rule as for a refresh, applied to the page just appended.
                pageCount = (homeCaseListBean.getCount() == pageSize) ? (pageNo + 1) : (pageNo);
                homeCaseAdapter.addData(homeCaseListBean.getData());
                homeCaseAdapter.notifyDataSetChanged();
            }
            caseRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getLikeSuccess(Boolean isLike, HomeBean item, int position) {
        // The item's like counter is changed in place: its operated flag is set to the new state
        // and the count moves by one. notifyItemChanged with the item as payload redraws just that
        // row.
        GeneralCountBean countBean = item.getGeneralCount();
        countBean.getLikedCount().setOpera(isLike);
        if (isLike) {
            countBean.getLikedCount().setCount(countBean.getLikedCount().getCount() + 1);
        } else {
            countBean.getLikedCount().setCount(countBean.getLikedCount().getCount() - 1);
        }
        item.setGeneralCount(countBean);
        homeCaseAdapter.notifyItemChanged(position, item);
    }

    @Override
    public void getCollectSuccess(Boolean isCollect, HomeBean item, int position) {
        // Same in-place update as for likes, applied to the collect counter.
        GeneralCountBean countBean = item.getGeneralCount();
        countBean.getCollectCount().setOpera(isCollect);
        if (isCollect) {
            countBean.getCollectCount().setCount(countBean.getCollectCount().getCount() + 1);
        } else {
            countBean.getCollectCount().setCount(countBean.getCollectCount().getCount() - 1);
        }
        item.setGeneralCount(countBean);
        homeCaseAdapter.notifyItemChanged(position, item);
    }

    @Override
    public void getSharePostSuccess(String msg) {
        showMessage(msg);
        // The list is requested again only while the view is near the top, within the first three
        // rows. It goes through the refresh listener, so it is scoped and starts from the first page.
        if (layoutManager.findFirstVisibleItemPosition() < 3) {
            if (mPresenter != null) {
                caseRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void getDeleteCaseSuccess(Object message, int position) {
        // Removes the row at the adapter position the presenter reported, then redraws the whole
        // list.
        homeCaseAdapter.remove(position);
        homeCaseAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFollowSuccess(Boolean isFollow, int position) {
        // getItem can return null for a position outside the list, in which case nothing changes.
        // Otherwise the fan flag is set and the fan count moves by one on the author's attention
        // bean.
        HomeBean homeBean = homeCaseAdapter.getItem(position);
        if (homeBean != null) {
            AttentionBean attentionBean = homeBean.getSysUser().getAttention();
            attentionBean.setFanIsOpera(isFollow);
            if (isFollow) {
                showMessage(ResUtil.getString(getActivity(), R.string.follow_success));
                attentionBean.setFanCount(attentionBean.getFanCount() + 1);
            } else {
                showMessage(ResUtil.getString(getActivity(), R.string.follow_cancel));
                attentionBean.setFanCount(attentionBean.getFanCount() - 1);
            }
            homeBean.getSysUser().setAttention(attentionBean);
            homeCaseAdapter.notifyItemChanged(position, homeBean);
        }
    }

    @Override
    public void requestError(String errorMsg) {
        // A failed refresh only stops the spinner and keeps the old rows. A failed load-more
        // undoes the pageNo++ from onLoadMore, so pageNo 3 goes back to 2 and the same page is
        // asked for next time.
        if (isRefreshing) {
            caseRefreshLayout.finishRefresh();
        } else {
            pageNo--;
            caseRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (getContext() != null) {
                getActivity();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Shared by the profile hint dialog. Only its OK button acts: it dismisses the dialog and
     * opens the screen for editing user information; other clicks are ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.custom_ok_tv) {
                simpleHintDialog.dismiss();
                startActivity(new Intent(getActivity(), UpdateUserInfoActivity.class));
            }
        }
    };
}
