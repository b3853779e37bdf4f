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

    public String getPromotinalMedias() {
        return promotinalMedias;
    }

    public String getVideoCover() {
        return videoCover;
    }
}
