/*
 * Shows a paged list of courses in a RecyclerView inside a pull-to-refresh layout, with requests
 * sent through a presenter that reports back through the contract view methods. A refresh resets
 * to page 1 and picks the request by data source type and user type. Load-more moves to the next
 * page only while pageNo is below pageCount. The isRefreshing flag is set before each request and
 * tells the success and error callbacks whether to replace or append rows and which spinner to
 * stop. Tapping an item checks the stored user's status before opening a course screen, and the
 * like, collect, follow and delete callbacks update adapter rows in place.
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
import com.velvivo.dtmednet.bean.list.HomeCourseListBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.HomeCourseContract;
import com.velvivo.dtmednet.mvp.presenter.HomeCoursePresenter;
import com.velvivo.dtmednet.mvp.view.activity.am.UpdateUserInfoActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CoursePurchasedActivity;
import com.velvivo.dtmednet.mvp.view.adapter.HomeCourseAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class HomeCourseFragment extends BaseFragment implements HomeCourseContract.View {

    @BindView(R.id.course_refresh_layout)
    public SmartRefreshLayout courseRefreshLayout;
    @BindView(R.id.course_rv)
    public RecyclerView courseRv;
    private HomeCourseAdapter homeCourseAdapter;
    private HomeCourseContract.Presenter mPresenter;
    /**
     * True while page 1 is being requested and false during load-more, so the shared callbacks
     * know whether to replace or append and which indicator to finish.
     */
    private boolean isRefreshing = true;
    /**
     * Highest page believed to exist. It stays 0 until a non-empty response arrives, so load-more
     * sends nothing before the first data.
     */
    private int pageCount = 0;
    /**
     * Page most recently requested. It is raised before a load-more request and lowered again in
     * requestError if that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private LinearLayoutManager layoutManager;
    private UserInfoBean userInfoBean=null;
    private int dataSourceType=0;//代表数据来源 0-公开数据(首页课程) 2-个人课程

    /**
     * dataType 0 loads public courses and 2 loads the user's own courses. Any other value makes
     * refresh and load-more send nothing. The values are also kept as arguments, so a recreated
     * fragment gets them back.
     */
    public HomeCourseFragment(Context context, UserInfoBean userInfoBean,int dataType) {
        this.userInfoBean=userInfoBean;
        this.dataSourceType=dataType;
        Bundle args = new Bundle();
        args.putSerializable("userInfoBean", userInfoBean);
        args.putInt("dataSourceType", dataType);
        setArguments(args);
    }

    public HomeCourseFragment() {
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_home_course;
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
        mPresenter=new HomeCoursePresenter(getActivity(),this);
        homeCourseAdapter=new HomeCourseAdapter(new ArrayList<>(),getActivity(),mPresenter);
        // Rows are paged by the refresh layout (see below), not by the adapter's own load-more
        // footer.
        homeCourseAdapter.setHeaderAndEmpty(true);
        homeCourseAdapter.setEnableLoadMore(false);
        layoutManager=new LinearLayoutManager(getActivity());
        courseRv.setAdapter(homeCourseAdapter);
        courseRv.setLayoutManager(layoutManager);
        courseRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void initTheme(int themeId) {

    }

    @Override
    protected void process(Bundle bundle) {

    }

    @Override
    protected void initViewListener() {
        courseRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 and setting the flag makes getCourseListSuccess replace the
                // list instead of appending to it.
                isRefreshing=true;
                pageNo=1;
                if (dataSourceType==0){
                    if (mPresenter!=null){
                        // User type 2 sends its id and organization and type 1 sends its id. A
                        // null user or any other type sends only the paging values.
                        if (userInfoBean!=null&&userInfoBean.getUserType()==2){
                            mPresenter.reqCourseList(userInfoBean.getId(),userInfoBean.getOrganizationId(),pageNo,pageSize);
                        }else if (userInfoBean!=null&&userInfoBean.getUserType()==1){
                            mPresenter.reqCourseList(userInfoBean.getId(),pageNo,pageSize);
                        } else {
                            mPresenter.reqCourseList(pageNo,pageSize);
                        }
                    }
                }else if (dataSourceType==2){
                    mPresenter.reqMyCourseList(pageNo,pageSize);
                }
            }
        });
        courseRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: pageCount 2 and pageNo 2 stops here with no request, while pageNo 1
                // goes on to request page 2.
                if (pageNo >= pageCount) {
                    courseRefreshLayout.finishLoadMore();
                } else {
                    isRefreshing=false;
                    // The page is raised before the request so the callback knows which page it
                    // got, and requestError undoes this on failure.
                    ++pageNo;
                    if (dataSourceType==0){
                        if (mPresenter!=null){
                            if (userInfoBean!=null&&userInfoBean.getUserType()==2){
                                mPresenter.reqCourseList(userInfoBean.getId(),userInfoBean.getOrganizationId(),pageNo,pageSize);
                            }else if (userInfoBean!=null&&userInfoBean.getUserType()==1){
                                mPresenter.reqCourseList(userInfoBean.getId(),pageNo,pageSize);
                            } else {
                                mPresenter.reqCourseList(pageNo,pageSize);
                            }
                        }
                    }else if (dataSourceType==2){
                        mPresenter.reqMyCourseList(pageNo,pageSize);
                    }
                }
            }

        });
        homeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The current user is read again from the local database by the logged-in id, not
                // taken from the userInfoBean field, so the status check sees the saved profile.
                UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                //未完善用户信息
                if (userInfoBean.getStatus()==1){
                    // The dialog's buttons are handled by onClickListener, whose OK button opens
                    // the profile editing screen.
                    simpleHintDialog=new SimpleHintDialog(getActivity(),R.style.custom_dialog,onClickListener);
                    simpleHintDialog.show();
                    if (simpleHintDialog.hintTv!=null){
                        simpleHintDialog.hintTv.setText(ResUtil.getString(getActivity(),R.string.pls_complete_user_information));
                    }
                }else {
                    HomeBean homeBean = (HomeBean) adapter.getData().get(position);
                    // A forwarded post carries the course in its forward detail, so that inner
                    // item chooses the screen and is the one passed on.
                    if (homeBean.getForwardDetailVo() != null) {
                        homeBean = homeBean.getForwardDetailVo();
                    }
                    // If purchased is null, no screen opens. A purchased course type 3 opens the
                    // live screen, any other purchased course opens the purchased screen, and an
                    // unpurchased course opens the detail screen. Video playback is paused in each
                    // of these cases.
                    if (homeBean.getPurchased() != null) {
                        if (homeBean.getPurchased()) {
                            if (homeBean.getCourseType()==3){
                                startActivity(new Intent(getActivity(), CourseLiveActivity.class).putExtra("courseBean", homeBean));
                            }else {
                                startActivity(new Intent(getActivity(), CoursePurchasedActivity.class).putExtra("courseBean", homeBean));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), CourseDetailActivity.class).putExtra("courseBean", homeBean));
                        }
                    }
                    homeCourseAdapter.pauseVideoPlay();
                }
            }
        });
    }
    private SimpleHintDialog simpleHintDialog;
    private boolean isFirstLoadData=true;
    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume starts a refresh, so coming back from a course screen keeps the
        // loaded rows and scroll position.
        if (isFirstLoadData){
            courseRefreshLayout.autoRefresh(); //启动刷新
            isFirstLoadData=false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(isVisibleToUser){
            if (getContext()!=null){
                getActivity();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback in list rows is stopped whenever the fragment leaves the screen.
        homeCourseAdapter.stopVideoPlay();
    }

    @Override
    public void getCourseListSuccess(HomeCourseListBean courseListBean) {
        if (isRefreshing){
            // A null or empty first page leaves the old rows and pageCount as they were, but the
            // refresh indicator is still finished.
            if (courseListBean.getData()!=null&&courseListBean.getData().size()!=0){
                // A full page is taken to mean another may follow. With pageSize 20 and pageNo 1,
                // a count of 20 gives pageCount 2 and allows load-more, while a count of 13 gives
                // pageCount 1 and stops it.
                pageCount = courseListBean.getCount() == pageSize ? pageNo + 1 : pageNo;
                homeCourseAdapter.replaceData(courseListBean.getData());
                homeCourseAdapter.notifyDataSetChanged();
            }
            courseRefreshLayout.finishRefresh();
        }else {
            // An empty extra page leaves pageCount alone. Since pageNo was already raised to match
            // it, for example both 2, the next load-more stops at the guard.
            if (courseListBean.getData()!=null&&courseListBean.getData().size()!=0){
                pageCount = courseListBean.getCount() == pageSize ? pageNo + 1 : pageNo;
                homeCourseAdapter.addData(courseListBean.getData());
                homeCourseAdapter.notifyDataSetChanged();
            }
            courseRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getLikeSuccess(Boolean isLiked, HomeBean homeBean, int position) {
        // The like flag and the counter are changed locally by one instead of reloading. Passing
        // the item as payload lets RecyclerView rebind only that row.
        GeneralCountBean generalCount = homeBean.getGeneralCount();
        generalCount.getLikedCount().setOpera(isLiked);
        if (isLiked) {
            generalCount.getLikedCount().setCount(generalCount.getLikedCount().getCount() + 1);
        } else {
            generalCount.getLikedCount().setCount(generalCount.getLikedCount().getCount() - 1);
        }
        homeBean.setGeneralCount(generalCount);
        homeCourseAdapter.notifyItemChanged(position, homeBean);
    }

    @Override
    public void getCollectSuccess(Boolean isCollected, HomeBean homeBean, int position) {
        // Same local update as for likes, applied to the collect flag and counter.
        GeneralCountBean generalCount = homeBean.getGeneralCount();
        generalCount.getCollectCount().setOpera(isCollected);
        if (isCollected) {
            generalCount.getCollectCount().setCount(generalCount.getCollectCount().getCount() + 1);
        } else {
            generalCount.getCollectCount().setCount(generalCount.getCollectCount().getCount() - 1);
        }
        homeBean.setGeneralCount(generalCount);
        homeCourseAdapter.notifyItemChanged(position, homeBean);
    }

    @Override
    public void getSharePostSuccess(String bean) {
        showMessage(bean);
        //第一个可见条目在前三个之内时，执行刷新的操作
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem < 3) {
            if (mPresenter != null) {
                // Reloads page 1 through the refresh listener, which picks the request for the
                // data source and user.
                courseRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void getDeletePostSuccess(Object bean, int position) {
        // Only the deleted row is dropped. Page counters are not changed, so later load-more pages
        // keep their numbering.
        homeCourseAdapter.remove(position);
        homeCourseAdapter.notifyDataSetChanged();

    }

    @Override
    public void getFollowSuccess(Boolean isFollow, int position) {
        HomeBean homeBean = homeCourseAdapter.getItem(position);
        // A null item, for example when the position no longer matches a row, skips the update.
        if (null != homeBean) {
            AttentionBean attentionBean = homeBean.getSysUser().getAttention();
            attentionBean.setFanIsOpera(isFollow);
            if (isFollow) {
                showMessage(ResUtil.getString(getActivity(), R.string.follow_success));
                // The author's fan count changes by one on each follow or unfollow, together with
                // the flag that drives the follow button.
                attentionBean.setFanCount(attentionBean.getFanCount() + 1);
            } else {
                showMessage(ResUtil.getString(getActivity(), R.string.follow_cancel));
                attentionBean.setFanCount(attentionBean.getFanCount() - 1);
            }
            homeBean.getSysUser().setAttention(attentionBean);
            homeCourseAdapter.notifyItemChanged(position, homeBean);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            // Only the OK button acts. Clicks on any other view leave the dialog open.
            if (i == R.id.custom_ok_tv) {
                simpleHintDialog.dismiss();
                startActivity(new Intent(getActivity(),UpdateUserInfoActivity.class));
            }
        }
    };

    @Override
    public void requestError(String msg) {
        if (isRefreshing) {
            courseRefreshLayout.finishRefresh();
        } else {
            // Undoes the increment from onLoadMore so the same page is asked for again. Example: a
            // failed request for page 3 resets pageNo to 2, and the next load-more asks for page 3
            // again.
            --pageNo;
            courseRefreshLayout.finishLoadMore();
        }
    }
}
