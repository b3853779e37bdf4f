/*
 * Groups the talks of one course theme: the theme text plus a list of AgendaBean talks, each with
 * a speaker, topic, the speaker's user record and two pairs of times. Nothing here sets a field,
 * so all values come from whatever fills the object, and agenda is null rather than empty when
 * nothing filled it.
 */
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

    public List<AgendaBean> getAgenda() {
        return agenda;
    }

    /**
     * One talk of the agenda.
     */
    public static class AgendaBean {
        private String courseName;
        private String speaker;
        private String speakerImage;
        private String speakerTopic;
        /**
         * Stays null unless filled, so read the speaker through it only after a null check.
         */
        private UserInfoBean user;
        private String beginTime;
        private String finishTime;
        private String startTime;
        private String endTime;

        public String getCourseName() {
            return courseName;
        }

        public String getSpeaker() {
            return speaker;
        }

        public String getSpeakerImage() {
            return speakerImage;
        }

        public String getSpeakerTopic() {
            return speakerTopic;
        }

        public UserInfoBean getUser() {
            return user;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
