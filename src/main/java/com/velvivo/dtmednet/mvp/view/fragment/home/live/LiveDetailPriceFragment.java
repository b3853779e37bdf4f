/*
 * Lists the price options of a live course. The layout is bound by id, and getDataSource does the
 * rest in one call: it builds a CourseDetailPriceAdapter from the currency, the course bean and
 * the presenter, attaches the adapter, and fills it with prices.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.live;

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
import com.velvivo.dtmednet.mvp.view.adapter.course.CourseDetailPriceAdapter;

import java.util.ArrayList;

public class LiveDetailPriceFragment extends BaseFragment {


    @BindView(R.id.course_detail_rv)
    public RecyclerView courseDetailRv;
    private CourseDetailPriceAdapter adapter;


    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_course_detail_price;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void initTheme(int themeColors) {

    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    private HomeCourseBean homeCourseBean=null;

    /**
     * Currency of the first region. It keeps its previous value, initially an empty string, when
     * the incoming data lacks one.
     */
    private String currency="";
    private CourseDetailContract.Presenter mPresenter;
    /**
     * Must run after the view is bound, because it uses courseDetailRv. Each call builds a new
     * adapter. Only region index 0 is read: with regions [R0 with currency C and prices p1, p2;
     * R1], the list shows p1 and p2 labelled with C, and R1 is ignored.
     */
    public void getDataSource(CoursePriceBean beans, HomeCourseBean homeCourseBean, CourseDetailContract.Presenter mPresenter) {
        if (beans != null && beans.getRegion() != null && !beans.getRegion().isEmpty() && beans.getRegion().get(0).getCurrency() != null) {
            currency = beans.getRegion().get(0).getCurrency();
        }
    this.homeCourseBean=homeCourseBean;
        // The currency is read above so that the adapter is built with the right value.
        adapter = new CourseDetailPriceAdapter(new ArrayList<>(), getActivity(),currency,homeCourseBean,mPresenter);
        adapter.setHeaderAndEmpty(true);
        adapter.setEnableLoadMore(false);
        courseDetailRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseDetailRv.setAdapter(adapter);
        // With null beans, an empty region list or a null price list, the new adapter stays empty.
        if (beans != null && beans.getRegion() != null && !beans.getRegion().isEmpty() && beans.getRegion().get(0).getPrice()!=null) {
            adapter.replaceData(beans.getRegion().get(0).getPrice());
        }
        // Rows can be clicked, but the click listener does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.notifyDataSetChanged();
    }

}
