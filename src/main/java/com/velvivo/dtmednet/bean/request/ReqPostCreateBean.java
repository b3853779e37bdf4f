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

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImgObjBean> getImgObjList() {
        return imgObjList;
    }

    public void setImgObjList(List<ImgObjBean> imgObjList) {
        this.imgObjList = imgObjList;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
