package com.velvivo.dtmednet.mvp.view.custom.picselector.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long press on a picture of GridImageAdapter.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
}
