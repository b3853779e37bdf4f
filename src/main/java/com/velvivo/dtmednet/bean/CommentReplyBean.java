/*
 * Holds one reply to a comment: its author, text, like count and whether the current user liked
 * it. Only likeNum and opera have setters, so a like or unlike can update the shown count and
 * state in place while every other field stays as it was filled.
 */
package com.velvivo.dtmednet.bean;

/**
 * A reply to a root comment. The id is passed on as text (ReqLikeCollectBean.setObjId).
 */
public class CommentReplyBean {
    private String id;
    private String content;//回复内容
    private String fromId;//回复人id
    private String fromName;//回复人名称
    private String fromAvatar;//回复人头像
    private int likeNum;//点赞数
    private int commentsReplyNum;
    /**
     * A boxed Boolean, so it can be null as well as true or false, and unboxing a null value into
     * a boolean throws NullPointerException.
     */
    private Boolean opera;//当前用户是否已点赞
    private String createTime;
    private String updateTime;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getFromId() {
        return fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromAvatar() {
        return fromAvatar;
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

    public Boolean getOpera() {
        return opera;
    }

    public void setOpera(Boolean opera) {
        this.opera = opera;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
