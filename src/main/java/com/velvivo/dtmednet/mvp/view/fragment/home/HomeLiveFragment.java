/*
 * Shows a two-column grid of live items, loads it page by page through the presenter's
 * reqLiveList, and opens LiveActivity for a tapped item. The refresh and load-more listeners set
 * isRefreshing and pageNo before each request. The presenter's callbacks, getLiveListSuccess and
 * requestError, read those same fields to decide whether to replace or append and which indicator
 * to stop. pageCount, worked out from each non-empty response, decides whether load-more may ask
 * for another page. The first onResume starts the initial load through autoRefresh.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.list.LiveListBean;
import com.velvivo.dtmednet.mvp.contract.HomeLiveContract;
import com.velvivo.dtmednet.mvp.presenter.HomeLivePresenter;
import com.velvivo.dtmednet.mvp.view.activity.live.LiveActivity;
import com.velvivo.dtmednet.mvp.view.adapter.live.LiveAdapter;
import com.velvivo.dtmednet.mvp.view.custom.picselector.FullyGridLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeLiveFragment extends BaseFragment implements HomeLiveContract.View {
    @BindView(R.id.live_refresh_layout)
    public SmartRefreshLayout liveRefreshLayout;
    @BindView(R.id.live_rv)
    public RecyclerView liveRv;

    /**
     * True when the request in flight is a page-1 refresh and false for a load-more; the callbacks
     * use it to choose between replacing and appending.
     */
    private boolean isRefreshing = true;
    /**
     * Highest page that load-more may reach. It starts at 0, so load-more does nothing until a
     * non-empty refresh has set it.
     */
    private int pageCount = 0;
    /**
     * One-based number of the page last requested.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Lets onResume start the automatic refresh only once, not on every return to the fragment.
     */
    private boolean isFirstLoadData = true;
    private LiveAdapter liveAdapter;

    private HomeLiveContract.Presenter mPresenter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_home_live;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mPresenter = new HomeLivePresenter(getActivity(), this);
        // Two spans, matching the span count given to the spacing decoration below.
        FullyGridLayoutManager fullyGridLayoutManager=new FullyGridLayoutManager(getActivity(),2,RecyclerView.VERTICAL,false);
        liveRv.setLayoutManager(fullyGridLayoutManager);
        liveRefreshLayout.setEnableLoadMore(true);
        // The 5 dp gap is converted to pixels for the current screen before the decoration uses
        // it.
        liveRv.addItemDecoration( new GridSpacingItemDecoration(2, ScreenUtils.dip2px(getActivity(),5.0F), false ));
        // The adapter starts empty; rows arrive only through replaceData or addData in
        // getLiveListSuccess.
        liveAdapter=new LiveAdapter(new ArrayList<>(),getActivity());
        liveRv.setAdapter(liveAdapter);

    }

    @Override
    protected void initViewListener() {
        /**********************刷新事件**************************/
        liveRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                // A refresh always restarts at page 1, whatever page load-more had reached.
                pageNo=1;
                mPresenter.reqLiveList(pageNo, pageSize);
            }

        });

        liveRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: page 1 returned a full 20, so pageCount is 2 and page 2 is requested.
                // If page 2 then returns fewer than 20, pageCount stays 2 and the next pull stops
                // here.
                if (pageNo >= pageCount) {
                    liveRefreshLayout.finishLoadMore();
                    return;
                } else {
                    // Cleared before the request so the success callback appends instead of
                    // replacing.
                    isRefreshing = false;
                    pageNo++;
                    mPresenter.reqLiveList(pageNo, pageSize);
                }
            }
        });
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List dataSource = adapter.getData();
                // The cast requires each adapter item to be Serializable so it can travel as the
                // "liveBean" extra.
                startActivity(new Intent(getActivity(), LiveActivity.class).putExtra("liveBean", (Serializable) dataSource.get(position)));
            }
        });
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoadData) {
            // autoRefresh fires the refresh listener, which requests page 1.
            liveRefreshLayout.autoRefresh();
            isFirstLoadData = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void requestError(String errorMsg) {
        // Only a failed load-more rolls back the page it advanced, so the next pull asks for the
        // same page again.
        if (!isRefreshing) {
            pageNo--;
        }
        liveRefreshLayout.finishRefresh();
        liveRefreshLayout.finishLoadMore();
    }

    @Override
    public void getLiveListSuccess(LiveListBean bean) {
        if (isRefreshing) {
            if (bean.getData() != null && bean.getData().size() != 0) {
                // A response whose count equals pageSize (20) allows one more page (pageNo + 1);
                // any other count makes this page the last. A null or empty data list leaves the
                // adapter and pageCount unchanged.
                pageCount = (bean.getCount() == pageSize) ? pageNo + 1 : pageNo;
                liveAdapter.replaceData(bean.getData());
                liveAdapter.notifyDataSetChanged();
            }
            liveRefreshLayout.finishRefresh();
        } else {
            if (bean.getData() != null && bean.getData().size() != 0) {
                pageCount = (bean.getCount() == pageSize) ? pageNo + 1 : pageNo;
                // Load-more appends below the rows already shown.
                liveAdapter.addData(bean.getData());
                liveAdapter.notifyDataSetChanged();
            }
            liveRefreshLayout.finishLoadMore();
        }
    }
}
