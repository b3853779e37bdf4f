package com.velvivo.dtmednet.bean;

/**
 * Play authorisation of a VOD video.
 */
public class VideoAuthBean {
    private String playAuth;
    private VideoMeta videoMeta;

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public VideoMeta getVideoMeta() {
        return videoMeta;
    }

    /**
     * Meta data of the authorised video.
     */
    public static class VideoMeta {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }
}
