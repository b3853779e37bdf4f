package com.velvivo.dtmednet.bean.list;

import com.velvivo.dtmednet.bean.CommentBean;

import java.util.List;

/**
 * Page of root comments; count is the total number of comments.
 */
public class CommentListBean {
    private int count;
    private List<CommentBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CommentBean> getData() {
        return data;
    }

    public void setData(List<CommentBean> data) {
        this.data = data;
    }
}
