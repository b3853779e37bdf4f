package com.velvivo.dtmednet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a case. Its id and userId are text.
 */
public class HomeCaseBean implements Serializable {
    private String id;
    private String name;
    private String content;
    private String userId;
    private UserInfoBean sysUser;
    private String imgStrList;//picture addresses joined by ","
    private List<ImgObjBean> imgObjList;
    private List<MaterialBean> materialsList;
    private int isFree;
    private int views;
    private String updateTime;
    private GeneralCountBean generalCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserInfoBean getSysUser() {
        return sysUser;
    }

    public void setSysUser(UserInfoBean sysUser) {
        this.sysUser = sysUser;
    }

    public String getImgStrList() {
        return imgStrList;
    }

    public void setImgStrList(String imgStrList) {
        this.imgStrList = imgStrList;
    }

    public List<ImgObjBean> getImgObjList() {
        return imgObjList;
    }

    public void setImgObjList(List<ImgObjBean> imgObjList) {
        this.imgObjList = imgObjList;
    }

    public List<MaterialBean> getMaterialsList() {
        return materialsList;
    }

    public void setMaterialsList(List<MaterialBean> materialsList) {
        this.materialsList = materialsList;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public GeneralCountBean getGeneralCount() {
        return generalCount;
    }

    public void setGeneralCount(GeneralCountBean generalCount) {
        this.generalCount = generalCount;
    }

    /**
     * Same counts as getGeneralCount(): the case detail screen reads them under both names.
     */
    public GeneralCountBean getGeneralCountBean() {
        return generalCount;
    }
}
