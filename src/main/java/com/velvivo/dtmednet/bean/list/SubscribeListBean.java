/*
 * Wraps a subscription list; getData returns the stored list, null when nothing set it.
 */
package com.velvivo.dtmednet.bean.list;

import com.velvivo.dtmednet.bean.SubscribeBean;

import java.util.List;

/**
 * The subscriptions of a user.
 */
public class SubscribeListBean {
    private List<SubscribeBean> data;

    public List<SubscribeBean> getData() {
        return data;
    }
}
