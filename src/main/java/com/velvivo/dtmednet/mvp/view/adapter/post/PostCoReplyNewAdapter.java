/*
 * RecyclerView adapter that shows replies from a caller-owned list of CommentReplyBean, one
 * item_post_comments_new row per entry, each in a ViewHolder1. Binding fills in the avatar, author
 * name, reply text, reply count, relative time and like state. The like button hands a request,
 * the item and its position to PostDetailPresenter.reqReplyLike. setData replaces and addData
 * appends to the same list the caller passed in, each followed by the matching RecyclerView
 * notification.
 */
package com.velvivo.dtmednet.mvp.view.adapter.post;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvivo.dtmednet.Constant;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.CommentReplyBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.mvp.presenter.post.PostDetailPresenter;
import com.velvivo.dtmednet.utils.CollectUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.TimeUtil;

import java.util.List;

public class PostCoReplyNewAdapter extends RecyclerView.Adapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Held by reference and edited in place by setData and addData, so the caller sees the same
     * contents.
     */
    private List<CommentReplyBean> commentBeanList;
    /**
     * Used only by the like click handler, to send reqReplyLike.
     */
    private PostDetailPresenter homePostPresenter;

    OnItemClickShareListener onItemClickShareListener;

    public PostCoReplyNewAdapter(Context mContext, List<CommentReplyBean> homeList, PostDetailPresenter homePostPresenter) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.commentBeanList = homeList;
        this.homePostPresenter = homePostPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the reply layout and a ViewHolder1, whatever viewType is, so the
        // instanceof check in onBindViewHolder always passes.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_comments_new, parent, false);
        return new ViewHolder1(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // item and position are final so the anonymous click listener below can capture them. The
        // listener keeps the position from this bind, not any later one.
        final CommentReplyBean item = commentBeanList.get(position);
        if (holder instanceof ViewHolder1) {
            ViewHolder1 viewHolder = (ViewHolder1) holder;
            // TextUtils.isEmpty treats null and "" the same. With no avatar URL the loader is given
            // null, which clears the image view and any pending load.
            if (!TextUtils.isEmpty(item.getFromAvatar()))
                ImageLoader.loadRoundImageByUrl(mContext, viewHolder.post_head_cv, viewHolder.post_head_iv, item.getFromAvatar());
            else
                ImageLoader.loadRoundImageByUrl(mContext, viewHolder.post_head_cv, viewHolder.post_head_iv, null);

            // The reply-count container is hidden on every bind, although its text is still set
            // below.
            viewHolder.postCommonLinear.setVisibility(View.GONE);
            // from_name stays empty when the bean's name is null or empty, so the name view shows
            // an empty string rather than "null".
            String from_name = "";
            if (TextUtils.isEmpty(item.getFromName())) {
            } else {
                from_name = item.getFromName();
            }
            // As written, professional_title is empty at this check, so the first branch is taken
            // and nothing is appended after the name.
            String professional_title = "";
            if (TextUtils.isEmpty(professional_title)) {

            } else {
                professional_title = "";
                //不为空
                professional_title = professional_title + Constant.SPLIT;
            }
            viewHolder.post_name_tv.setText(from_name + professional_title);
            viewHolder.postCommonText.setText(item.getContent());
            // Appending "" forces a String, so a numeric count is never passed to the setText(int)
            // overload, which would treat it as a string resource id.
            viewHolder.postCommonNum.setText(item.getCommentsReplyNum() + "");
            // The creation time passes through three steps: timezone conversion, date
            // reformatting, then a relative-time string from friendlyTime. Each step's output is
            // the next step's input.
            viewHolder.post_time_tv.setText(TimeUtil.friendlyTime(mContext,
                    TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getCreateTime()))));

            // Uses the same string conversion as the reply count.
            viewHolder.zanText.setText(item.getLikeNum() + "");
            // getOpera picks the icon: zan_select when true, zan_up otherwise. Both branches set
            // an image, so a recycled row never keeps the previous item's icon.
            if (item.getOpera()) {
                viewHolder.zanImage.setImageResource(R.mipmap.zan_select);
            } else {
                viewHolder.zanImage.setImageResource(R.mipmap.zan_up);
            }
            // A new listener replaces the old one on each bind, so a recycled row's button acts on
            // the item bound last. The click only builds the request and calls the presenter. The
            // adapter does not change the icon or the count here.
            viewHolder.zanLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReqLikeCollectBean praiseRelyCommontBean = CollectUtil.getPraiseRelyCommontBean(item);
                    homePostPresenter.reqReplyLike(praiseRelyCommontBean, item, position);
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Always 0, matching onCreateViewHolder, which ignores viewType.
        return 0;
    }


    public void setItemClickShareListener(OnItemClickShareListener onItemClickShareListener) {
        this.onItemClickShareListener = onItemClickShareListener;
    }

    @Override
    public int getItemCount() {
        return commentBeanList.size();
    }

    /**
     * Clears, then copies, so passing the held list itself empties it. notifyDataSetChanged
     * rebinds every row.
     */
    public void setData(List<CommentReplyBean> newDatas) {
        commentBeanList.clear();
        commentBeanList.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * The inserted range starts at the old size. For example, 5 existing items plus 2 new gives
     * size 7, so the start is 7 - 2 = 5 and the count is 2.
     */
    public void addData(List<CommentReplyBean> getPingBeans) {
        commentBeanList.addAll(getPingBeans);
        notifyItemRangeInserted(commentBeanList.size() - getPingBeans.size(), getPingBeans.size());
    }

    /**
     * Its twelve fields are bound by ButterKnife.bind in the constructor. Each id must be present
     * in item_post_comments_new with the declared view type.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.post_head_iv)
        ImageView post_head_iv;
        @BindView(R.id.post_head_cv)
        CardView post_head_cv;
        @BindView(R.id.post_name_tv)
        TextView post_name_tv;
        @BindView(R.id.post_time_tv)
        TextView post_time_tv;
        @BindView(R.id.isGuanzhu)
        TextView isGuanzhu;
        @BindView(R.id.zhiwu_zhua_xueli)
        TextView zhiwu_zhua_xueli;
        @BindView(R.id.postCommonText)
        TextView postCommonText;
        @BindView(R.id.postCommonNum)
        TextView postCommonNum;
        @BindView(R.id.postCommonLinear)
        LinearLayout postCommonLinear;
        @BindView(R.id.zanLinear)
        LinearLayout zanLinear;
        @BindView(R.id.zanImage)
        ImageView zanImage;
        @BindView(R.id.zanText)
        TextView zanText;

        public ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    class ViewHolderNull extends RecyclerView.ViewHolder {

        public ViewHolderNull(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickShareListener {
        void onItemClickNoraml(HomeBean getPingBean);

        void onItemClickShare(HomeBean getPingBean);
    }
}
