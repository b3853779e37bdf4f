/*
 * Holds a list of course beans; getData returns the field as is, null when unset.
 */
package com.velvivo.dtmednet.bean.list;

import com.velvivo.dtmednet.bean.HomeCourseBean;

import java.util.List;

/**
 * Courses recommended with a course.
 */
public class CourseListBean {
    private List<HomeCourseBean> data;

    public List<HomeCourseBean> getData() {
        return data;
    }
}
