/*
 * Shows the user's subscriptions in a vertical RecyclerView. initView sets the title, creates a
 * SubscribePresenter and calls reqSubscribeAll, then builds an adapter that starts with no rows.
 * The reply reaches getSubscribeAllSuccess, which swaps the whole list into that adapter.
 * initViewListener dereferences subscribeAllAdapter, so it must run after initView has created it.
 */
package com.velvivo.dtmednet.mvp.view.activity.subscribe;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.list.SubscribeListBean;
import com.velvivo.dtmednet.mvp.contract.subscribe.SubscribeContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.subscribe.SubscribePresenter;
import com.velvivo.dtmednet.mvp.view.adapter.subscribe.SubscribeAllAdapter;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;

public class SubscribeAllActivity extends BaseActivity implements SubscribeContract.View {

    /**
     * Public so the generated SubscribeAllActivity_ViewBinding in this package can assign it by id
     * and null it on unbind.
     */
    @BindView(R.id.subscribe_all_rv)
    public RecyclerView subscribeAllRv;
    private SubscribeAllAdapter subscribeAllAdapter;

    private CommonPresenter commonPresenter;
    private SubscribeContract.Presenter mPresenter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_subscribe_all;
    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.subscribe));
        setRight("");
        commonPresenter = new CommonPresenter();
        // The activity is passed for both arguments; it implements SubscribeContract.View, whose
        // getSubscribeAllSuccess and requestError below take the list request's outcome.
        mPresenter = new SubscribePresenter(this, this);
        mPresenter.reqSubscribeAll();
        // The list starts empty and is filled only by replaceData. setHeaderAndEmpty(true) lets a
        // header and the empty view show together. Load-more is off because one request returns
        // the whole list.
        subscribeAllAdapter = new SubscribeAllAdapter(new ArrayList<>(),this);
        subscribeAllAdapter.setHeaderAndEmpty(true);
        subscribeAllAdapter.setEnableLoadMore(false);
        subscribeAllRv.setAdapter(subscribeAllAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        subscribeAllRv.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected void initViewListener() {
        // The back view comes from BaseActivity and may be absent from this layout, so the
        // listener is only attached when it exists.
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        subscribeAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.getData();
            }
        });
    }

    @Override
    protected void initTheme(int theme) {

    }


    /**
     * A null reply or an empty list leaves the current rows untouched, so an empty answer never
     * clears what is shown. A non-empty list replaces every row: 3 new items replace 5 old ones,
     * leaving 3.
     */
    @Override
    public void getSubscribeAllSuccess(SubscribeListBean listBean) {
        if (listBean!=null){
            if (listBean.getData().size()>0){
                subscribeAllAdapter.replaceData(listBean.getData());
            }
        }
    }

    @Override
    public void requestError(String errorStr) {

    }

}
