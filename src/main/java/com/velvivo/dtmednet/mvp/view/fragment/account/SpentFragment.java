/*
 * Shows a paged, pull-to-refresh list of bill records from a BillDetailPresenter, always
 * requesting type code 21. It reuses RevenueAdapter for the rows. initView sets up the presenter
 * and adapter and requests page 1 when the network is available. The refresh and load-more
 * listeners move pageNo and set isRefreshing. The presenter's callbacks then use that flag to
 * replace or append rows and to close the matching indicator.
 */
package com.velvivo.dtmednet.mvp.view.fragment.account;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.list.BillListBean;
import com.velvivo.dtmednet.mvp.contract.account.BillDetailContract;
import com.velvivo.dtmednet.mvp.presenter.account.BillDetailPresenter;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.mvp.view.adapter.account.RevenueAdapter;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class SpentFragment extends BaseFragment implements BillDetailContract.View {
    @BindView(R.id.spent_refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.spent_rv)
    public RecyclerView spentRv;
    private RevenueAdapter revenueAdapter;
    private BillDetailContract.Presenter mPresenter;

    /**
     * Starts true so the initial response replaces the list like a pull-to-refresh would.
     */
    private boolean isRefreshing = true;
    /**
     * Stays 0 until a refresh returns rows, which blocks load-more until then.
     */
    private int pageCount = 0;
    private int pageNo = 1;
    private int pageSize = 20;

    public SpentFragment() {
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_spent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // Must come before the listeners attached in initViewListener, which call it directly.
        mPresenter = new BillDetailPresenter(getActivity(), this);
        revenueAdapter = new RevenueAdapter(new ArrayList<>(), getActivity());
        revenueAdapter.setHeaderAndEmpty(true);
        // Load-more paging is handled by the SmartRefreshLayout footer, not by the adapter.
        revenueAdapter.setEnableLoadMore(false);
        spentRv.setAdapter(revenueAdapter);
        spentRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        if (PhoneStateUtil.isNetworkAvailable(DTApplication.getContext()) && null != mPresenter) {
            mPresenter.reqBillDetailList(pageNo, pageSize, 21);
        }
    }

    @Override
    protected void initViewListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = true;
                pageNo = 1;
                mPresenter.reqBillDetailList(pageNo, pageSize, 21);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Past the last page the footer is simply closed; with 2 pages, a load-more on
                // page 2 sends nothing.
                if (pageNo >= pageCount) {
                    refreshLayout.finishLoadMore();
                } else {
                    // Set before moving pageNo so that a failure can undo the step in
                    // requestError.
                    isRefreshing = false;
                    ++pageNo;
                    mPresenter.reqBillDetailList(pageNo, pageSize, 21);
                }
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
    public void requestError(String command) {
        // On a refresh failure, only the header spinner is closed and the current rows are kept.
        if (isRefreshing) {
            refreshLayout.finishRefresh();
        } else {
            // The failed page was not appended, so it is requested again on the next load-more.
            isRefreshing = true;
            --pageNo;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getBillDetailListSuccess(BillListBean billListBean) {
        if (isRefreshing) {
            // An empty or null result leaves the previous rows and pageCount as they were.
            if (billListBean.getData() != null && 0 != billListBean.getData().size()) {
                // Ceiling division: a count of 41 gives 2 full pages plus a remainder of 1, so
                // pageCount is 3.
                pageCount = 0 == billListBean.getCount() % pageSize ?
                        billListBean.getCount() / pageSize : (billListBean.getCount() / pageSize + 1);
                revenueAdapter.replaceData(billListBean.getData());
                revenueAdapter.notifyDataSetChanged();

                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).navigationBar.setMsgPointCount(2, billListBean.getData().size());
                }

            }
            refreshLayout.finishRefresh();
        } else {
            // Returned to true so the next response is treated as a refresh unless a new load-more
            // flips it.
            isRefreshing = true;
            revenueAdapter.addData(billListBean.getData());
            revenueAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
        }
    }
}
