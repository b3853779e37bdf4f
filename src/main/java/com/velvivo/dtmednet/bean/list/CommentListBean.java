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

    public List<CommentBean> getData() {
        return data;
    }
}
