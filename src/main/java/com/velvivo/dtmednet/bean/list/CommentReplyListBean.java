/*
 * Wraps a reply list; getData hands back the stored list, or null when unset.
 */
package com.velvivo.dtmednet.bean.list;

import com.velvivo.dtmednet.bean.CommentReplyBean;

import java.util.List;

/**
 * Replies to a root comment.
 */
public class CommentReplyListBean {
    private List<CommentReplyBean> data;

    public List<CommentReplyBean> getData() {
        return data;
    }
}
