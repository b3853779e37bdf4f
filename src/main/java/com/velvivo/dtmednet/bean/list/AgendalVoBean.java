package com.velvivo.dtmednet.bean.list;

import com.velvivo.dtmednet.bean.CourseAgendalBean;

import java.util.List;

/**
 * Agenda of one day: its begin and finish time and its talks.
 */
public class AgendalVoBean {
    private String beginTime;
    private String finishTime;
    private List<CourseAgendalBean.AgendaBean> courseAgendaDateV0;

    public String getBeginTime() {
        return beginTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public List<CourseAgendalBean.AgendaBean> getCourseAgendaDateV0() {
        return courseAgendaDateV0;
    }
}
