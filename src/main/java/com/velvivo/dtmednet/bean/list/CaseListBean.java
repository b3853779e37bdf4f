/*
 * Wraps a list of case beans; getData returns that list, or null when unset.
 */
package com.velvivo.dtmednet.bean.list;

import com.velvivo.dtmednet.bean.HomeCaseBean;

import java.util.List;

/**
 * Cases related to a course.
 */
public class CaseListBean {
    private List<HomeCaseBean> data;

    public List<HomeCaseBean> getData() {
        return data;
    }
}
