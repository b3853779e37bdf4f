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
    private List<LiveNotice> liveNoticeList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getFlvUrl() {
        return flvUrl;
    }

    public void setFlvUrl(String flvUrl) {
        this.flvUrl = flvUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public UserInfoBean getSysUser() {
        return sysUser;
    }

    public void setSysUser(UserInfoBean sysUser) {
        this.sysUser = sysUser;
    }

    public GeneralCountBean getGeneralCount() {
        return generalCount;
    }

    public void setGeneralCount(GeneralCountBean generalCount) {
        this.generalCount = generalCount;
    }

    public List<LiveNotice> getLiveNoticeList() {
        return liveNoticeList;
    }

    public void setLiveNoticeList(List<LiveNotice> liveNoticeList) {
        this.liveNoticeList = liveNoticeList;
    }

    /**
     * A notice video of a live broadcast.
     */
    public static class LiveNotice implements Serializable {
        private String playUrl;

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }
    }
}
