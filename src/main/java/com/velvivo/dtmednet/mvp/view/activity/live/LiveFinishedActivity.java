/*
 * Shows the end-of-broadcast screen for a course passed in the launching Intent under
 * "courseBean". initView creates the presenter, reads the course, shows the anchor's name and
 * requests the live info by course id. It also sets up a two-column grid whose adapter starts
 * empty. getLiveInfoSuccess writes the returned watch count into the viewer text. Tapping the
 * contact control opens a chat with the anchor, using the locally stored record of the logged-in
 * user; tapping the finish control closes the screen. Without a course, the name and count stay
 * unset and contacting does nothing.
 */
package com.velvivo.dtmednet.mvp.view.activity.live;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.CourseLiveInfoBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.course.LiveFinishContract;
import com.velvivo.dtmednet.mvp.presenter.course.LiveFinishPresenter;
import com.velvivo.dtmednet.mvp.view.activity.message.ChatActivity;
import com.velvivo.dtmednet.mvp.view.adapter.live.LiveAdapter;
import com.velvivo.dtmednet.mvp.view.custom.picselector.FullyGridLayoutManager;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.ArrayList;

/**
 * Live broadcast ends
 *
 */
public class LiveFinishedActivity extends BaseActivity implements LiveFinishContract.View {
    @BindView(R.id.user_head_cv)
    public CardView anchorHeadCv;
    @BindView(R.id.user_head_iv)
    public ImageView anchorHeadIv;
    @BindView(R.id.number_of_viewers_tv)
    public TextView numberOfViewersTv;
    @BindView(R.id.anchor_name_tv)
    public TextView anchorNameTv;
    @BindView(R.id.live_recommend_rv)
    public RecyclerView liveRecommendRv;
    /**
     * Stays null when the Intent carries no course; onContactAnchor returns early in that case.
     */
    private HomeCourseBean courseBean = null;
    private LiveAdapter liveAdapter;
    private LiveFinishContract.Presenter presenter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_live_finished;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Created before the course is read, because reqLiveInfo below depends on it.
        presenter = new LiveFinishPresenter(this,this);
        StatusBarCompat.setStatusBarColor(this, ResUtil.getColor(R.color.dark_bg));
        courseBean = (HomeCourseBean) getIntent().getSerializableExtra("courseBean");
        if (courseBean != null) {
            // A userType of 2 shows the organization name; any other value, for example 1, shows
            // the nickname.
            int userType = courseBean.getSysUser().getUserType();
            if (userType == 2) {
                anchorNameTv.setText(courseBean.getSysUser().getOrganizationName());
            } else {
                anchorNameTv.setText(courseBean.getSysUser().getNickname());
            }
            // Requests the live data for this course by its id; getLiveInfoSuccess fills in the
            // viewer count from such data.
            presenter.reqLiveInfo(courseBean.getId());
        }
        // Vertical grid with two columns; the decoration uses the same span count of 2 and a 5 dp
        // gap converted to pixels, with the false flag leaving the outer edges without that gap.
        FullyGridLayoutManager gLayoutManager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        liveRecommendRv.setLayoutManager(gLayoutManager);
        liveRecommendRv.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(this, 5), false));
        // Starts with an empty list, so the grid shows nothing until items are given to the
        // adapter.
        liveAdapter = new LiveAdapter(new ArrayList<>(), this);
        liveRecommendRv.setAdapter(liveAdapter);
    }

    @Override
    protected void initViewListener() {
    }

    @Override
    protected void initTheme(int skinRes) {

    }

    @Override
    protected void process() {
    }

    /**
     * Contact anchor
     */
    @OnClick(R.id.contact_anchor_ll)
    public void onContactAnchor(View view) {
        // Needed because every value below comes from the course's user.
        if (courseBean == null) {
            return;
        }
        // Fetches the logged-in user's stored profile by the id from LoginUtil; unique() expects
        // at most one matching record.
        UserInfoBean userInfoBeanLiveFinished = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
        String userNameLiveFinished = "";
        // Picks the display name by the same userType rule used in initView.
        int userType = courseBean.getSysUser().getUserType();
        if (userType == 2) {//机构
            userNameLiveFinished = courseBean.getSysUser().getOrganizationName();
        } else {//个人
            userNameLiveFinished = courseBean.getSysUser().getNickname();
        }
        // The chat screen gets both sides: the anchor's name, avatar and id (converted to a string
        // by concatenation), and the current user's nickname and avatar.
        Intent intent = new Intent(this, ChatActivity.class)
                .putExtra("userName", userNameLiveFinished)//直播发起人名字
                .putExtra("userAvatar", courseBean.getSysUser().getHeadImgUrl())//直播头像
                .putExtra("myNickName", userInfoBeanLiveFinished.getNickname())//自己昵称
                .putExtra("myAvatar", userInfoBeanLiveFinished.getHeadImgUrl())//自己头像
                .putExtra("userId", courseBean.getSysUser().getId()+"");//直播发起人ID
        startActivity(intent);
    }

    @Override
    public void requestError(String msg) {

    }

    @OnClick(R.id.finish_iv)
    public void onFinish(View view) {
        finish();
    }

    @Override
    public void getLiveInfoSuccess(CourseLiveInfoBean courseLiveInfoBean) {
        // A null result leaves the text unchanged; for example, a watch count of 120 shows the
        // total_number_of_viewers string, a space, then 120.
        if (courseLiveInfoBean != null) {
            numberOfViewersTv.setText(ResUtil.getString(this, R.string.total_number_of_viewers) + " "+courseLiveInfoBean.getWatchCount());
        }
    }
}
