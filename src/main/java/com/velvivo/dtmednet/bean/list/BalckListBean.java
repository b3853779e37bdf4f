/*
 * Read-only holder for the blacklist; each entry carries an id, a name and an avatar, and nothing
 * here sets them.
 */
package com.velvivo.dtmednet.bean.list;

import java.util.List;

/**
 * The users the current user has blacklisted.
 */
public class BalckListBean {
    private List<BalckBean> data;

    public List<BalckBean> getData() {
        return data;
    }

    /**
     * One blacklisted user.
     */
    public static class BalckBean {
        /**
         * Boxed, so an unset id reads as null, not zero.
         */
        private Long blaUserId;
        private String blaUsername;
        private String blaAvatar;

        public Long getBlaUserId() {
            return blaUserId;
        }

        public String getBlaUsername() {
            return blaUsername;
        }

        public String getBlaAvatar() {
            return blaAvatar;
        }
    }
}
