package com.velvivo.dtmednet.bean.request;

/**
 * Profile update. Some setters are spelled with a lower-case letter after "set"; the fields
 * keep the usual names.
 */
public class ReqProfileBean {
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
    private String[] academicTitles;
    private String[] otherTitles;
    private String specialty;
    private String professinalNameCardId;
    private String businessCard;
    private String company;
    private String address;
    private String city;
    private String country;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getIndividualType() {
        return individualType;
    }

    public void setIndividualType(String individualType) {
        this.individualType = individualType;
    }

    public String getOtherUserType() {
        return otherUserType;
    }

    public void setOtherUserType(String otherUserType) {
        this.otherUserType = otherUserType;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getEmailStr() {
        return emailStr;
    }

    public void setEmailStr(String emailStr) {
        this.emailStr = emailStr;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setorganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getDepartment() {
        return department;
    }

    public void setdepartment(String department) {
        this.department = department;
    }

    public String getSeniority() {
        return seniority;
    }

    public void setseniority(String seniority) {
        this.seniority = seniority;
    }

    public String getAdmissionTime() {
        return admissionTime;
    }

    public void setadmissionTime(String admissionTime) {
        this.admissionTime = admissionTime;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getUniversitiesColleges() {
        return universitiesColleges;
    }

    public void setUniversitiesColleges(String universitiesColleges) {
        this.universitiesColleges = universitiesColleges;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String[] getAcademicTitles() {
        return academicTitles;
    }

    public void setAcademicTitles(String[] academicTitles) {
        this.academicTitles = academicTitles;
    }

    public String[] getOtherTitles() {
        return otherTitles;
    }

    public void setOtherTitles(String[] otherTitles) {
        this.otherTitles = otherTitles;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getProfessinalNameCardId() {
        return professinalNameCardId;
    }

    public void setProfessinalNameCardId(String professinalNameCardId) {
        this.professinalNameCardId = professinalNameCardId;
    }

    public String getBusinessCard() {
        return businessCard;
    }

    public void setBusinessCard(String businessCard) {
        this.businessCard = businessCard;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
