/*
 * Gathers four per-kind count beans and a plain comment count into one Serializable object; each
 * nested bean stays null until its setter is called, so callers must check for null before reading
 * its count or flag.
 */
package com.velvivo.dtmednet.bean;

import java.io.Serializable;

public class GeneralCountBean implements Serializable {
    private LikeCountBean likedCount;//点赞数量
    private CollectCountBean collectCount;//收藏数量
    private AttentionCountBean attentionCount;
    private SubscriptionCountBean subscriptionCount;
    /**
     * Unlike the other four counts this is a bare int with no flag, defaulting to 0.
     */
    private int commentsCount;//评论数量

    /**
     * Returns the stored reference itself, so changing the returned bean changes the one held
     * here.
     */
    public LikeCountBean getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(LikeCountBean likedCount) {
        this.likedCount = likedCount;
    }

    public CollectCountBean getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(CollectCountBean collectCount) {
        this.collectCount = collectCount;
    }

    public AttentionCountBean getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(AttentionCountBean attentionCount) {
        this.attentionCount = attentionCount;
    }

    public SubscriptionCountBean getSubscriptionCount() {
        return subscriptionCount;
    }

    public void setSubscriptionCount(SubscriptionCountBean subscriptionCount) {
        this.subscriptionCount = subscriptionCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }
}
