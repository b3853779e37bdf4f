/*
 * Shows one paged, pull-to-refresh feed of HomeBean items in a RecyclerView, and the type chosen
 * at construction picks which list is fetched: featured, posts, cases, courses, the user's own
 * items, the followed list or the collected list. Four presenters serve the requests: the post
 * presenter reports to the fragment itself, the other three to anonymous views, and every list
 * result goes through shuangxingRecycle, which replaces or appends rows according to isRefreshing
 * and pageNo. The refresh and load-more listeners set these two fields before calling
 * LoadInitDataing, and request errors undo the page step. EventBus is registered in initView and
 * unregistered in onDestroyView, and it carries follow/block state and deletions between feeds. A
 * bottom popup previews an item and either forwards it in-app through the post presenter or shares
 * a web link through the Umeng ShareAction.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chinalwb.are.render.AreTextView;
import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.GeneralCountBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.ImgObjBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.eventbus.EventDelete;
import com.velvivo.dtmednet.bean.list.HomeCaseListBean;
import com.velvivo.dtmednet.bean.list.HomeCourseListBean;
import com.velvivo.dtmednet.bean.list.HomeFeaturedListBean;
import com.velvivo.dtmednet.bean.list.HomePostListBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.HomeCaseContract;
import com.velvivo.dtmednet.mvp.contract.HomeCourseContract;
import com.velvivo.dtmednet.mvp.contract.HomeFeaturedContract;
import com.velvivo.dtmednet.mvp.contract.HomePostContract;
import com.velvivo.dtmednet.mvp.presenter.HomeCasePresenter;
import com.velvivo.dtmednet.mvp.presenter.HomeCoursePresenter;
import com.velvivo.dtmednet.mvp.presenter.HomeFeaturedPresenter;
import com.velvivo.dtmednet.mvp.presenter.HomePostPresenter;
import com.velvivo.dtmednet.mvp.view.activity.am.UpdateUserInfoActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseDetailNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.mvp.view.activity.post.PostDetailNewActivity;
import com.velvivo.dtmednet.mvp.view.adapter.HomePostAdapterNew;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.utils.CollectUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
Home
 */
public class HomePostFragmentNew extends BaseFragment implements HomePostContract.View {

    /**
     * Page-state wrapper around the list: shuangxingRecycle and the offline check in
     * LoadInitDataing switch it between loadError and loadOver.
     */
    @BindView(R.id.pl_rootView)
    PageLoadLayout pageLoadLayout;
    /**
     * Its refresh and load-more listeners are set in initViewListener, and each request path must
     * end with finishRefresh or finishLoadMore so the spinner stops.
     */
    @BindView(R.id.post_refresh_layout)
    public SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.post_rv)
    public RecyclerView postRv;


    /**
     * Created in initView from dataSourceType, and the presenter passed to it decides who handles
     * like, collect and subscribe taps made inside the rows.
     */
    private HomePostAdapterNew homePostAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * True while the pending request is a page-1 refresh, false for load-more; it decides whether
     * a result replaces or appends rows, which finish call is made, and whether an error rolls
     * pageNo back.
     */
    private boolean isRefreshing = true;
    private int pageCount = 0;
    /**
     * One-based page index: a refresh resets it to 1 and load-more adds 1 before the request, so
     * after page 2 a load-more asks for 3, and if that fails requestError sets it back to 2.
     */
    private int pageNo = 1;
    /**
     * Every list request asks for this many items per page.
     */
    private int pageSize = 10;
    /**
     * Serves type 3 and 7000 lists, item subscriptions and in-app forwards; its results come back
     * to this fragment's own HomePostContract.View methods.
     */
    private HomePostPresenter mPostPresenter;
    private HomeFeaturedPresenter mFeaturedPresenter;
    private HomeCasePresenter mCasePresenter;
    private HomeCoursePresenter mCoursePresenter;
    /**
     * Built each time a row is tapped by a user whose status is 1, and dismissed by
     * onClickListener.
     */
    private SimpleHintDialog simpleHintDialog;
    /**
     * Decides in LoadInitDataing which request overload is used; it may be null, in which case the
     * no-user overloads are called.
     */
    private UserInfoBean userInfoBean = null;
    /**
     * Chosen by the caller and restored from arguments; the same value selects the adapter in
     * initView and the request in LoadInitDataing, so a new type needs a case in both switches.
     */
    private int dataSourceType = 0;
    /**
     * Lets onResume start the first automatic refresh once per fragment instance, not on every
     * return to the screen.
     */
    private boolean isFirstLoadData = true;
    /**
     * The list handed to the adapter at construction; getSubscriptionSuccess, PostEventListData
     * and PostEventDelete edit this list and then call notifyDataSetChanged.
     */
    List<HomeBean> homeBeanList = new ArrayList<>();

    /**
     * When false the adapter is told through setIsShowGuan; the flag is only applied to the
     * adapter once, in initView.
     */
    boolean isShowGuan = true;
    /**
     * Writes the flag into the arguments too so a recreated fragment keeps it; if called after
     * initView, only the field and arguments change, not the adapter already built.
     */
    public void setIsShowGuan(){
        isShowGuan = false;
        if (getArguments() != null) {
            getArguments().putBoolean("isShowGuan", false);
        }
    }

    /**
     * Unregisters from EventBus to match the register in initView, so the next initView after the
     * view is rebuilt can register again without EventBus refusing a second registration.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_home_post_new;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initTheme(int themeId) {

    }

    /**
     * Click handler for the hint dialog shown to a user with status 1: the OK button closes it and
     * opens UpdateUserInfoActivity with the stored user info.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.custom_ok_tv:
                    simpleHintDialog.dismiss();
                    // The current user's info comes from CollectUtil rather than userInfoBean,
                    // which may describe the user whose feed is shown.
                    UserInfoBean infoBean = CollectUtil.getMyUserInfo();
                    startActivity(new Intent(getActivity(), UpdateUserInfoActivity.class).putExtra("userinfo", infoBean));
                    break;
            }
        }
    };

    /**
     * Needed by the system to recreate the fragment; the state then comes only from the arguments
     * read in initView.
     */
    public HomePostFragmentNew() {
    }

    /**
     * The user and the type are also kept as arguments. If the system recreates the fragment
     * through the empty constructor, initView reads them back and takes the new activity as
     * mContext.
     */
    public HomePostFragmentNew(Context context, UserInfoBean userInfoBean, int dataSourceType) {
        // mContext set here is later used for the network check, toasts and starting activities
        // from the share popup; initView falls back to the activity when it is null.
        this.mContext = context;
        this.userInfoBean = userInfoBean;
        this.dataSourceType = dataSourceType;
        // The same values go into the arguments so a recreation through the empty constructor
        // finds them again in initView.
        Bundle args = new Bundle();
        args.putSerializable("userInfoBean", userInfoBean);
        args.putInt("dataSourceType", dataSourceType);
        setArguments(args);
    }

    /**
     * Builds the presenters and adapter, so it must run before initViewListener and onResume,
     * whose listeners and autoRefresh call LoadInitDataing and shuangxingRecycle, which use them.
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // A fragment that the system recreates comes back through the empty constructor, with
        // only its arguments: the user, the feed type and the follow-button flag are read back.
        if (getArguments() != null) {
            // A missing isShowGuan key defaults to true, so only an explicit setIsShowGuan call
            // hides the follow button.
            userInfoBean = (UserInfoBean) getArguments().getSerializable("userInfoBean");
            dataSourceType = getArguments().getInt("dataSourceType");
            isShowGuan = getArguments().getBoolean("isShowGuan", true);
        }
        if (mContext == null) {
            mContext = getActivity();
        }
        // Registration lets PostEventListData and PostEventDelete receive events posted by this
        // and other screens while the view exists.
        EventBus.getDefault().register(this);
        // The fragment itself is the view for this presenter, so post list results arrive in
        // getPostListSuccess and action results in the methods below it.
        mPostPresenter = new HomePostPresenter(getActivity(), this);
        // Serves types 0, 100 and 4000; both the featured and the reqGuanZhuList results are fed
        // to shuangxingRecycle, so the two lists render the same way.
        mFeaturedPresenter = new HomeFeaturedPresenter(getActivity(),
                new HomeFeaturedContract.View() {
                    @Override
                    public void requestError(String errMsg) {

                        // Same rule as the fragment's requestError: a failed refresh just stops
                        // the spinner, while a failed load-more undoes the pageNo step so the next
                        // pull asks for the same page again.
                        if (isRefreshing) {
                            postRefreshLayout.finishRefresh();
                        } else {
                            pageNo--;
                            postRefreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void showMessage(String message) {

                    }

                    @Override
                    public void getFeaturedListSuccess(HomeFeaturedListBean featuredListBean) {
                        shuangxingRecycle(featuredListBean.getData(), featuredListBean.getCount());
                    }

                    @Override
                    public void getGuanZhuListSuccess(HomeFeaturedListBean featuredListBean) {
                        shuangxingRecycle(featuredListBean.getData(), featuredListBean.getCount());
                    }

                    @Override
                    public void getLikeSuccess(Boolean opera, HomeBean homeBean, int position) {


                    }

                    @Override
                    public void getCollectSuccess(Boolean opera, HomeBean homeBean, int position) {


                    }

                    @Override
                    public void getSharePostSuccess(String message) {

                    }

                    @Override
                    public void getFollowSuccess(Boolean opera, int position) {

                    }

                    @Override
                    public void getDeleteSuccess(Object bean, int position) {

                    }

                    @Override
                    public void tokenOverdue() {

                    }
                });

        // Serves types 2, 20 and 6000; only the list result and errors are handled here, the other
        // callbacks do nothing.
        mCasePresenter = new HomeCasePresenter(getActivity(),
                new HomeCaseContract.View() {
                    @Override
                    public void requestError(String errMsg) {
                        // Same rollback rule as the featured view: refresh failure stops the
                        // spinner, load-more failure decrements pageNo.
                        if (isRefreshing) {
                            postRefreshLayout.finishRefresh();
                        } else {
                            pageNo--;
                            postRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void showMessage(String message) {

                    }

                    @Override
                    public void getCaseListSuccess(HomeCaseListBean caseListBean) {
                        shuangxingRecycle(caseListBean.getData(), caseListBean.getCount());
                    }

                    @Override
                    public void getDeleteCaseSuccess(Object bean, int position) {

                    }

                    @Override
                    public void getLikeSuccess(Boolean opera, HomeBean homeBean, int position) {


                    }

                    @Override
                    public void getCollectSuccess(Boolean opera, HomeBean homeBean, int position) {


                    }

                    @Override
                    public void getSharePostSuccess(String message) {

                    }

                    @Override
                    public void getFollowSuccess(Boolean opera, int position) {

                    }

                    @Override
                    public void tokenOverdue() {

                    }
                });

        // Serves types 1 and 5000, and for those types the adapter also gets this presenter, so
        // row actions go through it.
        mCoursePresenter = new HomeCoursePresenter(getActivity(), new HomeCourseContract.View() {
            @Override
            public void requestError(String errMsg) {
                // Same rollback rule as the other views: refresh failure stops the spinner,
                // load-more failure decrements pageNo.
                if (isRefreshing) {
                    postRefreshLayout.finishRefresh();
                } else {
                    pageNo--;
                    postRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showMessage(String message) {

            }

            @Override
            public void getCourseListSuccess(HomeCourseListBean courseListBean) {
                shuangxingRecycle(courseListBean.getData(), courseListBean.getCount());
            }

            @Override
            public void getDeletePostSuccess(Object bean, int position) {

            }

            @Override
            public void getLikeSuccess(Boolean opera, HomeBean homeBean, int position) {


            }

            @Override
            public void getCollectSuccess(Boolean opera, HomeBean homeBean, int position) {


            }

            @Override
            public void getSharePostSuccess(String message) {

            }

            @Override
            public void getFollowSuccess(Boolean opera, int position) {

            }

            @Override
            public void tokenOverdue() {

            }
        });

        // Picks the adapter by type: types 0, 3, 100, 4000, 6000 and 7000 get the post presenter;
        // 2 and 20 get it with an extra value 20; 1 and 5000 get the course presenter.
        switch (dataSourceType) {
            case 0:
            case 3:
            case 100:
            case 4000:
            case 6000:
            case 7000:
                homePostAdapter = new HomePostAdapterNew(getActivity(), homeBeanList, mPostPresenter);
                break;
            case 2:
            case 20:
                homePostAdapter = new HomePostAdapterNew(getActivity(), homeBeanList, mPostPresenter, 20);
                break;
            case 1:
            case 5000:
                homePostAdapter = new HomePostAdapterNew(getActivity(), homeBeanList, mCoursePresenter);
                break;
        }
        // Applies the flag read from arguments or set before initView; the adapter keeps this
        // setting afterwards.
        if(!isShowGuan) homePostAdapter.setIsShowGuan();

        // Routes row taps: normal taps open the detail page, share taps open the share popup,
        // subscribe taps go to the post presenter.
        homePostAdapter.setItemClickShareListener(new HomePostAdapterNew.OnItemClickShareListener() {
            @Override
            public void onItemClickNoraml(HomeBean homeBean) {
                // A status of 1 blocks opening details and instead shows a dialog asking the user
                // to complete their information.
                UserInfoBean infoBean = CollectUtil.getMyUserInfo();
                if (infoBean.getStatus() == 1) {
                    simpleHintDialog = new SimpleHintDialog(getActivity(), R.style.custom_dialog, onClickListener);
                    simpleHintDialog.show();
                    // The hint text is only set when the dialog exposes its hint view.
                    if (simpleHintDialog.hintTv != null)
                        simpleHintDialog.hintTv.setText(ResUtil.getString(getActivity(), R.string.pls_complete_user_information));
                } else {
                    // Items flagged as deleted (flag 1) get a toast and are not opened; a null
                    // flag counts as not deleted.
                    if (homeBean != null) {
                        if (homeBean.getFlagIsDelete() != null && homeBean.getFlagIsDelete() == 1) {
                            ResUtil.showToast(mContext, ResUtil.getString(mContext, R.string.content_not_cunzai));
                            return;
                        }

                        startActivity(new Intent(getActivity(), PostDetailNewActivity.class).putExtra("postBean", homeBean));


                    }
                }
            }

            @Override
            public void onItemClickShare(HomeBean homeBean) {
                showShareBordDialog(homeBean);
            }

            // The position is sent along so getSubscriptionSuccess can find the tapped item in
            // homeBeanList when the result returns.
            @Override
            public void onSubClick(ReqSubscriptionBean subscriptionBean, int position) {

                mPostPresenter.reqSubscription(subscriptionBean, position);


            }
        });
        postRv.setAdapter(homePostAdapter);
        layoutManager = new LinearLayoutManager(getActivity());
        postRv.setLayoutManager(layoutManager);


        // Load-more is enabled from the start; paging stops only through whatever the adapter and
        // server return.
        postRefreshLayout.setEnableLoadMore(true);
        // Logs the first visible position on every scroll; getSharePostSuccess reads the same
        // position to decide whether to reload.
        postRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LogHelper.i("------visiblePosition------" + layoutManager.findFirstVisibleItemPosition());
                layoutManager.findFirstVisibleItemPosition();
            }


        });
    }

    @Override
    protected void initViewListener() {
        // A pull-down always restarts at page 1 in refresh mode, so the result replaces all rows.
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                pageNo = 1;
                LoadInitDataing();


            }
        });

        // Each pull-up requests the next page in append mode; requestError undoes the increment if
        // the request fails.
        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefreshing = false;
                pageNo += 1;
                LoadInitDataing();
            }
        });
    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    /**
     * Dispatches one page request for the current type using pageNo and pageSize; the callers must
     * set isRefreshing and pageNo first, since the results and errors rely on them.
     */
    private void LoadInitDataing() {
        // Only a refresh checks the network: offline, it shows the error page and stops the
        // spinner without a request, while a load-more still sends its request and relies on
        // requestError.
        if (isRefreshing && !PhoneStateUtil.isNetworkAvailable(mContext)) {
            pageLoadLayout.loadError();
            postRefreshLayout.finishRefresh();
            return;
        }
        // For the main lists the overload follows the user: userType 2 sends the id and
        // organization id, userType 1 sends only the id, and a null user or another type sends
        // only paging.
        switch (dataSourceType) {
            case 0:
                // Type 0 asks the featured presenter, and its result comes back through
                // getFeaturedListSuccess.
                if (userInfoBean != null && userInfoBean.getUserType() == 2) {
                    mFeaturedPresenter.reqFeaturedList(userInfoBean.getId(), userInfoBean.getOrganizationId(), pageNo, pageSize);
                } else if (userInfoBean != null && userInfoBean.getUserType() == 1) {
                    mFeaturedPresenter.reqFeaturedList(userInfoBean.getId(), pageNo, pageSize);
                } else {
                    mFeaturedPresenter.reqFeaturedList(pageNo, pageSize);
                }
                break;
            // Type 3 asks the post presenter, so the result lands in this fragment's
            // getPostListSuccess.
            case 3:
                if (mPostPresenter != null) {
                    if (userInfoBean != null && userInfoBean.getUserType() == 2) {
                        mPostPresenter.reqPostList(userInfoBean.getId(), userInfoBean.getOrganizationId(), pageNo, pageSize);
                    } else if (userInfoBean != null && userInfoBean.getUserType() == 1) {
                        mPostPresenter.reqPostList(userInfoBean.getId(), pageNo, pageSize);
                    } else {
                        mPostPresenter.reqPostList(pageNo, pageSize);
                    }

                }

                break;


            // Types 2 and 20 share one request and differ only in the adapter variant built in
            // initView.
            case 2:
            case 20:
                if (userInfoBean != null && userInfoBean.getUserType() == 2) {
                    mCasePresenter.reqCaseList(userInfoBean.getId(), userInfoBean.getOrganizationId(), pageNo, pageSize);
                } else if (userInfoBean != null && userInfoBean.getUserType() == 1) {
                    mCasePresenter.reqCaseList(userInfoBean.getId(), pageNo, pageSize);
                } else {
                    mCasePresenter.reqCaseList(pageNo, pageSize);
                }
                break;
            case 1:
                if (mCoursePresenter != null) {
                    if (userInfoBean != null && userInfoBean.getUserType() == 2) {
                        mCoursePresenter.reqCourseList(userInfoBean.getId(), userInfoBean.getOrganizationId(), pageNo, pageSize);
                    } else if (userInfoBean != null && userInfoBean.getUserType() == 1) {
                        mCoursePresenter.reqCourseList(userInfoBean.getId(), pageNo, pageSize);
                    } else {
                        mCoursePresenter.reqCourseList(pageNo, pageSize);
                    }
                }

                break;
            // The types 6000, 7000 and 5000 call the reqMy list methods, which take only paging
            // and ignore userInfoBean.
            case 6000:
                mCasePresenter.reqMyCaseList(pageNo, pageSize);
                break;
            case 7000:
                mPostPresenter.reqMyPostList(pageNo, pageSize);
                break;
            case 5000:
                mCoursePresenter.reqMyCourseList(pageNo, pageSize);
                break;
            // Type 100 uses reqGuanZhuList, whose result arrives in getGuanZhuListSuccess.
            case 100:
                mFeaturedPresenter.reqGuanZhuList(pageNo, pageSize);
                break;
            // Type 4000 uses reqCollectList on the featured presenter.
            case 4000:
                mFeaturedPresenter.reqCollectList(pageNo, pageSize);
                break;
        }

    }


    /**
     * The first resume triggers autoRefresh, which runs the onRefresh listener and so loads page
     * 1; later resumes keep the rows already shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoadData) {
            postRefreshLayout.autoRefresh();
            isFirstLoadData = false;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // When the fragment becomes visible the adapter is redrawn, so changes made to the items
        // while it was hidden show up; the guards skip this before attachment or before initView.
        if (isVisibleToUser) {
            if (getContext() != null && getActivity() != null) {
                if (homePostAdapter != null)
                    homePostAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Restarts the list from page 1 through the refresh listener; the null check covers a call
     * made before the view is bound.
     */
    public void onDoubleRefresh() {
        if (postRefreshLayout != null) {
            postRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Error callback for the post presenter: a refresh only stops the spinner, a load-more also
     * steps pageNo back by one so the failed page is asked for again.
     */
    @Override
    public void requestError(String errMsg) {
        if (isRefreshing) {
            postRefreshLayout.finishRefresh();
        } else {
            pageNo--;
            postRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The count field is passed on but shuangxingRecycle does not use it.
     */
    @Override
    public void getPostListSuccess(HomePostListBean postListBean) {

        shuangxingRecycle(postListBean.getData(), postListBean.getCount());


    }

    /**
     * Applies one page of results: in refresh mode the data, or an empty list when null or empty,
     * replaces all rows; in load-more mode only a non-empty page is appended. Either way the
     * matching finish call stops the spinner.
     */
    private void shuangxingRecycle(List<HomeBean> data, int allCount) {
        if (isRefreshing) {
            if (data != null && data.size() != 0) {

                homePostAdapter.setData(data);
            } else {
                // A refresh that returns nothing clears the old rows, which then leads to the
                // error page below.
                homePostAdapter.setData(new ArrayList<>());
            }
            postRefreshLayout.finishRefresh();
        } else {
            // An empty load-more page appends nothing, so the rows already shown stay as they
            // were.
            if (data != null && data.size() != 0) {

                homePostAdapter.addData(data);
            }
            postRefreshLayout.finishLoadMore();
        }

        // Logs each item as JSON via Gson, then the first item again under a separate tag.
        if (data != null) {
            Gson gson = new Gson();
            for (int i = 0; i < data.size(); i++) {
                KLog.d("shuangxingRecycle", gson.toJson(data.get(i)));
            }

            if (data.size()>0) {
                KLog.d("shuangxingRecycle>>>>>>>>>>", gson.toJson(data.get(0)));
            }
        }

        // The page state follows the adapter's total rows, not this page: after a failed-empty
        // load-more with 20 rows shown, loadOver is still used.
        if (homePostAdapter.getItemCount() == 0) {
            pageLoadLayout.loadError();
        } else {
            pageLoadLayout.loadOver();
        }
    }

    /**
     * Applies a like toggle to the item's counters without a reload: opera true adds one, false
     * subtracts one but never below zero, so 5 becomes 6 on like and 0 stays 0 on unlike.
     */
    @Override
    public void getLikeSuccess(Boolean opera, HomeBean homeBean, int position) {

        GeneralCountBean generalCountBean = homeBean.getGeneralCount();
        generalCountBean.getLikedCount().setOpera(opera);
        if (opera) {
            generalCountBean.getLikedCount().setCount(generalCountBean.getLikedCount().getCount() + 1);
        } else {
            if (generalCountBean.getLikedCount().getCount() <= 0) {
                generalCountBean.getLikedCount().setCount(0);
            } else {
                generalCountBean.getLikedCount().setCount(generalCountBean.getLikedCount().getCount() - 1);
            }
        }
        homeBean.setGeneralCount(generalCountBean);
        // Passing homeBean as payload lets the adapter rebind just that row.
        homePostAdapter.notifyItemChanged(position, homeBean);
    }

    /**
     * Same counting rule as getLikeSuccess, applied to the collect counter: 3 becomes 4 on
     * collect, 0 stays 0 on uncollect.
     */
    @Override
    public void getCollectSuccess(Boolean opera, HomeBean homeBean, int position) {
        GeneralCountBean generalCountBean = homeBean.getGeneralCount();
        generalCountBean.getCollectCount().setOpera(opera);
        if (opera) {
            generalCountBean.getCollectCount().setCount(generalCountBean.getCollectCount().getCount() + 1);
        } else {
            if (generalCountBean.getCollectCount().getCount() <= 0) {
                generalCountBean.getCollectCount().setCount(0);
            } else {
                generalCountBean.getCollectCount().setCount(generalCountBean.getCollectCount().getCount() - 1);
            }
        }
        homeBean.setGeneralCount(generalCountBean);
        homePostAdapter.notifyItemChanged(position, homeBean);
    }

    /**
     * After a forward succeeds the feed reloads page 1 only when the first visible position is
     * below 3, e.g. 2 reloads and 10 keeps the scroll; an empty list reports -1, which also
     * reloads.
     */
    @Override
    public void getSharePostSuccess(String message) {
        showMessage(ResUtil.getString(mContext, R.string.forward_sucess));
        if (layoutManager.findFirstVisibleItemPosition() < 3) {
            isRefreshing = true;
            pageNo = 1;
            LoadInitDataing();
        }
    }

    /**
     * Only shows the server message; the row itself is not removed here.
     */
    @Override
    public void getDeletePostSuccess(String message, int position) {
        showMessage(message);
    }

    @Override
    public void getFollowSuccess(Boolean opeta, int position) {

    }

    /**
     * Applies a follow change to every item, and every forwarded original, whose author has the
     * same nickname as the tapped item's author, so all rows of that author show the new state.
     */
    @Override
    public void getSubscriptionSuccess(Boolean opeta, int position) {
        // The position comes from the adapter tap, so it indexes homeBeanList as the rows were
        // when the request was sent.
        HomeBean homeBean = homeBeanList.get(position);
        if (homeBean != null) {
            UserInfoBean infoBean = homeBean.getSysUser();
            for (int i = 0; i < homeBeanList.size(); i++) {
                UserInfoBean homeInfoBean = homeBeanList.get(i).getSysUser();
                // Authors with a null nickname are skipped; matching is by nickname, so two items
                // match when their nicknames are equal.
                if (homeInfoBean != null && homeInfoBean.getNickname() != null && homeInfoBean.getNickname().equals(infoBean.getNickname())) {
                    homeInfoBean.getAttention().setFanIsOpera(opeta);
                    homeBeanList.get(i).setSysUser(homeInfoBean);
                }
                // Forwarded items carry the original author separately, and that author is updated
                // too.
                HomeBean homeForwardDetailVo = homeBeanList.get(i).getForwardDetailVo();
                if (homeForwardDetailVo != null && homeForwardDetailVo.getSysUser() != null) {
                    UserInfoBean forwardInfoBean = homeForwardDetailVo.getSysUser();
                    if (forwardInfoBean != null && forwardInfoBean.getNickname() != null && forwardInfoBean.getNickname().equals(infoBean.getNickname())) {
                        forwardInfoBean.getAttention().setFanIsOpera(opeta);
                        homeBeanList.get(i).getForwardDetailVo().setSysUser(forwardInfoBean);
                    }
                }
            }
            homePostAdapter.notifyDataSetChanged();
            // Broadcasts the changed item so other feeds, and this fragment's own
            // PostEventListData, copy the follow state; EventBus delivers to every registered
            // subscriber of HomeBean.
            EventBus.getDefault().post(homeBeanList.get(position));
        }


    }


    /**
     * Receives follow and block changes for an author: the author's follow flag and black flag are
     * copied onto all items and forwarded originals whose author nickname matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostEventListData(HomeBean homeBean) {
        if (homeBean != null) {
            UserInfoBean infoBean = homeBean.getSysUser();
            // These reads assume the posted item has an author with attention data; both values
            // are taken once and applied to every match.
            boolean isGuanzhu = infoBean.getAttention().getFanIsOpera();
            boolean isBlack = infoBean.getIsBlack();

            // A NullPointerException, e.g. from an author with a null nickname or attention, ends
            // the loop there; items after it stay unchanged, but the adapter is still redrawn.
            try {
                for (int i = 0; i < homeBeanList.size(); i++) {
                    UserInfoBean homeInfoBean = homeBeanList.get(i).getSysUser();
                    if (homeInfoBean != null && homeInfoBean.getNickname().equals(infoBean.getNickname())) {
                        homeInfoBean.getAttention().setFanIsOpera(isGuanzhu);
                        homeInfoBean.setIsBlack(isBlack);
                        homeBeanList.get(i).setSysUser(homeInfoBean);
                    }
                    HomeBean homeForwardDetailVo = homeBeanList.get(i).getForwardDetailVo();
                    if (homeForwardDetailVo != null && homeForwardDetailVo.getSysUser() != null) {
                        UserInfoBean forwardInfoBean = homeForwardDetailVo.getSysUser();
                        if (forwardInfoBean != null && forwardInfoBean.getNickname().equals(infoBean.getNickname())) {
                            forwardInfoBean.getAttention().setFanIsOpera(isGuanzhu);
                            forwardInfoBean.setIsBlack(isBlack);
                            homeBeanList.get(i).getForwardDetailVo().setSysUser(forwardInfoBean);
                        }
                    }
                }
            } catch (NullPointerException e) {
            }

            homePostAdapter.notifyDataSetChanged();
        }


    }

    //删除某条数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostEventDelete(EventDelete deleteBean) {
        // Removes the item with the deleted id, but only among items written by the current user,
        // so the event cannot remove another author's row.
        if (deleteBean != null) {
            UserInfoBean infoBean = CollectUtil.getMyUserInfo();
            int positon = -1;
            // The loop runs to the end, so if two such items share the id the last one wins; a
            // NullPointerException stops the search with whatever was found so far.
            try {
                for (int i = 0; i < homeBeanList.size(); i++) {
                    //自己的个人帖子可以删除本人帖子和转发帖子
                    UserInfoBean homeInfoBean = homeBeanList.get(i).getSysUser();
                    if (homeInfoBean != null && homeInfoBean.getNickname().equals(infoBean.getNickname())) {
                        // The id is compared as a long, so an item with a null id raises the
                        // NullPointerException caught below.
                        if (homeBeanList.get(i).getId().longValue() == deleteBean.getId()) {
                            positon = i;
                        }
                    }

                }
            } catch (NullPointerException e) {
            }

            // With three rows and a match at index 1, the row at 1 is removed and the list
            // redrawn; a one-row list is cleared instead, which ends the same way.
            if (positon != -1) {
                if (homeBeanList.size() == 1) {
                    homeBeanList.clear();
                    homePostAdapter.notifyDataSetChanged();
                } else {
                    homeBeanList.remove(positon);
                    homePostAdapter.notifyDataSetChanged();
                }

            }
        }


    }

    /**
     * Callback for every third-party share; it only writes the start, success, error and cancel
     * outcomes to the log.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param media 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA media) {
            LogHelper.i("--------分享onStart---------");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogHelper.i("--------分享成功了---------");

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogHelper.i("--------分享失败了---------" + t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台名称
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogHelper.i("--------分享取消了---------");

        }
    };


    //分享弹窗
    private PopupWindow sharePopupWindow;
    /**
     * Set before each popup is built, but setWidth later replaces the width with MATCH_PARENT.
     */
    private int mScreenWidth;
    /**
     * Falls back to the hosting activity in initView when the constructor did not provide it.
     */
    Context mContext;

    /**
     * Builds and shows the bottom share popup for one item: a preview with picture and text, an
     * in-app forward button, a button to the full forward popup and buttons for third-party
     * platforms.
     */
    private void showShareBordDialog(HomeBean homeBean) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_share_select, null);
        ImageView share_iv = (ImageView) contentView.findViewById(R.id.share_photo_iv);
        TextView share_tv = (TextView) contentView.findViewById(R.id.share_desc_tv);
        TextView forward_tv = (TextView) contentView.findViewById(R.id.forward_tv);
        EditText share_post_et = (EditText) contentView.findViewById(R.id.share_post_et);
        CheckBox forward_dt_cb = (CheckBox) contentView.findViewById(R.id.forward_dt_cb);
        LinearLayout forward_content_ll = (LinearLayout) contentView.findViewById(R.id.forward_content_ll);
        // Tapping the preview opens the item: type 3 goes to post details, type 1 to a course,
        // with courseType 3 opening the live screen and others the course detail.
        forward_content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types other than 1 and 3 do nothing on this tap.
                switch (homeBean.getType()) {

                    case 3:
                        mContext.startActivity(new Intent(getActivity(), PostDetailNewActivity.class).putExtra("postBean", homeBean));
                        break;
                    case 1:
                        // For a forward the original course carried in getForwardDetailVo is
                        // opened, not the forwarding item.
                        if (homeBean.getForwardDetailVo() != null) {
                            HomeBean bean = homeBean.getForwardDetailVo();
                            if (bean.getCourseType() == 3) {
                                mContext.startActivity(new Intent(mContext, CourseLiveActivity.class).putExtra("courseBean", bean));
                            } else {
                                mContext.startActivity(new Intent(mContext, CourseDetailNewActivity.class).putExtra("courseBean", bean));
                            }
                        } else {
                            if (homeBean.getCourseType() == 3) {
                                mContext.startActivity(new Intent(mContext, CourseLiveActivity.class).putExtra("courseBean", homeBean));
                            } else {
                                mContext.startActivity(new Intent(mContext, CourseDetailNewActivity.class).putExtra("courseBean", homeBean));
                            }
                        }

                        break;
                }

            }
        });
        // When the item is a forward, the preview describes the original; otherwise it describes
        // the item itself.
        HomeBean homeForwardDetailVo = homeBean.getForwardDetailVo();
        String photo = "";
        String desc = "";
        if (homeForwardDetailVo != null) {
            // A deleted original (flag 1) shows a toast and returns before the popup is built, so
            // no share happens.
            if (homeForwardDetailVo.getFlagIsDelete() != null && homeForwardDetailVo.getFlagIsDelete() == 1) {
                ResUtil.showToast(mContext, ResUtil.getString(mContext, R.string.content_not_cunzai));
                return;
            }
            // The preview picture is the first entry with a non-empty photo, or failing that the
            // first with a video play URL; entries with neither are skipped.
            if (homeForwardDetailVo.getImgObjList() != null && homeForwardDetailVo.getImgObjList().size() > 0) {
                for (int i = 0; i < homeForwardDetailVo.getImgObjList().size(); i++) {
                    if (homeForwardDetailVo.getImgObjList().get(i).getPhoto() != null
                            && !homeForwardDetailVo.getImgObjList().get(i).getPhoto().equals("")) {
                        photo = homeForwardDetailVo.getImgObjList().get(i).getPhoto();
                        break;
                    } else {
                        if (homeForwardDetailVo.getImgObjList().get(i).getVideo() != null
                                && homeForwardDetailVo.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                            photo = homeForwardDetailVo.getImgObjList().get(i).getVideo().getPlayUrl();
                            break;
                        }
                    }
                }
            }
            // A non-empty comma list in getImgStrList overrides that choice with its first entry,
            // so "a.jpg,b.jpg" gives "a.jpg".
            if (!TextUtils.isEmpty(homeForwardDetailVo.getImgStrList())) {
                List<String> list = Arrays.asList(homeForwardDetailVo.getImgStrList().split(","));
                photo = list.get(0);
            }

            ImageLoader.loadImageByUrl(getActivity(), share_iv, photo);
            String name = "";
            String content = "";
            // The author label is the organization name for userType 2, otherwise the nickname;
            // without an author it stays empty.
            if (homeBean.getForwardDetailVo() != null && homeBean.getForwardDetailVo().getSysUser() != null) {
                if (homeBean.getForwardDetailVo().getSysUser().getUserType() == 2) {
                    name = homeBean.getForwardDetailVo().getSysUser().getOrganizationName();
                } else {
                    name = homeBean.getForwardDetailVo().getSysUser().getNickname();
                }
            }
            if (homeBean.getForwardDetailVo() != null && homeBean.getForwardDetailVo().getContent() != null) {
                String contentStr = homeBean.getForwardDetailVo().getContent();
                // All whitespace is removed first and then any tags, so "<p>Hi there</p>" becomes
                // "Hithere".
                String contentAll = contentStr.replaceAll("\\s*|\t|\r|\n", "");
                content = contentAll.replaceAll("<[^>]*>", "");
            }
            // Courses (type 1) show their name after the author label, others the stripped
            // content, e.g. "Ann:Hithere".
            desc = name + ":" + (homeForwardDetailVo.getType() == 1 ?
                    homeForwardDetailVo.getName() : content);
            share_tv.setText(desc);
        } else {
            // The same deleted check as for originals: an item flagged 1 gets a toast and no
            // popup.
            if (homeBean.getFlagIsDelete() != null && homeBean.getFlagIsDelete() == 1) {
                ResUtil.showToast(mContext, ResUtil.getString(mContext, R.string.content_not_cunzai));
                return;
            }
            // Same picture rule as for originals: first non-empty photo, else first video play
            // URL, then the first getImgStrList entry if that list is non-empty.
            if (homeBean.getImgObjList() != null && homeBean.getImgObjList().size() > 0) {
                for (int i = 0; i < homeBean.getImgObjList().size(); i++) {
                    if (homeBean.getImgObjList().get(i).getPhoto() != null
                            && !homeBean.getImgObjList().get(i).getPhoto().equals("")) {
                        photo = homeBean.getImgObjList().get(i).getPhoto();
                        break;
                    } else {
                        if (homeBean.getImgObjList().get(i).getVideo() != null
                                && homeBean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                            photo = homeBean.getImgObjList().get(i).getVideo().getPlayUrl();
                            break;
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(homeBean.getImgStrList())) {
                List<String> list = Arrays.asList(homeBean.getImgStrList().split(","));
                photo = list.get(0);
            }
            ImageLoader.loadImageByUrl(getActivity(), share_iv, photo);


            // For a non-forward item the author is read without a null check, and userType 2 again
            // selects the organization name.
            String name = "";
            if (homeBean.getSysUser().getUserType() == 2) {
                name = homeBean.getSysUser().getOrganizationName();
            } else {
                name = homeBean.getSysUser().getNickname();
            }
            String content = "";
            if (!TextUtils.isEmpty(homeBean.getContent())) {
                String contentStr = homeBean.getContent();
                String contentAll = contentStr.replaceAll("\\s*|\t|\r|\n", "");
                content = contentAll.replaceAll("<[^>]*>", "");
            }
            // Example: a type 1 course named "Basics" by nickname "Ann" gives "Ann:Basics".
            desc = name + ":" + (homeBean.getType() == 1 ? homeBean.getName() : content);
            share_tv.setText(desc);
        }

        // The in-app forward button: sends the typed text, or the default forward string when it
        // is empty, through the post presenter, then clears the text and closes the popup.
        forward_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = share_post_et.getText().toString();
                ReqSharePostBean reqSharePostBean = new ReqSharePostBean();

                // Forwarding a forward sends the item's own id and type plus its forwardId and
                // forwardType, so the new post points at the same original.
                if (homeBean.getForwardDetailVo() != null) {
                    reqSharePostBean.setId(homeBean.getId());
                    reqSharePostBean.setType(homeBean.getType());
                    reqSharePostBean.setForwardId(homeBean.getForwardId());
                    reqSharePostBean.setForwardType(homeBean.getForwardType());
                } else {
                    // A plain item becomes the forwarded target: its id and type go into forwardId
                    // and forwardType.
                    reqSharePostBean.setForwardId(homeBean.getId());
                    reqSharePostBean.setForwardType(homeBean.getType());
                }
                reqSharePostBean.setContent(
                        TextUtils.isEmpty(content) ? ResUtil.getString(getActivity(), R.string.zhuang_fa_share) : content);

                // Success comes back in getSharePostSuccess, which may reload the feed from page
                // 1.
                mPostPresenter.reqSharePost(reqSharePostBean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });


        // 设置按钮的点击事件
        RelativeLayout relpop = (RelativeLayout) contentView.findViewById(R.id.pop_share_bg);
        // A tap on the popup background closes it.
        relpop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                sharePopupWindow.dismiss();
            }
        });
        // This empty listener makes share_ll clickable, so taps on it are consumed there instead
        // of passing on to a view behind it.
        LinearLayout layout1 = (LinearLayout) contentView.findViewById(R.id.share_ll);
        layout1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });
        //转发帖子
        LinearLayout layout_post = (LinearLayout) contentView.findViewById(R.id.share_post_ll);
        // Closes this popup first, then opens the full forward popup, which replaces
        // sharePopupWindow with a new one.
        layout_post.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                sharePopupWindow.dismiss();
                showSharePostDialog(homeBean);
            }
        });
        //**************** 分享到第三方**********************
        LinearLayout share_wx_ll = (LinearLayout) contentView.findViewById(R.id.share_wx_ll);

        // The thumbnail uses the same picture chosen for the preview, which may be an empty string
        // when none was found.
        UMImage thumb = new UMImage(getActivity(), photo);
        // Defaults sent when no item data applies: id -1, type -1 and a fixed title; for a
        // forward, the original's values are used.
        long id = -1;
        int type = -1;
        String title = "Clinic Hub";
        // An exception here, such as a null id being unboxed, keeps whatever was assigned before
        // it and the defaults for the rest.
        try {
            if (homeForwardDetailVo != null) {
                type = homeForwardDetailVo.getType();
                id = homeForwardDetailVo.getId();
                if (!TextUtils.isEmpty(homeForwardDetailVo.getName())) {
                    title = homeForwardDetailVo.getName();
                }
            } else {
                type = homeBean.getType();
                id = homeBean.getId();
                if (!TextUtils.isEmpty(homeBean.getName())) {
                    title = homeBean.getName();
                }
            }
        } catch (Exception e) {

        }

        // The shared link carries the type and id as query values, e.g. type 3 and id 42 give
        // "?type=3&id=42" at its end.
        UMWeb web = new UMWeb("https://share.clinichub.example/?type=" + type + "&id=" + id);
        web.setTitle("" + title);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(desc);

        //微信好友
        share_wx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中了才同时转发
                if (forward_dt_cb.isChecked()) {
                    // When the forward checkbox is ticked, the same in-app forward as the forward
                    // button is sent first, then the third-party share runs either way.
                    String content = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();

                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                    reqSharePostBean.setContent(
                            TextUtils.isEmpty(content) ? ResUtil.getString(getActivity(), R.string.zhuang_fa_share) : content);

                    mPostPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");


                }

                // Shares the link with title, thumbnail and the preview text as description;
                // outcomes go to shareListener.
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();

                sharePopupWindow.dismiss();
            }
        });

        //微信朋友圈
        LinearLayout share_wx_moment_ll = (LinearLayout) contentView.findViewById(R.id.share_wx_moment_ll);
        // Same flow as the WEIXIN button, sharing to WEIXIN_CIRCLE.
        share_wx_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String content = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();

                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                    reqSharePostBean.setContent(
                            TextUtils.isEmpty(content) ? ResUtil.getString(getActivity(), R.string.zhuang_fa_share) : content);

                    mPostPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });
        //qq好友
        LinearLayout share_qq_ll = (LinearLayout) contentView.findViewById(R.id.share_qq_ll);
        // Same flow, sharing to QQ.
        share_qq_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String content = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();

                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                    reqSharePostBean.setContent(
                            TextUtils.isEmpty(content) ? ResUtil.getString(getActivity(), R.string.zhuang_fa_share) : content);

                    mPostPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });
        //qq空间
        LinearLayout share_qq_moment_ll = (LinearLayout) contentView.findViewById(R.id.share_qq_moment_ll);
        // Same flow, sharing to QZONE.
        share_qq_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String content = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();

                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                    reqSharePostBean.setContent(
                            TextUtils.isEmpty(content) ? ResUtil.getString(getActivity(), R.string.zhuang_fa_share) : content);

                    mPostPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });

        //微博
        LinearLayout share_sina_ll = (LinearLayout) contentView.findViewById(R.id.share_sina_ll);
        // This button only sends the optional in-app forward and closes the popup; no ShareAction
        // is started here.
        share_sina_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String content = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();

                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                    reqSharePostBean.setContent(
                            TextUtils.isEmpty(content) ? ResUtil.getString(getActivity(), R.string.zhuang_fa_share) : content);

                    mPostPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                sharePopupWindow.dismiss();
            }
        });
        // The close row starts white and switches to the pressed drawable when tapped, just before
        // the popup is dismissed.
        RelativeLayout layout_close = (RelativeLayout) contentView.findViewById(R.id.layout_close);
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));


        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                sharePopupWindow.dismiss();
            }
        });


        // 设置好参数之后再show
        mScreenWidth = new DisplayMetrics().widthPixels;
        // The field is replaced each time, so every dismiss call in the listeners above closes the
        // popup currently stored there.
        sharePopupWindow = new PopupWindow(contentView, mScreenWidth, 200);

        // A touch outside the popup closes it and is consumed, so it does not also reach the list
        // below.
        sharePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    sharePopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // The final size is full width and content height, whatever was passed to the constructor.
        sharePopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Focusable lets the text field inside take keyboard input; outside touch lets taps beyond
        // the popup reach the interceptor.
        sharePopupWindow.setTouchable(true);
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);

        // Anchored to the list's window at the bottom with no offset.
        sharePopupWindow.showAtLocation(postRv, Gravity.BOTTOM, 0, 0);

    }

    //转发帖子
    private void showSharePostDialog(HomeBean homeBean) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_share_post, null);
        // Builds the full forward popup: title, HTML content, first picture and a text field, with
        // a send button and a close button.
        ImageView share_post_close_iv = (ImageView) contentView.findViewById(R.id.share_post_close_iv);
        TextView share_post_tv = (TextView) contentView.findViewById(R.id.share_post_tv);
        TextView share_post_title_tv = (TextView) contentView.findViewById(R.id.share_post_title_tv);
        AreTextView share_post_content_tv = (AreTextView) contentView.findViewById(R.id.share_post_content_tv);
        ImageView share_post_img_iv = (ImageView) contentView.findViewById(R.id.share_post_img_iv);
        EditText share_post_et = (EditText) contentView.findViewById(R.id.share_post_et);
        // The close icon dismisses whichever popup sharePopupWindow holds, which is this one once
        // it is shown.
        share_post_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });
        // Same request rules as the forward button above, except the typed text is sent as it is,
        // with no default when empty.
        share_post_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = share_post_et.getText().toString();
                ReqSharePostBean reqSharePostBean = new ReqSharePostBean();

                if (homeBean.getForwardDetailVo() != null) {
                    reqSharePostBean.setId(homeBean.getId());
                    reqSharePostBean.setType(homeBean.getType());
                    reqSharePostBean.setForwardId(homeBean.getForwardId());
                    reqSharePostBean.setForwardType(homeBean.getForwardType());
                } else {
                    reqSharePostBean.setForwardId(homeBean.getId());
                    reqSharePostBean.setForwardType(homeBean.getType());
                }
                // Unlike the first popup, an empty text field sends empty content.
                reqSharePostBean.setContent(content);

                mPostPresenter.reqSharePost(reqSharePostBean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });


        // Shows the item's own name and content even when it is a forward.
        share_post_title_tv.setText(homeBean.getName());
        share_post_content_tv.setTextColor(ResUtil.getColor(R.color.text_input));
        share_post_content_tv.setTextSize(13);
        // The content is rendered as HTML, so tags are shown as formatting rather than stripped as
        // in the share preview.
        share_post_content_tv.fromHtml(homeBean.getContent());
        // Picture rule as in the share preview: first non-empty photo, else first video play URL;
        // getImgStrList is not consulted here.
        String photo = "";
        List<ImgObjBean> imgObjBeans = homeBean.getImgObjList();
        if (imgObjBeans != null && homeBean.getImgObjList().size() > 0) {
            for (int i = 0; i < homeBean.getImgObjList().size(); i++) {
                if (homeBean.getImgObjList().get(i).getPhoto() != null
                        && !homeBean.getImgObjList().get(i).getPhoto().equals("")) {
                    photo = homeBean.getImgObjList().get(i).getPhoto();
                    break;
                } else {
                    if (homeBean.getImgObjList().get(i).getVideo() != null
                            && homeBean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                        photo = homeBean.getImgObjList().get(i).getVideo().getPlayUrl();
                        break;
                    }
                }
            }
        }

        // Loads the chosen picture, which is an empty string when no entry had one.
        ImageLoader.loadImageByUrl(getActivity(), share_post_img_iv, photo);


        // 设置好参数之后再show
        mScreenWidth = new DisplayMetrics().widthPixels;
        // Replaces the share popup in the same field, which the earlier button already dismissed.
        sharePopupWindow = new PopupWindow(contentView, mScreenWidth, 200);

        sharePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    sharePopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        sharePopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        sharePopupWindow.setTouchable(true);
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);

        // Shown with the same focus and outside-touch settings as the share popup, so the same
        // touch rules apply.
        sharePopupWindow.showAtLocation(postRv, Gravity.BOTTOM, 0, 0);

    }
}
