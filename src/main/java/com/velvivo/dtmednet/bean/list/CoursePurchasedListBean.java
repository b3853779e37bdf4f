/*
 * Groups three course lists in one holder; each is null until set, and setters keep the caller's
 * own list, so later changes to it show through.
 */
package com.velvivo.dtmednet.bean.list;

import com.velvivo.dtmednet.bean.CourseAdditionalBean;
import com.velvivo.dtmednet.bean.CourseAgendaBean;
import com.velvivo.dtmednet.bean.CourseAgendalBean;

import java.util.List;

public class CoursePurchasedListBean {

    private List<CourseAgendaBean> agendaList;
    private List<CourseAdditionalBean> additionalList;
    private List<CourseAgendalBean> courseAgenda;

    /**
     * The property name here is courseAgendalBeans while the field is courseAgenda, so code that
     * maps by field name and code that maps by getter name see different keys.
     */
    public List<CourseAgendalBean> getCourseAgendalBeans() {
        return courseAgenda;
    }

    public void setCourseAgendalBeans(List<CourseAgendalBean> courseAgendalBeans) {
        this.courseAgenda = courseAgendalBeans;
    }

    public List<CourseAgendaBean> getAgendaList() {
        return agendaList;
    }

    public void setAgendaList(List<CourseAgendaBean> agendaList) {
        this.agendaList = agendaList;
    }

    public List<CourseAdditionalBean> getAdditionalList() {
        return additionalList;
    }

    public void setAdditionalList(List<CourseAdditionalBean> additionalList) {
        this.additionalList = additionalList;
    }
}
