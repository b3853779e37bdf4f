/*
 * Shows a paged, pull-to-refresh list of home feed items and passes each user action to a
 * presenter. The refresh and load-more listeners pick a request from dataSourceType and the user's
 * type. getFeaturedListSuccess then either replaces the list or appends to it, according to the
 * isRefreshing flag those listeners set beforehand. pageNo, pageSize and pageCount are shared by
 * the listeners, onResume, onStop and the success callback, so the page counter is set before each
 * request and pageCount after each reply. Like, collect, follow and delete replies patch the item
 * in place and redraw only its row or the list.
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
import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.AttentionBean;
import com.velvivo.dtmednet.bean.GeneralCountBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.list.HomeFeaturedListBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.HomeFeaturedContract;
import com.velvivo.dtmednet.mvp.presenter.HomeFeaturedPresenter;
import com.velvivo.dtmednet.mvp.view.activity.am.UpdateUserInfoActivity;
import com.velvivo.dtmednet.mvp.view.activity.case_.CaseDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CoursePurchasedActivity;
import com.velvivo.dtmednet.mvp.view.activity.post.PostDetailActivity;
import com.velvivo.dtmednet.mvp.view.adapter.HomeFeaturedAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;

public class HomeFeaturedFragment extends BaseFragment implements HomeFeaturedContract.View {

    /**
     * Set before each request: true makes the next list reply replace the adapter data and end the
     * refresh, while false makes it append and end the load-more.
     */
    private boolean isRefreshing = true;
    /**
     * Highest page number known to exist; load-more stops once pageNo reaches it. Starting at 0
     * means no further page is fetched until a refresh reply sets it.
     */
    private int pageCount = 0;
    private int pageNo = 1;
    private int pageSize = 10;
    private HomeFeaturedContract.Presenter mPresenter;
    private HomeFeaturedAdapter homeFeaturedAdapter;
    private UserInfoBean userInfoBean = null;
    private LinearLayoutManager layoutManager;
    /**
     * 0 requests the featured list and 1 the collected list; with any other value, refresh and
     * load-more send no request.
     */
    private int dataSourceType = 0;
    private SimpleHintDialog simpleHintDialog;
    /**
     * Lets only the first onResume start a refresh through the layout; later resumes send a
     * request directly.
     */
    private boolean isFirstLoadData = true;

    @BindView(R.id.featured_refresh_layout)
    public SmartRefreshLayout featuredRefreshLayout;

    @BindView(R.id.featured_rv)
    public RecyclerView featuredRv;

    public HomeFeaturedFragment() {

    }

    /**
     * The values are also kept as arguments, so a recreated fragment gets them back. With the
     * no-arg constructor alone, userInfoBean is null and dataSourceType is 0, so the featured list
     * is requested with paging only.
     */
    public HomeFeaturedFragment(Context context, UserInfoBean userInfoBean, int dataSourceType) {
        this.userInfoBean = userInfoBean;
        this.dataSourceType = dataSourceType;
        Bundle args = new Bundle();
        args.putSerializable("userInfoBean", userInfoBean);
        args.putInt("dataSourceType", dataSourceType);
        setArguments(args);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_home_featured;
    }

    @Override
    protected void initTheme(int themeStatus) {

    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // A fragment that the system recreates comes back through the empty constructor, with
        // only its arguments: the user and the feed type are read back from them.
        if (getArguments() != null) {
            userInfoBean = (UserInfoBean) getArguments().getSerializable("userInfoBean");
            dataSourceType = getArguments().getInt("dataSourceType");
        }
        mPresenter = new HomeFeaturedPresenter(getActivity(), this);

        homeFeaturedAdapter = new HomeFeaturedAdapter(new ArrayList<>(), getActivity(), mPresenter);
        homeFeaturedAdapter.setHeaderAndEmpty(true);
        // Paging is driven by the refresh layout's footer, so the adapter's own load-more is
        // switched off.
        homeFeaturedAdapter.setEnableLoadMore(false);
        featuredRv.setAdapter(homeFeaturedAdapter);
        layoutManager = new LinearLayoutManager(getActivity());
        featuredRv.setLayoutManager(layoutManager);
        featuredRefreshLayout.setEnableLoadMore(true);
        featuredRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int videoPlayIndex = homeFeaturedAdapter.videoPlayIndex;

                // Pause the playing video once its item scrolls out of view
                if (videoPlayIndex >= 0) {
                    // A video counts as out of view when its index is below the first or above the
                    // last visible position. For example, with rows 4 to 7 visible, a video at 2
                    // or 9 is paused and one at 5 keeps playing. A negative index means nothing is
                    // playing.
                    if (firstVisibleItemPosition > videoPlayIndex || lastVisibleItemPosition < videoPlayIndex) {
                        homeFeaturedAdapter.pauseVideoPlay();
                    }
                }

            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    protected void initViewListener() {

        featuredRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A refresh always restarts at page 1 and marks the reply as a replacement.
                isRefreshing = true;
                pageNo = 1;

                // User type 2 sends both the id and the organization id, and type 1 sends only the
                // id. Any other type, or no user at all, sends paging only. The same choice is
                // repeated in load-more and onResume.
                if (dataSourceType == 0) {
                    if (userInfoBean != null) {
                        if (userInfoBean.getUserType() == 2) {
                            mPresenter.reqFeaturedList(userInfoBean.getId(), userInfoBean.getOrganizationId(), pageNo, pageSize);
                        } else if (userInfoBean.getUserType() == 1) {
                            mPresenter.reqFeaturedList(userInfoBean.getId(), pageNo, pageSize);
                        } else {
                            mPresenter.reqFeaturedList(pageNo, pageSize);
                        }
                    } else {
                        mPresenter.reqFeaturedList(pageNo, pageSize);
                    }
                } else if (dataSourceType == 1) {
                    mPresenter.reqCollectList(pageNo, pageSize);
                }

            }
        });

        featuredRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // No request is sent once the last known page is reached, but the footer is still
                // closed so it stops spinning. Example: after page 1 returned a full page of 10,
                // pageCount is 2, so this check passes and page 2 is requested.
                if (pageNo >= pageCount) {
                    featuredRefreshLayout.finishLoadMore();
                    return;
                }
                // Set before the request so that the reply is appended instead of replacing the
                // earlier pages.
                isRefreshing = false;
                pageNo++;

                if (dataSourceType == 0) {
                    if (userInfoBean != null) {
                        if (userInfoBean.getUserType() == 2) {
                            mPresenter.reqFeaturedList(userInfoBean.getId(), userInfoBean.getOrganizationId(), pageNo, pageSize);
                        } else if (userInfoBean.getUserType() == 1) {
                            mPresenter.reqFeaturedList(userInfoBean.getId(), pageNo, pageSize);
                        } else {
                            mPresenter.reqFeaturedList(pageNo, pageSize);
                        }
                    } else {
                        mPresenter.reqFeaturedList(pageNo, pageSize);
                    }
                } else if (dataSourceType == 1) {
                    mPresenter.reqCollectList(pageNo, pageSize);
                }

            }
        });

        homeFeaturedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The current user's record is read from the local database on each click, so a
                // status saved after this fragment was built is seen.
                UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder()
                        .where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                // Status 1 blocks opening any item and asks the user to complete their information
                // instead; the dialog's OK button leads to the profile screen.
                if (userInfoBean.getStatus() == 1) {

                    simpleHintDialog = new SimpleHintDialog(getActivity(), R.style.custom_dialog, onClickListener);
                    simpleHintDialog.show();
                    // hintTv is null-checked because the text is set only after show().
                    if (simpleHintDialog.hintTv != null) {
                        simpleHintDialog.hintTv.setText(ResUtil.getString(getActivity(), R.string.pls_complete_user_information));
                    }

                } else {
                    HomeBean homeBean = (HomeBean) adapter.getData().get(position);
                    // Type 1 is a course, 2 a case and 3 a post; any other type opens nothing.
                    switch (homeBean.getType()) {
                        case 1:
                            // A purchased course opens the live screen when its course type is 3
                            // and the purchased screen otherwise; an unpurchased course opens its
                            // detail page.
                            if (homeBean.getPurchased()) {
                                if (homeBean.getCourseType() == 3) {
                                    startActivity(new Intent(getActivity(), CourseLiveActivity.class).putExtra("courseBean", homeBean));
                                } else {
                                    startActivity(new Intent(getActivity(), CoursePurchasedActivity.class).putExtra("courseBean", homeBean));
                                }
                            } else {
                                startActivity(new Intent(getActivity(), CourseDetailActivity.class).putExtra("courseBean", homeBean));
                            }
                            break;
                        case 2:
                            startActivity(new Intent(getActivity(), CaseDetailActivity.class).putExtra("caseBean", homeBean));
                            break;
                        case 3:
                            // A post that carries a forwarded item opens that item's screen,
                            // chosen by forwardType. A forwarded course still passes the whole
                            // post bean, while a forwarded case or post passes only the forwarded
                            // details. A forwardType other than 1 to 3 opens nothing.
                            if (homeBean.getForwardDetailVo() != null) {
                                if (homeBean.getForwardType() == 1) {
                                    if (homeBean.getPurchased()) {
                                        if (homeBean.getCourseType() == 3) {
                                            startActivity(new Intent(getActivity(), CourseLiveActivity.class).putExtra("courseBean", homeBean));
                                        } else {
                                            startActivity(new Intent(getActivity(), CoursePurchasedActivity.class).putExtra("courseBean", homeBean));
                                        }
                                    } else {
                                        startActivity(new Intent(getActivity(), CourseDetailActivity.class).putExtra("courseBean", homeBean));
                                    }
                                } else if (homeBean.getForwardType() == 2) {
                                    startActivity(new Intent(getActivity(), CaseDetailActivity.class).putExtra("caseBean", homeBean.getForwardDetailVo()));
                                } else if (homeBean.getForwardType() == 3) {
                                    startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtra("postBean", homeBean.getForwardDetailVo()));
                                }
                            } else {
                                // A plain post with nothing forwarded opens its own detail page.
                                startActivity(new Intent(getActivity(), PostDetailActivity.class).putExtra("postBean", homeBean));
                            }
                            break;
                    }
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        layoutManager.findFirstVisibleItemPosition();
        // autoRefresh runs the refresh listener above, so the first load goes through the same
        // page-1 request.
        if (isFirstLoadData) {
            featuredRefreshLayout.autoRefresh();
            isFirstLoadData = false;
        } else {
            // Later resumes resend the request for the current page. After onStop this is page 1
            // with isRefreshing true, so the list is replaced.
            if (mPresenter != null) {
                if (dataSourceType == 0) {
                    if (userInfoBean != null) {
                        if (userInfoBean.getUserType() == 2) {
                            mPresenter.reqFeaturedList(userInfoBean.getId(), userInfoBean.getOrganizationId(), pageNo, pageSize);
                        } else if (userInfoBean.getUserType() == 1) {
                            mPresenter.reqFeaturedList(userInfoBean.getId(), pageNo, pageSize);
                        } else {
                            mPresenter.reqFeaturedList(pageNo, pageSize);
                        }
                    } else {
                        mPresenter.reqFeaturedList(pageNo, pageSize);
                    }
                } else if (dataSourceType == 1) {
                    mPresenter.reqCollectList(pageNo, pageSize);
                }
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Resetting here makes the next resume reload from page 1 and replace the list rather than
        // append to it.
        isRefreshing = true;
        pageNo = 1;
    }

    @Override
    public void requestError(String msg) {

    }

    @Override
    public void getFeaturedListSuccess(HomeFeaturedListBean data) {
        // A null or empty data list leaves the shown items and pageCount unchanged, but the
        // refresh or load-more animation is still ended.
        if (isRefreshing) {
            if (data.getData() != null && data.getData().size() != 0) {
                // A full page means another may follow. Example: pageNo 1 with count 10 gives
                // pageCount 2, so load-more asks for page 2. If that page returns count 4,
                // pageCount stays 2 and the next load-more stops at once.
                if (data.getCount().intValue()==pageSize){
                    pageCount = pageNo + 1;
                }else {
                    pageCount = pageNo ;
                }
                KLog.d("homeFeature",data.getCount()+" - ");
                // Each item is logged as JSON, tagged with its index.
                Gson gson=new Gson();
                for (int i = 0; i < data.getData().size(); i++) {
                    HomeBean homeBean=data.getData().get(i);
                    KLog.json("homeFeature"+i,gson.toJson(homeBean));
                }
                homeFeaturedAdapter.replaceData(data.getData());
                homeFeaturedAdapter.notifyDataSetChanged();
            }
            featuredRefreshLayout.finishRefresh();
        } else {
            if (data.getData() != null && data.getData().size() != 0) {
                if (data.getCount().intValue()==pageSize){
                    pageCount = pageNo + 1;
                }else {
                    pageCount = pageNo ;
                }
                homeFeaturedAdapter.addData(data.getData());
                homeFeaturedAdapter.notifyDataSetChanged();
            }
            featuredRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getGuanZhuListSuccess(HomeFeaturedListBean data) {

    }

    @Override
    public void getLikeSuccess(Boolean isLiked, HomeBean homeBean, int position) {
        // The like flag and count are changed on the item object itself, moving the count up or
        // down by one. The row is then rebound with the bean as payload.
        GeneralCountBean generalCountBean = homeBean.getGeneralCount();
        generalCountBean.getLikedCount().setOpera(isLiked);

        if (isLiked) {
            generalCountBean.getLikedCount().setCount(generalCountBean.getLikedCount().getCount() + 1);
        } else {
            generalCountBean.getLikedCount().setCount(generalCountBean.getLikedCount().getCount() - 1);
        }
        homeBean.setGeneralCount(generalCountBean);
        homeFeaturedAdapter.notifyItemChanged(position, homeBean);
    }

    @Override
    public void getCollectSuccess(Boolean isCollected, HomeBean homeBean, int position) {
        // Works like the like reply: the collect flag is set and its count moves by one.
        GeneralCountBean generalCountBean = homeBean.getGeneralCount();
        generalCountBean.getCollectCount().setOpera(isCollected);

        if (isCollected) {
            generalCountBean.getCollectCount().setCount(generalCountBean.getCollectCount().getCount() + 1);
        } else {
            generalCountBean.getCollectCount().setCount(generalCountBean.getCollectCount().getCount() - 1);
        }
        homeBean.setGeneralCount(generalCountBean);
        homeFeaturedAdapter.notifyItemChanged(position, homeBean);
    }

    @Override
    public void getSharePostSuccess(String msg) {

        showMessage(msg);

        // Reloads only when the top of the list is in view. It uses the current page values and
        // the plain featured request, whatever the user or dataSourceType.
        if (layoutManager.findFirstVisibleItemPosition() < 3) {
            if (mPresenter != null) {
                mPresenter.reqFeaturedList(pageNo, pageSize);
            }
        }

    }

    @Override
    public void getDeleteSuccess(Object o, int position) {
        // Removes the row at the position the presenter reported, then redraws the whole list so
        // the rows after it are rebound at their new positions.
        homeFeaturedAdapter.remove(position);
        homeFeaturedAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFollowSuccess(Boolean isFollow, int position) {
        // If there is no item at the position, nothing changes. Otherwise the author's fan flag is
        // set, the fan count moves by one, and a message says whether the follow was made or
        // cancelled.
        HomeBean homeBean = homeFeaturedAdapter.getItem(position);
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
            homeFeaturedAdapter.notifyItemChanged(position, homeBean);
        }
    }

    /**
     * Only the OK view acts, closing the prompt and opening the user information screen; other
     * clicks leave the dialog open.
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
