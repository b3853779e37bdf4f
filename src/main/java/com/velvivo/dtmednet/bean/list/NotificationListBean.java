package com.velvivo.dtmednet.bean.list;

import com.velvivo.dtmednet.bean.NotificationBean;

import java.util.List;

/**
 * Page of system notifications; count is the total number.
 */
public class NotificationListBean {
    private Integer count;
    private List<NotificationBean> data;

    public Integer getCount() {
        return count;
    }

    public List<NotificationBean> getData() {
        return data;
    }
}
