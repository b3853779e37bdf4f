package com.velvivo.dtmednet.bean.list;

import com.velvivo.dtmednet.bean.LiveBean;

import java.util.List;

/**
 * Page of live broadcasts; count is the total number.
 */
public class LiveListBean {
    private int count;
    private List<LiveBean> data;

    public int getCount() {
        return count;
    }

    public List<LiveBean> getData() {
        return data;
    }
}
