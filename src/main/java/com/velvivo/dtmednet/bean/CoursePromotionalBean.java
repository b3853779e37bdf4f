package com.velvivo.dtmednet.bean;

/**
 * Promotion of a course: promotional video, its cover and media.
 */
public class CoursePromotionalBean {
    private String promotinalVideo;
    private String promotinalMedias;
    private String videoCover;

    public String getPromotinalVideo() {
        return promotinalVideo;
    }

    public void setPromotinalVideo(String promotinalVideo) {
        this.promotinalVideo = promotinalVideo;
    }

    public String getPromotinalMedias() {
        return promotinalMedias;
    }

    public void setPromotinalMedias(String promotinalMedias) {
        this.promotinalMedias = promotinalMedias;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }
}
