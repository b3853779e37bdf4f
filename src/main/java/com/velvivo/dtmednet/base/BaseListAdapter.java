/*
 * Base RecyclerView adapter that keeps the caller's own list rather than a copy; addData refreshes
 * the whole list, addAllData leaves refreshing to the caller, and item ids equal positions.
 */
package com.velvivo.dtmednet.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter{

    public List<T> dataList;

    public BaseListAdapter(List<T> data) {
        dataList = data;
    }

    public void addData(T t) {
        dataList.add(t);
        notifyDataSetChanged();
    }

    public void addAllData(List<? extends T> list) {
        dataList.addAll(list);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
