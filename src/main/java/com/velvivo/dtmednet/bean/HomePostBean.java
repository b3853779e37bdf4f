package com.velvivo.dtmednet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a post. Shares its field names with HomeBean (CollectUtil converts between the two
 * through Gson).
 */
public class HomePostBean implements Serializable {
    private Long id;
    private String topic;
    private String content;
    private String pictures;
    private List<ImgObjBean> imgObjList;
    private Long sendUserId;//发布人id
    private UserInfoBean sysUser;//发布人
    private String sendTime;
    private int views;
    private int forwardType;
    private Long forwardId;
    private HomeBean forwardDetailVo;//被转发的内容

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public List<ImgObjBean> getImgObjList() {
        return imgObjList;
    }

    public void setImgObjList(List<ImgObjBean> imgObjList) {
        this.imgObjList = imgObjList;
    }

    public Long getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(Long sendUserId) {
        this.sendUserId = sendUserId;
    }

    public UserInfoBean getSysUser() {
        return sysUser;
    }

    public void setSysUser(UserInfoBean sysUser) {
        this.sysUser = sysUser;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getForwardType() {
        return forwardType;
    }

    public void setForwardType(int forwardType) {
        this.forwardType = forwardType;
    }

    public Long getForwardId() {
        return forwardId;
    }

    public void setForwardId(Long forwardId) {
        this.forwardId = forwardId;
    }

    public HomeBean getForwardDetailVo() {
        return forwardDetailVo;
    }

    public void setForwardDetailVo(HomeBean forwardDetailVo) {
        this.forwardDetailVo = forwardDetailVo;
    }
}
