/*
 * Binds each UserInfoBean from a contact search to an item_contacts_search row, showing a round
 * avatar and a name drawn with a heavier stroke. Which name the row shows depends on the user's
 * type.
 */
package com.velvivo.dtmednet.mvp.view.adapter.message;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;

import java.util.List;

public class ContactsSearchAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {

    private Context context;

    public ContactsSearchAdapter(List<UserInfoBean> data, Context context) {
        super(R.layout.item_contacts_search, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserInfoBean item) {

        CardView contactsCv = helper.getView(R.id.contacts_search_cv);
        ImageView contactsIv = helper.getView(R.id.contacts_search_iv);

        // Null and empty URLs both reach the loader as null, so the loader only ever sees one form
        // of missing avatar.
        if (item.getHeadImgUrl() != null && !item.getHeadImgUrl().equals("")) {
            ImageLoader.loadRoundImageByUrl(context, contactsCv, contactsIv, item.getHeadImgUrl());
        } else {
            ImageLoader.loadRoundImageByUrl(context, contactsCv, contactsIv, null);
        }


        TextView nameTv = helper.getView(R.id.contacts_name_tv);
        // Fill-and-stroke with width 1 thickens the name text; the paint is this view's own, so
        // other views are unaffected.
        TextPaint textPaint = nameTv.getPaint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(1);  // 描边宽度

        // User type 2 shows the organization name, and every other type shows the nickname.
        if (item.getUserType() == 2) {
            nameTv.setText(item.getOrganizationName());
        } else {
            nameTv.setText(item.getNickname());
        }
    }
}
