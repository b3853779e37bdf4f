/*
 * Describes one live broadcast for both sides: flvUrl is the pull address and pushUrl the push
 * address, beside the chat room id, viewer count, host user, like and collect counts and a list of
 * notice videos. Nothing here sets a field, so every value comes from whatever fills the object.
 */
package com.velvivo.dtmednet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A live broadcast: title, cover, pull/push addresses, chat room and its notices.
 */
public class LiveBean implements Serializable {
    private String title;
    private String coverUrl;
    private int status;
    private String chatId;
    private String flvUrl;
    private String pushUrl;
    private int watchCount;
    private UserInfoBean sysUser;
    private GeneralCountBean generalCount;
    /**
     * Null when no notices were filled in, so check it before iterating.
     */
    private List<LiveNotice> liveNoticeList;

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getChatId() {
        return chatId;
    }

    public String getFlvUrl() {
        return flvUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public UserInfoBean getSysUser() {
        return sysUser;
    }

    public GeneralCountBean getGeneralCount() {
        return generalCount;
    }

    public List<LiveNotice> getLiveNoticeList() {
        return liveNoticeList;
    }

    /**
     * A notice video of a live broadcast.
     */
    public static class LiveNotice implements Serializable {
        private String playUrl;

        public String getPlayUrl() {
            return playUrl;
        }
    }
}
