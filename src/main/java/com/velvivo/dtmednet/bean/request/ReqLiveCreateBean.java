/*
 * Holds the fields of a request that creates a live broadcast or a live notice, filled only
 * through setters; nothing in the class reads them back, so only reflection-based code, such as a
 * JSON serializer, can get them out. Notice videos travel as a list of the nested LiveNotice
 * objects.
 */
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
    /**
     * isFree and status are primitives, so an unset value reads as 0, not null.
     */
    private int isFree;
    private int status;
    private List<LiveNotice> liveNoticeList;
    private String beginTime;//"yyyy-MM-dd HH:mm"
    /**
     * finishTime is plain text too; this class neither parses it nor checks it against beginTime.
     */
    private String finishTime;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setLabelList(String labelList) {
        this.labelList = labelList;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * request.
     */
    public void setLiveNoticeList(List<LiveNotice> liveNoticeList) {
        this.liveNoticeList = liveNoticeList;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * One notice video; sn is its position.
     */
    public static class LiveNotice {
        private String playTitle;
        private String playUrl;
        private int sn;

        public void setPlayTitle(String playTitle) {
            this.playTitle = playTitle;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }
    }
}
