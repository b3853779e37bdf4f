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

    public String getFlvUrl() {
        return flvUrl;
    }

    public int getWatchCount() {
        return watchCount;
    }
}
