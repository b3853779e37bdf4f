/*
 * Turns a list of HomeBean feed entries into RecyclerView rows with four layouts: course, post,
 * case and a fallback row that prints the entry's type values. getItemViewType derives a row type
 * from each bean's type, or from its forward type when the type is 3. onCreateViewHolder inflates
 * one layout per type, and onBindViewHolder fills it according to the holder class, drawing a
 * nested card from getForwardDetailVo when the entry is a forward. Taps go out through
 * OnItemClickShareListener, like and collect taps go to HomePostPresenter when one was given, and
 * course taps pass through toCmeDeailMethod, which checks the user's status before opening a
 * detail screen. Every player view met while binding is kept in playerViewList so that
 * pauseVideoPlay and stopVideoPlay can reach it.
 */
package com.velvivo.dtmednet.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chinalwb.are.render.AreTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvivo.dtmednet.Constant;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.CollectCountBean;
import com.velvivo.dtmednet.bean.GeneralCountBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.ImgObjBean;
import com.velvivo.dtmednet.bean.LabelBean;
import com.velvivo.dtmednet.bean.LikeCountBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.mvp.presenter.HomeCoursePresenter;
import com.velvivo.dtmednet.mvp.presenter.HomePostPresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.am.UpdateUserInfoActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.ImgVideoActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseDetailNewActivity;
import com.velvivo.dtmednet.mvp.view.activity.course.CourseLiveActivity;
import com.velvivo.dtmednet.mvp.view.activity.post.PostDetailNewActivity;
import com.velvivo.dtmednet.mvp.view.adapter.case_.CaseTagAdapter;
import com.velvivo.dtmednet.mvp.view.adapter.common.ImgVideoAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.utils.CollectUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each constructor stores the caller's list itself, not a copy, so setData and addData change the
 * caller's list too. Each constructor sets one of the two presenter fields and leaves the other
 * null, so the constructor chosen decides whether like and collect taps reach a presenter.
 */
public class HomePostAdapterNew extends RecyclerView.Adapter {
    /**
     * Set by every constructor; onCreateViewHolder builds its own inflater from the parent's
     * context instead of reading this field.
     */
    private LayoutInflater mInflater;
    /**
     * Used to start the profile, detail, image and update screens, to look up strings, to load
     * avatars and to build SimpleHintDialog, so it must be able to host a dialog and start
     * activities.
     */
    private Context mContext;
    /**
     * Indexed by adapter position: getItemViewType, onBindViewHolder and getItemCount all read the
     * same list, so its contents must only change together with a matching notify call, as setData
     * and addData do.
     */
    private List<HomeBean> homeBeanList;
    /**
     * Null when the course-presenter constructor is used; the collect and like click handlers
     * check it for null and then send no request.
     */
    private HomePostPresenter homePostPresenter;
    private HomeCoursePresenter homeCoursePresenter;
    /**
     * Rebuilt on each toCmeDeailMethod call for a user whose status is 1; it is kept in a field so
     * the dialog's own click listener can dismiss it.
     */
    private SimpleHintDialog simpleHintDialog;
    /**
     * Grows by one for each distinct player view that a course row binds. The contains check stops
     * a recycled holder from being added twice, and the list is never trimmed, so it holds every
     * player view the adapter has bound.
     */
    private List<AliyunVodPlayerView> playerViewList = new ArrayList<>();
    /**
     * Stays -1 unless the third constructor is used, which stores the value passed in.
     */
    private int NewType = -1;
    
    /**
     * Starts true and setIsShowGuan can only turn it off. When false, the follow or subscribe
     * button in post rows and in unforwarded case-style post rows stays hidden even for authors
     * the user does not follow.
     */
    boolean isShowGuan = true;
    
    /**
     * Variant for course screens: the course presenter is kept and homePostPresenter stays null,
     * so collect and like taps in post rows send nothing.
     */
    public HomePostAdapterNew(Context context, List<HomeBean> homeBeanList, 
                              HomeCoursePresenter homeCoursePresenter) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.homeBeanList = homeBeanList;
        this.homeCoursePresenter = homeCoursePresenter;
    }

    /**
     * Variant for post screens: homePostPresenter receives collect and like requests from the
     * action bar of post rows, and NewType keeps its -1 default.
     */
    public HomePostAdapterNew(Context context, List<HomeBean> homeBeanList,
                              HomePostPresenter homePostPresenter) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.homeBeanList = homeBeanList;
        this.homePostPresenter = homePostPresenter;
    }

    /**
     * Same as the post-presenter constructor, but also stores the given NewType in place of the -1
     * default.
     */
    public HomePostAdapterNew(Context context, List<HomeBean> homeBeanList,
                              HomePostPresenter homePostPresenter,int NewType) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.homeBeanList = homeBeanList;
        this.homePostPresenter = homePostPresenter;
        this.NewType = NewType;
    }
    
    /**
     * One-way switch with no argument; it only affects rows bound afterwards, so the caller must
     * refresh the list if rows are already on screen.
     */
    public void setIsShowGuan(){
        isShowGuan = false;
    }

    /**
     * Maps the value from getItemViewType to a layout: -2 and -20 give the case layout, 2, 3 and
     * 20 the post layout, 1 the course layout, and anything else the fallback row. For example, an
     * entry of type 3 with forward type 1 reaches viewType 1 and gets a CourseViewHolder, while
     * type 7 gets a ViewHolderNull.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -2 || viewType ==-20 ) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_case_one, parent, false);
            return new CaseViewHolder(view);
        } else if (viewType == 20 || viewType ==3 ||viewType ==2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_one, parent, false);
            return new PostViewHolder(view);
        } else if (viewType == 1) {
            //课程
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_one, parent, false);
            return new CourseViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_null, parent, false);
            return new ViewHolderNull(view);
        }
    }

    /**
     * Each block below is chosen by the holder class, not by the view type, so the blocks must
     * stay in step with onCreateViewHolder. Types 2, 3 and 20 all reach the PostViewHolder block, and
     * inside it type 2 is told apart again through getItemViewType(position).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every click listener attached below captures this bean and the bind-time position, so a
        // tap always reports the entry the row showed when it was last bound.
        HomeBean homeBean = homeBeanList.get(position);

        // A course row holds two complete layouts in one holder. not_forward_course_ll shows the
        // course itself and forward_course_ll shows a forwarder's header above the forwarded
        // course; which one is visible depends only on whether getForwardDetailVo is null.
        if (holder instanceof CourseViewHolder) {
            CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
            UserInfoBean sysUser =  homeBean.getSysUser();
            // Both containers are set on every bind because holders are recycled, so a row that
            // showed a forward must hide that layout again.
            if(homeBean.getForwardDetailVo() == null) {
                courseViewHolder.not_forward_course_ll.setVisibility(View.VISIBLE);
                courseViewHolder.forward_course_ll.setVisibility(View.GONE);

                // The live badge applies only to course type 3. Any other course type forces the
                // status to -1 so the switch clears the badge. For example, course type 2 with
                // live status 2 gives -1 and no image.
                int liveStatus = homeBean.getLiveStatus();
                int courseType = homeBean.getCourseType();
                if(courseType != 3){
                    liveStatus = -1;
                }

                // Statuses 1, 2 and 3 each pick their own badge image. The default clears the
                // background, so a recycled row never keeps another course's badge.
                switch (liveStatus) {
                    case 1:
                        courseViewHolder.liveImage.setBackgroundResource(R.mipmap.yugao);
                        break;
                    case 2:
                        courseViewHolder.liveImage.setBackgroundResource(R.mipmap.zhibo);
                        break;
                    case 3:
                        courseViewHolder.liveImage.setBackgroundResource(R.mipmap.huif);
                        break;
                    default:
                        courseViewHolder.liveImage.setBackground(null);
                        break;
                }
                // Type-2 users show their organization name and all others their nickname; a blank
                // value leaves the name empty. When sysUser is null the name view is not written.
                String organizationName = "";
                String education = "";
                if(sysUser != null) {
                    if (sysUser.getUserType() == 2) {
                        if (!TextUtils.isEmpty(sysUser.getOrganizationName())) {
                            organizationName = sysUser.getOrganizationName();
                        }
                    } else {
                        if (!TextUtils.isEmpty(sysUser.getNickname())) {
                            organizationName = sysUser.getNickname();
                        }
                    }
                    if (!TextUtils.isEmpty(sysUser.getEducation())) {
                        education = Constant.SPLIT + sysUser.getEducation();
                    }
                    courseViewHolder.post_name_tv.setText(organizationName);
                }
                // Builds the meta line as the comment count plus the comment_action string, then
                // two spaces, the separator, two spaces and a friendly send time. With 5 comments
                // and no send time the line is just "5" followed by comment_action. A missing
                // count object shows "0".
                String tagCount = "";
                GeneralCountBean generalCount = homeBean.getGeneralCount();
                if(generalCount != null){
                    tagCount = tagCount + generalCount.getCommentsCount();
                }else{
                    tagCount = "0";
                }
                String gengTaG = "  " + Constant.SPLIT + "  ";
                if (homeBean.getSendTime() != null) {
                    String time = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(homeBean.getSendTime()));
                    gengTaG = gengTaG + TimeUtil.friendlyTime(mContext, time);
                } else {
                    gengTaG = "";
                }
                courseViewHolder.course_orgname_tv_time.setText(tagCount+ResUtil.getString(mContext, R.string.comment_action) + gengTaG);
                // Concatenating with an empty string turns the count into text; passing the number
                // directly would pick TextView's setText(int) overload, which treats it as a
                // resource id.
                courseViewHolder.course_share_num_tv.setText(homeBean.getForwardCount() + "");

                // The share button reports this row's own bean. In the forwarded layout below, the
                // inner share button reports the forwarded entry instead.
                courseViewHolder.course_share_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickShareListener != null) {
                            onItemClickShareListener.onItemClickShare(homeBean);
                        }
                    }
                });

                String title = "";
                if (!TextUtils.isEmpty(homeBean.getName())) {
                    title = homeBean.getName();
                }
                courseViewHolder.course_title_tv.setText(title);

                // Splits the comma lists, drops any piece that contains "null", and wraps each
                // remaining piece as "<piece>" followed by two spaces. For example, specialty
                // "A,null" and subspecialty "B" give "<A>  <B>  ". Specialties always come before
                // subspecialties.
                StringBuffer subSpecialtyBuffer = new StringBuffer();
                if(homeBean.getSpecialty() != null){
                    String[] split = homeBean.getSpecialty().split(",");
                    for (int i = 0; i < split.length; i++) {
                        if(!split[i].contains("null")) {
                            subSpecialtyBuffer.append("<").append(split[i]).append(">  ");
                        }
                    }
                }

                if(homeBean.getSubSpecialty() != null){
                    StringBuffer otherTag = new StringBuffer();
                    String[] split = homeBean.getSubSpecialty().split(",");
                    for (int i = 0; i < split.length; i++) {
                        if(!split[i].contains("null")) {
                            otherTag.append("<").append(split[i]).append(">  ");
                        }
                    }
                    subSpecialtyBuffer.append(otherTag);
                }
                courseViewHolder.course_subspecialty_tv.setText(TextUtils.isEmpty(subSpecialtyBuffer.toString()) ? "" : subSpecialtyBuffer.toString());
                //标签
                CaseTagAdapter caseTagAdapter = new CaseTagAdapter(new ArrayList<>());
                caseTagAdapter.setHeaderAndEmpty(true);
                caseTagAdapter.setEnableLoadMore(false);
                courseViewHolder.course_tag_rv.setAdapter(caseTagAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                courseViewHolder.course_tag_rv.setLayoutManager(layoutManager);
                
                // Gson returns null for a null or empty labelList, and the guards below turn that
                // into an empty tag list. Malformed JSON throws from fromJson and stops the whole
                // bind.
                List<String> name = new ArrayList<>();
                String labelList = homeBean.getLabelList();
                List<LabelBean> lableList = new Gson().fromJson(labelList, new TypeToken<List<LabelBean>>() {
                }.getType());
                if (lableList != null) {
                    if (lableList.size() > 0) {
                        for (int i = 0; i < lableList.size(); i++) {
                            name.add(lableList.get(i).getName());
                        }
                    }
                }
                caseTagAdapter.replaceData(name);
                caseTagAdapter.notifyDataSetChanged();
                caseTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                
                // The player is configured on every bind of this row and appended to
                // playerViewList once per player view. That lets pauseVideoPlay and
                // stopVideoPlay reach it.
                initAliyunPlayerView(courseViewHolder.aliyunVodPlayerView);
                if (!playerViewList.contains(courseViewHolder.aliyunVodPlayerView)) {
                    playerViewList.add(courseViewHolder.aliyunVodPlayerView);
                }
                
                // Tapping the row and tapping a banner page both go through toCmeDeailMethod,
                // which may show the incomplete-profile dialog instead of opening the course.
                courseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toCmeDeailMethod(homeBean);
                    }
                });
                
                courseViewHolder.course_banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int i) {
                        toCmeDeailMethod(homeBean);
                    }
                });

                // Image URLs arrive as one comma-separated string. The indicator dots appear only
                // for two or more pages; for example, "a,b" gives two pages with dots and "a"
                // gives one page without.
                if (!TextUtils.isEmpty(homeBean.getImgStrList())) {
                   String imgStrList = homeBean.getImgStrList();
                    List<String> asList = null;
                    if (!TextUtils.isEmpty(imgStrList)) {
                        String[] split = imgStrList.split(",");
                        List<String> strings = Arrays.asList(split);
                        asList = new ArrayList<>(strings);
                    }
                    courseViewHolder.course_banner.setIndicatorRes(R.drawable.indicator_normal_my, R.drawable.indicator_selected_my);
                    if (asList != null && asList.size() > 1) {
                        courseViewHolder.course_banner.setIndicatorVisible(true);
                    } else {
                        courseViewHolder.course_banner.setIndicatorVisible(false);
                    }
                    courseViewHolder.course_banner.setPages(asList, new MZHolderCreator<BannerViewHolder>() {
                        @Override
                        public BannerViewHolder createViewHolder() {
                            return new BannerViewHolder();
                        }
                    });

                    // The player view is hidden in both branches, so a course row shows its media
                    // only through the banner, and only when image URLs are present.
                    courseViewHolder.aliyunVodPlayerView.setVisibility(View.GONE);
                    courseViewHolder.course_bannerLinear.setVisibility(View.VISIBLE);
                } else {
                    courseViewHolder.aliyunVodPlayerView.setVisibility(View.GONE);
                    courseViewHolder.course_bannerLinear.setVisibility(View.GONE);
                }

                // isFree 0 always shows the free label. Any other value sets the purchased label,
                // which is visible only when getPurchased is true.
                if (homeBean.getIsFree() == 0) {
                    courseViewHolder.guomai_textTwo.setVisibility(View.VISIBLE);
                    courseViewHolder.guomai_textTwo.setText(ResUtil.getString(mContext, R.string.mian_free_text));
                } else {
                    courseViewHolder.guomai_textTwo.setText(ResUtil.getString(mContext, R.string.purchased));
                    if (homeBean.getPurchased()) {
                        courseViewHolder.guomai_textTwo.setVisibility(View.VISIBLE);
                    } else {
                        courseViewHolder.guomai_textTwo.setVisibility(View.GONE);
                    }
                }
            }else{
                // Forwarded course: the outer header uses the forwarder's user and text, and every
                // field of the inner card, including the live badge, tags, images and price label,
                // comes from getForwardDetailVo.
                courseViewHolder.not_forward_course_ll.setVisibility(View.GONE);
                courseViewHolder.forward_course_ll.setVisibility(View.VISIBLE);
                
                // The avatar tap opens the forwarder's profile with the whole UserInfoBean as the
                // "UserInfoBean" extra; with no user, none of the header views are written.
                if(sysUser != null) {
                    courseViewHolder.post_head_cv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mContext.startActivity(new Intent(mContext, PersonalPageNewActivity.class).putExtra("UserInfoBean", sysUser));
                        }
                    });
                    ImageLoader.loadRoundImageByUrl(mContext, courseViewHolder.post_head_cv, courseViewHolder.post_head_iv, sysUser.getHeadImgUrl());
                    String organizationName = "";
                    String education = "";
                    if (sysUser.getUserType() == 2) {
                        if (!TextUtils.isEmpty(sysUser.getOrganizationName())) {
                            organizationName = sysUser.getOrganizationName();
                        }
                    } else {
                        if (!TextUtils.isEmpty(sysUser.getNickname())) {
                            organizationName = sysUser.getNickname();
                        }
                    }
                    if (!TextUtils.isEmpty(sysUser.getEducation())) {
                        education = Constant.SPLIT + sysUser.getEducation();
                    }

                    courseViewHolder.post_name_tvNewTitle.setText(organizationName);
                    String zhiWu = TextUtils.isEmpty(sysUser.getPosition()) ? "" : sysUser.getPosition();
                    //如果职务为空，且是医学生，就展示医学生
                    if (TextUtils.isEmpty(zhiWu) && sysUser.getIndividualType() == 2) {
                        zhiWu = ResUtil.getString(mContext, R.string.medical_student);
                    }
                    // The second header line joins the position, or the medical-student label,
                    // with " SPLIT mechanism". For example, an empty position, individual type 2
                    // and mechanism "M" give the medical_student string followed by a space, the
                    // separator, a space and "M".
                    String jiGou = TextUtils.isEmpty(sysUser.getMechanism()) ? "" : " " + Constant.SPLIT + " " + sysUser.getMechanism();
                    String xueli = TextUtils.isEmpty(sysUser.getUniversitiesColleges()) ? "" : Constant.SPLIT + sysUser.getUniversitiesColleges();
                    courseViewHolder.zhiwu_zhua_xueli.setText(zhiWu + jiGou);
                    // Shows the fan count followed by the people string, or "0 " plus people when
                    // there is no attention data. For example, 12 fans give "12" followed by
                    // people.
                    if (sysUser != null && sysUser.getAttention() != null) {
                        String fansCount = "0";
                        fansCount = sysUser.getAttention().getFanCount() + ResUtil.getString(mContext, R.string.people);
                        courseViewHolder.guanzheText.setText(fansCount);
                    } else {
                        courseViewHolder.guanzheText.setText("0 " + ResUtil.getString(mContext, R.string.people));
                    }
                    // The followed marker is touched only when attention data exists; otherwise it
                    // keeps whatever visibility the holder had before.
                    if (sysUser.getAttention() != null) {
                        if (sysUser.getAttention().getFanIsOpera()) {
                            courseViewHolder.isGuanzhu.setVisibility(View.VISIBLE);
                        } else {
                            courseViewHolder.isGuanzhu.setVisibility(View.GONE);
                        }
                    }
                }

                if (homeBean.getSendTime() != null) {
                    String time = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(homeBean.getSendTime()));
                    courseViewHolder.post_time_tv.setText(TimeUtil.friendlyTime(mContext, time));
                } else {
                    courseViewHolder.post_time_tv.setText("");
                }

                // The text is rendered from HTML. Turning off clicks, links and long presses stops
                // the rich text from handling taps itself.
                String content = "";
                if (!TextUtils.isEmpty(homeBean.getContent())) {
                    content = homeBean.getContent();
                }
                courseViewHolder.forward_post_content_tvZhu.fromHtml(content);
                courseViewHolder.forward_post_content_tvZhu.setTextSize(14);
                courseViewHolder.forward_post_content_tvZhu.setClickable(false);
                courseViewHolder.forward_post_content_tvZhu.setEnabled(false);
                courseViewHolder.forward_post_content_tvZhu.setLinksClickable(false);
                courseViewHolder.forward_post_content_tvZhu.setLongClickable(false);

                if (TextUtils.isEmpty(content)) {
                    courseViewHolder.forward_post_content_tvZhu.fromHtml("");
                } else {
                    courseViewHolder.forward_post_content_tvZhu.fromHtml(content);
                }


                // Cannot be null here, because this branch runs only when getForwardDetailVo
                // returned a value.
                HomeBean itemForwar = homeBean.getForwardDetailVo();
                UserInfoBean sysUserForward =  itemForwar.getSysUser();
                
                String organizationName = "";
                String education = "";
                if(sysUserForward != null) {
                    if (sysUserForward.getUserType() == 2) {
                        if (!TextUtils.isEmpty(sysUserForward.getOrganizationName())) {
                            organizationName = sysUserForward.getOrganizationName();
                        }
                    } else {
                        if (!TextUtils.isEmpty(sysUserForward.getNickname())) {
                            organizationName = sysUserForward.getNickname();
                        }
                    }
                    if (!TextUtils.isEmpty(sysUserForward.getEducation())) {
                        education = Constant.SPLIT + sysUserForward.getEducation();
                    }
                    courseViewHolder.post_name_tvNew.setText(organizationName);
                }
                // Same meta-line format as the unforwarded layout, but the comment count, send
                // time and share count all come from the forwarded entry.
                String tagCount = "";
                GeneralCountBean generalCount = itemForwar.getGeneralCount();
                if(generalCount != null){
                    tagCount = tagCount + generalCount.getCommentsCount();
                }else{
                    tagCount = "0";
                }
                String gengTaG = "  "+Constant.SPLIT+"  ";
                if (itemForwar.getSendTime() != null) {
                    String time = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(itemForwar.getSendTime()));
                    gengTaG = gengTaG+TimeUtil.friendlyTime(mContext, time);
                } else {
                    gengTaG = "";
                }
                courseViewHolder.course_orgname_tv_timeNew.setText(tagCount + ResUtil.getString(mContext, R.string.comment_action) + gengTaG);
                courseViewHolder.course_share_num_tvNew.setText(itemForwar.getForwardCount() + "");

                // Unlike the row tap, which passes the outer bean, this share button reports the
                // forwarded entry, so the listener shares the original content.
                courseViewHolder.course_share_llNew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickShareListener != null) {
                            onItemClickShareListener.onItemClickShare(itemForwar);
                        }
                    }
                });


                String title = "";
                if (!TextUtils.isEmpty(itemForwar.getName())) {
                    title = itemForwar.getName();
                }
                courseViewHolder.course_title_tvNew.setText(title);


                // Same tag text rule as before: comma pieces containing "null" are dropped, and
                // the rest are wrapped in angle brackets, specialties first.
                StringBuffer subSpecialtyBuffer = new StringBuffer();
                if(itemForwar.getSpecialty() != null){
                    String[] split = itemForwar.getSpecialty().split(",");
                    for (int i = 0; i < split.length; i++) {
                        if(!split[i].contains("null")) {
                            subSpecialtyBuffer.append("<").append(split[i]).append(">  ");
                        }
                    }
                }

                if(itemForwar.getSubSpecialty() != null){
                    StringBuffer otherTag = new StringBuffer();
                    String[] split = itemForwar.getSubSpecialty().split(",");
                    for (int i = 0; i < split.length; i++) {
                        if(!split[i].contains("null")) {
                            otherTag.append("<").append(split[i]).append(">  ");
                        }
                    }
                    subSpecialtyBuffer.append(otherTag);
                }
                courseViewHolder.course_subspecialty_tvNew.setText(TextUtils.isEmpty(subSpecialtyBuffer.toString()) ? "" : subSpecialtyBuffer.toString());
                //标签
                CaseTagAdapter caseTagAdapter = new CaseTagAdapter(new ArrayList<>());
                caseTagAdapter.setHeaderAndEmpty(true);
                caseTagAdapter.setEnableLoadMore(false);
                courseViewHolder.course_tag_rvNew.setAdapter(caseTagAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                courseViewHolder.course_tag_rvNew.setLayoutManager(layoutManager);
                
                List<String> name = new ArrayList<>();
                String labelList = itemForwar.getLabelList();
                List<LabelBean> lableList = new Gson().fromJson(labelList, new TypeToken<List<LabelBean>>() {
                }.getType());
                if (lableList != null) {
                    if (lableList.size() > 0) {
                        for (int i = 0; i < lableList.size(); i++) {
                            name.add(lableList.get(i).getName());
                        }
                    }
                }
                caseTagAdapter.replaceData(name);
                caseTagAdapter.notifyDataSetChanged();
                caseTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
                
                // The forwarded layout has a player view of its own, so it is registered
                // separately for the pause and stop calls.
                initAliyunPlayerView(courseViewHolder.aliyunVodPlayerViewNew);
                if (!playerViewList.contains(courseViewHolder.aliyunVodPlayerViewNew)) {
                    playerViewList.add(courseViewHolder.aliyunVodPlayerViewNew);
                }
                
                // Passes the outer bean. toCmeDeailMethod then sees a non-null forward detail and
                // opens PostDetailNewActivity, not a course screen.
                courseViewHolder.forward_course_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toCmeDeailMethod(homeBean);
                    }
                });

                // The live badge for the inner card follows the same rule as the outer layout:
                // only course type 3 keeps statuses 1 to 3.
                int liveStatusNew = itemForwar.getLiveStatus();
                int courseType =  itemForwar.getCourseType();
                if(courseType != 3){
                    liveStatusNew = -1;
                }

                switch (liveStatusNew) {
                    case 1:
                        courseViewHolder.liveImageNew.setBackgroundResource(R.mipmap.yugao);
                        break;
                    case 2:
                        courseViewHolder.liveImageNew.setBackgroundResource(R.mipmap.zhibo);
                        break;
                    case 3:
                        courseViewHolder.liveImageNew.setBackgroundResource(R.mipmap.huif);
                        break;
                    default:
                        courseViewHolder.liveImageNew.setBackground(null);
                        break;
                }
                courseViewHolder.course_bannerNew.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int i) {
                        toCmeDeailMethod(homeBean);
                    }
                });

                // Banner pages come from the forwarded entry's image string, and the indicator
                // appears only when there are two or more URLs.
                if (!TextUtils.isEmpty(itemForwar.getImgStrList())) {
                    String imgStrList = itemForwar.getImgStrList();
                    List<String> asList = null;
                    if (!TextUtils.isEmpty(imgStrList)) {
                        String[] split = imgStrList.split(",");
                        List<String> strings = Arrays.asList(split);
                        asList = new ArrayList<>(strings);
                    }
                    courseViewHolder.course_bannerNew.setIndicatorRes(R.drawable.indicator_normal_my, R.drawable.indicator_selected_my);
                    if (asList != null && asList.size() > 1) {
                        courseViewHolder.course_bannerNew.setIndicatorVisible(true);
                    } else {
                        courseViewHolder.course_bannerNew.setIndicatorVisible(false);
                    }
                    courseViewHolder.course_bannerNew.setPages(asList, new MZHolderCreator<BannerViewHolder>() {
                        @Override
                        public BannerViewHolder createViewHolder() {
                            return new BannerViewHolder();
                        }
                    });

                    courseViewHolder.aliyunVodPlayerViewNew.setVisibility(View.GONE);
                    courseViewHolder.course_bannerLinearNew.setVisibility(View.VISIBLE);
                } else {
                    courseViewHolder.aliyunVodPlayerViewNew.setVisibility(View.GONE);
                    courseViewHolder.course_bannerLinearNew.setVisibility(View.GONE);
                }

                // The price label follows the forwarded course: isFree 0 shows free, and otherwise
                // the purchased label shows only when it was bought.
                if (itemForwar.getIsFree() == 0) {
                    courseViewHolder.guomai_textTwoNew.setVisibility(View.VISIBLE);
                    courseViewHolder.guomai_textTwoNew.setText(ResUtil.getString(mContext, R.string.mian_free_text));
                } else {
                    courseViewHolder.guomai_textTwoNew.setText(ResUtil.getString(mContext, R.string.purchased));
                    if (itemForwar.getPurchased()) {
                        courseViewHolder.guomai_textTwoNew.setVisibility(View.VISIBLE);
                    } else {
                        courseViewHolder.guomai_textTwoNew.setVisibility(View.GONE);
                    }
                }
            }
        }
        
        // Rows of types 2, 3 and 20 all arrive here. Type 2 keeps the case-style card layouts, and
        // the others use the general post layouts.
        if (holder instanceof PostViewHolder) {
            PostViewHolder postViewHolder = (PostViewHolder) holder;
            // An unforwarded type-2 row shows only the case-style card and hides the general post
            // block. Every other row shows the general block and hides both case-style cards.
            if(getItemViewType(position) == 2 && homeBean.getForwardDetailVo() == null){
                postViewHolder.notBinLinear.setVisibility(View.GONE);
                postViewHolder.caseFeiZhuanlinear.setVisibility(View.VISIBLE);
            }else{
                postViewHolder.notBinLinear.setVisibility(View.VISIBLE);
                postViewHolder.caseFeiZhuanlinear.setVisibility(View.GONE);
                postViewHolder.caseFeiZhuanlinearNew.setVisibility(View.GONE);
                postViewHolder.yiquanLinear.setVisibility(View.VISIBLE);
            }
            
            UserInfoBean post =  homeBean.getSysUser();
            
            // The whole row reports a normal item click with the outer bean. The type-2 branches
            // below set the same listener again with the same target.
            postViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickShareListener != null) {
                        onItemClickShareListener.onItemClickNoraml(homeBean);
                    }
                }
            });

            // The action panel is reset to hidden on every bind, so a recycled row never starts
            // open. The dots button toggles it, sliding it in from the right and out to the right.
            postViewHolder.showLinear.setVisibility(View.INVISIBLE);
            postViewHolder.dianLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postViewHolder.showLinear.getVisibility() == View.VISIBLE) {
                        postViewHolder.showLinear.setVisibility(View.INVISIBLE);
                        postViewHolder.showLinear.setAnimation(AnimationUtils.makeOutAnimation(mContext,true));
                    }else{
                        postViewHolder.showLinear.setVisibility(View.VISIBLE);
                        postViewHolder.showLinear.setAnimation(AnimationUtils.makeInAnimation(mContext,false));
                    }
                }
            });
            
            // The post_item_bg area gives the same normal item click as the row itself.
            postViewHolder.getPingLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickShareListener != null) {
                        onItemClickShareListener.onItemClickNoraml(homeBean);
                    }
                }
            });
            
            // Fills the author header only when the post has a user; without one, none of the
            // header views or the subscribe handler are set.
            if(post != null) {
                postViewHolder.post_head_cv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, PersonalPageNewActivity.class).putExtra("UserInfoBean", post));
                    }
                });
                ImageLoader.loadRoundImageByUrl(mContext, postViewHolder.post_head_cv, postViewHolder.post_head_iv, post.getHeadImgUrl());
                String organizationName = "";
                String xueli = "";
                if (post.getUserType() == 2) {
                    if (!TextUtils.isEmpty(post.getOrganizationName())) {
                        organizationName = post.getOrganizationName();
                    }
                } else {
                    if (!TextUtils.isEmpty(post.getNickname())) {
                        organizationName = post.getNickname();
                    }
                }
                if (!TextUtils.isEmpty(post.getEducation())) {
                    xueli = Constant.SPLIT + post.getEducation();
                }

                postViewHolder.post_name_tv.setText(organizationName);
                String zhiWu = TextUtils.isEmpty(post.getPosition()) ? "" : post.getPosition();
                //如果职务为空，且是医学生，就展示医学生
                if (TextUtils.isEmpty(zhiWu) && post.getIndividualType() == 2){
                    zhiWu = ResUtil.getString(mContext,R.string.medical_student);
                }
                String jiGou = TextUtils.isEmpty(post.getMechanism()) ? "" : " " + Constant.SPLIT + " " + post.getMechanism();
                String xuu = TextUtils.isEmpty(post.getUniversitiesColleges()) ? "" : Constant.SPLIT + post.getUniversitiesColleges();
                postViewHolder.zhiwu_zhua_xueli.setText(zhiWu + jiGou);
                // Type-2 authors are labelled with subscribers and everyone else with followers;
                // the count is fanCount plus the people string, or "0 " and people when attention
                // is missing.
                if (post != null) {
                    if(post.getUserType() == 2){
                        postViewHolder.guanzheOne.setText(ResUtil.getString(mContext, R.string.subscriber_mao));
                    }else{
                        postViewHolder.guanzheOne.setText(ResUtil.getString(mContext, R.string.follower_mao));
                    }
                    String fansCount = "0";
                    if (post.getAttention() != null) {
                        fansCount = post.getAttention().getFanCount() + ResUtil.getString(mContext, R.string.people);
                        postViewHolder.guanzheText.setText(fansCount);
                    } else {
                        postViewHolder.guanzheText.setText("0 " + ResUtil.getString(mContext, R.string.people));
                    }

                }
                // Type-2 authors get the subscribe icon and text, others the follow ones. If the
                // user already follows (fanIsOpera), the followed marker shows and the button
                // hides. If not, the button shows only while isShowGuan is true. Without attention
                // data, neither view's visibility changes.
                if (post.getAttention() != null) {
                    if(post.getUserType() == 2){
                        postViewHolder.isGuanzhu.setText(Constant.SPLIT + ResUtil.getString(mContext, R.string.subscribed));
                        postViewHolder.personal_subscribe_iv.setImageResource(R.mipmap.subscribe);
                        postViewHolder.personal_subscribe_tv.setText(ResUtil.getString(mContext, R.string.subscribe));
                    }else{
                        postViewHolder.isGuanzhu.setText(Constant.SPLIT + ResUtil.getString(mContext, R.string.followed));
                        postViewHolder.personal_subscribe_iv.setImageResource(R.mipmap.follow_new);
                        postViewHolder.personal_subscribe_tv.setText(ResUtil.getString(mContext, R.string.follow));
                    }
                    if (post.getAttention().getFanIsOpera()) {
                        postViewHolder.isGuanzhu.setVisibility(View.VISIBLE);
                        postViewHolder.personal_subscribe_ll.setVisibility(View.GONE);
                    } else {
                        postViewHolder.isGuanzhu.setVisibility(View.GONE);
                        if(isShowGuan) {
                            postViewHolder.personal_subscribe_ll.setVisibility(View.VISIBLE);
                        }else{
                            postViewHolder.personal_subscribe_ll.setVisibility(View.GONE);
                        }
                    }
                }
                // Rows by the current user, matched by nickname rather than id, hide both the
                // followed marker and the button after the rules above have run.
                UserInfoBean myInfo = CollectUtil.getMyUserInfo();
                if (!TextUtils.isEmpty(post.getNickname())) {
                    if (post.getNickname().equals(myInfo.getNickname())) {
                        postViewHolder.isGuanzhu.setVisibility(View.GONE);
                        postViewHolder.personal_subscribe_ll.setVisibility(View.GONE);
                    }
                }
                // The request names the current user as the subscriber and the author as the one
                // subscribed to. Each name is the organization name for type-2 users and the
                // nickname otherwise, with a blank nickname sent as "". The bind-time position
                // goes to onSubClick with it.
                postViewHolder.personal_subscribe_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ReqSubscriptionBean subscriptionBean = new ReqSubscriptionBean();

                        subscriptionBean.setSubscriptionId(myInfo.getId());
                        subscriptionBean.setSubscriptionName(myInfo.getUserType() == 2 ? myInfo.getOrganizationName() : myInfo.getNickname());
                        subscriptionBean.setSubscriptionAvatar(myInfo.getHeadImgUrl());
                        subscriptionBean.setSubscriptionOrgId(myInfo.getOrganizationId());
                        subscriptionBean.setSubscriptionOrgName(myInfo.getOrganizationName());

                        subscriptionBean.setSubscribedId(post.getId());
                        subscriptionBean.setSubscribedName(post.getUserType() == 2 ? post.getOrganizationName() : TextUtils.isEmpty(post.getNickname())?"":post.getNickname());
                        subscriptionBean.setSubscribedAvatar(post.getHeadImgUrl());
                        subscriptionBean.setSubscribedOrgId(post.getOrganizationId());
                        subscriptionBean.setSubscribedOrgName(post.getOrganizationName());
                        if (onItemClickShareListener != null) {
                            onItemClickShareListener.onSubClick(subscriptionBean, position);
                        }
                    }
                });

            }
            

            if (homeBean.getSendTime() != null) {
                String time = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(homeBean.getSendTime()));
                postViewHolder.post_time_tv.setText(TimeUtil.friendlyTime(mContext, time));
            } else {
                postViewHolder.post_time_tv.setText("");
            }
            
            String content = "";
            if (!TextUtils.isEmpty(homeBean.getContent())) {
                content = homeBean.getContent();
            }
            postViewHolder.forward_post_content_tvZhu.fromHtml(content);
            postViewHolder.forward_post_content_tvZhu.setTextSize(14);
            postViewHolder.forward_post_content_tvZhu.setClickable(false);
            postViewHolder.forward_post_content_tvZhu.setEnabled(false);
            postViewHolder.forward_post_content_tvZhu.setLinksClickable(false);
            postViewHolder.forward_post_content_tvZhu.setLongClickable(false);
            
            // getLineCount returns 0 until the text view has a layout, so the check is posted to
            // run later. Because it runs after the fromHtml calls below, it measures the final
            // text. More than three lines shows the "more" control; for example, five lines show
            // it and three hide it.
            postViewHolder.forward_post_content_tvZhu.post(new Runnable() {
                @Override
                public void run() {
                    int linesNum = postViewHolder.forward_post_content_tvZhu.getLineCount(); 
                    if(linesNum > 3){
                        postViewHolder.morrLinear.setVisibility(View.VISIBLE);
                    }else{
                        postViewHolder.morrLinear.setVisibility(View.GONE);
                    }
                }
            });

            if (TextUtils.isEmpty(content)) {
                postViewHolder.forward_post_content_tvZhu.fromHtml("");
            } else {
                postViewHolder.forward_post_content_tvZhu.fromHtml(content);
            }
            
            // Switches between 3 and 1000 maximum lines and swaps the label to match. A view whose
            // limit is anything other than 3 counts as expanded, so the first tap on it collapses
            // it to three lines.
            postViewHolder.morrLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(postViewHolder.forward_post_content_tvZhu.getMaxLines() == 3){
                        postViewHolder.forward_post_content_tvZhu.setMaxLines(1000);
                        postViewHolder.forward_case_seemore.setText(ResUtil.getString(mContext, R.string.shou_qi_more));
                    }else{
                        postViewHolder.forward_post_content_tvZhu.setMaxLines(3);
                        postViewHolder.forward_case_seemore.setText(ResUtil.getString(mContext, R.string.zhang_kan_more));
                    }
                }
            });
            
            
            // Forwarded post: the forward card appears and the post's own image grid is hidden.
            // The card shows the original's author, text, tags, time and images.
            HomeBean itemForwar = homeBean.getForwardDetailVo();
            if(itemForwar != null) {
                postViewHolder.forward_post_ll.setVisibility(View.VISIBLE);
                postViewHolder.forward_post_home_rvFei.setVisibility(View.GONE);
                int itemViewType = getItemViewType(position);
                // A forwarded type-2 row shows the case-style forward card and hides yiquanLinear;
                // the general forward card below is still filled for every forward.
                if(itemViewType == 2 ){
                    postViewHolder.caseFeiZhuanlinearNew.setVisibility(View.VISIBLE);
                    postViewHolder.yiquanLinear.setVisibility(View.GONE);

                    UserInfoBean infoBeanbingNew =  itemForwar.getSysUser();

                    // The title is hidden entirely when blank, so an untitled case takes no space.
                    String title = itemForwar.getName();
                    if (!TextUtils.isEmpty(title)) {
                        postViewHolder.forward_case_title_tvBingNew.setVisibility(View.VISIBLE);
                        postViewHolder.forward_case_title_tvBingNew.setText(title);
                    }else{
                        postViewHolder.forward_case_title_tvBingNew.setVisibility(View.GONE);
                    }

                    String contentText = "";
                    if (!TextUtils.isEmpty(itemForwar.getContent())) {
                        contentText = itemForwar.getContent();
                    }
                    postViewHolder.forward_post_content_tvBingNew.fromHtml(contentText);
                    postViewHolder.forward_post_content_tvBingNew.setTextSize(14);
                    postViewHolder.forward_post_content_tvBingNew.setClickable(false);
                    postViewHolder.forward_post_content_tvBingNew.setEnabled(false);
                    postViewHolder.forward_post_content_tvBingNew.setLinksClickable(false);
                    postViewHolder.forward_post_content_tvBingNew.setLongClickable(false);
                    if (TextUtils.isEmpty(contentText)) {
                        postViewHolder.forward_post_content_tvBingNew.setVisibility(View.GONE);
                    } else {
                        postViewHolder.forward_post_content_tvBingNew.setVisibility(View.VISIBLE);
                    }
                    // Fills the original author's header inside the case-style forward card; with
                    // no user, the avatar tap and name lines are not set.
                    if(infoBeanbingNew != null) {
                        postViewHolder.post_head_cvBingNew.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mContext.startActivity(new Intent(mContext, PersonalPageNewActivity.class).putExtra("UserInfoBean", infoBeanbingNew));
                            }
                        });
                        ImageLoader.loadRoundImageByUrl(mContext, postViewHolder.post_head_cvBingNew, postViewHolder.post_head_ivBingNew, infoBeanbingNew.getHeadImgUrl());
                        String organizationName = "";
                        String xueli = "";
                        if (infoBeanbingNew.getUserType() == 2) {
                            if (!TextUtils.isEmpty(infoBeanbingNew.getOrganizationName())) {
                                organizationName = infoBeanbingNew.getOrganizationName();
                            }
                        } else {
                            if (!TextUtils.isEmpty(infoBeanbingNew.getNickname())) {
                                organizationName = infoBeanbingNew.getNickname();
                            }
                        }
                        if (!TextUtils.isEmpty(infoBeanbingNew.getEducation())) {
                            xueli = Constant.SPLIT + infoBeanbingNew.getEducation();
                        }

                        String zhiWu = TextUtils.isEmpty(infoBeanbingNew.getPosition()) ? "" : infoBeanbingNew.getPosition();
                        //如果职务为空，且是医学生，就展示医学生
                        if (TextUtils.isEmpty(zhiWu) && infoBeanbingNew.getIndividualType() == 2) {
                            zhiWu = ResUtil.getString(mContext, R.string.medical_student);
                        }
                        String jiGou = TextUtils.isEmpty(infoBeanbingNew.getMechanism()) ? "" : " " + Constant.SPLIT + " " + infoBeanbingNew.getMechanism();
                        String xuu = TextUtils.isEmpty(infoBeanbingNew.getUniversitiesColleges()) ? "" : Constant.SPLIT + infoBeanbingNew.getUniversitiesColleges();

                        postViewHolder.post_name_tvBingNew.setText(organizationName);
                        postViewHolder.zhiwu_zhuaBingNew.setText(zhiWu + jiGou);

                        // The subscribe button here stays hidden in both branches. For other
                        // authors, its icon, text and colour still follow the follow state: the
                        // first hex colour for already followed, the second for not yet followed.
                        UserInfoBean myInfo = CollectUtil.getMyUserInfo();
                        if (!TextUtils.isEmpty(infoBeanbingNew.getNickname()) && infoBeanbingNew.getNickname().equals(myInfo.getNickname())) {
                            postViewHolder.personal_subscribe_llBingNew.setVisibility(View.GONE);
                        } else {
                            postViewHolder.personal_subscribe_llBingNew.setVisibility(View.GONE);
                            if (infoBeanbingNew.getAttention() != null) {
                                if (infoBeanbingNew.getAttention().getFanIsOpera()) {
                                    if (infoBeanbingNew.getUserType() == 2) {
                                        postViewHolder.personal_subscribe_ivBingNew.setImageResource(R.mipmap.subscribed);
                                        postViewHolder.personal_subscribe_tvBingNew.setText(ResUtil.getString(mContext, R.string.subscribed));
                                    } else {
                                        postViewHolder.personal_subscribe_ivBingNew.setImageResource(R.mipmap.cancel_attention);
                                        postViewHolder.personal_subscribe_tvBingNew.setText(ResUtil.getString(mContext, R.string.followed));
                                    }
                                    postViewHolder.personal_subscribe_tvBingNew.setTextColor(Color.parseColor("#999999"));
                                } else {
                                    if (infoBeanbingNew.getUserType() == 2) {
                                        postViewHolder.personal_subscribe_ivBingNew.setImageResource(R.mipmap.subscribe);
                                        postViewHolder.personal_subscribe_tvBingNew.setText(ResUtil.getString(mContext, R.string.subscribe));
                                    } else {
                                        postViewHolder.personal_subscribe_ivBingNew.setImageResource(R.mipmap.follow_new);
                                        postViewHolder.personal_subscribe_tvBingNew.setText(ResUtil.getString(mContext, R.string.follow));
                                    }
                                    postViewHolder.personal_subscribe_tvBingNew.setTextColor(Color.parseColor("#3D7CF2"));
                                }
                            }
                            // Builds the same subscription request as the outer header, with the
                            // original author as the one subscribed to, and reports the bind-time
                            // position.
                            postViewHolder.personal_subscribe_llBingNew.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ReqSubscriptionBean subscriptionBean = new ReqSubscriptionBean();

                                    subscriptionBean.setSubscriptionId(myInfo.getId());
                                    subscriptionBean.setSubscriptionName(myInfo.getUserType() == 2 ? myInfo.getOrganizationName() : myInfo.getNickname());
                                    subscriptionBean.setSubscriptionAvatar(myInfo.getHeadImgUrl());
                                    subscriptionBean.setSubscriptionOrgId(myInfo.getOrganizationId());
                                    subscriptionBean.setSubscriptionOrgName(myInfo.getOrganizationName());

                                    subscriptionBean.setSubscribedId(infoBeanbingNew.getId());
                                    subscriptionBean.setSubscribedName(infoBeanbingNew.getUserType() == 2 ? infoBeanbingNew.getOrganizationName() : infoBeanbingNew.getNickname());
                                    subscriptionBean.setSubscribedAvatar(infoBeanbingNew.getHeadImgUrl());
                                    subscriptionBean.setSubscribedOrgId(infoBeanbingNew.getOrganizationId());
                                    subscriptionBean.setSubscribedOrgName(infoBeanbingNew.getOrganizationName());
                                    if (onItemClickShareListener != null) {
                                        onItemClickShareListener.onSubClick(subscriptionBean, position);
                                    }
                                }
                            });

                        }
                    }

                    if (itemForwar.getSendTime() != null) {
                        String time = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(itemForwar.getSendTime()));
                        postViewHolder.post_time_tvBingNew.setText(TimeUtil.friendlyTime(mContext, time));
                    } else {
                        postViewHolder.post_time_tvBingNew.setText("");
                    }

                    // Shows "comments, separator, likes". For example, 4 comments and no
                    // liked-count object give "4" plus comment, two spaces, the separator, two
                    // spaces, then "0" plus dian_zan.
                    String tagCount = "";
                    String likeCount = "";
                    GeneralCountBean generalCount = itemForwar.getGeneralCount();
                    if(generalCount != null){
                        tagCount = tagCount + generalCount.getCommentsCount();
                    }else{
                        tagCount = "0";
                    }
                    if(generalCount != null && generalCount.getLikedCount() != null){
                        likeCount = likeCount + generalCount.getLikedCount().getCount();
                    }else{
                        likeCount = "0";
                    }
                    postViewHolder.pingTextBingNew.setText(tagCount+ResUtil.getString(mContext, R.string.comment) + "  "+Constant.SPLIT+"  "+likeCount+ResUtil.getString(mContext, R.string.dian_zan));

                    // Sets the row tap again with the outer bean, the same target as the listener
                    // set earlier in this block.
                    postViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickShareListener != null) {
                                onItemClickShareListener.onItemClickNoraml(homeBean);
                            }
                        }
                    });
                    
                }else{
                    // Non-case forwards hide the case-style forward card and show yiquanLinear,
                    // undoing what a recycled type-2 holder may have set.
                    postViewHolder.caseFeiZhuanlinearNew.setVisibility(View.GONE);
                    postViewHolder.yiquanLinear.setVisibility(View.VISIBLE);
                }
                // Tags for the general forward card come from the forwarded entry and are rebuilt
                // with a fresh adapter on every bind.
                CaseTagAdapter caseTagAdapter = new CaseTagAdapter(new ArrayList<>());
                caseTagAdapter.setHeaderAndEmpty(true);
                caseTagAdapter.setEnableLoadMore(false);
                postViewHolder.forward_case_tag_rvZhuanFeiNew.setAdapter(caseTagAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                postViewHolder.forward_case_tag_rvZhuanFeiNew.setLayoutManager(layoutManager);

                List<String> name = new ArrayList<>();
                String labelList = itemForwar.getLabelList();
                List<LabelBean> lableList = new Gson().fromJson(labelList, new TypeToken<List<LabelBean>>() {
                }.getType());
                if (lableList != null) {
                    if (lableList.size() > 0) {
                        for (int i = 0; i < lableList.size(); i++) {
                            name.add(lableList.get(i).getName());
                        }
                    }
                }
                caseTagAdapter.replaceData(name);
                caseTagAdapter.notifyDataSetChanged();
                
                // Styling is applied before the text is set. The posted line check runs after
                // fromHtml below, so the "more" control under the forward card reflects the
                // forwarded text's real length.
                String contentText = itemForwar.getContent();
                postViewHolder.forward_post_content_tv.setTextSize(14);
                postViewHolder.forward_post_content_tv.setClickable(false);
                postViewHolder.forward_post_content_tv.setEnabled(false);
                postViewHolder.forward_post_content_tv.setLinksClickable(false);
                postViewHolder.forward_post_content_tv.setLongClickable(false);
                postViewHolder.forward_post_content_tv.post(new Runnable() {
                    @Override
                    public void run() {
                        int linesNum = postViewHolder.forward_post_content_tv.getLineCount();
                        if(linesNum > 3){
                            postViewHolder.morrLinearNew.setVisibility(View.VISIBLE);
                        }else{
                            postViewHolder.morrLinearNew.setVisibility(View.GONE);
                        }
                    }
                });
                if (!TextUtils.isEmpty(contentText)) {
                    postViewHolder.forward_post_content_tv.fromHtml(contentText);
                } else {
                    postViewHolder.forward_post_content_tv.fromHtml("");
                }

                postViewHolder.morrLinearNew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(postViewHolder.forward_post_content_tv.getMaxLines() == 3){
                            postViewHolder.forward_post_content_tv.setMaxLines(1000);
                            postViewHolder.forward_case_seemoreNew.setText(ResUtil.getString(mContext, R.string.shou_qi_more));
                        }else{
                            postViewHolder.forward_post_content_tv.setMaxLines(3);
                            postViewHolder.forward_case_seemoreNew.setText(ResUtil.getString(mContext, R.string.zhang_kan_more));
                        }
                    }
                });
                
                
                // Fills the forward card's author header from the original entry's user: avatar
                // tap to profile, name, position line, follower label and count, and followed
                // marker.
                UserInfoBean infoForwar =  itemForwar.getSysUser();
                if (infoForwar != null) {
                    postViewHolder.post_head_cvNew.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mContext.startActivity(new Intent(mContext, PersonalPageNewActivity.class).putExtra("UserInfoBean", infoForwar));
                        }
                    });
                    ImageLoader.loadRoundImageByUrl(mContext, postViewHolder.post_head_cvNew, postViewHolder.post_head_ivNew, infoForwar.getHeadImgUrl());
                    String organizationName = "";
                    String xueli = "";
                    if (infoForwar.getUserType() == 2) {
                        if (!TextUtils.isEmpty(infoForwar.getOrganizationName())) {
                            organizationName = infoForwar.getOrganizationName();
                        }
                    } else {
                        if (!TextUtils.isEmpty(infoForwar.getNickname())) {
                            organizationName = infoForwar.getNickname();
                        }
                    }
                    if (!TextUtils.isEmpty(infoForwar.getEducation())) {
                        xueli = Constant.SPLIT + infoForwar.getEducation();
                    }

                    postViewHolder.post_name_tvNew.setText(organizationName);
                    String zhiWu = TextUtils.isEmpty(infoForwar.getPosition()) ? "" : infoForwar.getPosition();
                    //如果职务为空，且是医学生，就展示医学生
                    if (TextUtils.isEmpty(zhiWu) && infoForwar.getIndividualType() == 2) {
                        zhiWu = ResUtil.getString(mContext, R.string.medical_student);
                    }
                    String jiGou = TextUtils.isEmpty(infoForwar.getMechanism()) ? "" : " " + Constant.SPLIT + " " + infoForwar.getMechanism();
                    String xuu = TextUtils.isEmpty(infoForwar.getUniversitiesColleges()) ? "" : Constant.SPLIT + infoForwar.getUniversitiesColleges();
                    postViewHolder.zhiwu_zhua_xueliNew.setText(zhiWu + jiGou);
                    if (infoForwar != null) {
                        if(infoForwar.getUserType() == 2){
                            postViewHolder.guanzheTwo.setText(ResUtil.getString(mContext, R.string.subscriber_mao));
                        }else{
                            postViewHolder.guanzheTwo.setText(ResUtil.getString(mContext, R.string.follower_mao));
                        }
                        String fansCount = "0";
                        if (infoForwar.getAttention() != null) {
                            fansCount = infoForwar.getAttention().getFanCount() + ResUtil.getString(mContext, R.string.people);
                            postViewHolder.guanzheTextNew.setText(fansCount);
                        } else {
                            postViewHolder.guanzheTextNew.setText("0 " + ResUtil.getString(mContext, R.string.people));
                        }

                    }
                    if (infoForwar.getAttention() != null) {
                        if(infoForwar.getUserType() == 2){
                            postViewHolder.isGuanzhuNew.setText(Constant.SPLIT + ResUtil.getString(mContext, R.string.subscribed));
                        }else{
                            postViewHolder.isGuanzhuNew.setText(Constant.SPLIT + ResUtil.getString(mContext, R.string.followed));
                        }
                        if (infoForwar.getAttention().getFanIsOpera()) {
                            postViewHolder.isGuanzhuNew.setVisibility(View.VISIBLE);
                        } else {
                            postViewHolder.isGuanzhuNew.setVisibility(View.GONE);
                        }
                    }
                }

                if (itemForwar.getSendTime() != null) {
                    String time = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(itemForwar.getSendTime()));
                    postViewHolder.post_time_tvNew.setText(TimeUtil.friendlyTime(mContext, time));
                } else {
                    postViewHolder.post_time_tvNew.setText("");
                }
                // Shows the original's images and videos in a three-column grid, and passes 3, the
                // same as the column count, to ImgVideoAdapter. With no list, the grid is hidden.
                List<ImgObjBean> imgObjBeanList = itemForwar.getImgObjList();
                if (imgObjBeanList != null) {
                    postViewHolder.forward_post_home_rv.setVisibility(View.VISIBLE);
                    postViewHolder.forward_post_home_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
                    ImgVideoAdapter imgVideoAdapter = new ImgVideoAdapter(new ArrayList<>(), mContext, 3);
                    imgVideoAdapter.setHeaderAndEmpty(true);
                    imgVideoAdapter.setEnableLoadMore(false);
                    postViewHolder.forward_post_home_rv.setAdapter(imgVideoAdapter);
                    List<ImgObjBean> imgObjList = imgObjBeanList;
                    imgVideoAdapter.replaceData(imgObjList);
                    imgVideoAdapter.notifyDataSetChanged();

                    // Builds one URL per item in the same order, preferring a non-empty photo over
                    // a video play URL, and opens the viewer at the tapped position. For example,
                    // a photo and then a video give [photo, playUrl].
                    imgVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < imgObjList.size(); i++) {
                                if (imgObjList.get(i).getPhoto() != null && !imgObjList.get(i).getPhoto().equals("")) {
                                    list.add(imgObjList.get(i).getPhoto());
                                } else if (imgObjList.get(i).getVideo() != null && imgObjList.get(i).getVideo().getPlayUrl() != null) {
                                    list.add(imgObjList.get(i).getVideo().getPlayUrl());
                                }
                            }
                            mContext.startActivity(new Intent(mContext, ImgVideoActivity.class).putStringArrayListExtra("urls", list).putExtra("position", position));
                        }
                    });
                } else {
                    postViewHolder.forward_post_home_rv.setVisibility(View.GONE);
                }
            }else{
                // Unforwarded post: the forward card is hidden and the post's own image grid is
                // shown. A type-2 row also fills its case-style card from the post itself.
                postViewHolder.forward_post_ll.setVisibility(View.GONE);
                postViewHolder.forward_post_home_rvFei.setVisibility(View.VISIBLE);
                
                int itemViewType = getItemViewType(position);
                // Type-2 rows draw the case-style card from the post's own fields; other post
                // types show only the general post block set up earlier.
                if(itemViewType == 2 ){
                    
                    UserInfoBean infoBeanbing =  homeBean.getSysUser();

                    String title = homeBean.getName();
                    if (!TextUtils.isEmpty(title)) {
                        postViewHolder.forward_case_title_tvBing.setVisibility(View.VISIBLE);
                        postViewHolder.forward_case_title_tvBing.setText(title);
                    }else{
                        postViewHolder.forward_case_title_tvBing.setVisibility(View.GONE);
                    }

                    String contentText = "";
                    if (!TextUtils.isEmpty(homeBean.getContent())) {
                        contentText = homeBean.getContent();
                    }
                    postViewHolder.forward_post_content_tvBing.fromHtml(contentText);
                    postViewHolder.forward_post_content_tvBing.setTextSize(14);
                    postViewHolder.forward_post_content_tvBing.setClickable(false);
                    postViewHolder.forward_post_content_tvBing.setEnabled(false);
                    postViewHolder.forward_post_content_tvBing.setLinksClickable(false);
                    postViewHolder.forward_post_content_tvBing.setLongClickable(false);
                    if (TextUtils.isEmpty(contentText)) {
                        postViewHolder.forward_post_content_tvBing.setVisibility(View.GONE);
                    } else {
                        postViewHolder.forward_post_content_tvBing.setVisibility(View.VISIBLE);
                    }
                    if(infoBeanbing != null) {
                        postViewHolder.post_head_cvBing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mContext.startActivity(new Intent(mContext, PersonalPageNewActivity.class).putExtra("UserInfoBean", infoBeanbing));
                            }
                        });
                        ImageLoader.loadRoundImageByUrl(mContext, postViewHolder.post_head_cvBing, postViewHolder.post_head_ivBing, infoBeanbing.getHeadImgUrl());
                        String organizationName = "";
                        String xueli = "";
                        if (infoBeanbing.getUserType() == 2) {
                            if (!TextUtils.isEmpty(infoBeanbing.getOrganizationName())) {
                                organizationName = infoBeanbing.getOrganizationName();
                            }
                        } else {
                            if (!TextUtils.isEmpty(infoBeanbing.getNickname())) {
                                organizationName = infoBeanbing.getNickname();
                            }
                        }
                        if (!TextUtils.isEmpty(infoBeanbing.getEducation())) {
                            xueli = Constant.SPLIT + infoBeanbing.getEducation();
                        }

                        String zhiWu = TextUtils.isEmpty(infoBeanbing.getPosition()) ? "" : infoBeanbing.getPosition();
                        //如果职务为空，且是医学生，就展示医学生
                        if (TextUtils.isEmpty(zhiWu) && infoBeanbing.getIndividualType() == 2) {
                            zhiWu = ResUtil.getString(mContext, R.string.medical_student);
                        }
                        String jiGou = TextUtils.isEmpty(infoBeanbing.getMechanism()) ? "" : " " + Constant.SPLIT + " " + infoBeanbing.getMechanism();
                        String xuu = TextUtils.isEmpty(infoBeanbing.getUniversitiesColleges()) ? "" : Constant.SPLIT + infoBeanbing.getUniversitiesColleges();

                        postViewHolder.post_name_tvBing.setText(organizationName);
                        postViewHolder.zhiwu_zhuaBing.setText(zhiWu + jiGou);

                        // The current user's own case hides the button. For anyone else, the
                        // button is shown only while isShowGuan is true, and its icon, text and
                        // colour follow the follow state.
                        UserInfoBean myInfo = CollectUtil.getMyUserInfo();
                        if (!TextUtils.isEmpty(infoBeanbing.getNickname()) && infoBeanbing.getNickname().equals(myInfo.getNickname())) {
                            postViewHolder.personal_subscribe_llBing.setVisibility(View.GONE);
                        } else {
                            if(isShowGuan) {
                                postViewHolder.personal_subscribe_llBing.setVisibility(View.VISIBLE);
                            }else{
                                postViewHolder.personal_subscribe_llBing.setVisibility(View.GONE);
                            }
                            if (infoBeanbing.getAttention() != null) {
                                if (infoBeanbing.getAttention().getFanIsOpera()) {
                                    if (infoBeanbing.getUserType() == 2) {
                                        postViewHolder.personal_subscribe_ivBing.setImageResource(R.mipmap.subscribed);
                                        postViewHolder.personal_subscribe_tvBing.setText(ResUtil.getString(mContext, R.string.subscribed));
                                    } else {
                                        postViewHolder.personal_subscribe_ivBing.setImageResource(R.mipmap.cancel_attention);
                                        postViewHolder.personal_subscribe_tvBing.setText(ResUtil.getString(mContext, R.string.followed));
                                    }
                                    postViewHolder.personal_subscribe_tvBing.setTextColor(Color.parseColor("#999999"));
                                } else {
                                    if (infoBeanbing.getUserType() == 2) {
                                        postViewHolder.personal_subscribe_ivBing.setImageResource(R.mipmap.subscribe);
                                        postViewHolder.personal_subscribe_tvBing.setText(ResUtil.getString(mContext, R.string.subscribe));
                                    } else {
                                        postViewHolder.personal_subscribe_ivBing.setImageResource(R.mipmap.follow_new);
                                        postViewHolder.personal_subscribe_tvBing.setText(ResUtil.getString(mContext, R.string.follow));
                                    }
                                    postViewHolder.personal_subscribe_tvBing.setTextColor(Color.parseColor("#3D7CF2"));
                                }
                            }
                            postViewHolder.personal_subscribe_llBing.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ReqSubscriptionBean subscriptionBean = new ReqSubscriptionBean();

                                    subscriptionBean.setSubscriptionId(myInfo.getId());
                                    subscriptionBean.setSubscriptionName(myInfo.getUserType() == 2 ? myInfo.getOrganizationName() : myInfo.getNickname());
                                    subscriptionBean.setSubscriptionAvatar(myInfo.getHeadImgUrl());
                                    subscriptionBean.setSubscriptionOrgId(myInfo.getOrganizationId());
                                    subscriptionBean.setSubscriptionOrgName(myInfo.getOrganizationName());

                                    subscriptionBean.setSubscribedId(infoBeanbing.getId());
                                    subscriptionBean.setSubscribedName(infoBeanbing.getUserType() == 2 ? infoBeanbing.getOrganizationName() : infoBeanbing.getNickname());
                                    subscriptionBean.setSubscribedAvatar(infoBeanbing.getHeadImgUrl());
                                    subscriptionBean.setSubscribedOrgId(infoBeanbing.getOrganizationId());
                                    subscriptionBean.setSubscribedOrgName(infoBeanbing.getOrganizationName());
                                    if (onItemClickShareListener != null) {
                                        onItemClickShareListener.onSubClick(subscriptionBean, position);
                                    }
                                }
                            });

                        }
                    }

                    if (homeBean.getSendTime() != null) {
                        String time = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(homeBean.getSendTime()));
                        postViewHolder.post_time_tvBing.setText(TimeUtil.friendlyTime(mContext, time));
                    } else {
                        postViewHolder.post_time_tvBing.setText("");
                    }

                    String tagCount = "";
                    String likeCount = "";
                    GeneralCountBean generalCount = homeBean.getGeneralCount();
                    if(generalCount != null){
                        tagCount = tagCount + generalCount.getCommentsCount();
                    }else{
                        tagCount = "0";
                    }
                    if(generalCount != null && generalCount.getLikedCount() != null){
                        likeCount = likeCount + generalCount.getLikedCount().getCount();
                    }else{
                        likeCount = "0";
                    }
                    postViewHolder.pingTextBing.setText(tagCount+ResUtil.getString(mContext, R.string.comment) + "  "+Constant.SPLIT+"  "+likeCount+ResUtil.getString(mContext, R.string.dian_zan));

                    postViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickShareListener != null) {
                                onItemClickShareListener.onItemClickNoraml(homeBean);
                            }
                        }
                    });

                    CaseTagAdapter caseTagAdapter = new CaseTagAdapter(new ArrayList<>());
                    caseTagAdapter.setHeaderAndEmpty(true);
                    caseTagAdapter.setEnableLoadMore(false);
                    postViewHolder.forward_case_tag_rvFeiNew.setAdapter(caseTagAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    postViewHolder.forward_case_tag_rvFeiNew.setLayoutManager(layoutManager);

                    List<String> name = new ArrayList<>();
                    String labelList = homeBean.getLabelList();
                    List<LabelBean> lableList = new Gson().fromJson(labelList, new TypeToken<List<LabelBean>>() {
                    }.getType());
                    if (lableList != null) {
                        if (lableList.size() > 0) {
                            for (int i = 0; i < lableList.size(); i++) {
                                name.add(lableList.get(i).getName());
                            }
                        }
                    }
                    caseTagAdapter.replaceData(name);
                    caseTagAdapter.notifyDataSetChanged();
                }

                
                // Same grid and viewer behaviour as the forward card, but it reads the post's own
                // image list. The grid's visibility was already set to visible above, so only the
                // null case hides it.
                List<ImgObjBean> imgObjBeanList = homeBean.getImgObjList();
                if (imgObjBeanList != null) {
                    postViewHolder.forward_post_home_rvFei.setLayoutManager(new GridLayoutManager(mContext, 3));
                    ImgVideoAdapter imgVideoAdapter = new ImgVideoAdapter(new ArrayList<>(), mContext, 3);
                    imgVideoAdapter.setHeaderAndEmpty(true);
                    imgVideoAdapter.setEnableLoadMore(false);
                    postViewHolder.forward_post_home_rvFei.setAdapter(imgVideoAdapter);
                    List<ImgObjBean> imgObjList = imgObjBeanList;
                    imgVideoAdapter.replaceData(imgObjList);
                    imgVideoAdapter.notifyDataSetChanged();

                    imgVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < imgObjList.size(); i++) {
                                if (imgObjList.get(i).getPhoto() != null && !imgObjList.get(i).getPhoto().equals("")) {
                                    list.add(imgObjList.get(i).getPhoto());
                                } else if (imgObjList.get(i).getVideo() != null && imgObjList.get(i).getVideo().getPlayUrl() != null) {
                                    list.add(imgObjList.get(i).getVideo().getPlayUrl());
                                }
                            }
                            mContext.startActivity(new Intent(mContext, ImgVideoActivity.class).putStringArrayListExtra("urls", list).putExtra("position", position));
                        }
                    });
                } else {
                    postViewHolder.forward_post_home_rvFei.setVisibility(View.GONE);
                }
            }

            // The action bar always reflects the outer bean. The comment icon turns to its
            // selected image when there is at least one comment; without count data, none of these
            // views or handlers change.
            GeneralCountBean generalCount = homeBean.getGeneralCount();
            if (generalCount != null) {
                postViewHolder.pingText.setText(generalCount.getCommentsCount() + "");
                if (generalCount.getCommentsCount() > 0) {
                    postViewHolder.pingImage.setImageResource(R.mipmap.comment_select);
                } else {
                    postViewHolder.pingImage.setImageResource(R.mipmap.comment_nomal);
                }

                // Collect shows the count and the user's own state. A tap builds the request
                // through CollectUtil and hands it, with the bean and position, to the presenter
                // so the presenter can update that row.
                CollectCountBean collectCount = generalCount.getCollectCount();
                if (collectCount != null) {
                    postViewHolder.shouText.setText(collectCount.getCount() + "");
                    if (collectCount.isOpera()) {
                        postViewHolder.shouImage.setImageResource(R.mipmap.collection_select);
                    } else {
                        postViewHolder.shouImage.setImageResource(R.mipmap.collection_nomal);
                    }
                    postViewHolder.shouLinear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ReqLikeCollectBean collectBean = CollectUtil.getCollectBean(homeBean);
                            if (homePostPresenter != null) {
                                homePostPresenter.reqCollect(collectBean, homeBean, position);
                            }
                        }
                    });
                }
                // Like follows the same pattern as collect: the count and selected icon come from
                // getLikedCount, and a tap sends the request through homePostPresenter only when
                // one was given.
                LikeCountBean likedCount = generalCount.getLikedCount();
                if (likedCount != null) {
                    postViewHolder.zanText.setText(likedCount.getCount() + "");
                    if (likedCount.isOpera()) {
                        postViewHolder.zanImage.setImageResource(R.mipmap.zan_select);
                    } else {
                        postViewHolder.zanImage.setImageResource(R.mipmap.zan_nomal);
                    }
                    postViewHolder.zanLinear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ReqLikeCollectBean praiseBean = CollectUtil.getPraiseBean(homeBean);
                            if (homePostPresenter != null) {
                                homePostPresenter.reqLike(praiseBean, homeBean, position);
                            }
                        }
                    });
                }
            }
            // The forward icon turns to its selected image when the entry has been forwarded at
            // least once. Tapping the forward button reports the outer bean for sharing.
            postViewHolder.zhuanText.setText(homeBean.getForwardCount() + "");
            if (homeBean.getForwardCount() > 0) {
                postViewHolder.zhuanImage.setImageResource(R.mipmap.forward_select);
            } else {
                postViewHolder.zhuanImage.setImageResource(R.mipmap.forward_nomal);
            }
            postViewHolder.zhuanLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickShareListener != null) {
                        onItemClickShareListener.onItemClickShare(homeBean);
                    }
                }
            });
        }
        
        // Rows of types -2 and -20 use this layout. It is filled entirely from the entry itself
        // and has no forward card.
        if (holder instanceof CaseViewHolder) {
            CaseViewHolder caseViewHolder = (CaseViewHolder) holder;
            UserInfoBean infoForwar =  homeBean.getSysUser();
            String title = homeBean.getName();
            if (!TextUtils.isEmpty(title)) {
                caseViewHolder.forward_case_title_tvNew.setVisibility(View.VISIBLE);
                caseViewHolder.forward_case_title_tvNew.setText(title);
            }else{
                caseViewHolder.forward_case_title_tvNew.setVisibility(View.GONE);
            }

            String contentText = "";
            if (!TextUtils.isEmpty(homeBean.getContent())) {
                contentText = homeBean.getContent();
            }
            caseViewHolder.forward_post_content_tvZhu.fromHtml(contentText);
            caseViewHolder.forward_post_content_tvZhu.setTextSize(14);
            caseViewHolder.forward_post_content_tvZhu.setClickable(false);
            caseViewHolder.forward_post_content_tvZhu.setEnabled(false);
            caseViewHolder.forward_post_content_tvZhu.setLinksClickable(false);
            caseViewHolder.forward_post_content_tvZhu.setLongClickable(false);
            if (TextUtils.isEmpty(contentText)) {
                caseViewHolder.forward_post_content_tvZhu.setVisibility(View.GONE);
            } else {
                caseViewHolder.forward_post_content_tvZhu.setVisibility(View.VISIBLE);
            }
            // Unlike post rows, the subscribe button here ignores isShowGuan: it is visible for
            // every author except the current user, matched by nickname.
            if(infoForwar != null) {
                caseViewHolder.post_head_cv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, PersonalPageNewActivity.class).putExtra("UserInfoBean", infoForwar));
                    }
                });
                ImageLoader.loadRoundImageByUrl(mContext, caseViewHolder.post_head_cv, caseViewHolder.post_head_iv, infoForwar.getHeadImgUrl());
                String organizationName = "";
                String xueli = "";
                if (infoForwar.getUserType() == 2) {
                    if (!TextUtils.isEmpty(infoForwar.getOrganizationName())) {
                        organizationName = infoForwar.getOrganizationName();
                    }
                } else {
                    if (!TextUtils.isEmpty(infoForwar.getNickname())) {
                        organizationName = infoForwar.getNickname();
                    }
                }
                if (!TextUtils.isEmpty(infoForwar.getEducation())) {
                    xueli = Constant.SPLIT + infoForwar.getEducation();
                }

                caseViewHolder.post_name_tv.setText(organizationName);

                // Read at bind time and captured by the click handler, so the subscription request
                // carries the user info as it was when the row was bound.
                UserInfoBean myInfo = CollectUtil.getMyUserInfo();
                if (!TextUtils.isEmpty(infoForwar.getNickname()) && infoForwar.getNickname().equals(myInfo.getNickname())) {
                    caseViewHolder.personal_subscribe_ll.setVisibility(View.GONE);
                } else {
                    caseViewHolder.personal_subscribe_ll.setVisibility(View.VISIBLE);
                    if (infoForwar.getAttention() != null) {
                        if (infoForwar.getAttention().getFanIsOpera()) {
                            if (infoForwar.getUserType() == 2) {
                                caseViewHolder.subscribeIv.setImageResource(R.mipmap.subscribed);
                                caseViewHolder.subscribeTv.setText(ResUtil.getString(mContext, R.string.subscribed));
                            } else {
                                caseViewHolder.subscribeIv.setImageResource(R.mipmap.cancel_attention);
                                caseViewHolder.subscribeTv.setText(ResUtil.getString(mContext, R.string.followed));
                            }
                            caseViewHolder.subscribeTv.setTextColor(Color.parseColor("#999999"));
                        } else {
                            if (infoForwar.getUserType() == 2) {
                                caseViewHolder.subscribeIv.setImageResource(R.mipmap.subscribe);
                                caseViewHolder.subscribeTv.setText(ResUtil.getString(mContext, R.string.subscribe));
                            } else {
                                caseViewHolder.subscribeIv.setImageResource(R.mipmap.follow_new);
                                caseViewHolder.subscribeTv.setText(ResUtil.getString(mContext, R.string.follow));
                            }
                            caseViewHolder.subscribeTv.setTextColor(Color.parseColor("#3D7CF2"));
                        }
                    }

                    caseViewHolder.personal_subscribe_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ReqSubscriptionBean subscriptionBean = new ReqSubscriptionBean();

                            subscriptionBean.setSubscriptionId(myInfo.getId());
                            subscriptionBean.setSubscriptionName(myInfo.getUserType() == 2 ? myInfo.getOrganizationName() : myInfo.getNickname());
                            subscriptionBean.setSubscriptionAvatar(myInfo.getHeadImgUrl());
                            subscriptionBean.setSubscriptionOrgId(myInfo.getOrganizationId());
                            subscriptionBean.setSubscriptionOrgName(myInfo.getOrganizationName());

                            subscriptionBean.setSubscribedId(infoForwar.getId());
                            subscriptionBean.setSubscribedName(infoForwar.getUserType() == 2 ? infoForwar.getOrganizationName() : infoForwar.getNickname());
                            subscriptionBean.setSubscribedAvatar(infoForwar.getHeadImgUrl());
                            subscriptionBean.setSubscribedOrgId(infoForwar.getOrganizationId());
                            subscriptionBean.setSubscribedOrgName(infoForwar.getOrganizationName());
                            if (onItemClickShareListener != null) {
                                onItemClickShareListener.onSubClick(subscriptionBean, position);
                            }
                        }
                    });

                }
            }

            if (homeBean.getSendTime() != null) {
                String time = TimeUtil.dealDateFormat(TimeUtil.convertTimezone(homeBean.getSendTime()));
                caseViewHolder.post_time_tv.setText(TimeUtil.friendlyTime(mContext, time));
            } else {
                caseViewHolder.post_time_tv.setText("");
            }

            // Builds the same "comments, separator, likes" line as the case-style post cards, with
            // "0" for any missing count.
            String tagCount = "";
            String likeCount = "";
            GeneralCountBean generalCount = homeBean.getGeneralCount();
            if(generalCount != null){
                tagCount = tagCount + generalCount.getCommentsCount();
            }else{
                tagCount = "0";
            }
            if(generalCount != null && generalCount.getLikedCount() != null){
                likeCount = likeCount + generalCount.getLikedCount().getCount();
            }else{
                likeCount = "0";
            }
            caseViewHolder.pingText.setText(tagCount+ResUtil.getString(mContext, R.string.comment) + "  "+Constant.SPLIT+"  "+likeCount+ResUtil.getString(mContext, R.string.dian_zan));

            caseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickShareListener != null) {
                        onItemClickShareListener.onItemClickNoraml(homeBean);
                    }
                }
            });
            
        }

        // Fallback for view types with no layout. It prints the entry's type and forward type,
        // plus a marker for whether forward detail is present.
        if (holder instanceof ViewHolderNull) {
            ViewHolderNull viewHolderNull = (ViewHolderNull) holder;
            String forwardDetailNull = "转发";
            if (homeBean.getForwardDetailVo() == null){
                forwardDetailNull = " nullll";
            } 
                
            String typeNull = " type "+homeBean.getType()+"forwType "+homeBean.getForwardType()+"   forwardBenan "+forwardDetailNull;
            viewHolderNull.nullText.setText(typeNull);
        }
        
    }


    /**
     * Binds every view of item_course_one. Names without the New suffix belong to the unforwarded
     * layout, and names with it belong to the inner card of the forwarded layout. ButterKnife
     * throws if a required id is missing from the layout.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_banner)
        MZBannerView course_banner;
        @BindView(R.id.course_bannerLinear)
        RelativeLayout course_bannerLinear;
        @BindView(R.id.course_aliyunVodPlayerView)
        AliyunVodPlayerView aliyunVodPlayerView;
        @BindView(R.id.course_orgname_tv_time)
        TextView course_orgname_tv_time;
        @BindView(R.id.course_share_num_tv)
        TextView course_share_num_tv;
        @BindView(R.id.course_share_ll)
        LinearLayout course_share_ll;
        @BindView(R.id.course_title_tv)
        TextView course_title_tv;
        @BindView(R.id.course_subspecialty_tv)
        TextView course_subspecialty_tv;
        @BindView(R.id.course_tag_rv)
        RecyclerView course_tag_rv;
        @BindView(R.id.guomai_textTwo)
        TextView guomai_textTwo;
        @BindView(R.id.post_head_cv)
        CardView post_head_cv;
        @BindView(R.id.post_head_iv)
        ImageView post_head_iv;
        @BindView(R.id.post_name_tv)
        TextView post_name_tv;
        @BindView(R.id.zhiwu_zhua_xueli)
        TextView zhiwu_zhua_xueli;
        @BindView(R.id.guanzheText)
        TextView guanzheText;
        @BindView(R.id.post_time_tv)
        TextView post_time_tv;
        @BindView(R.id.isGuanzhu)
        TextView isGuanzhu;
        @BindView(R.id.liveImage)
        ImageView liveImage;

        @BindView(R.id.not_forward_course_ll)
        LinearLayout not_forward_course_ll;
        @BindView(R.id.forward_course_ll)
        LinearLayout forward_course_ll;
        @BindView(R.id.forward_post_content_tvZhu)
        AreTextView forward_post_content_tvZhu;
        @BindView(R.id.course_aliyunVodPlayerViewNew)
        AliyunVodPlayerView aliyunVodPlayerViewNew;
        @BindView(R.id.course_orgname_tv_timeNew)
        TextView course_orgname_tv_timeNew;
        @BindView(R.id.course_share_num_tvNew)
        TextView course_share_num_tvNew;
        @BindView(R.id.course_share_llNew)
        LinearLayout course_share_llNew;
        @BindView(R.id.course_title_tvNew)
        TextView course_title_tvNew;
        @BindView(R.id.course_subspecialty_tvNew)
        TextView course_subspecialty_tvNew;
        @BindView(R.id.course_tag_rvNew)
        RecyclerView course_tag_rvNew;
        @BindView(R.id.guomai_textTwoNew)
        TextView guomai_textTwoNew;
        @BindView(R.id.post_name_tvNew)
        TextView post_name_tvNew;
        @BindView(R.id.post_name_tvNewTitle)
        TextView post_name_tvNewTitle;
        @BindView(R.id.liveImageNew)
        ImageView liveImageNew;
        @BindView(R.id.course_bannerNew)
        MZBannerView course_bannerNew;
        @BindView(R.id.course_bannerLinearNew)
        RelativeLayout course_bannerLinearNew;

        public CourseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the views of item_case_one. onBindViewHolder writes the title, the content, the author
     * header, the subscribe control, the time and the count line.
     */
    class CaseViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.post_head_cv)
        CardView post_head_cv;
        @BindView(R.id.post_head_cvNew)
        CardView post_head_cvNew;
        @BindView(R.id.post_head_cvZhuang)
        CardView post_head_cvZhuang;
        @BindView(R.id.post_head_iv)
        ImageView post_head_iv;
        @BindView(R.id.post_head_ivNew)
        ImageView post_head_ivNew;
        @BindView(R.id.post_head_ivZhuang)
        ImageView post_head_ivZhuang;
        @BindView(R.id.post_name_tv)
        TextView post_name_tv;
        @BindView(R.id.post_name_tvZhuang)
        TextView post_name_tvZhuang;
        @BindView(R.id.post_name_tvNew)
        TextView post_name_tvNew;
        @BindView(R.id.zhiwu_zhua_xueliNew)
        TextView zhiwu_zhua_xueliNew;
        @BindView(R.id.post_time_tvNew)
        TextView post_time_tvNew;
        @BindView(R.id.post_time_tvZhuang)
        TextView post_time_tvZhuang;
        @BindView(R.id.pingText)
        TextView pingText;
        @BindView(R.id.pingTextZhuang)
        TextView pingTextZhuang;
        @BindView(R.id.guanzheTextNew)
        TextView guanzheTextNew;
        @BindView(R.id.post_time_tv)
        TextView post_time_tv;
        @BindView(R.id.isGuanzhuZhuang)
        TextView isGuanzhuZhuang;
        @BindView(R.id.isGuanzhuNew)
        TextView isGuanzhuNew;
        @BindView(R.id.caseFeiZhuanlinear)
        LinearLayout caseFeiZhuanlinear;
        @BindView(R.id.caseZhuanlinear)
        LinearLayout caseZhuanlinear;
        @BindView(R.id.forward_case_title_tvNew)
        TextView forward_case_title_tvNew;
        @BindView(R.id.forward_post_content_tvZhu)
        AreTextView forward_post_content_tvZhu;

        @BindView(R.id.forward_case_title_tvZhuang)
        TextView forward_case_title_tvZhuang;
        @BindView(R.id.forward_post_content_tvZhuang)
        AreTextView forward_post_content_tvZhuang;
        @BindView(R.id.morrLinear)
        RelativeLayout morrLinear;
        @BindView(R.id.forward_case_seemore)
        TextView forward_case_seemore;
        @BindView(R.id.morrLinearNew)
        AreTextView morrLinearNew;

        @BindView(R.id.personal_subscribe_ll)
        LinearLayout personal_subscribe_ll;
        @BindView(R.id.personal_subscribe_iv)
        ImageView subscribeIv;
        @BindView(R.id.personal_subscribe_tv)
        TextView subscribeTv;
        @BindView(R.id.personal_subscribe_ivZhuang)
        ImageView personal_subscribe_ivZhuang;
        @BindView(R.id.personal_subscribe_tvZhuang)
        TextView personal_subscribe_tvZhuang;
        
        public CaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds item_post_one, which carries several layouts at once: the outer author header, the
     * general forward card (New), the case-style cards (Bing and BingNew), the action panel and
     * the action bar.
     */
    class PostViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.post_head_cv)
        CardView post_head_cv;
        @BindView(R.id.post_head_cvBing)
        CardView post_head_cvBing;
        @BindView(R.id.post_head_cvBingNew)
        CardView post_head_cvBingNew;
        @BindView(R.id.post_head_cvNew)
        CardView post_head_cvNew;
        @BindView(R.id.post_head_iv)
        ImageView post_head_iv;
        @BindView(R.id.post_head_ivBing)
        ImageView post_head_ivBing;
        @BindView(R.id.post_head_ivBingNew)
        ImageView post_head_ivBingNew;
        @BindView(R.id.post_head_ivNew)
        ImageView post_head_ivNew;
        @BindView(R.id.post_name_tv)
        TextView post_name_tv;
        @BindView(R.id.post_name_tvBing)
        TextView post_name_tvBing;
        @BindView(R.id.post_name_tvBingNew)
        TextView post_name_tvBingNew;
        @BindView(R.id.post_name_tvNew)
        TextView post_name_tvNew;
        @BindView(R.id.post_time_tvNew)
        TextView post_time_tvNew;
        @BindView(R.id.post_time_tvBingNew)
        TextView post_time_tvBingNew;
        @BindView(R.id.post_time_tvBing)
        TextView post_time_tvBing;
        @BindView(R.id.zhiwu_zhua_xueli)
        TextView zhiwu_zhua_xueli;
        @BindView(R.id.zhiwu_zhua_xueliNew)
        TextView zhiwu_zhua_xueliNew;
        @BindView(R.id.zhiwu_zhuaBing)
        TextView zhiwu_zhuaBing;
        @BindView(R.id.zhiwu_zhuaBingNew)
        TextView zhiwu_zhuaBingNew;
        @BindView(R.id.pingImage)
        ImageView pingImage;
        @BindView(R.id.pingText)
        TextView pingText;
        @BindView(R.id.pingTextBing)
        TextView pingTextBing;
        @BindView(R.id.pingTextBingNew)
        TextView pingTextBingNew;
        @BindView(R.id.guanzheText)
        TextView guanzheText;
        @BindView(R.id.guanzheTextNew)
        TextView guanzheTextNew;
        @BindView(R.id.post_time_tv)
        TextView post_time_tv;
        @BindView(R.id.isGuanzhu)
        TextView isGuanzhu;
        @BindView(R.id.isGuanzhuBing)
        TextView isGuanzhuBing;
        @BindView(R.id.isGuanzhuBingNew)
        TextView isGuanzhuBingNew;
        @BindView(R.id.isGuanzhuNew)
        TextView isGuanzhuNew;
        @BindView(R.id.forward_post_ll)
        LinearLayout forward_post_ll;
        @BindView(R.id.zhuanText)
        TextView zhuanText;
        @BindView(R.id.notBinLinear)
        LinearLayout notBinLinear;
        @BindView(R.id.caseFeiZhuanlinear)
        LinearLayout caseFeiZhuanlinear;
        @BindView(R.id.caseLinear)
        LinearLayout caseLinear;
        @BindView(R.id.forward_case_title_tv)
        TextView forward_case_title_tv;
        @BindView(R.id.forward_case_title_tvBing)
        TextView forward_case_title_tvBing;
        @BindView(R.id.forward_case_title_tvBingNew)
        TextView forward_case_title_tvBingNew;
        @BindView(R.id.forward_case_title_tvNew)
        TextView forward_case_title_tvNew;
        @BindView(R.id.forward_case_spe_tv)
        TextView forward_case_spe_tv;
        @BindView(R.id.forward_case_spe_tvNew)
        TextView forward_case_spe_tvNew;
        @BindView(R.id.forward_case_material_status_iv)
        ImageView forward_case_material_status_iv;
        @BindView(R.id.forward_case_material_status_ivNew)
        ImageView forward_case_material_status_ivNew;
        @BindView(R.id.forward_post_content_tv)
        AreTextView forward_post_content_tv;
        @BindView(R.id.forward_post_content_tvBing)
        AreTextView forward_post_content_tvBing;
        @BindView(R.id.forward_post_content_tvBingNew)
        AreTextView forward_post_content_tvBingNew;
        @BindView(R.id.forward_case_tag_rv)
        RecyclerView forward_case_tag_rv;
        @BindView(R.id.forward_case_tag_rvNew)
        RecyclerView forward_case_tag_rvNew;
        @BindView(R.id.forward_case_tag_rvFeiNew)
        RecyclerView forward_case_tag_rvFeiNew;
        @BindView(R.id.forward_post_home_rv)
        RecyclerView forward_post_home_rv;
        @BindView(R.id.forward_post_home_rvFei)
        RecyclerView forward_post_home_rvFei;
        
        @BindView(R.id.personal_subscribe_ll)
        LinearLayout personal_subscribe_ll;
        @BindView(R.id.personal_subscribe_iv)
        ImageView personal_subscribe_iv;
        @BindView(R.id.personal_subscribe_tv)
        TextView personal_subscribe_tv;
        
        @BindView(R.id.personal_subscribe_llBing)
        LinearLayout personal_subscribe_llBing;
        @BindView(R.id.personal_subscribe_ivBing)
        ImageView personal_subscribe_ivBing;
        @BindView(R.id.personal_subscribe_tvBing)
        TextView personal_subscribe_tvBing;
        @BindView(R.id.personal_subscribe_llBingNew)
        LinearLayout personal_subscribe_llBingNew;
        @BindView(R.id.personal_subscribe_ivBingNew)
        ImageView personal_subscribe_ivBingNew;
        @BindView(R.id.personal_subscribe_tvBingNew)
        TextView personal_subscribe_tvBingNew;
        
        @BindView(R.id.forward_post_content_tvZhu)
        AreTextView forward_post_content_tvZhu;
        @BindView(R.id.morrLinear)
        RelativeLayout morrLinear;
        @BindView(R.id.forward_case_seemore)
        TextView forward_case_seemore;
        @BindView(R.id.morrLinearNew)
        RelativeLayout morrLinearNew;
        @BindView(R.id.forward_case_seemoreNew)
        TextView forward_case_seemoreNew;
        @BindView(R.id.caseLinearNew)
        LinearLayout caseLinearNew;
        @BindView(R.id.caseFeiZhuanlinearNew)
        LinearLayout caseFeiZhuanlinearNew;
        @BindView(R.id.forward_case_tag_rvZhuanFeiNew)
        RecyclerView forward_case_tag_rvZhuanFeiNew;
        @BindView(R.id.yiquanLinear)
        LinearLayout yiquanLinear;
        
        /**
         * The field name differs from its id: it is bound to post_item_bg and gives the normal
         * item click in onBindViewHolder.
         */
        @BindView(R.id.post_item_bg)
        LinearLayout getPingLinear;
        @BindView(R.id.guanzheOne)
        TextView guanzheOne;
        @BindView(R.id.guanzheTwo)
        TextView guanzheTwo;

        @BindView(R.id.shouLinear)
        LinearLayout shouLinear;
        @BindView(R.id.showLinear)
        LinearLayout showLinear;
        @BindView(R.id.shouImage)
        ImageView shouImage;
        @BindView(R.id.zanLinear)
        LinearLayout zanLinear;
        @BindView(R.id.pingLinear)
        LinearLayout pingLinear;
        @BindView(R.id.zhuanLinear)
        LinearLayout zhuanLinear;
        @BindView(R.id.zanImage)
        ImageView zanImage;
        @BindView(R.id.zhuanImage)
        ImageView zhuanImage;
        @BindView(R.id.shouText)
        TextView shouText;
        @BindView(R.id.zanText)
        TextView zanText;
        @BindView(R.id.dianLinear)
        LinearLayout dianLinear;

       
        public PostViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the single text view of item_post_null, which shows the type values of entries that no
     * other layout handles.
     */
    class ViewHolderNull extends RecyclerView.ViewHolder{
        @BindView(R.id.nullText)
        TextView nullText;

        public ViewHolderNull(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One instance draws one banner page. The banner calls createView and then onBind, and the
     * MZHolderCreator passed to setPages makes a new instance for each page.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        /**
         * Inflating with a null parent drops the layout parameters of the XML root. The image view
         * is kept in a field so onBind can load into it.
         */
        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mzbanner, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_iv);
            return view;
        }

        /**
         * Each page's data is one URL from the comma-separated image string and is loaded as a
         * rounded image.
         */
        @Override
        public void onBind(Context context, int position, String data) {
            ImageLoader.loadImageRoundByUrl(context, mImageView, data);
        }
    }


    /**
     * Non-3 types are returned unchanged. Type 3 returns the forward type, or 3 when the forward
     * type is 0. For example, type 3 with forward type -2 gives -2 and a case row, while type 3
     * with forward type 0 stays 3 and gets a post row.
     */
    @Override
    public int getItemViewType(int position) {
        int type = homeBeanList.get(position).getType();


        // Default for type-3 entries with no forward type, which onCreateViewHolder sends to the
        // post layout.
        int typeTemp = 3;
        
        if(type == 3){
            int forwardType = homeBeanList.get(position).getForwardType();
            if (forwardType != 0) {
                typeTemp = forwardType;
            }
            return typeTemp;
        }

        return type;
    }

    /**
     * Reads the shared list directly, so it always matches whatever setData or addData last put
     * there.
     */
    @Override
    public int getItemCount() {
        return homeBeanList.size();
    }

    /**
     * Clears first and then copies, so the argument must not be the adapter's own list, or both
     * would end up empty. A full notifyDataSetChanged rebinds every row.
     */
    public void setData(List<HomeBean> list) {
        homeBeanList.clear();
        homeBeanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the list and reports the insert at once, so it must be called on the main thread.
     * With 20 items and 10 added it reports 10 inserted at 20.
     */
    public void addData(List<HomeBean> list) {
        homeBeanList.addAll(list);
        notifyItemRangeInserted(homeBeanList.size() - list.size(), list.size());
    }

    /**
     * Pauses every player view collected while binding, including those on holders that are now
     * off screen. toCmeDeailMethod calls it after opening a detail screen.
     */
    public void pauseVideoPlay(){
        if(playerViewList != null && playerViewList.size() > 0){
            for (int i = 0; i < playerViewList.size(); i++) {
                playerViewList.get(i).pause();
            }
        }
    }
    /**
     * Applied on every bind of a course row before the player is registered. The player keeps the
     * screen on, has its playing cache turned off, uses the blue theme, has circle play on and
     * autoplay off.
     */
    private void initAliyunPlayerView(AliyunVodPlayerView aliyunVodPlayerView) {
        aliyunVodPlayerView.setKeepScreenOn(true);
        aliyunVodPlayerView.setPlayingCache(false, "", 60 * 60, 300);
        aliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        aliyunVodPlayerView.setCirclePlay(true);
        aliyunVodPlayerView.setAutoPlay(false);
    }
    
    /**
     * Calls onStop on every collected player view, for when the host screen stops. Unlike
     * pauseVideoPlay, nothing in this class calls it.
     */
    public void stopVideoPlay(){
        if(playerViewList != null && playerViewList.size() > 0){
            for (int i = 0; i < playerViewList.size(); i++) {
                playerViewList.get(i).onStop();
            }
        }
    }
    
    /**
     * Null until setItemClickShareListener is called; every call site checks for null, so taps
     * before that do nothing.
     */
    OnItemClickShareListener onItemClickShareListener;

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setItemClickShareListener(OnItemClickShareListener listener) {
        // Rows already bound pick up the new listener, because their handlers read this field at
        // tap time instead of capturing it.
        this.onItemClickShareListener = listener;
    }

    /**
     * onItemClickShare receives the entry to share, onItemClickNoraml the outer entry of the
     * tapped row, and onSubClick a filled subscription request together with the row's bind-time
     * position.
     */
    public interface OnItemClickShareListener {
        void onItemClickShare(HomeBean homeBean);
        void onItemClickNoraml(HomeBean homeBean);

        //订阅
        void onSubClick(ReqSubscriptionBean subscriptionBean, int position);
    }

    
    /**
     * Users whose status is 1 get a dialog asking them to complete their profile, and its OK
     * button opens UpdateUserInfoActivity with their info. Everyone else is sent on: a forward
     * opens PostDetailNewActivity, a deleted course shows a toast, course type 3 opens
     * CourseLiveActivity, and any other course opens CourseDetailNewActivity. For example, status
     * 0, no forward, no delete flag and course type 3 open the live screen and then pause all
     * players.
     */
    private void toCmeDeailMethod(HomeBean homeBean){
        // The current user is looked up on every tap, so a profile completed since the row was
        // bound takes effect without rebinding.
        int loginType = CollectUtil.getMyUserInfo().getStatus();
        if (loginType == 1) {
            simpleHintDialog = new SimpleHintDialog(mContext, R.style.custom_dialog, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.custom_ok_tv) {
                        simpleHintDialog.dismiss();
                        UserInfoBean myInfo = CollectUtil.getMyUserInfo();
                        mContext.startActivity(new Intent(mContext, UpdateUserInfoActivity.class).putExtra("userinfo", myInfo));
                    }
                }
            });
            simpleHintDialog.show();
            // The message is set after show(). hintTv is a field of the dialog, so it is checked
            // for null before use.
            if (simpleHintDialog.hintTv != null) {
                simpleHintDialog.hintTv.setText(ResUtil.getString(mContext, R.string.pls_complete_user_information));
            }
        }else{
            // Forwards open the post detail screen with the outer bean, whatever the forwarded
            // entry's type.
            HomeBean forwardDetail = homeBean.getForwardDetailVo();
            if(forwardDetail != null){
                forwardDetail = homeBean.getForwardDetailVo();
                mContext.startActivity(new Intent(mContext, PostDetailNewActivity.class).putExtra("postBean", homeBean));
            }else{
                // The delete flag is a boxed value, so it is null-checked before the comparison
                // unboxes it. A value of 1 shows the toast and returns before any screen opens or
                // players pause.
                if(homeBean.getFlagIsDelete() != null && homeBean.getFlagIsDelete() == 1){
                    ResUtil.showToast(mContext, ResUtil.getString(mContext, R.string.content_not_cunzai));
                    return;
                }
                // Only course type 3 goes to the live screen, matching the rule the bind uses to
                // decide whether a live badge is shown.
                if (homeBean.getCourseType() == 3) {
                    //课程直播详情
                    mContext.startActivity(new Intent(mContext, CourseLiveActivity.class).putExtra("courseBean", homeBean));
                } else {
                    //课程详情
                    mContext.startActivity(new Intent(mContext, CourseDetailNewActivity.class).putExtra("courseBean", homeBean));
                }
            }
            // Players are paused only after a screen has been opened; the dialog path and the
            // deleted-content path leave them running.
            pauseVideoPlay();
        }
    }
}
