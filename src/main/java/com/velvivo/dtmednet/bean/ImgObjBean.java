package com.velvivo.dtmednet.bean;

import java.io.Serializable;

/**
 * One picture or video of a post or case: photo holds a picture address, video a video; sort
 * is the position in the list.
 */
public class ImgObjBean implements Serializable {
    private String photo;
    private VideoInfo video;
    private String sort;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * A video with its cover.
     */
    public static class VideoInfo implements Serializable {
        private String playUrl;
        private String coverUrl;

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }
    }
}
