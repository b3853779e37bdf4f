package com.velvivo.dtmednet.bean;

import com.velvivo.dtmednet.bean.list.AgendalVoBean;

/**
 * One agenda item (chapter) of a course: speaker, topic, times and its video or slides. Its begin and
 * finish time and talks are those of an agenda day, which the course detail's agenda list shows.
 */
public class CourseAgendaBean extends AgendalVoBean {
    private String courseName;
    private String topic;//主题
    private String speaker;//讲者
    private String speakerDesc;//讲者简介
    private String speakerImage;//讲者头像
    private int isHost;//0 or 1
    private UserInfoBean user;//the speaker as a user, may be null
    private String startTime;
    private String endTime;
    private Long duration;//seconds
    private String video;
    private String videoCover;
    private String slides;
    private SlideInfo slideInfo;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getSpeakerDesc() {
        return speakerDesc;
    }

    public void setSpeakerDesc(String speakerDesc) {
        this.speakerDesc = speakerDesc;
    }

    public String getSpeakerImage() {
        return speakerImage;
    }

    public void setSpeakerImage(String speakerImage) {
        this.speakerImage = speakerImage;
    }

    public int getIsHost() {
        return isHost;
    }

    public void setIsHost(int isHost) {
        this.isHost = isHost;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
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

    public String getSlides() {
        return slides;
    }

    public void setSlides(String slides) {
        this.slides = slides;
    }

    public SlideInfo getSlideInfo() {
        return slideInfo;
    }

    public void setSlideInfo(SlideInfo slideInfo) {
        this.slideInfo = slideInfo;
    }

    /**
     * Slides of an agenda item; the existing code only checks it for null.
     */
    public static class SlideInfo {
    }
}
