/*
 * Binds each CommentBean to an item_live_comments row. The first row shows bare content, and every
 * later row puts the sender's name in front of it.
 */
package com.velvivo.dtmednet.mvp.view.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.CommentBean;

import java.util.List;

public class LiveCommentsAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    private Context context;

    public LiveCommentsAdapter(List<CommentBean> commentList, Context context) {
        super(R.layout.item_live_comments, commentList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {

        TextView commentNameTv = helper.getView(R.id.live_comment_name_tv);
        TextView commentTv = helper.getView(R.id.live_comment_content_tv);
        // Both branches set the name view's visibility because rows are recycled. Without the
        // VISIBLE branch, a row reused from position 0 would keep its name hidden.
        if (helper.getAdapterPosition() == 0) {
            commentNameTv.setVisibility(View.GONE);
            commentTv.setText(item.getContent());
        } else {
            commentNameTv.setVisibility(View.VISIBLE);
            commentNameTv.setText(item.getFromUserName() + ": ");
            commentTv.setText(item.getContent());
        }

    }
}
