/*
 * RecyclerView adapter over a caller-supplied list of CommentBean items, which it holds by
 * reference and edits in place through setData and addData. Every row is inflated from
 * item_post_null and wrapped in a ViewHolderNull, and getItemViewType returns 0 for every
 * position, so there is a single view type. onBindViewHolder fetches the item at the bound
 * position and checks the holder's type. The presenter and the share listener are stored on the
 * adapter for use by the rows.
 */
package com.velvivo.dtmednet.mvp.view.adapter.post;

import android.content.Context;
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

import com.chinalwb.are.render.AreTextView;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.mvp.presenter.HomePostPresenter;

import java.util.List;

public class DemoAdapterNew extends RecyclerView.Adapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * This is the same list object the caller passed in. setData and addData change it in place,
     * so the caller's list changes too, and a null list makes getItemCount throw a
     * NullPointerException.
     */
    private List<CommentBean> commentBeanList;
    private HomePostPresenter homePostPresenter;

    /**
     * Package-visible. It is set through setItemClickShareListener and stays null until then.
     */
    OnItemClickShareListener onItemClickShareListener;

    public DemoAdapterNew(Context mContext, List<CommentBean> homeList, HomePostPresenter homePostPresenter) {
        // The inflater is built from the constructor's context, while onCreateViewHolder inflates
        // from the parent's context instead.
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.commentBeanList = homeList;
        this.homePostPresenter = homePostPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's own layout parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_null, parent, false);
        return new ViewHolderNull(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // get throws IndexOutOfBoundsException if position is outside the list, so the list must
        // not shrink without a matching notify call.
        CommentBean item = commentBeanList.get(position);
        if (holder instanceof ViewHolder1) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the constant 0 for every position, so all rows share one view type and one
        // holder pool. Returning other values would also need onCreateViewHolder to branch on
        // viewType.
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
     * Clears before copying, so if newDatas is the same object as the held list, the clear empties
     * both and the adapter ends up with no items. notifyDataSetChanged rebinds every row, since no
     * per-item difference is computed.
     */
    public void setData(List<CommentBean> newDatas) {
        commentBeanList.clear();
        commentBeanList.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Appends, then reports the new range at the end. For example, 10 items plus 3 new gives size
     * 13, and the range starts at 13 - 3 = 10 with count 3, covering positions 10 to 12.
     */
    public void addData(List<CommentBean> getPingBeans) {
        commentBeanList.addAll(getPingBeans);
        notifyItemRangeInserted(commentBeanList.size() - getPingBeans.size(), getPingBeans.size());
    }

    /**
     * Holder whose fields are filled by ButterKnife.bind in its constructor through the matching
     * _ViewBinding class. Every id listed must exist in the row layout or binding throws.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.post_item_bg)
        LinearLayout getPingLinear;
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
        @BindView(R.id.guanzheText)
        TextView guanzheText;
        @BindView(R.id.forward_post_content_tvZhu)
        AreTextView forward_post_content_tvZhu;
        @BindView(R.id.forward_post_ll)
        LinearLayout forward_post_ll;

        @BindView(R.id.post_head_ivNew)
        ImageView post_head_ivNew;
        @BindView(R.id.post_name_tvNew)
        TextView post_name_tvNew;
        @BindView(R.id.post_head_cvNew)
        CardView post_head_cvNew;
        @BindView(R.id.isGuanzhuNew)
        TextView isGuanzhuNew;
        @BindView(R.id.post_time_tvNew)
        TextView post_time_tvNew;
        @BindView(R.id.zhiwu_zhua_xueliNew)
        TextView zhiwu_zhua_xueliNew;
        @BindView(R.id.guanzheTextNew)
        TextView guanzheTextNew;
        @BindView(R.id.forward_post_content_tv)
        AreTextView forward_post_content_tv;
        @BindView(R.id.forward_post_home_rv)
        RecyclerView forward_post_home_rv;
        @BindView(R.id.forward_post_home_rvFei)
        RecyclerView forward_post_home_rvFei;
        @BindView(R.id.forward_case_seemore_tv)
        TextView forward_case_seemore_tv;

        @BindView(R.id.pingLinear)
        LinearLayout pingLinear;
        @BindView(R.id.pingImage)
        ImageView pingImage;
        @BindView(R.id.pingText)
        TextView pingText;

        @BindView(R.id.shouLinear)
        LinearLayout shouLinear;
        @BindView(R.id.shouImage)
        ImageView shouImage;
        @BindView(R.id.shouText)
        TextView shouText;

        @BindView(R.id.zanLinear)
        LinearLayout zanLinear;
        @BindView(R.id.zanImage)
        ImageView zanImage;
        @BindView(R.id.zanText)
        TextView zanText;

        @BindView(R.id.zhuanLinear)
        LinearLayout zhuanLinear;
        @BindView(R.id.zhuanImage)
        ImageView zhuanImage;
        @BindView(R.id.zhuanText)
        TextView zhuanText;

        public ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder used for the item_post_null row. It declares no bound fields.
     */
    class ViewHolderNull extends RecyclerView.ViewHolder {

        public ViewHolderNull(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback with one method for a normal tap and one for a share tap, each given a HomeBean.
     */
    public interface OnItemClickShareListener {
        void onItemClickNoraml(HomeBean getPingBean);

        void onItemClickShare(HomeBean getPingBean);
    }
}
