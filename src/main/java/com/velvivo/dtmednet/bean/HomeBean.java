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
    private Long id;
    private int type;//kind of item; the screens switch on it
    private int courseType;
    private String name;
    private String content;
    private String description;
    private UserInfoBean sysUser;//发布人
    private String imgStrList;//picture addresses joined by ","
    private List<ImgObjBean> imgObjList;
    private String video;
    private String videoCover;
    private String slides;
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
    private long viewCount;
    private int forwardCount;
    private int forwardType;
    private Long forwardId;
    private HomeBean forwardDetailVo;//被转发的内容
    private Integer flagIsDelete;//1 = deleted
    private String sendTime;
    private String updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getSlides() {
        return slides;
    }

    public void setSlides(String slides) {
        this.slides = slides;
    }

    public String getLabelList() {
        return labelList;
    }

    public void setLabelList(String labelList) {
        this.labelList = labelList;
    }

    public List<LabelBean> getLabelLists() {
        return labelLists;
    }

    public void setLabelLists(List<LabelBean> labelLists) {
        this.labelLists = labelLists;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getSubSpecialty() {
        return subSpecialty;
    }

    public void setSubSpecialty(String subSpecialty) {
        this.subSpecialty = subSpecialty;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCoProvider() {
        return coProvider;
    }

    public void setCoProvider(String coProvider) {
        this.coProvider = coProvider;
    }

    public String getPickBadge() {
        return pickBadge;
    }

    public void setPickBadge(String pickBadge) {
        this.pickBadge = pickBadge;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public Boolean getPurchased() {
        return purchased;
    }

    public void setPurchased(Boolean purchased) {
        this.purchased = purchased;
    }

    public boolean isPurchase() {
        return purchase;
    }

    public void setPurchase(boolean purchase) {
        this.purchase = purchase;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public List<MaterialBean> getMaterialsList() {
        return materialsList;
    }

    public void setMaterialsList(List<MaterialBean> materialsList) {
        this.materialsList = materialsList;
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

    public void setLikedUsers(List<LikeUserBean> likedUsers) {
        this.likedUsers = likedUsers;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    public int getForwardCount() {
        return forwardCount;
    }

    public void setForwardCount(int forwardCount) {
        this.forwardCount = forwardCount;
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

    public Integer getFlagIsDelete() {
        return flagIsDelete;
    }

    public void setFlagIsDelete(Integer flagIsDelete) {
        this.flagIsDelete = flagIsDelete;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
