/*
 * Shows the logged-in user's system notifications as a paged list, fetched through
 * NotificationPresenter. initView asks for page 1, and load-more asks for later pages. The
 * presenter answers through getNotificationListSuccess or requestError. The isRefreshing flag
 * decides whether a response replaces the list (first page, which also sets pageCount from the
 * total) or is appended (later pages). Tapping a row opens PersonalPageNewActivity for that
 * notification's sender.
 */
package com.velvivo.dtmednet.mvp.view.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.NotificationBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.list.NotificationListBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.message.NotificationContract;
import com.velvivo.dtmednet.mvp.presenter.message.NotificationPresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageNewActivity;
import com.velvivo.dtmednet.mvp.view.adapter.message.MessageNotificationAdapter;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SystemNotificationActivity extends BaseActivity implements NotificationContract.View {
    @BindView(R.id.notification_refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.notification_rv)
    public RecyclerView notificationRv;
    @BindView(R.id.sys_noti_nodata_ll)
    public LinearLayout sys_noti_nodata_ll;
    private NotificationContract.Presenter mPresenter;
    private MessageNotificationAdapter notificationAdapter;
    /**
     * When true, the next response replaces the list. When false, it is appended. Set back to true
     * after each append and after a failed load-more.
     */
    private boolean isRefreshing = true;
    /**
     * Total number of pages, set only when a first page arrives with data; while it stays 0,
     * load-more at pageNo 1 just closes the footer.
     */
    private int pageCount = 0;
    /**
     * 1-based number of the page last requested.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this,R.string.system_notification));
        setRight("");
        mPresenter = new NotificationPresenter(this, this);
        notificationAdapter = new MessageNotificationAdapter(new ArrayList<>(), this);
        notificationAdapter.setHeaderAndEmpty(true);
        // The adapter's own load-more is turned off because paging is driven by the
        // SmartRefreshLayout footer.
        notificationAdapter.setEnableLoadMore(false);
        notificationRv.setAdapter(notificationAdapter);
        notificationRv.setLayoutManager(new LinearLayoutManager(this));
        // With pull-to-refresh off, the onRefresh listener set later does not run from a pull
        // gesture.
        refreshLayout.setEnableRefresh(false);//是否开启下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否开启上拉加载功能
        // The first page is requested only with a network connection and a stored user row;
        // otherwise no request is sent and the list stays empty without the no-data view.
        if (PhoneStateUtil.isNetworkAvailable(DTApplication.getContext()) && mPresenter != null) {
            UserInfoBean userInfo = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder()
                    .where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId()))
                    .build().unique();
            if(userInfo!=null){
                mPresenter.reqNotificationList(pageNo,pageSize,""+userInfo.getId(),""+userInfo.getOrganizationId());
            }
        }
    }
    @Override
    protected void initViewListener() {
        if (titleBackIv != null){
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over at page 1 in replace mode.
                isRefreshing = true;
                pageNo = 1;
                UserInfoBean userInfo = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder()
                        .where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId()))
                        .build().unique();
                if(userInfo!=null){
                    mPresenter.reqNotificationList(pageNo,pageSize,""+userInfo.getId(),""+userInfo.getOrganizationId());
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With a total of 45 and pageSize 20, pageCount is 3, so once page 3 is loaded a
                // further pull only closes the footer.
                if (pageNo >= pageCount) {
                    refreshLayout.finishLoadMore();
                } else {
                    // The flag is cleared before the request so the response is appended rather
                    // than replacing the list.
                    isRefreshing = false;
                    pageNo++;
                    UserInfoBean userInfo = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder()
                            .where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId()))
                            .build().unique();
                    if(userInfo!=null){
                        mPresenter.reqNotificationList(pageNo,pageSize,""+userInfo.getId(),""+userInfo.getOrganizationId());
                    }
                }
            }
        });
        notificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<NotificationBean> item = notificationAdapter.getData();
                Intent intent = new Intent(mContext, PersonalPageNewActivity.class);
                // The sender id is sent as a string extra, the same key the scan screen uses for
                // the user to open.
                intent.putExtra("otherUserId", ""+item.get(position).getFromUserId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_system_notification;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void initTheme(int color) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void getNotificationListSuccess(NotificationListBean data) {
        if (isRefreshing) {
            // An empty or missing first page swaps the list for the no-data layout; hiding the
            // refresh layout also removes the load-more footer.
            if (data.getData() == null ||data.getData().size() == 0) {
                sys_noti_nodata_ll.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                // Ceiling division: a count of 40 gives 2 pages and 41 gives 3.
                if (data.getCount().intValue() % pageSize == 0) {
                    pageCount = data.getCount().intValue() / pageSize;
                } else {
                    pageCount = data.getCount().intValue() / pageSize + 1;
                }
                notificationAdapter.replaceData(data.getData());
                notificationAdapter.notifyDataSetChanged();
                sys_noti_nodata_ll.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            refreshLayout.finishRefresh();
        } else {
            // Replace mode is restored after each append, so a new first-page load is treated as a
            // refresh.
            isRefreshing = true;
            notificationAdapter.addData(data.getData());
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void requestError(String error) {
        if (!isRefreshing) {
            // A failed load-more steps the page back so it can be requested again.
            isRefreshing = true;
            // If pageNo was 2 when the request failed, it goes back to 1, and the next load-more
            // asks for page 2 again.
            pageNo--;
            refreshLayout.finishLoadMore();
        }
    }
}
