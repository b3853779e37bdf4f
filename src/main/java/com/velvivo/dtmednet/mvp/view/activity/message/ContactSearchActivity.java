/*
 * Lets the user type a keyword and sends it to ContactSearchPresenter when the search view is
 * clicked or the keyboard's search action fires. The users that come back through
 * getContactSearchSuccess fill the result list, and a no-data text is shown when that list is
 * empty. Tapping a user opens AddFriendActivity with that user's id as the "otherUserId" extra.
 * initView creates the presenter and adapter, and it must run before initViewListener, which
 * attaches listeners to the adapter.
 */
package com.velvivo.dtmednet.mvp.view.activity.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.mvp.contract.message.ContactSearchContract;
import com.velvivo.dtmednet.mvp.presenter.message.ContactSearchPresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.AddFriendActivity;
import com.velvivo.dtmednet.mvp.view.adapter.message.ContactsSearchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索用户
 * Searches users by the typed text; a result opens AddFriendActivity for that user.
 */
public class ContactSearchActivity extends BaseActivity implements ContactSearchContract.View {

    /**
     * Assigned by ContactSearchActivity_ViewBinding, which is why these fields are not private.
     * They are null again after unbind.
     */
    @BindView(R.id.contact_search_et)
    public EditText contactSearchEt;
    @BindView(R.id.contact_search_rv)
    public RecyclerView contactSearchRv;
    @BindView(R.id.contact_search_nodata_tv)
    public TextView contactSearchNodataTv;

    /**
     * Built in initView, with this activity passed as both the context and the view the presenter
     * reports to.
     */
    private ContactSearchContract.Presenter mPresenter;
    private ContactsSearchAdapter searchAdapter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_contact_search;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle("搜索");
        setRight("");
        mPresenter = new ContactSearchPresenter(this, this);
        // Starts with an empty list, and getContactSearchSuccess supplies the data later.
        searchAdapter = new ContactsSearchAdapter(new ArrayList<>(), this);
        contactSearchRv.setLayoutManager(new LinearLayoutManager(this));
        contactSearchRv.setAdapter(searchAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {
        contactSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other actions return false, so the editor's
                // default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // search does not read its argument, so passing the TextView here works like a
                    // click on the search view.
                    search(v);
                    return true;
                }
                return false;
            }
        });
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserInfoBean userInfoBean = searchAdapter.getData().get(position);
                // The id is turned into a string by concatenating it with "", so an id of 42
                // travels as "42".
                startActivity(new Intent(mContext, AddFriendActivity.class).putExtra("otherUserId", "" + userInfoBean.getId()));
            }
        });
    }

    @Override
    protected void process() {

    }

    /**
     * Empty text sends nothing.
     */
    @OnClick(R.id.contact_search_tv)
    public void search(View view) {
        // Trimming makes input of only spaces empty too, so "   " returns early without a request.
        String keyword = contactSearchEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // The presenter answers through getContactSearchSuccess or requestError.
        mPresenter.reqContactSearch(keyword);
    }

    @Override
    public void getContactSearchSuccess(List<UserInfoBean> list) {
        // replaceData swaps in the whole list, so each search replaces the earlier results instead
        // of adding to them.
        searchAdapter.replaceData(list);
        // GONE hides the text and frees its space. A null list would throw on isEmpty here.
        contactSearchNodataTv.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestError(String str) {

    }
}
