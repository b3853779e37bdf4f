/*
 * Holds every detail of one user, from login and contact data through organisation, education and
 * title fields to friend, blacklist and counter state, and also serves as the stored form of a
 * user. Every setter just assigns, so the class keeps no rule between related fields, such as the
 * single and list titles or organizationId and organization. The four nested PropertyConverter
 * classes follow one pattern: a new Gson turns one nested value into JSON text and back, so the
 * field names of the nested bean become the stored keys. Java serialization writes the nested
 * beans along with the user, so they must be Serializable too.
 */
package com.velvivo.dtmednet.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.io.Serializable;
import java.util.List;

/**
 * A user (person or organisation). Kept in the greenDAO table "userinfo" (UserInfoBeanDao), which
 * reads rows through the all-fields constructor and stores organization, organizations, attention
 * and account as JSON text through the converters below; the title lists use
 * DaoHelper.StringConverter.
 */
public class UserInfoBean implements Serializable {
    /**
     * Boxed, so it can be null; unboxing a null id into a long throws NullPointerException.
     */
    private Long id;//用户id, also the key of the userinfo table
    private String username;//IM user name
    private String firstName;
    private String lastName;
    /**
     * A primitive flag that starts false; its accessors are getIsBlack and setIsBlack, built from
     * the field name.
     */
    private boolean isBlack;//on the current user's blacklist
    private String password;
    private String nickname;
    private int individualType;//个人类型
    private String headImgUrl;//头像
    private String phoneNumber;
    private String mobileVerificationCode;
    private String emailAddress;
    /**
     * status, individualType and userType are primitive ints, so an unfilled value reads as 0; for
     * userType that is neither of the two values its comment lists.
     */
    private int status;
    /**
     * enabled, isEmail and del are Boolean, so each can be true, false or null, and unboxing a
     * null one into a boolean, as in an if test, throws NullPointerException.
     */
    private Boolean enabled;
    private String type;
    private int userType;//1 个人, 2 机构
    private String openId;
    /**
     * A boxed id kept apart from the organization object below; nothing here keeps the two in
     * step.
     */
    private Long organizationId;//所属机构id
    private String organizationType;
    private String organizationName;
    private String organizationAbbreviation;
    private String idCardFont;
    private String idCardBack;
    private String areaCodeCh;
    private String areaCodeEn;
    private String areaCode;
    private Boolean isEmail;
    private String roleId;
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;
    private String menus;
    private String seniority;
    private String education;
    private String graduationUniversitiesColleges;
    private String universitiesColleges;
    private String admissionTime;
    private String department;
    private String mechanism;
    private String businessCard;
    private String educationId;
    private String designationId;
    private String positionId;
    /**
     * Stored as JSON text through OrganizationConverter, so renaming a field of OrganizationBean
     * changes the stored key.
     */
    private OrganizationBean organization;
    /**
     * Stored as a JSON array through OrganizationListConverter; an empty list is written as [] and
     * reads back as an empty list, while null stays null.
     */
    private List<OrganizationBean> organizations;
    private Boolean del;
    private String company;
    private String address;
    private String city;
    private String country;
    private String specialty;
    private String professinalNameCardId;
    /**
     * academicTitles and otherTitles are lists, while academicTitle and otherTitle below are
     * single strings; the class does not derive one form from the other.
     */
    private List<String> academicTitles;
    private List<String> otherTitles;
    private String otherTitle;
    private String academicTitle;
    private String position;
    private String designation;
    private String otherUserType;
    /**
     * Converted by AttentionConverter, so the fields of AttentionBean become the keys of the
     * stored JSON.
     */
    private AttentionBean attention;//关注/粉丝/收藏数
    /**
     * A primitive int, so an unfilled value is 0, outside the three listed values.
     */
    private int isFriend;//1, 2 or 3
    private AccountBean account;//DT coin account

    /**
     * Sets every field from its argument in declaration order. The arguments are positional, so
     * the parameter list must match what UserInfoBeanDao passes when it builds a user from a row,
     * and adding, removing or reordering a field means changing both. Lists and nested objects are
     * kept as the given references, not copied.
     */
    public UserInfoBean(Long id, String username, String firstName, String lastName,
            boolean isBlack, String password, String nickname, int individualType,
            String headImgUrl, String phoneNumber, String mobileVerificationCode,
            String emailAddress, int status, Boolean enabled, String type, int userType,
            String openId, Long organizationId, String organizationType, String organizationName,
            String organizationAbbreviation, String idCardFont, String idCardBack,
            String areaCodeCh, String areaCodeEn, String areaCode, Boolean isEmail, String roleId,
            String oldPassword, String newPassword, String confirmPassword, String menus,
            String seniority, String education, String graduationUniversitiesColleges,
            String universitiesColleges, String admissionTime, String department, String mechanism,
            String businessCard, String educationId, String designationId, String positionId,
            OrganizationBean organization, List<OrganizationBean> organizations, Boolean del,
            String company, String address, String city, String country, String specialty,
            String professinalNameCardId, List<String> academicTitles, List<String> otherTitles,
            String otherTitle, String academicTitle, String position, String designation,
            String otherUserType, AttentionBean attention, int isFriend, AccountBean account) {
        this.id = id;
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.isBlack = isBlack;
        this.password = password;
        this.nickname = nickname;
        this.individualType = individualType;
        this.headImgUrl = headImgUrl;
        this.phoneNumber = phoneNumber;
        this.mobileVerificationCode = mobileVerificationCode;
        this.emailAddress = emailAddress;
        this.status = status;
        this.enabled = enabled;
        this.type = type;
        this.userType = userType;
        this.openId = openId;
        this.organizationId = organizationId;
        this.organizationType = organizationType;
        this.organizationName = organizationName;
        this.organizationAbbreviation = organizationAbbreviation;
        this.idCardFont = idCardFont;
        this.idCardBack = idCardBack;
        this.areaCodeCh = areaCodeCh;
        this.areaCodeEn = areaCodeEn;
        this.areaCode = areaCode;
        this.isEmail = isEmail;
        this.roleId = roleId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.menus = menus;
        this.seniority = seniority;
        this.education = education;
        this.graduationUniversitiesColleges = graduationUniversitiesColleges;
        this.universitiesColleges = universitiesColleges;
        this.admissionTime = admissionTime;
        this.department = department;
        this.mechanism = mechanism;
        this.businessCard = businessCard;
        this.educationId = educationId;
        this.designationId = designationId;
        this.positionId = positionId;
        this.organization = organization;
        this.organizations = organizations;
        this.del = del;
        this.company = company;
        this.address = address;
        this.city = city;
        this.country = country;
        this.specialty = specialty;
        this.professinalNameCardId = professinalNameCardId;
        this.academicTitles = academicTitles;
        this.otherTitles = otherTitles;
        this.otherTitle = otherTitle;
        this.academicTitle = academicTitle;
        this.position = position;
        this.designation = designation;
        this.otherUserType = otherUserType;
        this.attention = attention;
        this.isFriend = isFriend;
        this.account = account;
    }

    /**
     * Leaves every field at its Java default: null for references and boxed values, 0 for the ints
     * and false for isBlack; the setters then fill fields one at a time.
     */
    public UserInfoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Returns the primitive flag, false unless it was set.
     */
    public boolean getIsBlack() {
        return this.isBlack;
    }

    /**
     * Only changes the local flag; nothing in this class passes the change on elsewhere.
     */
    public void setIsBlack(boolean isBlack) {
        this.isBlack = isBlack;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIndividualType() {
        return this.individualType;
    }

    public void setIndividualType(int individualType) {
        this.individualType = individualType;
    }

    public String getHeadImgUrl() {
        return this.headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMobileVerificationCode() {
        return this.mobileVerificationCode;
    }

    public void setMobileVerificationCode(String mobileVerificationCode) {
        this.mobileVerificationCode = mobileVerificationCode;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * May return null, and a caller that tests it directly in a condition unboxes it and throws
     * when it is null; getIsEmail and getDel behave the same way.
     */
    public Boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Accepts null, which makes the flag unknown again.
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUserType() {
        return this.userType;
    }

    /**
     * Takes any int with no range check, so values other than the two listed in the field's
     * comment are stored as given.
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getOpenId() {
        return this.openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public Long getOrganizationId() {
        return this.organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationType() {
        return this.organizationType;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public String getOrganizationName() {
        return this.organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationAbbreviation() {
        return this.organizationAbbreviation;
    }

    public void setOrganizationAbbreviation(String organizationAbbreviation) {
        this.organizationAbbreviation = organizationAbbreviation;
    }

    public String getIdCardFont() {
        return this.idCardFont;
    }

    public void setIdCardFont(String idCardFont) {
        this.idCardFont = idCardFont;
    }

    public String getIdCardBack() {
        return this.idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getAreaCodeCh() {
        return this.areaCodeCh;
    }

    public void setAreaCodeCh(String areaCodeCh) {
        this.areaCodeCh = areaCodeCh;
    }

    public String getAreaCodeEn() {
        return this.areaCodeEn;
    }

    public void setAreaCodeEn(String areaCodeEn) {
        this.areaCodeEn = areaCodeEn;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public Boolean getIsEmail() {
        return this.isEmail;
    }

    public void setIsEmail(Boolean isEmail) {
        this.isEmail = isEmail;
    }

    public String getRoleId() {
        return this.roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getOldPassword() {
        return this.oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return this.newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return this.confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getMenus() {
        return this.menus;
    }

    public void setMenus(String menus) {
        this.menus = menus;
    }

    public String getSeniority() {
        return this.seniority;
    }

    public void setSeniority(String seniority) {
        this.seniority = seniority;
    }

    public String getEducation() {
        return this.education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getGraduationUniversitiesColleges() {
        return this.graduationUniversitiesColleges;
    }

    public void setGraduationUniversitiesColleges(String graduationUniversitiesColleges) {
        this.graduationUniversitiesColleges = graduationUniversitiesColleges;
    }

    public String getUniversitiesColleges() {
        return this.universitiesColleges;
    }

    public void setUniversitiesColleges(String universitiesColleges) {
        this.universitiesColleges = universitiesColleges;
    }

    public String getAdmissionTime() {
        return this.admissionTime;
    }

    public void setAdmissionTime(String admissionTime) {
        this.admissionTime = admissionTime;
    }

    public String getDepartment() {
        return this.department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getMechanism() {
        return this.mechanism;
    }

    public void setMechanism(String mechanism) {
        this.mechanism = mechanism;
    }

    public String getBusinessCard() {
        return this.businessCard;
    }

    public void setBusinessCard(String businessCard) {
        this.businessCard = businessCard;
    }

    public String getEducationId() {
        return this.educationId;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public String getDesignationId() {
        return this.designationId;
    }

    public void setDesignationId(String designationId) {
        this.designationId = designationId;
    }

    public String getPositionId() {
        return this.positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /**
     * Returns the held object itself, so changing it changes this user's organisation as well.
     */
    public OrganizationBean getOrganization() {
        return this.organization;
    }

    public void setOrganization(OrganizationBean organization) {
        this.organization = organization;
    }

    /**
     * Returns the held list itself, possibly null; adding to it changes this user's list.
     */
    public List<OrganizationBean> getOrganizations() {
        return this.organizations;
    }

    public void setOrganizations(List<OrganizationBean> organizations) {
        this.organizations = organizations;
    }

    public Boolean getDel() {
        return this.del;
    }

    public void setDel(Boolean del) {
        this.del = del;
    }

    public String getCompany() {
        return this.company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getSpecialty() {
        return this.specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getProfessinalNameCardId() {
        return this.professinalNameCardId;
    }

    public void setProfessinalNameCardId(String professinalNameCardId) {
        this.professinalNameCardId = professinalNameCardId;
    }

    public List<String> getAcademicTitles() {
        return this.academicTitles;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show through this
     * user; setOtherTitles works the same way.
     */
    public void setAcademicTitles(List<String> academicTitles) {
        this.academicTitles = academicTitles;
    }

    public List<String> getOtherTitles() {
        return this.otherTitles;
    }

    public void setOtherTitles(List<String> otherTitles) {
        this.otherTitles = otherTitles;
    }

    public String getOtherTitle() {
        return this.otherTitle;
    }

    public void setOtherTitle(String otherTitle) {
        this.otherTitle = otherTitle;
    }

    public String getAcademicTitle() {
        return this.academicTitle;
    }

    public void setAcademicTitle(String academicTitle) {
        this.academicTitle = academicTitle;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDesignation() {
        return this.designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getOtherUserType() {
        return this.otherUserType;
    }

    public void setOtherUserType(String otherUserType) {
        this.otherUserType = otherUserType;
    }

    /**
     * Returns the held counters object, or null when none was set; changes made to it show in this
     * user.
     */
    public AttentionBean getAttention() {
        return this.attention;
    }

    public void setAttention(AttentionBean attention) {
        this.attention = attention;
    }

    public int getIsFriend() {
        return this.isFriend;
    }

    /**
     * Stores any int with no check against the three values the field's comment lists.
     */
    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    /**
     * Returns the held account object, or null when none was set.
     */
    public AccountBean getAccount() {
        return this.account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    /**
     * Stores the organisation as JSON text.
     */
    public static class OrganizationConverter implements PropertyConverter<OrganizationBean, String> {
        @Override
        public OrganizationBean convertToEntityProperty(String databaseValue) {
            // Parses the stored text with a fresh Gson, so the converter keeps no state between
            // rows; null text gives null, and malformed text makes Gson throw JsonSyntaxException.
            return new Gson().fromJson(databaseValue, OrganizationBean.class);
        }

        @Override
        public String convertToDatabaseValue(OrganizationBean entityProperty) {
            // Gson writes only the non-null fields: an introduction of "abc" becomes
            // {"organizationIntroduction":"abc"}, and a null introduction gives {}.
            return new Gson().toJson(entityProperty);
        }
    }

    /**
     * Stores the list of organisations as a JSON array.
     */
    public static class OrganizationListConverter implements PropertyConverter<List<OrganizationBean>, String> {
        @Override
        public List<OrganizationBean> convertToEntityProperty(String databaseValue) {
            // The anonymous TypeToken subclass keeps the element type List<OrganizationBean> at
            // run time; with List.class alone Gson would fill the list with maps instead of
            // OrganizationBean objects.
            return new Gson().fromJson(databaseValue, new TypeToken<List<OrganizationBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<OrganizationBean> entityProperty) {
            // Writes a JSON array, so two organisations become [{...},{...}] and an empty list
            // becomes [].
            return new Gson().toJson(entityProperty);
        }
    }

    /**
     * Stores the counters as JSON text.
     */
    public static class AttentionConverter implements PropertyConverter<AttentionBean, String> {
        @Override
        public AttentionBean convertToEntityProperty(String databaseValue) {
            // Gson skips JSON keys the class does not have and leaves fields with no matching key
            // at their defaults, so after a field of AttentionBean is renamed, rows written before
            // the rename read that field as null or 0.
            return new Gson().fromJson(databaseValue, AttentionBean.class);
        }

        @Override
        public String convertToDatabaseValue(AttentionBean entityProperty) {
            // Writes the counters with a new Gson on each call, leaving out null fields.
            return new Gson().toJson(entityProperty);
        }
    }

    /**
     * Stores the account as JSON text.
     */
    public static class AccountConverter implements PropertyConverter<AccountBean, String> {
        @Override
        public AccountBean convertToEntityProperty(String databaseValue) {
            // Parses the account JSON; a row that holds a key AccountBean no longer has still
            // parses, because Gson skips unknown keys.
            return new Gson().fromJson(databaseValue, AccountBean.class);
        }

        @Override
        public String convertToDatabaseValue(AccountBean entityProperty) {
            // Writes the account's non-null fields as JSON text.
            return new Gson().toJson(entityProperty);
        }
    }
}
