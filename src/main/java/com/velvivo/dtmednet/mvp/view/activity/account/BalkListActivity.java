/*
 * Shows a list that the presenter loads for the current user in a vertical RecyclerView. initView
 * builds an adapter that starts with an empty list and gives it the same presenter this page uses,
 * then sends the first request. getBlackListSuccess puts the returned rows into the adapter and
 * clears isFirstLoad. After that, every onResume sends the same request again to refresh the list.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.list.BalckListBean;
import com.velvivo.dtmednet.mvp.contract.account.balckAddUpdateContract;
import com.velvivo.dtmednet.mvp.presenter.account.BalkAddUpdatePresenter;
import com.velvivo.dtmednet.mvp.view.adapter.subscribe.BlackListAdapter;
import com.velvivo.dtmednet.utils.CollectUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;

public class BalkListActivity extends BaseActivity implements balckAddUpdateContract.View {

    @BindView(R.id.subscribe_all_rv)
    public RecyclerView attenAllRv;

    UserInfoBean myUserInfo;
    BalkAddUpdatePresenter balkAddUpdatePresenter;
    private BlackListAdapter blackListAdapter;
    /**
     * Stays true until the first successful response arrives, so onResume sends no second request
     * while the first one from initView is still unanswered. requestError leaves it untouched, so
     * a failed first load also stops onResume from reloading.
     */
    boolean isFirstLoad=true;//是否是第一次进入该页面

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_balk_list;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(mContext, R.string.black_item));
        myUserInfo= CollectUtil.getMyUserInfo();
        balkAddUpdatePresenter = new BalkAddUpdatePresenter(this, this);
        // The adapter starts with an empty list; rows appear only when getBlackListSuccess calls
        // replaceData.
        blackListAdapter = new BlackListAdapter(new ArrayList<>(), this, balkAddUpdatePresenter);
        blackListAdapter.setHeaderAndEmpty(true);
        // Load-more is off, so the single request below with the fixed values 1 and 1000 is the
        // only source of rows; no later page is ever asked for.
        blackListAdapter.setEnableLoadMore(false);
        attenAllRv.setAdapter(blackListAdapter);
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        attenAllRv.setLayoutManager(linearLayoutManager);
        // The user id is turned into a String by concatenation; the same arguments are used again
        // in onResume.
        balkAddUpdatePresenter.reqBlackListRespose(1,1000,myUserInfo.getId()+"");
    }

    @Override
    protected void process() {

    }

    @Override
    protected void initViewListener() {
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void requestError(String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is null only if onResume runs before initView has created it.
        if (balkAddUpdatePresenter!=null && !isFirstLoad){
            balkAddUpdatePresenter.reqBlackListRespose(1,1000,myUserInfo.getId()+"");
        }

    }

    @Override
    public void getBlackListSuccess(BalckListBean balckListBean) {
        isFirstLoad = false;
        // replaceData swaps out the whole list, so each refresh from onResume replaces the rows
        // and never appends a second copy of them.
        blackListAdapter.replaceData(balckListBean.getData());
    }
}
