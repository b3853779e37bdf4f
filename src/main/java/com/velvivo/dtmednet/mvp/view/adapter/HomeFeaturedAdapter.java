/*
 * Binds a mixed home feed of courses, cases and posts into one row layout, showing exactly one of
 * three sub-layouts per item and, for forwarded items, an embedded view of the original. convert
 * picks the sub-layout from forwardType when forwardDetailVo is present and from type otherwise.
 * It then fills avatars, counters, tags, banners or video players, and wires clicks that build
 * like, collect, follow, delete and forward requests for the presenter. Rows share adapter state:
 * bgLayout anchors every popup, and aliyunVodPlayerView must be assigned before
 * initAliyunPlayerView or playVideo touch it. playerViewList and videoPlayIndex track the players,
 * and the menu and share windows live in fields that their own buttons dismiss.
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
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.velvivo.dtmednet.bean.ImgObjBean;
import com.velvivo.dtmednet.bean.LabelBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.HomeFeaturedContract;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.FavouriteActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.OrgPageActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageActivity;
import com.velvivo.dtmednet.mvp.view.activity.case_.CaseDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.ImgVideoActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseDetailActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CoursePurchasedActivity;
import com.velvivo.dtmednet.mvp.view.activity.post.PostDetailActivity;
import com.velvivo.dtmednet.mvp.view.adapter.common.ImgVideoAdapter;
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

/**
 * Every item uses the single item_featured layout. The course, case and post blocks inside it are
 * switched on and off on each bind, so each branch of convert sets the visibility of all three
 * blocks; otherwise a recycled row could keep showing the previous item's block.
 */
public class HomeFeaturedAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    /**
     * Used to inflate popups, load images, read strings and start activities; convert also checks
     * its runtime class to find the Activity that ShareAction needs.
     */
    private Context context;
    /**
     * Receives every request built in this adapter: reqLike, reqCollect, reqFollow, reqDelete and
     * reqSharePost, together with the item and adapter position where the call takes them.
     */
    private HomeFeaturedContract.Presenter mPresenter;
    /**
     * Assigned in convert only when context is a MainActivity or FavouriteActivity, and handed to
     * ShareAction by the social share buttons; for any other host it stays null.
     */
    private Activity activity;

    /**
     * Stores the list as adapter data bound with R.layout.item_featured; the presenter is kept to
     * receive the actions raised from rows and popups.
     */
    public HomeFeaturedAdapter(List<HomeBean> beans, Context context, HomeFeaturedContract.Presenter presenter) {
        super(R.layout.item_featured, beans);
        this.context = context;
        this.mPresenter = presenter;
    }

    /**
     * Runs for each bound row and rebinds every view and listener, because rows are recycled. It
     * also reassigns the shared fields activity, bgLayout and aliyunVodPlayerView, so after any
     * bind those fields describe the most recently bound row.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {

        // The host is re-checked on every bind; only these two host classes set activity, and
        // neither check clears a value set earlier.
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        }
        if (context instanceof FavouriteActivity) {
            activity = (FavouriteActivity) context;
        }

        // The three sibling blocks inside item_featured; the course, case and post branches each
        // make one visible and hide the other two, and the default branch hides all three.
        LinearLayout courseLinearLayout = helper.getView(R.id.course_item_bg);
        LinearLayout postLinearLayout = helper.getView(R.id.post_item_bg);
        LinearLayout caseLinearLayout = helper.getView(R.id.case_item_bg);

        int type;

        // The original's kind wins for forwards. For example, a post with type 3 that forwards a
        // course with forwardType 1 gets type 1 and is laid out as a course; the course branch
        // then checks getType() == 3 to switch on its forwarded section.
        if (item.getForwardDetailVo() != null) {
            type = item.getForwardType();
        } else {
            type = item.getType();
        }

        switch (type) {
            //课程
            case 1:

                // The popup anchor becomes this row's course background; menus and share boards
                // opened later from any row attach to whichever row set it last.
                bgLayout = helper.getView(R.id.course_item_bg);
                courseLinearLayout.setVisibility(View.VISIBLE);
                postLinearLayout.setVisibility(View.GONE);
                caseLinearLayout.setVisibility(View.GONE);

                /**
                 * 课程
                 */
                /**
                 * head
                 */
                LinearLayout headLl = helper.getView(R.id.course_head_ll);
                //原帖
                LinearLayout forwardCourseLl = helper.getView(R.id.forward_course_ll);
                //非转发帖子
                LinearLayout notForwardCourseLl = helper.getView(R.id.not_forward_course_ll);
                //转发时的评论
                TextView forwardCourseCommentTv = helper.getView(R.id.forward_course_comment_tv);

                /**
                 * 课程
                 */
                //头像
                CardView courseHeadCv = helper.getView(R.id.course_head_cv);
                // The whole author header is filled only when getSysUser() is non-null; when it is
                // null, the avatar, name, organisation and fans views are left untouched.
                ImageView courseHeadIv = helper.getView(R.id.course_head_iv);
                if (item.getSysUser() != null) {

                    //课程头像
                    if (item.getSysUser() != null && item.getSysUser().getHeadImgUrl() != null && !item.getSysUser().getHeadImgUrl().equals("")) {
                        // A null or empty head image URL falls back to the bundled logo, loaded
                        // into the same rounded card.
                        ImageLoader.loadRoundImageByUrl(context, courseHeadCv, courseHeadIv, item.getSysUser().getHeadImgUrl());
                    } else {
                        ImageLoader.loadRoundImageByRes(context, courseHeadCv, courseHeadIv, R.mipmap.img_home_logo);
                    }

                    // Tapping the avatar opens the organisation page when userType is 2 and the
                    // personal page for any other userType, passing the author object under the
                    // extra key "UserInfoBean".
                    courseHeadCv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.getSysUser().getUserType() == 2) {
                                context.startActivity(new Intent(context, OrgPageActivity.class)
                                        .putExtra("UserInfoBean", item.getSysUser()));
                            } else {
                                context.startActivity(new Intent(context, PersonalPageActivity.class)
                                        .putExtra("UserInfoBean", item.getSysUser()));
                            }
                        }
                    });

                    //课程持有者名字
                    if (item.getSysUser().getUserType() == 2) {
                        // Organisations show their organisation name. Everyone else shows
                        // nickname, two spaces, then designation; for example nickname N with
                        // designation D shows "N  D".
                        helper.setText(R.id.course_owner_name_tv, item.getSysUser().getOrganizationName());
                    } else {
                        helper.setText(R.id.course_owner_name_tv, item.getSysUser().getNickname() + "  " + item.getSysUser().getDesignation());
                    }


                    TextView courseOwnerNameTv = helper.getView(R.id.course_owner_name_tv);
                    // Drawing the text with FILL_AND_STROKE and a 1-pixel stroke thickens each
                    // glyph, giving a bold look without a bold typeface. The paint belongs to this
                    // TextView, so the effect stays on the view across recycling.
                    TextPaint courseOwnerNameTp = courseOwnerNameTv.getPaint();
                    courseOwnerNameTp.setStyle(Paint.Style.FILL_AND_STROKE);//设置文本填充、描边类型
                    courseOwnerNameTp.setStrokeWidth(1);//设置文本描边宽度


                    // Organisation line: userType 2 repeats the organisation name, while userType
                    // 1 shows the company and shows the separator dot only for a non-empty
                    // company. Other user types leave both views as they were.
                    if (item.getSysUser().getUserType() == 2) {
                        helper.setText(R.id.course_org_name_tv, item.getSysUser().getOrganizationName());
                    } else if (item.getSysUser().getUserType() == 1) {
                        helper.setText(R.id.course_org_name_tv, item.getSysUser().getCompany());
                        if (item.getSysUser().getCompany() != null && !item.getSysUser().getCompany().equals("")) {
                            helper.getView(R.id.course_org_name_right_spot_iv).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.course_org_name_right_spot_iv).setVisibility(View.GONE);
                        }
                    }
                    //持有者粉丝数
                    if (item.getSysUser() != null && item.getSysUser().getAttention() != null) {
                        // The count is the author's fanCount followed by a space and the localized
                        // fans string; without attention data the text starts with "0 ".
                        helper.setText(R.id.course_fans_num_tv, item.getSysUser().getAttention().getFanCount() + " " + ResUtil.getString(context, R.string.fans));
                    } else {
                        helper.setText(R.id.course_fans_num_tv, "0 " + ResUtil.getString(context, R.string.fans));
                    }
                }


                // The live badge of the plain course layout is looked up here but configured only
                // in the plain-course branch below.
                Button courseLiveStatusBt = helper.getView(R.id.course_live_status_bt);
                //时间
                if (item.getSendTime() != null) {
                    // The send time is passed through TimeUtil.convertTimezone, then
                    // dealDateFormat, then friendlyTime, in that order; a null send time blanks
                    // the view.
                    helper.setText(R.id.course_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getSendTime()))));
                } else {
                    helper.setText(R.id.course_time_tv, "");
                }

                //点赞数
                //收藏数
                if (item.getGeneralCount().getLikedCount() != null && item.getGeneralCount().getCollectCount() != null) {
                    helper.setText(R.id.course_like_num_tv, item.getGeneralCount().getLikedCount().getCount() + "");
                    helper.setText(R.id.course_collect_num_tv, item.getGeneralCount().getCollectCount().getCount() + "");

                    ImageView courseLikeIv = helper.getView(R.id.course_like_iv);
                    // isOpera selects the icon: true shows the pressed like image and false the
                    // normal one. The collect icon below follows the same rule.
                    if (item.getGeneralCount().getLikedCount().isOpera()) {
                        courseLikeIv.setImageResource(R.mipmap.ic_like_high_press);
                    } else {
                        courseLikeIv.setImageResource(R.mipmap.ic_like_high_normal);
                    }

                    ImageView courseCollectIv = helper.getView(R.id.course_collect_iv);
                    if (item.getGeneralCount().getCollectCount().isOpera()) {
                        courseCollectIv.setImageResource(R.mipmap.ic_collect_press);
                    } else {
                        courseCollectIv.setImageResource(R.mipmap.ic_collect_normal);
                    }
                } else {
                    helper.setText(R.id.course_like_num_tv, "");
                    helper.setText(R.id.course_collect_num_tv, "");
                }

                //评论数
                helper.setText(R.id.course_comment_num_tv, item.getGeneralCount().getCommentsCount() + "");
                //转发数
                helper.setText(R.id.course_share_num_tv, item.getForwardCount() + "");
                //私聊
                helper.setText(R.id.course_chat_num_tv, "0");

                /**
                 * 原贴
                 */
                if (item.getType() == 3) {

                    forwardCourseLl.setVisibility(View.VISIBLE);
                    forwardCourseCommentTv.setVisibility(View.VISIBLE);
                    // The forwarder's own remark (the item's content) is shown above the embedded
                    // original.
                    forwardCourseCommentTv.setText(item.getContent());

                    // The course head strip is shown for forwards and hidden for plain courses in
                    // the else branch.
                    headLl.setVisibility(View.VISIBLE);
                    notForwardCourseLl.setVisibility(View.GONE);

                    /**
                     * 转发贴删除
                     */
                    if (item.getForwardDetailVo().getFlagIsDelete() == 1) {
                        helper.getView(R.id.forward_course_content_ll).setVisibility(View.GONE);
                        helper.getView(R.id.forward_course_deleted_rl).setVisibility(View.VISIBLE);

                    } else {

                        helper.getView(R.id.forward_course_content_ll).setVisibility(View.VISIBLE);
                        helper.getView(R.id.forward_course_deleted_rl).setVisibility(View.GONE);


                        //头像
                        CardView forwardHeadCv = helper.getView(R.id.forward_course_head_cv);
                        ImageView forwardHeadIv = helper.getView(R.id.forward_course_head_iv);
                        // The original author's avatar uses its URL when present and non-empty and
                        // the logo otherwise; the null checks cover a missing author.
                        if (item.getForwardDetailVo() != null && item.getForwardDetailVo().getSysUser() != null &&
                                item.getForwardDetailVo().getSysUser().getHeadImgUrl() != null && !item.getForwardDetailVo().getSysUser().getHeadImgUrl().equals("")) {
                            ImageLoader.loadRoundImageByUrl(context, forwardHeadCv, forwardHeadIv, item.getForwardDetailVo().getSysUser().getHeadImgUrl());
                        } else {
                            ImageLoader.loadRoundImageByRes(context, forwardHeadCv, forwardHeadIv, R.mipmap.img_home_logo);
                        }

                        // Same routing as the header avatar, but for the original author: userType
                        // 2 opens the organisation page and every other type opens the personal
                        // page.
                        forwardHeadCv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.getForwardDetailVo().getSysUser().getUserType() == 2) {
                                    context.startActivity(new Intent(context, OrgPageActivity.class)
                                            .putExtra("UserInfoBean", item.getForwardDetailVo().getSysUser()));
                                } else {
                                    context.startActivity(new Intent(context, PersonalPageActivity.class)
                                            .putExtra("UserInfoBean", item.getForwardDetailVo().getSysUser()));
                                }
                            }
                        });

                        //名字
                        //转发持有者名字
                        if (item.getForwardDetailVo().getSysUser().getUserType() == 2) {
                            // Only the organisation name or nickname is shown for the original
                            // author; the designation suffix used in the header is not added here.
                            helper.setText(R.id.forward_course_owner_name_tv, item.getForwardDetailVo().getSysUser().getOrganizationName());
                        } else {
                            helper.setText(R.id.forward_course_owner_name_tv, item.getForwardDetailVo().getSysUser().getNickname());
                        }


                        TextView forwardCourseOwnerNameTv = helper.getView(R.id.forward_course_owner_name_tv);
                        TextPaint forwardCourseOwnerNameTp = forwardCourseOwnerNameTv.getPaint();
                        forwardCourseOwnerNameTp.setStyle(Paint.Style.FILL_AND_STROKE);//设置文本填充、描边类型
                        forwardCourseOwnerNameTp.setStrokeWidth(1);//设置文本描边宽度


                        //粉丝数

                        //持有者粉丝数
                        if (item.getForwardDetailVo() != null && item.getForwardDetailVo().getSysUser() != null && item.getForwardDetailVo().getSysUser().getAttention() != null) {
                            // Same fans format as the header, using the original author's
                            // attention data and falling back to "0 " plus the fans string.
                            helper.setText(R.id.forward_course_fans_num_tv, item.getForwardDetailVo().getSysUser().getAttention().getFanCount() + " " + ResUtil.getString(context, R.string.fans));
                        } else {
                            helper.setText(R.id.forward_course_fans_num_tv, "0 " + ResUtil.getString(context, R.string.fans));
                        }


                        //时间
                        if (item.getForwardDetailVo().getSendTime() != null) {
                            // The original's send time goes through the same three TimeUtil steps
                            // as the header time.
                            helper.setText(R.id.forward_course_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getForwardDetailVo().getSendTime()))));
                        } else {
                            helper.setText(R.id.forward_course_time_tv, "");
                        }


                        //Title

                        TextView forwardCourseTitleTv = helper.getView(R.id.forward_course_title_tv);
                        // The title of the original is drawn in the same faux-bold stroke style as
                        // the names.
                        TextPaint forwardCourseTitleTp = forwardCourseTitleTv.getPaint();
                        forwardCourseTitleTp.setStyle(Paint.Style.FILL_AND_STROKE);//设置文本填充、描边类型
                        forwardCourseTitleTp.setStrokeWidth(1);//设置文本描边宽度

                        // A null course name shows as an empty title rather than leaving the
                        // previous row's text.
                        forwardCourseTitleTv.setText(item.getForwardDetailVo().getName() == null ? "" : item.getForwardDetailVo().getName());

                        //标签
                        CaseTagAdapter forwardCourseTagAdapter = new CaseTagAdapter(new ArrayList<>());
                        forwardCourseTagAdapter.setHeaderAndEmpty(true);
                        forwardCourseTagAdapter.setEnableLoadMore(false);
                        RecyclerView forwardCourseTagRv = helper.getView(R.id.forward_course_tag_rv);
                        forwardCourseTagRv.setAdapter(forwardCourseTagAdapter);
                        LinearLayoutManager forwardCourseLm = new LinearLayoutManager(context);
                        forwardCourseLm.setOrientation(LinearLayoutManager.HORIZONTAL);
                        forwardCourseTagRv.setLayoutManager(forwardCourseLm);


                        List<String> forwardCourseLabels = new ArrayList<>();
                        // labelList is a JSON array string. Gson turns it into LabelBean objects
                        // and only their names are kept; for example, an array of two labels gives
                        // two chips in the same order. A null string parses to null and leaves the
                        // list empty.
                        String forwardCourseLabelListStr = item.getForwardDetailVo().getLabelList();
                        Gson gson = new Gson();
                        List<LabelBean> forwardCourseLabelList = gson.fromJson(forwardCourseLabelListStr, new TypeToken<List<LabelBean>>() {
                        }.getType());

                        if (forwardCourseLabelList != null && forwardCourseLabelList.size() > 0) {
                            for (int j = 0; j < forwardCourseLabelList.size(); j++) {
                                forwardCourseLabels.add(forwardCourseLabelList.get(j).getName());
                            }
                        }

                        // replaceData swaps the adapter's list for the parsed names;
                        // notifyDataSetChanged then redraws the chips.
                        forwardCourseTagAdapter.replaceData(forwardCourseLabels);
                        forwardCourseTagAdapter.notifyDataSetChanged();

                        //是否已购买

                        if (item.getForwardDetailVo().getPurchased()) {
                            helper.getView(R.id.forward_course_purchased_status).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.forward_course_purchased_status).setVisibility(View.GONE);
                        }

                        //直播状态
                        Button forwardCourseLiveStatusBt = helper.getView(R.id.forward_course_live_status_bt);
                        //判断是否是直播
                        if (item.getForwardDetailVo().getCourseType() == 3) {
                            //1为预告 2为直播中 3为回放
                            if (item.getForwardDetailVo().getLiveStatus() == 1) {
                                forwardCourseLiveStatusBt.setText("预告");
                                forwardCourseLiveStatusBt.setBackgroundResource(R.drawable.selector_btn_yellow_bg);
                                forwardCourseLiveStatusBt.setVisibility(View.VISIBLE);
                            } else if (item.getForwardDetailVo().getLiveStatus() == 2) {
                                forwardCourseLiveStatusBt.setText("直播中");
                                forwardCourseLiveStatusBt.setBackgroundResource(R.drawable.selector_btn_red_bg);
                                forwardCourseLiveStatusBt.setVisibility(View.VISIBLE);

                            } else if (item.getForwardDetailVo().getLiveStatus() == 3) {
                                forwardCourseLiveStatusBt.setText("回放");
                                forwardCourseLiveStatusBt.setBackgroundResource(R.drawable.selector_btn_green_bg);
                                forwardCourseLiveStatusBt.setVisibility(View.VISIBLE);
                            } else {
                                forwardCourseLiveStatusBt.setVisibility(View.GONE);
                            }
                        } else {//不展示
                            forwardCourseLiveStatusBt.setVisibility(View.GONE);
                        }


                        //原贴所属公司和时间
                        helper.setText(R.id.forward_course_orgname_tv, item.getForwardDetailVo().getSysUser().getUserType() == 2 ?
                                item.getForwardDetailVo().getSysUser().getOrganizationName() : item.getForwardDetailVo().getSysUser().getCompany());
                        if (item.getForwardDetailVo().getSendTime() != null) {
                            helper.setText(R.id.forward_course_content_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getForwardDetailVo().getSendTime()))));
                        } else {
                            helper.setText(R.id.forward_course_content_time_tv, "");
                        }
                        // The top-level organisation and time strip is hidden for forwards and
                        // made visible again in the plain-course branch, since the embedded
                        // original shows its own.
                        helper.getView(R.id.course_org_time_ll).setVisibility(View.GONE);


                        //轮播图
                        AliyunVodPlayerView forwardAliyunPlayerView = helper.getView(R.id.forward_course_aliyunVodPlayerView);
                        // The row's player becomes the shared aliyunVodPlayerView before
                        // initAliyunPlayerView runs, because that method configures whatever the
                        // field holds. The view is then added to playerViewList so pauseVideoPlay
                        // can reach it.
                        aliyunVodPlayerView = forwardAliyunPlayerView;
                        initAliyunPlayerView();
                        playerViewList.add(forwardAliyunPlayerView);

                        MZBannerView forwardBanner = helper.getView(R.id.forward_course_banner);

                        //判断是否有改转发改贴的轮播图
                        if (item.getForwardDetailVo().getImgStrList() != null && !item.getForwardDetailVo().getImgStrList().equals("")) {

                            String courseImgUrlsStr = item.getForwardDetailVo().getImgStrList();
                            List<String> courseImgUrlList = null;

                            if (courseImgUrlsStr != null && !courseImgUrlsStr.equals("")) {
                                // Arrays.asList returns a fixed-size view of the split array, so
                                // it is copied into an ArrayList before being handed to the
                                // banner.
                                List<String> courseImgUrlList1 = Arrays.asList(courseImgUrlsStr.split(","));
                                courseImgUrlList = new ArrayList<>(courseImgUrlList1);
                            }

                            // Each page gets a new BannerViewHolder, which inflates the page view
                            // and loads that page's URL.
                            forwardBanner.setPages(courseImgUrlList, new MZHolderCreator<BannerViewHolder>() {
                                @Override
                                public BannerViewHolder createViewHolder() {
                                    return new BannerViewHolder();
                                }
                            });

                            forwardAliyunPlayerView.setVisibility(View.GONE);
                            forwardBanner.setVisibility(View.VISIBLE);
                        } else {//没有banner图片
                            forwardAliyunPlayerView.setVisibility(View.GONE);
                            forwardBanner.setVisibility(View.GONE);
                        }


                        //专业
                        StringBuffer StringBuffer = new StringBuffer();
                        // Each comma-separated specialty is wrapped in angle brackets and followed
                        // by two spaces; for example "A,B" becomes "<A>  <B>  ".
                        if (item.getForwardDetailVo().getSpecialty() != null) {
                            String[] specialties = item.getForwardDetailVo().getSpecialty().split(",");
                            for (int j = 0; j < specialties.length; j++) {
                                StringBuffer.append("<").append(specialties[j]).append(">  ");
                            }
                        }


                        //子专业
                        if (item.getForwardDetailVo().getSubSpecialty() != null) {
                            StringBuffer StringBuffer2 = new StringBuffer();
                            String[] subSpecialties = item.getForwardDetailVo().getSubSpecialty().split(",");
                            for (int j = 0; j < subSpecialties.length; j++) {
                                StringBuffer2.append("<").append(subSpecialties[j]).append(">  ");
                            }
                            helper.setText(R.id.forward_course_subspecialty_tv, StringBuffer.append(StringBuffer2));
                        } else {
                            helper.setText(R.id.forward_course_subspecialty_tv, "");
                        }

                        //聊天
                        helper.getView(R.id.course_chat_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                        //点赞
                        helper.getView(R.id.course_like_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                                UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                                if (userInfoBean != null) {
                                    // The request identifies the forward itself: the item's own id
                                    // with object type 3. The like therefore goes to the
                                    // forwarding post rather than to the original course.
                                    ReqLikeCollectBean reqLikeBean = new ReqLikeCollectBean();
                                    //帖子ID
                                    reqLikeBean.setObjId(item.getId() + "");
                                    //帖子类型
                                    reqLikeBean.setType(3);
                                    //用户id
                                    reqLikeBean.setUserId(userInfoBean.getId() + "");
                                    //用户名
                                    reqLikeBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName()
                                            : "");
                                    //用户头像
                                    reqLikeBean.setAvatar(userInfoBean.getHeadImgUrl());
                                    //机构id
                                    reqLikeBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                                    //机构名
                                    reqLikeBean.setOrganizationName(userInfoBean.getOrganizationName());
                                    //贴主用户ID
                                    reqLikeBean.setObjUserId(item.getSysUser().getId() + "");
                                    //如果贴主为用户则不设置机构ID,机构以下参数都不用设置
                                    if (item.getSysUser().getUserType() == 2) {
                                        //贴主机构id
                                        reqLikeBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                                    }

                                    //贴子名字
                                    reqLikeBean.setObjName(item.getName());

                                    //贴子图片
                                    if (item.getImgStrList() != null && !item.getImgStrList().equals("")) {

                                        String ImgStrs = item.getImgStrList();
                                        List<String> ImgStrList;
                                        ImgStrList = Arrays.asList(ImgStrs.split(","));
                                        reqLikeBean.setObjAvatar(ImgStrList.get(0));

                                    } else {
                                        reqLikeBean.setObjAvatar("");
                                    }

                                    //1、课程；2、病例；3、帖子
                                    mPresenter.reqLike(reqLikeBean, item, helper.getAdapterPosition());
                                }
                            }
                        });

                        //收藏
                        helper.getView(R.id.course_collect_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                                UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                                if (userInfoBean != null) {
                                    ReqLikeCollectBean reqLikeBean = new ReqLikeCollectBean();
                                    //帖子ID
                                    reqLikeBean.setObjId(item.getId() + "");
                                    //帖子类型
                                    reqLikeBean.setType(3);
                                    //用户id
                                    reqLikeBean.setUserId(userInfoBean.getId() + "");
                                    //用户名
                                    reqLikeBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName()
                                            : "");
                                    //用户头像
                                    reqLikeBean.setAvatar(userInfoBean.getHeadImgUrl());
                                    //机构id
                                    reqLikeBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                                    //机构名
                                    reqLikeBean.setOrganizationName(userInfoBean.getOrganizationName());
                                    //贴主用户ID
                                    reqLikeBean.setObjUserId(item.getSysUser().getId() + "");
                                    //如果贴主为用户则不设置机构ID,机构以下参数都不用设置
                                    if (item.getSysUser().getUserType() == 2) {
                                        //贴主机构id
                                        reqLikeBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                                    }

                                    //贴子名字
                                    reqLikeBean.setObjName(item.getName());

                                    //贴子图片
                                    if (item.getImgStrList() != null && !item.getImgStrList().equals("")) {

                                        String ImgStrs = item.getImgStrList();
                                        List<String> ImgStrList;
                                        ImgStrList = Arrays.asList(ImgStrs.split(","));
                                        reqLikeBean.setObjAvatar(ImgStrList.get(0));

                                    } else {
                                        reqLikeBean.setObjAvatar("");
                                    }

                                    //1、课程；2、病例；3、帖子
                                    mPresenter.reqCollect(reqLikeBean, item, helper.getAdapterPosition());
                                }
                            }
                        });

                        //分享
                        helper.getView(R.id.course_share_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the share board for the whole item; for a forward, the
                                // board itself decides which original to preview.
                                showShareBordDialog(item);
                            }
                        });

                        //菜单
                        helper.getView(R.id.course_menu_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row menu gets the row's current adapter position for the
                                // follow and delete requests it can send.
                                showPostMenuDialog(helper.getAdapterPosition(), item);
                            }
                        });

                    }


                } else {
                    /**
                     * 非转发贴
                     */
                    headLl.setVisibility(View.GONE);

                    forwardCourseLl.setVisibility(View.GONE);
                    notForwardCourseLl.setVisibility(View.VISIBLE);

                    forwardCourseCommentTv.setVisibility(View.GONE);

                    //标题

                    TextView courseTitleTv = helper.getView(R.id.course_title_tv);
                    // The plain course title uses the same faux-bold stroke as the names.
                    TextPaint courseTitleTp = courseTitleTv.getPaint();
                    courseTitleTp.setStyle(Paint.Style.FILL_AND_STROKE);//设置文本填充、描边类型
                    courseTitleTp.setStrokeWidth(1);//设置文本描边宽度


                    // A null course name clears the title instead of leaving a recycled value.
                    courseTitleTv.setText(item.getName() == null ? "" : item.getName());

                    //标签
                    CaseTagAdapter courseTagAdapter = new CaseTagAdapter(new ArrayList<>());
                    courseTagAdapter.setHeaderAndEmpty(true);
                    courseTagAdapter.setEnableLoadMore(false);
                    RecyclerView courseTagRv = helper.getView(R.id.course_tag_rv);
                    courseTagRv.setAdapter(courseTagAdapter);
                    LinearLayoutManager courseLm = new LinearLayoutManager(context);
                    courseLm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    courseTagRv.setLayoutManager(courseLm);


                    List<String> courseLabels = new ArrayList<>();
                    String courseLabelListStr = item.getLabelList();
                    Gson gson = new Gson();
                    // A null or empty labelList string makes Gson return null, which leaves the
                    // chip list empty while the RecyclerView stays visible.
                    List<LabelBean> courseLabelList = gson.fromJson(courseLabelListStr, new TypeToken<List<LabelBean>>() {
                    }.getType());

                    if (courseLabelList != null && courseLabelList.size() > 0) {
                        for (int j = 0; j < courseLabelList.size(); j++) {
                            courseLabels.add(courseLabelList.get(j).getName());
                        }
                    }

                    courseTagAdapter.replaceData(courseLabels);
                    courseTagAdapter.notifyDataSetChanged();

                    //是否已购买
                    if (item.getPurchased()) {
                        helper.getView(R.id.course_purchased_status).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.course_purchased_status).setVisibility(View.GONE);
                    }

                    //直播状态

                    //判断是否是直播
                    if (item.getCourseType() == 3) {
                        //1为预告 2为直播中 3为回放
                        if (item.getLiveStatus() == 1) {
                            courseLiveStatusBt.setText("预告");
                            courseLiveStatusBt.setBackgroundResource(R.drawable.selector_btn_yellow_bg);
                            courseLiveStatusBt.setVisibility(View.VISIBLE);
                        } else if (item.getLiveStatus() == 2) {
                            courseLiveStatusBt.setText("直播中");
                            courseLiveStatusBt.setBackgroundResource(R.drawable.selector_btn_red_bg);
                            courseLiveStatusBt.setVisibility(View.VISIBLE);
                        } else if (item.getLiveStatus() == 3) {
                            courseLiveStatusBt.setText("回放");
                            courseLiveStatusBt.setBackgroundResource(R.drawable.selector_btn_green_bg);
                            courseLiveStatusBt.setVisibility(View.VISIBLE);
                        } else {
                            courseLiveStatusBt.setVisibility(View.GONE);
                        }

                    } else {
                        //不展示
                        courseLiveStatusBt.setVisibility(View.GONE);
                    }


                    //所属公司和时间
                    helper.setText(R.id.course_orgname_tv, item.getSysUser().getUserType() == 2 ? item.getSysUser().getOrganizationName()
                            : item.getSysUser().getCompany());
                    if (item.getSendTime() != null) {
                        helper.setText(R.id.course_content_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getSendTime()))));
                    } else {
                        helper.setText(R.id.course_content_time_tv, "");
                    }
                    helper.getView(R.id.course_org_time_ll).setVisibility(View.VISIBLE);


                    //轮播图
                    AliyunVodPlayerView aliyunPlayerView = helper.getView(R.id.course_aliyunVodPlayerView);
                    aliyunVodPlayerView = aliyunPlayerView;
                    initAliyunPlayerView();
                    playerViewList.add(aliyunPlayerView);
                    MZBannerView courseBanner = helper.getView(R.id.course_banner);

                    //判断是否有改转发改贴的轮播图
                    if (item.getImgStrList() != null && !item.getImgStrList().equals("")) {

                        String courseImgUrlsStr = item.getImgStrList();
                        List<String> courseImgUrlList = null;

                        if (courseImgUrlsStr != null && !courseImgUrlsStr.equals("")) {
                            List<String> courseImgUrlList1 = Arrays.asList(courseImgUrlsStr.split(","));
                            courseImgUrlList = new ArrayList<>(courseImgUrlList1);
                        }

                        courseBanner.setPages(courseImgUrlList, new MZHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });

                        aliyunPlayerView.setVisibility(View.GONE);
                        courseBanner.setVisibility(View.VISIBLE);
                    } else {//没有banner图片
                        aliyunPlayerView.setVisibility(View.GONE);
                        courseBanner.setVisibility(View.GONE);
                    }


                    //专业
                    StringBuffer StringBuffer = new StringBuffer();
                    if (item.getSpecialty() != null) {
                        String[] specialties = item.getSpecialty().split(",");
                        for (int j = 0; j < specialties.length; j++) {
                            StringBuffer.append("<").append(specialties[j]).append(">  ");
                        }
                    }


                    //子专业
                    if (item.getSubSpecialty() != null) {
                        StringBuffer StringBuffer2 = new StringBuffer();
                        String[] subSpecialties = item.getSubSpecialty().split(",");
                        for (int j = 0; j < subSpecialties.length; j++) {
                            StringBuffer2.append("<").append(subSpecialties[j]).append(">  ");
                        }
                        helper.setText(R.id.course_subspecialty_tv, StringBuffer.append(StringBuffer2));
                    } else {
                        helper.setText(R.id.course_subspecialty_tv, "");
                    }

                    //聊天
                    helper.getView(R.id.course_chat_ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                    //点赞
                    helper.getView(R.id.course_like_ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                            UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                            if (userInfoBean != null) {
                                // A plain course is liked as object type 1 with its own id,
                                // matching the 1 = course, 2 = case, 3 = post scheme noted below.
                                ReqLikeCollectBean reqLikeBean = new ReqLikeCollectBean();
                                //帖子ID
                                reqLikeBean.setObjId(item.getId() + "");
                                //帖子类型
                                reqLikeBean.setType(1);
                                //用户id
                                reqLikeBean.setUserId(userInfoBean.getId() + "");
                                //用户名
                                reqLikeBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName()
                                        : "");
                                //用户头像
                                reqLikeBean.setAvatar(userInfoBean.getHeadImgUrl());
                                //机构id
                                reqLikeBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                                //机构名
                                reqLikeBean.setOrganizationName(userInfoBean.getOrganizationName());
                                //贴主用户ID
                                reqLikeBean.setObjUserId(item.getSysUser().getId() + "");
                                //如果贴主为用户则不设置机构ID,机构以下参数都不用设置
                                if (item.getSysUser().getUserType() == 2) {
                                    //贴主机构id
                                    reqLikeBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                                }

                                //贴子名字
                                reqLikeBean.setObjName(item.getName());

                                //贴子图片
                                if (item.getImgStrList() != null && !item.getImgStrList().equals("")) {

                                    String ImgStrs = item.getImgStrList();
                                    List<String> ImgStrList;
                                    ImgStrList = Arrays.asList(ImgStrs.split(","));
                                    reqLikeBean.setObjAvatar(ImgStrList.get(0));

                                } else {
                                    reqLikeBean.setObjAvatar("");
                                }

                                //1、课程；2、病例；3、帖子
                                mPresenter.reqLike(reqLikeBean, item, helper.getAdapterPosition());
                            }
                        }
                    });

                    //收藏
                    helper.getView(R.id.course_collect_ll).setOnClickListener(new View.OnClickListener() {
                        // Collect on a plain course builds the same type-1 request as its like
                        // handler and calls reqCollect instead.
                        @Override
                        public void onClick(View v) {
                            UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                            UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                            if (userInfoBean != null) {
                                ReqLikeCollectBean reqLikeBean = new ReqLikeCollectBean();
                                //帖子ID
                                reqLikeBean.setObjId(item.getId() + "");
                                //帖子类型
                                reqLikeBean.setType(1);
                                //用户id
                                reqLikeBean.setUserId(userInfoBean.getId() + "");
                                //用户名
                                reqLikeBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName()
                                        : "");
                                //用户头像
                                reqLikeBean.setAvatar(userInfoBean.getHeadImgUrl());
                                //机构id
                                reqLikeBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                                //机构名
                                reqLikeBean.setOrganizationName(userInfoBean.getOrganizationName());
                                //贴主用户ID
                                reqLikeBean.setObjUserId(item.getSysUser().getId() + "");
                                //如果贴主为用户则不设置机构ID,机构以下参数都不用设置
                                if (item.getSysUser().getUserType() == 2) {
                                    //贴主机构id
                                    reqLikeBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                                }

                                //贴子名字
                                reqLikeBean.setObjName(item.getName());

                                //贴子图片
                                if (item.getImgStrList() != null && !item.getImgStrList().equals("")) {

                                    String ImgStrs = item.getImgStrList();
                                    List<String> ImgStrList;
                                    ImgStrList = Arrays.asList(ImgStrs.split(","));
                                    reqLikeBean.setObjAvatar(ImgStrList.get(0));

                                } else {
                                    reqLikeBean.setObjAvatar("");
                                }

                                //1、课程；2、病例；3、帖子
                                mPresenter.reqCollect(reqLikeBean, item, helper.getAdapterPosition());
                            }
                        }
                    });

                    //分享
                    helper.getView(R.id.course_share_ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Shares the plain course; the board uses the course's first image and
                            // its name for the preview.
                            showShareBordDialog(item);
                        }
                    });

                    //菜单
                    helper.getView(R.id.course_menu_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Menu for a plain course, with the position read at tap time.
                            showPostMenuDialog(helper.getAdapterPosition(), item);
                        }
                    });

                }


                // The course branch ends here; the menu and share listeners were attached inside
                // each sub-branch, and none at all for a deleted original.
                break;
            //病例
            case 2:
                /**
                 * 病例
                 */
                bgLayout = helper.getView(R.id.case_item_bg);
                courseLinearLayout.setVisibility(View.GONE);
                postLinearLayout.setVisibility(View.GONE);
                caseLinearLayout.setVisibility(View.VISIBLE);

                /**
                 * head
                 */
                //原帖
                LinearLayout forwardLl = helper.getView(R.id.forward_ll);
                //非转发帖子
                LinearLayout notForwardLl = helper.getView(R.id.not_forward_ll);
                //转发时的评论
                TextView forwardCaseCommentTv = helper.getView(R.id.forward_case_comment_tv);

                /**
                 * 病例
                 */
                //头像
                CardView caseHeadCv = helper.getView(R.id.case_head_cv);
                // The case header is filled only when the author is present; the avatar falls back
                // to the logo when the URL is null or empty.
                ImageView caseHeadIv = helper.getView(R.id.case_head_iv);
                if (item.getSysUser() != null) {

                    //病例头像
                    if (item.getSysUser().getHeadImgUrl() != null && !item.getSysUser().getHeadImgUrl().equals("")) {
                        ImageLoader.loadRoundImageByUrl(context, caseHeadCv, caseHeadIv, item.getSysUser().getHeadImgUrl());
                    } else {
                        ImageLoader.loadRoundImageByRes(context, caseHeadCv, caseHeadIv, R.mipmap.img_home_logo);
                    }

                    //病例持有者名字
                    if (item.getSysUser().getUserType() == 2) {
                        // Case author names omit the designation: organisation name for userType 2
                        // and nickname otherwise.
                        helper.setText(R.id.case_owner_name_tv, item.getSysUser().getOrganizationName());
                    } else {
                        helper.setText(R.id.case_owner_name_tv, item.getSysUser().getNickname());
                    }

                    // Avatar tap routing matches the course header: userType 2 opens the
                    // organisation page, any other type the personal page, each with the author
                    // under "UserInfoBean".
                    caseHeadCv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.getSysUser().getUserType() == 2) {
                                context.startActivity(new Intent(context, OrgPageActivity.class)
                                        .putExtra("UserInfoBean", item.getSysUser()));
                            } else {
                                context.startActivity(new Intent(context, PersonalPageActivity.class)
                                        .putExtra("UserInfoBean", item.getSysUser()));
                            }
                        }
                    });

                    TextView caseNameTv = helper.getView(R.id.case_owner_name_tv);
                    // Faux-bold stroke on the case author's name, via the view's own paint.
                    TextPaint caseNameTp = caseNameTv.getPaint();
                    caseNameTp.setStyle(Paint.Style.FILL_AND_STROKE);//设置文本填充、描边类型
                    caseNameTp.setStrokeWidth(1);//设置文本描边宽度


                    // userType 2 shows the organisation name, userType 1 shows the company and its
                    // separator dot only when the company is non-empty; other types leave both
                    // views alone.
                    if (item.getSysUser().getUserType() == 2) {
                        helper.setText(R.id.case_org_name_tv, item.getSysUser().getOrganizationName());
                    } else if (item.getSysUser().getUserType() == 1) {
                        helper.setText(R.id.case_org_name_tv, item.getSysUser().getCompany());
                        if (item.getSysUser().getCompany() != null && !item.getSysUser().getCompany().equals("")) {
                            helper.getView(R.id.case_org_name_right_spot_iv).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.case_org_name_right_spot_iv).setVisibility(View.GONE);
                        }
                    }
                    //持有者粉丝数
                    if (item.getSysUser() != null && item.getSysUser().getAttention() != null) {
                        // Fans text for the case author, defaulting to "0 " plus the fans string
                        // without attention data.
                        helper.setText(R.id.case_fans_tv, item.getSysUser().getAttention().getFanCount() + " " + ResUtil.getString(context, R.string.fans));
                    } else {
                        helper.setText(R.id.case_fans_tv, "0 " + ResUtil.getString(context, R.string.fans));
                    }
                }

                //时间
                if (item.getSendTime() != null) {
                    // Case send time through the same timezone, format and friendly-time steps;
                    // null clears it.
                    helper.setText(R.id.case_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getSendTime()))));
                } else {
                    helper.setText(R.id.case_time_tv, "");
                }

                //标题
                helper.setText(R.id.case_title_tv, item.getName());

                //位置

                if (item.getLocation() != null && !item.getLocation().equals("")) {
                    // The location line is shown only for a non-empty location and hidden
                    // otherwise, so a recycled location never shows.
                    helper.setText(R.id.share_location_tv, item.getLocation());
                    helper.getView(R.id.share_location_tv).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.share_location_tv).setVisibility(View.GONE);
                }


                TextView caseTitleTv = helper.getView(R.id.case_title_tv);
                // The case title is drawn faux-bold after its text was set above.
                TextPaint caseTitleTp = caseTitleTv.getPaint();
                caseTitleTp.setStyle(Paint.Style.FILL_AND_STROKE);//设置文本填充、描边类型
                caseTitleTp.setStrokeWidth(1);//设置文本描边宽度

                //点赞数
                //收藏数
                if (item.getGeneralCount().getLikedCount() != null && item.getGeneralCount().getCollectCount() != null) {
                    // Like and collect counts and icons follow the same both-present rule as
                    // courses.
                    helper.setText(R.id.case_like_num_tv, item.getGeneralCount().getLikedCount().getCount() + "");
                    helper.setText(R.id.case_collect_num_tv, item.getGeneralCount().getCollectCount().getCount() + "");

                    ImageView caseLikeIv = helper.getView(R.id.case_like_iv);
                    if (item.getGeneralCount().getLikedCount().isOpera()) {
                        caseLikeIv.setImageResource(R.mipmap.ic_like_high_press);
                    } else {
                        caseLikeIv.setImageResource(R.mipmap.ic_like_high_normal);
                    }

                    ImageView caseCollectIv = helper.getView(R.id.case_collect_iv);
                    if (item.getGeneralCount().getCollectCount().isOpera()) {
                        caseCollectIv.setImageResource(R.mipmap.ic_collect_press);
                    } else {
                        caseCollectIv.setImageResource(R.mipmap.ic_collect_normal);
                    }
                } else {
                    helper.setText(R.id.case_like_num_tv, "");
                    helper.setText(R.id.case_collect_num_tv, "");
                }

                //评论数
                helper.setText(R.id.case_comment_num_tv, item.getGeneralCount().getCommentsCount() + "");
                //转发数
                helper.setText(R.id.case_share_num_tv, item.getForwardCount() + "");
                //私聊
                helper.setText(R.id.case_chat_num_tv, "0");

                /**
                 * 原贴
                 */
                if (item.getType() == 3) {

                    // A case row with getType() == 3 is a forward of a case, which implies
                    // forwardDetailVo is non-null for the same reason as in the course branch.
                    forwardLl.setVisibility(View.VISIBLE);
                    notForwardLl.setVisibility(View.GONE);

                    forwardCaseCommentTv.setVisibility(View.VISIBLE);
                    // The forwarder's remark is shown above the embedded case.
                    forwardCaseCommentTv.setText(item.getContent());


                    /**
                     * 转发贴删除
                     */
                    if (item.getForwardDetailVo().getFlagIsDelete() == 1) {
                        // A deleted original hides the embedded content and also the case action
                        // bar, so no like, collect or share can be made on this row.
                        helper.getView(R.id.forward_case_content_ll).setVisibility(View.GONE);
                        helper.getView(R.id.forward_case_deleted_rl).setVisibility(View.VISIBLE);

                        helper.getView(R.id.case_action_ll).setVisibility(View.GONE);
                    } else {

                        helper.getView(R.id.forward_case_content_ll).setVisibility(View.VISIBLE);
                        helper.getView(R.id.forward_case_deleted_rl).setVisibility(View.GONE);

                        // The action bar is shown again because a recycled row may have hidden it
                        // for a deleted original.
                        helper.getView(R.id.case_action_ll).setVisibility(View.VISIBLE);
                        //头像
                        CardView forwardCaseHeadCv = helper.getView(R.id.forward_case_head_cv);
                        ImageView forwardCaseHeadIv = helper.getView(R.id.forward_case_head_iv);
                        // All of the original-author fields, media and action listeners below are
                        // set only when the original has an author.
                        if (item.getForwardDetailVo() != null && item.getForwardDetailVo().getSysUser() != null) {
                            if (item.getForwardDetailVo().getSysUser() != null &&
                                    item.getForwardDetailVo().getSysUser().getHeadImgUrl() != null && !item.getForwardDetailVo().getSysUser().getHeadImgUrl().equals("")) {
                                // The original author's avatar is loaded from its URL, or from the
                                // logo when the URL is empty.
                                ImageLoader.loadRoundImageByUrl(context, forwardCaseHeadCv, forwardCaseHeadIv, item.getForwardDetailVo().getSysUser().getHeadImgUrl());
                            } else {
                                ImageLoader.loadRoundImageByRes(context, forwardCaseHeadCv, forwardCaseHeadIv, R.mipmap.img_home_logo);
                            }

                            //名字
                            //转发持有者名字
                            if (item.getForwardDetailVo().getSysUser().getUserType() == 2) {
                                // The original author's name is the organisation name for userType
                                // 2 and the nickname otherwise.
                                helper.setText(R.id.forward_case_owner_name_tv, item.getForwardDetailVo().getSysUser().getOrganizationName());
                            } else {
                                helper.setText(R.id.forward_case_owner_name_tv, item.getForwardDetailVo().getSysUser().getNickname());
                            }


                            //转发时头像点击事件
                            forwardCaseHeadCv.setOnClickListener(new View.OnClickListener() {
                                // Tapping the original author's avatar opens the organisation or
                                // personal page for that author, not for the forwarder.
                                @Override
                                public void onClick(View v) {
                                    if (item.getForwardDetailVo().getSysUser().getUserType() == 2) {
                                        context.startActivity(new Intent(context, OrgPageActivity.class)
                                                .putExtra("UserInfoBean", item.getForwardDetailVo().getSysUser()));
                                    } else {
                                        context.startActivity(new Intent(context, PersonalPageActivity.class)
                                                .putExtra("UserInfoBean", item.getForwardDetailVo().getSysUser()));
                                    }
                                }
                            });

                            TextView forwardCaseNameTv = helper.getView(R.id.forward_case_owner_name_tv);
                            // Faux-bold stroke for the original author's name.
                            TextPaint forwardCaseNameTp = forwardCaseNameTv.getPaint();
                            forwardCaseNameTp.setStyle(Paint.Style.FILL_AND_STROKE);//设置文本填充、描边类型
                            forwardCaseNameTp.setStrokeWidth(1);//设置文本描边宽度


                            //机构名
                            if (item.getForwardDetailVo().getSysUser().getUserType() == 2) {
                                // The original's organisation line uses the same userType 1/2
                                // rules and the same dot logic as the header.
                                helper.setText(R.id.forward_case_org_name_tv, item.getForwardDetailVo().getSysUser().getOrganizationName());
                            } else if (item.getForwardDetailVo().getSysUser().getUserType() == 1) {
                                helper.setText(R.id.forward_case_org_name_tv, item.getForwardDetailVo().getSysUser().getCompany());
                                if (item.getForwardDetailVo().getSysUser().getCompany() != null && !item.getForwardDetailVo().getSysUser().getCompany().equals("")) {
                                    helper.getView(R.id.forward_case_org_name_right_spot_iv).setVisibility(View.VISIBLE);
                                } else {
                                    helper.getView(R.id.forward_case_org_name_right_spot_iv).setVisibility(View.GONE);
                                }
                            }
//持有者粉丝数
                            if (item.getForwardDetailVo() != null && item.getForwardDetailVo().getSysUser() != null && item.getForwardDetailVo().getSysUser().getAttention() != null) {
                                // Fans count of the original author, or "0 " with the fans string
                                // when attention is missing.
                                helper.setText(R.id.forward_case_fans_tv, item.getForwardDetailVo().getSysUser().getAttention().getFanCount() + " " + ResUtil.getString(context, R.string.fans));
                            } else {
                                helper.setText(R.id.forward_case_fans_tv, "0 " + ResUtil.getString(context, R.string.fans));
                            }

                            //标题和位置
                            helper.setText(R.id.forward_case_title_tv, item.getForwardDetailVo().getName());
                            // The original case's location is shown only when non-empty.
                            if (item.getForwardDetailVo().getLocation() != null && !item.getForwardDetailVo().getLocation().equals("")) {
                                helper.setText(R.id.forward_share_location_tv, item.getForwardDetailVo().getLocation());
                                helper.getView(R.id.forward_share_location_tv).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.forward_share_location_tv).setVisibility(View.GONE);
                            }


                            TextView forwardCaseTitleTv = helper.getView(R.id.forward_case_title_tv);
                            // The original title gets the faux-bold stroke.
                            TextPaint forwardCaseTitleTp = forwardCaseTitleTv.getPaint();
                            forwardCaseTitleTp.setStyle(Paint.Style.FILL_AND_STROKE);//设置文本填充、描边类型
                            forwardCaseTitleTp.setStrokeWidth(1);//设置文本描边宽度


                            //内容
                            TextView forwardCaseContentTv = helper.getView(R.id.forward_case_content_tv);
                            // The description frame is shown only when the original has a
                            // non-empty description; otherwise the whole frame is hidden.
                            if (item.getForwardDetailVo().getDescription() != null && !item.getForwardDetailVo().getDescription().equals("")) {
                                forwardCaseContentTv.setText(item.getForwardDetailVo().getDescription());
                                helper.getView(R.id.forward_case_content_fl).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.forward_case_content_fl).setVisibility(View.GONE);
                            }


                            //时间
                            if (item.getForwardDetailVo().getSendTime() != null) {
                                // Original send time, formatted like every other time in this
                                // adapter.
                                helper.setText(R.id.forward_case_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getForwardDetailVo().getSendTime()))));
                            } else {
                                helper.setText(R.id.forward_case_time_tv, "");
                            }

                            //专业
                            StringBuffer StringBuffer = new StringBuffer();
                            // The original's specialties and sub-specialties are bracketed and
                            // joined as elsewhere; the text appears only when sub-specialty is
                            // non-null.
                            if (item.getForwardDetailVo().getSpecialty() != null) {

                                String[] specialties = item.getForwardDetailVo().getSpecialty().split(",");
                                for (int j = 0; j < specialties.length; j++) {
                                    StringBuffer.append("<").append(specialties[j]).append(">  ");
                                }
                            }


                            //子专业
                            if (item.getForwardDetailVo().getSubSpecialty() != null) {
                                StringBuffer StringBuffer2 = new StringBuffer();
                                String[] subSpecialties = item.getForwardDetailVo().getSubSpecialty().split(",");
                                for (int j = 0; j < subSpecialties.length; j++) {
                                    StringBuffer2.append("<").append(subSpecialties[j]).append(">  ");
                                }
                                helper.setText(R.id.forward_case_spe_tv, StringBuffer.append(StringBuffer2));
                            } else {
                                helper.setText(R.id.forward_case_spe_tv, "");
                            }

                            // The materials icon marks an original case that has at least one
                            // material entry.
                            ImageView forwardMaterialStatusIv = helper.getView(R.id.forward_case_material_status_iv);
                            //材料
                            if (item.getForwardDetailVo().getMaterialsList() != null && item.getForwardDetailVo().getMaterialsList().size() > 0) {
                                forwardMaterialStatusIv.setVisibility(View.VISIBLE);
                            } else {
                                forwardMaterialStatusIv.setVisibility(View.GONE);
                            }

                            //标签
                            CaseTagAdapter forwardCaseTagAdapter = new CaseTagAdapter(new ArrayList<>());
                            // Case labels arrive as a ready-made list (getLabelLists), not as
                            // JSON. The tag list is hidden entirely when that list is null or
                            // empty.
                            forwardCaseTagAdapter.setHeaderAndEmpty(true);
                            forwardCaseTagAdapter.setEnableLoadMore(false);
                            RecyclerView forwardCaseTagRv = helper.getView(R.id.forward_case_tag_rv);
                            forwardCaseTagRv.setAdapter(forwardCaseTagAdapter);
                            LinearLayoutManager forwardCaseLm = new LinearLayoutManager(context);
                            forwardCaseLm.setOrientation(LinearLayoutManager.HORIZONTAL);
                            forwardCaseTagRv.setLayoutManager(forwardCaseLm);


                            List<String> forwardCaseLabels = new ArrayList<>();
                            if (item.getForwardDetailVo().getLabelLists() != null && item.getForwardDetailVo().getLabelLists().size() > 0) {
                                for (int j = 0; j < item.getForwardDetailVo().getLabelLists().size(); j++) {
                                    forwardCaseLabels.add(item.getForwardDetailVo().getLabelLists().get(j).getName());
                                }

                                forwardCaseTagAdapter.replaceData(forwardCaseLabels);
                                forwardCaseTagAdapter.notifyDataSetChanged();
                                forwardCaseTagRv.setVisibility(View.VISIBLE);
                            } else {
                                forwardCaseTagRv.setVisibility(View.GONE);
                            }


                            //轮播图
                            List<ImgObjBean> forwardCaseImgObjList = item.getForwardDetailVo().getImgObjList();
                            // Each media entry goes to the video list if it has a video with a
                            // play URL, otherwise to the photo list if it has a non-empty photo;
                            // entries with neither are dropped. For example [photo P1, video V,
                            // photo P2] gives one video and two photos.
                            List<ImgObjBean.VideoInfo> forwardCaseVideoList = new ArrayList<>();
                            List<String> forwardCasePhotoList = new ArrayList<>();

                            AliyunVodPlayerView forwardAliyunPlayerView = helper.getView(R.id.forward_case_aliyunVodPlayerView);
                            // The embedded player becomes the shared aliyunVodPlayerView here,
                            // which is what lets initAliyunPlayerView and the later playVideo call
                            // configure this row's player.
                            aliyunVodPlayerView = forwardAliyunPlayerView;
                            initAliyunPlayerView();
                            playerViewList.add(forwardAliyunPlayerView);
                            // Tracks the playing row: a reported state of 2 or 4 stores this row's
                            // current adapter position in videoPlayIndex, and any other state
                            // resets it to -1.
                            forwardAliyunPlayerView.setOnPlayStateBtnClickListener(new AliyunVodPlayerView.OnPlayStateBtnClickListener() {
                                @Override
                                public void onPlayBtnClick(int playerState) {
                                    if(playerState == 2 || playerState == 4){
                                        videoPlayIndex = helper.getAdapterPosition();
                                    }else {
                                        videoPlayIndex = -1;
                                    }
                                }
                            });
                            MZBannerView forwardBanner = helper.getView(R.id.forward_case_banner);

                            if (forwardCaseImgObjList != null && forwardCaseImgObjList.size() > 0) {
                                for (int j = 0; j < forwardCaseImgObjList.size(); j++) {
                                    if (forwardCaseImgObjList.get(j).getVideo() != null && forwardCaseImgObjList.get(j).getVideo().getPlayUrl() != null) {
                                        forwardCaseVideoList.add(forwardCaseImgObjList.get(j).getVideo());
                                    } else if (forwardCaseImgObjList.get(j).getPhoto() != null && !forwardCaseImgObjList.get(j).getPhoto().equals("")) {
                                        forwardCasePhotoList.add(forwardCaseImgObjList.get(j).getPhoto());
                                    }
                                }

                                //判断视频和图片
                                if (forwardCaseVideoList.size() > 0) {
                                    // A video takes precedence over photos: only the first video
                                    // is shown, its cover is set when non-empty, and the banner is
                                    // hidden. Photos go to the banner only when there is no video
                                    // at all.
                                    forwardAliyunPlayerView.hideScreenMode(true);
                                    forwardAliyunPlayerView.setTitleBarCanShow(false);
                                    if (forwardCaseVideoList.get(0).getCoverUrl() != null && !forwardCaseVideoList.get(0).getCoverUrl().equals("")) {
                                        forwardAliyunPlayerView.setCoverUri(forwardCaseVideoList.get(0).getCoverUrl());
                                    }
                                    // playVideo loads the URL into aliyunVodPlayerView, which at
                                    // this point is still this row's embedded player because
                                    // nothing reassigned it since it was made current.
                                    playVideo(forwardCaseVideoList.get(0).getPlayUrl());
                                    forwardAliyunPlayerView.setVisibility(View.VISIBLE);
                                    forwardBanner.setVisibility(View.GONE);
                                } else if (forwardCasePhotoList.size() > 0) {
                                    forwardBanner.setPages(forwardCasePhotoList, new MZHolderCreator<BannerViewHolder>() {
                                        @Override
                                        public BannerViewHolder createViewHolder() {
                                            return new BannerViewHolder();
                                        }
                                    });

                                    forwardAliyunPlayerView.setVisibility(View.GONE);
                                    forwardBanner.setVisibility(View.VISIBLE);
                                } else {
                                    forwardAliyunPlayerView.setVisibility(View.GONE);
                                    forwardBanner.setVisibility(View.GONE);
                                }
                            } else { //没有banner图片
                                forwardAliyunPlayerView.setVisibility(View.GONE);
                                forwardBanner.setVisibility(View.GONE);
                            }

                            //点赞
                            helper.getView(R.id.case_like_ll).setOnClickListener(new View.OnClickListener() {
                                // Like on a forwarded case looks up the stored user and sends
                                // nothing when there is none.
                                @Override
                                public void onClick(View v) {
                                    UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                                    UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                                    if (userInfoBean != null) {
                                        // The like targets the forward itself, with the item's id
                                        // and object type 3.
                                        ReqLikeCollectBean reqLikeBean = new ReqLikeCollectBean();
                                        //帖子ID
                                        reqLikeBean.setObjId(item.getId() + "");
                                        //帖子类型
                                        reqLikeBean.setType(3);
                                        //用户id
                                        reqLikeBean.setUserId(userInfoBean.getId() + "");
                                        //用户名
                                        reqLikeBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName()
                                                : userInfoBean.getNickname());
                                        //用户头像
                                        reqLikeBean.setAvatar(userInfoBean.getHeadImgUrl());
                                        //机构id
                                        reqLikeBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                                        //机构名
                                        reqLikeBean.setOrganizationName(userInfoBean.getOrganizationName());
                                        //贴主用户ID
                                        reqLikeBean.setObjUserId(item.getSysUser().getId() + "");
                                        //如果贴主为用户则不设置机构ID,机构以下参数都不用设置
                                        if (item.getSysUser().getUserType() == 2) {
                                            //贴主机构id
                                            reqLikeBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                                        }

                                        //贴子图片
                                        if (forwardCaseVideoList.size() > 0) {
                                            reqLikeBean.setObjAvatar(forwardCaseVideoList.get(0).getCoverUrl());
                                        } else if (forwardCasePhotoList.size() > 0) {
                                            reqLikeBean.setObjAvatar(forwardCasePhotoList.get(0));
                                        } else {
                                            reqLikeBean.setObjAvatar("");
                                        }


                                        //1、课程；2、病例；3、帖子
                                        mPresenter.reqLike(reqLikeBean, item, helper.getAdapterPosition());
                                    }
                                }
                            });

                            //收藏
                            helper.getView(R.id.case_collect_ll).setOnClickListener(new View.OnClickListener() {
                                // Collect on a forwarded case also sends the item's name and the
                                // same video-cover-then-photo thumbnail, then calls reqCollect.
                                @Override
                                public void onClick(View v) {
                                    UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                                    UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                                    if (userInfoBean != null) {
                                        ReqLikeCollectBean reqLikeBean = new ReqLikeCollectBean();
                                        //帖子ID
                                        reqLikeBean.setObjId(item.getId() + "");
                                        //帖子类型
                                        reqLikeBean.setType(3);
                                        //用户id
                                        reqLikeBean.setUserId(userInfoBean.getId() + "");
                                        //用户名
                                        reqLikeBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName()
                                                : userInfoBean.getNickname());
                                        //用户头像
                                        reqLikeBean.setAvatar(userInfoBean.getHeadImgUrl());
                                        //机构id
                                        reqLikeBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                                        //机构名
                                        reqLikeBean.setOrganizationName(userInfoBean.getOrganizationName());
                                        //贴主用户ID
                                        reqLikeBean.setObjUserId(item.getSysUser().getId() + "");
                                        //如果贴主为用户则不设置机构ID,机构以下参数都不用设置
                                        if (item.getSysUser().getUserType() == 2) {
                                            //贴主机构id
                                            reqLikeBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                                        }

                                        //贴子名字
                                        reqLikeBean.setObjName(item.getName());

                                        //贴子图片
                                        if (forwardCaseVideoList.size() > 0) {
                                            reqLikeBean.setObjAvatar(forwardCaseVideoList.get(0).getCoverUrl());
                                        } else if (forwardCasePhotoList.size() > 0) {
                                            reqLikeBean.setObjAvatar(forwardCasePhotoList.get(0));
                                        } else {
                                            reqLikeBean.setObjAvatar("");
                                        }


                                        //1、课程；2、病例；3、帖子
                                        mPresenter.reqCollect(reqLikeBean, item, helper.getAdapterPosition());
                                    }
                                }
                            });

                            //分享
                            helper.getView(R.id.case_share_ll).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the share board for the forwarding item; the board
                                    // previews the forwarded original.
                                    showShareBordDialog(item);
                                }
                            });

                        } //end if

                    }
                } else {
                    /**
                     * 非转发贴
                     */
                    forwardLl.setVisibility(View.GONE);
                    notForwardLl.setVisibility(View.VISIBLE);

                    forwardCaseCommentTv.setVisibility(View.GONE);


                    //内容
                    TextView caseContentTv = helper.getView(R.id.case_content_tv);
                    // The description frame is shown only for a non-empty description.
                    if (item.getDescription() != null && !item.getDescription().equals("")) {
                        caseContentTv.setText(item.getDescription());
                        helper.getView(R.id.case_content_fl).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.case_content_fl).setVisibility(View.GONE);
                    }

                    //专业
                    StringBuffer spBuffer = new StringBuffer();
                    // Specialties are bracketed into spBuffer, and sub-specialties are appended to
                    // it only when present.
                    if (item.getSpecialty() != null) {
                        String[] specialties = item.getSpecialty().split(",");
                        for (int j = 0; j < specialties.length; j++) {
                            spBuffer.append("<").append(specialties[j]).append(">  ");
                        }
                    }


                    //子专业
                    if (item.getSubSpecialty() != null) {
                        StringBuffer spBuffer2 = new StringBuffer();
                        String[] subSpecialties = item.getSubSpecialty().split(",");
                        for (int j = 0; j < subSpecialties.length; j++) {
                            spBuffer2.append("<").append(subSpecialties[j]).append(">  ");
                        }
                        spBuffer.append(spBuffer2);
                        helper.setText(R.id.case_spe_tv, spBuffer);
                    } else {
                        helper.setText(R.id.case_spe_tv, "");
                    }

                    // Visibility is decided from spBuffer, so the view is hidden only when neither
                    // specialties nor sub-specialties are present.
                    if (spBuffer.toString().equals("")) {
                        helper.getView(R.id.case_spe_tv).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.case_spe_tv).setVisibility(View.VISIBLE);
                    }

                    // The materials icon appears when the case has at least one material entry.
                    ImageView caseMaterialStatusIv = helper.getView(R.id.case_material_status_iv);
                    //材料
                    if (item.getMaterialsList() != null && item.getMaterialsList().size() > 0) {
                        caseMaterialStatusIv.setVisibility(View.VISIBLE);
                    } else {
                        caseMaterialStatusIv.setVisibility(View.GONE);
                    }

                    //标签
                    CaseTagAdapter caseTagAdapter = new CaseTagAdapter(new ArrayList<>());
                    // A fresh tag adapter is built per bind; an empty or null label list hides the
                    // tag row.
                    caseTagAdapter.setHeaderAndEmpty(true);
                    caseTagAdapter.setEnableLoadMore(false);
                    RecyclerView caseTagRv = helper.getView(R.id.case_tag_rv);
                    caseTagRv.setAdapter(caseTagAdapter);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    caseTagRv.setLayoutManager(manager);


                    List<String> labels = new ArrayList<>();
                    if (item.getLabelLists() != null && item.getLabelLists().size() > 0) {
                        for (int j = 0; j < item.getLabelLists().size(); j++) {
                            labels.add(item.getLabelLists().get(j).getName());
                        }

                        caseTagAdapter.replaceData(labels);
                        caseTagAdapter.notifyDataSetChanged();

                        caseTagRv.setVisibility(View.VISIBLE);
                    } else {
                        caseTagRv.setVisibility(View.GONE);
                    }


                    //轮播图
                    List<ImgObjBean> caseImgObjList = item.getImgObjList();
                    // The case's media are split into videos with play URLs and non-empty photos,
                    // exactly as for forwarded cases.
                    List<ImgObjBean.VideoInfo> caseVideoList = new ArrayList<>();
                    List<String> casePhotoList = new ArrayList<>();

                    AliyunVodPlayerView aliyunPlayerView = helper.getView(R.id.case_aliyunVodPlayerView);
                    // The case's own player is made current before initAliyunPlayerView and then
                    // registered for pauseVideoPlay.
                    aliyunVodPlayerView = aliyunPlayerView;
                    initAliyunPlayerView();
                    playerViewList.add(aliyunPlayerView);
                    // Stores this row's position while the reported state is 2 or 4 and -1 for any
                    // other state.
                    aliyunPlayerView.setOnPlayStateBtnClickListener(new AliyunVodPlayerView.OnPlayStateBtnClickListener() {
                        @Override
                        public void onPlayBtnClick(int playerState) {
                            if(playerState == 2 || playerState == 4){
                                videoPlayIndex = helper.getAdapterPosition();
                            }else {
                                videoPlayIndex = -1;
                            }
                        }
                    });


                    MZBannerView caseBanner = helper.getView(R.id.case_banner);

                    if (caseImgObjList != null && caseImgObjList.size() > 0) {
                        for (int j = 0; j < caseImgObjList.size(); j++) {
                            if (caseImgObjList.get(j).getVideo() != null && caseImgObjList.get(j).getVideo().getPlayUrl() != null) {
                                caseVideoList.add(caseImgObjList.get(j).getVideo());
                            } else if (caseImgObjList.get(j).getPhoto() != null && !caseImgObjList.get(j).getPhoto().equals("")) {
                                casePhotoList.add(caseImgObjList.get(j).getPhoto());
                            }
                        }

                        //判断视频和图片
                        if (caseVideoList.size() > 0) {
                            // The first video is loaded into the player and the banner hidden;
                            // photos fill the banner only when there are no videos, and with
                            // neither both are hidden.
                            aliyunPlayerView.hideScreenMode(true);
                            aliyunPlayerView.setTitleBarCanShow(false);
                            if (caseVideoList.get(0).getCoverUrl() != null && !caseVideoList.get(0).getCoverUrl().equals("")) {
                                aliyunPlayerView.setCoverUri(caseVideoList.get(0).getCoverUrl());
                            }
                            playVideo(caseVideoList.get(0).getPlayUrl());
                            aliyunPlayerView.setVisibility(View.VISIBLE);
                            caseBanner.setVisibility(View.GONE);
                        } else if (casePhotoList.size() > 0) {
                            caseBanner.setPages(casePhotoList, new MZHolderCreator<BannerViewHolder>() {
                                @Override
                                public BannerViewHolder createViewHolder() {
                                    return new BannerViewHolder();
                                }
                            });
                            aliyunPlayerView.setVisibility(View.GONE);
                            caseBanner.setVisibility(View.VISIBLE);
                        } else {
                            aliyunPlayerView.setVisibility(View.GONE);
                            caseBanner.setVisibility(View.GONE);

                        }
                    } else { //没有banner图片
                        aliyunPlayerView.setVisibility(View.GONE);
                        caseBanner.setVisibility(View.GONE);
                    }


                    //点赞
                    helper.getView(R.id.case_like_ll).setOnClickListener(new View.OnClickListener() {
                        // Like on a plain case, after the stored-user lookup.
                        @Override
                        public void onClick(View v) {
                            UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                            UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                            if (userInfoBean != null) {
                                // A plain case is liked as object type 2 with its own id, the
                                // author's id and, for organisations, the organisation id.
                                ReqLikeCollectBean reqLikeBean = new ReqLikeCollectBean();
                                //帖子ID
                                reqLikeBean.setObjId(item.getId() + "");
                                //帖子类型
                                reqLikeBean.setType(2);
                                //用户id
                                reqLikeBean.setUserId(userInfoBean.getId() + "");
                                //用户名
                                reqLikeBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName()
                                        : userInfoBean.getNickname());
                                //用户头像
                                reqLikeBean.setAvatar(userInfoBean.getHeadImgUrl());
                                //机构id
                                reqLikeBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                                //机构名
                                reqLikeBean.setOrganizationName(userInfoBean.getOrganizationName());
                                //贴主用户ID
                                reqLikeBean.setObjUserId(item.getSysUser().getId() + "");
                                //如果贴主为用户则不设置机构ID,机构以下参数都不用设置
                                if (item.getSysUser().getUserType() == 2) {
                                    //贴主机构id
                                    reqLikeBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                                }

                                //贴子名字
                                reqLikeBean.setObjName(item.getName());

                                //贴子图片
                                if (caseVideoList.size() > 0) {
                                    // The thumbnail prefers the first video's cover, then the
                                    // first photo, captured from this bind's media split.
                                    reqLikeBean.setObjAvatar(caseVideoList.get(0).getCoverUrl());
                                } else if (casePhotoList.size() > 0) {
                                    reqLikeBean.setObjAvatar(casePhotoList.get(0));
                                } else {
                                    reqLikeBean.setObjAvatar("");
                                }


                                //1、课程；2、病例；3、帖子
                                mPresenter.reqLike(reqLikeBean, item, helper.getAdapterPosition());
                            }
                        }
                    });

                    //收藏
                    helper.getView(R.id.case_collect_ll).setOnClickListener(new View.OnClickListener() {
                        // Collect on a plain case builds the same type-2 request and calls
                        // reqCollect.
                        @Override
                        public void onClick(View v) {
                            UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                            UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                            if (userInfoBean != null) {
                                ReqLikeCollectBean reqLikeBean = new ReqLikeCollectBean();
                                //帖子ID
                                reqLikeBean.setObjId(item.getId() + "");
                                //帖子类型
                                reqLikeBean.setType(2);
                                //用户id
                                reqLikeBean.setUserId(userInfoBean.getId() + "");
                                //用户名
                                reqLikeBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName()
                                        : userInfoBean.getNickname());
                                //用户头像
                                reqLikeBean.setAvatar(userInfoBean.getHeadImgUrl());
                                //机构id
                                reqLikeBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                                //机构名
                                reqLikeBean.setOrganizationName(userInfoBean.getOrganizationName());
                                //贴主用户ID
                                reqLikeBean.setObjUserId(item.getSysUser().getId() + "");
                                //如果贴主为用户则不设置机构ID,机构以下参数都不用设置
                                if (item.getSysUser().getUserType() == 2) {
                                    //贴主机构id
                                    reqLikeBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                                }

                                //贴子名字
                                reqLikeBean.setObjName(item.getName());

                                //贴子图片
                                if (caseVideoList.size() > 0) {
                                    reqLikeBean.setObjAvatar(caseVideoList.get(0).getCoverUrl());
                                } else if (casePhotoList.size() > 0) {
                                    reqLikeBean.setObjAvatar(casePhotoList.get(0));
                                } else {
                                    reqLikeBean.setObjAvatar("");
                                }


                                //1、课程；2、病例；3、帖子
                                mPresenter.reqCollect(reqLikeBean, item, helper.getAdapterPosition());

                            }
                        }
                    });

                    //分享
                    helper.getView(R.id.case_share_ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The share board for a plain case previews its first photo or video
                            // play URL and its cleaned description text.
                            showShareBordDialog(item);
                        }
                    });
                }


                //菜单
                helper.getView(R.id.case_menu_iv).setOnClickListener(new View.OnClickListener() {
                    // The case menu is attached after the forward check, so it is set for plain
                    // cases, live forwards and deleted forwards alike.
                    @Override
                    public void onClick(View v) {
                        showPostMenuDialog(helper.getAdapterPosition(), item);
                    }
                });

                break;
            //贴子
            case 3:

                /**
                 * 贴子
                 */
                bgLayout = helper.getView(R.id.post_item_bg);
                courseLinearLayout.setVisibility(View.GONE);
                postLinearLayout.setVisibility(View.VISIBLE);
                caseLinearLayout.setVisibility(View.GONE);
                /**
                 * head
                 */
                //原帖
                LinearLayout forwardPostLl = helper.getView(R.id.forward_post_ll);
                //非转发帖子
                LinearLayout notForwardPostLl = helper.getView(R.id.not_forward_post_ll);
                //转发时的评论
                TextView forwardPostCommentTv = helper.getView(R.id.forward_post_comment_tv);

                /**
                 * 贴子
                 */
                //头像
                CardView postHeadCv = helper.getView(R.id.post_head_cv);
                ImageView postHeadIv = helper.getView(R.id.post_head_iv);
                // The post header is filled only when the author exists, with the logo standing in
                // for an empty avatar URL.
                if (item.getSysUser() != null) {

                    //贴子头像
                    if (item.getSysUser().getHeadImgUrl() != null && !item.getSysUser().getHeadImgUrl().equals("")) {
                        ImageLoader.loadRoundImageByUrl(context, postHeadCv, postHeadIv, item.getSysUser().getHeadImgUrl());
                    } else {
                        ImageLoader.loadRoundImageByRes(context, postHeadCv, postHeadIv, R.mipmap.img_home_logo);
                    }
                    //贴子持有者名字
                    if (item.getSysUser().getUserType() == 2) {
                        // Post author names: organisation name for userType 2, nickname otherwise.
                        helper.setText(R.id.post_name_tv, item.getSysUser().getOrganizationName());
                    } else {
                        helper.setText(R.id.post_name_tv, item.getSysUser().getNickname());
                    }

                    // Avatar taps route to the organisation page for userType 2 and to the
                    // personal page otherwise.
                    postHeadCv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.getSysUser().getUserType() == 2) {
                                context.startActivity(new Intent(context, OrgPageActivity.class)
                                        .putExtra("UserInfoBean", item.getSysUser()));
                            } else {
                                context.startActivity(new Intent(context, PersonalPageActivity.class)
                                        .putExtra("UserInfoBean", item.getSysUser()));
                            }
                        }
                    });

                    //位置信息
                    if (item.getLocation() != null && !item.getLocation().equals("")) {
                        // The post location is shown only when it is non-empty.
                        helper.setText(R.id.post_share_location_tv, item.getLocation());
                        helper.getView(R.id.post_share_location_tv).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.post_share_location_tv).setVisibility(View.GONE);
                    }


                    TextView postNameTv = helper.getView(R.id.post_name_tv);
                    // Faux-bold stroke on the post author's name.
                    TextPaint postNameTp = postNameTv.getPaint();
                    postNameTp.setStyle(Paint.Style.FILL_AND_STROKE);//设置文本填充、描边类型
                    postNameTp.setStrokeWidth(1);//设置文本描边宽度


                    //机构名
                    if (item.getSysUser().getUserType() == 2) {
                        helper.setText(R.id.post_org_name_tv, item.getSysUser().getOrganizationName());
                    } else if (item.getSysUser().getUserType() == 1) {
                        helper.setText(R.id.post_org_name_tv, item.getSysUser().getCompany());
                        if (item.getSysUser().getCompany() != null && !item.getSysUser().getCompany().equals("")) {
                            helper.getView(R.id.post_org_name_right_spot_iv).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.post_org_name_right_spot_iv).setVisibility(View.GONE);
                        }
                    }
                    //持有者粉丝数
                    if (item.getSysUser() != null && item.getSysUser().getAttention() != null) {
                        // Fans text for the post author, defaulting to "0 " plus the fans string.
                        helper.setText(R.id.post_fans_num_tv, item.getSysUser().getAttention().getFanCount() + " " + ResUtil.getString(context, R.string.fans));
                    } else {
                        helper.setText(R.id.post_fans_num_tv, "0 " + ResUtil.getString(context, R.string.fans));
                    }
                }

                //时间
                if (item.getSendTime() != null) {
                    // Post send time through the shared three-step formatting.
                    helper.setText(R.id.post_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getSendTime()))));
                } else {
                    helper.setText(R.id.post_time_tv, "");
                }

                //点赞数
                //收藏数
                if (item.getGeneralCount().getLikedCount() != null && item.getGeneralCount().getCollectCount() != null) {
                    // The like/collect numbers and icons are set only when both counters exist.
                    helper.setText(R.id.post_like_num_tv, item.getGeneralCount().getLikedCount().getCount() + "");
                    helper.setText(R.id.post_collect_num_tv, item.getGeneralCount().getCollectCount().getCount() + "");

                    ImageView postLikeIv = helper.getView(R.id.post_like_iv);
                    if (item.getGeneralCount().getLikedCount().isOpera()) {
                        postLikeIv.setImageResource(R.mipmap.ic_like_high_press);
                    } else {
                        postLikeIv.setImageResource(R.mipmap.ic_like_high_normal);
                    }

                    ImageView postCollectIv = helper.getView(R.id.post_collect_iv);
                    if (item.getGeneralCount().getCollectCount().isOpera()) {
                        postCollectIv.setImageResource(R.mipmap.ic_collect_press);
                    } else {
                        postCollectIv.setImageResource(R.mipmap.ic_collect_normal);
                    }
                } else {
                    helper.setText(R.id.post_like_num_tv, "");
                    helper.setText(R.id.post_collect_num_tv, "");
                }

                //评论数
                helper.setText(R.id.post_comment_num_tv, item.getGeneralCount().getCommentsCount() + "");
                //转发数
                helper.setText(R.id.post_share_num_tv, item.getForwardCount() + "");


                /**
                 * 原贴
                 */
                if (item.getForwardDetailVo() != null) {

                    forwardPostLl.setVisibility(View.VISIBLE);
                    notForwardPostLl.setVisibility(View.GONE);

                    forwardPostCommentTv.setVisibility(View.VISIBLE);
                    // The forwarder's remark appears above the embedded original post.
                    forwardPostCommentTv.setText(item.getContent());


                    /**
                     * 转发贴删除
                     */
                    if (item.getForwardDetailVo().getFlagIsDelete() == 1) {
                        // A deleted original hides the embedded post and the action bar, and no
                        // action listeners are attached for this bind.
                        helper.getView(R.id.forward_post_content_ll).setVisibility(View.GONE);
                        helper.getView(R.id.forward_post_deleted_rl).setVisibility(View.VISIBLE);
                        helper.getView(R.id.post_action_ll).setVisibility(View.GONE);
                    } else {

                        helper.getView(R.id.forward_post_content_ll).setVisibility(View.VISIBLE);
                        helper.getView(R.id.forward_post_deleted_rl).setVisibility(View.GONE);
                        // The action bar is shown again for live originals, since a recycled row
                        // may have hidden it.
                        helper.getView(R.id.post_action_ll).setVisibility(View.VISIBLE);

                        //头像
                        CardView forwardPostHeadCv = helper.getView(R.id.forward_post_head_cv);
                        ImageView forwardPostHeadIv = helper.getView(R.id.forward_post_head_iv);
                        // The original author's avatar uses the URL when present and the logo
                        // otherwise.
                        if (item.getForwardDetailVo() != null && item.getForwardDetailVo().getSysUser() != null &&
                                item.getForwardDetailVo().getSysUser().getHeadImgUrl() != null && !item.getForwardDetailVo().getSysUser().getHeadImgUrl().equals("")) {
                            ImageLoader.loadRoundImageByUrl(context, forwardPostHeadCv, forwardPostHeadIv, item.getForwardDetailVo().getSysUser().getHeadImgUrl());
                        } else {
                            ImageLoader.loadRoundImageByRes(context, forwardPostHeadCv, forwardPostHeadIv, R.mipmap.img_home_logo);
                        }

                        //转发持有者名字
                        if (item.getForwardDetailVo().getSysUser() != null && item.getForwardDetailVo().getSysUser().getUserType() == 2) {
                            // The name is set only when the author is an organisation or has a
                            // non-null nickname; otherwise the view keeps its previous text.
                            helper.setText(R.id.forward_post_name_tv, item.getForwardDetailVo().getSysUser().getOrganizationName());
                        } else if (item.getForwardDetailVo().getSysUser() != null && item.getForwardDetailVo().getSysUser().getNickname() != null) {
                            helper.setText(R.id.forward_post_name_tv, item.getForwardDetailVo().getSysUser().getNickname());
                        }
                        //个人页点击事件
                        forwardPostHeadCv.setOnClickListener(new View.OnClickListener() {
                            // Opens the original author's organisation or personal page depending
                            // on userType.
                            @Override
                            public void onClick(View v) {
                                if (item.getForwardDetailVo().getSysUser().getUserType() == 2) {
                                    context.startActivity(new Intent(context, OrgPageActivity.class)
                                            .putExtra("UserInfoBean", item.getForwardDetailVo().getSysUser()));
                                } else {
                                    context.startActivity(new Intent(context, PersonalPageActivity.class)
                                            .putExtra("UserInfoBean", item.getForwardDetailVo().getSysUser()));
                                }
                            }
                        });


                        //位置信息
                        if (item.getForwardDetailVo().getLocation() != null && !item.getForwardDetailVo().getLocation().equals("")) {
                            // The original post's location is shown only when non-empty.
                            helper.setText(R.id.forward_post_share_location_tv, item.getForwardDetailVo().getLocation());
                            helper.getView(R.id.forward_post_share_location_tv).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.forward_post_share_location_tv).setVisibility(View.GONE);
                        }
                        //转发持有者名字
                        TextView forwardPostNameTv = helper.getView(R.id.forward_post_name_tv);
                        // Faux-bold stroke for the original author's name.
                        TextPaint forwardPostNameTp = forwardPostNameTv.getPaint();
                        forwardPostNameTp.setStyle(Paint.Style.FILL_AND_STROKE);//设置文本填充、描边类型
                        forwardPostNameTp.setStrokeWidth(1);//设置文本描边宽度


                        //机构名
                        if (item.getForwardDetailVo().getSysUser() != null && item.getForwardDetailVo().getSysUser().getUserType() == 2) {
                            // Organisation line for the original author, each condition also
                            // guarding against a missing author.
                            helper.setText(R.id.forward_post_org_name_tv, item.getForwardDetailVo().getSysUser().getOrganizationName());
                        } else if (item.getForwardDetailVo().getSysUser() != null && item.getForwardDetailVo().getSysUser().getUserType() == 1) {
                            helper.setText(R.id.forward_post_org_name_tv, item.getForwardDetailVo().getSysUser().getCompany());

                            if (item.getForwardDetailVo().getSysUser().getCompany() != null && !item.getForwardDetailVo().getSysUser().getCompany().equals("")) {
                                helper.getView(R.id.forward_post_org_name_right_spot_iv).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.forward_post_org_name_right_spot_iv).setVisibility(View.GONE);
                            }
                        }
                        //持有者粉丝数
                        if (item.getForwardDetailVo() != null && item.getForwardDetailVo().getSysUser() != null && item.getForwardDetailVo().getSysUser().getAttention() != null) {
                            // Fans text for the original author, or "0 " when any link in the
                            // chain is missing.
                            helper.setText(R.id.forward_post_fans_num_tv, item.getForwardDetailVo().getSysUser().getAttention().getFanCount() + " " + ResUtil.getString(context, R.string.fans));
                        } else {
                            helper.setText(R.id.forward_post_fans_num_tv, "0 " + ResUtil.getString(context, R.string.fans));
                        }

                        //时间
                        if (item.getForwardDetailVo().getSendTime() != null) {
                            // Original send time, formatted like the others; null clears it.
                            helper.setText(R.id.forward_post_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getForwardDetailVo().getSendTime()))));
                        } else {
                            helper.setText(R.id.forward_post_time_tv, "");
                        }

                        //内容
                        AreTextView forwardPostContentTv = helper.getView(R.id.forward_post_content_tv);
                        // Colour and size are set before the HTML is rendered. A null original
                        // content skips rendering and leaves whatever text the view had.
                        forwardPostContentTv.setTextColor(ResUtil.getColor(R.color.text_input));
                        forwardPostContentTv.setTextSize(14);
                        if (item.getForwardDetailVo().getContent() != null) {
                            forwardPostContentTv.fromHtml(item.getForwardDetailVo().getContent());
                        }
                        // The rich text is made non-clickable, disabled and without link or
                        // long-press handling, so it does not react to taps itself.
                        forwardPostContentTv.setClickable(false);//设置字体可否点击---超链接
                        forwardPostContentTv.setEnabled(false);//设置是否可用
                        forwardPostContentTv.setLinksClickable(false);//设置链接是否可点击
                        forwardPostContentTv.setLongClickable(false);//设置是否可以长按


                        //图片列表
                        RecyclerView postHomeRv = helper.getView(R.id.forward_post_home_rv);
                        // The grid's column count follows the image count: 1 image gives 1 column,
                        // 2 or 4 give 2 (four images make a 2×2 grid), and any other count gives
                        // 3. With no images the count stays 3 and the grid gets no data.
                        int physicalSpanCount2 = 3;
                        List<ImgObjBean> ImgObjBeanList2 = null;
                        if (item.getForwardDetailVo().getImgObjList() != null && item.getForwardDetailVo().getImgObjList().size() > 0) {
                            ImgObjBeanList2 = item.getForwardDetailVo().getImgObjList();
                            if (item.getForwardDetailVo().getImgObjList().size() == 1) {
                                physicalSpanCount2 = 1;
                            } else if (item.getForwardDetailVo().getImgObjList().size() == 2 || item.getForwardDetailVo().getImgObjList().size() == 4) {
                                physicalSpanCount2 = 2;
                            }
                        }

                        // A new GridLayoutManager is installed on every bind so the column count
                        // always matches this item's images.
                        GridLayoutManager postHomeLm = new GridLayoutManager(context, physicalSpanCount2);
                        postHomeRv.setLayoutManager(postHomeLm);


                        //3.每个条目View的显示，单独设置宽高
                        ImgVideoAdapter nineAdapter2 = new ImgVideoAdapter(new ArrayList<>(), context, physicalSpanCount2);

//最简单的添加HeadView和EmptyView ,传true就可以了
                        nineAdapter2.setHeaderAndEmpty(true);

//禁用加载更多
                        nineAdapter2.setEnableLoadMore(false);

                        //4.设置Adapter
                        postHomeRv.setAdapter(nineAdapter2);

                        // Data and the tap listener are set only when the original has media;
                        // otherwise the freshly attached adapter stays empty.
                        if (ImgObjBeanList2 != null) {
                            //5.设置数据
                            nineAdapter2.replaceData(ImgObjBeanList2);
                            //6.刷新Adapter
                            nineAdapter2.notifyDataSetChanged();

                            //7.Item的点击事件
                            final List<ImgObjBean> finalImgObjBeanList2 = ImgObjBeanList2;
                            // Builds the viewer's URL list: each entry contributes its photo when
                            // non-empty, else its video play URL. That list and the tapped
                            // position are passed to ImgVideoActivity.
                            nineAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    ArrayList<String> urls = new ArrayList<>();
                                    for (int i = 0; i < finalImgObjBeanList2.size(); i++) {
                                        if (finalImgObjBeanList2.get(i).getPhoto() != null && !finalImgObjBeanList2.get(i).getPhoto().equals("")) {
                                            urls.add(finalImgObjBeanList2.get(i).getPhoto());
                                        } else if (finalImgObjBeanList2.get(i).getVideo() != null && finalImgObjBeanList2.get(i).getVideo().getPlayUrl() != null) {
                                            urls.add(finalImgObjBeanList2.get(i).getVideo().getPlayUrl());
                                        }

                                    }
                                    context.startActivity(new Intent(context, ImgVideoActivity.class)
                                            .putStringArrayListExtra("urls", urls).putExtra("position", position));
                                }
                            });
                        } //end if


                        //点赞
                        helper.getView(R.id.post_like_ll).setOnClickListener(new View.OnClickListener() {
                            // Like on a forwarded post, after looking up the stored user.
                            @Override
                            public void onClick(View v) {
                                UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                                UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                                if (userInfoBean != null) {
                                    // The forward itself is liked, with the item's id and object
                                    // type 3.
                                    ReqLikeCollectBean reqLikeBean = new ReqLikeCollectBean();
                                    //帖子ID
                                    reqLikeBean.setObjId(item.getId() + "");
                                    //帖子类型
                                    reqLikeBean.setType(3);
                                    //用户id
                                    reqLikeBean.setUserId(userInfoBean.getId() + "");
                                    //用户名
                                    reqLikeBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName()
                                            : userInfoBean.getNickname());
                                    //用户头像
                                    reqLikeBean.setAvatar(userInfoBean.getHeadImgUrl());
                                    //机构id
                                    reqLikeBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                                    //机构名
                                    reqLikeBean.setOrganizationName(userInfoBean.getOrganizationName());
                                    //贴主用户ID
                                    reqLikeBean.setObjUserId(item.getSysUser().getId() + "");
                                    //如果贴主为用户则不设置机构ID,机构以下参数都不用设置
                                    if (item.getSysUser().getUserType() == 2) {
                                        //贴主机构id
                                        reqLikeBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                                    }

                                    //贴子图片
                                    if (item.getImgObjList() != null && item.getImgObjList().size() > 0) {
                                        ArrayList<String> imgUrls = new ArrayList<>();
                                        for (int i = 0; i < item.getImgObjList().size(); i++) {
                                            if (item.getImgObjList().get(i).getPhoto() != null && !item.getImgObjList().get(i).getPhoto().equals("")) {
                                                imgUrls.add(item.getImgObjList().get(i).getPhoto());
                                            } else if (item.getImgObjList().get(i).getVideo() != null && item.getImgObjList().get(i).getVideo().getCoverUrl() != null) {
                                                imgUrls.add(item.getImgObjList().get(i).getVideo().getCoverUrl());
                                            }
                                        }

                                        reqLikeBean.setObjAvatar(imgUrls.isEmpty() ? "" : imgUrls.get(0));
                                    } else {
                                        reqLikeBean.setObjAvatar("");
                                    }

                                    //1、课程；2、病例；3、帖子
                                    mPresenter.reqLike(reqLikeBean, item, helper.getAdapterPosition());
                                }
                            }
                        });

                        //收藏
                        helper.getView(R.id.post_collect_ll).setOnClickListener(new View.OnClickListener() {
                            // Collect on a forwarded post builds the same request as the like
                            // handler and calls reqCollect.
                            @Override
                            public void onClick(View v) {
                                UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                                UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                                if (userInfoBean != null) {
                                    ReqLikeCollectBean reqLikeBean = new ReqLikeCollectBean();
                                    //帖子ID
                                    reqLikeBean.setObjId(item.getId() + "");
                                    //帖子类型
                                    reqLikeBean.setType(3);
                                    //用户id
                                    reqLikeBean.setUserId(userInfoBean.getId() + "");
                                    //用户名
                                    reqLikeBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName()
                                            : userInfoBean.getNickname());
                                    //用户头像
                                    reqLikeBean.setAvatar(userInfoBean.getHeadImgUrl());
                                    //机构id
                                    reqLikeBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                                    //机构名
                                    reqLikeBean.setOrganizationName(userInfoBean.getOrganizationName());
                                    //贴主用户ID
                                    reqLikeBean.setObjUserId(item.getSysUser().getId() + "");
                                    //如果贴主为用户则不设置机构ID,机构以下参数都不用设置
                                    if (item.getSysUser().getUserType() == 2) {
                                        //贴主机构id
                                        reqLikeBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                                    }

                                    //贴子图片
                                    if (item.getImgObjList() != null && item.getImgObjList().size() > 0) {
                                        ArrayList<String> imgUrls = new ArrayList<>();
                                        for (int i = 0; i < item.getImgObjList().size(); i++) {
                                            if (item.getImgObjList().get(i).getPhoto() != null && !item.getImgObjList().get(i).getPhoto().equals("")) {
                                                imgUrls.add(item.getImgObjList().get(i).getPhoto());
                                            } else if (item.getImgObjList().get(i).getVideo() != null && item.getImgObjList().get(i).getVideo().getCoverUrl() != null) {
                                                imgUrls.add(item.getImgObjList().get(i).getVideo().getCoverUrl());
                                            }
                                        }

                                        reqLikeBean.setObjAvatar(imgUrls.isEmpty() ? "" : imgUrls.get(0));
                                    } else {
                                        reqLikeBean.setObjAvatar("");
                                    }

                                    //1、课程；2、病例；3、帖子
                                    mPresenter.reqCollect(reqLikeBean, item, helper.getAdapterPosition());
                                }
                            }
                        });


                        //分享
                        helper.getView(R.id.post_share_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Shares the forwarding post; the board previews its original.
                                showShareBordDialog(item);
                            }
                        });

                    }


                } else {
                    /**
                     * 非转发贴
                     */
                    forwardPostLl.setVisibility(View.GONE);
                    notForwardPostLl.setVisibility(View.VISIBLE);

                    forwardPostCommentTv.setVisibility(View.GONE);


                    //内容
                    AreTextView postContentTv = helper.getView(R.id.post_content_tv);
                    // Plain post content is rendered as HTML after colour and size are set, then
                    // made non-interactive like the forwarded content.
                    postContentTv.setTextColor(ResUtil.getColor(R.color.text_input));
                    postContentTv.setTextSize(14);
                    postContentTv.fromHtml(item.getContent());
                    postContentTv.setClickable(false);//设置字体可否点击---超链接
                    postContentTv.setEnabled(false);//设置是否可用
                    postContentTv.setLinksClickable(false);//设置链接是否可点击
                    postContentTv.setLongClickable(false);//设置是否可以长按


                    //图片列表
                    RecyclerView postHomeRv = helper.getView(R.id.post_home_rv);
                    // Column rules are the same as for forwards: 1 image gives 1 column, 2 or 4
                    // give 2, anything else 3.
                    int physicalSpanCount = 3;

                    //1.解析的数据
                    List<ImgObjBean> ImgObjBeanList;
                    if (item.getImgObjList() != null && item.getImgObjList().size() > 0) {
                        ImgObjBeanList = item.getImgObjList();
                        if (item.getImgObjList().size() == 1) {
                            physicalSpanCount = 1;
                        } else if (item.getImgObjList().size() == 2 || item.getImgObjList().size() == 4) {
                            physicalSpanCount = 2;
                        }
                    } else {
                        // When the post has no media of its own, the list and column count come
                        // from forwardDetailVo's media if that exists; otherwise the list is null
                        // and the grid stays empty.
                        if (item.getForwardDetailVo() != null && item.getForwardDetailVo().getImgObjList() != null) {
                            ImgObjBeanList = item.getForwardDetailVo().getImgObjList();
                            if (item.getForwardDetailVo().getImgObjList().size() == 1) {
                                physicalSpanCount = 1;
                            } else if (item.getForwardDetailVo().getImgObjList().size() == 2 || item.getForwardDetailVo().getImgObjList().size() == 4) {
                                physicalSpanCount = 2;
                            }
                        } else {
                            ImgObjBeanList = null;
                        }
                    }

                    // A grid manager with the computed column count is set on every bind.
                    GridLayoutManager postHomeLm = new GridLayoutManager(context, physicalSpanCount);
                    postHomeRv.setLayoutManager(postHomeLm);


                    //3.每个条目View的显示，单独设置宽高
                    ImgVideoAdapter nineAdapter = new ImgVideoAdapter(new ArrayList<>(), context, physicalSpanCount);

//最简单的添加HeadView和EmptyView ,传true就可以了
                    nineAdapter.setHeaderAndEmpty(true);

//禁用加载更多
                    nineAdapter.setEnableLoadMore(false);

                    //4.设置Adapter
                    postHomeRv.setAdapter(nineAdapter);

                    // Data and the tap listener are set only when a media list was found.
                    if (ImgObjBeanList != null) {
                        //5.设置数据
                        nineAdapter.replaceData(ImgObjBeanList);
                        //6.刷新Adapter
                        nineAdapter.notifyDataSetChanged();

                        //7.Item的点击事件
                        final List<ImgObjBean> finalImgObjBeanList = ImgObjBeanList;
                        // A tap opens ImgVideoActivity with each entry's photo, or video play URL
                        // when there is no photo, plus the tapped position.
                        nineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                ArrayList<String> urls = new ArrayList<>();
                                for (int i = 0; i < finalImgObjBeanList.size(); i++) {
                                    if (finalImgObjBeanList.get(i).getPhoto() != null && !finalImgObjBeanList.get(i).getPhoto().equals("")) {
                                        urls.add(finalImgObjBeanList.get(i).getPhoto());
                                    } else if (finalImgObjBeanList.get(i).getVideo() != null && finalImgObjBeanList.get(i).getVideo().getPlayUrl() != null) {
                                        urls.add(finalImgObjBeanList.get(i).getVideo().getPlayUrl());
                                    }

                                }
                                context.startActivity(new Intent(context, ImgVideoActivity.class)
                                        .putStringArrayListExtra("urls", urls).putExtra("position", position));
                            }
                        });
                    }

                    //点赞
                    helper.getView(R.id.post_like_ll).setOnClickListener(new View.OnClickListener() {
                        // Like on a plain post, after the stored-user lookup.
                        @Override
                        public void onClick(View v) {
                            UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                            UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                            if (userInfoBean != null) {
                                // The post is liked as object type 3 with its own id and name.
                                ReqLikeCollectBean reqLikeBean = new ReqLikeCollectBean();
                                //帖子ID
                                reqLikeBean.setObjId(item.getId() + "");
                                //帖子类型
                                reqLikeBean.setType(3);
                                //用户id
                                reqLikeBean.setUserId(userInfoBean.getId() + "");
                                //用户名
                                reqLikeBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName()
                                        : userInfoBean.getNickname());
                                //用户头像
                                reqLikeBean.setAvatar(userInfoBean.getHeadImgUrl());
                                //机构id
                                reqLikeBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                                //机构名
                                reqLikeBean.setOrganizationName(userInfoBean.getOrganizationName());
                                //贴主用户ID
                                reqLikeBean.setObjUserId(item.getSysUser().getId() + "");
                                //如果贴主为用户则不设置机构ID,机构以下参数都不用设置
                                if (item.getSysUser().getUserType() == 2) {
                                    //贴主机构id
                                    reqLikeBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                                }

                                //贴子名字
                                reqLikeBean.setObjName(item.getName());

                                //贴子图片
                                if (item.getImgObjList() != null && item.getImgObjList().size() > 0) {
                                    // The thumbnail is the first photo or video cover found in the
                                    // post's own media, e.g. [photo P, video with cover C] gives
                                    // P; nothing usable gives "".
                                    ArrayList<String> imgUrls = new ArrayList<>();
                                    for (int i = 0; i < item.getImgObjList().size(); i++) {
                                        if (item.getImgObjList().get(i).getPhoto() != null && !item.getImgObjList().get(i).getPhoto().equals("")) {
                                            imgUrls.add(item.getImgObjList().get(i).getPhoto());
                                        } else if (item.getImgObjList().get(i).getVideo() != null && item.getImgObjList().get(i).getVideo().getCoverUrl() != null) {
                                            imgUrls.add(item.getImgObjList().get(i).getVideo().getCoverUrl());
                                        }
                                    }

                                    reqLikeBean.setObjAvatar(imgUrls.isEmpty() ? "" : imgUrls.get(0));
                                } else {
                                    reqLikeBean.setObjAvatar("");
                                }

                                //1、课程；2、病例；3、帖子
                                mPresenter.reqLike(reqLikeBean, item, helper.getAdapterPosition());
                            }
                        }
                    });

                    //收藏
                    helper.getView(R.id.post_collect_ll).setOnClickListener(new View.OnClickListener() {
                        // Collect on a plain post builds the same request and calls reqCollect.
                        @Override
                        public void onClick(View v) {
                            UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                            UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

                            if (userInfoBean != null) {
                                ReqLikeCollectBean reqLikeBean = new ReqLikeCollectBean();
                                //帖子ID
                                reqLikeBean.setObjId(item.getId() + "");
                                //帖子类型
                                reqLikeBean.setType(3);
                                //用户id
                                reqLikeBean.setUserId(userInfoBean.getId() + "");
                                //用户名
                                reqLikeBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName()
                                        : userInfoBean.getNickname());
                                //用户头像
                                reqLikeBean.setAvatar(userInfoBean.getHeadImgUrl());
                                //机构id
                                reqLikeBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                                //机构名
                                reqLikeBean.setOrganizationName(userInfoBean.getOrganizationName());
                                //贴主用户ID
                                reqLikeBean.setObjUserId(item.getSysUser().getId() + "");
                                //如果贴主为用户则不设置机构ID,机构以下参数都不用设置
                                if (item.getSysUser().getUserType() == 2) {
                                    //贴主机构id
                                    reqLikeBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                                }

                                //贴子名字
                                reqLikeBean.setObjName(item.getName());

                                //贴子图片
                                if (item.getImgObjList() != null && item.getImgObjList().size() > 0) {
                                    ArrayList<String> imgUrls = new ArrayList<>();
                                    for (int i = 0; i < item.getImgObjList().size(); i++) {
                                        if (item.getImgObjList().get(i).getPhoto() != null && !item.getImgObjList().get(i).getPhoto().equals("")) {
                                            imgUrls.add(item.getImgObjList().get(i).getPhoto());
                                        } else if (item.getImgObjList().get(i).getVideo() != null && item.getImgObjList().get(i).getVideo().getCoverUrl() != null) {
                                            imgUrls.add(item.getImgObjList().get(i).getVideo().getCoverUrl());
                                        }
                                    }

                                    reqLikeBean.setObjAvatar(imgUrls.isEmpty() ? "" : imgUrls.get(0));
                                } else {
                                    reqLikeBean.setObjAvatar("");
                                }

                                //1、课程；2、病例；3、帖子
                                mPresenter.reqCollect(reqLikeBean, item, helper.getAdapterPosition());
                            }
                        }
                    });

                    //分享
                    helper.getView(R.id.post_share_ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shares the plain post; the board previews its first photo or video
                            // URL and its cleaned content.
                            showShareBordDialog(item);
                        }
                    });

                }

                //菜单
                helper.getView(R.id.post_menu_iv).setOnClickListener(new View.OnClickListener() {
                    // The post menu is attached after the forward check, so every post row gets
                    // it, deleted forwards included.
                    @Override
                    public void onClick(View v) {
                        showPostMenuDialog(helper.getAdapterPosition(), item);
                    }
                });

                break;
            // Unknown types hide all three blocks; bgLayout and the listeners are left as they
            // were.
            default:
                courseLinearLayout.setVisibility(View.GONE);
                postLinearLayout.setVisibility(View.GONE);
                caseLinearLayout.setVisibility(View.GONE);
                break;

        }


    }

    //暂停轮播视频
    public void pauseVideoPlay(){
        // Pauses each player view that convert has added to playerViewList; a view bound several
        // times is added, and paused, once per bind.
        if(playerViewList != null && playerViewList.size()>0){
            for(int i =0;i<playerViewList.size();i++){
                playerViewList.get(i).pause();
            }
        }
    }

    //初始化视频
    private AliyunVodPlayerView aliyunVodPlayerView = null;
    /**
     * Collects the course and case player views, appended on each bind; only pauseVideoPlay reads
     * it.
     */
    private List<AliyunVodPlayerView> playerViewList = new ArrayList<>();
    //正在播放视频的条目位置，-1为无
    public int videoPlayIndex = -1;

//------------------------阿里视频-----------------------------//

    /**
     * 本地视频播放
     */
    private void playVideo(String videoUrl) {

        // Wraps the URL in a UrlSource and loads it into the current aliyunVodPlayerView without
        // starting playback.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);

        // The config is fetched from the row's player, changed and applied back before the source
        // is set. The delay choice below reads the prefix of videoUrl: 100 for "artp", else 5000.
        PlayerConfig playerConfig = aliyunVodPlayerView.getPlayerConfig();

        //网络不好是最大延迟时间
        playerConfig.mMaxDelayTime = videoUrl != null && videoUrl.startsWith("artp") ? 100 : 5000;

        aliyunVodPlayerView.setPlayerConfig(playerConfig);//在播放之前调用
        // The source is set after the config, and autoplay is then turned off, so playback waits
        // for the play button.
        aliyunVodPlayerView.setLocalSource(urlSource);

        //是否自动播放
        aliyunVodPlayerView.setAutoPlay(false);
    }

    // 初始化View
    private void initAliyunPlayerView() {

        // 保持屏幕常亮
        aliyunVodPlayerView.setKeepScreenOn(true);

        /*
         * 设置缓存大小和位置
         */

        // 使能缓存
        boolean enable = false;

        // 缓存文件地址
        String cacheFile = "";

        // 缓存最大时长 秒
        int maxDuration = 3600;

        // 缓存大小 MB
        long maxSize = 300;
        // Configures the player currently held in aliyunVodPlayerView: screen kept on, caching
        // passed with enable set to false together with the 3600 s and 300 MB limits, blue theme,
        // looping on and autoplay off.
        aliyunVodPlayerView.setPlayingCache(enable, cacheFile, maxDuration, maxSize);

        /*
         * 设置主题
         */
        aliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);

        /*
         * 设置是否循环播放
         */
        aliyunVodPlayerView.setCirclePlay(true);

        //是否自动播放
        aliyunVodPlayerView.setAutoPlay(false);

    }



    /**
     * 帖子菜单
     */
    private PopupWindow postMenuPop = null;

    /**
     * Builds and shows the row menu. Report and follow are offered for other users' items and
     * delete only for the user's own. position is the adapter position read at tap time, forwarded
     * to reqFollow and reqDelete so the presenter can update that row.
     */
    private void showPostMenuDialog(int position, HomeBean homeBean) {

        // A fresh menu view is inflated on every call, with no parent, and later wrapped in a new
        // PopupWindow stored in postMenuPop.
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.pop_post_menu, null);

        //阴影
        RelativeLayout shadowRl = popupWindow_view.findViewById(R.id.pop_menu_bg);
        // Tapping the shaded backdrop closes the menu through the postMenuPop field, which by then
        // holds this menu.
        shadowRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMenuPop.dismiss();
            }
        });

        // The stored logged-in user is loaded once and shared by the ownership checks and the
        // follow handler.
        UserInfoBeanDao userInfoBeanDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
        UserInfoBean userInfoBean = userInfoBeanDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

        //举报
        RelativeLayout reportRl = popupWindow_view.findViewById(R.id.report_rl);

        //如果是自己则隐藏
        if (homeBean.getSysUser() != null && homeBean.getSysUser().getId().equals(userInfoBean.getId())) {
            reportRl.setVisibility(View.GONE);
        } else {
            reportRl.setVisibility(View.VISIBLE);
        }
        reportRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMenuPop.dismiss();
            }
        });

        //分享
        RelativeLayout shareRl = popupWindow_view.findViewById(R.id.share_rl);
        // Opens the share board for the same item and then closes the menu; the two windows are
        // held in different fields, so the order does not matter.
        shareRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showShareBordDialog(homeBean);

                postMenuPop.dismiss();
            }
        });

        //关注
        RelativeLayout followRl = popupWindow_view.findViewById(R.id.follow_rl);

        //如果是自己则隐藏
        if (homeBean.getSysUser() != null && homeBean.getSysUser().getId().equals(userInfoBean.getId())) {
            // Follow is hidden for the user's own items by the same ownership test as report.
            followRl.setVisibility(View.GONE);
        } else {
            followRl.setVisibility(View.VISIBLE);
        }
        // Builds a follow request with the stored user as subscriber and the item's author as the
        // subscribed party. Names use the organisation name for userType 2 and the nickname
        // otherwise. The request goes to reqFollow with the row position, and the menu closes
        // whether or not a user was found.
        followRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关注
                if (userInfoBean != null) {
                    ReqSubscriptionBean reqSubscriptionBean = new ReqSubscriptionBean();
                    //关注人id
                    reqSubscriptionBean.setSubscriptionId(userInfoBean.getId());
                    //关注人名字
                    reqSubscriptionBean.setSubscriptionName(userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() :
                            userInfoBean.getNickname());
                    //关注人头像
                    reqSubscriptionBean.setSubscriptionAvatar(userInfoBean.getHeadImgUrl());
                    //关注人机构id
                    reqSubscriptionBean.setSubscriptionOrgId(userInfoBean.getOrganizationId());
                    //关注人机构名
                    reqSubscriptionBean.setSubscriptionOrgName(userInfoBean.getOrganizationName());

                    //被关注人id
                    reqSubscriptionBean.setSubscribedId(homeBean.getSysUser().getId());
                    //被关注人名字
                    reqSubscriptionBean.setSubscribedName(homeBean.getSysUser() != null && homeBean.getSysUser().getUserType() == 2 ?
                            homeBean.getSysUser().getOrganizationName() : homeBean.getSysUser().getNickname());
                    //被关注人头像
                    reqSubscriptionBean.setSubscribedAvatar(homeBean.getSysUser().getHeadImgUrl());
                    //被关注人机构id
                    reqSubscriptionBean.setSubscribedOrgId(homeBean.getSysUser().getOrganizationId());
                    //被关注人机构名
                    reqSubscriptionBean.setSubscribedOrgName(homeBean.getSysUser().getOrganizationName());

                    mPresenter.reqFollow(reqSubscriptionBean, position);
                }
                postMenuPop.dismiss();
            }
        });
        TextView followTv = popupWindow_view.findViewById(R.id.follow_tv);


//删除(如果是自己)
        RelativeLayout deleteRl = popupWindow_view.findViewById(R.id.delete_rl);
        // Delete is the inverse of report and follow: visible only when the author's id equals the
        // stored user's id.
        if (homeBean.getSysUser() != null && homeBean.getSysUser().getId().equals(userInfoBean.getId())) {
            deleteRl.setVisibility(View.VISIBLE);
        } else {
            deleteRl.setVisibility(View.GONE);
        }
        // Sends the item's own type and id with the row position, so the presenter knows which
        // kind of object to delete and which row to remove.
        deleteRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.reqDelete(homeBean.getType(), homeBean.getId(), position);
                postMenuPop.dismiss();
            }
        });


        //窗口布局
        RelativeLayout layout_close = popupWindow_view.findViewById(R.id.layout_close);
        // The close bar starts white and switches to the pressed drawable when tapped, just before
        // the menu is dismissed.
        layout_close.setBackgroundColor(UIUtils.getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(UIUtils.getResources().getDrawable(R.drawable.pop_bg_press));
                postMenuPop.dismiss();
            }
        });
        // The width and the height of 200 given to the constructor are replaced below by
        // MATCH_PARENT and WRAP_CONTENT.
        int windowsWidth = new DisplayMetrics().widthPixels;
        //生成新窗口
        postMenuPop = new PopupWindow(popupWindow_view, windowsWidth, 200);


        // 这一句是为了实现弹出PopupWindow后，当点到空白处时PopupWindow消失
        // 这个PopupWindow的View是想要显示的View
        // 设置View的OnTouch监听，主要目的是：如果点击的坐标在我们的View(也就是popLayout里面)的时候，把事件分发给View，如果是在外面的时候，就自己处理。
        postMenuPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View popView, MotionEvent event) {
                // With outside touches enabled, a touch outside the window arrives as
                // ACTION_OUTSIDE; it dismisses the menu and is consumed. Every other event returns
                // false and reaches the menu's own views.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    postMenuPop.dismiss();
                    return true;
                }
                return false;
            }
        });
//        设置宽高允许
        postMenuPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The menu spans the screen width and is as tall as its content.
        postMenuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置窗口可点
        postMenuPop.setTouchable(true);

        // 设置窗口可触，例如EditText
        postMenuPop.setFocusable(true);

//        设置弹窗外可点击，这样可以点击PopupWindow以外的地方使它消失。
        postMenuPop.setOutsideTouchable(true);

        //显示
        postMenuPop.showAtLocation(bgLayout, Gravity.BOTTOM, 0, 0);


    }


    /**
     * 转发或分享
     */
    private void showShareBordDialog(HomeBean homeBean) {

        // Builds the share board. Each branch below computes shareImgUrl and shareContent
        // ("author:text"), which feed both the on-screen preview and the web card sent to social
        // platforms, and wires the preview to open the right detail screen.
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.pop_share_select, null);

        String shareImgUrl = "";
        String shareContent = "";
        //获取分享的内容
        ImageView shareIv = popupWindow_view.findViewById(R.id.share_photo_iv);
        TextView shareTv = popupWindow_view.findViewById(R.id.share_desc_tv);

        //转发
        TextView forwardTv = popupWindow_view.findViewById(R.id.forward_tv);

        //要转发的内容
        EditText share_post_et = popupWindow_view.findViewById(R.id.share_post_et);
        CheckBox forwardCb = popupWindow_view.findViewById(R.id.forward_dt_cb);

        //课程病例或帖子
        LinearLayout contentLl = popupWindow_view.findViewById(R.id.forward_content_ll);

        // Plain courses: a tap on the preview routes by purchase state and course type.
        if (homeBean.getType() == 1) {
            contentLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否已购买，如果未购买则选转到课程详情
                    if (homeBean.getPurchased()) {
                        if (homeBean.getCourseType() == 3) {

                            //跳转到课程直播播放
                            context.startActivity(new Intent(context, CourseLiveActivity.class)
                                    .putExtra("courseBean", homeBean));

                        } else {

                            //跳转到课程详情播放
                            context.startActivity(new Intent(context, CoursePurchasedActivity.class)
                                    .putExtra("courseBean", homeBean));

                        }

                    } else {
                        //跳转到课程详情
                        context.startActivity(new Intent(context, CourseDetailActivity.class)
                                .putExtra("courseBean", homeBean));
                    }
                }
            });

            // The preview image is the first entry of the comma-separated imgStrList; with none,
            // an empty URL is handed to the loader and shareImgUrl stays "".
            if (homeBean.getImgStrList() != null && !homeBean.getImgStrList().equals("")) {

                String courseImgUrlsStr = homeBean.getImgStrList();

                List<String> courseImgUrlList;
                courseImgUrlList = Arrays.asList(courseImgUrlsStr.split(","));

                ImageLoader.loadImageByUrl(context, shareIv, courseImgUrlList.get(0));
                shareImgUrl = courseImgUrlList.get(0);
            } else {
                ImageLoader.loadImageByUrl(context, shareIv, "");
            }

            //用户名
            String userName = "";
            // The author label is the organisation name for userType 2 and the nickname otherwise;
            // the author is read without a null check here.
            if (homeBean.getSysUser().getUserType() == 2) {
                userName = homeBean.getSysUser().getOrganizationName();
            } else {
                userName = homeBean.getSysUser().getNickname();
            }

            // All whitespace is removed first, then anything between angle brackets. For example
            // "<b>New course</b>" becomes "<b>Newcourse</b>" and then "Newcourse", so the preview
            // reads "author:Newcourse".
            String title = homeBean.getName().replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");
            shareContent = userName + ":" + title;
            shareTv.setText(userName + ":" + title);

        } else if (homeBean.getForwardDetailVo() != null) {

            // Forwarded items preview the original. A forwarded course uses the same purchase and
            // course-type routing, but passes the original (forwardDetailVo) as "courseBean".
            if (homeBean.getForwardType() == 1) {
                contentLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断是否已购买，如果未购买则选转到课程详情
                        if (homeBean.getForwardDetailVo().getPurchased()) {
                            if (homeBean.getForwardDetailVo().getCourseType() == 3) {

                                //跳转到课程直播播放
                                context.startActivity(new Intent(context, CourseLiveActivity.class)
                                        .putExtra("courseBean", homeBean.getForwardDetailVo()));

                            } else {

                                //跳转到课程详情播放
                                context.startActivity(new Intent(context, CoursePurchasedActivity.class)
                                        .putExtra("courseBean", homeBean.getForwardDetailVo()));

                            }

                        } else {
                            //跳转到课程详情
                            context.startActivity(new Intent(context, CourseDetailActivity.class)
                                    .putExtra("courseBean", homeBean.getForwardDetailVo()));
                        }
                    }
                });
                // The image is the first entry of the original's imgStrList.
                if (homeBean.getForwardDetailVo().getImgStrList() != null && !homeBean.getForwardDetailVo().getImgStrList().equals("")) {

                    String courseImgUrlsStr2 = homeBean.getForwardDetailVo().getImgStrList();

                    List<String> courseImgUrlList2;
                    courseImgUrlList2 = Arrays.asList(courseImgUrlsStr2.split(","));

                    ImageLoader.loadImageByUrl(context, shareIv, courseImgUrlList2.get(0));
                    shareImgUrl = courseImgUrlList2.get(0);
                } else {
                    ImageLoader.loadImageByUrl(context, shareIv, "");
                }

                String userName = "";
                // A missing original author yields an empty name, so the preview starts with ":"
                // followed by the title.
                if (homeBean.getForwardDetailVo().getSysUser() == null) {
                    userName = "";
                } else if (homeBean.getForwardDetailVo().getSysUser().getUserType() == 2) {
                    userName = homeBean.getForwardDetailVo().getSysUser().getOrganizationName();
                } else {
                    userName = homeBean.getForwardDetailVo().getSysUser().getNickname();
                }

                // The original course name is stripped of whitespace and tags with the same
                // two-step cleanup.
                String title = homeBean.getForwardDetailVo().getName().replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");

                shareContent = userName + ":" + title;

                shareTv.setText(userName + ":" + title);

            } else {
                // Forwarded cases open CaseDetailActivity with the original under "caseBean", and
                // forwarded posts open PostDetailActivity with it under "postBean". Other
                // forwardType values leave the preview without a tap action.
                if (homeBean.getForwardType() == 2) {
                    contentLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直接跳转到病例详情
                            context.startActivity(new Intent(context, CaseDetailActivity.class)
                                    .putExtra("caseBean", homeBean.getForwardDetailVo()));

                        }
                    });

                } else if (homeBean.getForwardType() == 3) {
                    contentLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直接跳转到贴子详情
                            context.startActivity(new Intent(context, PostDetailActivity.class)
                                    .putExtra("postBean", homeBean.getForwardDetailVo()));

                        }
                    });
                }
                String userName = "";

                // Scans the original's media in order and stops at the first entry with a
                // non-empty photo or, failing that, a video play URL. For example [video V, photo
                // P] yields V's play URL.
                if (homeBean.getForwardDetailVo().getImgObjList() != null && homeBean.getForwardDetailVo().getImgObjList().size() > 0) {
                    for (int i = 0; i < homeBean.getForwardDetailVo().getImgObjList().size(); i++) {
                        if (homeBean.getForwardDetailVo().getImgObjList().get(i).getPhoto() != null && !homeBean.getForwardDetailVo().getImgObjList().get(i).getPhoto().equals("")) {
                            shareImgUrl = homeBean.getForwardDetailVo().getImgObjList().get(i).getPhoto();
                            break;
                        } else if (homeBean.getForwardDetailVo().getImgObjList().get(i).getVideo() != null && homeBean.getForwardDetailVo().getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                            shareImgUrl = homeBean.getForwardDetailVo().getImgObjList().get(i).getVideo().getPlayUrl();
                            break;
                        }
                    }
                }
                ImageLoader.loadImageByUrl(context, shareIv, shareImgUrl);

                // The original author's label follows the same null, organisation and nickname
                // rules as the forwarded course.
                if (homeBean.getForwardDetailVo().getSysUser() == null) {
                    userName = "";
                } else if (homeBean.getForwardDetailVo().getSysUser().getUserType() == 2) {
                    userName = homeBean.getForwardDetailVo().getSysUser().getOrganizationName();
                } else {
                    userName = homeBean.getForwardDetailVo().getSysUser().getNickname();
                }

                // The original's content, not its name, is cleaned of whitespace and tags and used
                // as the preview text.
                String content = homeBean.getForwardDetailVo().getContent().replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");

                shareTv.setText(userName + ":" + content);
                shareContent = userName + ":" + content;
            }

        } else {
            // Plain cases and posts open their detail screens with the item itself as "caseBean"
            // or "postBean".
            if (homeBean.getType() == 2) {
                contentLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //直接跳转到病例详情
                        context.startActivity(new Intent(context, CaseDetailActivity.class)
                                .putExtra("caseBean", homeBean));
                    }
                });

            } else if (homeBean.getType() == 3) {
                contentLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //直接跳转到贴子详情
                        context.startActivity(new Intent(context, PostDetailActivity.class)
                                .putExtra("postBean", homeBean));
                    }
                });
            }

            // The first usable media entry of the item supplies the preview and the web-card
            // thumbnail, with a photo preferred within an entry.
            if (homeBean.getImgObjList() != null && homeBean.getImgObjList().size() > 0) {
                for (int i = 0; i < homeBean.getImgObjList().size(); i++) {
                    if (homeBean.getImgObjList().get(i).getPhoto() != null && !homeBean.getImgObjList().get(i).getPhoto().equals("")) {
                        shareImgUrl = homeBean.getImgObjList().get(i).getPhoto();
                        break;
                    } else if (homeBean.getImgObjList().get(i).getVideo() != null && homeBean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                        shareImgUrl = homeBean.getImgObjList().get(i).getVideo().getPlayUrl();
                        break;
                    }
                }
            }
            ImageLoader.loadImageByUrl(context, shareIv, shareImgUrl);

            String userName = "";
            // The plain item's author label is the organisation name for userType 2 and the
            // nickname otherwise.
            if (homeBean.getSysUser().getUserType() == 2) {
                userName = homeBean.getSysUser().getOrganizationName();
            } else {
                userName = homeBean.getSysUser().getNickname();
            }

            // The item's content with whitespace and tags removed becomes the preview text after
            // "author:".
            String content = homeBean.getContent().replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");
            shareTv.setText(userName + ":" + content);
            shareContent = userName + ":" + content;


        }

        //发表转发
        forwardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The in-app forward button reads the text typed into the board at tap time.
                String content = share_post_et.getText().toString();

                ReqSharePostBean sharePostBean = new ReqSharePostBean();
                // A forward of a forward keeps its own id and type and passes the original's
                // forwardId and forwardType, so the new forward still points at the same original.
                // A plain item becomes the forwarded object itself; for example a post with id 7
                // and type 3 gives forwardId 7 and forwardType 3.
                if (homeBean.getForwardDetailVo() != null) {
                    sharePostBean.setId(homeBean.getId());
                    sharePostBean.setType(homeBean.getType());
                    sharePostBean.setForwardId(homeBean.getForwardId());
                    sharePostBean.setForwardType(homeBean.getForwardType());
                } else {
                    sharePostBean.setForwardId(homeBean.getId());
                    sharePostBean.setForwardType(homeBean.getType());
                }

                //选中转发框且未输入内容时使用默认转发文案，否则用输入的内容
                sharePostBean.setContent(TextUtils.isEmpty(content) && forwardCb.isChecked() ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : content);
                mPresenter.reqSharePost(sharePostBean);
                // The input is cleared before the board closes so a later board starts empty.
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });


        //阴影
        RelativeLayout shadowRl = popupWindow_view.findViewById(R.id.pop_share_bg);
        shadowRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });

        // The thumbnail wraps shareImgUrl, which may be "" or, for media without photos, a video
        // play URL.
        UMImage image = new UMImage(context, shareImgUrl);

        UMWeb web = new UMWeb("https://www.baidu.com/");
        // The web card carries the fixed title, the thumbnail and shareContent as its description.
        web.setTitle("DT MedNet");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareContent);//描述


        //转发
        LinearLayout shareContentLl = popupWindow_view.findViewById(R.id.share_ll);
        shareContentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //分享
        LinearLayout shareLl = popupWindow_view.findViewById(R.id.share_post_ll);
        // The board is dismissed before showSharePostDialog is called because that method stores
        // its own window in sharePopupWindow; dismissing afterwards would close the new dialog
        // instead.
        shareLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sharePopupWindow.dismiss();

                showSharePostDialog(homeBean);
            }
        });


//微信
        LinearLayout shareWxLl = popupWindow_view.findViewById(R.id.share_wx_ll);
        // With the forward checkbox ticked, the item is first forwarded in-app with the typed
        // text, or the default forward text when nothing was typed. The web card is then shared to
        // SHARE_MEDIA.WEIXIN through activity, and results are reported to shareListener.
        shareWxLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(forwardCb.isChecked()){
                    String content = share_post_et.getText().toString();

                    ReqSharePostBean sharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        sharePostBean.setId(homeBean.getId());
                        sharePostBean.setType(homeBean.getType());
                        sharePostBean.setForwardId(homeBean.getForwardId());
                        sharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        sharePostBean.setForwardId(homeBean.getId());
                        sharePostBean.setForwardType(homeBean.getType());
                    }

                    //未输入内容时使用默认转发文案
                    sharePostBean.setContent(TextUtils.isEmpty(content) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : content);
                    mPresenter.reqSharePost(sharePostBean);
                    share_post_et.setText("");

                }
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });

//微信朋友圈
        LinearLayout shareWxMomentLl = popupWindow_view.findViewById(R.id.share_wx_moment_ll);
        // Same optional in-app forward, then the card goes to SHARE_MEDIA.WEIXIN_CIRCLE.
        shareWxMomentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(forwardCb.isChecked()){
                    String content = share_post_et.getText().toString();

                    ReqSharePostBean sharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        sharePostBean.setId(homeBean.getId());
                        sharePostBean.setType(homeBean.getType());
                        sharePostBean.setForwardId(homeBean.getForwardId());
                        sharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        sharePostBean.setForwardId(homeBean.getId());
                        sharePostBean.setForwardType(homeBean.getType());
                    }

                    //未输入内容时使用默认转发文案
                    sharePostBean.setContent(TextUtils.isEmpty(content) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : content);
                    mPresenter.reqSharePost(sharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });

//qq
        LinearLayout shareQqLl = popupWindow_view.findViewById(R.id.share_qq_ll);
        // Same optional in-app forward, then the card goes to SHARE_MEDIA.QQ.
        shareQqLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(forwardCb.isChecked()){
                    String content = share_post_et.getText().toString();

                    ReqSharePostBean sharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        sharePostBean.setId(homeBean.getId());
                        sharePostBean.setType(homeBean.getType());
                        sharePostBean.setForwardId(homeBean.getForwardId());
                        sharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        sharePostBean.setForwardId(homeBean.getId());
                        sharePostBean.setForwardType(homeBean.getType());
                    }

                    //未输入内容时使用默认转发文案
                    sharePostBean.setContent(TextUtils.isEmpty(content) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : content);
                    mPresenter.reqSharePost(sharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();

            }
        });

//qq空间
        LinearLayout shareQqMomentLl = popupWindow_view.findViewById(R.id.share_qq_moment_ll);
        // Same optional in-app forward, then the card goes to SHARE_MEDIA.QZONE.
        shareQqMomentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(forwardCb.isChecked()){
                    String content = share_post_et.getText().toString();

                    ReqSharePostBean sharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        sharePostBean.setId(homeBean.getId());
                        sharePostBean.setType(homeBean.getType());
                        sharePostBean.setForwardId(homeBean.getForwardId());
                        sharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        sharePostBean.setForwardId(homeBean.getId());
                        sharePostBean.setForwardType(homeBean.getType());
                    }

                    //未输入内容时使用默认转发文案
                    sharePostBean.setContent(TextUtils.isEmpty(content) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : content);
                    mPresenter.reqSharePost(sharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });

//新浪微博
        LinearLayout shareSinaLl = popupWindow_view.findViewById(R.id.share_sina_ll);
        shareSinaLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(forwardCb.isChecked()){
                    String content = share_post_et.getText().toString();

                    ReqSharePostBean sharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        sharePostBean.setId(homeBean.getId());
                        sharePostBean.setType(homeBean.getType());
                        sharePostBean.setForwardId(homeBean.getForwardId());
                        sharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        sharePostBean.setForwardId(homeBean.getId());
                        sharePostBean.setForwardType(homeBean.getType());
                    }

                    //未输入内容时使用默认转发文案
                    sharePostBean.setContent(TextUtils.isEmpty(content) ? ResUtil.getString(mContext, R.string.zhuang_fa_share) : content);
                    mPresenter.reqSharePost(sharePostBean);
                    share_post_et.setText("");
                }
                sharePopupWindow.dismiss();
            }
        });


        //关闭布局
        RelativeLayout layout_close = popupWindow_view.findViewById(R.id.layout_close);
        // The close bar starts white and shows the pressed drawable just before the board is
        // dismissed.
        layout_close.setBackgroundColor(UIUtils.getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(UIUtils.getResources().getDrawable(R.drawable.pop_bg_press));
                sharePopupWindow.dismiss();
            }
        });

        // The width read here only sizes the constructor call; the window is set to MATCH_PARENT
        // below.
        mScreenWidth = new DisplayMetrics().widthPixels;
        //生成新窗口
        sharePopupWindow = new PopupWindow(popupWindow_view, mScreenWidth, 200);
        // 这一句是为了实现弹出PopupWindow后，当点到空白处时PopupWindow消失
        // 这个PopupWindow的View是想要显示的View
        // 设置View的OnTouch监听，主要目的是：如果点击的坐标在我们的View(也就是popLayout里面)的时候，把事件分发给View，如果是在外面的时候，就自己处理。
        sharePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View popView, MotionEvent event) {
                // An outside touch dismisses the board and is consumed; any other event passes
                // through to the board's views.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    sharePopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
//        设置宽高允许
        sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The board spans the screen width and wraps its content height; focusable is set so the
        // input field can take the keyboard.
        sharePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置窗口可点
        sharePopupWindow.setTouchable(true);

        // 设置窗口可触，例如EditText
        sharePopupWindow.setFocusable(true);

//        设置弹窗外可点击，这样可以点击PopupWindow以外的地方使它消失。
        sharePopupWindow.setOutsideTouchable(true);

        //显示
        sharePopupWindow.showAtLocation(bgLayout, Gravity.BOTTOM, 0, 0);

    }


    /**
     * 转发或分享
     */
    private PopupWindow sharePopupWindow = null;
    /**
     * Holds the width read from a fresh DisplayMetrics before each share window is built; only
     * those constructor calls use it.
     */
    private int mScreenWidth;
    /**
     * The anchor for every popup, reassigned by convert to the background of each course, case or
     * post row it binds and left unchanged for unknown types.
     */
    private LinearLayout bgLayout;

    /**
     * Shows the forward composer for one item and stores it in sharePopupWindow, the field the
     * share board used, so the close and send buttons dismiss this composer. The preview shows the
     * item's name, its HTML content and its first usable media URL.
     */
    private void showSharePostDialog(HomeBean homeBean) {


        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.pop_share_post, null);


        //关闭窗口
        ImageView closeIv = popupWindow_view.findViewById(R.id.share_post_close_iv);
        TextView shareTv = popupWindow_view.findViewById(R.id.share_post_tv);

        //要转发的内容
        EditText share_post_et = popupWindow_view.findViewById(R.id.share_post_et);

        // Closing uses the shared field, which now holds this composer.
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });

        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the board's buttons, the composer sends exactly what was typed, even an
                // empty string, with the same forward-of-forward id rules.
                String content = share_post_et.getText().toString();

                ReqSharePostBean sharePostBean = new ReqSharePostBean();

                if (homeBean.getForwardDetailVo() != null) {
                    sharePostBean.setId(homeBean.getId());
                    sharePostBean.setType(homeBean.getType());
                    sharePostBean.setForwardId(homeBean.getForwardId());
                    sharePostBean.setForwardType(homeBean.getForwardType());
                } else {
                    sharePostBean.setForwardId(homeBean.getId());
                    sharePostBean.setForwardType(homeBean.getType());
                }

                //分享的内容为输入的内容
                sharePostBean.setContent(content);
                mPresenter.reqSharePost(sharePostBean);
                // The input is cleared and the composer closed after the request is handed to the
                // presenter.
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });

        //标题和内容

        TextView titleTv = popupWindow_view.findViewById(R.id.share_post_title_tv);
        AreTextView contentTv = popupWindow_view.findViewById(R.id.share_post_content_tv);


        // The preview shows the item's own name and content even when the item is a forward.
        titleTv.setText(homeBean.getName());
        contentTv.setTextColor(ResUtil.getColor(R.color.text_input));
        contentTv.setTextSize(13);
        contentTv.fromHtml(homeBean.getContent());


        ImageView imgIv = popupWindow_view.findViewById(R.id.share_post_img_iv);

        String shareImgUrl = "";
        // The preview image is the first entry with a non-empty photo or, failing that, a video
        // play URL, scanning the item's own media in order.
        if (homeBean.getImgObjList() != null && homeBean.getImgObjList().size() > 0) {
            for (int i = 0; i < homeBean.getImgObjList().size(); i++) {
                if (homeBean.getImgObjList().get(i).getPhoto() != null && !homeBean.getImgObjList().get(i).getPhoto().equals("")) {
                    shareImgUrl = homeBean.getImgObjList().get(i).getPhoto();
                    break;
                } else if (homeBean.getImgObjList().get(i).getVideo() != null && homeBean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                    shareImgUrl = homeBean.getImgObjList().get(i).getVideo().getPlayUrl();
                    break;
                }
            }
        }
        ImageLoader.loadImageByUrl(context, imgIv, shareImgUrl);


        // As with the board, this width only feeds the constructor and is replaced by
        // MATCH_PARENT.
        mScreenWidth = new DisplayMetrics().widthPixels;
        //生成新窗口
        sharePopupWindow = new PopupWindow(popupWindow_view, mScreenWidth, 200);


        // 这一句是为了实现弹出PopupWindow后，当点到空白处时PopupWindow消失
        // 这个PopupWindow的View是想要显示的View
        // 设置View的OnTouch监听，主要目的是：如果点击的坐标在我们的View(也就是popLayout里面)的时候，把事件分发给View，如果是在外面的时候，就自己处理。
        sharePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View popView, MotionEvent event) {
                // Outside touches dismiss the composer and are consumed; all other events reach
                // its views.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    sharePopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
//        设置宽高允许
        sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The composer is full width with content height, focusable so the text field can receive
        // input.
        sharePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置窗口可点
        sharePopupWindow.setTouchable(true);

        // 设置窗口可触，例如EditText
        sharePopupWindow.setFocusable(true);

//        设置弹窗外可点击，这样可以点击PopupWindow以外的地方使它消失。
        sharePopupWindow.setOutsideTouchable(true);

        //显示
        sharePopupWindow.showAtLocation(bgLayout, Gravity.BOTTOM, 0, 0);


    }


    //banner
    public static class BannerViewHolder implements MZViewHolder<String> {
        /**
         * Set by createView and reused by onBind, so each holder binds into the page view it
         * created itself.
         */
        private ImageView mImageView;

        /**
         * Inflates one banner page with no parent and keeps its image view for later binds.
         */
        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_mzbanner, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_iv);
            return view;
        }

        /**
         * Loads the page's URL into the image view kept by createView.
         */
        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            ImageLoader.loadImageByUrl(context, mImageView, data);
        }
    }


    /**
     * 贴子标签
     */
    private static class CaseTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        /**
         * Tag chips inside rows; convert creates a new instance for every bound row's tag list.
         */
        public CaseTagAdapter(List<String> List) {
            super(R.layout.item_case_tag, List);

        }

        /**
         * Each chip shows one label name.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {

            helper.setText(R.id.case_tag_tv, item);

        }
    }


    //分享监听
    private UMShareListener shareListener = new UMShareListener() {
        // Only logs each stage of a platform share; none of start, success, error or cancel
        // changes adapter state or the feed.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogHelper.i("--------分享onStart---------");

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功
            LogHelper.i("--------分享成功了---------");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogHelper.i("--------分享失败了---------" + t.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogHelper.i("--------分享取消了---------");

        }
    };


}
