package com.velvivo.dtmednet.bean;

import java.io.Serializable;

/**
 * Detail of a course. Shares field names and types with HomeBean for what both have
 * (CollectUtil turns it into a HomeBean through Gson).
 */
public class HomeCourseBean implements Serializable {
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
    private int capacity;
    private int certificateType;
    private Long duration;//hours
    private int liveStatus;
    private boolean purchased;
    private Long viewCount;
    private String updateTime;
    private CourseStatistics courseStatistics;
    private GeneralCount generalCount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public UserInfoBean getSysUser() {
        return sysUser;
    }

    public void setSysUser(UserInfoBean sysUser) {
        this.sysUser = sysUser;
    }

    public String getImgStrList() {
        return imgStrList;
    }

    public void setImgStrList(String imgStrList) {
        this.imgStrList = imgStrList;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getSubSpecialty() {
        return subSpecialty;
    }

    public void setSubSpecialty(String subSpecialty) {
        this.subSpecialty = subSpecialty;
    }

    public String getCoProvider() {
        return coProvider;
    }

    public void setCoProvider(String coProvider) {
        this.coProvider = coProvider;
    }

    public String getPickBadge() {
        return pickBadge;
    }

    public void setPickBadge(String pickBadge) {
        this.pickBadge = pickBadge;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(int certificateType) {
        this.certificateType = certificateType;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public boolean getPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public CourseStatistics getCourseStatistics() {
        return courseStatistics;
    }

    public void setCourseStatistics(CourseStatistics courseStatistics) {
        this.courseStatistics = courseStatistics;
    }

    public GeneralCount getGeneralCount() {
        return generalCount;
    }

    public void setGeneralCount(GeneralCount generalCount) {
        this.generalCount = generalCount;
    }

    /**
     * Registration count of a course.
     */
    public static class CourseStatistics implements Serializable {
        private int registered;

        public int getRegistered() {
            return registered;
        }

        public void setRegistered(int registered) {
            this.registered = registered;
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

        public void setLikedCount(LikeCountBean likedCount) {
            this.likedCount = likedCount;
        }

        public CollectCountBean getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(CollectCountBean collectCount) {
            this.collectCount = collectCount;
        }
    }

    /**
     * The course video.
     */
    public static class VideoInfo implements Serializable {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
