package com.velvivo.dtmednet.bean;

import java.util.List;

/**
 * Agenda of one theme (day) of a course.
 */
public class CourseAgendalBean {
    private String theme;
    private List<AgendaBean> agenda;

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public List<AgendaBean> getAgenda() {
        return agenda;
    }

    public void setAgenda(List<AgendaBean> agenda) {
        this.agenda = agenda;
    }

    /**
     * One talk of the agenda.
     */
    public static class AgendaBean {
        private String courseName;
        private String speaker;
        private String speakerImage;
        private String speakerTopic;
        private UserInfoBean user;
        private String beginTime;
        private String finishTime;
        private String startTime;
        private String endTime;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getSpeaker() {
            return speaker;
        }

        public void setSpeaker(String speaker) {
            this.speaker = speaker;
        }

        public String getSpeakerImage() {
            return speakerImage;
        }

        public void setSpeakerImage(String speakerImage) {
            this.speakerImage = speakerImage;
        }

        public String getSpeakerTopic() {
            return speakerTopic;
        }

        public void setSpeakerTopic(String speakerTopic) {
            this.speakerTopic = speakerTopic;
        }

        public UserInfoBean getUser() {
            return user;
        }

        public void setUser(UserInfoBean user) {
            this.user = user;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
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
    }
}
