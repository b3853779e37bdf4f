/*
 * Binds home feed posts to list rows and wires each row's like, collect, share and menu actions to
 * the presenter. A row shows either a plain post or, for type 3, a post that wraps another post.
 * convert fills a row from a HomeBean with the author header, counts, text, tags and media: the
 * first video goes to an embedded player, and when there is no video, photos go to a banner. Every
 * player view from every bind is kept so the host can pause or stop them all, and videoPlayIndex
 * records the row whose play button last reported state 2 or 4. The menu, share board and
 * share-post popups are built on demand, anchored to the last bound row's background layout, and
 * send follow, delete and share-post requests through the presenter. The share board can also pass
 * a web card to the social share library.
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
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.ImgObjBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSharePostBean;
import com.velvivo.dtmednet.bean.request.ReqSubscriptionBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.HomeCaseContract;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.FavouriteActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.OrgPageActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageActivity;
import com.velvivo.dtmednet.mvp.view.activity.case_.CaseDetailActivity;
import com.velvivo.dtmednet.mvp.view.adapter.case_.CaseTagAdapter;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.StringUtil;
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
import java.util.List;

/**
 * Every row inflates item_home_case, which holds both a forward section and a non-forward section.
 * convert shows one and hides the other, so every visibility it sets must be set again on each
 * bind, or a recycled row keeps the previous post's state.
 */
public class HomeCaseAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    /**
     * Host context from the constructor. It inflates the popups, loads images, starts the profile
     * and detail activities, and is checked in convert to fill activity.
     */
    private Context context;

    /**
     * Background layout of the most recently bound row. All three popups are shown at the bottom
     * with this view as their anchor, so a popup cannot be shown before the first convert call.
     */
    private LinearLayout bgLayout;

    /**
     * Player view of the row currently being bound. initAliyunPlayerView and playVideo act on this
     * field, not on a parameter, so convert assigns it before calling them, and each bind
     * overwrites it.
     */
    private AliyunVodPlayerView aliyunVodPlayerView = null;
    /**
     * Each bind appends its row's player view, so a recycled row's view can be added again.
     * pauseVideoPlay and stopVideoPlay walk every entry.
     */
    private List<AliyunVodPlayerView> playerViewList = new ArrayList<>();
    /**
     * -1 means no row. A play-button callback stores its row's current adapter position when it
     * reports state 2 or 4, and any other state resets this to -1. The field is public, so the
     * host can read it.
     */
    public int videoPlayIndex = -1;

    /**
     * Receives every like, collect, follow, delete and share-post request built here. Most
     * requests carry the row position so the presenter can refresh that row.
     */
    private HomeCaseContract.Presenter mPresenter;
    /**
     * One page of an MZBannerView. The creator passed to setPages returns a new holder per page.
     * createView inflates item_mzbanner and keeps its image view, and onBind loads that page's URL
     * string into the view.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_mzbanner, null);
            mImageView = view.findViewById(R.id.banner_iv);
            return view;
        }

        @Override
        public void onBind(Context context, int i, String data) {
            // The data string is one photo URL taken from the post's imgObjList by convert.
            ImageLoader.loadImageByUrl(context, mImageView, data);
        }
    }
    /**
     * Shared by the share board and the share-post dialog. Each show replaces the field, so every
     * dismiss call acts on whichever of the two was created last.
     */
    private PopupWindow sharePopupWindow;
    /**
     * Rebuilt each time the post menu opens. The menu's listeners dismiss it through this field.
     */
    private PopupWindow postMenuPop = null;
    /**
     * Written whenever a share popup is built and passed only to the PopupWindow constructor,
     * whose size setWidth and setHeight then replace.
     */
    private int mScreenWidth;
    /**
     * Filled in convert only when context is a MainActivity or a FavouriteActivity. ShareAction is
     * built from it, so under any other host it keeps its default null.
     */
    private Activity activity;

    /**
     * The adapter takes ownership of dataList through the base class. The presenter is stored for
     * the click handlers set in convert and in the popups.
     */
    public HomeCaseAdapter(List<HomeBean> dataList, Context context, HomeCaseContract.Presenter presenter) {
        super(R.layout.item_home_case, dataList);
        this.context = context;
        mPresenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        // Both checks run on every bind. When context is neither activity type, activity is not
        // assigned.
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        }
        if (context instanceof FavouriteActivity) {
            activity = (FavouriteActivity) context;
        }
        // Refreshed on every bind, so the popups use the most recently bound row's layout as their
        // anchor.
        bgLayout = helper.getView(R.id.case_item_bg);
        //为i点添加转发内容
        LinearLayout forward_ll = helper.getView(R.id.forward_ll);
        LinearLayout not_forward_ll = helper.getView(R.id.not_forward_ll);
        TextView forward_case_comment_tv = helper.getView(R.id.forward_case_comment_tv);

        CardView caseHeadCv = helper.getView(R.id.case_head_cv);
        ImageView caseHeadIv = helper.getView(R.id.case_head_iv);
        // The whole header block depends on sysUser. When it is null, none of these views are
        // written, and the recycled row keeps whatever header it last showed.
        if (item.getSysUser() != null) {
            // A null or empty avatar URL falls back to the bundled logo, drawn through the same
            // rounded card view.
            if (item.getSysUser().getHeadImgUrl() != null && !item.getSysUser().getHeadImgUrl().equals("")) {
                ImageLoader.loadRoundImageByUrl(context, caseHeadCv, caseHeadIv, item.getSysUser().getHeadImgUrl());
            } else {
                ImageLoader.loadRoundImageByRes(context, caseHeadCv, caseHeadIv, R.mipmap.img_home_logo);
            }
            // userType 2 shows the organization name. Every other value, including 1, shows the
            // nickname.
            if (item.getSysUser().getUserType() == 2) {
                helper.setText(R.id.case_owner_name_tv, item.getSysUser().getOrganizationName());
            } else {
                helper.setText(R.id.case_owner_name_tv, item.getSysUser().getNickname());
            }
            // The click reads item.getSysUser() at tap time. Type 2 opens the organization page
            // and any other type opens the personal page, each with the user object as the
            // "UserInfoBean" extra.
            caseHeadCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getSysUser().getUserType() == 2) {
                        context.startActivity(new Intent(context, OrgPageActivity.class).putExtra("UserInfoBean", item.getSysUser()));
                    } else {
                        context.startActivity(new Intent(context, PersonalPageActivity.class).putExtra("UserInfoBean", item.getSysUser()));
                    }
                }
            });
            TextView case_owner_name_tv = helper.getView(R.id.case_owner_name_tv);
            // Switching the paint to FILL_AND_STROKE with a stroke width of 1 thickens the glyphs
            // into a faux bold. The paint belongs to this view, so the style stays with the
            // recycled view.
            TextPaint tp = case_owner_name_tv.getPaint();
            tp.setStyle(Paint.Style.FILL_AND_STROKE);
            tp.setStrokeWidth(1);
            // Type 2 repeats the organization name on the second line. Type 1 shows the company
            // and shows the dot only when the company is non-empty. Any other type leaves the line
            // and the dot as the recycled view had them.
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
            // With no attention object the count shows as 0. For example, a fan count of 12
            // renders as "12 " followed by the localized fans string.
            if (item.getSysUser()!=null&&item.getSysUser().getAttention()!=null){
                helper.setText(R.id.case_fans_tv, item.getSysUser().getAttention().getFanCount() + " " + ResUtil.getString(context, R.string.fans));

            }else {
                helper.setText(R.id.case_fans_tv,  0+ " " + ResUtil.getString(context, R.string.fans));

            }
        }
        if (item.getSendTime() != null) {
            // The send time is converted for the time zone, reformatted, and then turned into
            // relative text by friendlyTime. A null time clears the field.
            helper.setText(R.id.case_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getSendTime()))));
        } else {
            helper.setText(R.id.case_time_tv, "");
        }
        helper.setText(R.id.case_title_tv, item.getName());
        // The location view is shown only for a non-empty string, so a null or "" location hides
        // it entirely rather than leaving a blank line.
        if (item.getLocation() != null && !item.getLocation().equals("")) {
            helper.setText(R.id.share_location_tv, item.getLocation());
            helper.getView(R.id.share_location_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.share_location_tv).setVisibility(View.GONE);
        }
        TextView case_title_tv = helper.getView(R.id.case_title_tv);
        // Same faux-bold treatment as the owner name, applied to the title.
        TextPaint tp = case_title_tv.getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(1);
        // Both counts must be present before either is shown. If one is null, both numbers are
        // blanked and the like and collect icons keep their previous images.
        if (item.getGeneralCount().getLikedCount() != null && item.getGeneralCount().getCollectCount() != null) {
            helper.setText(R.id.case_like_num_tv, item.getGeneralCount().getLikedCount().getCount() + "");
            helper.setText(R.id.case_collect_num_tv, item.getGeneralCount().getCollectCount().getCount() + "");
            ImageView caseLikeIv = helper.getView(R.id.case_like_iv);
            // isOpera selects the pressed icon, so the like and collect icons reflect this user's
            // earlier actions.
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
        // getGeneralCount() is read without a null check here and above, so every item needs a
        // general count object.
        helper.setText(R.id.case_comment_num_tv, item.getGeneralCount().getCommentsCount() + "");
        helper.setText(R.id.case_share_num_tv, item.getForwardCount() + "");
        // The chat count is always written as "0". No item field feeds it.
        helper.setText(R.id.case_chat_num_tv, "0");
        // Type 3 is the only type that reads getForwardDetailVo(). Every other type takes the
        // plain-post branch that uses the item's own fields.
        if (item.getType() == 3) {
            forward_ll.setVisibility(View.VISIBLE);
            not_forward_ll.setVisibility(View.GONE);
            forward_case_comment_tv.setVisibility(View.VISIBLE);
            forward_case_comment_tv.setText(item.getContent());
            // A flag of 1 replaces the forwarded content with the deleted placeholder and hides
            // the like, collect and share bar. The menu button is still wired after this block.
            if (item.getForwardDetailVo().getFlagIsDelete() == 1) {
                helper.getView(R.id.forward_case_content_ll).setVisibility(View.GONE);
                helper.getView(R.id.forward_case_deleted_rl).setVisibility(View.VISIBLE);
                helper.getView(R.id.case_action_ll).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.forward_case_content_ll).setVisibility(View.VISIBLE);
                helper.getView(R.id.forward_case_deleted_rl).setVisibility(View.GONE);
                helper.getView(R.id.case_action_ll).setVisibility(View.VISIBLE);
                CardView forwardCaseHeadCv = helper.getView(R.id.forward_case_head_cv);
                ImageView forwardCaseHeadIv = helper.getView(R.id.forward_case_head_iv);
                // The nested post's author avatar falls back to the logo under the same null and
                // empty rules as the main header.
                if (item.getForwardDetailVo() != null && item.getForwardDetailVo().getSysUser() != null && item.getForwardDetailVo().getSysUser().getHeadImgUrl() != null && !item.getForwardDetailVo().getSysUser().getHeadImgUrl().equals("")) {
                    ImageLoader.loadRoundImageByUrl(context, forwardCaseHeadCv, forwardCaseHeadIv, item.getForwardDetailVo().getSysUser().getHeadImgUrl());
                } else {
                    ImageLoader.loadRoundImageByRes(context, forwardCaseHeadCv, forwardCaseHeadIv, R.mipmap.img_home_logo);
                }

                // The forwarded author's name, org line, fan count and profile click follow the
                // same type 2 versus type 1 rules as the outer header, but they read the nested
                // post's sysUser.
                if (item.getForwardDetailVo().getSysUser() != null) {
                    if (item.getForwardDetailVo().getSysUser().getUserType() == 2) {
                        helper.setText(R.id.forward_case_owner_name_tv, item.getForwardDetailVo().getSysUser().getOrganizationName());
                    } else {
                        helper.setText(R.id.forward_case_owner_name_tv, item.getForwardDetailVo().getSysUser().getNickname());
                    }
                    // The click reads the nested post's user at tap time. Type 2 opens the
                    // organization page and any other type opens the personal page.
                    forwardCaseHeadCv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.getForwardDetailVo().getSysUser().getUserType() == 2) {
                                context.startActivity(new Intent(context, OrgPageActivity.class).putExtra("UserInfoBean", item.getForwardDetailVo().getSysUser()));
                            } else {
                                context.startActivity(new Intent(context, PersonalPageActivity.class).putExtra("UserInfoBean", item.getForwardDetailVo().getSysUser()));
                            }
                        }
                    });
                    TextView forwardCase_owner_name_tv = helper.getView(R.id.forward_case_owner_name_tv);
                    TextPaint tp1 = forwardCase_owner_name_tv.getPaint();
                    tp1.setStyle(Paint.Style.FILL_AND_STROKE);
                    tp1.setStrokeWidth(1);
                    // As in the outer header, only types 2 and 1 write the org line. Other types
                    // leave the recycled text.
                    if (item.getForwardDetailVo().getSysUser().getUserType() == 2) {
                        helper.setText(R.id.forward_case_org_name_tv, item.getForwardDetailVo().getSysUser().getOrganizationName());
                    } else if (item.getForwardDetailVo().getSysUser().getUserType() == 1) {
                        helper.setText(R.id.forward_case_org_name_tv, item.getForwardDetailVo().getSysUser().getCompany());
                        if (item.getForwardDetailVo().getSysUser().getCompany() != null && !item.getForwardDetailVo().getSysUser().getCompany().equals("")) {
                            helper.getView(R.id.forward_case_org_name_right_spot_iv).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.forward_case_org_name_right_spot_iv).setVisibility(View.GONE);
                        }
                    }
                    if (item.getForwardDetailVo() != null && item.getForwardDetailVo().getSysUser() != null && item.getForwardDetailVo().getSysUser().getAttention() != null) {
                        helper.setText(R.id.forward_case_fans_tv, item.getForwardDetailVo().getSysUser().getAttention().getFanCount() + " " + ResUtil.getString(context, R.string.fans));

                    } else {
                        helper.setText(R.id.forward_case_fans_tv,  0 + " " + ResUtil.getString(context, R.string.fans));

                    }
                }
                // Title, location, description and time below all come from the nested post, not
                // from the repost.
                helper.setText(R.id.forward_case_title_tv, item.getForwardDetailVo().getName());
                if (item.getForwardDetailVo().getLocation() != null && !item.getForwardDetailVo().getLocation().equals("")) {
                    helper.setText(R.id.forward_share_location_tv, item.getForwardDetailVo().getLocation());
                    helper.getView(R.id.forward_share_location_tv).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.forward_share_location_tv).setVisibility(View.GONE);
                }
                TextView forwardCase_title_tv = helper.getView(R.id.forward_case_title_tv);
                TextPaint tp2 = forwardCase_title_tv.getPaint();
                tp2.setStyle(Paint.Style.FILL_AND_STROKE);
                tp2.setStrokeWidth(1);
                TextView forwardCase_content_tv = helper.getView(R.id.forward_case_content_tv);
                // The description frame is hidden for a null or empty description, so no empty box
                // remains.
                if (item.getForwardDetailVo().getDescription() != null && !item.getForwardDetailVo().getDescription().equals("")) {
                    forwardCase_content_tv.setText(item.getForwardDetailVo().getDescription());
                    helper.getView(R.id.forward_case_content_fl).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.forward_case_content_fl).setVisibility(View.GONE);
                }
                if (item.getForwardDetailVo().getSendTime() != null) {
                    helper.setText(R.id.forward_case_time_tv, TimeUtil.friendlyTime(context, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getForwardDetailVo().getSendTime()))));
                } else {
                    helper.setText(R.id.forward_case_time_tv, "");
                }
                // Each comma-separated entry is wrapped in angle brackets and followed by two
                // spaces. For example, specialty "A,B" with subSpecialty "C" renders as "<A>  <B>
                // <C>  ". An empty string still yields one entry, "<>  ".
                StringBuffer speBuffer = new StringBuffer();
                if (item.getForwardDetailVo().getSpecialty() != null) {
                    String[] speArray = item.getForwardDetailVo().getSpecialty().split(",");
                    for (int i = 0; i < speArray.length; i++) {
                        speBuffer.append("<");
                        speBuffer.append(speArray[i]);
                        speBuffer.append(">");
                        speBuffer.append("  ");
                    }
                }
                // The text is written only when subSpecialty is non-null. A specialty with a null
                // subSpecialty produces an empty line here.
                if (item.getForwardDetailVo().getSubSpecialty() != null) {
                    StringBuffer subSpeBuffer = new StringBuffer();
                    String[] subSpeArray = item.getForwardDetailVo().getSubSpecialty().split(",");
                    for (int i = 0; i < subSpeArray.length; i++) {
                        subSpeBuffer.append("<");
                        subSpeBuffer.append(subSpeArray[i]);
                        subSpeBuffer.append(">");
                        subSpeBuffer.append("  ");
                    }
                    helper.setText(R.id.forward_case_spe_tv, speBuffer.append(subSpeBuffer));
                } else {
                    helper.setText(R.id.forward_case_spe_tv, "");
                }
                ImageView forwardCase_material_status_iv = helper.getView(R.id.forward_case_material_status_iv);
                // The materials icon appears only when the nested post has at least one material.
                if (item.getForwardDetailVo().getMaterialsList() != null && item.getForwardDetailVo().getMaterialsList().size() > 0) {
                    forwardCase_material_status_iv.setVisibility(View.VISIBLE);
                } else {
                    forwardCase_material_status_iv.setVisibility(View.GONE);
                }
                // A fresh tag adapter and horizontal layout manager are attached on every bind, so
                // tags from a recycled row never carry over.
                CaseTagAdapter caseTagAdapter;
                caseTagAdapter = new CaseTagAdapter(new ArrayList<>());
                caseTagAdapter.setHeaderAndEmpty(true);
                caseTagAdapter.setEnableLoadMore(false);
                RecyclerView forwardCase_tag_rv = helper.getView(R.id.forward_case_tag_rv);
                forwardCase_tag_rv.setAdapter(caseTagAdapter);
                LinearLayoutManager myManager = new LinearLayoutManager(context);
                myManager.setOrientation(RecyclerView.HORIZONTAL);
                forwardCase_tag_rv.setLayoutManager(myManager);
                // Each label is read as a LabelBean, so any other element type throws
                // ClassCastException. Only the names reach the tag adapter.
                List lableList = new ArrayList<>();
                if (item.getForwardDetailVo().getLabelLists() != null && item.getForwardDetailVo().getLabelLists().size() > 0) {
                    for (int i = 0; i < item.getForwardDetailVo().getLabelLists().size(); i++) {
                        lableList.add(item.getForwardDetailVo().getLabelLists().get(i).getName());
                    }
                    // The list is hidden when the nested post has no labels, so an empty strip
                    // takes no space.
                    caseTagAdapter.replaceData(lableList);
                    caseTagAdapter.notifyDataSetChanged();
                    forwardCase_tag_rv.setVisibility(View.VISIBLE);
                } else {
                    forwardCase_tag_rv.setVisibility(View.GONE);
                }

                // The nested post's media is split into videos and photos. The two local lists are
                // also captured by the like and collect handlers below to choose the object
                // avatar.
                List<ImgObjBean> imgObjList = item.getForwardDetailVo().getImgObjList();
                List<ImgObjBean.VideoInfo> videoInfoList = new ArrayList<>();
                List<String> imgList = new ArrayList<>();
                // The field must point at this row's player before initAliyunPlayerView and
                // playVideo run, because both act only on the field.
                aliyunVodPlayerView = helper.getView(R.id.forward_case_aliyunVodPlayerView);
                initAliyunPlayerView();
                // The callback reads getAdapterPosition at tap time, so the stored index follows
                // the row even if items have shifted since the bind.
                aliyunVodPlayerView.setOnPlayStateBtnClickListener(new AliyunVodPlayerView.OnPlayStateBtnClickListener() {
                    @Override
                    public void onPlayBtnClick(int playerState) {
                        if (playerState == 2 || playerState == 4) {
                            videoPlayIndex = helper.getAdapterPosition();
                        } else {
                            videoPlayIndex = -1;
                        }
                    }
                });
                // Appended even when this post has no video and the player stays hidden.
                playerViewList.add(aliyunVodPlayerView);
                MZBannerView forwardCase_banner = helper.getView(R.id.forward_case_banner);
                if (imgObjList != null && imgObjList.size() > 0) {
                    // Per entry, a video with a non-null play URL wins. Otherwise a non-empty
                    // photo counts, and entries with neither are skipped. For example, [photo,
                    // video, photo] gives one video and two photos.
                    for (int i = 0; i < imgObjList.size(); i++) {
                        if (imgObjList.get(i).getVideo() != null && imgObjList.get(i).getVideo().getPlayUrl() != null) {
                            videoInfoList.add(imgObjList.get(i).getVideo());
                        } else if (imgObjList.get(i).getPhoto() != null && !imgObjList.get(i).getPhoto().equals("")) {
                            imgList.add(imgObjList.get(i).getPhoto());
                        }
                    }
                    // Any video takes priority over all photos. Only the first video is loaded,
                    // and the banner is hidden.
                    if (videoInfoList.size() > 0) {
                        aliyunVodPlayerView.hideScreenMode(true);
                        aliyunVodPlayerView.setTitleBarCanShow(false);
                        // The cover is set only for a non-empty URL. Otherwise the player keeps
                        // whatever cover it had before.
                        if (videoInfoList.get(0).getCoverUrl() != null && !videoInfoList.get(0).getCoverUrl().equals("")) {
                            aliyunVodPlayerView.setCoverUri(videoInfoList.get(0).getCoverUrl());
                        }
                        // Loads the URL without starting playback, because playVideo and
                        // initAliyunPlayerView both turn autoplay off.
                        playVideo(videoInfoList.get(0).getPlayUrl());
                        aliyunVodPlayerView.setVisibility(View.VISIBLE);
                        forwardCase_banner.setVisibility(View.GONE);
                    } else if (imgList.size() > 0) {
                        // Each photo URL becomes one banner page, built by a new BannerViewHolder.
                        forwardCase_banner.setPages(imgList, new MZHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                        aliyunVodPlayerView.setVisibility(View.GONE);
                        forwardCase_banner.setVisibility(View.VISIBLE);
                    } else {
                        // No video and no usable photo hides both media views, the same result as
                        // an empty or null list.
                        aliyunVodPlayerView.setVisibility(View.GONE);
                        forwardCase_banner.setVisibility(View.GONE);
                    }
                } else {
                    aliyunVodPlayerView.setVisibility(View.GONE);
                    forwardCase_banner.setVisibility(View.GONE);
                }

                // The like handler rebuilds its request from stored data each time it is tapped,
                // so it always uses the current login.
                helper.getView(R.id.case_like_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The logged-in user is looked up by LoginUtil's id in the local database
                        // on every tap. If no row matches, nothing is sent and the tap does
                        // nothing.
                        UserInfoBeanDao userInfoDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                        UserInfoBean userInfoBean = userInfoDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                        if (userInfoBean != null) {
                            ReqLikeCollectBean reqLikeCollectBean = new ReqLikeCollectBean();
                            reqLikeCollectBean.setObjId(item.getId() + "");
                            // This branch sends type 3, while the plain-post branch sends type 2
                            // for the same action.
                            reqLikeCollectBean.setType(3);
                            reqLikeCollectBean.setUserId(userInfoBean.getId() + "");
                            // The nested ternary gives userType 2 the organization name. Types 1
                            // and any other value get the nickname.
                            reqLikeCollectBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : (userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : userInfoBean.getNickname()));
                            reqLikeCollectBean.setAvatar(userInfoBean.getHeadImgUrl());
                            reqLikeCollectBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                            reqLikeCollectBean.setOrganizationName(userInfoBean.getOrganizationName());
                            // The object owner comes from the repost's own sysUser, not from the
                            // forwarded author.
                            reqLikeCollectBean.setObjUserId(item.getSysUser().getId() + "");
                            // Type 1 adds nothing. Only type 2 adds objOrgId, and other types also
                            // skip it.
                            if (item.getSysUser().getUserType() == 1) {
                            } else if (item.getSysUser().getUserType() == 2) {
                                reqLikeCollectBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                            }
                            // The object avatar is the first video's cover URL, otherwise the
                            // first photo, otherwise "". For example, a post with only photos
                            // sends its first photo.
                            if (videoInfoList.size() > 0) {
                                reqLikeCollectBean.setObjAvatar(videoInfoList.get(0).getCoverUrl());
                            } else if (imgList.size() > 0) {
                                reqLikeCollectBean.setObjAvatar(imgList.get(0));
                            } else {
                                reqLikeCollectBean.setObjAvatar("");
                            }
                            // Passes the item and its current position so the presenter can update
                            // that row after the response.
                            mPresenter.reqLike(reqLikeCollectBean, item, helper.getAdapterPosition());
                        }
                    }
                });

                // Builds the same request as like, adds the repost's name as objName, and goes to
                // reqCollect instead.
                helper.getView(R.id.case_collect_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoBeanDao userInfoDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                        UserInfoBean userInfoBean = userInfoDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                        if (userInfoBean != null) {
                            ReqLikeCollectBean reqLikeCollectBean = new ReqLikeCollectBean();
                            reqLikeCollectBean.setObjId(item.getId() + "");
                            reqLikeCollectBean.setType(3);
                            reqLikeCollectBean.setUserId(userInfoBean.getId() + "");
                            reqLikeCollectBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : (userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : userInfoBean.getNickname()));
                            reqLikeCollectBean.setAvatar(userInfoBean.getHeadImgUrl());
                            reqLikeCollectBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                            reqLikeCollectBean.setOrganizationName(userInfoBean.getOrganizationName());
                            reqLikeCollectBean.setObjUserId(item.getSysUser().getId() + "");
                            if (item.getSysUser().getUserType() == 1) {
                            } else if (item.getSysUser().getUserType() == 2) {
                                reqLikeCollectBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                            }
                            reqLikeCollectBean.setObjName(item.getName());
                            if (videoInfoList.size() > 0) {
                                reqLikeCollectBean.setObjAvatar(videoInfoList.get(0).getCoverUrl());
                            } else if (imgList.size() > 0) {
                                reqLikeCollectBean.setObjAvatar(imgList.get(0));
                            } else {
                                reqLikeCollectBean.setObjAvatar("");
                            }
                            mPresenter.reqCollect(reqLikeCollectBean, item, helper.getAdapterPosition());
                        }
                    }
                });

                helper.getView(R.id.case_share_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the share board for this repost. The board then sends forwardId
                        // and forwardType taken from the repost.
                        showShareBordDialog(item);
                    }
                });
            }
            // Wired outside the deleted check, so the menu stays available even when the forwarded
            // post has been deleted.
            helper.getView(R.id.case_menu_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPostMenuDialog(helper.getAdapterPosition(), item);
                }
            });
        } else {
            // A plain post hides the forward layout and the reposter comment, and fills the post's
            // own description, specialties, tags and media.
            forward_ll.setVisibility(View.GONE);
            not_forward_ll.setVisibility(View.VISIBLE);
            forward_case_comment_tv.setVisibility(View.GONE);
            TextView case_content_tv = helper.getView(R.id.case_content_tv);
            // The content frame is hidden for a null or empty description.
            if (item.getDescription() != null && !item.getDescription().equals("")) {
                case_content_tv.setText(item.getDescription());
                helper.getView(R.id.case_content_fl).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.case_content_fl).setVisibility(View.GONE);
            }
            // Same bracket format as the forward branch. For example, specialty "X" with
            // subSpecialty "Y,Z" gives "<X>  <Y>  <Z>  ".
            StringBuffer speBuffer = new StringBuffer();
            if (item.getSpecialty() != null) {
                String[] speArray = item.getSpecialty().split(",");
                for (int i = 0; i < speArray.length; i++) {
                    speBuffer.append("<");
                    speBuffer.append(speArray[i]);
                    speBuffer.append(">");
                    speBuffer.append("  ");
                }
            }
            if (item.getSubSpecialty() != null) {
                StringBuffer subSpeBuffer = new StringBuffer();
                String[] subSpeArray = item.getSubSpecialty().split(",");
                for (int i = 0; i < subSpeArray.length; i++) {
                    subSpeBuffer.append("<");
                    subSpeBuffer.append(subSpeArray[i]);
                    subSpeBuffer.append(">");
                    subSpeBuffer.append("  ");
                }
                speBuffer.append(subSpeBuffer);
                helper.setText(R.id.case_spe_tv, speBuffer);
            } else {
                helper.setText(R.id.case_spe_tv, "");
            }
            // Visibility is decided by the buffer, which includes specialties even when no
            // subSpecialty was appended.
            if (speBuffer.toString().equals("")) {
                helper.getView(R.id.case_spe_tv).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.case_spe_tv).setVisibility(View.VISIBLE);
            }

            ImageView case_material_status_iv = helper.getView(R.id.case_material_status_iv);
            // The materials icon appears only when at least one material is attached.
            if (item.getMaterialsList() != null && item.getMaterialsList().size() > 0) {
                case_material_status_iv.setVisibility(View.VISIBLE);
            } else {
                case_material_status_iv.setVisibility(View.GONE);
            }

            // A new tag adapter is attached per bind, as in the forward branch. Label names fill
            // it, and the list is hidden when there are none.
            CaseTagAdapter caseTagAdapter;
            caseTagAdapter = new CaseTagAdapter(new ArrayList<>());
            caseTagAdapter.setHeaderAndEmpty(true);
            caseTagAdapter.setEnableLoadMore(false);
            RecyclerView case_tag_rv = helper.getView(R.id.case_tag_rv);
            case_tag_rv.setAdapter(caseTagAdapter);
            LinearLayoutManager myManager = new LinearLayoutManager(context);
            myManager.setOrientation(RecyclerView.HORIZONTAL);
            case_tag_rv.setLayoutManager(myManager);
            List lableList = new ArrayList<>();
            if (item.getLabelLists() != null && item.getLabelLists().size() > 0) {
                for (int i = 0; i < item.getLabelLists().size(); i++) {
                    lableList.add(item.getLabelLists().get(i).getName());
                }
                caseTagAdapter.replaceData(lableList);
                caseTagAdapter.notifyDataSetChanged();
                case_tag_rv.setVisibility(View.VISIBLE);
            } else {
                case_tag_rv.setVisibility(View.GONE);
            }

            // The same video-first split as in the forward branch, applied to the post's own
            // imgObjList, with the shared player field pointed at this row's player.
            List<ImgObjBean> imgObjList = item.getImgObjList();
            List<ImgObjBean.VideoInfo> videoInfoList = new ArrayList<>();
            List<String> imgList = new ArrayList<>();
            aliyunVodPlayerView = helper.getView(R.id.case_aliyunVodPlayerView);
            initAliyunPlayerView();
            aliyunVodPlayerView.setOnPlayStateBtnClickListener(new AliyunVodPlayerView.OnPlayStateBtnClickListener() {
                @Override
                public void onPlayBtnClick(int playerState) {
                    if (playerState == 2 || playerState == 4) {
                        videoPlayIndex = helper.getAdapterPosition();
                    } else {
                        videoPlayIndex = -1;
                    }
                }
            });
            // Every bind adds its player to the list, whether or not the post has a video.
            playerViewList.add(aliyunVodPlayerView);
            MZBannerView case_banner = helper.getView(R.id.case_banner);
            if (imgObjList != null && imgObjList.size() > 0) {
                for (int i = 0; i < imgObjList.size(); i++) {
                    if (imgObjList.get(i).getVideo() != null && imgObjList.get(i).getVideo().getPlayUrl() != null) {
                        videoInfoList.add(imgObjList.get(i).getVideo());
                    } else if (imgObjList.get(i).getPhoto() != null && !imgObjList.get(i).getPhoto().equals("")) {
                        imgList.add(imgObjList.get(i).getPhoto());
                    }
                }
                // The first video wins over all photos. Otherwise photos go to the banner, and
                // with neither, both views are hidden.
                if (videoInfoList.size() > 0) {
                    aliyunVodPlayerView.hideScreenMode(true);
                    aliyunVodPlayerView.setTitleBarCanShow(false);
                    if (videoInfoList.get(0).getCoverUrl() != null && !videoInfoList.get(0).getCoverUrl().equals("")) {
                        aliyunVodPlayerView.setCoverUri(videoInfoList.get(0).getCoverUrl());
                    }
                    playVideo(videoInfoList.get(0).getPlayUrl());
                    aliyunVodPlayerView.setVisibility(View.VISIBLE);
                    case_banner.setVisibility(View.GONE);
                } else if (imgList.size() > 0) {
                    case_banner.setPages(imgList, new MZHolderCreator<BannerViewHolder>() {
                        @Override
                        public BannerViewHolder createViewHolder() {
                            return new BannerViewHolder();
                        }
                    });
                    aliyunVodPlayerView.setVisibility(View.GONE);
                    case_banner.setVisibility(View.VISIBLE);
                } else {
                    aliyunVodPlayerView.setVisibility(View.GONE);
                    case_banner.setVisibility(View.GONE);
                }
            } else {
                aliyunVodPlayerView.setVisibility(View.GONE);
                case_banner.setVisibility(View.GONE);
            }

            // Same request as the forward branch, with type 2, and it also carries the post name
            // as objName.
            helper.getView(R.id.case_like_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoBeanDao userInfoDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                    UserInfoBean userInfoBean = userInfoDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                    if (userInfoBean != null) {
                        ReqLikeCollectBean reqLikeCollectBean = new ReqLikeCollectBean();
                        reqLikeCollectBean.setObjId(item.getId() + "");
                        reqLikeCollectBean.setType(2);
                        reqLikeCollectBean.setUserId(userInfoBean.getId() + "");
                        reqLikeCollectBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : (userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : userInfoBean.getNickname()));
                        reqLikeCollectBean.setAvatar(userInfoBean.getHeadImgUrl());
                        reqLikeCollectBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                        reqLikeCollectBean.setOrganizationName(userInfoBean.getOrganizationName());
                        reqLikeCollectBean.setObjUserId(item.getSysUser().getId() + "");
                        if (item.getSysUser().getUserType() == 1) {
                        } else if (item.getSysUser().getUserType() == 2) {
                            reqLikeCollectBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                        }
                        reqLikeCollectBean.setObjName(item.getName());
                        if (videoInfoList.size() > 0) {
                            reqLikeCollectBean.setObjAvatar(videoInfoList.get(0).getCoverUrl());
                        } else if (imgList.size() > 0) {
                            reqLikeCollectBean.setObjAvatar(imgList.get(0));
                        } else {
                            reqLikeCollectBean.setObjAvatar("");
                        }
                        mPresenter.reqLike(reqLikeCollectBean, item, helper.getAdapterPosition());
                    }
                }
            });

            // Identical to the like request above apart from the presenter method it calls.
            helper.getView(R.id.case_collect_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoBeanDao userInfoDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
                    UserInfoBean userInfoBean = userInfoDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                    if (userInfoBean != null) {
                        ReqLikeCollectBean reqLikeCollectBean = new ReqLikeCollectBean();
                        reqLikeCollectBean.setObjId(item.getId() + "");
                        reqLikeCollectBean.setType(2);
                        reqLikeCollectBean.setUserId(userInfoBean.getId() + "");
                        reqLikeCollectBean.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean.getNickname() : (userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : userInfoBean.getNickname()));
                        reqLikeCollectBean.setAvatar(userInfoBean.getHeadImgUrl());
                        reqLikeCollectBean.setOrganizationId(userInfoBean.getOrganizationId() + "");
                        reqLikeCollectBean.setOrganizationName(userInfoBean.getOrganizationName());
                        reqLikeCollectBean.setObjUserId(item.getSysUser().getId() + "");
                        if (item.getSysUser().getUserType() == 1) {
                        } else if (item.getSysUser().getUserType() == 2) {
                            reqLikeCollectBean.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                        }
                        reqLikeCollectBean.setObjName(item.getName());
                        if (videoInfoList.size() > 0) {
                            reqLikeCollectBean.setObjAvatar(videoInfoList.get(0).getCoverUrl());
                        } else if (imgList.size() > 0) {
                            reqLikeCollectBean.setObjAvatar(imgList.get(0));
                        } else {
                            reqLikeCollectBean.setObjAvatar("");
                        }
                        mPresenter.reqCollect(reqLikeCollectBean, item, helper.getAdapterPosition());
                    }
                }
            });

            // The share board receives the plain post, so the forward request it builds uses this
            // post's id and type as the forward target.
            helper.getView(R.id.case_share_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareBordDialog(item);
                }
            });
            // The menu needs the current position so a delete or follow result can update the
            // correct row.
            helper.getView(R.id.case_menu_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPostMenuDialog(helper.getAdapterPosition(), item);
                }
            });
        }
    }

    /**
     * 执行onPause()暂停视频播放
     */
    public void pauseVideoPlay() {
        // Calls pause on every player recorded so far, including duplicate entries of recycled
        // views.
        if (playerViewList != null && playerViewList.size() > 0) {
            for (int i = 0; i < playerViewList.size(); i++) {
                playerViewList.get(i).pause();
            }
        }
    }

    /**
     * 停止所有视频播放
     */
    public void stopVideoPlay() {
        // onStop is called on every recorded player view. The list itself is not cleared.
        if (playerViewList != null && playerViewList.size() > 0) {
            for (int i = 0; i < playerViewList.size(); i++) {
                playerViewList.get(i).onStop();
            }
        }
    }

    //初始化AliyunVodPlayerView
    private void initAliyunPlayerView() {
        //保持屏幕敞亮
        aliyunVodPlayerView.setKeepScreenOn(true);
        //关闭播放本地缓存功能
        aliyunVodPlayerView.setPlayingCache(false, "", 60 * 60, 300);
        aliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        // Looping is on and autoplay is off, so a video starts only when the user presses play and
        // then repeats.
        aliyunVodPlayerView.setCirclePlay(true);
        aliyunVodPlayerView.setAutoPlay(false);
    }

    /**
     * 设置本地播放资源
     */
    private void playVideo(String url) {
        // Wraps the play URL in a UrlSource, adjusts the player config, and hands the source over
        // as a local source.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        // The config is read from the view, changed and written back, so other settings in it are
        // kept.
        PlayerConfig config = aliyunVodPlayerView.getPlayerConfig();
        // The delay is chosen from the url argument: 100 if it starts with "artp", otherwise 5000.
        config.mMaxDelayTime = url != null && url.startsWith("artp") ? 100 : 5000;
        aliyunVodPlayerView.setPlayerConfig(config);
        aliyunVodPlayerView.setLocalSource(urlSource);
        // Autoplay is cleared again after the source is set, so binding a row never starts
        // playback.
        aliyunVodPlayerView.setAutoPlay(false);
    }

    /**
     * Builds the bottom menu for one post. Report and follow are hidden, and delete is shown, only
     * when the post belongs to the logged-in user. Requires a stored row for that user, and a
     * non-null sysUser.
     */
    private void showPostMenuDialog(int position, HomeBean caseBean) {
        // The menu is inflated fresh on each open, and its listeners close over this position and
        // post.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_post_menu, null);
        RelativeLayout menu_bg = popView.findViewById(R.id.pop_menu_bg);
        // Tapping the dimmed background closes the menu.
        menu_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMenuPop.dismiss();
            }
        });
        // The logged-in user row is looked up once when the menu opens. The owner checks below and
        // the follow request both read it.
        UserInfoBeanDao userDao = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao();
        UserInfoBean userInfoBean = userDao.queryBuilder().where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

        RelativeLayout report_rl = popView.findViewById(R.id.report_rl);
        // The ids are compared with equals, so the post author and the stored user must have equal
        // id objects, not just the same numbers.
        if (caseBean.getSysUser().getId().equals(userInfoBean.getId())) {
            report_rl.setVisibility(View.GONE);
        } else {
            report_rl.setVisibility(View.VISIBLE);
        }
        // Report only closes the menu. No request is sent.
        report_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMenuPop.dismiss();
            }
        });

        RelativeLayout share_rl = popView.findViewById(R.id.share_rl);
        share_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares from the menu open the same share board as the row's share button.
                showShareBordDialog(caseBean);
                postMenuPop.dismiss();
            }
        });

        RelativeLayout follow_rl = popView.findViewById(R.id.follow_rl);
        if (caseBean.getSysUser().getId().equals(userInfoBean.getId())) {
            follow_rl.setVisibility(View.GONE);
        } else {
            follow_rl.setVisibility(View.VISIBLE);
        }
        // The follow request makes the logged-in user the subscriber and the post author the
        // subscribed party. Both name fields use the organization name for type 2 and the nickname
        // otherwise.
        follow_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfoBean != null) {
                    ReqSubscriptionBean reqSubscriptionBean = new ReqSubscriptionBean();
                    reqSubscriptionBean.setSubscriptionId(userInfoBean.getId());
                    reqSubscriptionBean.setSubscriptionName(userInfoBean.getUserType() == 2 ? userInfoBean.getOrganizationName() : userInfoBean.getNickname());
                    reqSubscriptionBean.setSubscriptionAvatar(userInfoBean.getHeadImgUrl());
                    reqSubscriptionBean.setSubscriptionOrgId(userInfoBean.getOrganizationId());
                    reqSubscriptionBean.setSubscriptionOrgName(userInfoBean.getOrganizationName());
                    reqSubscriptionBean.setSubscribedId(caseBean.getSysUser().getId());
                    reqSubscriptionBean.setSubscribedName(caseBean.getSysUser().getUserType() == 2 ? caseBean.getSysUser().getOrganizationName() : caseBean.getSysUser().getNickname());
                    reqSubscriptionBean.setSubscribedAvatar(caseBean.getSysUser().getHeadImgUrl());
                    reqSubscriptionBean.setSubscribedOrgId(caseBean.getSysUser().getOrganizationId());
                    reqSubscriptionBean.setSubscribedOrgName(caseBean.getSysUser().getOrganizationName());
                    // Sends the row position so the presenter can update that row's follow state.
                    mPresenter.reqFollow(reqSubscriptionBean, position);
                }
                postMenuPop.dismiss();
            }
        });
        TextView follow_tv = popView.findViewById(R.id.follow_tv);
        // The label reads unfollow when the author's attention object reports getFanIsOpera, and
        // follow otherwise, including when attention is null.
        if (caseBean.getSysUser().getAttention() != null && caseBean.getSysUser().getAttention().getFanIsOpera()) {
            follow_tv.setText(ResUtil.getString(context, R.string.unfollow));
        } else {
            follow_tv.setText(ResUtil.getString(context, R.string.follow));
        }
        RelativeLayout delete_rl = popView.findViewById(R.id.delete_rl);
        // Delete is shown only to the post's owner, the reverse of report and follow.
        if (caseBean.getSysUser().getId().equals(userInfoBean.getId())) {
            delete_rl.setVisibility(View.VISIBLE);
        } else {
            delete_rl.setVisibility(View.GONE);
        }
        delete_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null forward detail makes this a repost and sends reqDeletePost. Otherwise
                // the item is deleted through reqDeleteCase.
                if (caseBean.getForwardDetailVo() != null) {
                    mPresenter.reqDeletePost(caseBean.getId(), position);
                } else {
                    mPresenter.reqDeleteCase(caseBean.getId(), position);
                }
                postMenuPop.dismiss();
            }
        });
        // The close row starts white. On tap it switches to the pressed drawable just before the
        // menu closes.
        final RelativeLayout layout_close = popView.findViewById(R.id.layout_close);
        layout_close.setBackgroundColor(UIUtils.getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(UIUtils.getResources().getDrawable(R.drawable.pop_bg_press));
                postMenuPop.dismiss();
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        int screenWidth = dm.widthPixels;
        // The size given here is replaced by setWidth and setHeight below, so the menu spans the
        // full width and wraps its content.
        postMenuPop = new PopupWindow(popView, screenWidth, 200);//后两个参数是窗口的宽度和高度
        // Touches outside the window arrive as ACTION_OUTSIDE because outside touches are enabled
        // below. They close the menu and are consumed.
        postMenuPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    postMenuPop.dismiss();
                    return true;
                }
                return false;
            }
        });
        postMenuPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        postMenuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        postMenuPop.setTouchable(true); // 设置popupwindow可点击
        // Focusable lets the window take key events, so the back key can dismiss it.
        postMenuPop.setFocusable(true); // 获取焦点
        postMenuPop.setOutsideTouchable(true);
        // Shown at the bottom edge of the window that holds bgLayout.
        postMenuPop.showAtLocation(bgLayout, Gravity.BOTTOM, 0, 0);
    }

    private void showShareBordDialog(HomeBean homeBean) {
        // Builds the share board for one post. It chooses a preview image and a "name:content"
        // description, then wires forwarding and each social platform button.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_share_select, null);
        ImageView share_photo_iv = popView.findViewById(R.id.share_photo_iv);
        TextView share_desc_tv = popView.findViewById(R.id.share_desc_tv);
        TextView forward_tv = popView.findViewById(R.id.forward_tv);
        EditText share_post_et = popView.findViewById(R.id.share_post_et);
        CheckBox forward_dt_cb = popView.findViewById(R.id.forward_dt_cb);
        LinearLayout forward_content_ll = popView.findViewById(R.id.forward_content_ll);
        // Tapping the preview opens CaseDetailActivity with the post as the "caseBean" extra.
        forward_content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, CaseDetailActivity.class).putExtra("caseBean", homeBean));
            }
        });
        String shareDesc = "";
        String photoUrl = "";
        // For a repost, the preview and description come from the nested post.
        if (homeBean.getForwardDetailVo() != null) {
            if (homeBean.getForwardDetailVo().getImgObjList() != null && homeBean.getForwardDetailVo().getImgObjList().size() > 0) {
                // The loop stops at the first entry that has either a non-empty photo or a video
                // play URL. For [video, photo], the video's play URL is used.
                for (int i = 0; i < homeBean.getForwardDetailVo().getImgObjList().size(); i++) {
                    if (homeBean.getForwardDetailVo().getImgObjList().get(i).getPhoto() != null && !homeBean.getForwardDetailVo().getImgObjList().get(i).getPhoto().equals("")) {
                        photoUrl = homeBean.getForwardDetailVo().getImgObjList().get(i).getPhoto();
                        break;
                    } else if (homeBean.getForwardDetailVo().getImgObjList().get(i).getVideo() != null && homeBean.getForwardDetailVo().getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                        photoUrl = homeBean.getForwardDetailVo().getImgObjList().get(i).getVideo().getPlayUrl();
                        break;
                    }
                }
            }
            // The URL may be a photo, a video play URL, or "" when nothing matched.
            ImageLoader.loadImageByUrl(context, share_photo_iv, photoUrl);
            String name = "";
            // A nested post without a user keeps an empty name, so the description starts with
            // ":".
            if (homeBean.getForwardDetailVo().getSysUser() != null && homeBean.getForwardDetailVo().getSysUser().getUserType() == 2) {
                name = homeBean.getForwardDetailVo().getSysUser().getOrganizationName();
            } else if (homeBean.getForwardDetailVo().getSysUser() != null) {
                name = homeBean.getForwardDetailVo().getSysUser().getNickname();
            }
            // The first regex removes all whitespace and the second strips tags. For example,
            // "<p>Hi there</p>" becomes "<p>Hithere</p>" and then "Hithere".
            String content = homeBean.getForwardDetailVo().getContent().replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");
            share_desc_tv.setText(name + ":" + content);
            shareDesc = name + ":" + content;
        } else {
            if (homeBean.getImgObjList() != null && homeBean.getImgObjList().size() > 0) {
                for (int i = 0; i < homeBean.getImgObjList().size(); i++) {
                    if (homeBean.getImgObjList().get(i).getPhoto() != null && !homeBean.getImgObjList().get(i).getPhoto().equals("")) {
                        photoUrl = homeBean.getImgObjList().get(i).getPhoto();
                        break;
                    } else if (homeBean.getImgObjList().get(i).getVideo() != null && homeBean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                        photoUrl = homeBean.getImgObjList().get(i).getVideo().getPlayUrl();
                        break;
                    }
                }
            }
            // For a plain post, the preview uses the same first-match rule over the post's own
            // media.
            ImageLoader.loadImageByUrl(context, share_photo_iv, photoUrl);
            String name = "";
            // Unlike the repost branch, sysUser is read without a null check here.
            if (homeBean.getSysUser().getUserType() == 2) {
                name = homeBean.getSysUser().getOrganizationName();
            } else {
                name = homeBean.getSysUser().getNickname();
            }
            String content = homeBean.getContent().replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");
            share_desc_tv.setText(name + ":" + content);
            shareDesc = name + ":" + content;
        }

        // Forward posts the share into the app feed through the presenter, then clears the text
        // box and closes the board.
        forward_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editor = share_post_et.getText().toString();
                ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                // A repost is sent with its own id and type plus its existing forward target. A
                // plain post becomes the forward target itself: forwardId takes its id and
                // forwardType its type.
                if (homeBean.getForwardDetailVo() != null) {
                    reqSharePostBean.setId(homeBean.getId());
                    reqSharePostBean.setType(homeBean.getType());
                    reqSharePostBean.setForwardId(homeBean.getForwardId());
                    reqSharePostBean.setForwardType(homeBean.getForwardType());
                } else {
                    reqSharePostBean.setForwardId(homeBean.getId());
                    reqSharePostBean.setForwardType(homeBean.getType());
                }
                // The default forward text replaces the input only when the box is empty and the
                // checkbox is checked. An empty box with the checkbox unchecked sends empty
                // content.
                if (TextUtils.isEmpty(editor) && forward_dt_cb.isChecked()) {
                    reqSharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                } else {
                    reqSharePostBean.setContent(editor);
                }
                mPresenter.reqSharePost(reqSharePostBean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });
        // Tapping the background closes the board.
        RelativeLayout pop_share_bg = popView.findViewById(R.id.pop_share_bg);
        pop_share_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_ll = popView.findViewById(R.id.share_ll);
        // With a listener set, the panel is clickable and keeps taps on itself from reaching the
        // views behind it.
        share_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        LinearLayout share_post_ll = popView.findViewById(R.id.share_post_ll);
        // Closes the board before opening the share-post dialog, which then takes over the
        // sharePopupWindow field.
        share_post_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
                showSharePostDialog(homeBean);
            }
        });

        // photoUrl and shareDesc are reassigned above, so final copies are needed before the
        // anonymous listeners and the card can use them.
        final String finalSharePhotoUrl = photoUrl;
        final String finalShareDesc = shareDesc;
        // The thumbnail is built from the chosen media URL, which may be empty when the post has
        // no usable media.
        UMImage image = new UMImage(context, finalSharePhotoUrl);//网络图片 不压缩，直接分享
        // One web card is built per board and reused by every platform button. It carries a fixed
        // title, the thumbnail and the "name:content" description.
        UMWeb web = new UMWeb("https://www.baidu.com/");
        web.setTitle("DT MedNet");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(finalShareDesc);//描述
        LinearLayout share_wx_ll = popView.findViewById(R.id.share_wx_ll);
        // With the checkbox checked, the forward is posted in the app first, with the default text
        // when the box is empty. The card is then sent to WEIXIN. The board closes in either case.
        share_wx_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String editor = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                    if (TextUtils.isEmpty(editor)) {
                        reqSharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        reqSharePostBean.setContent(editor);
                    }
                    mPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                // ShareAction uses the activity field, which convert fills only for the two known
                // host types.
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_wx_moment_ll = popView.findViewById(R.id.share_wx_moment_ll);
        // Same flow as the WEIXIN button, with the WEIXIN_CIRCLE platform.
        share_wx_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String editor = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                    if (TextUtils.isEmpty(editor)) {
                        reqSharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        reqSharePostBean.setContent(editor);
                    }
                    mPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_qq_ll = popView.findViewById(R.id.share_qq_ll);
        // Same flow, with the QQ platform.
        share_qq_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (forward_dt_cb.isChecked()) {
                    String editor = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                    if (TextUtils.isEmpty(editor)) {
                        reqSharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        reqSharePostBean.setContent(editor);
                    }
                    mPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener).share();
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_qq_moment_ll = popView.findViewById(R.id.share_qq_moment_ll);
        // Same flow, with the QZONE platform.
        share_qq_moment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forward_dt_cb.isChecked()) {
                    String editor = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                    if (TextUtils.isEmpty(editor)) {
                        reqSharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        reqSharePostBean.setContent(editor);
                    }
                    mPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(shareListener).share();
                sharePopupWindow.dismiss();
            }
        });
        LinearLayout share_sina_ll = popView.findViewById(R.id.share_sina_ll);
        // With the checkbox checked, this posts the forward the same way as the other platform
        // buttons, then the board closes.
        share_sina_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (forward_dt_cb.isChecked()) {
                    String editor = share_post_et.getText().toString();
                    ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                    if (homeBean.getForwardDetailVo() != null) {
                        reqSharePostBean.setId(homeBean.getId());
                        reqSharePostBean.setType(homeBean.getType());
                        reqSharePostBean.setForwardId(homeBean.getForwardId());
                        reqSharePostBean.setForwardType(homeBean.getForwardType());
                    } else {
                        reqSharePostBean.setForwardId(homeBean.getId());
                        reqSharePostBean.setForwardType(homeBean.getType());
                    }
                    if (TextUtils.isEmpty(editor)) {
                        reqSharePostBean.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        reqSharePostBean.setContent(editor);
                    }
                    mPresenter.reqSharePost(reqSharePostBean);
                    share_post_et.setText("");
                }
                sharePopupWindow.dismiss();
            }
        });
        // The close row starts white and switches to the pressed drawable just before the board
        // closes.
        final RelativeLayout layout_close = popView.findViewById(R.id.layout_close);
        layout_close.setBackgroundColor(UIUtils.getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(UIUtils.getResources().getDrawable(R.drawable.pop_bg_press));
                sharePopupWindow.dismiss();
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        mScreenWidth = dm.widthPixels;
        // The size given here is replaced by setWidth and setHeight below, which produce full
        // width and wrapped height.
        sharePopupWindow = new PopupWindow(popView, mScreenWidth, 200);//后两个参数是窗口的宽度和高度
        // Outside touches close the board and are consumed, as in the post menu.
        sharePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    sharePopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopupWindow.setTouchable(true); // 设置popupwindow可点击
        sharePopupWindow.setFocusable(true); // 获取焦点
        sharePopupWindow.setOutsideTouchable(true);
        // Shown at the bottom, anchored to the last bound row's background layout.
        sharePopupWindow.showAtLocation(bgLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The share-post dialog previews the post's title, its HTML content and the first image found
     * in that content, and posts the typed text as a forward.
     */
    private void showSharePostDialog(HomeBean homeBean) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_share_post, null);
        ImageView share_post_close_iv = popView.findViewById(R.id.share_post_close_iv);
        TextView share_post_tv = popView.findViewById(R.id.share_post_tv);
        TextView share_post_title_tv = popView.findViewById(R.id.share_post_title_tv);
        AreTextView share_post_content_tv = popView.findViewById(R.id.share_post_content_tv);
        ImageView share_post_img_iv = popView.findViewById(R.id.share_post_img_iv);
        EditText share_post_et = popView.findViewById(R.id.share_post_et);
        // The close icon dismisses through the shared field, which at this point holds this
        // dialog.
        share_post_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });
        // The forward ids follow the same repost versus plain-post rule as the share board.
        share_post_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editor = share_post_et.getText().toString();
                ReqSharePostBean reqSharePostBean = new ReqSharePostBean();
                if (homeBean.getForwardDetailVo() != null) {
                    reqSharePostBean.setId(homeBean.getId());
                    reqSharePostBean.setType(homeBean.getType());
                    reqSharePostBean.setForwardId(homeBean.getForwardId());
                    reqSharePostBean.setForwardType(homeBean.getForwardType());
                } else {
                    reqSharePostBean.setForwardId(homeBean.getId());
                    reqSharePostBean.setForwardType(homeBean.getType());
                }
                // The typed text is sent as-is, even when empty. This dialog has no default text.
                reqSharePostBean.setContent(editor);
                mPresenter.reqSharePost(reqSharePostBean);
                share_post_et.setText("");
                sharePopupWindow.dismiss();
            }
        });
        // The title and content are read from the post itself, not from a nested forwarded post.
        share_post_title_tv.setText(homeBean.getName());
        share_post_content_tv.setTextColor(ResUtil.getColor(R.color.text_input));
        share_post_content_tv.setTextSize(13);
        // The AreTextView renders the content as HTML, after the color and the 13 size are
        // applied.
        share_post_content_tv.fromHtml(homeBean.getContent());

        String onepicUrl = "";
        String content = homeBean.getContent();
        // Image and video URLs are pulled out of the HTML. Only the first image is used, and with
        // none the preview loads "".
        String[] imageUrls = StringUtil.returnImageUrlsFromHtml(content);
        String[] videoUrls = StringUtil.returnVideoUrlsFromHtml(content);
        if (imageUrls != null && imageUrls.length > 0) {
            onepicUrl = imageUrls[0];
        }
        ImageLoader.loadImageByUrl(context, share_post_img_iv, onepicUrl);
        DisplayMetrics dm = new DisplayMetrics();
        mScreenWidth = dm.widthPixels;
        // The constructor size is replaced below. The new window replaces the board in
        // sharePopupWindow.
        sharePopupWindow = new PopupWindow(popView, mScreenWidth, 200);//后两个参数是窗口的宽度和高度
        sharePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    sharePopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopupWindow.setTouchable(true); // 设置popupwindow可点击
        sharePopupWindow.setFocusable(true); // 获取焦点
        sharePopupWindow.setOutsideTouchable(true);
        sharePopupWindow.showAtLocation(bgLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * A single listener is shared by every ShareAction. It only logs each stage of the share and
     * does not change the UI.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            // 分享开始的回调
            LogHelper.i("--------分享onStart---------");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // 分享成功的回调
            LogHelper.i("--------分享成功了---------");
        }

        // A failed share logs the throwable's message together with the marker text.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // 分享失败的回调
            LogHelper.i("--------分享失败了---------" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // 分享取消的回调
            LogHelper.i("--------分享取消了---------");
        }
    };
}
