/*
 * Lists subscriptions inside a PageLoadLayout that shows a wait, error or content state, and opens
 * a personal page when a row is tapped. Two presenters work together. SubscribePresenter reports
 * to an anonymous view that fills the adapter and switches the load state. CourseDetailPresenter
 * is handed to the adapter, and its getSubscriptionSuccess callback reloads the list. The
 * isResuemLoad flag is shared by the reply handlers and onResume, so returning to the page
 * refetches only once the first request has answered.
 */
package com.velvivo.dtmednet.mvp.view.activity.subscribe;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.AttenOrFanBean;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CoursePriceBean;
import com.velvivo.dtmednet.bean.CoursePromotionalBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.SubscribeBean;
import com.velvivo.dtmednet.bean.list.CaseListBean;
import com.velvivo.dtmednet.bean.list.CourseListBean;
import com.velvivo.dtmednet.bean.list.CoursePurchasedListBean;
import com.velvivo.dtmednet.bean.list.SubscribeListBean;
import com.velvivo.dtmednet.mvp.contract.course.CourseDetailContract;
import com.velvivo.dtmednet.mvp.contract.subscribe.AttenTionContract;
import com.velvivo.dtmednet.mvp.contract.subscribe.SubscribeContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.course.CourseDetailPresenter;
import com.velvivo.dtmednet.mvp.presenter.subscribe.SubscribePresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageNewActivity;
import com.velvivo.dtmednet.mvp.view.adapter.subscribe.SubscribeNewAllAdapter;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class SubscribeAllNewActivity extends BaseActivity implements
        AttenTionContract.View, CourseDetailContract.View {

    @BindView(R.id.subscribe_all_rv)
    public RecyclerView attenAllRv;
    /**
     * Wraps the list and switches between the wait, error and finished states.
     */
    @BindView(R.id.pl_rootView)
    PageLoadLayout pageLoadLayout;
    /**
     * Becomes true after the first reply, success or error. This way onResume refetches only after
     * initView's own request has answered.
     */
    boolean isResuemLoad = false;
    private SubscribeNewAllAdapter attenAllAdapter;

    private CommonPresenter commonPresenter;
    private SubscribePresenter mPresenter;


    CourseDetailPresenter courseDetailPresenter;

    /**
     * Set to true in initView. It decides which id a row click sends and is passed to the adapter.
     */
    boolean isMyAttention ;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_attention_all;
    }

    @Override
    protected void initView() {
        isRootView = false;
         isMyAttention = true;
        if (isMyAttention) {
            setTitle(ResUtil.getString(this, R.string.subscribe));
        } else {
            setTitle(ResUtil.getString(this, R.string.subscribe));
        }
        setRight("");
        // With no network, the error state shows at once, but the request below is still sent.
        // Otherwise the wait state stays until a reply calls loadOver or loadError.
        if (!PhoneStateUtil.isNetworkAvailable(mContext)) {
            pageLoadLayout.loadError();
        } else {
            pageLoadLayout.loadWait(null, "");
        }
        commonPresenter = new CommonPresenter();
        courseDetailPresenter = new CourseDetailPresenter(this, this);
        // List replies go to this anonymous view, kept apart from the activity's own callbacks,
        // which serve courseDetailPresenter.
        mPresenter = new SubscribePresenter(this, new SubscribeContract.View() {
            @Override
            public void getSubscribeAllSuccess(SubscribeListBean subscribeListBean) {
                isResuemLoad = true;
                // The whole list is replaced, so an empty reply clears every row. The count is
                // then read back: 0 items show the error state, and 4 show the content.
                attenAllAdapter.replaceData(subscribeListBean.getData());
                if ((attenAllAdapter.getData().size() == 0)) {
                    pageLoadLayout.loadError();
                } else {
                    pageLoadLayout.loadOver();
                }
            }

            @Override
            public void tokenOverdue() {

            }

            @Override
            public void requestError(String errorStr) {
                // Only a failure before any reply shows the error state. A failed refetch in
                // onResume keeps the rows already shown.
                if (!isResuemLoad) {
                    pageLoadLayout.loadError();
                }
                isResuemLoad = true;
            }
        });
        // The request is sent before the adapter exists, but the success handler uses
        // attenAllAdapter, so the reply must arrive after initView returns.
        mPresenter.reqSubscribeAll();
        // The adapter gets courseDetailPresenter, whose results come back to this activity as
        // CourseDetailContract.View.
        attenAllAdapter = new SubscribeNewAllAdapter(new ArrayList<>(), isMyAttention, this, courseDetailPresenter);
        attenAllAdapter.setHeaderAndEmpty(true);
        attenAllAdapter.setEnableLoadMore(false);
        attenAllRv.setAdapter(attenAllAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        attenAllRv.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume follows creation while the initial request is still pending, so the
        // flag is false and no second request is sent. Later resumes reload the list.
        if (isResuemLoad) {
            mPresenter.reqSubscribeAll();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void initViewListener() {
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        attenAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, and every row is expected to be a
                // SubscribeBean.
                SubscribeBean item = (SubscribeBean) adapter.getData().get(position);
                String targetId;
                // With isMyAttention true, the subscribed id is sent. Adding "" turns the numeric
                // id into the String extra "otherUserId".
                if (isMyAttention){
                    targetId = item.getSubscribedId() + "";
                }else{
                    targetId = item.getSubscriptionId() + "";
                }
                Intent intent = new Intent(mContext, PersonalPageNewActivity.class);
                intent.putExtra("otherUserId", targetId);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    public void getAttenTionAllSuccess(AttenOrFanBean diseaseSpecialListBean) {

    }

    @Override
    public void getSubscriptionSuccess(Boolean isSubscript) {
        // Any subscription result, true or false, reloads the full list so the rows show the new
        // state.
        mPresenter.reqSubscribeAll();
    }

    @Override
    public void requestError(String errorStr) {

    }

    @Override
    public void getCaseRecommendSuccess(CaseListBean caseListBean) {

    }

    @Override
    public void getCourseRecommendSuccess(CourseListBean courseListBean) {

    }

    @Override
    public void getCoursePriceSuccess(CoursePriceBean coursePriceBean) {

    }

    @Override
    public void getCoursePromotionalSuccess(CoursePromotionalBean coursePromotionalBean) {

    }

    @Override
    public void getCoursePurchasedSuccess(CoursePurchasedListBean coursePurchasedListBean) {

    }

    @Override
    public void getCoursePurchasedStatusSuccess(Boolean isPurchased) {

    }

    @Override
    public void getCourseChapterSuccess(List<CourseAgendaBean> list) {

    }

    @Override
    public void getCourseAgendaSuccess(List<CourseAgendaBean> list) {

    }

    @Override
    public void getCourseDetailSuccess(HomeCourseBean homeCourseBean) {

    }

    @Override
    public void getCourseBuySuccess(Object t) {

    }

    @Override
    public void getLikeSuccess(Boolean isLike, HomeCourseBean listBean, int position) {

    }

    @Override
    public void getCollectSuccess(Boolean isCollect, HomeCourseBean listBean, int position) {

    }

    @Override
    public void getSharePostSuccess(String postName) {

    }
}
