/*
 * Holds a case's detail with text ids, its author, pictures both as joined text and as objects,
 * material files, view count and like and collect counts.
 */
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
    /**
     * A primitive int, so a case whose data never set it reads as 0.
     */
    private int isFree;
    private int views;
    private String updateTime;
    private GeneralCountBean generalCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getUserId() {
        return userId;
    }

    public UserInfoBean getSysUser() {
        return sysUser;
    }

    public String getImgStrList() {
        return imgStrList;
    }

    public List<ImgObjBean> getImgObjList() {
        return imgObjList;
    }

    public List<MaterialBean> getMaterialsList() {
        return materialsList;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getViews() {
        return views;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public GeneralCountBean getGeneralCount() {
        return generalCount;
    }

    /**
     * Same counts as getGeneralCount(): the case detail screen reads them under both names.
     */
    public GeneralCountBean getGeneralCountBean() {
        // Returns the very same object as getGeneralCount, not a copy, so a change made through
        // either getter shows through both.
        return generalCount;
    }
}
