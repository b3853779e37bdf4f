/*
 * Holds the full detail of one course: its author, pictures as joined text, the main video both as
 * an address and as a VideoInfo, labels as JSON text, place, capacity, live status, purchase state
 * and two kinds of statistics in nested classes. Only generalCount has a setter, so the like and
 * collect counts can be replaced after the object is built while everything else stays as filled.
 * All three nested classes are Serializable as well, which Java serialization needs because it
 * writes each referenced object together with the course.
 */
package com.velvivo.dtmednet.bean;

import java.io.Serializable;

/**
 * Detail of a course. Shares field names and types with HomeBean for what both have
 * (CollectUtil turns it into a HomeBean through Gson).
 */
public class HomeCourseBean implements Serializable {
    /**
     * Long rather than long, so a course without an id gives null, and unboxing that null throws
     * NullPointerException.
     */
    private Long id;
    private int type;
    private String name;
    private String subject;
    private String description;
    private Long userId;
    private UserInfoBean sysUser;
    private String imgStrList;//picture addresses joined by ","
    private String video;
    private String videoCover;
    private VideoInfo videoInfo;
    private String label;//labels as JSON text
    private String specialty;
    private String subSpecialty;
    private String coProvider;
    private String pickBadge;
    private String country;
    private String city;
    private String address;
    /**
     * capacity and certificateType are primitive ints, so if never filled they read as 0.
     */
    private int capacity;
    private int certificateType;
    private Long duration;//hours
    private int liveStatus;
    /**
     * A primitive boolean, so an unfilled value reads as false and cannot mean unknown.
     */
    private boolean purchased;
    /**
     * A boxed Long; check it for null before doing arithmetic with it.
     */
    private Long viewCount;
    private String updateTime;
    private CourseStatistics courseStatistics;
    private GeneralCount generalCount;

    public Long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public Long getUserId() {
        return userId;
    }

    public UserInfoBean getSysUser() {
        return sysUser;
    }

    public String getImgStrList() {
        return imgStrList;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public String getLabel() {
        return label;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getSubSpecialty() {
        return subSpecialty;
    }

    public String getCoProvider() {
        return coProvider;
    }

    public String getPickBadge() {
        return pickBadge;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public Long getDuration() {
        return duration;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public boolean getPurchased() {
        return purchased;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public CourseStatistics getCourseStatistics() {
        return courseStatistics;
    }

    public GeneralCount getGeneralCount() {
        return generalCount;
    }

    /**
     * Replaces the whole GeneralCount object and keeps the given reference as it is, with no copy.
     */
    public void setGeneralCount(GeneralCount generalCount) {
        this.generalCount = generalCount;
    }

    /**
     * Registration count of a course.
     */
    public static class CourseStatistics implements Serializable {
        /**
         * A primitive int, so it reads as 0 when not filled.
         */
        private int registered;

        public int getRegistered() {
            return registered;
        }
    }

    /**
     * Like and collect counts of a course; same JSON shape as GeneralCountBean.
     */
    public static class GeneralCount implements Serializable {
        private LikeCountBean likedCount;
        private CollectCountBean collectCount;

        public LikeCountBean getLikedCount() {
            return likedCount;
        }

        public CollectCountBean getCollectCount() {
            return collectCount;
        }
    }

    /**
     * The course video.
     */
    public static class VideoInfo implements Serializable {
        /**
         * name and url describe one video file, kept apart from the bare address in the course's
         * own video field.
         */
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
