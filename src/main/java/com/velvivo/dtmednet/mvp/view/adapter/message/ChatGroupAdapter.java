/*
 * Binds each ChatGroupBean.GroupData to an item_chat_group row, which shows only the group name,
 * drawn in a heavier weight.
 */
package com.velvivo.dtmednet.mvp.view.adapter.message;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.ChatGroupBean;

import java.util.List;

public class ChatGroupAdapter extends BaseQuickAdapter<ChatGroupBean.GroupData, BaseViewHolder> {

    private Context context;

    public ChatGroupAdapter(List<ChatGroupBean.GroupData> groupDataList, Context context) {
        super(R.layout.item_chat_group, groupDataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatGroupBean.GroupData item) {

        TextView groupNameTv = (TextView) helper.getView(R.id.contacts_name_tv);

        // The paint belongs to this row's TextView, so switching it to fill-and-stroke with a
        // one-pixel stroke thickens the glyphs of this view only. Repeating it on every bind
        // changes nothing, because the values are the same each time.
        TextPaint textPaint = groupNameTv.getPaint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(1);  // 描边宽度
        groupNameTv.setText(item.getGroupname());

    }
}
