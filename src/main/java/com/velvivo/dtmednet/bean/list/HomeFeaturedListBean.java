package com.velvivo.dtmednet.bean.list;

import com.velvivo.dtmednet.bean.HomeBean;

import java.util.List;

/**
 * Page of featured, followed or collected feed items; count is the total number.
 */
public class HomeFeaturedListBean {
    private Integer count;
    private List<HomeBean> data;

    public Integer getCount() {
        return count;
    }

    public List<HomeBean> getData() {
        return data;
    }
}
