/*
 * Shows a vertical list of recommended users fetched from the server, and uses a page-load layout
 * to show waiting, error or loaded states. initView builds the adapter, starts the recommendation
 * request with the device locale, and creates a personal-page presenter whose add-friend callback
 * marks the clicked row as requested. It also wires the add-friend button to send both a server
 * request and an IM contact invite. The clicked row index is kept in postionNoti between the click
 * and the server callback. initViewListener adds back navigation and opens a user's personal page
 * on row tap, using the adapter that initView creates.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqAddFriendBean;
import com.velvivo.dtmednet.mvp.contract.account.PersonalPageContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.account.PersonalPagePresenter;
import com.velvivo.dtmednet.mvp.presenter.course.CourseDetailPresenter;
import com.velvivo.dtmednet.mvp.view.adapter.subscribe.RecomendFriendAdapter;
import com.velvivo.dtmednet.utils.CollectUtil;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RecommendFriendActivity extends BaseActivity{

    /**
     * Recycler view that holds the recommended users; the view binding class assigns it by view
     * id.
     */
    @BindView(R.id.subscribe_all_rv)
    public RecyclerView attenAllRv;
    /**
     * Wrapper that switches between the waiting, error and loaded displays for the list.
     */
    @BindView(R.id.pl_rootView)
    PageLoadLayout pl_rootView;

    private CommonPresenter commonPresenter;

    private RecomendFriendAdapter recomendFriendAdapter;
    CourseDetailPresenter courseDetailPresenter;
    PersonalPagePresenter personmPresenter;
    /**
     * Index of the row whose add-friend button was last clicked; -1 means no click yet, and the
     * success callback ignores responses while it is -1.
     */
    int postionNoti = -1;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_recommend_friend;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        setTitle(ResUtil.getString(this, R.string.maybe_recommend_friend));

        setRight("");
        commonPresenter = new CommonPresenter();

        //显示网络问题
        if (PhoneStateUtil.isNetworkAvailable(mContext)) {
            // With a network, the waiting state stays until the request answers; without one the
            // error state shows at once, but the request below is still sent either way.
            pl_rootView.loadWait(null, "");
        } else {
            pl_rootView.loadError();
        }

        // The adapter starts with an empty list, and the request's onNext fills it later.
        recomendFriendAdapter = new RecomendFriendAdapter(new ArrayList<>(), RecommendFriendActivity.this,courseDetailPresenter);

        // Lets a header show together with the empty view.
        recomendFriendAdapter.setHeaderAndEmpty(true);

        // Load-more stays off because each response replaces the whole list at once.
        recomendFriendAdapter.setEnableLoadMore(false);
        attenAllRv.setAdapter(recomendFriendAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        attenAllRv.setLayoutManager(linearLayoutManager);

        //获取推荐的好友的列表

        String language = PhoneStateUtil.getLocaleValue(this);
        // The device locale string is sent with the request, and the result drives both the list
        // contents and the load state.
        commonPresenter.geRecommenFriendUserInfo(language, new Observer<List<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<UserInfoBean> dataList) {
                // replaceData discards earlier rows, so a repeated onNext shows only the latest
                // list.
                recomendFriendAdapter.replaceData(dataList);
                // An empty result is shown as the error state, not as an empty list.
                if (recomendFriendAdapter.getData().size() == 0) {
                    pl_rootView.loadError();
                } else {

                    pl_rootView.loadOver();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Any failure shows the error state, and the list keeps whatever it already held.
                pl_rootView.loadError();

            }

            @Override
            public void onComplete() {

            }
        });


        // Only the add-friend success and showMessage callbacks of this presenter do any work
        // here; the rest are left empty.
        personmPresenter = new PersonalPagePresenter(mContext, new PersonalPageContract.View() {
            @Override
            public void getSubscriptionSuccess(Boolean aBoolean) {

            }

            @Override
            public void tokenOverdue() {

            }

            @Override
            public void requestError(String error) {

            }

            @Override
            public void getSendAddFriendSuccess(Object object) {

                // The row at postionNoti gets isFriend set to 1 and is rebound through setData so
                // it shows the request as sent. For example, clicking row 2 stores 2, and the
                // later success updates item 2.
                if (postionNoti != -1) {
                    showMessage(ResUtil.getString(mContext, R.string.has_been_sent_application));
                    UserInfoBean data = recomendFriendAdapter.getData().get(postionNoti);
                    data.setIsFriend(1);
                    recomendFriendAdapter.setData(postionNoti, data);

                }
            }

            @Override
            public void getDeleteFriendSuccess(Object object) {

            }

            // Any error text containing "ConnectException" is swapped for the localized no-network
            // tip before the toast is shown.
            @Override
            public void showMessage(String error) {
                //检查网络是否可用
                if (error.contains("ConnectException")) {
                    error = ResUtil.getString(mContext, R.string.no_network_tips);
                }
                ResUtil.showToast(mContext, error);
            }

            @Override
            public void getBalckSavaUpdate(Object object) {

            }
        });

        recomendFriendAdapter.setOnItemClickShareListener(new RecomendFriendAdapter.OnItemClickShareListener() {

            @Override
            public void onAddFriendClick(UserInfoBean data, int position) {
                // The index is stored before the request so that the success callback knows which
                // row to update.
                postionNoti = position;
                // The current user's id comes from CollectUtil, and both ids are turned into
                // strings by appending an empty string.
                UserInfoBean myUserInfo = CollectUtil.getMyUserInfo();
                ReqAddFriendBean reqAddFriendBean = new ReqAddFriendBean();
                reqAddFriendBean.setUserId(myUserInfo.getId() + "");
                reqAddFriendBean.setFriendId(data.getId() + "");
                // The server request and the IM invite below are sent independently, so one can
                // succeed while the other fails.
                personmPresenter.reqSendAddFriend(reqAddFriendBean);
                //环信发添加好友申请
                // The IM invite blocks until the IM server answers, so it runs off the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The target's id is used as the IM user name, and a fixed greeting
                            // text goes with the invite.
                            EMClient.getInstance().contactManager().addContact(data.getId() + "", "添加好友");
                        } catch (HyphenateException e) {
                            // A failure is only printed to the log; the screen is not told.
                            e.printStackTrace();

                        }
                    }
                }).start();

            }
        });
    }

    @Override
    protected void initViewListener() {
        // titleBackIv comes from BaseActivity and can be null, hence the check before wiring the
        // back button.
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }


        // This depends on recomendFriendAdapter from initView; if this ran before initView, it
        // would throw a NullPointerException.
        recomendFriendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens PersonalPageNewActivity with the tapped user's id passed as the
                // "otherUserId" string extra.
                UserInfoBean userInfoBean = (UserInfoBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, PersonalPageNewActivity.class);
                intent.putExtra("otherUserId", userInfoBean.getId() + "");
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void process() {

    }



}
