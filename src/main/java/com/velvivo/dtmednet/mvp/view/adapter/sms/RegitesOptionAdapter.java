/*
 * Binds a list of plain strings into item_language rows and shows a check icon on the one row
 * whose adapter position equals the stored selection. Code outside sets the selection through
 * setPosition, and each row reads it back through getPosition whenever it is bound.
 */
package com.velvivo.dtmednet.mvp.view.adapter.sms;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;

import java.util.List;

public class RegitesOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    /**
     * Starts at -1, which never equals a bound row's position, so no row is checked until
     * setPosition is called.
     */
    private int mPosition = -1;

    public RegitesOptionAdapter(List<String> data, Context context) {
        super(R.layout.item_language, data);
        this.context = context;
    }



    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.language_tv, item);
        ImageView iv = helper.getView(R.id.check_iv);
        // The check is set on every bind, in either direction, so a recycled row never keeps the
        // icon from the item it showed before.
        if (helper.getAdapterPosition() == getPosition()) {
            iv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so labels line up whether or not
            // a row is checked.
            iv.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Only stores the index. Rows already on screen keep their icon until convert runs for them
     * again, so the caller must refresh the list afterwards.
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }

    public int getPosition() {
        return this.mPosition;
    }
}
