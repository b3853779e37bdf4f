/*
 * Shows a vertical feed of posts, loaded page by page through HomePostPresenter, and updates
 * single items in place after like, collect and follow results. dataSourceType and userInfoBean,
 * read back from the arguments, choose which presenter request fetches each page. The listeners
 * set isRefreshing and pageNo before each request, and getPostListSuccess and requestError read
 * them to replace or append and to stop the right indicator. Taps open PostDetailActivity unless
 * the locally stored current user has status 1, which shows a hint dialog leading to
 * UpdateUserInfoActivity.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.velvivo.dtmednet.bean.list.HomePostListBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.HomePostContract;
import com.velvivo.dtmednet.mvp.presenter.HomePostPresenter;
import com.velvivo.dtmednet.mvp.view.activity.am.UpdateUserInfoActivity;
import com.velvivo.dtmednet.mvp.view.activity.post.PostDetailActivity;
import com.velvivo.dtmednet.mvp.view.adapter.HomePostAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomePostFragment extends BaseFragment implements HomePostContract.View {

    @BindView(R.id.post_refresh_layout)
    public SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.post_rv)
    public RecyclerView postRv;

    /**
     * True for a page-1 refresh and false for a load-more; the list and error callbacks branch on
     * it.
     */
    private boolean isRefreshing = true;
    /**
     * Highest page load-more may request. It stays 0 until a non-empty response arrives, so
     * load-more does nothing before that.
     */
    private int pageCount = 0;
    private int pageNo = 1;
    /**
     * A page holding exactly this many items is taken to mean another page may follow.
     */
    private int pageSize = 10;
    private HomePostPresenter mPresenter;
    private HomePostAdapter homePostAdapter;
    /**
     * Kept in a field because the scroll listener and getSharePostSuccess read the first visible
     * position from it.
     */
    private LinearLayoutManager layoutManager;
    private UserInfoBean userInfoBean = null;
    /**
     * 0 selects the general reqPostList feed and 4 selects reqMyPostList.
     */
    private int dataSourceType = 0;
    private boolean isFirstLoadData = true;

    /**
     * Created on an item tap and dismissed by onClickListener, so both need it in this field.
     */
    private SimpleHintDialog simpleHintDialog;


    /**
     * Posts are requested only for dataSourceType 0 (reqPostList) or 4 (reqMyPostList); other
     * values request nothing. The values are also kept as arguments, so a recreated fragment gets
     * them back. The no-arg constructor alone leaves type 0 and a null user, which gives the
     * unfiltered reqPostList.
     */
    public HomePostFragment(Context context, UserInfoBean userInfoBean,int dataSourceType) {
        this.userInfoBean = userInfoBean;
        this.dataSourceType=dataSourceType;
        Bundle args = new Bundle();
        args.putSerializable("userInfoBean", userInfoBean);
        args.putInt("dataSourceType", dataSourceType);
        setArguments(args);
    }

    public HomePostFragment() {
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A fragment that the system recreates comes back through the empty constructor, with
        // only its arguments: the user and the feed type are read back from them.
        if (getArguments() != null) {
            userInfoBean = (UserInfoBean) getArguments().getSerializable("userInfoBean");
            dataSourceType = getArguments().getInt("dataSourceType");
        }
        mPresenter = new HomePostPresenter(getActivity(), this);
        homePostAdapter = new HomePostAdapter(new ArrayList<>(), getActivity(), mPresenter);
        // With this flag the header stays visible when the empty view is shown.
        homePostAdapter.setHeaderAndEmpty(true);
        // The adapter's own load-more stays off because paging is driven by postRefreshLayout's
        // load-more listener.
        homePostAdapter.setEnableLoadMore(false);
        postRv.setAdapter(homePostAdapter);
        layoutManager = new LinearLayoutManager(getActivity());
        postRv.setLayoutManager(layoutManager);
        postRefreshLayout.setEnableLoadMore(true);

        // Only logs the first visible position on each scroll.
        postRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 目前屏幕中的第一个 item 所在的位置
                int visiblePosition = layoutManager.findFirstVisibleItemPosition();
                LogHelper.i("------visiblePosition------"+visiblePosition);
            }
        });
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_home_post;
    }

    @Override
    protected void initViewListener() {
        /**********************刷新事件**************************/
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                pageNo = 1;
                // Type 0 picks a reqPostList overload by user type: 2 sends the user id and
                // organization id, 1 sends only the user id, and a null user or any other type
                // sends just the page.
                if(dataSourceType==0){
                if (mPresenter != null) {
                    if (userInfoBean != null && userInfoBean.getUserType() == 2) {
                        mPresenter.reqPostList(userInfoBean.getId(),userInfoBean.getOrganizationId(),pageNo, pageSize);
                    } else if (userInfoBean != null && userInfoBean.getUserType() == 1) {
                        mPresenter.reqPostList(userInfoBean.getId(),pageNo, pageSize);
                    } else {
                        mPresenter.reqPostList(pageNo, pageSize);
                    }
                }
                }else if(dataSourceType==4){
                    // Type 4 asks for the current user's own posts with the same paging.
                    mPresenter.reqMyPostList(pageNo, pageSize);
                }
            }

        });

        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example with pageSize 10: page 1 returned 10 items, so pageCount is 2 and page 2
                // is requested. If page 2 returns 4 items, pageCount stays 2 and the next pull
                // stops here.
                if (pageNo >= pageCount) {
                    postRefreshLayout.finishLoadMore();
                    return;
                } else {
                    isRefreshing = false;
                    pageNo++;
                    // Same request choice as the refresh listener, now for the next page.
                    if(dataSourceType==0){
                    if (mPresenter != null) {
                        if (userInfoBean != null && userInfoBean.getUserType() == 2) {
                            mPresenter.reqPostList(userInfoBean.getId(), userInfoBean.getOrganizationId(), pageNo, pageSize);
                        } else if (userInfoBean != null && userInfoBean.getUserType() == 1) {
                            mPresenter.reqPostList(userInfoBean.getId(), pageNo, pageSize);
                        } else {
                            mPresenter.reqPostList(pageNo, pageSize);
                        }
                    }
                    }else if(dataSourceType==4){
                        mPresenter.reqMyPostList(pageNo, pageSize);
                    }
                }
            }
        });
        homePostAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the logged-in user from the local greenDAO store by LoginUtil.getUserId();
                // unique() returns the single matching row.
                UserInfoBean userInfoBean= DaoHelper
                        .getInstance()
                        .getDaoSession()
                        .getUserInfoBeanDao()
                        .queryBuilder()
                        .where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId()))
                        .build()
                        .unique();
                // A status of 1 shows the hint dialog instead of opening the post; its text is set
                // only if the dialog exposes hintTv.
                if(userInfoBean.getStatus()==1){
                    simpleHintDialog=new SimpleHintDialog(getActivity(),R.style.custom_dialog,onClickListener);
                    simpleHintDialog.show();
                    if(simpleHintDialog.hintTv!=null)
                        simpleHintDialog.hintTv.setText(ResUtil.getString(getActivity(), R.string.pls_complete_user_information));
                }else{
                    // Any other status opens the detail screen, passing the tapped HomeBean as the
                    // "postBean" extra.
                    List<HomeBean> dataSource = adapter.getData();
                    HomeBean postBean = dataSource.get(position);
                    if (dataSource.size()>0) {
                        Intent intent = new Intent(getActivity(), PostDetailActivity.class);
                        intent = intent.putExtra("postBean",postBean);
                        startActivity(intent);
                    }
                }


            }
        });
    }
    /**
     * Only the dialog's OK button (custom_ok_tv) acts: it dismisses the dialog and opens the
     * user-info screen. Clicks from other views do nothing.
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.custom_ok_tv){

                simpleHintDialog.dismiss();
                startActivity(new Intent(getActivity(), UpdateUserInfoActivity.class));

            }
        }
    };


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
            // autoRefresh runs the refresh listener once, which loads page 1 for the chosen feed.
            postRefreshLayout.autoRefresh();
            isFirstLoadData = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void requestError(String errorMsg) {
        // A failed refresh only stops its indicator. A failed load-more also moves pageNo back, so
        // the same page is requested next time.
        if (isRefreshing) {
            postRefreshLayout.finishRefresh();
        } else {
            pageNo--;
            postRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getPostListSuccess(HomePostListBean bean) {
        if (isRefreshing) {
            List<HomeBean> postListBeans = bean.getData();
            if (postListBeans != null && postListBeans.size() != 0) {
                // A count equal to pageSize (10) allows one more page; otherwise this page is the
                // last. A null or empty list leaves the adapter and pageCount unchanged.
                pageCount = (bean.getCount() == pageSize) ? pageNo + 1 : pageNo;
                homePostAdapter.replaceData(bean.getData());
                homePostAdapter.notifyDataSetChanged();
            }
            postRefreshLayout.finishRefresh();
        } else {
            List<HomeBean> postListBeans = bean.getData();
            if (postListBeans != null && postListBeans.size() != 0) {
                pageCount = (bean.getCount() == pageSize) ? pageNo + 1 : pageNo;
                // Load-more appends to the rows already shown.
                homePostAdapter.addData(bean.getData());
                homePostAdapter.notifyDataSetChanged();
            }
            postRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getLikeSuccess(Boolean isLiked, HomeBean postListBean, int postion) {
        // Changes the item's counters in place: it sets the liked flag and moves the count by one.
        // For example, 5 becomes 6 on a like and 4 on an unlike. Only that row is then redrawn,
        // with the bean as payload.
        GeneralCountBean generalCountBean = postListBean.getGeneralCount();
        generalCountBean.getLikedCount().setOpera(isLiked);
        if (isLiked) {
            generalCountBean.getLikedCount().setCount(generalCountBean.getLikedCount().getCount()+1);
        }else{
            generalCountBean.getLikedCount().setCount(generalCountBean.getLikedCount().getCount()-1);
        }
        postListBean.setGeneralCount(generalCountBean);
        homePostAdapter.notifyItemChanged(postion, postListBean);
    }

    @Override
    public void getCollectSuccess(Boolean isCollected, HomeBean postListBean, int position) {
        // Same in-place update for the collect flag and count, for example 3 becomes 4 on collect
        // and 2 on uncollect.
        GeneralCountBean generalCountBean = postListBean.getGeneralCount();
        generalCountBean.getCollectCount().setOpera(isCollected);
        if (isCollected) {
            generalCountBean.getCollectCount().setCount(generalCountBean.getCollectCount().getCount()+1);
        }else{
            generalCountBean.getCollectCount().setCount(generalCountBean.getCollectCount().getCount()-1);
        }
        postListBean.setGeneralCount(generalCountBean);
        homePostAdapter.notifyItemChanged(position, postListBean);
    }

    @Override
    public void getSharePostSuccess(String msg) {
        showMessage(msg);
        // Refetches only while the first visible item is at position 0 to 2. It runs the same
        // refresh as a pull-down, so the first page replaces the list.
        int visiblePosition = layoutManager.findFirstVisibleItemPosition();
        if (visiblePosition < 3 && mPresenter != null) {
            postRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void getDeletePostSuccess(String msg, int pos) {
        showMessage(msg);
        // The post at pos is removed from the adapter's list, then the whole list is redrawn.
        homePostAdapter.remove(pos);
        homePostAdapter.notifyDataSetChanged();
    }
    @Override
    public void getFollowSuccess(Boolean isFollowed, int position) {
        // getItem gives null for a position the adapter no longer holds, and the null check then
        // skips the update.
        HomeBean postBean = homePostAdapter.getItem(position);
        if (postBean != null) {
            // Sets the author's follow flag, moves the fan count by one, and shows the follow or
            // unfollow message before redrawing that row.
            AttentionBean attributeBean = postBean.getSysUser().getAttention();
            attributeBean.setFanIsOpera(isFollowed);
            if (isFollowed) {
                showMessage(ResUtil.getString(getActivity(), R.string.follow_success));
                attributeBean.setFanCount(attributeBean.getFanCount()+1);
            }else{
                showMessage(ResUtil.getString(getActivity(), R.string.follow_cancel));
                attributeBean.setFanCount(attributeBean.getFanCount()-1);
            }
            postBean.getSysUser().setAttention(attributeBean);
            homePostAdapter.notifyItemChanged(position, postBean);
        }
    }

    @Override
    public void getSubscriptionSuccess(Boolean isLiked, int postion) {
    }
}
