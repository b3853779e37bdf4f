/*
 * Shows the signed-in user's profile summary (avatar, display name, following and follower counts)
 * and sends taps on its rows to other screens. initView registers with EventBus, creates the
 * CommonPresenter and calls initUserInfo, which fetches the profile and fills the header views
 * through an Observer. Two EventBus subscribers update the same views when a UserInfoBean or
 * EventFansBean is posted; registration lasts from initView to onDestroyView. The edit and QR
 * actions read the current user's row from the local greenDAO database by LoginUtil.getUserId.
 */
package com.velvivo.dtmednet.mvp.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseFragment;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.eventbus.EventFansBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.AttentionAllActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.FavouriteActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.FeedbackActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.RechargeActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.SettingActivity;
import com.velvivo.dtmednet.mvp.view.activity.am.UpdateUserInfoActivity;
import com.velvivo.dtmednet.mvp.view.dialog.QrcodeDialog;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.qrcode.EncodingHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    /**
     * These fields are public so MineFragment_ViewBinding can assign them directly; unbind sets
     * them back to null.
     */
    @BindView(R.id.user_head_cv)
    public CardView user_head_cv;
    @BindView(R.id.user_head_iv)
    public ImageView user_head_iv;
    @BindView(R.id.user_name_tv)
    public TextView user_name_tv;
    @BindView(R.id.follower_tv)
    public TextView follower_tv;
    @BindView(R.id.following_tv)
    public TextView following_tv;
    /**
     * Set by myQrcode from the dialog's layout and then used by create2Code, so myQrcode must
     * assign it before create2Code runs.
     */
    private ImageView friendMenuMyQrPopQrIv;
    private TextView friendMenuMyQrPopNickNameTv;
    /**
     * Null until initView runs; onDoubleRefresh checks it to skip a reload requested before the
     * fragment is set up.
     */
    private CommonPresenter commonPresenter;
    @BindView(R.id.pl_rootView)
    PageLoadLayout pl_rootView;
    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initTheme(int theme) {
    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the two @Subscribe methods receive
        // events only while the view exists.
        EventBus.getDefault().register(this);
        commonPresenter = new CommonPresenter();
        initUserInfo();
    }
    /**
     * Passes the device locale value from PhoneStateUtil with the request. The profile is
     * delivered to the anonymous Observer, which writes it into the header views.
     */
    public void initUserInfo(){
        String localeValue= PhoneStateUtil.getLocaleValue(getActivity());
        commonPresenter.getUserInfo(localeValue,new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserInfoBean bean) {
                // The name shown depends on userType: a value of 2 shows the organization name,
                // any other value shows the nickname. For example, userType 1 shows the nickname.
                ImageLoader.loadRoundImageByUrl(getActivity(), user_head_cv, user_head_iv, bean.getHeadImgUrl());
                if (bean.getUserType()==2) {
                    user_name_tv.setText(bean.getOrganizationName());
                }else{
                    user_name_tv.setText(bean.getNickname());
                }
                // Appending "" turns the count into a String. If the count is an int, setText(int)
                // would otherwise look it up as a string resource id.
                following_tv.setText(bean.getAttention().getAttCount() + "");
                follower_tv.setText(bean.getAttention().getFanCount() + "");
                // loadOver is called from onNext, onError and onComplete, so whichever callback
                // arrives clears the wait state that onDoubleRefresh shows.
                pl_rootView.loadOver();
            }

            @Override
            public void onError(Throwable e) {
                pl_rootView.loadOver();
                LogHelper.i("--------------"+e.getMessage());
            }

            @Override
            public void onComplete() {
                pl_rootView.loadOver();
            }
        });
    }

    /**
     * Shows the wait state and fetches the profile again. Any exception thrown here is caught and
     * ignored, so a refresh never propagates an error to the caller.
     */
    public void onDoubleRefresh() {
        try {
            if (commonPresenter != null) {
                pl_rootView.loadWait(null,"");
                initUserInfo();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
    }

    @Override
    protected void initViewListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies a posted UserInfoBean with the same userType 2 name rule as initUserInfo. It runs on
     * the main thread because of ThreadMode.MAIN, and it leaves the loading layout's state
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostEventBus(UserInfoBean userInfoBean) {
        ImageLoader.loadRoundImageByUrl(getActivity(), user_head_cv, user_head_iv, userInfoBean.getHeadImgUrl());
        if (userInfoBean.getUserType()==2) {
            user_name_tv.setText(userInfoBean.getOrganizationName());
        }else{
            user_name_tv.setText(userInfoBean.getNickname());
        }
        following_tv.setText(userInfoBean.getAttention().getAttCount() + "");
        follower_tv.setText(userInfoBean.getAttention().getFanCount() + "");
    }

    /**
     * 关注数或粉丝数变化时更新显示，或重新加载个人信息
     *
     * @param mEventFansBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PostEventTwoFans(EventFansBean mEventFansBean) {
        // A null event is ignored. isUpMinFragment true triggers a full reload; otherwise getFans
        // goes to following_tv when isMyAttention is true, else to follower_tv. Example:
        // isUpMinFragment false, isMyAttention true, fans 12 gives following_tv the text "12".
        if (mEventFansBean != null) {
            if (mEventFansBean.isUpMinFragment()) {
                initUserInfo();
            } else {
                if (mEventFansBean.isMyAttention()) {
                    following_tv.setText(mEventFansBean.getFans() + "");
                } else {
                    follower_tv.setText(mEventFansBean.getFans() + "");
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && getContext() != null) {
            if (getActivity() != null) {
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 编辑个人信息被点击
     * @param view
     */
    @OnClick({R.id.mine_edit_userinfo_ll})
    public void onEditUserInfo(View view) {
        // Looks up the local row whose Id equals LoginUtil.getUserId. greenDAO's unique() returns
        // null when no row matches, and that result is passed on as the "userinfo" extra.
        UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder()
                .where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId()))
                .build()
                .unique();
        startActivity(new Intent(getActivity(), UpdateUserInfoActivity.class).putExtra("userinfo",userInfoBean));
    }
    /**
     * 徽章被点击
     */
    @OnClick({R.id.badge_ll})
    public void onBadge(View view) {


    }

    /**
     * 我的关注被点击
     * @param view
     */
    @OnClick({R.id.myAttenTionLinear})
    public void myAttenTionLinear(View view) {
        // This row and myAttenTionZheLinear open the same activity and differ only in the
        // isMyAttention extra: true here, false there.
        startActivity(new Intent(getActivity(), AttentionAllActivity.class).putExtra("isMyAttention",true));
    }
    /**
     * 受我关注被点击
     * @param view
     */
    @OnClick({R.id.myAttenTionZheLinear})
    public void myAttenTionZheLinear(View view) {
        startActivity(new Intent(getActivity(), AttentionAllActivity.class).putExtra("isMyAttention",false));
    }

    /**
     * 我的二维码被点击
     * @param view
     */
    @OnClick({R.id.my_qrcode_iv})
    public void myQrcode(View view) {
        // Uses the same local lookup as onEditUserInfo; the dialog content is filled from this
        // row.
        UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder()
                .where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId()))
                .build()
                .unique();
        // show() is called before the lookups so the dialog has created its content and
        // findViewById can reach the views in its layout.
        QrcodeDialog mLoadingDialog = new QrcodeDialog(getActivity(), R.layout.layout_my_qrcode_pop, R.style.DialogTheme);
        mLoadingDialog.show();
        friendMenuMyQrPopQrIv = (ImageView) mLoadingDialog.findViewById(R.id.friend_menu_my_qr_pop_qr_iv);

        // These locals shadow the fragment's header fields of the same names, so the avatar below
        // loads into the dialog's views and not into the profile header.
        CardView  user_head_cv = (CardView) mLoadingDialog.findViewById(R.id.friend_menu_my_qr_pop_head_cv);
        ImageView user_head_iv = (ImageView) mLoadingDialog.findViewById(R.id.friend_menu_my_qr_pop_head_iv);

        friendMenuMyQrPopNickNameTv = (TextView) mLoadingDialog.findViewById(R.id.friend_menu_my_qr_pop_nickname_tv);

        // The avatar is loaded only when the URL is non-null and non-empty; otherwise the dialog
        // keeps the image from its layout.
        if(userInfoBean.getHeadImgUrl()!=null&&!userInfoBean.getHeadImgUrl().equals("")){
            ImageLoader.loadRoundImageByUrl(getActivity(), user_head_cv, user_head_iv, userInfoBean.getHeadImgUrl());
        }
        friendMenuMyQrPopNickNameTv.setText(userInfoBean.getNickname());
        // The encoded content is a fixed address followed by "?" and the user id as text; with id
        // 42 the text ends in "?42".
        String content = userInfoBean.getId()+"";
        // The returned bitmap is not needed here because create2Code already puts it into
        // friendMenuMyQrPopQrIv.
        create2Code("https://www.medapp.example?" + content);
    }

    /**
     * 我的课程被点击
     * @param view
     */
    @OnClick({R.id.my_course_ll})
    public void myCourse(View view) {
        // The course, case, post and favourite rows all open FavouriteActivity and differ only in
        // the type extra: 5000, 6000, 7000 and 4000 in that order.
        startActivity(new Intent(getActivity(), FavouriteActivity.class).putExtra("type",5000));
    }

    /**
     * 我的病例被点击
     * @param view
     */
    @OnClick({R.id.my_case_ll})
    public void myCase(View view) {
        startActivity(new Intent(getActivity(), FavouriteActivity.class).putExtra("type",6000));
    }
    /**
     * 我的帖子被点击
     * @param view
     */
    @OnClick({R.id.my_post_ll})
    public void myPost(View view) {
        startActivity(new Intent(getActivity(), FavouriteActivity.class).putExtra("type",7000));
    }


    /**
     * 草稿被点击
     */
    @OnClick({R.id.draft_ll})
    public void onDraft(View view) {
    }

    /**
     * 收藏被点击
     * @param view
     */
    @OnClick({R.id.favourite_ll})
    public void favourite(View view) {
        startActivity(new Intent(getActivity(), FavouriteActivity.class).putExtra("type",4000));
    }

    /**
     * 我的钱包被点击
     * @param view
     */
    @OnClick({R.id.wallet_ll})
    public void wallet(View view) {
        startActivity(new Intent(getActivity(), RechargeActivity.class));
    }
    /**
     * 意见反馈被点击
     * @param view
     */
    @OnClick({R.id.feedback_ll})
    public void feedback(View view) {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }
    /**
     * 设置被点击
     * @param view
     */
    @OnClick({R.id.setting_ll})
    public void setting(View view) {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }
    /**
     * 生成二维码图片
     *
     * @param content 二维码内容
     * @return 二维码图片
     */
    private Bitmap create2Code(String content) {
        Bitmap qrCodeBitmap = null;
        try {
            qrCodeBitmap = EncodingHandler.create2Code(content, 400);
            friendMenuMyQrPopQrIv.setImageBitmap(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return qrCodeBitmap;
    }
}
