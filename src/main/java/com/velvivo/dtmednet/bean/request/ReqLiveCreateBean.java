package com.velvivo.dtmednet.bean.request;

import java.util.List;

/**
 * Creates a live broadcast or a live notice.
 */
public class ReqLiveCreateBean {
    private String title;
    private String content;
    private String coverUrl;
    private String labelList;//labels as JSON text
    private int isFree;
    private int status;
    private List<LiveNotice> liveNoticeList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getLabelList() {
        return labelList;
    }

    public void setLabelList(String labelList) {
        this.labelList = labelList;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<LiveNotice> getLiveNoticeList() {
        return liveNoticeList;
    }

    public void setLiveNoticeList(List<LiveNotice> liveNoticeList) {
        this.liveNoticeList = liveNoticeList;
    }

    /**
     * One notice video; sn is its position.
     */
    public static class LiveNotice {
        private String playTitle;
        private String playUrl;
        private int sn;

        public String getPlayTitle() {
            return playTitle;
        }

        public void setPlayTitle(String playTitle) {
            this.playTitle = playTitle;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }
    }
}
