/*
 * RecyclerView adapter that shows a post's comments as item_post_comments_new rows, all of one
 * view type held by ViewHolder1. Each bind fills the avatar, author name, plain-text content,
 * reply count, relative creation time and like state from the CommentBean at that position. It
 * also wires two taps. The like area builds a type-1 request through CollectUtil and sends it to
 * reqLike, and the comment area opens CommentDetailNewActivity with the bean. The caller's list is
 * the adapter's backing store, and setData and addData change it in place and then notify.
 */
package com.velvivo.dtmednet.mvp.view.adapter.post;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvivo.dtmednet.Constant;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.mvp.presenter.post.PostDetailPresenter;
import com.velvivo.dtmednet.mvp.view.activity.common.CommentDetailNewActivity;
import com.velvivo.dtmednet.utils.CollectUtil;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.TimeUtil;

import java.util.List;

public class PostCommonNewAdapterNew  extends RecyclerView.Adapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The same list object the caller passed; setData and addData change it, so outside changes
     * also need a notify call to keep rows in step.
     */
    private List<CommentBean> commentBeanList;
    /**
     * Receives like requests from every row.
     */
    private PostDetailPresenter homePostPresenter;


    public PostCommonNewAdapterNew(Context mContext, List<CommentBean> commentBeanList, PostDetailPresenter homePostPresenter) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.commentBeanList = commentBeanList;
        this.homePostPresenter = homePostPresenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the root's layout params without
        // adding the view, which RecyclerView does itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_comments_new, parent, false);
        return new ViewHolder1(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CommentBean item = commentBeanList.get(position);
        // Every holder comes from onCreateViewHolder, so this check always passes.
        if (holder instanceof ViewHolder1) {
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            // For a null or empty avatar URL the loader clears the image view.
            ImageLoader.loadRoundImageByUrl(mContext, viewHolder1.post_head_cv, viewHolder1.post_head_iv, item.getFromAvatar());
            // A null or empty name becomes "" so that concatenation never shows the text "null".
            String username = TextUtils.isEmpty(item.getFromUserName()) ? "" : item.getFromUserName();
            String orgname = TextUtils.isEmpty("") ? "" : "" + Constant.SPLIT;
            viewHolder1.post_name_tv.setText(username + orgname);
            // Content is set as plain text here, not rendered as HTML.
            viewHolder1.postCommonText.setText(item.getContent());
            viewHolder1.postCommonNum.setText(item.getCommentsReplyNum() + "");
            // Uses createTime, shifted to the local zone and then shown as relative time.
            viewHolder1.post_time_tv.setText(TimeUtil.friendlyTime(mContext, TimeUtil.dealDateFormat(TimeUtil.convertTimezone(item.getCreateTime()))));
            viewHolder1.zanText.setText(item.getLikeNum() + "");
            // Both branches set an icon because holders are reused.
            if (item.isOpera()) {
                viewHolder1.zanImage.setImageResource(R.mipmap.zan_select);
            } else {
                viewHolder1.zanImage.setImageResource(R.mipmap.zan_up);
            }
            viewHolder1.zanLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReqLikeCollectBean praiseCommontBean = CollectUtil.getPraiseCommontBean(item, 1);
                    // Sends the position captured when this row was bound.
                    homePostPresenter.reqLike(praiseCommontBean, item, position);
                }
            });
            viewHolder1.postCommonLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean travels in the intent under the key "commentBean"; putExtra accepts
                    // it only because CommentBean is Serializable or Parcelable.
                    mContext.startActivity(new Intent(mContext, CommentDetailNewActivity.class).putExtra("commentBean", item));
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    public void setItemClickShareListener(OnItemClickShareListener listener) {
        this.onItemClickShareListener = listener;
    }

    OnItemClickShareListener onItemClickShareListener;

    public interface OnItemClickShareListener {
        void onItemClickShare(HomeBean homeBean);

        void onItemClickNoraml(HomeBean homeBean);
    }


    @Override
    public int getItemCount() {
        return commentBeanList.size();
    }

    /**
     * Replaces the contents in place; if commentBeans is the same object as commentBeanList, clear
     * empties both and the adapter ends up empty.
     */
    public void setData(List<CommentBean> commentBeans) {
        commentBeanList.clear();
        commentBeanList.addAll(commentBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies only the new range: with 10 rows and 5 added, the size becomes 15 and
     * the range starts at 15 - 5 = 10 with a count of 5.
     */
    public void addData(List<CommentBean> commentBeans) {
        commentBeanList.addAll(commentBeans);
        notifyItemRangeInserted(this.commentBeanList.size() - commentBeans.size(), commentBeans.size());

    }

    /**
     * Fields are filled when the constructor binds; every id must exist in item_post_comments_new,
     * or binding throws.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.post_head_cv)
        CardView post_head_cv;
        @BindView(R.id.post_head_iv)
        ImageView post_head_iv;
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

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolderNull extends RecyclerView.ViewHolder {
        public ViewHolderNull(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
