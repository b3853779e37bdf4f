/*
 * Shows a course's price list in a RecyclerView once the host passes price data through
 * getDataSource. That method reads the currency and the price entries of the first region. It
 * builds a new CourseDetailPriceAdapter with that currency, the course and the presenter, and
 * shows at most one price row. The BaseFragment hooks do nothing except change the list background
 * under CourseLiveActivity. getDataSource uses the bound list and page-load views, so it must run
 * after the views are bound.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.CoursePriceBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.mvp.contract.course.CourseDetailContract;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.mvp.view.adapter.course.CourseDetailPriceAdapter;
import com.velvivo.dtmednet.utils.PageLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailPriceFragment extends BaseFragment {
    @BindView(R.id.course_detail_rv)
    public RecyclerView courseDetailRv;
    private CourseDetailPriceAdapter adapter;
    @BindView(R.id.pl_rootView)
    PageLoadLayout plRootView;
    private CourseDetailContract.Presenter mPresenter;

    /**
     * Course handed to the adapter; replaced on every getDataSource call.
     */
    private HomeCourseBean homeCourseBean = null;
    /**
     * Stays empty until a first region reports a currency. A later call with no currency keeps the
     * previous value, because this field is only overwritten and never cleared.
     */
    private String currency = "";

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Inside the live-course screen the list gets a fixed background color; other hosts keep
        // the layout's own background.
        if( getActivity() instanceof CourseLiveActivity ){
            courseDetailRv.setBackgroundColor(Color.parseColor("#121212"));
        }
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_course_detail_price;
    }

    @Override
    protected void initTheme(int themeId) {

    }

    @Override
    protected void initViewListener() {

    }


    @Override
    protected void process(Bundle savedInstanceState) {

    }


    /**
     * Every call builds a new adapter and installs it in place of the old one, so the fragment can
     * be refreshed by calling again. Currency and prices come only from region index 0; other
     * regions are ignored. A null datas still installs an empty adapter.
     */
    public void getDataSource(CoursePriceBean datas, HomeCourseBean homeCourseBean, CourseDetailContract.Presenter mPresenter){

        if(datas != null) {
            if (datas.getRegion() != null && datas.getRegion().get(0).getCurrency() != null) {
                currency = datas.getRegion().get(0).getCurrency();
            }
        }
        this.homeCourseBean = homeCourseBean;
        // The adapter takes the currency at construction, which is why the currency is read before
        // this line.
        adapter = new CourseDetailPriceAdapter(new ArrayList<>(), getActivity(),currency,this.homeCourseBean,mPresenter);
        adapter.setHeaderAndEmpty(true);
        adapter.setEnableLoadMore(false);

        courseDetailRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseDetailRv.setAdapter(adapter);

        if(datas != null) {
            if (datas.getRegion() != null && datas.getRegion().get(0).getPrice() != null) {
                List<CoursePriceBean.Region.Price> mlist = datas.getRegion().get(0).getPrice();
                // Only the first price entry is shown
                List<CoursePriceBean.Region.Price> priceList = new ArrayList<>();
                // Example: with three prices only mlist.get(0) is kept; with one or zero prices
                // the list is copied as it is.
                if (mlist.size() > 1) {
                    priceList.add(mlist.get(0));
                } else {
                    priceList.addAll(mlist);
                }

                // An empty price list switches the page to its error state, and the empty list is
                // still given to the adapter.
                if(priceList.size() == 0 ){
                    plRootView.loadError();
                }
                adapter.replaceData(priceList);
            }
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        adapter.notifyDataSetChanged();
    }
}
