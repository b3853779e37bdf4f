/*
 * Gathers a post's topic, text, images, labels and location through setters, with no getters to
 * read them back.
 */
package com.velvivo.dtmednet.bean.request;

import com.velvivo.dtmednet.bean.ImgObjBean;

import java.util.List;

/**
 * Publishes a post.
 */
public class ReqPostCreateBean {
    private String topic;
    private String content;
    private List<ImgObjBean> imgObjList;
    private List<String> labelList;
    private String location;

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Both list setters keep the caller's list by reference, so edits to it after the call change
     * this request too.
     */
    public void setImgObjList(List<ImgObjBean> imgObjList) {
        this.imgObjList = imgObjList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
