/*
 * Shows a course's downloadable attachments as a vertical list and shows an error page when there
 * are none. initView builds an empty adapter and attaches it to the RecyclerView. getDataSource
 * later supplies CourseAdditionalBean items, and initDataMy turns them into DownloadFileBean rows.
 * onDestroy unregisters the adapter.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.course;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.CourseAdditionalBean;
import com.velvivo.dtmednet.bean.DownloadFileBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.view.adapter.course.CourseDetailSupportAdapter;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailSupportFragment extends BaseFragment {
    @BindView(R.id.course_detail_support_rv)
    public RecyclerView courseDetailSupportRv;

    private CourseDetailSupportAdapter adapter;

    @BindView(R.id.pl_rootView)
    public PageLoadLayout pageLoadLayout;


/**
 * Last list handed to getDataSource; it stays null until that method runs, and initDataMy does
 * nothing while it is null.
 */
List<CourseAdditionalBean> beansSup=null;

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_course_detail_support;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // The adapter starts with an empty list so the RecyclerView has an adapter before any data
        // arrives; getDataSource later swaps in real rows.
        adapter = new CourseDetailSupportAdapter(new ArrayList<>(), getActivity());
        adapter.setHeaderAndEmpty(true);
        adapter.setEnableLoadMore(false);
        courseDetailSupportRv.setAdapter(adapter);
        courseDetailSupportRv.setLayoutManager(new LinearLayoutManager(getActivity()));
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

    /**
     * Must be called after initView, because initDataMy uses the adapter and the bound views.
     */
    public void getDataSource(List<CourseAdditionalBean> beansSup){
        this.beansSup=beansSup;
        initDataMy();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && getContext() != null) {
            if (getActivity() != null) {

            }
        }

    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds up to two rows per bean, in bean order: a type 1 row from a non-empty material path,
     * then a type 2 row from a non-empty receipt path. For example, bean A with both paths and
     * bean B with only a receipt give three rows: A material (1), A receipt (2), B receipt (2).
     */
    private void initDataMy() {
        if (beansSup!=null){
        List<DownloadFileBean> data=new ArrayList<>();
        for (int i = 0; i <beansSup.size() ; i++) {

            if (beansSup.get(i).getMaterial()!=null&&!beansSup.get(i).getMaterial().equals("")){
                DownloadFileBean downloadFileBean=new DownloadFileBean();

                    downloadFileBean.setName(ResUtil.getString(getActivity(), R.string.fujian_ziliao));
                downloadFileBean.setPath(beansSup.get(i).getMaterial());
                downloadFileBean.setType(1);
                data.add(downloadFileBean);
            }
            if (beansSup.get(i).getReceipt()!=null&&!beansSup.get(i).getReceipt().equals("")){
                DownloadFileBean downloadFileBean=new DownloadFileBean();

                    downloadFileBean.setName(ResUtil.getString(getActivity(), R.string.fa_piao));

                downloadFileBean.setPath(beansSup.get(i).getReceipt());
                downloadFileBean.setType(2);
                data.add(downloadFileBean);
            }

        }
// With zero rows, the page load layout shows its error state and the list is hidden; otherwise the
// list is shown.
if (data.size()<1){
    pageLoadLayout.loadError();
    courseDetailSupportRv.setVisibility(View.GONE);
}else {
    courseDetailSupportRv.setVisibility(View.VISIBLE);
}
            // The adapter's contents are replaced, not appended to, so calling getDataSource again
            // shows only the newest list.
            adapter.replaceData(data);
            adapter.notifyDataSetChanged();
            LogHelper.i("---");
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter!=null)
        adapter.unRegister();
    }

}
