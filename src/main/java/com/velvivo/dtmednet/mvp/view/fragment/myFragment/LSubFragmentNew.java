/*
 * Shows one paged feed of HomeBean items in a pull-to-refresh list, where dataSourceType picks the
 * feed: featured, course, case, post, the reqGuanZhuList feed or the user's own posts.
 * Pull-to-refresh and load-more set isRefreshing and pageNo, and LoadInitDataing sends the request
 * through the matching presenter. Each list callback shown here passes its data to
 * shuangxingRecycle, which replaces or appends the adapter data and updates pageCount; error
 * callbacks go through finishRequestError, which rolls back a failed load-more. Like, collect and
 * share results from the post presenter update rows in place or reload the first page. The share
 * button opens a bottom popup that can forward the item inside the app and start a platform share
 * through ShareAction.
 */
package com.velvivo.dtmednet.mvp.view.fragment.myFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chinalwb.are.render.AreTextView;
import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.GeneralCountBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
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
import com.velvivo.dtmednet.mvp.view.activity.course.CourseDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CoursePurchasedActivity;
import com.velvivo.dtmednet.mvp.view.activity.post.PostDetailNewActivity;
import com.velvivo.dtmednet.mvp.view.adapter.HomePostAdapterNew;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.utils.CollectUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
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

public class LSubFragmentNew extends BaseFragment implements HomePostContract.View {

    /**
     * True while the pending request is a refresh of page 1 and false during load-more.
     * shuangxingRecycle reads it to choose between replacing and appending data, and
     * finishRequestError reads it to choose between finishRefresh and finishLoadMore, so it must
     * be set before each request is sent.
     */
    private boolean isRefreshing = true;
    /**
     * Highest page number that load-more may reach. It starts at 0, so until a first non-empty
     * page arrives, a load-more gesture only closes its indicator.
     */
    private int pageCount = 0;
    /**
     * One-based page of the request in flight. Refresh resets it to 1, load-more raises it before
     * the call, and a failed load-more lowers it again.
     */
    private int pageNo = 1;
    /**
     * Sent with every request, and compared in shuangxingRecycle with the returned count to decide
     * whether another page may exist.
     */
    private int pageSize = 10;
    private UserInfoBean userInfoBean = null;
    /**
     * Selects both the presenter handed to the adapter in initView and the request made in
     * LoadInitDataing; the values handled are 0, 1, 2, 3, 100 and 4000.
     */
    private int dataSourceType = 0;


    /**
     * Used to start the course screens and to read strings. It is set by the three-argument
     * constructor, or in initView to the host activity when still null.
     */
    Context mContext;

    @BindView(R.id.post_refresh_layout)
    public SmartRefreshLayout postRefreshLayout;
    @BindView(R.id.post_rv)
    public RecyclerView postRv;
    /**
     * Lets onResume start the automatic refresh only on the first resume of this instance, so
     * coming back to the fragment keeps the list already loaded.
     */
    private boolean isFirstLoadData = true;

    /**
     * This fragment is the post presenter's contract view, so post-list, like, collect, share and
     * delete results arrive at the overrides in this class. Both share popups also send their
     * forward requests through it.
     */
    private HomePostPresenter mPostPresenter;
    private HomeFeaturedPresenter mFeaturedPresenter;
    private HomeCasePresenter mCasePresenter;
    private HomeCoursePresenter mCoursePresenter;
    /**
     * Built in initView around homeBeanList. Every result path below writes to it through setData,
     * addData or notifyItemChanged.
     */
    private HomePostAdapterNew homePostAdapter;
    private SimpleHintDialog simpleHintDialog;
    private int mScreenWidth;
    /**
     * Holds whichever popup was created last. The dismiss handlers in both popups read this field
     * when clicked, not the popup they were built with.
     */
    private PopupWindow sharePopupWindow;
    /**
     * Kept as a field so getSharePostSuccess can read the first visible position.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Backing list given to the adapter when it is constructed; later updates go through the
     * adapter's own setData and addData.
     */
    List<HomeBean> homeBeanList = new ArrayList<>();


    /**
     * This is the constructor the system uses when it recreates the fragment, so user and feed
     * type must then come from the arguments.
     */
    public LSubFragmentNew() {
        super();
    }

    /**
     * This constructor carries the context, user and feed type as fields, and the user and type
     * also as arguments. If the system recreates the fragment through the no-argument constructor,
     * initView reads them back and takes the new activity as mContext.
     */
    public LSubFragmentNew(Context context, UserInfoBean userInfoBeanIn, int type) {
        super();
        mContext = context;
        userInfoBean = userInfoBeanIn;
        dataSourceType = type;
        Bundle args = new Bundle();
        // putSerializable requires a Serializable value, so UserInfoBean must implement
        // Serializable for this line to compile.
        args.putSerializable("userInfoBean", userInfoBeanIn);
        args.putInt("dataSourceType", type);
        setArguments(args);
    }

    @Override
    protected int getPageLayoutID() {
        // This layout provides post_refresh_layout and post_rv, which the BindView fields expect.
        return R.layout.fragment_home_post_new;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A fragment that the system recreates comes back through the empty constructor, with
        // only its arguments: the user and the feed type are read back from them.
        if (getArguments() != null) {
            userInfoBean = (UserInfoBean) getArguments().getSerializable("userInfoBean");
            // Bundle.getInt returns 0 for a missing key, so arguments without a type fall back to
            // feed type 0.
            dataSourceType = getArguments().getInt("dataSourceType");
        }
        if (mContext == null) {
            mContext = getActivity();
        }
        // Passing this makes the fragment the view for post results, including those triggered
        // from adapter rows.
        mPostPresenter = new HomePostPresenter(getActivity(), this);
        // Featured presenter view. Both the featured list and the reqGuanZhuList result used by
        // type 100 go to shuangxingRecycle. Its like, collect, share, delete and follow callbacks
        // are empty, so those results from this presenter change nothing on screen.
        mFeaturedPresenter = new HomeFeaturedPresenter(getActivity(), new HomeFeaturedContract.View() {
            @Override
            public void getFeaturedListSuccess(HomeFeaturedListBean homeFeaturedListBean) {
                shuangxingRecycle(homeFeaturedListBean.getData(),homeFeaturedListBean.getCount());
            }

            @Override
            public void getLikeSuccess(Boolean likeBean, HomeBean item, int position) {

            }

            @Override
            public void getCollectSuccess(Boolean collectBean, HomeBean item, int position) {

            }

            @Override
            public void getSharePostSuccess(String msg) {

            }

            @Override
            public void getDeleteSuccess(Object deleteBean, int position) {
            }

            @Override
            public void getFollowSuccess(Boolean likeBean, int position) {

            }

            @Override
            public void getGuanZhuListSuccess(HomeFeaturedListBean homeFeaturedListBean) {
                shuangxingRecycle(homeFeaturedListBean.getData(),homeFeaturedListBean.getCount());
            }

            @Override
            public void showMessage(@NonNull String message) {
            }

            // Like the case, course and post error callbacks, this closes the refresh or load-more
            // indicator and steps pageNo back after a load-more.
            @Override
            public void requestError(@NonNull String message) {
                finishRequestError();
            }

            @Override
            public void tokenOverdue() {
            }
        });
        // Case presenter view for type 2. Only the list result and errors are acted on; the list
        // goes to shuangxingRecycle like the other feeds.
        mCasePresenter = new HomeCasePresenter(getActivity(), new HomeCaseContract.View() {
            @Override
            public void getCaseListSuccess(HomeCaseListBean homeCaseListBean) {
                shuangxingRecycle(homeCaseListBean.getData(),homeCaseListBean.getCount());
            }

            @Override
            public void getLikeSuccess(Boolean likeBean, HomeBean item, int position) {

            }

            @Override
            public void getCollectSuccess(Boolean collectBean, HomeBean item, int position) {

            }

            @Override
            public void getDeleteCaseSuccess(Object deleteCaseBean, int position) {

            }


            @Override
            public void getFollowSuccess(Boolean likeBean, int position) {

            }



            @Override
            public void showMessage(@NonNull String message) {

            }

            @Override
            public void requestError(@NonNull String message) {
                finishRequestError();
            }

            @Override
            public void tokenOverdue() {

            }

            @Override
            public void getSharePostSuccess(String msg) {

            }
        });
        // Course presenter view for type 1. It is also the presenter given to the adapter for that
        // type, so row actions in the course feed report to these callbacks, which are empty apart
        // from the list result and errors.
        mCoursePresenter = new HomeCoursePresenter(getActivity(), new HomeCourseContract.View() {

            @Override
            public void getCourseListSuccess(HomeCourseListBean homeCourseListBean) {
                shuangxingRecycle(homeCourseListBean.getData(),homeCourseListBean.getCount());
            }

            @Override
            public void getLikeSuccess(Boolean likeBean, HomeBean item, int position) {

            }

            @Override
            public void getCollectSuccess(Boolean collectBean, HomeBean item, int position) {

            }

            @Override
            public void getDeletePostSuccess( Object deletePostBean, int position) {

            }


            @Override
            public void getFollowSuccess(Boolean likeBean, int position) {

            }



            @Override
            public void showMessage(@NonNull String message) {

            }

            @Override
            public void requestError(@NonNull String message) {
                finishRequestError();
            }

            @Override
            public void tokenOverdue() {

            }

            @Override
            public void getSharePostSuccess(String msg) {

            }
        });

        // The adapter gets the course presenter only for type 1. Types 0, 2, 3, 100 and 4000 get
        // the post presenter, so row actions in those feeds report back to this fragment's own
        // getLikeSuccess, getCollectSuccess and related overrides.
        switch (dataSourceType) {
            case 0:
                homePostAdapter = new HomePostAdapterNew(getActivity(), homeBeanList,mPostPresenter);
                break;
            case 1:
                homePostAdapter = new HomePostAdapterNew(getActivity(), homeBeanList,mCoursePresenter);
                break;
            case 2:
            case 3:
            case 100:
                homePostAdapter = new HomePostAdapterNew(getActivity(), homeBeanList,mPostPresenter);


                break;
            case 4000:
                homePostAdapter = new HomePostAdapterNew(getActivity(), homeBeanList,mPostPresenter);
                break;
        }

        // Row clicks are checked against the status in the user info from CollectUtil before any
        // detail screen opens.
        homePostAdapter.setItemClickShareListener(new HomePostAdapterNew.OnItemClickShareListener() {
            @Override
            public void onItemClickNoraml(HomeBean dataBean) {
                if (CollectUtil.getMyUserInfo().getStatus() == 1) {
                    // A status of 1 blocks the detail screen: the hint dialog asks the user to
                    // complete their information, and onClickListener below handles its OK button.
                    simpleHintDialog = new SimpleHintDialog(getActivity(), R.style.custom_dialog, onClickListener);
                    simpleHintDialog.show();
                    if (simpleHintDialog.hintTv != null) {
                        simpleHintDialog.hintTv.setText(ResUtil.getString(getActivity(), R.string.pls_complete_user_information));
                    }
                } else {
                    // A null item is ignored. Otherwise PostDetailNewActivity receives the whole
                    // bean as the postBean extra.
                    if (dataBean != null) {
                        startActivity(new Intent(getActivity(), PostDetailNewActivity.class).putExtra("postBean", dataBean));
                    }
                }
            }

            @Override
            public void onItemClickShare(HomeBean dataBean) {
                showShareBordDialog(dataBean);
            }

            @Override
            public void onSubClick(ReqSubscriptionBean reqSubscriptionBean, int position) {

            }
        });
        // The adapter and layout manager are attached here, and layoutManager is kept in a field
        // for getSharePostSuccess.
        postRv.setAdapter(homePostAdapter);
        layoutManager = new LinearLayoutManager(getActivity());
        postRv.setLayoutManager(layoutManager);
        postRefreshLayout.setEnableLoadMore(true);

        // Only logs the first visible position on each scroll; nothing else reads it here.
        postRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visiblePosition = layoutManager.findFirstVisibleItemPosition();
                LogHelper.i("------visiblePosition------" + visiblePosition);
                layoutManager.findFirstVisibleItemPosition();
            }
        });

    }

    @Override
    protected void initViewListener() {
        // Both fields are set before LoadInitDataing because the request reads pageNo and the
        // response handler reads isRefreshing.
        postRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                pageNo = 1;
                LoadInitDataing();
            }
        });

        postRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With pageSize 10, a first page of 10 items sets pageCount to 2, so the next pull
                // loads page 2. If page 2 returns 4 items, pageCount stays 2, and the next pull
                // finds pageNo 2 >= 2 and only closes the indicator.
                if (pageNo >= pageCount) {
                    postRefreshLayout.finishLoadMore();
                } else {
                    isRefreshing = false;
                    pageNo++;
                    LoadInitDataing();
                }
            }
        });
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }


    /**
     * Sends the request for the current feed type and pageNo. For types 0 to 3, a user of type 2
     * sends id and organization id, type 1 sends only id, and a null user or any other type sends
     * only paging. Types 100 and 4000 never send the user.
     */
    private void LoadInitDataing() {
        switch (dataSourceType) {
            case 0:
                if (userInfoBean != null && userInfoBean.getUserType() == 2) {
                    mFeaturedPresenter.reqFeaturedList(userInfoBean.getId(), userInfoBean.getOrganizationId(), pageNo, pageSize);
                } else if (userInfoBean != null && userInfoBean.getUserType() == 1) {
                    mFeaturedPresenter.reqFeaturedList(userInfoBean.getId(), pageNo, pageSize);
                } else {
                    mFeaturedPresenter.reqFeaturedList(pageNo, pageSize);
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
            case 2:

                if (userInfoBean != null && userInfoBean.getUserType() == 2) {
                    mCasePresenter.reqCaseList(userInfoBean.getId(), userInfoBean.getOrganizationId(), pageNo, pageSize);
                } else if (userInfoBean != null && userInfoBean.getUserType() == 1) {
                    mCasePresenter.reqCaseList(userInfoBean.getId(), pageNo, pageSize);
                } else {
                    mCasePresenter.reqCaseList(pageNo, pageSize);
                }
                break;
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
            case 100://关注

                // The result comes back through getGuanZhuListSuccess of the featured view.
                mFeaturedPresenter.reqGuanZhuList(pageNo, pageSize);

                break;
            case 4000:
                // The result of this call is delivered to this fragment, which is the post
                // presenter's view.
                mPostPresenter.reqMyPostList(pageNo, pageSize);
                break;
        }
    }

    @Override
    public void requestError(@NonNull String message) {
        finishRequestError();
    }

    /**
     * Example: load-more raised pageNo from 2 to 3 and the request failed, so pageNo returns to 2
     * and the next pull asks for page 3 again. A failed refresh keeps pageNo at 1 and leaves the
     * list as it was.
     */
    private void finishRequestError() {
        if (isRefreshing) {
            postRefreshLayout.finishRefresh();
        } else {
            pageNo--;
            postRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoadData) {
            // autoRefresh starts the refresh listener registered in initViewListener, which loads
            // page 1 through LoadInitDataing.
            postRefreshLayout.autoRefresh();
            isFirstLoadData = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void getPostListSuccess(HomePostListBean postListBean) {
        shuangxingRecycle(postListBean.getData(),postListBean.getCount());
    }


    /**
     * Applies one page of results according to isRefreshing, then closes the matching indicator,
     * whether or not the page had data.
     */
    private void shuangxingRecycle(List<HomeBean> data ,int dataCount) {
        if (isRefreshing) {
            if (data != null && data.size() != 0) {
                // Example with pageSize 10: page 1 returning a count of 10 gives pageCount 2, so
                // load-more may continue; a count of 7 gives pageCount 1, which ends load-more.
                pageCount = dataCount == pageSize ? pageNo + 1 : pageNo;
                homePostAdapter.setData(data);
            } else {
                // An empty refresh clears the list but leaves pageCount at its earlier value.
                homePostAdapter.setData(new ArrayList<HomeBean>());
            }

            postRefreshLayout.finishRefresh();
        } else {
            // An empty load-more adds nothing and leaves pageCount unchanged, so pageNo has caught
            // up with it and the next pull stops at the guard.
            if (data != null && data.size() != 0) {
                pageCount = dataCount == pageSize ? pageNo + 1 : pageNo;
                homePostAdapter.addData(data);
            }
            postRefreshLayout.finishLoadMore();
        }

        // Debug output only: each item is logged as JSON, then the first item once more.
        if (data != null && data.size() != 0) {
            Gson gson = new Gson();
            for (int i = 0; i <data.size(); i++) {
                KLog.d("shuangxingRecycle", gson.toJson(data.get(i)));
            }
            KLog.d("shuangxingRecycle>>>", gson.toJson(data.get(0)));
        }
    }

    @Override
    public void getLikeSuccess(Boolean likeBean, HomeBean item, int position) {
        GeneralCountBean generalCountBean = item.getGeneralCount();
        generalCountBean.getLikedCount().setOpera(likeBean);
        if (likeBean) {
            generalCountBean.getLikedCount().setCount(generalCountBean.getLikedCount().getCount() + 1);
        } else if (generalCountBean.getLikedCount().getCount() <= 0) {
            generalCountBean.getLikedCount().setCount(0);
        } else {
            generalCountBean.getLikedCount().setCount(generalCountBean.getLikedCount().getCount() - 1);
        }
        item.setGeneralCount(generalCountBean);
        homePostAdapter.notifyItemChanged(position, item);
    }

    @Override
    public void getCollectSuccess(Boolean collectBean, HomeBean item, int position) {
        GeneralCountBean generalCountBean = item.getGeneralCount();
        generalCountBean.getCollectCount().setOpera(collectBean);
        if (collectBean) {
            generalCountBean.getCollectCount().setCount(generalCountBean.getCollectCount().getCount() + 1);
        } else if (generalCountBean.getCollectCount().getCount() <= 0) {
            generalCountBean.getCollectCount().setCount(0);
        } else {
            generalCountBean.getCollectCount().setCount(generalCountBean.getCollectCount().getCount() - 1);
        }
        item.setGeneralCount(generalCountBean);
        homePostAdapter.notifyItemChanged(position, item);
    }

    @Override
    public void getSharePostSuccess(String msg) {
        showMessage(ResUtil.getString(mContext, R.string.forward_sucess));
        if (layoutManager.findFirstVisibleItemPosition() < 3) {
            isRefreshing = true;
            pageNo = 1;
            LoadInitDataing();
        }
    }


    @Override
    public void getDeletePostSuccess( String message,int position) {
        showMessage(message);
    }

    /**
     * Handles the hint dialog: only custom_ok_tv acts, closing the dialog and opening
     * UpdateUserInfoActivity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int btnId = v.getId();
            if (btnId == R.id.custom_ok_tv) {
                simpleHintDialog.dismiss();
                startActivity(new Intent(getActivity(), UpdateUserInfoActivity.class));
            }
        }
    };

    /**
     * Passed to each ShareAction. All four outcomes are only logged, so the fragment's UI does not
     * change after an external share.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

            LogHelper.i("--------分享onStart---------");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            LogHelper.i("--------分享成功了---------");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            LogHelper.i("--------分享失败了---------" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            LogHelper.i("--------分享取消了---------");
        }
    };

    /**
     * Builds the share popup for one item. It fills a preview with an image and an "author:text"
     * line, wires navigation, in-app forwarding and platform buttons, and shows the popup at the
     * bottom.
     */
    private void showShareBordDialog(final HomeBean bean) {
        View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_share_select, null);
        ImageView share_photo_iv = (ImageView) shareView.findViewById(R.id.share_photo_iv);
        TextView share_desc_tv = (TextView) shareView.findViewById(R.id.share_desc_tv);
        TextView forward_tv = (TextView) shareView.findViewById(R.id.forward_tv);
        final EditText share_post_et = (EditText) shareView.findViewById(R.id.share_post_et);
        final CheckBox forward_dt_cb = (CheckBox) shareView.findViewById(R.id.forward_dt_cb);
        LinearLayout forward_content_ll = (LinearLayout) shareView.findViewById(R.id.forward_content_ll);
        // Tapping the preview opens the item: type 1 goes to a course screen and type 3 to
        // PostDetailNewActivity. Other types do nothing.
        forward_content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (bean.getType()) {
                    case 1:
                        if (bean.getPurchased()) {
                            // Purchased courses of courseType 3 open CourseLiveActivity, and other
                            // purchased courses open CoursePurchasedActivity. Unpurchased courses
                            // open CourseDetailActivity.
                            if (bean.getCourseType() == 3) {
                                mContext.startActivity(new Intent(mContext, CourseLiveActivity.class).putExtra("courseBean", bean));
                            } else {
                                mContext.startActivity(new Intent(mContext, CoursePurchasedActivity.class).putExtra("courseBean", bean));
                            }
                        } else {
                            mContext.startActivity(new Intent(mContext, CourseDetailActivity.class).putExtra("courseBean", bean));
                        }
                        break;
                    case 3:
                        mContext.startActivity(new Intent(getActivity(), PostDetailNewActivity.class).putExtra("postBean", bean));
                        break;
                }
            }
        });

        // Both stay empty when no image or text is found; desc is also used as the platform share
        // description further down.
        String photoUrl = "";
        String desc = "";
        // An item with forwardDetailVo is itself a forward, so the preview shows the forwarded
        // content, not the item's own.
        if (bean.getForwardDetailVo() != null) {

            // Takes the first entry that has a non-empty photo, or else a video with a non-null
            // play URL, and stops at that entry.
            if (bean.getForwardDetailVo().getImgObjList() != null && bean.getForwardDetailVo().getImgObjList().size() > 0) {
                for (int i = 0; i < bean.getForwardDetailVo().getImgObjList().size(); i++) {
                    if (bean.getForwardDetailVo().getImgObjList().get(i).getPhoto() != null&&!bean.getForwardDetailVo().getImgObjList().get(i).getPhoto().equals("")) {
                        photoUrl = bean.getForwardDetailVo().getImgObjList().get(i).getPhoto();
                        break;
                    }else if (bean.getForwardDetailVo().getImgObjList().get(i).getVideo() != null&&bean.getForwardDetailVo().getImgObjList().get(i).getVideo().getPlayUrl()!=null) {
                        photoUrl = bean.getForwardDetailVo().getImgObjList().get(i).getVideo().getPlayUrl();
                        break;
                    }
                }
            }
            String fengmian = bean.getForwardDetailVo().getImgStrList();
            // A non-empty imgStrList overrides the choice above with its first comma-separated
            // entry: "a.jpg,b.jpg" gives "a.jpg".
            if (!TextUtils.isEmpty(fengmian)) {
                List<String> filePathList = Arrays.asList(fengmian.split(","));
                photoUrl = filePathList.get(0);
            }
            ImageLoader.loadImageByUrl(getActivity(), share_photo_iv, photoUrl);

            String authorName = "";
            String contentHtml = "";
            if (bean.getForwardDetailVo().getSysUser() != null) {
                // The author is the organization name for a user of type 2 and the nickname
                // otherwise.
                authorName = bean.getForwardDetailVo().getSysUser().getUserType() == 2 ? bean.getForwardDetailVo().getSysUser().getOrganizationName() : bean.getForwardDetailVo().getSysUser().getNickname();
            }
            if (bean.getForwardDetailVo() != null&&bean.getForwardDetailVo().getContent()!=null) {
                // Removes all whitespace, then any HTML tags: "<p>Hi there</p>" becomes "Hithere".
                contentHtml = bean.getForwardDetailVo().getContent().replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");
            }
            // Type 1 shows the name, and other types show the stripped content, for example
            // "X:Hithere".
            desc = authorName + ":" + (bean.getForwardDetailVo().getType() == 1 ? bean.getForwardDetailVo().getName() : contentHtml);
            share_desc_tv.setText(desc);
        } else {
            if (bean.getImgObjList() != null && bean.getImgObjList().size() > 0) {
                for (int i = 0; i < bean.getImgObjList().size(); i++) {
                    if (bean.getImgObjList().get(i).getPhoto() != null&&!bean.getImgObjList().get(i).getPhoto().equals("")) {
                        photoUrl = bean.getImgObjList().get(i).getPhoto();
                        break;
                    }else if (bean.getImgObjList().get(i).getVideo() != null&&bean.getImgObjList().get(i).getVideo().getPlayUrl()!=null) {
                        photoUrl = bean.getImgObjList().get(i).getVideo().getPlayUrl();
                        break;
                    }
                }
            }

            String fengmian = bean.getImgStrList();
            List<String> filePathList;
            if (!TextUtils.isEmpty(fengmian)) {
                filePathList = Arrays.asList(fengmian.split(","));
                photoUrl = filePathList.get(0);
            }
            ImageLoader.loadImageByUrl(getActivity(), share_photo_iv, photoUrl);

            // Same preview rules as the forwarded branch, applied to the item's own images,
            // author, name and content.
            String author = bean.getSysUser().getUserType() == 2 ? bean.getSysUser().getOrganizationName() : bean.getSysUser().getNickname();
            String content = "";
            if (!TextUtils.isEmpty(bean.getContent())) {
                content = bean.getContent().replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");
            }
            desc = author + ":" + (bean.getType() == 1 ? bean.getName() : content);
            share_desc_tv.setText(desc);
        }

        // Forwards the item inside the app with the typed text and then closes the popup.
        forward_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String forwardContent = share_post_et.getText().toString();
                ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                // For an item that is already a forward, the request carries its own id and type
                // plus its forwardId and forwardType. Otherwise the item's id and type become the
                // forward target.
                if (bean.getForwardDetailVo() != null) {
                    reqSharePostBean.setId(bean.getId());
                    reqSharePostBean.setType(bean.getType());
                    reqSharePostBean.setForwardId(bean.getForwardId());
                    reqSharePostBean.setForwardType(bean.getForwardType());
                } else {
                    reqSharePostBean.setForwardId(bean.getId());
                    reqSharePostBean.setForwardType(bean.getType());
                }
                // Empty text is replaced by the zhuang_fa_share string resource.
                reqSharePostBean.setContent(TextUtils.isEmpty(forwardContent) ? ResUtil.getString(getActivity(), R.string.zhuang_fa_share) : forwardContent);
                mPostPresenter.reqSharePost(reqSharePostBean);
                // The input is cleared after the request is sent.
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });

        RelativeLayout pop_share_bg = (RelativeLayout) shareView.findViewById(R.id.pop_share_bg);
        // A tap on the background closes the popup.
        pop_share_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });

        LinearLayout share_ll = (LinearLayout) shareView.findViewById(R.id.share_ll);
        // The empty listener makes the panel clickable, so taps on it are consumed there and not
        // passed further.
        share_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        LinearLayout share_post_ll = (LinearLayout) shareView.findViewById(R.id.share_post_ll);
        // Closes this popup and opens the second one; showSharePostDialog then replaces
        // sharePopupWindow.
        share_post_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
                showSharePostDialog(bean);
            }
        });
        LinearLayout share_wx_ll = (LinearLayout) shareView.findViewById(R.id.share_wx_ll);

        // One web media object carries photoUrl as its thumbnail and desc as its description, and
        // is reused by every platform button below.
        UMImage image = new UMImage(getActivity(), photoUrl);
        UMWeb web = new UMWeb("https://www.baidu.com/");
        web.setTitle("DT MedNet");
        web.setThumb(image);
        web.setDescription(desc);

        // When forward_dt_cb is checked, the item is also forwarded in the app, using the same
        // request rules as forward_tv. The WEIXIN share then starts and the popup closes.
        share_wx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String forwardContent = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(bean.getId());
                        reqSharePostBean.setType(bean.getType());
                        reqSharePostBean.setForwardId(bean.getForwardId());
                        reqSharePostBean.setForwardType(bean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(bean.getId());
                        reqSharePostBean.setForwardType(bean.getType());
                    }
                    reqSharePostBean.setContent(TextUtils.isEmpty(forwardContent) ? ResUtil.getString(getActivity(), R.string.zhuang_fa_share) : forwardContent);
                    mPostPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                        .setCallback(shareListener).share();
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_wx_moment_ll = (LinearLayout) shareView.findViewById(R.id.share_wx_moment_ll);
        // Same steps as the button above, with WEIXIN_CIRCLE as the platform.
        share_wx_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String forwardContent = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(bean.getId());
                        reqSharePostBean.setType(bean.getType());
                        reqSharePostBean.setForwardId(bean.getForwardId());
                        reqSharePostBean.setForwardType(bean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(bean.getId());
                        reqSharePostBean.setForwardType(bean.getType());
                    }
                    reqSharePostBean.setContent(TextUtils.isEmpty(forwardContent) ? ResUtil.getString(getActivity(), R.string.zhuang_fa_share) : forwardContent);
                    mPostPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                        .setCallback(shareListener).share();
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_qq_ll = (LinearLayout) shareView.findViewById(R.id.share_qq_ll);
        // Same steps, with QQ as the platform.
        share_qq_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String forwardContent = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(bean.getId());
                        reqSharePostBean.setType(bean.getType());
                        reqSharePostBean.setForwardId(bean.getForwardId());
                        reqSharePostBean.setForwardType(bean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(bean.getId());
                        reqSharePostBean.setForwardType(bean.getType());
                    }
                    reqSharePostBean.setContent(TextUtils.isEmpty(forwardContent) ? ResUtil.getString(getActivity(), R.string.zhuang_fa_share) : forwardContent);
                    mPostPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                        .setCallback(shareListener).share();
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_qq_moment_ll = (LinearLayout) shareView.findViewById(R.id.share_qq_moment_ll);
        // Same steps, with QZONE as the platform.
        share_qq_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String forwardContent = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(bean.getId());
                        reqSharePostBean.setType(bean.getType());
                        reqSharePostBean.setForwardId(bean.getForwardId());
                        reqSharePostBean.setForwardType(bean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(bean.getId());
                        reqSharePostBean.setForwardType(bean.getType());
                    }
                    reqSharePostBean.setContent(TextUtils.isEmpty(forwardContent) ? ResUtil.getString(getActivity(), R.string.zhuang_fa_share) : forwardContent);
                    mPostPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).withMedia(web)
                        .setCallback(shareListener).share();
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_sina_ll = (LinearLayout) shareView.findViewById(R.id.share_sina_ll);
        // Forwards in the app when the box is checked and then closes the popup.
        share_sina_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String forwardContent = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(bean.getId());
                        reqSharePostBean.setType(bean.getType());
                        reqSharePostBean.setForwardId(bean.getForwardId());
                        reqSharePostBean.setForwardType(bean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(bean.getId());
                        reqSharePostBean.setForwardType(bean.getType());
                    }
                    reqSharePostBean.setContent(TextUtils.isEmpty(forwardContent) ? ResUtil.getString(getActivity(), R.string.zhuang_fa_share) : forwardContent);
                    mPostPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                sharePopupWindow.dismiss();
            }
        });
        RelativeLayout layout_close = (RelativeLayout) shareView.findViewById(R.id.layout_close);
        // Starts with a white background, and a tap switches it to the pop_bg_press drawable just
        // before the popup closes.
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                sharePopupWindow.dismiss();
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        mScreenWidth = dm.widthPixels;
        sharePopupWindow = new PopupWindow(shareView, mScreenWidth, 200);
        // Outside touches arrive as ACTION_OUTSIDE because of setOutsideTouchable; they close the
        // popup and are consumed. All other events pass through to the popup.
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
        // These override the size given to the constructor: full width, with the height fitted to
        // the content.
        sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopupWindow.setTouchable(true);
        // Focusable lets the EditText inside the popup take keyboard input.
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
        // postRv only provides the window to attach to; the popup sits at the bottom of that
        // window.
        sharePopupWindow.showAtLocation(postRv, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Second popup for composing a forward. It shows the item's name, renders its HTML content
     * with AreTextView, shows one preview image and sends the typed text.
     */
    private void showSharePostDialog(final HomeBean bean) {
        View sharePostView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_share_post, null);
        ImageView share_post_close_iv = (ImageView) sharePostView.findViewById(R.id.share_post_close_iv);
        TextView share_post_tv = (TextView) sharePostView.findViewById(R.id.share_post_tv);
        TextView share_post_title_tv = (TextView) sharePostView.findViewById(R.id.share_post_title_tv);
        AreTextView share_post_content_tv = (AreTextView) sharePostView.findViewById(R.id.share_post_content_tv);
        ImageView share_post_img_iv = (ImageView) sharePostView.findViewById(R.id.share_post_img_iv);
        final EditText share_post_et = (EditText) sharePostView.findViewById(R.id.share_post_et);
        share_post_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes whichever popup sharePopupWindow currently holds, which at this point is
                // this one.
                sharePopupWindow.dismiss();
            }
        });
        share_post_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String forwardContent = share_post_et.getText().toString();
                ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                if (bean.getForwardDetailVo() != null) {
                    reqSharePostBean.setId(bean.getId());
                    reqSharePostBean.setType(bean.getType());
                    reqSharePostBean.setForwardId(bean.getForwardId());
                    reqSharePostBean.setForwardType(bean.getForwardType());
                } else {
                    reqSharePostBean.setForwardId(bean.getId());
                    reqSharePostBean.setForwardType(bean.getType());
                }
                // Unlike the first popup, empty text is sent as it is, with no default string.
                reqSharePostBean.setContent(forwardContent);
                mPostPresenter.reqSharePost(reqSharePostBean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });

        share_post_title_tv.setText(bean.getName());
        share_post_content_tv.setTextColor(ResUtil.getColor(R.color.text_input));
        share_post_content_tv.setTextSize(13);
        share_post_content_tv.fromHtml(bean.getContent());
        String photoUrl = "";
        // Same first-photo-or-video rule as the share popup, but imgStrList is not consulted here.
        if (bean.getImgObjList() != null && bean.getImgObjList().size() > 0) {
            for (int i = 0; i < bean.getImgObjList().size(); i++) {
                if (bean.getImgObjList().get(i).getPhoto() != null&&!bean.getImgObjList().get(i).getPhoto().equals("")) {
                    photoUrl = bean.getImgObjList().get(i).getPhoto();
                    break;
                }else if (bean.getImgObjList().get(i).getVideo() != null&&bean.getImgObjList().get(i).getVideo().getPlayUrl()!=null) {
                    photoUrl = bean.getImgObjList().get(i).getVideo().getPlayUrl();
                    break;
                }
            }
        }
        ImageLoader.loadImageByUrl(getActivity(), share_post_img_iv, photoUrl);

        DisplayMetrics dm = new DisplayMetrics();
        mScreenWidth = dm.widthPixels;
        // Set up and shown the same way as the first popup, and stored in the same field.
        sharePopupWindow = new PopupWindow(sharePostView, mScreenWidth, 200);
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
        sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopupWindow.setTouchable(true);
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
        sharePopupWindow.showAtLocation(postRv, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getSubscriptionSuccess(Boolean aBoolean, int position) {

    }

    @Override
    public void getFollowSuccess(Boolean aBoolean, int position) {

    }
}
