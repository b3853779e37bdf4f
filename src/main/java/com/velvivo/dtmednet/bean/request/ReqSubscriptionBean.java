/*
 * Mutable request holder with two parallel groups, prefixed subscription and subscribed, each
 * holding an id, name, avatar, organization id and organization name. It has the same layout as
 * ReqFollowBean but uses the shorter Org spelling in its field and property names. Values are
 * stored and returned as given, with no checks or defaults.
 */
package com.velvivo.dtmednet.bean.request;

public class ReqSubscriptionBean {

    /**
     * Every field in both groups is a reference type, so each starts as null and its getter
     * returns null until the matching setter is called.
     */
    private Long subscriptionId;
    private String subscriptionName;
    private String subscriptionAvatar;
    private Long subscriptionOrgId;
    private String subscriptionOrgName;
    /**
     * Second group, with the same five fields as the first in the same order. The prefixes
     * subscription and subscribed differ by only a few letters, so calls on the two sides are easy
     * to swap.
     */
    private Long subscribedId;
    private String subscribedName;
    private String subscribedAvatar;
    private Long subscribedOrgId;
    private String subscribedOrgName;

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

    /**
     * Accessor names match field names exactly here, so getSubscribedOrgName exposes the property
     * subscribedOrgName whether a tool reads fields or methods.
     */
    public String getSubscribedOrgName() {
        return subscribedOrgName;
    }

    public void setSubscribedOrgName(String subscribedOrgName) {
        this.subscribedOrgName = subscribedOrgName;
    }
}
