/*
 * Shows another user's profile and lets the signed-in user add them as a friend or open a chat
 * with them. initView reads the signed-in user from the local greenDAO store and asks
 * CommonPresenter for the other user; that callback fills the text views, chooses the avatar and
 * decides which buttons show. The profile, send and add clicks read both user objects set during
 * that setup, so they assume both lookups succeeded. Adding a friend sends a server request
 * through AddFriendPresenter, whose success comes back in getSendAddFriendSuccess, and separately
 * sends an EMClient contact invite on a background thread.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqAddFriendBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.account.AddFriendContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.account.AddFriendPresenter;
import com.velvivo.dtmednet.mvp.view.activity.message.ChatActivity;
import com.velvivo.dtmednet.mvp.view.dialog.CustomDialog;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddFriendActivity extends BaseActivity implements AddFriendContract.View {
    @BindView(R.id.personal_page_ll)
    public LinearLayout personalPageLl;
    @BindView(R.id.avatar_iv)
    public ImageView avatarIv;
    @BindView(R.id.user_name_tv)
    public TextView userNameTv;
    @BindView(R.id.user_company_tv)
    public TextView userCompanyTv;
    @BindView(R.id.user_spe_tv)
    public TextView userSpeTv;
    @BindView(R.id.user_title_tv)
    public TextView userTitleTv;
    @BindView(R.id.add_bt)
    public Button addBt;
    @BindView(R.id.send_msg_bt)
    public Button sendMsgBt;

    /**
     * Sends the server add-friend request; its success is reported back through
     * getSendAddFriendSuccess.
     */
    private AddFriendContract.Presenter mPresenter;
    /**
     * The signed-in user, read from the local database; it stays null if no row matches
     * LoginUtil's id, and the button logic and click handlers below dereference it.
     */
    private UserInfoBean userInfoBean = null;
    /**
     * Set only when the remote lookup delivers a non-null user; until then personalPage, sendMsg
     * and addFriend have no user to read.
     */
    private UserInfoBean otherUserInfo = null;
    private CommonPresenter commonPresenter;
    /**
     * Taken from the launching intent's otherUserId extra and used unchanged as both the request's
     * friend id and the invite target.
     */
    private String otherUserId = "";

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_add_friend;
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
        setTitle("添加好友");

        setRight("");

        mPresenter = new AddFriendPresenter(this, this);

        commonPresenter = new CommonPresenter();
        otherUserId = getIntent().getStringExtra("otherUserId");

        // unique() returns the single row whose Id equals the logged-in id, null if there is none,
        // and throws if the query matches more than one row.
        userInfoBean =
                DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId()
                )).build()
                        .unique();

        // The device locale value is passed as the language argument of the profile lookup.
        String languageType = PhoneStateUtil.getLocaleValue(this);
        commonPresenter.getOtherUserInfo(otherUserId, null, languageType, new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                if (userInfoBean != null) {
                    otherUserInfo = userInfoBean;
                    // A null or empty headImgUrl falls back to the bundled logo resource instead
                    // of loading from a URL.
                    if (userInfoBean.getHeadImgUrl() == null || userInfoBean.getHeadImgUrl().equals("")) {
                        ImageLoader.loadImageByRes(AddFriendActivity.this, avatarIv, R.mipmap.img_home_logo);
                    } else {
                        ImageLoader.loadImageByUrl(AddFriendActivity.this, avatarIv, userInfoBean.getHeadImgUrl());
                    }
                    userNameTv.setText(userInfoBean.getNickname());
                    userCompanyTv.setText(userInfoBean.getCompany());
                    userSpeTv.setText(userInfoBean.getSpecialty());
                    userTitleTv.setText(userInfoBean.getAcademicTitle());

                    // Viewing one's own profile hides both buttons. Otherwise isFriend 2 shows
                    // only Send and any other value shows only Add; for example isFriend 1 shows
                    // Add, and tapping it then only shows the already-sent message in addFriend.
                    if (otherUserInfo.getId().equals(AddFriendActivity.this.userInfoBean.getId())) {
                        addBt.setVisibility(View.GONE);
                        sendMsgBt.setVisibility(View.GONE);
                    } else {
                        if (userInfoBean.getIsFriend() == 2) {
                            addBt.setVisibility(View.GONE);
                            sendMsgBt.setVisibility(View.VISIBLE);
                        } else {
                            addBt.setVisibility(View.VISIBLE);
                            sendMsgBt.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Lookup failures are only logged: the buttons keep their layout defaults and
                // otherUserInfo stays null.
                LogHelper.i("--------------" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    protected void initViewListener() {
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void process() {

    }

    @Override
    public void requestError(String message) {

    }

    @OnClick(R.id.personal_page_ll)
    public void personalPage(View view) {
        // The whole user object travels as an extra, so UserInfoBean has to be Serializable or
        // Parcelable for this putExtra call to compile.
        startActivity(new Intent(this, PersonalPageNewActivity.class).putExtra("UserInfoBean", otherUserInfo));
    }

    @OnClick(R.id.send_msg_bt)
    public void sendMsg(View view) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userName", otherUserInfo.getNickname()).putExtra("userAvatar", otherUserInfo.getHeadImgUrl());
        intent.putExtra("myNickName", userInfoBean.getNickname());
        intent.putExtra("myAvatar", userInfoBean.getHeadImgUrl());
        // Appending an empty string turns the id into a String whatever its declared type.
        intent.putExtra("userId", otherUserInfo.getId() + "");
        startActivity(intent);
    }

    @OnClick(R.id.add_bt)
    public void addFriend(View view) {
        // isFriend 1 skips the dialog and shows a notice instead; value 2 never reaches here from
        // the button, because the Add button is hidden in that case.
        if (otherUserInfo.getIsFriend() == 1) {
            showMessage(ResUtil.getString(mContext, R.string.alerey_send_add_freind));
        } else {
            CustomDialog dialog = new CustomDialog(AddFriendActivity.this);
            dialog.setTitle(ResUtil.getString(this, R.string.pre_tip));
            dialog.setMessage(ResUtil.getString(this, R.string.confirm_to_add_friends));
            // The positive button is labelled Cancel with no action and the negative one Confirm,
            // so the add logic is wired to the negative button.
            dialog.setPositiveButton(ResUtil.getString(this, R.string.cancel), null);
            dialog.setNegativeButton(ResUtil.getString(this, R.string.confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用接口添加好友
                    ReqAddFriendBean reqBean = new ReqAddFriendBean();
                    // The signed-in id is turned into a string for the request body, while the
                    // friend id is the raw intent extra.
                    reqBean.setUserId(userInfoBean.getId() + "");
                    reqBean.setFriendId(otherUserId);
                    mPresenter.reqSendAddFriend(reqBean);
                    // The IM invite blocks until the IM server answers, so it runs off the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed invite is only printed; the server request above has
                            // already gone out and is not undone.
                            try {
                                EMClient.getInstance().contactManager().addContact(otherUserId, "添加好友");
                            } catch (HyphenateException e) {
                                e.printStackTrace();

                            }
                        }
                    }).start();
                }
            }).show();
        }

    }

    @Override
    public void getSendAddFriendSuccess(Object object) {
        // Only the server request reports success here; the outcome of the background invite is
        // never shown.
        showMessage(ResUtil.getString(this, R.string.has_been_sent_application));
        LogHelper.i("--------------");
    }
}
