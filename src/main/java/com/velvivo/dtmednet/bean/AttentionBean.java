package com.velvivo.dtmednet.bean;

import java.io.Serializable;

/**
 * Counters of a user page: follows, fans, collections, forwards and likes, and whether the
 * current user follows this user (fanIsOpera).
 */
public class AttentionBean implements Serializable {
    private int attCount;//关注数
    private int fanCount;//粉丝数
    private boolean fanIsOpera;//当前用户是否已关注
    private int collectCount;//收藏数
    private int forwardCount;//转发数
    private int likeCount;//点赞数

    public int getAttCount() {
        return attCount;
    }

    public int getFanCount() {
        return fanCount;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public boolean getFanIsOpera() {
        return fanIsOpera;
    }

    public void setFanIsOpera(boolean fanIsOpera) {
        this.fanIsOpera = fanIsOpera;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public int getForwardCount() {
        return forwardCount;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
