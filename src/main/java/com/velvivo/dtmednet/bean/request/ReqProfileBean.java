/*
 * Collects a user's profile edits field by field, from names and contact details to workplace,
 * education, titles and address, with no getters to read them back; the id is a boxed Long, so it
 * can be left null.
 */
package com.velvivo.dtmednet.bean.request;

/**
 * Profile update. Some setters are spelled with a lower-case letter after "set"; the fields
 * keep the usual names.
 */
public class ReqProfileBean {
    /**
     * A boxed Long: null means no id was set, where a primitive would default to 0.
     */
    private Long id;
    private String firstName;
    private String lastName;
    private String nickname;
    private String headImgUrl;
    private String individualType;
    private String otherUserType;
    private String phoneNum;
    private String emailStr;
    private String organizationName;
    private String department;
    private String seniority;
    private String admissionTime;
    private String education;
    private String universitiesColleges;
    private String position;
    private String designation;
    /**
     * The two title fields are arrays, the only multi-valued fields here; their setters keep the
     * caller's array, not a copy.
     */
    private String[] academicTitles;
    private String[] otherTitles;
    private String specialty;
    private String professinalNameCardId;
    private String businessCard;
    private String company;
    private String address;
    private String city;
    private String country;

    public void setId(Long id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setIndividualType(String individualType) {
        this.individualType = individualType;
    }

    public void setOtherUserType(String otherUserType) {
        this.otherUserType = otherUserType;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setEmailStr(String emailStr) {
        this.emailStr = emailStr;
    }

    /**
     * Call sites must use the lower-case spelling, which also holds for the department, seniority
     * and admissionTime setters below.
     */
    public void setorganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setdepartment(String department) {
        this.department = department;
    }

    public void setseniority(String seniority) {
        this.seniority = seniority;
    }

    /**
     * admissionTime is kept as text; nothing here parses it or checks it as a date.
     */
    public void setadmissionTime(String admissionTime) {
        this.admissionTime = admissionTime;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setUniversitiesColleges(String universitiesColleges) {
        this.universitiesColleges = universitiesColleges;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * Stores the array reference itself, so a later change to an element of the caller's array
     * also changes this request.
     */
    public void setAcademicTitles(String[] academicTitles) {
        this.academicTitles = academicTitles;
    }

    public void setOtherTitles(String[] otherTitles) {
        this.otherTitles = otherTitles;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public void setProfessinalNameCardId(String professinalNameCardId) {
        this.professinalNameCardId = professinalNameCardId;
    }

    public void setBusinessCard(String businessCard) {
        this.businessCard = businessCard;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Like every field here, country is optional at this level: nothing in the class rejects null
     * or empty values.
     */
    public void setCountry(String country) {
        this.country = country;
    }
}
