package com.velvivo.dtmednet.bean.list;

import com.velvivo.dtmednet.bean.BillBean;

import java.util.List;

/**
 * Page of DT coin bill entries; count is the total number of entries.
 */
public class BillListBean {
    private int count;
    private List<BillBean> data;

    public int getCount() {
        return count;
    }

    public List<BillBean> getData() {
        return data;
    }
}
