/*
 * Binds each HomeBean post into an item_post row of a RecyclerView and wires the row's buttons to
 * a HomePostContract.Presenter, which receives every like, collect, follow, delete and repost
 * request. convert picks one of two layouts per item: a repost layout when getForwardDetailVo() is
 * non-null, or the plain post layout otherwise, and fills the media grid with a fresh
 * ImgVideoAdapter on each bind. Click handlers look up the signed-in user in the local greenDAO
 * store at click time and build request beans from that user and the tapped post. The post menu
 * and the share popups are built on demand. They rely on the activity and bgLayout fields that
 * convert sets, so a row has to be bound before any popup can open.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.velvivo.dtmednet.mvp.contract.HomePostContract;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.FavouriteActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.OrgPageActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.PersonalPageActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.ImgVideoActivity;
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

import java.util.ArrayList;
import java.util.List;

public class HomePostAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    /**
     * Holds the inner media adapter of the row bound most recently. convert replaces it on each
     * bind, so it does not refer to any particular row once more rows are bound.
     */
    private ImgVideoAdapter adapter = null;
    /**
     * Activity passed to ShareAction. convert sets it only when the context is a MainActivity or a
     * FavouriteActivity; with any other context it stays null.
     */
    private Activity activity;
    /**
     * The post menu popup that showPostMenuDialog created last. Its click and touch listeners read
     * this field when they run, so they dismiss whichever menu was created most recently.
     */
    private PopupWindow postMenuPop = null;
    /**
     * Shared by showShareBordDialog and showSharePostDialog. Opening one overwrites the reference
     * to the other, so callers dismiss the current popup before opening the next one.
     */
    private PopupWindow sharePopupWindow;
    /**
     * Written before each share popup is built and used only as the constructor width, which
     * setWidth(MATCH_PARENT) replaces before the popup is shown.
     */
    private int mScreenWidth;
    /**
     * The post_item_bg view of the row bound last. showAtLocation uses it only as the anchor that
     * gives the window, with Gravity.BOTTOM, so any row's view in the same window serves.
     */
    private LinearLayout bgLayout;
    /**
     * The constructor's context, used for layout inflation, image loading, resource lookups and
     * startActivity. The share dialogs also use the base adapter's mContext for one string lookup.
     */
    private Context context;
    /**
     * Receiver of every server-side action raised from this adapter. The adapter builds the
     * request beans and passes the adapter position where the presenter needs to update a row.
     */
    private HomePostContract.Presenter mPresenter;

    /**
     * Registers item_post as the single row layout with the base adapter, which owns the data
     * list. The context and presenter are kept for the click handlers and popups built later.
     */
    public HomePostAdapter(List<HomeBean> data, Context context, HomePostContract.Presenter presenter) {
        super(R.layout.item_post, data);
        this.context = context;
        mPresenter = presenter;
    }

    /**
     * Runs for each row the RecyclerView binds or rebinds. Views are recycled, so every branch
     * sets visibility, text and listeners again instead of relying on layout defaults. Listeners
     * capture the final helper and item, and they read helper.getAdapterPosition() at click time,
     * so the position is current even after rows above have been inserted or removed.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final HomeBean item) {
        // Resolves the activity that ShareAction needs. Both checks run on each bind, and a
        // context matching neither type leaves the field as it was, which is null if no earlier
        // bind set it.
        if (context instanceof MainActivity) {
            activity = ((MainActivity) context);
        }
        if (context instanceof FavouriteActivity) {
            activity = ((FavouriteActivity) context);
        }

        // Refreshed on every bind so the popups always have an attached anchor view from this
        // adapter's window.
        bgLayout = helper.getView(R.id.post_item_bg);
        LinearLayout forwardPostLl = helper.getView(R.id.forward_post_ll);
        LinearLayout notForwardPostLl = helper.getView(R.id.not_forward_post_ll);
        TextView forwardPostCommentTv = helper.getView(R.id.forward_post_comment_tv);
        CardView postHeadCv = helper.getView(R.id.post_head_cv);
        ImageView postHeadIv = helper.getView(R.id.post_head_iv);
        // The author's avatar, name, location, organisation line, fan count and avatar click
        // handler are bound only when the item has a sysUser.
        if (item.getSysUser() != null) {
            // A null or empty head image URL falls back to the bundled img_home_logo, loaded into
            // the same rounded card.
            if (item.getSysUser().getHeadImgUrl() != null && !item.getSysUser().getHeadImgUrl().equals("")) {
                ImageLoader.loadRoundImageByUrl(context, postHeadCv, postHeadIv,
                        item.getSysUser().getHeadImgUrl());
            } else {
                ImageLoader.loadRoundImageByRes(context, postHeadCv, postHeadIv,
                        R.mipmap.img_home_logo);
            }

            // userType 2 shows the organisation name as the display name. Every other userType
            // shows the nickname. The same test picks the target page in the click handler below.
            if (item.getSysUser().getUserType() == 2) {
                helper.setText(R.id.post_name_tv, item.getSysUser().getOrganizationName());
            } else {
                helper.setText(R.id.post_name_tv, item.getSysUser().getNickname());
            }

            // Opens OrgPageActivity for userType 2 and PersonalPageActivity otherwise, passing the
            // author under the "UserInfoBean" extra. The handler reads item.getSysUser() again at
            // click time.
            postHeadCv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getSysUser().getUserType() == 2) {
                        context.startActivity(new Intent(context, OrgPageActivity.class).putExtra("UserInfoBean",
                                item.getSysUser()));
                    } else {
                        context.startActivity(new Intent(context, PersonalPageActivity.class).putExtra("UserInfoBean",
                                item.getSysUser()));
                    }
                }
            });

            // The location label is shown only for a non-empty location and is hidden otherwise,
            // so a recycled row does not keep an earlier post's location.
            if (item.getLocation() != null && !item.getLocation().equals("")) {
                helper.setText(R.id.post_share_location_tv, item.getLocation());
                helper.getView(R.id.post_share_location_tv).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.post_share_location_tv).setVisibility(View.GONE);
            }
            // FILL_AND_STROKE with a stroke width of 1 draws the name slightly heavier than normal
            // text. It changes the TextView's own paint, so the effect stays on the recycled view
            // and is simply applied again on each bind.
            TextView view = helper.getView(R.id.post_name_tv);
            TextPaint tp = view.getPaint();
            tp.setStyle(Paint.Style.FILL_AND_STROKE);
            tp.setStrokeWidth(1);

            // userType 2 puts the organisation name in this line, and userType 1 puts the company
            // there with the trailing dot shown only when a company is set. Any other userType
            // leaves both the line and the dot untouched, and for type 2 the dot's visibility is
            // not changed.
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

            // Shows the author's fan count followed by the localized "fans" word. A missing
            // attention object shows 0, for example "0 fans".
            if (item.getSysUser() != null && item.getSysUser().getAttention() != null) {
                helper.setText(R.id.post_fans_num_tv, item.getSysUser().getAttention().getFanCount() + " " +
                        ResUtil.getString(context, R.string.fans));
            } else {
                helper.setText(R.id.post_fans_num_tv, "0" + " " +
                        ResUtil.getString(context, R.string.fans));
            }
        }

        // Converts the server time to the device timezone, reformats it, and then renders it as
        // relative text through TimeUtil.friendlyTime. A null send time clears the label.
        if (item.getSendTime() != null) {
            helper.setText(R.id.post_time_tv, TimeUtil.friendlyTime(context,
                    TimeUtil.dealDateFormat(
                            TimeUtil.convertTimezone(item.getSendTime()))));
        } else {
            helper.setText(R.id.post_time_tv, "");
        }

        // getGeneralCount() must be non-null here because it is dereferenced directly. Counts and
        // icons are filled only when both the liked and the collect counts are present. Otherwise
        // the number labels are cleared and the icons keep whatever state they had.
        if (item.getGeneralCount().getLikedCount() != null && item.getGeneralCount().getCollectCount() != null) {
            helper.setText(R.id.post_like_num_tv, "" + item.getGeneralCount().getLikedCount().getCount());
            helper.setText(R.id.post_collect_num_tv, "" + item.getGeneralCount().getCollectCount().getCount());

            ImageView likeIv = helper.getView(R.id.post_like_iv);
            // isOpera on each count selects the press icon when true and the normal icon when
            // false. Like and collect are decided independently.
            if (item.getGeneralCount().getLikedCount().isOpera()) {
                likeIv.setImageResource(R.mipmap.ic_like_high_press);
            } else {
                likeIv.setImageResource(R.mipmap.ic_like_high_normal);
            }
            ImageView collectIv = helper.getView(R.id.post_collect_iv);
            if (item.getGeneralCount().getCollectCount().isOpera()) {
                collectIv.setImageResource(R.mipmap.ic_collect_press);
            } else {
                collectIv.setImageResource(R.mipmap.ic_collect_normal);
            }
        } else {
            helper.setText(R.id.post_like_num_tv, "");
            helper.setText(R.id.post_collect_num_tv, "");
        }
        // Prefixing with "" turns the numeric counts into text for setText. The forward count
        // comes from the item itself rather than from getGeneralCount().
        helper.setText(R.id.post_comment_num_tv, "" + item.getGeneralCount().getCommentsCount());
        helper.setText(R.id.post_share_num_tv, "" + item.getForwardCount());

        // A non-null getForwardDetailVo() marks the item as a repost. The repost block is shown,
        // the plain-post block is hidden, and the item's own content is used as the reposter's
        // comment shown above the embedded post.
        if (item.getForwardDetailVo() != null) {
            forwardPostLl.setVisibility(View.VISIBLE);
            notForwardPostLl.setVisibility(View.GONE);
            forwardPostCommentTv.setVisibility(View.VISIBLE);
            forwardPostCommentTv.setText(item.getContent());

            // flagIsDelete == 1 replaces the embedded post with the deleted placeholder and hides
            // the action bar. In that case no like, collect or share handler is bound for this
            // row, but the menu handler below is still bound.
            if (item.getForwardDetailVo().getFlagIsDelete() == 1) {
                helper.getView(R.id.forward_post_content_ll).setVisibility(View.GONE);
                helper.getView(R.id.forward_post_deleted_rl).setVisibility(View.VISIBLE);
                helper.getView(R.id.post_action_ll).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.forward_post_content_ll).setVisibility(View.VISIBLE);
                helper.getView(R.id.forward_post_deleted_rl).setVisibility(View.GONE);
                helper.getView(R.id.post_action_ll).setVisibility(View.VISIBLE);

                // The embedded post's header repeats the author binding above, using the forwarded
                // post's sysUser. A null or empty head URL falls back to img_home_logo.
                CardView forwardHeadCv = helper.getView(R.id.forward_post_head_cv);
                ImageView forwardHeadIv = helper.getView(R.id.forward_post_head_iv);
                if (item.getForwardDetailVo() != null && item.getForwardDetailVo().getSysUser() != null &&
                        item.getForwardDetailVo().getSysUser().getHeadImgUrl() != null && !item.getForwardDetailVo()
                        .getSysUser().getHeadImgUrl().equals("")) {
                    ImageLoader.loadRoundImageByUrl(context, forwardHeadCv, forwardHeadIv,
                            item.getForwardDetailVo().getSysUser().getHeadImgUrl());
                } else {
                    ImageLoader.loadRoundImageByRes(context, forwardHeadCv, forwardHeadIv,
                            R.mipmap.img_home_logo);
                }

                // Organisation name for userType 2, nickname otherwise. When the forwarded sysUser
                // is null, neither branch runs and the name label is left unchanged.
                if (item.getForwardDetailVo().getSysUser() != null &&
                        item.getForwardDetailVo().getSysUser().getUserType() == 2) {
                    helper.setText(R.id.forward_post_name_tv,
                            item.getForwardDetailVo().getSysUser().getOrganizationName());
                } else if (item.getForwardDetailVo() != null && item.getForwardDetailVo().getSysUser() != null) {
                    helper.setText(R.id.forward_post_name_tv, item.getForwardDetailVo().getSysUser().getNickname());
                }

                // Opens the forwarded author's page and chooses the activity by userType in the
                // same way as the outer header. This handler dereferences getSysUser() without a
                // null check, so it expects a forwarded author to be present.
                forwardHeadCv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getForwardDetailVo().getSysUser().getUserType() == 2) {
                            context.startActivity(new Intent(context, OrgPageActivity.class).putExtra("UserInfoBean",
                                    item.getForwardDetailVo().getSysUser()));
                        } else {
                            context.startActivity(new Intent(context, PersonalPageActivity.class).putExtra("UserInfoBean",
                                    item.getForwardDetailVo().getSysUser()));
                        }
                    }
                });

                // The forwarded post's location is shown only when it is non-empty, and it is
                // hidden otherwise so a recycled row does not keep an old value.
                if (item.getForwardDetailVo().getLocation() != null && !item.getForwardDetailVo().getLocation().equals("")) {
                    helper.setText(R.id.forward_post_share_location_tv, item.getForwardDetailVo().getLocation());
                    helper.getView(R.id.forward_post_share_location_tv).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.forward_post_share_location_tv).setVisibility(View.GONE);
                }

                // Applies the same heavier stroke to the forwarded author's name as to the main
                // author's name.
                TextView view = helper.getView(R.id.forward_post_name_tv);
                TextPaint tp = view.getPaint();
                tp.setStyle(Paint.Style.FILL_AND_STROKE);
                tp.setStrokeWidth(1);

                // Same organisation-line rules as the outer header, applied to the forwarded
                // author. userType 1 toggles the dot by whether a company is set, and other types
                // leave the line alone.
                if (item.getForwardDetailVo().getSysUser() != null) {
                    if (item.getForwardDetailVo().getSysUser().getUserType() == 2) {
                        helper.setText(R.id.forward_post_org_name_tv,
                                item.getForwardDetailVo().getSysUser().getOrganizationName());
                    } else if (item.getForwardDetailVo().getSysUser().getUserType() == 1) {
                        helper.setText(R.id.forward_post_org_name_tv,
                                item.getForwardDetailVo().getSysUser().getCompany());
                        if (item.getForwardDetailVo().getSysUser().getCompany() != null && !item.getForwardDetailVo()
                                .getSysUser().getCompany().equals("")) {
                            helper.getView(R.id.forward_post_org_name_right_spot_iv).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.forward_post_org_name_right_spot_iv).setVisibility(View.GONE);
                        }
                    }
                }

                // The forwarded author's fan count, with 0 when the sysUser or its attention
                // object is missing.
                if (item.getForwardDetailVo() != null && item.getForwardDetailVo().getSysUser() != null &&
                        item.getForwardDetailVo().getSysUser().getAttention() != null) {
                    helper.setText(R.id.forward_post_fans_num_tv, item.getForwardDetailVo().getSysUser()
                            .getAttention().getFanCount() + " " + ResUtil.getString(context, R.string.fans));
                } else {
                    helper.setText(R.id.forward_post_fans_num_tv, "0" + " " +
                            ResUtil.getString(context, R.string.fans));
                }

                // Same timezone, format and relative-time pipeline as the main time label, applied
                // to the forwarded post's send time.
                if (item.getForwardDetailVo().getSendTime() != null) {
                    helper.setText(R.id.forward_post_time_tv, TimeUtil.friendlyTime(context,
                            TimeUtil.dealDateFormat(
                                    TimeUtil.convertTimezone(item.getForwardDetailVo().getSendTime()))));
                } else {
                    helper.setText(R.id.forward_post_time_tv, "");
                }

                // The forwarded content is HTML rendered by AreTextView at 14sp in the text_input
                // colour. The view is made non-clickable, disabled, not link-clickable and not
                // long-clickable, so it does not handle taps itself. A null content skips
                // fromHtml.
                AreTextView forwardContentTv = helper.getView(R.id.forward_post_content_tv);
                forwardContentTv.setTextColor(ResUtil.getColor(R.color.text_input));
                forwardContentTv.setTextSize(14);
                if (item.getForwardDetailVo().getContent() != null) {
                    forwardContentTv.fromHtml(item.getForwardDetailVo().getContent());
                }
                forwardContentTv.setClickable(false);
                forwardContentTv.setEnabled(false);
                forwardContentTv.setLinksClickable(false);
                forwardContentTv.setLongClickable(false);

                // The grid column count comes from the number of media items. For example, 1 item
                // gives 1 column, 2 or 4 items give 2 columns (4 lays out as 2 by 2), and 3, 5 or
                // more give 3 columns. With no media the default of 3 is kept.
                int spanCount = 3;
                List<ImgObjBean> imgObjBeanList = null;
                RecyclerView forwardHomeRv = helper.getView(R.id.forward_post_home_rv);
                if (item.getForwardDetailVo().getImgObjList() != null && item.getForwardDetailVo().getImgObjList().size() > 0) {
                    imgObjBeanList = item.getForwardDetailVo().getImgObjList();
                    if (item.getForwardDetailVo().getImgObjList().size() == 1) {
                        spanCount = 1;
                    } else if (item.getForwardDetailVo().getImgObjList().size() == 2 || item.getForwardDetailVo()
                            .getImgObjList().size() == 4) {
                        spanCount = 2;
                    } else {
                        spanCount = 3;
                    }
                }
                // A final copy is needed because the anonymous click listener below captures the
                // list.
                final List<ImgObjBean> finalImgObjBeanList = imgObjBeanList;
                // Each bind creates a new GridLayoutManager and a new ImgVideoAdapter sized by
                // spanCount, so a recycled row never shows the previous post's media or column
                // layout. setEnableLoadMore(false) keeps the inner grid from showing a load-more
                // footer.
                forwardHomeRv.setLayoutManager(new GridLayoutManager(context, spanCount));
                adapter = new ImgVideoAdapter(new ArrayList<>(), context, spanCount);
                adapter.setHeaderAndEmpty(true);
                adapter.setEnableLoadMore(false);
                forwardHomeRv.setAdapter(adapter);

                // replaceData loads the media list into the new inner adapter. Without media the
                // grid stays empty and gets no click handler.
                if (imgObjBeanList != null) {
                    adapter.replaceData(imgObjBeanList);
                    adapter.notifyDataSetChanged();

                    // Builds the viewer's URL list at click time, taking the photo when it is
                    // non-empty and otherwise the video's play URL, and skipping entries that have
                    // neither. For example, [photo a, video v, photo b] becomes [a, play URL of v,
                    // b], and tapping position 1 opens the viewer at v's URL.
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ArrayList<String> imgVideoList = new ArrayList<>();
                            for (int i = 0; i < finalImgObjBeanList.size(); i++) {
                                if (finalImgObjBeanList.get(i).getPhoto() != null && !finalImgObjBeanList.get(i)
                                        .getPhoto().equals("")) {
                                    imgVideoList.add(finalImgObjBeanList.get(i).getPhoto());
                                } else if (finalImgObjBeanList.get(i).getVideo() != null && finalImgObjBeanList.get(i)
                                        .getVideo().getPlayUrl() != null) {
                                    imgVideoList.add(finalImgObjBeanList.get(i).getVideo().getPlayUrl());
                                }
                            }
                            context.startActivity(new Intent(context, ImgVideoActivity.class)
                                    .putStringArrayListExtra("urls", imgVideoList)
                                    .putExtra("position", position));
                        }
                    });
                }

                // Liking a repost targets the repost itself: objId is item.getId() and objUserId
                // is the reposter's id, not the forwarded post's.
                helper.getView(R.id.post_like_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Loads the signed-in user from the local greenDAO table by
                        // LoginUtil.getUserId(). unique() yields null when no row matches, and the
                        // click then does nothing.
                        UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao()
                                .queryBuilder().where(
                                UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                        if (userInfoBean != null) {
                            ReqLikeCollectBean req = new ReqLikeCollectBean();
                            // Both objId and userId are sent as strings built by concatenating
                            // with "". The type is the fixed value 3 for both likes and collects
                            // in this adapter.
                            req.setObjId(item.getId() + "");
                            req.setType(3);
                            req.setUserId(userInfoBean.getId() + "");
                            // userType 1 sends the nickname and userType 2 sends the organisation
                            // name. Any other userType falls back to the nickname.
                            req.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean
                                    .getNickname() : (userInfoBean.getUserType() == 2 ? userInfoBean
                                    .getOrganizationName() : userInfoBean.getNickname()));
                            req.setAvatar(userInfoBean.getHeadImgUrl());
                            req.setOrganizationId(userInfoBean.getOrganizationId() + "");
                            req.setOrganizationName(userInfoBean.getOrganizationName());
                            // The target post's author is read from item.getSysUser() without a
                            // check. objOrgId is filled only when that author has userType 2.
                            req.setObjUserId(item.getSysUser().getId() + "");

                            if (item.getSysUser().getUserType() == 2) {
                                req.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                            }

                            // objAvatar is the first usable media URL of the item's own
                            // imgObjList, taking a non-empty photo or else a video cover. For
                            // example, [video with cover c, photo p] gives c. An empty list, or a
                            // list with no usable entry, sends "".
                            if (item.getImgObjList() != null && item.getImgObjList().size() > 0) {
                                List<String> imgs = new ArrayList<>();
                                for (int i = 0; i < item.getImgObjList().size(); i++) {
                                    if (item.getImgObjList().get(i).getPhoto() != null && !item.getImgObjList().get(i).getPhoto().equals("")) {
                                        imgs.add(item.getImgObjList().get(i).getPhoto());
                                    } else if (item.getImgObjList().get(i).getVideo() != null && item.getImgObjList().get(i)
                                            .getVideo().getCoverUrl() != null) {
                                        imgs.add(item.getImgObjList().get(i).getVideo().getCoverUrl());
                                    }
                                }
                                req.setObjAvatar(imgs.isEmpty() ? "" : imgs.get(0));
                            } else {
                                req.setObjAvatar("");
                            }
                            // The presenter gets the tapped item and the row's current position so
                            // it can update this row when the request returns.
                            mPresenter.reqLike(req, item, helper.getAdapterPosition());
                        }
                    }
                });

                // Builds the same request as the like handler above and sends it through
                // reqCollect instead of reqLike.
                helper.getView(R.id.post_collect_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao()
                                .queryBuilder().where(
                                UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                        if (userInfoBean != null) {
                            ReqLikeCollectBean req = new ReqLikeCollectBean();
                            req.setObjId(item.getId() + "");
                            req.setType(3);
                            req.setUserId(userInfoBean.getId() + "");
                            req.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean
                                    .getNickname() : (userInfoBean.getUserType() == 2 ? userInfoBean
                                    .getOrganizationName() : userInfoBean.getNickname()));
                            req.setAvatar(userInfoBean.getHeadImgUrl());
                            req.setOrganizationId(userInfoBean.getOrganizationId() + "");
                            req.setOrganizationName(userInfoBean.getOrganizationName());

                            req.setObjUserId(item.getSysUser().getId() + "");

                            if (item.getSysUser().getUserType() == 2) {
                                req.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                            }

                            if (item.getImgObjList() != null && item.getImgObjList().size() > 0) {
                                List<String> imgs = new ArrayList<>();
                                for (int i = 0; i < item.getImgObjList().size(); i++) {
                                    if (item.getImgObjList().get(i).getPhoto() != null && !item.getImgObjList().get(i).getPhoto().equals("")) {
                                        imgs.add(item.getImgObjList().get(i).getPhoto());
                                    } else if (item.getImgObjList().get(i).getVideo() != null && item.getImgObjList().get(i)
                                            .getVideo().getCoverUrl() != null) {
                                        imgs.add(item.getImgObjList().get(i).getVideo().getCoverUrl());
                                    }
                                }
                                req.setObjAvatar(imgs.isEmpty() ? "" : imgs.get(0));
                            } else {
                                req.setObjAvatar("");
                            }
                            mPresenter.reqCollect(req, item, helper.getAdapterPosition());
                        }
                    }
                });

                // Opens the share board for the repost item itself. showShareBordDialog uses the
                // forwarded post for its preview.
                helper.getView(R.id.post_share_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShareBordDialog(item);
                    }
                });
            }

            // Bound for every repost, including a deleted one, so the menu stays reachable when
            // the action bar is hidden.
            helper.getView(R.id.post_menu_iv).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPostMenuDialog(helper.getAdapterPosition(), item);
                        }
                    });
        } else {
            // The plain-post layout is shown and the repost parts are hidden. The action bar is
            // made visible again because a recycled row may have hidden it for a deleted repost.
            forwardPostLl.setVisibility(View.GONE);
            notForwardPostLl.setVisibility(View.VISIBLE);
            forwardPostCommentTv.setVisibility(View.GONE);
            helper.getView(R.id.post_action_ll).setVisibility(View.VISIBLE);

            AreTextView postContentTv = helper.getView(R.id.post_content_tv);
            postContentTv.setTextColor(ResUtil.getColor(R.color.text_input));
            postContentTv.setTextSize(14);
            // Empty content clears the text explicitly, so a recycled view does not keep the
            // previous post's rendered HTML.
            if (!TextUtils.isEmpty(item.getContent())) {
                postContentTv.fromHtml(item.getContent());
            } else {
                postContentTv.setText("");
            }
            postContentTv.setClickable(false);
            postContentTv.setEnabled(false);
            postContentTv.setLinksClickable(false);
            postContentTv.setLongClickable(false);

            // Same column rule as the repost grid: 1 item gives 1 column, 2 or 4 give 2, and
            // anything else gives 3, computed from the item's own imgObjList.
            int spanCount = 3;
            List<ImgObjBean> imgObjBeanList = null;
            RecyclerView postHomeRv = helper.getView(R.id.post_home_rv);
            if (item.getImgObjList() != null && item.getImgObjList().size() > 0) {
                imgObjBeanList = item.getImgObjList();
                if (item.getImgObjList().size() == 1) {
                    spanCount = 1;
                } else if (item.getImgObjList().size() == 2 || item.getImgObjList().size() == 4) {
                    spanCount = 2;
                } else {
                    spanCount = 3;
                }
            } else {
                if (item.getForwardDetailVo() != null && item.getForwardDetailVo().getImgObjList() != null) {
                    imgObjBeanList = item.getForwardDetailVo().getImgObjList();
                    if (item.getForwardDetailVo().getImgObjList().size() == 1) {
                        spanCount = 1;
                    } else if (item.getForwardDetailVo().getImgObjList().size() == 2 ||
                            item.getForwardDetailVo().getImgObjList().size() == 4) {
                        spanCount = 2;
                    } else {
                        spanCount = 3;
                    }
                }
            }
            final List<ImgObjBean> finalImgObjBeanList = imgObjBeanList;
            // A new layout manager and a new inner adapter on every bind keep recycled rows from
            // showing stale media.
            postHomeRv.setLayoutManager(new GridLayoutManager(context, spanCount));
            adapter = new ImgVideoAdapter(new ArrayList<>(), context, spanCount);
            adapter.setHeaderAndEmpty(true);
            adapter.setEnableLoadMore(false);
            postHomeRv.setAdapter(adapter);

            // With a null list the inner grid stays empty and no item click handler is set.
            if (imgObjBeanList != null) {
                adapter.replaceData(imgObjBeanList);
                adapter.notifyDataSetChanged();

                // Maps each media item to the photo, or else the video play URL, and opens
                // ImgVideoActivity with the "urls" list and the tapped "position".
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ArrayList<String> imgVideoList = new ArrayList<>();
                        for (int i = 0; i < finalImgObjBeanList.size(); i++) {
                            if (finalImgObjBeanList.get(i).getPhoto() != null && !finalImgObjBeanList.get(i)
                                    .getPhoto().equals("")) {
                                imgVideoList.add(finalImgObjBeanList.get(i).getPhoto());
                            } else if (finalImgObjBeanList.get(i).getVideo() != null && finalImgObjBeanList.get(i)
                                    .getVideo().getPlayUrl() != null) {
                                imgVideoList.add(finalImgObjBeanList.get(i).getVideo().getPlayUrl());
                            }
                        }
                        context.startActivity(new Intent(context, ImgVideoActivity.class)
                                .putStringArrayListExtra("urls", imgVideoList)
                                .putExtra("position", position));
                    }
                });
            }

            // Same request as the repost like handler, but with the post's name added as objName.
            helper.getView(R.id.post_like_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao()
                            .queryBuilder().where(
                            UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                    if (userInfoBean != null) {
                        ReqLikeCollectBean req = new ReqLikeCollectBean();
                        req.setObjId(item.getId() + "");
                        req.setType(3);
                        req.setUserId(userInfoBean.getId() + "");
                        req.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean
                                .getNickname() : (userInfoBean.getUserType() == 2 ? userInfoBean
                                .getOrganizationName() : userInfoBean.getNickname()));
                        req.setAvatar(userInfoBean.getHeadImgUrl());
                        req.setOrganizationId(userInfoBean.getOrganizationId() + "");
                        req.setOrganizationName(userInfoBean.getOrganizationName());
                        req.setObjUserId(item.getSysUser().getId() + "");

                        if (item.getSysUser().getUserType() == 2) {
                            req.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                        }
                        // objName is set only for plain posts. The repost handlers above leave it
                        // unset.
                        req.setObjName(item.getName());

                        if (item.getImgObjList() != null && item.getImgObjList().size() > 0) {
                            List<String> imgs = new ArrayList<>();
                            for (int i = 0; i < item.getImgObjList().size(); i++) {
                                if (item.getImgObjList().get(i).getPhoto() != null && !item.getImgObjList().get(i).getPhoto().equals("")) {
                                    imgs.add(item.getImgObjList().get(i).getPhoto());
                                } else if (item.getImgObjList().get(i).getVideo() != null && item.getImgObjList().get(i)
                                        .getVideo().getCoverUrl() != null) {
                                    imgs.add(item.getImgObjList().get(i).getVideo().getCoverUrl());
                                }
                            }
                            req.setObjAvatar(imgs.isEmpty() ? "" : imgs.get(0));
                        } else {
                            req.setObjAvatar("");
                        }
                        mPresenter.reqLike(req, item, helper.getAdapterPosition());
                    }
                }
            });

            // Same fields as the like handler for plain posts, including objName, sent through
            // reqCollect.
            helper.getView(R.id.post_collect_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao()
                            .queryBuilder().where(
                            UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();
                    if (userInfoBean != null) {
                        ReqLikeCollectBean req = new ReqLikeCollectBean();
                        req.setObjId(item.getId() + "");
                        req.setType(3);
                        req.setUserId(userInfoBean.getId() + "");
                        req.setUsername(userInfoBean.getUserType() == 1 ? userInfoBean
                                .getNickname() : (userInfoBean.getUserType() == 2 ? userInfoBean
                                .getOrganizationName() : userInfoBean.getNickname()));
                        req.setAvatar(userInfoBean.getHeadImgUrl());
                        req.setOrganizationId(userInfoBean.getOrganizationId() + "");
                        req.setOrganizationName(userInfoBean.getOrganizationName());

                        req.setObjUserId(item.getSysUser().getId() + "");

                        if (item.getSysUser().getUserType() == 2) {
                            req.setObjOrgId(item.getSysUser().getOrganizationId() + "");
                        }
                        req.setObjName(item.getName());

                        if (item.getImgObjList() != null && item.getImgObjList().size() > 0) {
                            List<String> imgs = new ArrayList<>();
                            for (int i = 0; i < item.getImgObjList().size(); i++) {
                                if (item.getImgObjList().get(i).getPhoto() != null && !item.getImgObjList().get(i).getPhoto().equals("")) {
                                    imgs.add(item.getImgObjList().get(i).getPhoto());
                                } else if (item.getImgObjList().get(i).getVideo() != null && item.getImgObjList().get(i)
                                        .getVideo().getCoverUrl() != null) {
                                    imgs.add(item.getImgObjList().get(i).getVideo().getCoverUrl());
                                }
                            }
                            req.setObjAvatar(imgs.isEmpty() ? "" : imgs.get(0));
                        } else {
                            req.setObjAvatar("");
                        }
                        mPresenter.reqCollect(req, item, helper.getAdapterPosition());
                    }
                }
            });
            // Opens the share board for this plain post.
            helper.getView(R.id.post_share_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareBordDialog(item);
                }
            });

            // The menu gets the row's position at click time, and the delete and follow requests
            // use it.
            helper.getView(R.id.post_menu_iv).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPostMenuDialog(helper.getAdapterPosition(), item);
                        }
                    });
        }
    }


    /**
     * Builds a bottom popup of post actions each time it is called. Report, follow and delete
     * depend on whether the post's author id equals the signed-in user's id. The presenter
     * receives follow and delete requests together with the row position captured when the menu
     * was opened.
     */
    private void showPostMenuDialog(int position, HomeBean postBean) {
        // Inflated with a null root, so the popup's own width and height settings below decide its
        // size.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_post_menu, null);
        // Tapping the dimmed background dismisses the menu.
        RelativeLayout layout_bg = popView.findViewById(R.id.pop_menu_bg);
        layout_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMenuPop.dismiss();
            }
        });

        // The same local lookup of the signed-in user as the row handlers. It is declared final so
        // the follow handler can capture it. The ownership checks below call getId() on it
        // directly.
        final UserInfoBean userInfoBean = DaoHelper.getInstance().getDaoSession().getUserInfoBeanDao()
                .queryBuilder().where(
                UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique();

        RelativeLayout report_rl = popView.findViewById(R.id.report_rl);
        // Own posts hide the report item. Ids are compared with equals on the boxed values
        // returned by getId().
        if (postBean.getSysUser().getId().equals(userInfoBean.getId())) {
            report_rl.setVisibility(View.GONE);
        } else {
            report_rl.setVisibility(View.VISIBLE);
        }
        // Tapping report only dismisses the menu.
        report_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMenuPop.dismiss();
            }
        });

        // Opens the share board first and then dismisses the menu. The two popups use separate
        // fields, so this order does not lose either reference.
        RelativeLayout share_rl = popView.findViewById(R.id.share_rl);
        share_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareBordDialog(postBean);
                postMenuPop.dismiss();
            }
        });

        // Follow is hidden on the user's own posts and shown on everyone else's.
        RelativeLayout follow_rl = popView.findViewById(R.id.follow_rl);
        if (postBean.getSysUser().getId().equals(userInfoBean.getId())) {
            follow_rl.setVisibility(View.GONE);
        } else {
            follow_rl.setVisibility(View.VISIBLE);
        }
        follow_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the request, subscription* describes the signed-in user and subscribed*
                // describes the post's author. For each side, userType 2 uses the organisation
                // name and other types use the nickname. Nothing is sent when the user lookup
                // returned null, but the menu still closes.
                if (userInfoBean != null) {
                    ReqSubscriptionBean req = new ReqSubscriptionBean();
                    req.setSubscriptionId(userInfoBean.getId());
                    req.setSubscriptionName(userInfoBean.getUserType() == 2 ?
                            userInfoBean.getOrganizationName() : userInfoBean.getNickname());
                    req.setSubscriptionAvatar(userInfoBean.getHeadImgUrl());
                    req.setSubscriptionOrgId(userInfoBean.getOrganizationId());
                    req.setSubscriptionOrgName(userInfoBean.getOrganizationName());
                    req.setSubscribedId(postBean.getSysUser().getId());
                    req.setSubscribedName(postBean.getSysUser().getUserType() == 2 ?
                            postBean.getSysUser().getOrganizationName() : postBean.getSysUser().getNickname());
                    req.setSubscribedAvatar(postBean.getSysUser().getHeadImgUrl());
                    req.setSubscribedOrgId(postBean.getSysUser().getOrganizationId());
                    req.setSubscribedOrgName(postBean.getSysUser().getOrganizationName());

                    mPresenter.reqFollow(req, position);
                }
                postMenuPop.dismiss();
            }
        });

        TextView follow_tv = popView.findViewById(R.id.follow_tv);
        // The label is chosen from fanIsOpera: true shows "unfollow", false shows "follow".
        // A missing getAttention() is treated as not followed, as convert also checks it. The same
        // follow item serves both actions.
        if (postBean.getSysUser().getAttention() != null && postBean.getSysUser().getAttention().getFanIsOpera()) {
            follow_tv.setText(ResUtil.getString(context, R.string.unfollow));
        } else {
            follow_tv.setText(ResUtil.getString(context, R.string.follow));
        }

        // Delete is shown only when the author is the signed-in user.
        RelativeLayout delete_rl = popView.findViewById(R.id.delete_rl);
        if (postBean.getSysUser().getId().equals(userInfoBean.getId())) {
            delete_rl.setVisibility(View.VISIBLE);
        } else {
            delete_rl.setVisibility(View.GONE);
        }
        delete_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the post id and the position captured when the menu opened. The presenter
                // is expected to remove the row at that position.
                mPresenter.reqDeletePost(postBean.getId(), position);
                postMenuPop.dismiss();
            }
        });

        // The close row starts with a white background and switches to the pressed drawable on
        // tap, just before the popup is dismissed.
        final RelativeLayout layout_close = (RelativeLayout) popView.findViewById(R.id.layout_close);
        layout_close.setBackgroundColor(UIUtils.getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(UIUtils.getResources().getDrawable(R.drawable.pop_bg_press));
                postMenuPop.dismiss();
            }
        });

        // A newly built DisplayMetrics has not been filled from any display. The size given to the
        // constructor is replaced by MATCH_PARENT and WRAP_CONTENT before the popup is shown.
        int SCREEN_WIDTH = new DisplayMetrics().widthPixels;
        postMenuPop = new PopupWindow(popView, SCREEN_WIDTH, 200);

        // An ACTION_OUTSIDE event dismisses the menu and returns true to consume it. Any other
        // touch returns false and reaches the popup's views.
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
        // Full width and content height. Focusable and outside-touchable let the popup take input
        // and receive the outside touch that the interceptor turns into a dismiss.
        postMenuPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        postMenuPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        postMenuPop.setTouchable(true);
        postMenuPop.setFocusable(true);
        postMenuPop.setOutsideTouchable(true);
        // Shown at the bottom of the window that bgLayout belongs to, with no offset.
        postMenuPop.showAtLocation(bgLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the share board for a post. It shows a preview image and a description, and offers an
     * in-app repost button, a route to the fuller repost dialog and one row per share target. Each
     * social row can also send an in-app repost when the checkbox is ticked. The preview and
     * description come from the forwarded post when the item is a repost, and from the item
     * otherwise.
     */
    private void showShareBordDialog(HomeBean bean) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_share_select, null);
        ImageView shareIv = popView.findViewById(R.id.share_photo_iv);
        TextView shareTv = popView.findViewById(R.id.share_desc_tv);
        TextView forwardTv = popView.findViewById(R.id.forward_tv);
        EditText et = popView.findViewById(R.id.share_post_et);
        CheckBox cb = popView.findViewById(R.id.forward_dt_cb);

        LinearLayout contentll = popView.findViewById(R.id.forward_content_ll);
        // Tapping the preview opens PostDetailActivity with the item under "postBean". The board
        // is not dismissed.
        contentll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PostDetailActivity.class).putExtra("postBean", bean));
            }
        });
        // The preview takes the first media entry with a non-empty photo or a video play URL.
        // Unlike the like request, it does not use the video cover. For example, [video v, photo
        // p] gives v's play URL. With no usable entry, photo stays "".
        String photo = "";
        if (bean.getForwardDetailVo() != null) {
            if (bean.getForwardDetailVo().getImgObjList() != null && bean.getForwardDetailVo().getImgObjList().size() > 0) {
                for (int i = 0; i < bean.getForwardDetailVo().getImgObjList().size(); i++) {
                    if (bean.getForwardDetailVo().getImgObjList().get(i).getPhoto() != null && !bean.getForwardDetailVo()
                            .getImgObjList().get(i).getPhoto().equals("")) {
                        photo = bean.getForwardDetailVo().getImgObjList().get(i).getPhoto();
                        break;
                    } else if (bean.getForwardDetailVo().getImgObjList().get(i).getVideo() != null && bean
                            .getForwardDetailVo().getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                        photo = bean.getForwardDetailVo().getImgObjList().get(i).getVideo().getPlayUrl();
                        break;
                    }
                }
            }
            // Loads the preview from the chosen URL, which can be "".
            ImageLoader.loadImageByUrl(context, shareIv, photo);

            // The forwarded post's sysUser must be non-null here, because it is dereferenced
            // without a check. The description is the author's display name, a colon and the
            // content. The first pattern removes every whitespace character and the second removes
            // tags, so "<p>Hi there</p>\n" becomes "Hithere".
            String desc = (bean.getForwardDetailVo().getSysUser().getUserType() == 2 ? bean
                    .getForwardDetailVo().getSysUser().getOrganizationName() : bean.getForwardDetailVo().getSysUser()
                    .getNickname()) + ":" + ((bean.getForwardDetailVo() != null && bean.getForwardDetailVo()
                    .getContent() != null) ? bean.getForwardDetailVo().getContent().replaceAll("\\s*|\t|\r|\n", "")
                    .replaceAll("<[^>]*>", "") : "");
            shareTv.setText(desc);
        } else {
            // Same first-usable-media rule as the repost branch, applied to the item's own
            // imgObjList.
            if (bean.getImgObjList() != null && bean.getImgObjList().size() > 0) {
                for (int i = 0; i < bean.getImgObjList().size(); i++) {
                    if (bean.getImgObjList().get(i).getPhoto() != null &&
                            !bean.getImgObjList().get(i).getPhoto().equals("")) {
                        photo = bean.getImgObjList().get(i).getPhoto();
                        break;
                    } else if (bean.getImgObjList().get(i).getVideo() != null &&
                            bean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                        photo = bean.getImgObjList().get(i).getVideo().getPlayUrl();
                        break;
                    }
                }
            }
            // Loads the chosen preview image. An empty URL is passed through as is when the post
            // has no usable media.
            ImageLoader.loadImageByUrl(context, shareIv, photo);

            // In this branch the item's own sysUser must be non-null, because it is dereferenced
            // without a check. A null content leaves the text after the colon empty.
            String desc = (bean.getSysUser().getUserType() == 2 ? bean.getSysUser()
                    .getOrganizationName() : bean.getSysUser()
                    .getNickname()) + ":" + (bean.getContent() != null ? bean.getContent()
                    .replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "") : "");
            shareTv.setText(desc);
        }

        // Sends an in-app repost with the typed comment and closes the board. The comment field is
        // cleared afterwards.
        forwardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et.getText().toString();
                ReqSharePostBean req = new ReqSharePostBean();
                // Reposting a repost sends the repost's own id and type together with its existing
                // forwardId and forwardType, so the original stays the forward target. A plain
                // post becomes the forward target itself, through forwardId = id and forwardType =
                // type.
                if (bean.getForwardDetailVo() != null) {
                    req.setId(bean.getId());
                    req.setType(bean.getType());
                    req.setForwardId(bean.getForwardId());
                    req.setForwardType(bean.getForwardType());
                } else {
                    req.setForwardId(bean.getId());
                    req.setForwardType(bean.getType());
                }
                // The default repost text replaces an empty comment only when the checkbox is
                // ticked. An empty comment with the box unticked is sent as "".
                if (TextUtils.isEmpty(content) && cb.isChecked()) {
                    req.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                } else {
                    req.setContent(content);
                }
                // The presenter sends the repost. The comment field is cleared first, and the
                // board is then dismissed.
                mPresenter.reqSharePost(req);
                et.setText("");
                sharePopupWindow.dismiss();
            }
        });

        // Tapping the board's background closes it without sharing.
        RelativeLayout bgl = popView.findViewById(R.id.pop_share_bg);
        bgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });


        // An empty listener still makes share_ll clickable, so taps on it are consumed here
        // without any action.
        LinearLayout shareLl = popView.findViewById(R.id.share_ll);
        shareLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Dismisses the board before showSharePostDialog assigns a new popup to the shared field.
        // In the other order the board would no longer be referenced and could not be dismissed
        // through the field.
        LinearLayout sharePostLl = popView.findViewById(R.id.share_post_ll);
        sharePostLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
                showSharePostDialog(bean);
            }
        });

        LinearLayout shareWxLl = popView.findViewById(R.id.share_wx_ll);

        // One web share object is built here and reused by each platform row. Its thumbnail is the
        // preview URL, and its description is a snapshot of the preview text taken at this point.
        UMImage thumb = new UMImage(context, photo);
        UMWeb web = new UMWeb("https://www.baidu.com/");
        web.setTitle("DT MedNet");
        web.setThumb(thumb);
        web.setDescription(shareTv.getText().toString());

        // When the checkbox is ticked, this row sends the same in-app repost as the forward button
        // before sharing, using the default text if the comment is empty. It then shares to
        // SHARE_MEDIA.WEIXIN and closes the board.
        shareWxLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb.isChecked()) {
                    String content = et.getText().toString();
                    ReqSharePostBean req = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null) {
                        req.setId(bean.getId());
                        req.setType(bean.getType());
                        req.setForwardId(bean.getForwardId());
                        req.setForwardType(bean.getForwardType());
                    } else {
                        req.setForwardId(bean.getId());
                        req.setForwardType(bean.getType());
                    }
                    if (TextUtils.isEmpty(content)) {
                        req.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        req.setContent(content);
                    }
                    mPresenter.reqSharePost(req);
                    et.setText("");
                }
                // ShareAction uses the activity field that convert set. shareListener receives the
                // share result.
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });

        // Same repost-then-share flow, with SHARE_MEDIA.WEIXIN_CIRCLE as the target.
        LinearLayout shareCircleLl = popView.findViewById(R.id.share_wx_moment_ll);
        shareCircleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb.isChecked()) {
                    String content = et.getText().toString();
                    ReqSharePostBean req = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null) {
                        req.setId(bean.getId());
                        req.setType(bean.getType());
                        req.setForwardId(bean.getForwardId());
                        req.setForwardType(bean.getForwardType());
                    } else {
                        req.setForwardId(bean.getId());
                        req.setForwardType(bean.getType());
                    }
                    if (TextUtils.isEmpty(content)) {
                        req.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        req.setContent(content);
                    }
                    mPresenter.reqSharePost(req);
                    et.setText("");
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });

        // Same repost-then-share flow, with SHARE_MEDIA.QQ as the target.
        LinearLayout shareQQLl = popView.findViewById(R.id.share_qq_ll);
        shareQQLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb.isChecked()) {
                    String content = et.getText().toString();
                    ReqSharePostBean req = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null) {
                        req.setId(bean.getId());
                        req.setType(bean.getType());
                        req.setForwardId(bean.getForwardId());
                        req.setForwardType(bean.getForwardType());
                    } else {
                        req.setForwardId(bean.getId());
                        req.setForwardType(bean.getType());
                    }
                    if (TextUtils.isEmpty(content)) {
                        req.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        req.setContent(content);
                    }
                    mPresenter.reqSharePost(req);
                    et.setText("");
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });

        // Same repost-then-share flow, with SHARE_MEDIA.QZONE as the target.
        LinearLayout shareQqZoneLl = popView.findViewById(R.id.share_qq_moment_ll);
        shareQqZoneLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb.isChecked()) {
                    String content = et.getText().toString();
                    ReqSharePostBean req = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null) {
                        req.setId(bean.getId());
                        req.setType(bean.getType());
                        req.setForwardId(bean.getForwardId());
                        req.setForwardType(bean.getForwardType());
                    } else {
                        req.setForwardId(bean.getId());
                        req.setForwardType(bean.getType());
                    }
                    if (TextUtils.isEmpty(content)) {
                        req.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        req.setContent(content);
                    }
                    mPresenter.reqSharePost(req);
                    et.setText("");
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
                sharePopupWindow.dismiss();
            }
        });

        // Unlike the other platform rows, this one starts no ShareAction. It sends the in-app
        // repost when the checkbox is ticked and then closes the board.
        LinearLayout shareWbLl = popView.findViewById(R.id.share_sina_ll);
        shareWbLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb.isChecked()) {
                    String content = et.getText().toString();
                    ReqSharePostBean req = new ReqSharePostBean();
                    if (bean.getForwardDetailVo() != null) {
                        req.setId(bean.getId());
                        req.setType(bean.getType());
                        req.setForwardId(bean.getForwardId());
                        req.setForwardType(bean.getForwardType());
                    } else {
                        req.setForwardId(bean.getId());
                        req.setForwardType(bean.getType());
                    }
                    if (TextUtils.isEmpty(content)) {
                        req.setContent(ResUtil.getString(mContext, R.string.zhuang_fa_share));
                    } else {
                        req.setContent(content);
                    }
                    mPresenter.reqSharePost(req);
                    et.setText("");
                }
                sharePopupWindow.dismiss();
            }
        });

        // Same pressed-background-then-dismiss behaviour as the menu's close row.
        final RelativeLayout layout_close = (RelativeLayout) popView.findViewById(R.id.layout_close);
        layout_close.setBackgroundColor(UIUtils.getResources().getColor(R.color.base_color_text_white));
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_close.setBackground(UIUtils.getResources().getDrawable(R.drawable.pop_bg_press));
                sharePopupWindow.dismiss();
            }
        });

        // The constructor size is replaced by MATCH_PARENT and WRAP_CONTENT below, before the
        // board is shown.
        mScreenWidth = new DisplayMetrics().widthPixels;
        sharePopupWindow = new PopupWindow(popView, mScreenWidth, 200);

        // An outside touch dismisses the board and is consumed. Other touches pass through to its
        // views.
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
        sharePopupWindow.setTouchable(true);
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
        // Shown at the bottom of bgLayout's window and stored in sharePopupWindow, which
        // showSharePostDialog may later replace.
        sharePopupWindow.showAtLocation(bgLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens a fuller repost dialog with a preview of the item's own name, HTML content and first
     * media. The send button always uses the typed comment, with no default text. It reuses
     * sharePopupWindow, so the share board must already be dismissed, as the share_post_ll handler
     * does.
     */
    private void showSharePostDialog(HomeBean bean) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_share_post, null);
        ImageView closeIv = popView.findViewById(R.id.share_post_close_iv);
        TextView shareTv = popView.findViewById(R.id.share_post_tv);
        TextView titleTv = popView.findViewById(R.id.share_post_title_tv);
        AreTextView contentTv = popView.findViewById(R.id.share_post_content_tv);
        ImageView imgIv = popView.findViewById(R.id.share_post_img_iv);
        EditText et = popView.findViewById(R.id.share_post_et);

        // The close icon dismisses this dialog through the shared field.
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });

        // Request ids follow the same rule as the share board: a repost keeps its forwardId and
        // forwardType, and a plain post becomes the forward target.
        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et.getText().toString();
                ReqSharePostBean req = new ReqSharePostBean();
                if (bean.getForwardDetailVo() != null) {
                    req.setId(bean.getId());
                    req.setType(bean.getType());
                    req.setForwardId(bean.getForwardId());
                    req.setForwardType(bean.getForwardType());
                } else {
                    req.setForwardId(bean.getId());
                    req.setForwardType(bean.getType());
                }
                // The comment is sent exactly as typed, so an empty comment sends "". No checkbox
                // or default text applies here.
                req.setContent(content);
                mPresenter.reqSharePost(req);
                et.setText("");
                sharePopupWindow.dismiss();
            }
        });

        // The preview uses the item's own name and content even when the item is a repost.
        titleTv.setText(bean.getName());
        contentTv.setTextColor(ResUtil.getColor(R.color.text_input));
        contentTv.setTextSize(13);
        // The content is passed to fromHtml without the null or empty check used in convert.
        contentTv.fromHtml(bean.getContent());

        // The preview image follows the same rule as the share board: the first non-empty photo or
        // else a video play URL, or "" when there is none.
        String photo = "";
        if (bean.getImgObjList() != null && bean.getImgObjList().size() > 0) {
            for (int i = 0; i < bean.getImgObjList().size(); i++) {
                if (bean.getImgObjList().get(i).getPhoto() != null &&
                        !bean.getImgObjList().get(i).getPhoto().equals("")) {
                    photo = bean.getImgObjList().get(i).getPhoto();
                    break;
                } else if (bean.getImgObjList().get(i).getVideo() != null &&
                        bean.getImgObjList().get(i).getVideo().getPlayUrl() != null) {
                    photo = bean.getImgObjList().get(i).getVideo().getPlayUrl();
                    break;
                }
            }
        }
        ImageLoader.loadImageByUrl(context, imgIv, photo);

        // As in the share board, the constructor size is replaced by setWidth and setHeight before
        // the dialog is shown.
        mScreenWidth = new DisplayMetrics().widthPixels;
        sharePopupWindow = new PopupWindow(popView, mScreenWidth, 200);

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
        sharePopupWindow.setTouchable(true);
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
        // Shown at the bottom of bgLayout's window.
        sharePopupWindow.showAtLocation(bgLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Callback passed to each ShareAction. Each callback only writes a fixed log line. onError
     * appends the throwable's message and nothing else reacts to the result.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogHelper.i("--------分享onStart---------");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogHelper.i("--------分享成功了---------");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogHelper.i("--------分享失败了---------" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogHelper.i("--------分享取消了---------");
        }
    };
}
