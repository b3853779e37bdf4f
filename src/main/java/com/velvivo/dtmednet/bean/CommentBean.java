/*
 * Serializable holder of one comment's id, text, author, like and reply counts, and times; setters
 * exist only for the id, content, author name, like count, reply count and like state.
 */
package com.velvivo.dtmednet.bean;

import java.io.Serializable;

/**
 * A root comment on a post, case or course. Also used for local live-chat rows, where only
 * content and fromUserName are set.
 */
public class CommentBean implements Serializable {
    /**
     * A Long, so it can stay null for local rows that set only content and fromUserName.
     */
    private Long id;
    private String content;//评论内容
    private Long fromUserId;//评论人id
    private String fromUserName;//评论人名称
    private String fromAvatar;//评论人头像
    private String fromOrganizationId;//评论人机构id
    private String fromOrganizationName;//评论人机构名称
    /**
     * A primitive int, so it reads 0 when the server leaves it out; the same applies to
     * commentsReplyNum.
     */
    private int likeNum;//点赞数
    private int commentsReplyNum;//回复数
    /**
     * Accessed through isOpera() and setOpera(), so the bean property is named "opera" while the
     * field is named "isOpera".
     */
    private boolean isOpera;//当前用户是否已点赞
    private String createTime;
    private String updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getFromUserId() {
        return fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public String getFromOrganizationId() {
        return fromOrganizationId;
    }

    public String getFromOrganizationName() {
        return fromOrganizationName;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentsReplyNum() {
        return commentsReplyNum;
    }

    public void setCommentsReplyNum(int commentsReplyNum) {
        this.commentsReplyNum = commentsReplyNum;
    }

    public boolean isOpera() {
        return isOpera;
    }

    public void setOpera(boolean opera) {
        isOpera = opera;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
