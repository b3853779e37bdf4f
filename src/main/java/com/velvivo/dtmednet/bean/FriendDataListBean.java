/*
 * Pairs a count with a list of friend applications; the count is its own field, so it need not
 * equal data.size().
 */
package com.velvivo.dtmednet.bean;

import java.util.List;

/**
 * Page of friend applications.
 */
public class FriendDataListBean {
    private int count;
    private List<FriendApplicationBean> data;

    public int getCount() {
        return count;
    }

    public List<FriendApplicationBean> getData() {
        return data;
    }
}
