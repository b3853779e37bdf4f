/*
 * Lists the users the signed-in user follows, or their followers, depending on the isMyAttention
 * intent extra. initView shows a loading or error state, requests the list through
 * AttenTionPresenter with type 1 or 2, and sets up the adapter, which is also handed a
 * CourseDetailPresenter whose view is this activity. Results arrive in getAttenTionAllSuccess,
 * which fills the adapter and posts an EventFansBean, and getSubscriptionSuccess reloads the same
 * list. Tapping a row opens that person's page; the course callbacks are empty and do nothing.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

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
import com.velvivo.dtmednet.bean.eventbus.EventFansBean;
import com.velvivo.dtmednet.bean.list.CaseListBean;
import com.velvivo.dtmednet.bean.list.CourseListBean;
import com.velvivo.dtmednet.bean.list.CoursePurchasedListBean;
import com.velvivo.dtmednet.mvp.contract.course.CourseDetailContract;
import com.velvivo.dtmednet.mvp.contract.subscribe.AttenTionContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.course.CourseDetailPresenter;
import com.velvivo.dtmednet.mvp.presenter.subscribe.AttenTionPresenter;
import com.velvivo.dtmednet.mvp.view.adapter.subscribe.AttenFanAllAdapter;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注、粉丝界面
 */

public class AttentionAllActivity extends BaseActivity implements AttenTionContract.View, CourseDetailContract.View {

    @BindView(R.id.subscribe_all_rv)
    public RecyclerView attenAllRv;
    @BindView(R.id.pl_rootView)
    PageLoadLayout pageLoadLayout;
    private AttenTionPresenter mPresenter;
    private AttenFanAllAdapter attenAllAdapter;
    /**
     * Defaults to false when the extra is missing, which selects the second title and the type 2
     * list.
     */
    boolean isMyAttention;
    private CommonPresenter commonPresenter;
    CourseDetailPresenter courseDetailPresenter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_attention_all;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTheme(final int paramTheme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        isMyAttention = getIntent().getBooleanExtra("isMyAttention", false);
        if (isMyAttention) {
            setTitle(ResUtil.getString(this, R.string.my_attention));
        } else {
            setTitle(ResUtil.getString(this, R.string.my_attention_zhe));
        }

        setRight("");

        // With no network the error view shows at once, yet the request below is still sent; a
        // later success replaces that view.
        if (!PhoneStateUtil.isNetworkAvailable(mContext)) {
            pageLoadLayout.loadError();
        } else {
            pageLoadLayout.loadWait(null, "");
        }

        commonPresenter = new CommonPresenter();
        courseDetailPresenter = new CourseDetailPresenter(this, this);

        mPresenter = new AttenTionPresenter(this, this);
        // Type is 1 when isMyAttention is true and 2 otherwise; the second argument is always
        // empty here, and getSubscriptionSuccess repeats the same call.
        mPresenter.reqAttenTionAll(isMyAttention ? "1" : "2", "");
        // The adapter starts with an empty list and is filled by replaceData when results arrive.
        attenAllAdapter = new AttenFanAllAdapter(new ArrayList<>(), isMyAttention, this, courseDetailPresenter);
        // Load-more is off, so this screen never asks for further pages after the first request.
        attenAllAdapter.setHeaderAndEmpty(true);
        attenAllAdapter.setEnableLoadMore(false);
        attenAllRv.setAdapter(attenAllAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        attenAllRv.setLayoutManager(manager);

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

        // attenAllAdapter is created in initView, so this throws NullPointerException unless
        // initView has already run.
        attenAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                AttenOrFanBean.DataBean bean = (AttenOrFanBean.DataBean) adapter.getData().get(position);
                // The other person's id depends on direction: subscribedId in the followed list,
                // subscriptionId in the followers list. For example, with isMyAttention false and
                // subscriptionId 42, the page opens with otherUserId "42".
                String id = isMyAttention ? bean.getSubscribedId() + "" : bean.getSubscriptionId() + "";
                Intent intent = new Intent(mContext, PersonalPageNewActivity.class);
                intent.putExtra("otherUserId", id);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    protected void process() {

    }

    @Override
    public void requestError(String message) {
        pageLoadLayout.loadError();
    }

    @Override
    public void getAttenTionAllSuccess(AttenOrFanBean attenOrFanBean) {
        // A null result changes nothing, so the loading view stays as it was.
        if (attenOrFanBean != null) {
            attenAllAdapter.replaceData(attenOrFanBean.getData());

            // An empty list reuses the error view as its empty state.
            if (attenAllAdapter.getData().size() == 0){
                pageLoadLayout.loadError();
            }else {
                pageLoadLayout.loadOver();
            }
            // Posted for every non-null result, empty or not, so EventFansBean subscribers are
            // told each time the list loads.
            EventFansBean evb = new EventFansBean();
            evb.setUpMinFragment(true);
            EventBus.getDefault().post(evb);
        }
    }



    @Override
    public void getSubscriptionSuccess(Boolean is) {
        // The flag is not acted on: the list is reloaded whether the call succeeded or not.
        if (is){

        }
        mPresenter.reqAttenTionAll(isMyAttention ? "1" : "2", "");
    }

    @Override
    public void getCourseRecommendSuccess(final CourseListBean courseListBean) {

    }

    @Override
    public void getCaseRecommendSuccess(final CaseListBean caseListBean) {

    }

    @Override
    public void getSharePostSuccess(final String s) {

    }

    @Override
    public void getCollectSuccess(final Boolean bean, final HomeCourseBean homeCourseBean, final int position) {

    }

    @Override
    public void getLikeSuccess(final Boolean bean, final HomeCourseBean homeCourseBean, final int position) {

    }

    @Override
    public void getCourseDetailSuccess(final HomeCourseBean homeCourseBean) {

    }

    @Override
    public void getCoursePurchasedSuccess(final CoursePurchasedListBean coursePurchasedListBean) {

    }

    @Override
    public void getCoursePurchasedStatusSuccess(final Boolean isPurchased) {

    }

    @Override
    public void getCoursePromotionalSuccess(final CoursePromotionalBean coursePromotionalBean) {

    }

    @Override
    public void getCoursePriceSuccess(final CoursePriceBean coursePriceBean) {

    }

    @Override
    public void getCourseChapterSuccess(final List<CourseAgendaBean> courseAgendaBean) {

    }

    @Override
    public void getCourseAgendaSuccess(final List<CourseAgendaBean> courseAgendaBean) {

    }

    @Override
    public void getCourseBuySuccess(final Object orderBean) {

    }
}
