/*
 * Carries one feed entry whose kind is told by type, so a single class holds the union of what
 * every kind needs, and fields a kind does not use stay null or 0. Some data appears twice in two
 * shapes, raw text and a parsed list (imgStrList with imgObjList, labelList with labelLists), and
 * nothing here keeps the pairs in step. Java serialization writes the object together with
 * everything it references, including a forwarded HomeBean.
 */
package com.velvivo.dtmednet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One item of the home feeds (post, case, course or live), of the collect and subscription
 * lists and of a user page; type says which. forwardDetailVo is the forwarded item.
 * HomePostBean and HomeCourseBean are turned into this class through Gson (CollectUtil), so
 * they use the same field names and types for what they share.
 */
public class HomeBean implements Serializable {
    /**
     * Long, so an entry with no id reads as null rather than 0, and unboxing it into a long would
     * then throw.
     */
    private Long id;
    private int type;//kind of item; the screens switch on it
    private int courseType;
    private String name;
    private String content;
    private String description;
    private UserInfoBean sysUser;//发布人
    /**
     * Splitting "a.jpg,b.jpg" on "," yields two picture addresses.
     */
    private String imgStrList;//picture addresses joined by ","
    private List<ImgObjBean> imgObjList;
    private String video;
    private String videoCover;
    private String slides;
    /**
     * Text form of the labels; labelLists below is the list form, and the class does not derive
     * one from the other.
     */
    private String labelList;//labels as JSON text
    private List<LabelBean> labelLists;
    private String specialty;
    private String subSpecialty;
    private String location;
    private String address;//addresses as JSON text
    private String country;
    private String coProvider;
    private String pickBadge;
    private int isFree;//0 = not free
    private Boolean purchased;//已购买, null when unknown
    /**
     * A second, primitive purchase flag beside purchased: it defaults to false, cannot express
     * unknown, and nothing here keeps the two equal.
     */
    private boolean purchase;
    private int buyNumber;
    private int liveStatus;
    private String beginTime;
    private String finishTime;
    private Long duration;//seconds
    private List<MaterialBean> materialsList;
    private GeneralCountBean generalCount;
    private List<LikeUserBean> likedUsers;
    private int views;
    /**
     * views is an int and viewCount a long; they are separate counters, each read through its own
     * getter.
     */
    private long viewCount;
    private int forwardCount;
    private int forwardType;
    private Long forwardId;
    /**
     * Points to another HomeBean, so forwards can nest, and Java serialization writes the whole
     * chain.
     */
    private HomeBean forwardDetailVo;//被转发的内容
    /**
     * Integer, so null, 0 and 1 are all possible; check for null or compare with equals instead of
     * unboxing.
     */
    private Integer flagIsDelete;//1 = deleted
    private String sendTime;
    private String updateTime;

    public Long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    /**
     * Setters exist only for type, name, sysUser, generalCount and forwardType, so these are the
     * only fields a caller can change after the object is built.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getCourseType() {
        return courseType;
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

    public String getDescription() {
        return description;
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

    public List<ImgObjBean> getImgObjList() {
        return imgObjList;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getSlides() {
        return slides;
    }

    public String getLabelList() {
        return labelList;
    }

    public List<LabelBean> getLabelLists() {
        return labelLists;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getSubSpecialty() {
        return subSpecialty;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getCoProvider() {
        return coProvider;
    }

    public String getPickBadge() {
        return pickBadge;
    }

    public int getIsFree() {
        return isFree;
    }

    public Boolean getPurchased() {
        return purchased;
    }

    /**
     * Named isPurchase because the field is a primitive boolean, while getPurchased above returns
     * the nullable Boolean field.
     */
    public boolean isPurchase() {
        return purchase;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public Long getDuration() {
        return duration;
    }

    public List<MaterialBean> getMaterialsList() {
        return materialsList;
    }

    public GeneralCountBean getGeneralCount() {
        return generalCount;
    }

    public void setGeneralCount(GeneralCountBean generalCount) {
        this.generalCount = generalCount;
    }

    public List<LikeUserBean> getLikedUsers() {
        return likedUsers;
    }

    public int getViews() {
        return views;
    }

    public long getViewCount() {
        return viewCount;
    }

    public int getForwardCount() {
        return forwardCount;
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

    public HomeBean getForwardDetailVo() {
        return forwardDetailVo;
    }

    public Integer getFlagIsDelete() {
        return flagIsDelete;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
