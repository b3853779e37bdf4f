package com.velvivo.dtmednet.bean.request;

import com.velvivo.dtmednet.bean.ImgObjBean;
import com.velvivo.dtmednet.bean.LabelBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Saves or publishes a case.
 */
public class ReqSaveCaseBean {
    private String name;
    private String subject;
    private String description;
    private String content;
    private String userId;
    private String userName;
    private int userType;
    private List<ImgObjBean> imgObjList;
    private String materials;
    private List<MaterialBean> materialsList;
    private List<LabelBean> labelList;
    private String specialty;
    private List<LabelBean> specialtyLabelList;
    private String subspecialty;
    private List<LabelBean> subSpecialtyLabelList;
    private String country;
    private String location;
    private String language;
    private int isFree;
    private BigDecimal price;
    private boolean downloadable;
    private boolean postable;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public List<ImgObjBean> getImgObjList() {
        return imgObjList;
    }

    public void setImgObjList(List<ImgObjBean> imgObjList) {
        this.imgObjList = imgObjList;
    }

    public String getMaterials() {
        return materials;
    }

    public void setMaterials(String materials) {
        this.materials = materials;
    }

    public List<MaterialBean> getMaterialsList() {
        return materialsList;
    }

    public void setMaterialsList(List<MaterialBean> materialsList) {
        this.materialsList = materialsList;
    }

    public List<LabelBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelBean> labelList) {
        this.labelList = labelList;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public List<LabelBean> getSpecialtyLabelList() {
        return specialtyLabelList;
    }

    public void setSpecialtyLabelList(List<LabelBean> specialtyLabelList) {
        this.specialtyLabelList = specialtyLabelList;
    }

    public String getSubspecialty() {
        return subspecialty;
    }

    public void setSubspecialty(String subspecialty) {
        this.subspecialty = subspecialty;
    }

    public List<LabelBean> getSubSpecialtyLabelList() {
        return subSpecialtyLabelList;
    }

    public void setSubSpecialtyLabelList(List<LabelBean> subSpecialtyLabelList) {
        this.subSpecialtyLabelList = subSpecialtyLabelList;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public boolean isPostable() {
        return postable;
    }

    public void setPostable(boolean postable) {
        this.postable = postable;
    }

    /**
     * A material file of the case.
     */
    public static class MaterialBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
