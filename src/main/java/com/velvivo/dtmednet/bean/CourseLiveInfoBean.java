package com.velvivo.dtmednet.bean;

/**
 * Live room of a course: chat room id, pull address and viewer count.
 */
public class CourseLiveInfoBean {
    private String chatId;
    private String flvUrl;
    private int watchCount;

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

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }
}
