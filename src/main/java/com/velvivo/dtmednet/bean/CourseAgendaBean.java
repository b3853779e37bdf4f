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

    public String getTopic() {
        return topic;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getSpeakerDesc() {
        return speakerDesc;
    }

    public String getSpeakerImage() {
        return speakerImage;
    }

    public int getIsHost() {
        return isHost;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getDuration() {
        return duration;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getSlides() {
        return slides;
    }

    public SlideInfo getSlideInfo() {
        return slideInfo;
    }

    /**
     * Slides of an agenda item; the existing code only checks it for null.
     */
    public static class SlideInfo {
    }
}
