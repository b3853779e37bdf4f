/*
 * Binds HomeBean feed items into item_course rows and wires each row's buttons to presenter
 * requests and popups. Items of type 3 render as a forward card, with the reposter's comment and
 * header above the forwarded course from getForwardDetailVo(); every other type renders the course
 * itself. Click handlers look up the logged-in user through greenDAO by LoginUtil.getUserId() and
 * pass request beans plus the row's adapter position to the presenter. Each bind adds that row's
 * player view to playerViewList so pauseVideoPlay and stopVideoPlay can reach every player. Each
 * bind also stores the row root in bgLayout, which anchors all three popups, so a popup can only
 * open after at least one row has been bound.
 */
package com.velvivo.dtmednet.mvp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chinalwb.are.render.AreTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.LabelBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.HomeCourseContract;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.FavouriteActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.OrgPageActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageActivity;
import com.velvivo.dtmednet.mvp.view.activity.am.UpdateUserInfoActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CoursePurchasedActivity;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;
import com.velvivo.dtmednet.utils.UIUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeCourseAdapter extends BaseQuickAdapter<HomeBean,BaseViewHolder> {

    /**
     * Used to inflate popups, load images and start activities; convert also casts it to Activity
     * for the share SDK host.
     */
    private Context context;
    /**
     * Receives every like, collect, follow, delete and share request built here, along with the
     * adapter position of the row it came from.
     */
    private HomeCourseContract.Presenter mPresenter;

    /**
     * Holds the player view of the row bound most recently. initAliyunPlayerView and playVideo act
     * on whatever this field holds, so it must be assigned before either is called.
     */
    private AliyunVodPlayerView aliyunVodPlayerView = null;

    /**
     * Grows by one player view on every bind of a non-deleted item and is only appended to in this
     * class. A recycled row can therefore appear in it several times.
     */
    private List<AliyunVodPlayerView> playerViewList = new ArrayList<>();

    /**
     * Set in convert only when context is MainActivity or FavouriteActivity, and otherwise keeps
     * its earlier value (null before the first match). ShareAction uses it as the host activity.
     */
    private Activity activity;

    /**
     * Holds the most recently created hint dialog so the shared onClickListener can dismiss it.
     */
    private SimpleHintDialog simpleHintDialog;

    /**
     * Shared by every SimpleHintDialog created here. Only the OK button (custom_ok_tv) reacts: it
     * dismisses the dialog and then opens UpdateUserInfoActivity so the user can complete their
     * profile.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.custom_ok_tv) {
                simpleHintDialog.dismiss();
                context.startActivity(new Intent(context, UpdateUserInfoActivity.class));
            }
        }
    };

    /**
     * Rows inflate item_course; the data list is handed to BaseQuickAdapter, which owns it from
     * here on.
     */
    public HomeCourseAdapter(List<HomeBean> data, Context context, HomeCourseContract.Presenter presenter) {
        super(R.layout.item_course, data);
        this.context = context;
        mPresenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        // Resolved on each bind because the adapter only receives a Context. If context matches
        // neither activity, the field keeps whatever it held before.
        if (context instanceof MainActivity){
            activity = (MainActivity)context;
        }

        if (context instanceof FavouriteActivity){
            activity = (FavouriteActivity)context;
        }

        // Overwritten on every bind, so popups anchor to the last row bound. showAtLocation with
        // Gravity.BOTTOM positions relative to that row's window, so which row it is does not
        // matter.
        bgLayout = helper.getView(R.id.course_item_bg);

        LinearLayout headLl = helper.getView(R.id.course_head_ll);
        LinearLayout forwardLl = helper.getView(R.id.forward_course_ll);
        LinearLayout notForwardLl = helper.getView(R.id.not_forward_course_ll);

        TextView forwardCommentTv = helper.getView(R.id.forward_course_comment_tv);

        CardView headCv = helper.getView(R.id.course_head_cv);
        ImageView headIv = helper.getView(R.id.course_head_iv);
        // The whole author header depends on getSysUser(). When it is null these views keep
        // whatever text and image a recycled row last showed.
        if (item.getSysUser() != null){
            if (item.getSysUser().getHeadImgUrl() != null && !item.getSysUser().getHeadImgUrl().equals("")){
                // Both a null and an empty URL fall back to the app logo resource.
                ImageLoader.loadRoundImageByUrl(context,headCv,headIv,item.getSysUser().getHeadImgUrl());
            } else {
                ImageLoader.loadRoundImageByRes(context,headCv,headIv, R.mipmap.img_home_logo);
            }

            // Routing rule reused throughout the adapter: userType 2 opens the organisation page,
            // and any other value opens the personal page. Either way the user bean is passed as
            // the "UserInfoBean" extra.
            headCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getSysUser().getUserType() == 2){
                        context.startActivity(new Intent(context, OrgPageActivity.class).putExtra("UserInfoBean",item.getSysUser()));
                    } else {
                        context.startActivity(new Intent(context, PersonalPageActivity.class).putExtra("UserInfoBean",item.getSysUser()));
                    }

                }
            });


            // userType 2 shows only the organisation name. Other users show nickname, two spaces,
            // then designation, e.g. nickname "N" and designation "D" give "N  D". A null
            // designation appears as the text "null" through string concatenation.
            if (item.getSysUser().getUserType() == 2){
                helper.setText(R.id.course_owner_name_tv, item.getSysUser().getOrganizationName());
            } else {
                helper.setText(R.id.course_owner_name_tv, item.getSysUser().getNickname() + "  " + item.getSysUser().getDesignation());
            }

            TextView courseOwnerNameTv = helper.getView(R.id.course_owner_name_tv);
            // FILL_AND_STROKE with stroke width 1 thickens the glyph outlines into a faux bold.
            // The Paint belongs to the TextView, so the setting persists across rebinds.
            TextPaint paint = courseOwnerNameTv.getPaint();
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(1);

            // Only userType 1 and 2 write this line. For type 1 the small spot icon appears only
            // when a company name exists. Any other type leaves the recycled text as it was.
            if (item.getSysUser().getUserType() == 2){
                helper.setText(R.id.course_org_name_tv, item.getSysUser().getOrganizationName());
            } else if (item.getSysUser().getUserType() == 1){
                helper.setText(R.id.course_org_name_tv, item.getSysUser().getCompany());

                if (item.getSysUser().getCompany() != null && !item.getSysUser().getCompany().equals("")){
                    helper.getView(R.id.course_org_name_right_spot_iv).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.course_org_name_right_spot_iv).setVisibility(View.GONE);
                }
            }

            // The sysUser test repeats the enclosing guard. Without attention data the count reads
            // 0; e.g. fanCount 12 gives "12 " followed by the fans string resource.
            if (item.getSysUser() != null && item.getSysUser().getAttention() != null){
                helper.setText(R.id.course_fans_num_tv, item.getSysUser().getAttention().getFanCount() + " " + ResUtil.getString(context,R.string.fans));
            } else {
                helper.setText(R.id.course_fans_num_tv, "0 " + ResUtil.getString(context,R.string.fans));
            }
        }

        if (item.getSendTime() != null){
            // Send time passes through timezone conversion, then date reformatting, then a
            // relative "friendly" rendering. A null time clears the view.
            helper.setText(R.id.course_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getSendTime()))));
        } else {
            helper.setText(R.id.course_time_tv,"");
        }

        // Counts and icons are only written when both the liked and the collected counts are
        // present. Otherwise both numbers are cleared, but the icons keep whatever an earlier item
        // left on this recycled row.
        if (item.getGeneralCount().getLikedCount() != null && item.getGeneralCount().getCollectCount() != null){
            helper.setText(R.id.course_like_num_tv, "" + item.getGeneralCount().getLikedCount().getCount());
            helper.setText(R.id.course_collect_num_tv, "" + item.getGeneralCount().getCollectCount().getCount());

            ImageView likeIv = helper.getView(R.id.course_like_iv);
            // isOpera() true selects the pressed icon, and false selects the normal one; the
            // collect icon below follows the same rule.
            if (item.getGeneralCount().getLikedCount().isOpera()){
                likeIv.setImageResource(R.mipmap.ic_like_high_press);
            } else {
                likeIv.setImageResource(R.mipmap.ic_like_high_normal);
            }

            ImageView collectIv = helper.getView(R.id.course_collect_iv);
            if (item.getGeneralCount().getCollectCount().isOpera()){
                collectIv.setImageResource(R.mipmap.ic_collect_press);
            } else {
                collectIv.setImageResource(R.mipmap.ic_collect_normal);
            }

        } else {
            helper.setText(R.id.course_like_num_tv,"");
            helper.setText(R.id.course_collect_num_tv,"");
        }
        // getGeneralCount() is dereferenced without a null test here and above, so every item must
        // carry it.
        helper.setText(R.id.course_comment_num_tv, "" + item.getGeneralCount().getCommentsCount());
        helper.setText(R.id.course_share_num_tv, "" + item.getForwardCount());
        // The chat counter is fixed at "0" for every row.
        helper.setText(R.id.course_chat_num_tv, "0");


        //判断是否为转发类型
        if (item.getType() == 3){
            // Type 3 shows the reposter's comment and header and hides the plain course block. The
            // else branch reverses all four visibilities, which recycled rows need.
            forwardLl.setVisibility(View.VISIBLE);
            forwardCommentTv.setVisibility(View.VISIBLE);
            forwardCommentTv.setText(item.getContent());

            headLl.setVisibility(View.VISIBLE);
            notForwardLl.setVisibility(View.GONE);


            //判断是否被删除
            if (item.getForwardDetailVo().getFlagIsDelete() == 1){
                // A deleted forward shows only the placeholder and skips the rest of this branch.
                // No listeners below are set for it, so a recycled row keeps the click handlers of
                // the item it showed before.
                helper.getView(R.id.forward_course_content_ll).setVisibility(View.GONE);
                helper.getView(R.id.forward_course_deleted_rl).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.forward_course_content_ll).setVisibility(View.VISIBLE);
                helper.getView(R.id.forward_course_deleted_rl).setVisibility(View.GONE);

                CardView forwardHeadCv = helper.getView(R.id.forward_course_head_cv);
                ImageView forwardHeadIv = helper.getView(R.id.forward_course_head_iv);
                // Falls back to the logo when the original author or the URL is missing. Later
                // lines dereference getSysUser() without a test, so a non-deleted forward must
                // carry its author.
                if (item.getForwardDetailVo().getSysUser() != null && item.getForwardDetailVo().getSysUser().getHeadImgUrl() != null && !item.getForwardDetailVo().getSysUser().getHeadImgUrl().equals("")){
                    ImageLoader.loadRoundImageByUrl(context,forwardHeadCv,forwardHeadIv,item.getForwardDetailVo().getSysUser().getHeadImgUrl());
                } else {
                    ImageLoader.loadRoundImageByRes(context,forwardHeadCv,forwardHeadIv, R.mipmap.img_home_logo);
                }

                forwardHeadCv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getForwardDetailVo().getSysUser().getUserType() == 2){
                            context.startActivity(new Intent(context, OrgPageActivity.class).putExtra("UserInfoBean",item.getForwardDetailVo().getSysUser()));
                        } else {
                            context.startActivity(new Intent(context, PersonalPageActivity.class).putExtra("UserInfoBean",item.getForwardDetailVo().getSysUser()));
                        }

                    }
                });

                // Unlike the reposter header, the original author's name omits the designation.
                if (item.getForwardDetailVo().getSysUser().getUserType() == 2){
                    helper.setText(R.id.forward_course_owner_name_tv,item.getForwardDetailVo().getSysUser().getOrganizationName());
                } else {
                    helper.setText(R.id.forward_course_owner_name_tv,item.getForwardDetailVo().getSysUser().getNickname());
                }

                TextView forwardCourseOwnerNameTv = helper.getView(R.id.forward_course_owner_name_tv);
                TextPaint forwardCourseOwnerNameTvPaint = forwardCourseOwnerNameTv.getPaint();
                forwardCourseOwnerNameTvPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                forwardCourseOwnerNameTvPaint.setStrokeWidth(1);

                // The forward-detail null test repeats what earlier lines already assume; only a
                // missing attention object yields the "0" fallback.
                if (item.getForwardDetailVo() != null && item.getForwardDetailVo().getSysUser() != null && item.getForwardDetailVo().getSysUser().getAttention() != null){
                    helper.setText(R.id.forward_course_fans_num_tv, item.getForwardDetailVo().getSysUser().getAttention().getFanCount() + " " + ResUtil.getString(context,R.string.fans));
                } else {
                    helper.setText(R.id.forward_course_fans_num_tv, "0 " + ResUtil.getString(context,R.string.fans));
                }

                if (item.getForwardDetailVo().getSendTime() != null){
                    // The same relative time is written here and again into
                    // forward_course_content_time_tv further down.
                    helper.setText(R.id.forward_course_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getForwardDetailVo().getSendTime()))));
                } else {
                    helper.setText(R.id.forward_course_time_tv,"");
                }

                TextView forwardCourseTitleTv = helper.getView(R.id.forward_course_title_tv);
                TextPaint forwardCourseTitleTvPaint = forwardCourseTitleTv.getPaint();
                forwardCourseTitleTvPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                forwardCourseTitleTvPaint.setStrokeWidth(1);

                forwardCourseTitleTv.setText(item.getForwardDetailVo().getName() == null ? "" : item.getForwardDetailVo().getName());

                // A fresh tag adapter and a horizontal LinearLayoutManager are created on every
                // bind rather than reused from the recycled row.
                CaseTagAdapter forwardCaseTagAdapter = new CaseTagAdapter(new ArrayList<String>());
                forwardCaseTagAdapter.setHeaderAndEmpty(true);
                forwardCaseTagAdapter.setEnableLoadMore(false);
                RecyclerView forwardCaseTagRv = helper.getView(R.id.forward_course_tag_rv);
                forwardCaseTagRv.setAdapter(forwardCaseTagAdapter);
                LinearLayoutManager forwardLlm = new LinearLayoutManager(context);
                forwardLlm.setOrientation(RecyclerView.HORIZONTAL);
                forwardCaseTagRv.setLayoutManager(forwardLlm);
                ArrayList forwardTagList = new ArrayList<String>();
                String forwardLabelList = item.getForwardDetailVo().getLabelList();
                Gson forwardGson = new Gson();
                // Gson returns null for a null or empty JSON string, which the size test turns
                // into an empty tag list. For example, [{"name":"A"},{"name":"B"}] yields the tags
                // A and B, and every other LabelBean field is dropped.
                List<LabelBean> forwardLabelBeans = forwardGson.fromJson(forwardLabelList, new TypeToken<List<LabelBean>>() {
                }.getType());
                if (forwardLabelBeans != null && forwardLabelBeans.size() > 0) {
                    for (int j = 0; j < forwardLabelBeans.size(); j++) {
                        forwardTagList.add(forwardLabelBeans.get(j).getName());
                    }
                }
                forwardCaseTagAdapter.replaceData(forwardTagList);
                forwardCaseTagAdapter.notifyDataSetChanged();

                // getPurchased() is a Boolean, compared with null elsewhere. Here it is unboxed,
                // so the forwarded course must carry a non-null flag.
                if (item.getForwardDetailVo().getPurchased()) {
                    helper.getView(R.id.forward_course_purchased_status).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.forward_course_purchased_status).setVisibility(View.GONE);
                }

                Button forwardCourseLiveStatusbt = helper.getView(R.id.forward_course_live_status_bt);

                //判断是否为直播类型
                if (item.getForwardDetailVo().getCourseType() == 3){
                    if (item.getForwardDetailVo().getLiveStatus() == 1){
                        forwardCourseLiveStatusbt.setText("预告");
                        forwardCourseLiveStatusbt.setBackgroundResource(R.drawable.selector_btn_yellow_bg);
                        forwardCourseLiveStatusbt.setVisibility(View.VISIBLE);
                    } else if (item.getForwardDetailVo().getLiveStatus() == 2){
                        forwardCourseLiveStatusbt.setText("直播中");
                        forwardCourseLiveStatusbt.setBackgroundResource(R.drawable.selector_btn_red_bg);
                        forwardCourseLiveStatusbt.setVisibility(View.VISIBLE);
                    } else if (item.getForwardDetailVo().getLiveStatus() == 3){
                        forwardCourseLiveStatusbt.setText("回放");
                        forwardCourseLiveStatusbt.setBackgroundResource(R.drawable.selector_btn_green_bg);
                        forwardCourseLiveStatusbt.setVisibility(View.VISIBLE);
                    } else {
                        forwardCourseLiveStatusbt.setVisibility(View.GONE);
                    }
                } else {
                    forwardCourseLiveStatusbt.setVisibility(View.GONE);
                }

                // The organisation line uses the organisation name for userType 2 and the company
                // for everyone else.
                helper.setText(R.id.forward_course_orgname_tv, item.getForwardDetailVo().getSysUser().getUserType() == 2 ? item.getForwardDetailVo().getSysUser().getOrganizationName() : item.getForwardDetailVo().getSysUser().getCompany());

                if (item.getForwardDetailVo().getSendTime() != null){
                    helper.setText(R.id.forward_course_content_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getForwardDetailVo().getSendTime()))));
                } else {
                    helper.setText(R.id.forward_course_content_time_tv,"");
                }

                // Hides the reposter's organisation and time row for forwards. The plain branch
                // sets it visible again, which recycled rows rely on.
                helper.getView(R.id.course_org_time_ll).setVisibility(View.GONE);

                // Assign the field first, then configure, then register, because
                // initAliyunPlayerView reads the field.
                aliyunVodPlayerView = helper.getView(R.id.forward_course_aliyunVodPlayerView);
                initAliyunPlayerView();
                playerViewList.add(aliyunVodPlayerView);

                MZBannerView forwardBanner = helper.getView(R.id.forward_course_banner);

                // Tapping a banner page first checks the logged-in user. Status 1 shows the hint
                // dialog asking the user to complete their profile. Otherwise it opens the
                // purchased or the detail page for the forwarded course, and opens nothing when
                // the flag is null. The user row is dereferenced without the null test that the
                // like and collect handlers use.
                forwardBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int i) {
                        UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                        UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                        if (userInfoBean.getStatus() == 1){
                            simpleHintDialog = new SimpleHintDialog(context, R.style.custom_dialog, onClickListener);
                            simpleHintDialog.show();
                            if (simpleHintDialog.hintTv != null){
                                simpleHintDialog.hintTv.setText(ResUtil.getString(context,R.string.pls_complete_user_information));
                            }
                        } else {
                            if (item.getForwardDetailVo().getPurchased() != null){
                                if (item.getForwardDetailVo().getPurchased()){
                                    context.startActivity(new Intent(context, CoursePurchasedActivity.class).putExtra("courseBean",item.getForwardDetailVo()));
                                } else {
                                    context.startActivity(new Intent(context, CourseDetailActivity.class).putExtra("courseBean",item.getForwardDetailVo()));
                                }
                            }
                            pauseVideoPlay();
                        }
                    }
                });

                // The inner null and empty test repeats this one, so mBannerList always receives
                // the split list here. For example, "a.jpg,b.jpg" becomes two banner pages. The
                // player view is hidden in both branches, so rows here show the banner or nothing.
                if (item.getForwardDetailVo().getImgStrList() != null && !item.getForwardDetailVo().getImgStrList().equals("")){
                    List<String> mBannerList = null;
                    String courseImgUrls = item.getForwardDetailVo().getImgStrList();

                    if (courseImgUrls == null || courseImgUrls.equals("")) {
                        mBannerList = null;
                    } else {
                        List<String> imgList = Arrays.asList(courseImgUrls.split(","));
                        mBannerList = new ArrayList<>(imgList);
                    }

                    forwardBanner.setPages(mBannerList, new MZHolderCreator<BannerViewHolder>() {
                        @Override
                        public BannerViewHolder createViewHolder() {
                            return new BannerViewHolder();
                        }
                    });

                    aliyunVodPlayerView.setVisibility(View.GONE);
                    forwardBanner.setVisibility(View.VISIBLE);
                } else {
                    aliyunVodPlayerView.setVisibility(View.GONE);
                    forwardBanner.setVisibility(View.GONE);
                }

                // Each comma-separated value is wrapped as "<value>" followed by two spaces, with
                // specialties first. For example, specialty "S1,S2" and subSpecialty "T" give
                // "<S1>  <S2>  <T>  ". The text is only written when subSpecialty is non-null, so
                // a specialty alone leaves the view blank.
                StringBuffer specialty = new StringBuffer();
                StringBuffer subSpecialty = new StringBuffer();
                if (item.getForwardDetailVo().getSpecialty() != null) {
                    String[] split = item.getForwardDetailVo().getSpecialty().split(",");

                    for(int i = 0; i < split.length; i++) {
                        specialty.append("<");
                        specialty.append(split[i]);
                        specialty.append(">" + "  ");
                    }
                }

                if (item.getForwardDetailVo().getSubSpecialty() != null) {
                    String[] split = item.getForwardDetailVo().getSubSpecialty().split(",");

                    for(int i = 0; i < split.length; i++) {
                        subSpecialty.append("<");
                        subSpecialty.append(split[i]);
                        subSpecialty.append(">" + "  ");
                    }

                    helper.setText(R.id.forward_course_subspecialty_tv, specialty.append(subSpecialty));
                } else {
                    helper.setText(R.id.forward_course_subspecialty_tv, "");
                }

                // The listener does nothing, but setting one makes the view clickable so taps stop
                // at it.
                helper.getView(R.id.course_chat_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                // Like request for a forward: type 3, with objId set to the repost's own id rather
                // than the forwarded course's id. The position is read at click time, so the
                // presenter updates the row as it stands then.
                helper.getView(R.id.course_like_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                        UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                        if (userInfoBean != null) {
                            ReqLikeCollectBean bean = new ReqLikeCollectBean();
                            bean.setObjId(item.getId()+"");
                            bean.setType(3);
                            bean.setUserId(userInfoBean.getId()+"");
                            // The requester's display name is the nickname for userType 1, the
                            // organisation name for type 2, and empty for any other type.
                            bean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : "");
                            bean.setAvatar(userInfoBean.getHeadImgUrl());
                            bean.setOrganizationId(userInfoBean.getOrganizationId()+"");
                            bean.setOrganizationName(userInfoBean.getOrganizationName());
                            bean.setObjUserId(item.getSysUser().getId()+"");
                            // Only organisation authors (type 2) send an objOrgId; the != 1 test
                            // adds nothing to the == 2 test.
                            if (item.getSysUser().getUserType() != 1 && item.getSysUser().getUserType() == 2){
                                bean.setObjOrgId(item.getSysUser().getOrganizationId()+"");
                            }
                            bean.setObjName(item.getName());
                            // objAvatar is the first entry of the repost's own image list, e.g.
                            // "x.png,y.png" gives "x.png", and it is empty when there are no
                            // images.
                            if (item.getImgStrList() != null && !item.getImgStrList().equals("")){
                                List<String> imgList = Arrays.asList(item.getImgStrList().split(","));
                                bean.setObjAvatar(imgList.get(0));
                            } else {
                                bean.setObjAvatar("");
                            }

                            mPresenter.reqLike(bean,item,helper.getAdapterPosition());
                        }
                    }
                });

                // Builds the same request as the like handler and differs only in calling
                // reqCollect.
                helper.getView(R.id.course_collect_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                        UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                        if (userInfoBean != null) {
                            ReqLikeCollectBean bean = new ReqLikeCollectBean();
                            bean.setObjId(item.getId()+"");
                            bean.setType(3);
                            bean.setUserId(userInfoBean.getId()+"");
                            bean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : "");
                            bean.setAvatar(userInfoBean.getHeadImgUrl());
                            bean.setOrganizationId(userInfoBean.getOrganizationId()+"");
                            bean.setOrganizationName(userInfoBean.getOrganizationName());
                            bean.setObjUserId(item.getSysUser().getId()+"");
                            if (item.getSysUser().getUserType() != 1 && item.getSysUser().getUserType() == 2){
                                bean.setObjOrgId(item.getSysUser().getOrganizationId()+"");
                            }
                            bean.setObjName(item.getName());
                            if (item.getImgStrList() != null && !item.getImgStrList().equals("")){
                                List<String> imgList = Arrays.asList(item.getImgStrList().split(","));
                                bean.setObjAvatar(imgList.get(0));
                            } else {
                                bean.setObjAvatar("");
                            }

                            mPresenter.reqCollect(bean,item,helper.getAdapterPosition());
                        }
                    }
                });

                helper.getView(R.id.course_share_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShareBordDialog(item);
                    }
                });

                // getAdapterPosition() is read when tapped, so a deletion or follow request
                // targets the row's current index and not its index at bind time.
                helper.getView(R.id.course_menu_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPostMenuDialog(helper.getAdapterPosition(),item);
                    }
                });
            }

        } else {
            // Plain course: the reposter header and forward card are hidden and the course block
            // is shown.
            headLl.setVisibility(View.GONE);
            forwardLl.setVisibility(View.GONE);
            notForwardLl.setVisibility(View.VISIBLE);
            forwardCommentTv.setVisibility(View.GONE);

            TextView courseTitleTv = helper.getView(R.id.course_title_tv);
            TextPaint paint = courseTitleTv.getPaint();
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(1);

            courseTitleTv.setText(item.getName() == null ? "" : item.getName());

            CaseTagAdapter caseTagAdapter = new CaseTagAdapter(new ArrayList<String>());
            caseTagAdapter.setHeaderAndEmpty(true);
            caseTagAdapter.setEnableLoadMore(false);
            RecyclerView caseTagRv = helper.getView(R.id.course_tag_rv);
            caseTagRv.setAdapter(caseTagAdapter);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(RecyclerView.HORIZONTAL);
            caseTagRv.setLayoutManager(llm);
            ArrayList tagList = new ArrayList<String>();
            String labelList = item.getLabelList();
            Gson gson = new Gson();
            List<LabelBean> labelBeans = gson.fromJson(labelList, new TypeToken<List<LabelBean>>() {
            }.getType());
            if (labelBeans != null && labelBeans.size() > 0) {
                for (int j = 0; j < labelBeans.size(); j++) {
                    tagList.add(labelBeans.get(j).getName());
                }
            }
            caseTagAdapter.replaceData(tagList);
            caseTagAdapter.notifyDataSetChanged();

            // Tapping a tag opens the course, behind the same profile-status gate and
            // purchased/detail routing as the banner.
            caseTagAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                    UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                    if (userInfoBean.getStatus() == 1){
                        simpleHintDialog = new SimpleHintDialog(context, R.style.custom_dialog, onClickListener);
                        simpleHintDialog.show();
                        if (simpleHintDialog.hintTv != null){
                            simpleHintDialog.hintTv.setText(ResUtil.getString(context,R.string.pls_complete_user_information));
                        }
                    } else {
                        if (item.getPurchased() != null){
                            if (item.getPurchased()){
                                context.startActivity(new Intent(context, CoursePurchasedActivity.class).putExtra("courseBean",item));
                            } else {
                                context.startActivity(new Intent(context, CourseDetailActivity.class).putExtra("courseBean",item));
                            }
                        }

                        pauseVideoPlay();
                    }
                }
            });

            // Unboxes getPurchased(), so plain items must carry a non-null flag even though the
            // click handlers test it for null.
            if (item.getPurchased()) {
                helper.getView(R.id.course_purchased_status).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.course_purchased_status).setVisibility(View.GONE);
            }

            Button courseLiveStatusbt = helper.getView(R.id.course_live_status_bt);

            //判断是否为直播类型
            if (item.getCourseType() == 3){
                if (item.getLiveStatus() == 1){
                    courseLiveStatusbt.setText("预告");
                    courseLiveStatusbt.setBackgroundResource(R.drawable.selector_btn_yellow_bg);
                    courseLiveStatusbt.setVisibility(View.VISIBLE);
                } else if (item.getLiveStatus() == 2){
                    courseLiveStatusbt.setText("直播中");
                    courseLiveStatusbt.setBackgroundResource(R.drawable.selector_btn_red_bg);
                    courseLiveStatusbt.setVisibility(View.VISIBLE);
                } else if (item.getLiveStatus() == 3){
                    courseLiveStatusbt.setText("回放");
                    courseLiveStatusbt.setBackgroundResource(R.drawable.selector_btn_green_bg);
                    courseLiveStatusbt.setVisibility(View.VISIBLE);
                } else {
                    courseLiveStatusbt.setVisibility(View.GONE);
                }
            } else {
                courseLiveStatusbt.setVisibility(View.GONE);
            }

            helper.setText(R.id.course_orgname_tv, item.getSysUser().getUserType() == 2 ? item.getSysUser().getOrganizationName() : item.getSysUser().getCompany());

            if (item.getSendTime() != null){
                helper.setText(R.id.course_content_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getSendTime()))));
            } else {
                helper.setText(R.id.course_content_time_tv,"");
            }

            // Restores the visibility the forward branch turns off on recycled rows.
            helper.getView(R.id.course_org_time_ll).setVisibility(View.VISIBLE);

            aliyunVodPlayerView = helper.getView(R.id.course_aliyunVodPlayerView);
            initAliyunPlayerView();
            playerViewList.add(aliyunVodPlayerView);

            MZBannerView banner = helper.getView(R.id.course_banner);

            // Same gate and routing as the tag click, and it likewise pauses every collected
            // player after launching the activity.
            banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                    UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                    if (userInfoBean.getStatus() == 1){
                        simpleHintDialog = new SimpleHintDialog(context, R.style.custom_dialog, onClickListener);
                        simpleHintDialog.show();
                        if (simpleHintDialog.hintTv != null){
                            simpleHintDialog.hintTv.setText(ResUtil.getString(context,R.string.pls_complete_user_information));
                        }
                    } else {
                        if (item.getPurchased() != null){
                            if (item.getPurchased()){
                                context.startActivity(new Intent(context, CoursePurchasedActivity.class).putExtra("courseBean",item));
                            } else {
                                context.startActivity(new Intent(context, CourseDetailActivity.class).putExtra("courseBean",item));
                            }
                        }

                        pauseVideoPlay();
                    }
                }
            });

            // Same split rule as the forward banner: "a.jpg,b.jpg" gives two pages. The player
            // stays hidden in both branches.
            if (item.getImgStrList() != null && !item.getImgStrList().equals("")){
                List<String> mBannerList = null;
                String courseImgUrls = item.getImgStrList();

                if (courseImgUrls == null || courseImgUrls.equals("")) {
                    mBannerList = null;
                } else {
                    List<String> imgList = Arrays.asList(courseImgUrls.split(","));
                    mBannerList = new ArrayList<>(imgList);
                }

                banner.setPages(mBannerList, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });

                aliyunVodPlayerView.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
            } else {
                aliyunVodPlayerView.setVisibility(View.GONE);
                banner.setVisibility(View.GONE);
            }

            // Same specialty formatting as the forward branch, and it is written only when
            // subSpecialty is non-null.
            StringBuffer specialty = new StringBuffer();
            StringBuffer subSpecialty = new StringBuffer();
            if (item.getSpecialty() != null) {
                String[] split = item.getSpecialty().split(",");

                for(int i = 0; i < split.length; i++) {
                    specialty.append("<");
                    specialty.append(split[i]);
                    specialty.append(">" + "  ");
                }
            }

            if (item.getSubSpecialty() != null) {
                String[] split = item.getSubSpecialty().split(",");

                for(int i = 0; i < split.length; i++) {
                    subSpecialty.append("<");
                    subSpecialty.append(split[i]);
                    subSpecialty.append(">" + "  ");
                }

                helper.setText(R.id.course_subspecialty_tv, specialty.append(subSpecialty));
            } else {
                helper.setText(R.id.course_subspecialty_tv, "");
            }

            helper.getView(R.id.course_chat_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // Like request for a plain course uses type 1; otherwise it is built the same way as
            // the forward version.
            helper.getView(R.id.course_like_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                    UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                    if (userInfoBean != null) {
                        ReqLikeCollectBean bean = new ReqLikeCollectBean();
                        bean.setObjId(item.getId()+"");
                        bean.setType(1);
                        bean.setUserId(userInfoBean.getId()+"");
                        bean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : "");
                        bean.setAvatar(userInfoBean.getHeadImgUrl());
                        bean.setOrganizationId(userInfoBean.getOrganizationId()+"");
                        bean.setOrganizationName(userInfoBean.getOrganizationName());
                        bean.setObjUserId(item.getSysUser().getId()+"");
                        if (item.getSysUser().getUserType() != 1 && item.getSysUser().getUserType() == 2){
                            bean.setObjOrgId(item.getSysUser().getOrganizationId()+"");
                        }
                        bean.setObjName(item.getName());
                        if (item.getImgStrList() != null && !item.getImgStrList().equals("")){
                            List<String> imgList = Arrays.asList(item.getImgStrList().split(","));
                            bean.setObjAvatar(imgList.get(0));
                        } else {
                            bean.setObjAvatar("");
                        }

                        mPresenter.reqLike(bean,item,helper.getAdapterPosition());
                    }
                }
            });

            // Collect request for a plain course, type 1, built the same way as the like request.
            helper.getView(R.id.course_collect_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                    UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                    if (userInfoBean != null) {
                        ReqLikeCollectBean bean = new ReqLikeCollectBean();
                        bean.setObjId(item.getId()+"");
                        bean.setType(1);
                        bean.setUserId(userInfoBean.getId()+"");
                        bean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : "");
                        bean.setAvatar(userInfoBean.getHeadImgUrl());
                        bean.setOrganizationId(userInfoBean.getOrganizationId()+"");
                        bean.setOrganizationName(userInfoBean.getOrganizationName());
                        bean.setObjUserId(item.getSysUser().getId()+"");
                        if (item.getSysUser().getUserType() != 1 && item.getSysUser().getUserType() == 2){
                            bean.setObjOrgId(item.getSysUser().getOrganizationId()+"");
                        }
                        bean.setObjName(item.getName());
                        if (item.getImgStrList() != null && !item.getImgStrList().equals("")){
                            List<String> imgList = Arrays.asList(item.getImgStrList().split(","));
                            bean.setObjAvatar(imgList.get(0));
                        } else {
                            bean.setObjAvatar("");
                        }

                        mPresenter.reqCollect(bean,item,helper.getAdapterPosition());
                    }
                }
            });

            helper.getView(R.id.course_share_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareBordDialog(item);
                }
            });

            helper.getView(R.id.course_menu_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPostMenuDialog(helper.getAdapterPosition(),item);
                }
            });
        }
    }

    /**
     * MZBanner asks the creator for a new holder per page. createView must run before onBind
     * because it is what fills mImageView.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_mzbanner,null);
            mImageView = view.findViewById(R.id.banner_iv);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            ImageLoader.loadImageByUrl(context,mImageView,data);
        }
    }

    /**
     * Pauses every player bound so far, including ones that have scrolled off screen. It runs
     * after a banner or tag tap launches a course page. The list is initialised at declaration, so
     * only the size test can skip the loop.
     */
    public void pauseVideoPlay(){
        if (playerViewList != null && playerViewList.size() > 0){
            for (int i = 0; i < playerViewList.size(); i++){
                AliyunVodPlayerView vodPlayerView = playerViewList.get(i);
                vodPlayerView.pause();
            }
        }
    }

    /**
     * Calls onStop on every collected player; only code outside this class triggers it.
     */
    public void stopVideoPlay(){
        if (playerViewList != null && playerViewList.size() > 0){
            for (int i = 0; i < playerViewList.size(); i++){
                AliyunVodPlayerView vodPlayerView = playerViewList.get(i);
                vodPlayerView.onStop();
            }
        }
    }

    /**
     * Loads videoUrl into the player held in the field, without starting it. The maximum delay is
     * 100 when videoUrl starts with "artp", and 5000 otherwise.
     */
    private void playVideo(String videoUrl) {

        // Acts on whichever player view the field last received, so the intended row must be
        // assigned first.
        UrlSource vas = new UrlSource();

        vas.setUri(videoUrl);//视频播放地址uri

        // The config is read from the player, modified and written back, so its other settings are
        // kept.
        PlayerConfig config = aliyunVodPlayerView.getPlayerConfig();
        config.mMaxDelayTime = (videoUrl != null && videoUrl.startsWith("artp") ? 100 : 5000);
        aliyunVodPlayerView.setPlayerConfig(config);

        aliyunVodPlayerView.setLocalSource(vas);//加载视频源

        aliyunVodPlayerView.setAutoPlay(false);
    }

    /**
     * Keeps the screen awake while a player view is attached, loops playback and disables
     * autoplay. Caching is turned off, so the empty directory and the limits of 60 × 60 = 3600
     * seconds and 300 MB do not take effect.
     */
    private void initAliyunPlayerView() {
        aliyunVodPlayerView.setKeepScreenOn(true);
        //设置是否开启缓存功能、缓存目录、最长时长和最大大小
        aliyunVodPlayerView.setPlayingCache(false, "", 60 * 60 /*时长, s */, 300 /*大小，MB*/);

        aliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        aliyunVodPlayerView.setCirclePlay(true); //循环播放
        aliyunVodPlayerView.setAutoPlay(false); //不自动播放
    }

    /**
     * Replaced on every opening of the menu; its listeners read the field, so they always dismiss
     * the latest menu.
     */
    private PopupWindow  postMenuPop = null;

    private LinearLayout bgLayout;

    /**
     * Builds the bottom menu for one post. Report and follow are hidden on the user's own post,
     * and delete appears only there. Ownership is decided by equals() on the author id and the
     * logged-in user's id. The user row from unique() is dereferenced without a null test.
     */
    private void showPostMenuDialog(int position,HomeBean bean){
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_post_menu, null);
        RelativeLayout pop_menu_bg = popView.findViewById(R.id.pop_menu_bg);
        UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
        UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

        // Tapping the dimmed background closes the menu.
        pop_menu_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMenuPop.dismiss();
            }
        });

        RelativeLayout report_rl = popView.findViewById(R.id.report_rl);

        if (bean.getSysUser().getId().equals(userInfoBean.getId())){
            report_rl.setVisibility(View.GONE);
        } else {
            report_rl.setVisibility(View.VISIBLE);
        }

        // Report only closes the menu; it sends no request.
        report_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMenuPop.dismiss();
            }
        });

        RelativeLayout share_rl = popView.findViewById(R.id.share_rl);
        share_rl.setOnClickListener(new View.OnClickListener() {
            // The share board is built and shown before the menu is dismissed; the two are
            // separate PopupWindow fields.
            @Override
            public void onClick(View v) {
                showShareBordDialog(bean);
                postMenuPop.dismiss();
            }
        });

        RelativeLayout follow_rl = popView.findViewById(R.id.follow_rl);
        if (bean.getSysUser().getId().equals(userInfoBean.getId())){
            follow_rl.setVisibility(View.GONE);
        } else {
            follow_rl.setVisibility(View.VISIBLE);
        }

        // The follower fields come from the logged-in user and the followed fields from the post
        // author, with the organisation name used as the name for userType 2. The same request
        // goes out whether the label reads follow or unfollow. The position lets the presenter
        // refresh that row.
        follow_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReqSubscriptionBean subscriptionBean = new ReqSubscriptionBean();
                subscriptionBean.setSubscriptionId(userInfoBean.getId());
                subscriptionBean.setSubscriptionName(userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : userInfoBean.getNickname());
                subscriptionBean.setSubscriptionAvatar(userInfoBean.getHeadImgUrl());
                subscriptionBean.setSubscriptionOrgId(userInfoBean.getOrganizationId());
                subscriptionBean.setSubscriptionOrgName(userInfoBean.getOrganizationName());
                subscriptionBean.setSubscribedId(bean.getSysUser().getId());
                subscriptionBean.setSubscribedName(bean.getSysUser().getUserType() == 2 ? bean.getSysUser().getOrganizationName() : bean.getSysUser().getNickname());
                subscriptionBean.setSubscribedAvatar(bean.getSysUser().getHeadImgUrl());
                subscriptionBean.setSubscribedOrgId(bean.getSysUser().getOrganizationId());
                subscriptionBean.setSubscribedOrgName(bean.getSysUser().getOrganizationName());

                mPresenter.reqFollow(subscriptionBean,position);
                postMenuPop.dismiss();
            }
        });

        TextView follow_tv = popView.findViewById(R.id.follow_tv);
        // getFanIsOpera true means the current user already follows the author, so the item reads
        // "unfollow". A missing getAttention() reads "follow".
        if (bean.getSysUser().getAttention() != null && bean.getSysUser().getAttention().getFanIsOpera()){
            follow_tv.setText(ResUtil.getString(context,R.string.unfollow));
        } else {
            follow_tv.setText(ResUtil.getString(context,R.string.follow));
        }

        RelativeLayout delete_rl = popView.findViewById(R.id.delete_rl);
        if (bean.getSysUser().getId().equals(userInfoBean.getId())){
            delete_rl.setVisibility(View.VISIBLE);
        } else {
            delete_rl.setVisibility(View.GONE);
        }

        // Sends the post id and the row position, then closes the menu without waiting for a
        // result.
        delete_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.reqDeletePost(bean.getId(),position);
                postMenuPop.dismiss();
            }
        });

        RelativeLayout layout_close = popView.findViewById(R.id.layout_close);
        // Starts white and switches to the pressed drawable on tap; the popup is dismissed right
        // after.
        layout_close.setBackgroundColor(UIUtils.getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(UIUtils.getResources().getDrawable(R.drawable.pop_bg_press));
                postMenuPop.dismiss();
            }
        });


        // A new DisplayMetrics is never filled, so widthPixels is 0. The width and height passed
        // to the constructor only stand until the MATCH_PARENT and WRAP_CONTENT calls below
        // replace them.
        DisplayMetrics metric = new DisplayMetrics();
        int mScreenWidth = metric.widthPixels;
        postMenuPop = new PopupWindow(popView, mScreenWidth, 200);
        //设置好参数之后再show
        postMenuPop.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // ACTION_OUTSIDE arrives only because outside touches are enabled below; returning
                // true consumes it after dismissing.
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    postMenuPop.dismiss();
                    return true;
                }

                return false;
            }
        });
        postMenuPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        postMenuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        postMenuPop.setTouchable(true);
        // Being focusable lets the popup take key input and the back key.
        postMenuPop.setFocusable(true);
        postMenuPop.setOutsideTouchable(true);
        postMenuPop.showAtLocation(bgLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared by the share board and the share-post editor. Whichever opened last is the one that
     * all their dismiss calls close.
     */
    private PopupWindow  sharePopupWindow = null;

    /**
     * Written from an unfilled DisplayMetrics, so it always ends up 0.
     */
    private int mScreenWidth;

    /**
     * Opens the share board for a feed item, offering an in-app repost and external platforms.
     * Preview data comes from the forwarded course when the item wraps one, and from the item
     * itself otherwise.
     */
    private void showShareBordDialog(HomeBean bean) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_share_select, null);
        ImageView share_photo_iv = popView.findViewById(R.id.share_photo_iv);
        TextView share_desc_tv = popView.findViewById(R.id.share_desc_tv);
        TextView forward_tv = popView.findViewById(R.id.forward_tv);
        EditText share_post_et = popView.findViewById(R.id.share_post_et);
        CheckBox forward_dt_cb = popView.findViewById(R.id.forward_dt_cb);
        LinearLayout forward_content_ll = popView.findViewById(R.id.forward_content_ll);
        // Tapping the preview opens the item itself, not the forwarded course. Purchased live
        // courses (type 3) open the live page, other purchased courses open the purchased page,
        // and unpurchased ones open the detail page. The purchased flag is unboxed here.
        forward_content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getPurchased()) {
                    if (bean.getCourseType() == 3){
                        context.startActivity(new Intent(context, CourseLiveActivity.class).putExtra("courseBean",bean));
                    } else {
                        context.startActivity(new Intent(context, CoursePurchasedActivity.class).putExtra("courseBean",bean));
                    }
                } else {
                    context.startActivity(new Intent(context, CourseDetailActivity.class).putExtra("courseBean",bean));
                }
            }
        });

        String url = "";
        String author = "";
        String title = "";
        // With no images the URL stays empty and is still passed to the image loader and later to
        // UMImage.
        if (bean.getForwardDetailVo() != null){
            if (bean.getForwardDetailVo().getImgStrList() != null && !bean.getForwardDetailVo().getImgStrList().equals("")) {
                List<String> imgList = Arrays.asList(bean.getForwardDetailVo().getImgStrList().split(","));
                url = imgList.get(0);
                ImageLoader.loadImageByUrl(context,share_photo_iv,url);
            } else {
                ImageLoader.loadImageByUrl(context,share_photo_iv,url);
            }
            author = bean.getForwardDetailVo().getSysUser().getUserType() == 2 ? bean.getForwardDetailVo().getSysUser().getOrganizationName() : bean.getForwardDetailVo().getSysUser().getNickname();
            // The first pattern removes every whitespace character and the second removes HTML
            // tags. For example, " <p>Heart  care</p>" becomes "<p>Heartcare</p>" and then
            // "Heartcare". The name must be non-null.
            title = bean.getForwardDetailVo().getName().replaceAll("\\s*|\t|\r|\n",""). replaceAll("<[^>]*>","");
        } else {
            if (bean.getImgStrList() != null && !bean.getImgStrList().equals("")) {
                List<String> imgList = Arrays.asList(bean.getImgStrList().split(","));
                url = imgList.get(0);
                ImageLoader.loadImageByUrl(context,share_photo_iv,url);
            } else {
                ImageLoader.loadImageByUrl(context,share_photo_iv,url);
            }
            author = bean.getSysUser().getUserType() == 2 ? bean.getSysUser().getOrganizationName() : bean.getSysUser().getNickname();
            title = bean.getName().replaceAll("\\s*|\t|\r|\n","").replaceAll("<[^>]*>","");
        }

        // Preview and share description read "author:title", e.g. "OrgName:Heartcare".
        String desc = author + ":" + title;

        share_desc_tv.setText(desc);
        // In-app repost. When the item is already a forward, the request carries the item's own id
        // and type plus its forwardId and forwardType. A plain item becomes the forward target
        // through its id and type. Empty text is replaced by the default repost string only when
        // the checkbox is ticked.
        forward_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = share_post_et.getText().toString();

                ReqSharePostBean shareBean = new ReqSharePostBean();
                if (bean.getForwardDetailVo() != null){
                    shareBean.setId(bean.getId());
                    shareBean.setType(bean.getType());
                    shareBean.setForwardId(bean.getForwardId());
                    shareBean.setForwardType(bean.getForwardType());
                } else {
                    shareBean.setForwardId(bean.getId());
                    shareBean.setForwardType(bean.getType());
                }

                if (TextUtils.isEmpty(content) && forward_dt_cb.isChecked()){
                    // mContext is BaseQuickAdapter's own context field, not the context passed to
                    // this adapter.
                    content = ResUtil.getString(mContext,R.string.zhuang_fa_share);
                }

                shareBean.setContent(content);
                mPresenter.reqSharePost(shareBean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });

        RelativeLayout pop_share_bg = popView.findViewById(R.id.pop_share_bg);
        // Tapping outside the card closes the board.
        pop_share_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });

        LinearLayout share_ll = popView.findViewById(R.id.share_ll);
        // The empty listener consumes taps on the card so they do not reach pop_share_bg and close
        // the board.
        share_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        LinearLayout share_post_ll = popView.findViewById(R.id.share_post_ll);
        // Dismissed first because showSharePostDialog replaces sharePopupWindow; in the reverse
        // order the call would close the new editor instead of the board.
        share_post_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
                showSharePostDialog(bean);
            }
        });

        // One web share object serves every platform button: a fixed link and title, the first
        // image as thumbnail, and desc as the description.
        UMImage image = new UMImage(context, url);//网络图片

        UMWeb web = new UMWeb("https://www.baidu.com/");
        web.setTitle("DT MedNet");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(desc);//描述

        LinearLayout share_wx_ll = popView.findViewById(R.id.share_wx_ll);
        // When the checkbox is ticked, an in-app repost is sent first, with the default text when
        // the box is empty. Then the link is shared to SHARE_MEDIA.WEIXIN through the activity
        // field, and the board closes without waiting for the share result.
        share_wx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (forward_dt_cb.isChecked()){
                    String content = share_post_et.getText().toString();

                    ReqSharePostBean shareBean = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null){
                        shareBean.setId(bean.getId());
                        shareBean.setType(bean.getType());
                        shareBean.setForwardId(bean.getForwardId());
                        shareBean.setForwardType(bean.getForwardType());
                    } else {
                        shareBean.setForwardId(bean.getId());
                        shareBean.setForwardType(bean.getType());
                    }

                    if (TextUtils.isEmpty(content)){
                        content = ResUtil.getString(mContext,R.string.zhuang_fa_share);
                    }

                    shareBean.setContent(content);
                    mPresenter.reqSharePost(shareBean);
                    share_post_et.setText("");
                }


                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();

                sharePopupWindow.dismiss();
            }
        });

        LinearLayout share_wx_moment_ll = popView.findViewById(R.id.share_wx_moment_ll);
        // Same flow as the WEIXIN button, targeting SHARE_MEDIA.WEIXIN_CIRCLE.
        share_wx_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()){
                    String content = share_post_et.getText().toString();

                    ReqSharePostBean shareBean = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null){
                        shareBean.setId(bean.getId());
                        shareBean.setType(bean.getType());
                        shareBean.setForwardId(bean.getForwardId());
                        shareBean.setForwardType(bean.getForwardType());
                    } else {
                        shareBean.setForwardId(bean.getId());
                        shareBean.setForwardType(bean.getType());
                    }

                    if (TextUtils.isEmpty(content)){
                        content = ResUtil.getString(mContext,R.string.zhuang_fa_share);
                    }

                    shareBean.setContent(content);
                    mPresenter.reqSharePost(shareBean);
                    share_post_et.setText("");
                }

                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();

                sharePopupWindow.dismiss();
            }
        });

        LinearLayout share_qq_ll = popView.findViewById(R.id.share_qq_ll);
        // Same flow, targeting SHARE_MEDIA.QQ.
        share_qq_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()){
                    String content = share_post_et.getText().toString();

                    ReqSharePostBean shareBean = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null){
                        shareBean.setId(bean.getId());
                        shareBean.setType(bean.getType());
                        shareBean.setForwardId(bean.getForwardId());
                        shareBean.setForwardType(bean.getForwardType());
                    } else {
                        shareBean.setForwardId(bean.getId());
                        shareBean.setForwardType(bean.getType());
                    }

                    if (TextUtils.isEmpty(content)){
                        content = ResUtil.getString(mContext,R.string.zhuang_fa_share);
                    }

                    shareBean.setContent(content);
                    mPresenter.reqSharePost(shareBean);
                    share_post_et.setText("");
                }


                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();

                sharePopupWindow.dismiss();
            }
        });

        LinearLayout share_qq_moment_ll = popView.findViewById(R.id.share_qq_moment_ll);
        // Same flow, targeting SHARE_MEDIA.QZONE.
        share_qq_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()){
                    String content = share_post_et.getText().toString();

                    ReqSharePostBean shareBean = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null){
                        shareBean.setId(bean.getId());
                        shareBean.setType(bean.getType());
                        shareBean.setForwardId(bean.getForwardId());
                        shareBean.setForwardType(bean.getForwardType());
                    } else {
                        shareBean.setForwardId(bean.getId());
                        shareBean.setForwardType(bean.getType());
                    }

                    if (TextUtils.isEmpty(content)){
                        content = ResUtil.getString(mContext,R.string.zhuang_fa_share);
                    }

                    shareBean.setContent(content);
                    mPresenter.reqSharePost(shareBean);
                    share_post_et.setText("");
                }


                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();

                sharePopupWindow.dismiss();
            }
        });

        LinearLayout share_sina_ll = popView.findViewById(R.id.share_sina_ll);
        // This button only sends the optional in-app repost and closes the board; no ShareAction
        // is started for it.
        share_sina_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()){
                    String content = share_post_et.getText().toString();

                    ReqSharePostBean shareBean = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null){
                        shareBean.setId(bean.getId());
                        shareBean.setType(bean.getType());
                        shareBean.setForwardId(bean.getForwardId());
                        shareBean.setForwardType(bean.getForwardType());
                    } else {
                        shareBean.setForwardId(bean.getId());
                        shareBean.setForwardType(bean.getType());
                    }

                    if (TextUtils.isEmpty(content)){
                        content = ResUtil.getString(mContext,R.string.zhuang_fa_share);
                    }

                    shareBean.setContent(content);
                    mPresenter.reqSharePost(shareBean);
                    share_post_et.setText("");
                }

                sharePopupWindow.dismiss();
            }
        });

        RelativeLayout layout_close = popView.findViewById(R.id.layout_close);
        // Same close behaviour as the post menu: white background, then the pressed drawable on
        // tap, then dismiss.
        layout_close.setBackgroundColor(UIUtils.getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(UIUtils.getResources().getDrawable(R.drawable.pop_bg_press));
                sharePopupWindow.dismiss();
            }
        });

        DisplayMetrics metric = new DisplayMetrics();
        // Same sizing as the post menu: a width of 0 from the unfilled metrics, replaced by
        // MATCH_PARENT and WRAP_CONTENT before showing.
        mScreenWidth = metric.widthPixels;
        sharePopupWindow = new PopupWindow(popView, mScreenWidth, 200);
        //设置好参数之后再show
        sharePopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    sharePopupWindow.dismiss();
                    return true;
                }

                return false;
            }
        });
        sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        sharePopupWindow.setTouchable(true);
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
        sharePopupWindow.showAtLocation(bgLayout, Gravity.BOTTOM, 0, 0);
    }


    /**
     * The share callbacks only write log lines; the user gets no on-screen feedback for start,
     * success, failure or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogHelper.i("--------分享onStart---------");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogHelper.i("--------分享成功了---------");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogHelper.i("--------分享失败了---------" + t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogHelper.i("--------分享取消了---------");
        }
    };

    /**
     * Opens the repost editor. The request has the same shape as the board's repost, but empty
     * text is sent as it is, with no default substituted. Title, body and image always come from
     * the item itself, even when it wraps a forwarded course.
     */
    private void showSharePostDialog(HomeBean bean) {

        View popView = LayoutInflater.from(context).inflate(R.layout.pop_share_post, null);
        ImageView share_post_close_iv = popView.findViewById(R.id.share_post_close_iv);
        TextView share_post_tv = popView.findViewById(R.id.share_post_tv);
        TextView share_post_title_tv = popView.findViewById(R.id.share_post_title_tv);
        AreTextView share_post_content_tv = popView.findViewById(R.id.share_post_content_tv);
        ImageView share_post_img_iv = popView.findViewById(R.id.share_post_img_iv);
        EditText share_post_et = popView.findViewById(R.id.share_post_et);

        share_post_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At this point the field holds this editor, because it is reassigned before being
                // shown below.
                sharePopupWindow.dismiss();
            }
        });

        share_post_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = share_post_et.getText().toString();

                ReqSharePostBean shareBean = new ReqSharePostBean();
                if (bean.getForwardDetailVo() != null){
                    shareBean.setId(bean.getId());
                    shareBean.setType(bean.getType());
                    shareBean.setForwardId(bean.getForwardId());
                    shareBean.setForwardType(bean.getForwardType());
                } else {
                    shareBean.setForwardId(bean.getId());
                    shareBean.setForwardType(bean.getType());
                }

                shareBean.setContent(content);
                mPresenter.reqSharePost(shareBean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });



        // The title shows the raw name. The body renders the same name as HTML and is skipped when
        // the name is null.
        share_post_title_tv.setText(bean.getName());
        share_post_content_tv.setTextColor(ResUtil.getColor(R.color.text_input));
        // setTextSize(float) uses scaled-pixel units, so this is 13sp.
        share_post_content_tv.setTextSize(13);
        if(bean.getName() != null){
            share_post_content_tv.fromHtml(bean.getName());
        }

        List<String> imgList = null;
        String imgUrls = bean.getImgStrList();
        // Only the first URL is shown; e.g. "a.jpg,b.jpg" loads "a.jpg". A null or empty list
        // leaves the image view untouched.
        if (imgUrls == null || imgUrls.equals("")) {
            imgList = null;
        } else {
            imgList = Arrays.asList(imgUrls.split(","));
            imgList = new ArrayList<>(imgList);
        }

        if (imgList != null && imgList.size() > 0){
            ImageLoader.loadImageByUrl(context,share_post_img_iv,imgList.get(0));
        }

        DisplayMetrics metric = new DisplayMetrics();
        mScreenWidth = metric.widthPixels;
        // Replaces the share board's window in the shared field; the board was dismissed before
        // this method ran.
        sharePopupWindow = new PopupWindow(popView, mScreenWidth, 200);
        //设置好参数之后再show
        sharePopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    sharePopupWindow.dismiss();
                    return true;
                }

                return false;
            }
        });
        sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        sharePopupWindow.setTouchable(true);
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
        sharePopupWindow.showAtLocation(bgLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Horizontal list of tag names parsed from a course's label JSON; each row shows one string.
     */
    private static class CaseTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private Context context;

        public CaseTagAdapter(List<String> tagList) {
            super(R.layout.item_case_tag, tagList);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The text is set directly, so a null tag name shows as empty.
            helper.setText(R.id.case_tag_tv, item);
        }
    }

}
