package com.velvivo.dtmednet.bean;

import java.util.List;

/**
 * Play information of an uploaded VOD video: its play addresses and cover. filePath is
 * the local file it was uploaded from.
 */
public class VideoInfoBean {
    private String requestId;
    private String videoId;
    private String filePath;
    private List<PlayInfo> playInfoList;
    private VideoBase videoBase;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public List<PlayInfo> getPlayInfoList() {
        return playInfoList;
    }

    public VideoBase getVideoBase() {
        return videoBase;
    }

    /**
     * One play address.
     */
    public static class PlayInfo {
        private String playURL;

        public String getPlayURL() {
            return playURL;
        }
    }

    /**
     * Base data of the video.
     */
    public static class VideoBase {
        private String coverURL;

        public String getCoverURL() {
            return coverURL;
        }
    }
}
