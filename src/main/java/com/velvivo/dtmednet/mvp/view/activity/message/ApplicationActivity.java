/*
 * Shows the user's friend applications in a pull-to-refresh list, 20 per page. initView asks for
 * page 1, pull-to-refresh asks for page 1 again, and load-more asks for the next page.
 * isRefreshing records which kind of request is waiting, so getApplicationListSuccess and
 * requestError know whether to replace or append and which indicator to stop. pageCount comes from
 * the total in a refresh response and stops load-more at the last page.
 */
package com.velvivo.dtmednet.mvp.view.activity.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.FriendDataListBean;
import com.velvivo.dtmednet.mvp.contract.message.ApplicationContract;
import com.velvivo.dtmednet.mvp.presenter.message.ApplicationPresenter;
import com.velvivo.dtmednet.mvp.view.adapter.message.FriendApplicationAdapter;
import com.velvivo.dtmednet.utils.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 好友申请
 * Paged list of friend applications. The agree and refuse buttons of a row send the answer through
 * the presenter (FriendApplicationAdapter); the row shows the new state once the server accepts it.
 */
public class ApplicationActivity extends BaseActivity implements ApplicationContract.View {
    @BindView(R.id.application_refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.application_rv)
    public RecyclerView applicationRv;
    @BindView(R.id.application_nodata_ll)
    public LinearLayout applicationNodataLl;

    private ApplicationPresenter mPresenter;
    private FriendApplicationAdapter applicationAdapter;
    /**
     * When true, the next response replaces the list. When false, it is appended.
     */
    private boolean isRefreshing = true;
    /**
     * Total pages, set only by a refresh response that has rows; while it is 0, load-more stops at
     * once because pageNo 1 >= 0.
     */
    private int pageCount = 0;
    /**
     * 1-based number of the page last requested.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_application;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.friend_application));
        setRight("");
        mPresenter = new ApplicationPresenter(this, this);
        applicationAdapter = new FriendApplicationAdapter(new ArrayList<>(), this, mPresenter);
        // The adapter's own load-more is off; paging runs through the refresh layout's listeners.
        applicationAdapter.setHeaderAndEmpty(true);
        applicationAdapter.setEnableLoadMore(false);
        applicationRv.setLayoutManager(new LinearLayoutManager(this));
        applicationRv.setAdapter(applicationAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // isRefreshing is already true here, so the first response replaces the empty list.
        mPresenter.reqApplicationList(pageNo, pageSize);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = true;
                pageNo = 1;
                mPresenter.reqApplicationList(pageNo, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // At or past the last page the spinner stops with no request; with 3 pages, pageNo
                // 3 stops here.
                if (pageNo >= pageCount) {
                    refreshLayout.finishLoadMore();
                } else {
                    // Cleared before the request so the response is appended rather than replacing
                    // the list.
                    isRefreshing = false;
                    pageNo++;
                    mPresenter.reqApplicationList(pageNo, pageSize);
                }
            }
        });
    }

    @Override
    protected void process() {

    }

    @Override
    public void getApplicationListSuccess(FriendDataListBean data) {
        if (isRefreshing) {
            // An empty result hides the whole refresh layout and shows the no-data view; pageCount
            // keeps its old value.
            if (data.getData() == null || data.getData().size() == 0) {
                applicationNodataLl.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                // Ceiling division: 45 applications with a page size of 20 give 3 pages.
                pageCount = (data.getCount() + pageSize - 1) / pageSize;
                applicationAdapter.replaceData(data.getData());
                applicationNodataLl.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            refreshLayout.finishRefresh();
        } else {
            // Reset after each appended page, so only the load-more currently waiting counts as an
            // append.
            isRefreshing = true;
            if (data.getData() != null) {
                // A page with null data appends nothing but still stops the spinner.
                applicationAdapter.addData(data.getData());
            }
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The adapter wrote the answer into the row before sending it, so redrawing shows the result.
     */
    @Override
    public void getAnswerApplicationSuccess(Object obj) {
        applicationAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestError(String str) {
        if (isRefreshing) {
            refreshLayout.finishRefresh();
        } else {
            // A failed load-more undoes the pageNo++, so the next pull asks for the same page;
            // e.g. a failure on page 3 leaves pageNo at 2.
            isRefreshing = true;
            pageNo--;
            refreshLayout.finishLoadMore();
        }
    }
}
