package com.velvivo.dtmednet.bean.list;

import com.velvivo.dtmednet.bean.HomeBean;

import java.util.List;

/**
 * Page of case items (feed items of type case); count is the total number.
 */
public class HomeCaseListBean {
    private int count;
    private List<HomeBean> data;

    public int getCount() {
        return count;
    }

    public List<HomeBean> getData() {
        return data;
    }
}
