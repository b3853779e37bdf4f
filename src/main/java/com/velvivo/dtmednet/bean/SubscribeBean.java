/*
 * Records one subscription between two parties: the subscription* fields describe the subscriber
 * and the subscribed* fields the one being subscribed to, each with an id, name, avatar and
 * organization id and name. Creation and update times are kept as plain Strings, and a Boolean
 * status closes the record. Every accessor reads or writes one field directly, with no checks.
 */
package com.velvivo.dtmednet.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so a new instance has every field null, including status.
 */
public class SubscribeBean implements Serializable {

    /**
     * id
     */
    private Long id;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 订阅人ID
     */
    private Long subscriptionId;

    /**
     * 订阅人名称
     */
    private String subscriptionName;

    /**
     * 订阅人头像
     */
    private String subscriptionAvatar;

    /**
     * 订阅人所属机构ID
     */
    private Long subscriptionOrgId;

    /**
     * 订阅人所属机构名称
     */
    private String subscriptionOrgName;

    /**
     * 被订阅人ID
     */
    private Long subscribedId;

    /**
     * 被订阅人名称
     */
    private String subscribedName;

    /**
     * 被订阅人头像
     */
    private String subscribedAvatar;

    /**
     * 被订阅人所属机构ID
     */
    private Long subscribedOrgId;

    /**
     * 被订阅人所属机构名称
     */
    private String subscribedOrgName;

    /**
     * 状态
     */
    private Boolean status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The value is kept as the caller's String; nothing here parses or checks its format.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The id of the subscribing side; pair it with getSubscribedId, which returns the other side.
     */
    public Long getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(Long subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }

    public void setSubscriptionName(String subscriptionName) {
        this.subscriptionName = subscriptionName;
    }

    public String getSubscriptionAvatar() {
        return subscriptionAvatar;
    }

    public void setSubscriptionAvatar(String subscriptionAvatar) {
        this.subscriptionAvatar = subscriptionAvatar;
    }

    public Long getSubscriptionOrgId() {
        return subscriptionOrgId;
    }

    public void setSubscriptionOrgId(Long subscriptionOrgId) {
        this.subscriptionOrgId = subscriptionOrgId;
    }

    public String getSubscriptionOrgName() {
        return subscriptionOrgName;
    }

    public void setSubscriptionOrgName(String subscriptionOrgName) {
        this.subscriptionOrgName = subscriptionOrgName;
    }

    /**
     * The id of the side being subscribed to, the counterpart of getSubscriptionId.
     */
    public Long getSubscribedId() {
        return subscribedId;
    }

    public void setSubscribedId(Long subscribedId) {
        this.subscribedId = subscribedId;
    }

    public String getSubscribedName() {
        return subscribedName;
    }

    public void setSubscribedName(String subscribedName) {
        this.subscribedName = subscribedName;
    }

    public String getSubscribedAvatar() {
        return subscribedAvatar;
    }

    public void setSubscribedAvatar(String subscribedAvatar) {
        this.subscribedAvatar = subscribedAvatar;
    }

    public Long getSubscribedOrgId() {
        return subscribedOrgId;
    }

    public void setSubscribedOrgId(Long subscribedOrgId) {
        this.subscribedOrgId = subscribedOrgId;
    }

    public String getSubscribedOrgName() {
        return subscribedOrgName;
    }

    public void setSubscribedOrgName(String subscribedOrgName) {
        this.subscribedOrgName = subscribedOrgName;
    }

    /**
     * Returns a boxed Boolean that may be null; unboxing it in an if or a boolean assignment then
     * throws NullPointerException, so test for null or use Boolean.TRUE.equals(...).
     */
    public Boolean getStatus() {
        return status;
    }

    /**
     * Accepts null, which leaves the status unset rather than false.
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }
}
