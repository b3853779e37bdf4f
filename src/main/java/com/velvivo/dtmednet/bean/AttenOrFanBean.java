package com.velvivo.dtmednet.bean;

import java.util.List;

/**
 * Page of follow relations (attention or fans). Each entry pairs the subscriber with the
 * subscribed party.
 */
public class AttenOrFanBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Subscription fields describe the follower, subscribed fields the followed party.
     */
    public static class DataBean {
        private Long subscriptionId;//订阅人ID
        private String subscriptionName;//订阅人名称
        private String subscriptionAvatar;//订阅人头像
        private long subscriptionOrgId;//订阅人所属机构ID, 0 when none
        private String subscriptionOrgName;//订阅人所属机构名称
        private Long subscribedId;//被订阅人ID
        private String subscribedName;//被订阅人名称
        private String subscribedAvatar;//被订阅人头像
        private long subscribedOrgId;//被订阅人所属机构ID, 0 when none
        private String subscribedOrgName;//被订阅人所属机构名称
        private int followStatus;//1 or 2, compared by the adapters

        public Long getSubscriptionId() {
            return subscriptionId;
        }

        public String getSubscriptionName() {
            return subscriptionName;
        }

        public String getSubscriptionAvatar() {
            return subscriptionAvatar;
        }

        public long getSubscriptionOrgId() {
            return subscriptionOrgId;
        }

        public String getSubscriptionOrgName() {
            return subscriptionOrgName;
        }

        public Long getSubscribedId() {
            return subscribedId;
        }

        public String getSubscribedName() {
            return subscribedName;
        }

        public String getSubscribedAvatar() {
            return subscribedAvatar;
        }

        public long getSubscribedOrgId() {
            return subscribedOrgId;
        }

        public String getSubscribedOrgName() {
            return subscribedOrgName;
        }

        public int getFollowStatus() {
            return followStatus;
        }
    }
}
