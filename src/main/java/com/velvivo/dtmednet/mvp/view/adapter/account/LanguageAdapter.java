/*
 * Binds a list of language names to item_language rows and puts a check icon on the single
 * selected row. Each row's adapter position is compared with a stored index, which the constructor
 * sets and setPosition replaces.
 */
package com.velvivo.dtmednet.mvp.view.adapter.account;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivo.dtmednet.R;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private  Context context;
    /**
     * At -1 the index matches no adapter position, so no row is checked.
     */
    private int mPosition = -1;

    public LanguageAdapter(List<String> data,Context context,int position) {
        super(R.layout.item_language, data);
        this.context=context;
        this.mPosition=position;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.language_tv,item);

        ImageView iv = (ImageView) helper.getView(R.id.check_iv);
        if(helper.getAdapterPosition() == getPosition()) {
            iv.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the icon's space, so the rows stay aligned.
            iv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * This only stores the index; rows already bound keep their old check until they are bound
     * again.
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }
}
