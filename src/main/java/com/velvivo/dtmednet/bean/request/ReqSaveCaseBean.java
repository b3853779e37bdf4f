/*
 * Collects the fields of a case to save or publish: text parts, author data, images, materials,
 * labels, specialty and subspecialty with their label lists, place, language and pricing. Material
 * files come in as nested MaterialBean name and URL pairs. All values enter through setters, and
 * none is read back in this class.
 */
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
    /**
     * materials as text and materialsList as a structured list are separate fields; setting one
     * does not fill or clear the other.
     */
    private String materials;
    private List<MaterialBean> materialsList;
    private List<LabelBean> labelList;
    /**
     * Specialty and subspecialty each appear twice, as a string and as a list of LabelBean; the
     * class keeps the two forms independent.
     */
    private String specialty;
    private List<LabelBean> specialtyLabelList;
    private String subspecialty;
    private List<LabelBean> subSpecialtyLabelList;
    private String country;
    private String location;
    private String language;
    private int isFree;
    /**
     * price is a BigDecimal, which keeps decimal amounts exact, for example 0.10 stays 0.10 rather
     * than a binary approximation; it stays null until setPrice is called.
     */
    private BigDecimal price;
    /**
     * downloadable and postable are primitive booleans and read false until set to true.
     */
    private boolean downloadable;
    private boolean postable;

    public void setName(String name) {
        this.name = name;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setImgObjList(List<ImgObjBean> imgObjList) {
        this.imgObjList = imgObjList;
    }

    public void setMaterials(String materials) {
        this.materials = materials;
    }

    public void setMaterialsList(List<MaterialBean> materialsList) {
        this.materialsList = materialsList;
    }

    public void setLabelList(List<LabelBean> labelList) {
        this.labelList = labelList;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public void setSpecialtyLabelList(List<LabelBean> specialtyLabelList) {
        this.specialtyLabelList = specialtyLabelList;
    }

    public void setSubspecialty(String subspecialty) {
        this.subspecialty = subspecialty;
    }

    public void setSubSpecialtyLabelList(List<LabelBean> subSpecialtyLabelList) {
        this.subSpecialtyLabelList = subSpecialtyLabelList;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public void setPostable(boolean postable) {
        this.postable = postable;
    }

    /**
     * A material file of the case.
     */
    public static class MaterialBean {
        /**
         * Name and URL of one file, both stored as given with no check on the form of the URL.
         */
        private String name;
        private String url;

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
