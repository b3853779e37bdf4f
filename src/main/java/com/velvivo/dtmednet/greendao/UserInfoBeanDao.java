/*
 * Stores UserInfoBean objects in the SQLite table userinfo and rebuilds them from query rows,
 * supplying the hooks that greenDAO's AbstractDao calls on insert, update and load. Properties
 * gives each field a 0-based ordinal and a column name. createTable declares the 62 columns in
 * that order, both bindValues methods write field N to statement parameter N+1, and both
 * readEntity methods read field N from cursor column offset+N, so all five must change together.
 * Six converter fields turn object and list fields into TEXT and back. The Long id lives in _id,
 * and the row id SQLite assigns on insert is copied back into the entity.
 */
package com.velvivo.dtmednet.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velvivo.dtmednet.bean.AccountBean;
import com.velvivo.dtmednet.bean.AttentionBean;
import com.velvivo.dtmednet.bean.OrganizationBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.helper.DaoHelper;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "userinfo".
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    /**
     * Table name. createTable and dropTable repeat it as a literal string, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "userinfo";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, the entity field name, a primary-key flag
         * and a column name. The ordinal ties the file together: it is the column's position in
         * createTable, the statement parameter index minus one in bindValues, and the cursor
         * position minus offset in readEntity. Id is a boxed Long so a new entity can exist
         * without a key. It is the only property flagged as primary key, and it maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Username, ordinal 1, is bound at parameter 2 and read from offset + 1. Most String
         * properties follow this plain TEXT pattern with no converter involved.
         */
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property FirstName = new Property(2, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(3, String.class, "lastName", false, "LAST_NAME");
        /**
         * boolean.class is a primitive, so the column is NOT NULL. bindValues always writes 1 or 0
         * here, and readEntity reads it without a null check. IndividualType, Status, UserType and
         * IsFriend follow the same pattern with int.
         */
        public final static Property IsBlack = new Property(4, boolean.class, "isBlack", false, "IS_BLACK");
        public final static Property Password = new Property(5, String.class, "password", false, "PASSWORD");
        public final static Property Nickname = new Property(6, String.class, "nickname", false, "NICKNAME");
        public final static Property IndividualType = new Property(7, int.class, "individualType", false, "INDIVIDUAL_TYPE");
        public final static Property HeadImgUrl = new Property(8, String.class, "headImgUrl", false, "HEAD_IMG_URL");
        public final static Property PhoneNumber = new Property(9, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property MobileVerificationCode = new Property(10, String.class, "mobileVerificationCode", false, "MOBILE_VERIFICATION_CODE");
        public final static Property EmailAddress = new Property(11, String.class, "emailAddress", false, "EMAIL_ADDRESS");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
        /**
         * Boolean.class is boxed, so the column may hold NULL and the entity gets null back.
         * IsEmail and Del work the same way. IsBlack, by contrast, can only be true or false.
         */
        public final static Property Enabled = new Property(13, Boolean.class, "enabled", false, "ENABLED");
        public final static Property Type = new Property(14, String.class, "type", false, "TYPE");
        public final static Property UserType = new Property(15, int.class, "userType", false, "USER_TYPE");
        public final static Property OpenId = new Property(16, String.class, "openId", false, "OPEN_ID");
        /**
         * OrganizationId is a plain nullable INTEGER column bound with bindLong. No code in this
         * class ties it to the Organization or Organizations columns.
         */
        public final static Property OrganizationId = new Property(17, Long.class, "organizationId", false, "ORGANIZATION_ID");
        public final static Property OrganizationType = new Property(18, String.class, "organizationType", false, "ORGANIZATION_TYPE");
        public final static Property OrganizationName = new Property(19, String.class, "organizationName", false, "ORGANIZATION_NAME");
        public final static Property OrganizationAbbreviation = new Property(20, String.class, "organizationAbbreviation", false, "ORGANIZATION_ABBREVIATION");
        public final static Property IdCardFont = new Property(21, String.class, "idCardFont", false, "ID_CARD_FONT");
        public final static Property IdCardBack = new Property(22, String.class, "idCardBack", false, "ID_CARD_BACK");
        public final static Property AreaCodeCh = new Property(23, String.class, "areaCodeCh", false, "AREA_CODE_CH");
        public final static Property AreaCodeEn = new Property(24, String.class, "areaCodeEn", false, "AREA_CODE_EN");
        public final static Property AreaCode = new Property(25, String.class, "areaCode", false, "AREA_CODE");
        public final static Property IsEmail = new Property(26, Boolean.class, "isEmail", false, "IS_EMAIL");
        public final static Property RoleId = new Property(27, String.class, "roleId", false, "ROLE_ID");
        public final static Property OldPassword = new Property(28, String.class, "oldPassword", false, "OLD_PASSWORD");
        public final static Property NewPassword = new Property(29, String.class, "newPassword", false, "NEW_PASSWORD");
        public final static Property ConfirmPassword = new Property(30, String.class, "confirmPassword", false, "CONFIRM_PASSWORD");
        public final static Property Menus = new Property(31, String.class, "menus", false, "MENUS");
        public final static Property Seniority = new Property(32, String.class, "seniority", false, "SENIORITY");
        public final static Property Education = new Property(33, String.class, "education", false, "EDUCATION");
        public final static Property GraduationUniversitiesColleges = new Property(34, String.class, "graduationUniversitiesColleges", false, "GRADUATION_UNIVERSITIES_COLLEGES");
        public final static Property UniversitiesColleges = new Property(35, String.class, "universitiesColleges", false, "UNIVERSITIES_COLLEGES");
        public final static Property AdmissionTime = new Property(36, String.class, "admissionTime", false, "ADMISSION_TIME");
        public final static Property Department = new Property(37, String.class, "department", false, "DEPARTMENT");
        public final static Property Mechanism = new Property(38, String.class, "mechanism", false, "MECHANISM");
        public final static Property BusinessCard = new Property(39, String.class, "businessCard", false, "BUSINESS_CARD");
        public final static Property EducationId = new Property(40, String.class, "educationId", false, "EDUCATION_ID");
        public final static Property DesignationId = new Property(41, String.class, "designationId", false, "DESIGNATION_ID");
        public final static Property PositionId = new Property(42, String.class, "positionId", false, "POSITION_ID");
        /**
         * Organization is declared String.class even though the entity field is an
         * OrganizationBean, because the column holds the text that organizationConverter produces.
         * Organizations, AcademicTitles, OtherTitles, Attention and Account are stored the same
         * way through their own converters.
         */
        public final static Property Organization = new Property(43, String.class, "organization", false, "ORGANIZATION");
        public final static Property Organizations = new Property(44, String.class, "organizations", false, "ORGANIZATIONS");
        /**
         * Del is a boxed Boolean, so a row can record true, false or no value at all. It is stored
         * as 1, 0 or NULL.
         */
        public final static Property Del = new Property(45, Boolean.class, "del", false, "DEL");
        public final static Property Company = new Property(46, String.class, "company", false, "COMPANY");
        public final static Property Address = new Property(47, String.class, "address", false, "ADDRESS");
        public final static Property City = new Property(48, String.class, "city", false, "CITY");
        public final static Property Country = new Property(49, String.class, "country", false, "COUNTRY");
        public final static Property Specialty = new Property(50, String.class, "specialty", false, "SPECIALTY");
        public final static Property ProfessinalNameCardId = new Property(51, String.class, "professinalNameCardId", false, "PROFESSINAL_NAME_CARD_ID");
        public final static Property AcademicTitles = new Property(52, String.class, "academicTitles", false, "ACADEMIC_TITLES");
        public final static Property OtherTitles = new Property(53, String.class, "otherTitles", false, "OTHER_TITLES");
        public final static Property OtherTitle = new Property(54, String.class, "otherTitle", false, "OTHER_TITLE");
        public final static Property AcademicTitle = new Property(55, String.class, "academicTitle", false, "ACADEMIC_TITLE");
        public final static Property Position = new Property(56, String.class, "position", false, "POSITION");
        public final static Property Designation = new Property(57, String.class, "designation", false, "DESIGNATION");
        public final static Property OtherUserType = new Property(58, String.class, "otherUserType", false, "OTHER_USER_TYPE");
        public final static Property Attention = new Property(59, String.class, "attention", false, "ATTENTION");
        /**
         * Ordinal 60, so it is bound at parameter 61 and read at offset + 60. The column is NOT
         * NULL and is read with getInt without a null check.
         */
        public final static Property IsFriend = new Property(60, int.class, "isFriend", false, "IS_FRIEND");
        /**
         * Account has the last ordinal, 61, so the table has 62 columns and the highest statement
         * parameter is 62. A new property must take ordinal 62 and be appended at the end of
         * createTable, both bindValues methods and both readEntity methods, in that same position.
         */
        public final static Property Account = new Property(61, String.class, "account", false, "ACCOUNT");
    }

    /**
     * Converter for the Organization column. When binding it is called only with a non-null
     * OrganizationBean, and when reading only with the string of a non-NULL column, so NULL never
     * reaches it from this class.
     */
    private final UserInfoBean.OrganizationConverter organizationConverter = new UserInfoBean.OrganizationConverter();
    /**
     * Converts the List<OrganizationBean> for the Organizations column. It is used only when the
     * list reference itself is non-null.
     */
    private final UserInfoBean.OrganizationListConverter organizationsConverter = new UserInfoBean.OrganizationListConverter();
    /**
     * Two separate StringConverter instances serve AcademicTitles and OtherTitles. Each turns a
     * List<String> into one TEXT value and back.
     */
    private final DaoHelper.StringConverter academicTitlesConverter = new DaoHelper.StringConverter();
    private final DaoHelper.StringConverter otherTitlesConverter = new DaoHelper.StringConverter();
    /**
     * Converter for the Attention column, at parameter 60 and cursor position offset + 59.
     */
    private final UserInfoBean.AttentionConverter attentionConverter = new UserInfoBean.AttentionConverter();
    /**
     * Converter for Account, the last column in the table.
     */
    private final UserInfoBean.AccountConverter accountConverter = new UserInfoBean.AccountConverter();

    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession attached.
     */
    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the DaoSession it belongs to. In either constructor the converter fields
     * above are created fresh for each DAO instance.
     */
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. _id is INTEGER PRIMARY KEY, which
        // SQLite treats as the row id, so inserting NULL there makes SQLite choose a new key. The
        // five NOT NULL columns match the five primitive fields, and every other column accepts
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"userinfo\" (" + //
                "\"_id\" INTEGER PRIMARY KEY UNIQUE ," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"FIRST_NAME\" TEXT," + // 2: firstName
                "\"LAST_NAME\" TEXT," + // 3: lastName
                "\"IS_BLACK\" INTEGER NOT NULL ," + // 4: isBlack
                "\"PASSWORD\" TEXT," + // 5: password
                "\"NICKNAME\" TEXT," + // 6: nickname
                "\"INDIVIDUAL_TYPE\" INTEGER NOT NULL ," + // 7: individualType
                "\"HEAD_IMG_URL\" TEXT," + // 8: headImgUrl
                "\"PHONE_NUMBER\" TEXT," + // 9: phoneNumber
                "\"MOBILE_VERIFICATION_CODE\" TEXT," + // 10: mobileVerificationCode
                "\"EMAIL_ADDRESS\" TEXT," + // 11: emailAddress
                "\"STATUS\" INTEGER NOT NULL ," + // 12: status
                "\"ENABLED\" INTEGER," + // 13: enabled
                "\"TYPE\" TEXT," + // 14: type
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 15: userType
                "\"OPEN_ID\" TEXT," + // 16: openId
                "\"ORGANIZATION_ID\" INTEGER," + // 17: organizationId
                "\"ORGANIZATION_TYPE\" TEXT," + // 18: organizationType
                "\"ORGANIZATION_NAME\" TEXT," + // 19: organizationName
                "\"ORGANIZATION_ABBREVIATION\" TEXT," + // 20: organizationAbbreviation
                "\"ID_CARD_FONT\" TEXT," + // 21: idCardFont
                "\"ID_CARD_BACK\" TEXT," + // 22: idCardBack
                "\"AREA_CODE_CH\" TEXT," + // 23: areaCodeCh
                "\"AREA_CODE_EN\" TEXT," + // 24: areaCodeEn
                "\"AREA_CODE\" TEXT," + // 25: areaCode
                "\"IS_EMAIL\" INTEGER," + // 26: isEmail
                "\"ROLE_ID\" TEXT," + // 27: roleId
                "\"OLD_PASSWORD\" TEXT," + // 28: oldPassword
                "\"NEW_PASSWORD\" TEXT," + // 29: newPassword
                "\"CONFIRM_PASSWORD\" TEXT," + // 30: confirmPassword
                "\"MENUS\" TEXT," + // 31: menus
                "\"SENIORITY\" TEXT," + // 32: seniority
                "\"EDUCATION\" TEXT," + // 33: education
                "\"GRADUATION_UNIVERSITIES_COLLEGES\" TEXT," + // 34: graduationUniversitiesColleges
                "\"UNIVERSITIES_COLLEGES\" TEXT," + // 35: universitiesColleges
                "\"ADMISSION_TIME\" TEXT," + // 36: admissionTime
                "\"DEPARTMENT\" TEXT," + // 37: department
                "\"MECHANISM\" TEXT," + // 38: mechanism
                "\"BUSINESS_CARD\" TEXT," + // 39: businessCard
                "\"EDUCATION_ID\" TEXT," + // 40: educationId
                "\"DESIGNATION_ID\" TEXT," + // 41: designationId
                "\"POSITION_ID\" TEXT," + // 42: positionId
                "\"ORGANIZATION\" TEXT," + // 43: organization
                "\"ORGANIZATIONS\" TEXT," + // 44: organizations
                "\"DEL\" INTEGER," + // 45: del
                "\"COMPANY\" TEXT," + // 46: company
                "\"ADDRESS\" TEXT," + // 47: address
                "\"CITY\" TEXT," + // 48: city
                "\"COUNTRY\" TEXT," + // 49: country
                "\"SPECIALTY\" TEXT," + // 50: specialty
                "\"PROFESSINAL_NAME_CARD_ID\" TEXT," + // 51: professinalNameCardId
                "\"ACADEMIC_TITLES\" TEXT," + // 52: academicTitles
                "\"OTHER_TITLES\" TEXT," + // 53: otherTitles
                "\"OTHER_TITLE\" TEXT," + // 54: otherTitle
                "\"ACADEMIC_TITLE\" TEXT," + // 55: academicTitle
                "\"POSITION\" TEXT," + // 56: position
                "\"DESIGNATION\" TEXT," + // 57: designation
                "\"OTHER_USER_TYPE\" TEXT," + // 58: otherUserType
                "\"ATTENTION\" TEXT," + // 59: attention
                "\"IS_FRIEND\" INTEGER NOT NULL ," + // 60: isFriend
                "\"ACCOUNT\" TEXT);"); // 61: account
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, dropping a table that is not there is a no-op rather than an SQL
        // error. In either case all rows of the table are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"userinfo\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from one entity using greenDAO's DatabaseStatement
     * wrapper. Parameter indices are 1-based, so the field with ordinal N goes to index N+1; for
     * example, isBlack with ordinal 4 is bound at index 5. The SQLiteStatement overload below must
     * bind the same values at the same indices.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // The statement is reused across entities. Clearing first resets every parameter to NULL,
        // so a field skipped below because it is null is written as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which lets SQLite assign the key on insert. An id
        // that is already set is written as is.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null string is simply not bound and stays NULL. An empty string is not null, so it is
        // stored as an empty TEXT value and reads back as an empty string.
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(3, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(4, lastName);
        }
        // The primitive boolean has no null case: true becomes 1 and false becomes 0, matching the
        // NOT NULL column.
        stmt.bindLong(5, entity.getIsBlack() ? 1L: 0L);
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(7, nickname);
        }
        // int fields are bound directly with bindLong, widening to long, and need no null check.
        stmt.bindLong(8, entity.getIndividualType());
 
        String headImgUrl = entity.getHeadImgUrl();
        if (headImgUrl != null) {
            stmt.bindString(9, headImgUrl);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(10, phoneNumber);
        }
 
        String mobileVerificationCode = entity.getMobileVerificationCode();
        if (mobileVerificationCode != null) {
            stmt.bindString(11, mobileVerificationCode);
        }
 
        String emailAddress = entity.getEmailAddress();
        if (emailAddress != null) {
            stmt.bindString(12, emailAddress);
        }
        stmt.bindLong(13, entity.getStatus());
 
        // A boxed Boolean that is null stays NULL; otherwise it is bound as 1 or 0. This lets
        // true, false and unknown all survive a round trip.
        Boolean enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindLong(14, enabled ? 1L: 0L);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(15, type);
        }
        stmt.bindLong(16, entity.getUserType());
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(17, openId);
        }
 
        // A Long organizationId is bound only when present. A null value leaves the column NULL
        // rather than storing 0.
        Long organizationId = entity.getOrganizationId();
        if (organizationId != null) {
            stmt.bindLong(18, organizationId);
        }
 
        String organizationType = entity.getOrganizationType();
        if (organizationType != null) {
            stmt.bindString(19, organizationType);
        }
 
        String organizationName = entity.getOrganizationName();
        if (organizationName != null) {
            stmt.bindString(20, organizationName);
        }
 
        String organizationAbbreviation = entity.getOrganizationAbbreviation();
        if (organizationAbbreviation != null) {
            stmt.bindString(21, organizationAbbreviation);
        }
 
        String idCardFont = entity.getIdCardFont();
        if (idCardFont != null) {
            stmt.bindString(22, idCardFont);
        }
 
        String idCardBack = entity.getIdCardBack();
        if (idCardBack != null) {
            stmt.bindString(23, idCardBack);
        }
 
        String areaCodeCh = entity.getAreaCodeCh();
        if (areaCodeCh != null) {
            stmt.bindString(24, areaCodeCh);
        }
 
        String areaCodeEn = entity.getAreaCodeEn();
        if (areaCodeEn != null) {
            stmt.bindString(25, areaCodeEn);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(26, areaCode);
        }
 
        // isEmail gets the same three-state handling as enabled, at parameter 27.
        Boolean isEmail = entity.getIsEmail();
        if (isEmail != null) {
            stmt.bindLong(27, isEmail ? 1L: 0L);
        }
 
        String roleId = entity.getRoleId();
        if (roleId != null) {
            stmt.bindString(28, roleId);
        }
 
        String oldPassword = entity.getOldPassword();
        if (oldPassword != null) {
            stmt.bindString(29, oldPassword);
        }
 
        String newPassword = entity.getNewPassword();
        if (newPassword != null) {
            stmt.bindString(30, newPassword);
        }
 
        String confirmPassword = entity.getConfirmPassword();
        if (confirmPassword != null) {
            stmt.bindString(31, confirmPassword);
        }
 
        String menus = entity.getMenus();
        if (menus != null) {
            stmt.bindString(32, menus);
        }
 
        String seniority = entity.getSeniority();
        if (seniority != null) {
            stmt.bindString(33, seniority);
        }
 
        String education = entity.getEducation();
        if (education != null) {
            stmt.bindString(34, education);
        }
 
        String graduationUniversitiesColleges = entity.getGraduationUniversitiesColleges();
        if (graduationUniversitiesColleges != null) {
            stmt.bindString(35, graduationUniversitiesColleges);
        }
 
        String universitiesColleges = entity.getUniversitiesColleges();
        if (universitiesColleges != null) {
            stmt.bindString(36, universitiesColleges);
        }
 
        String admissionTime = entity.getAdmissionTime();
        if (admissionTime != null) {
            stmt.bindString(37, admissionTime);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(38, department);
        }
 
        String mechanism = entity.getMechanism();
        if (mechanism != null) {
            stmt.bindString(39, mechanism);
        }
 
        String businessCard = entity.getBusinessCard();
        if (businessCard != null) {
            stmt.bindString(40, businessCard);
        }
 
        String educationId = entity.getEducationId();
        if (educationId != null) {
            stmt.bindString(41, educationId);
        }
 
        String designationId = entity.getDesignationId();
        if (designationId != null) {
            stmt.bindString(42, designationId);
        }
 
        String positionId = entity.getPositionId();
        if (positionId != null) {
            stmt.bindString(43, positionId);
        }
 
        // Object fields pass through their converter only when non-null, so the converters never
        // see null here. The resulting string fills the TEXT column at index 44.
        OrganizationBean organization = entity.getOrganization();
        if (organization != null) {
            stmt.bindString(44, organizationConverter.convertToDatabaseValue(organization));
        }
 
        // A null list leaves the column NULL, which readEntity turns back into null. An empty list
        // is not null, so it is handed to the converter like any other list.
        List<OrganizationBean> organizations = entity.getOrganizations();
        if (organizations != null) {
            stmt.bindString(45, organizationsConverter.convertToDatabaseValue(organizations));
        }
 
        // del, at parameter 46, is another nullable Boolean stored as 1, 0 or NULL.
        Boolean del = entity.getDel();
        if (del != null) {
            stmt.bindLong(46, del ? 1L: 0L);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(47, company);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(48, address);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(49, city);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(50, country);
        }
 
        String specialty = entity.getSpecialty();
        if (specialty != null) {
            stmt.bindString(51, specialty);
        }
 
        String professinalNameCardId = entity.getProfessinalNameCardId();
        if (professinalNameCardId != null) {
            stmt.bindString(52, professinalNameCardId);
        }
 
        // academicTitles and otherTitles use different instances of the same converter class, at
        // parameters 53 and 54.
        List<String> academicTitles = entity.getAcademicTitles();
        if (academicTitles != null) {
            stmt.bindString(53, academicTitlesConverter.convertToDatabaseValue(academicTitles));
        }
 
        List<String> otherTitles = entity.getOtherTitles();
        if (otherTitles != null) {
            stmt.bindString(54, otherTitlesConverter.convertToDatabaseValue(otherTitles));
        }
 
        String otherTitle = entity.getOtherTitle();
        if (otherTitle != null) {
            stmt.bindString(55, otherTitle);
        }
 
        String academicTitle = entity.getAcademicTitle();
        if (academicTitle != null) {
            stmt.bindString(56, academicTitle);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(57, position);
        }
 
        String designation = entity.getDesignation();
        if (designation != null) {
            stmt.bindString(58, designation);
        }
 
        String otherUserType = entity.getOtherUserType();
        if (otherUserType != null) {
            stmt.bindString(59, otherUserType);
        }
 
        // attention is bound at parameter 60 only when the AttentionBean is non-null.
        AttentionBean attention = entity.getAttention();
        if (attention != null) {
            stmt.bindString(60, attentionConverter.convertToDatabaseValue(attention));
        }
        // isFriend is an int in a NOT NULL column, so parameter 61 is always bound, even though it
        // sits between two converter-backed columns.
        stmt.bindLong(61, entity.getIsFriend());
 
        // Account, ordinal 61, fills the last parameter, 62.
        AccountBean account = entity.getAccount();
        if (account != null) {
            stmt.bindString(62, accountConverter.convertToDatabaseValue(account));
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement version, but on Android's SQLiteStatement
     * directly. The two bodies must stay identical in order and index, or a row written through
     * one path would put values in the wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Clears leftovers from the previous execution here as well. Without this step a null
        // field would inherit the value bound for the previous entity.
        stmt.clearBindings();
 
        // Parameter 1 is _id. Leaving it unbound lets an insert take a new row id, which
        // updateKeyAfterInsert then stores in the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(3, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(4, lastName);
        }
        // Worked case: an entity with isBlack false binds 0L at index 5. readEntity later sees
        // getShort return 0 and sets isBlack back to false.
        stmt.bindLong(5, entity.getIsBlack() ? 1L: 0L);
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(7, nickname);
        }
        stmt.bindLong(8, entity.getIndividualType());
 
        String headImgUrl = entity.getHeadImgUrl();
        if (headImgUrl != null) {
            stmt.bindString(9, headImgUrl);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(10, phoneNumber);
        }
 
        String mobileVerificationCode = entity.getMobileVerificationCode();
        if (mobileVerificationCode != null) {
            stmt.bindString(11, mobileVerificationCode);
        }
 
        String emailAddress = entity.getEmailAddress();
        if (emailAddress != null) {
            stmt.bindString(12, emailAddress);
        }
        stmt.bindLong(13, entity.getStatus());
 
        // If enabled is null, the parameter stays NULL from clearBindings. readEntity's isNull
        // check then restores null rather than false.
        Boolean enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindLong(14, enabled ? 1L: 0L);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(15, type);
        }
        stmt.bindLong(16, entity.getUserType());
 
        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(17, openId);
        }
 
        Long organizationId = entity.getOrganizationId();
        if (organizationId != null) {
            stmt.bindLong(18, organizationId);
        }
 
        String organizationType = entity.getOrganizationType();
        if (organizationType != null) {
            stmt.bindString(19, organizationType);
        }
 
        String organizationName = entity.getOrganizationName();
        if (organizationName != null) {
            stmt.bindString(20, organizationName);
        }
 
        String organizationAbbreviation = entity.getOrganizationAbbreviation();
        if (organizationAbbreviation != null) {
            stmt.bindString(21, organizationAbbreviation);
        }
 
        String idCardFont = entity.getIdCardFont();
        if (idCardFont != null) {
            stmt.bindString(22, idCardFont);
        }
 
        String idCardBack = entity.getIdCardBack();
        if (idCardBack != null) {
            stmt.bindString(23, idCardBack);
        }
 
        String areaCodeCh = entity.getAreaCodeCh();
        if (areaCodeCh != null) {
            stmt.bindString(24, areaCodeCh);
        }
 
        String areaCodeEn = entity.getAreaCodeEn();
        if (areaCodeEn != null) {
            stmt.bindString(25, areaCodeEn);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(26, areaCode);
        }
 
        Boolean isEmail = entity.getIsEmail();
        if (isEmail != null) {
            stmt.bindLong(27, isEmail ? 1L: 0L);
        }
 
        String roleId = entity.getRoleId();
        if (roleId != null) {
            stmt.bindString(28, roleId);
        }
 
        String oldPassword = entity.getOldPassword();
        if (oldPassword != null) {
            stmt.bindString(29, oldPassword);
        }
 
        String newPassword = entity.getNewPassword();
        if (newPassword != null) {
            stmt.bindString(30, newPassword);
        }
 
        String confirmPassword = entity.getConfirmPassword();
        if (confirmPassword != null) {
            stmt.bindString(31, confirmPassword);
        }
 
        String menus = entity.getMenus();
        if (menus != null) {
            stmt.bindString(32, menus);
        }
 
        String seniority = entity.getSeniority();
        if (seniority != null) {
            stmt.bindString(33, seniority);
        }
 
        String education = entity.getEducation();
        if (education != null) {
            stmt.bindString(34, education);
        }
 
        String graduationUniversitiesColleges = entity.getGraduationUniversitiesColleges();
        if (graduationUniversitiesColleges != null) {
            stmt.bindString(35, graduationUniversitiesColleges);
        }
 
        String universitiesColleges = entity.getUniversitiesColleges();
        if (universitiesColleges != null) {
            stmt.bindString(36, universitiesColleges);
        }
 
        String admissionTime = entity.getAdmissionTime();
        if (admissionTime != null) {
            stmt.bindString(37, admissionTime);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(38, department);
        }
 
        String mechanism = entity.getMechanism();
        if (mechanism != null) {
            stmt.bindString(39, mechanism);
        }
 
        String businessCard = entity.getBusinessCard();
        if (businessCard != null) {
            stmt.bindString(40, businessCard);
        }
 
        String educationId = entity.getEducationId();
        if (educationId != null) {
            stmt.bindString(41, educationId);
        }
 
        String designationId = entity.getDesignationId();
        if (designationId != null) {
            stmt.bindString(42, designationId);
        }
 
        String positionId = entity.getPositionId();
        if (positionId != null) {
            stmt.bindString(43, positionId);
        }
 
        // organization, bound at index 44, is read back from cursor position offset + 43 through a
        // converter of the same class. The same converter class must be used on both sides.
        OrganizationBean organization = entity.getOrganization();
        if (organization != null) {
            stmt.bindString(44, organizationConverter.convertToDatabaseValue(organization));
        }
 
        // organizations, bound at index 45, reads back from offset + 44 through
        // organizationsConverter.
        List<OrganizationBean> organizations = entity.getOrganizations();
        if (organizations != null) {
            stmt.bindString(45, organizationsConverter.convertToDatabaseValue(organizations));
        }
 
        Boolean del = entity.getDel();
        if (del != null) {
            stmt.bindLong(46, del ? 1L: 0L);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(47, company);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(48, address);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(49, city);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(50, country);
        }
 
        String specialty = entity.getSpecialty();
        if (specialty != null) {
            stmt.bindString(51, specialty);
        }
 
        String professinalNameCardId = entity.getProfessinalNameCardId();
        if (professinalNameCardId != null) {
            stmt.bindString(52, professinalNameCardId);
        }
 
        List<String> academicTitles = entity.getAcademicTitles();
        if (academicTitles != null) {
            stmt.bindString(53, academicTitlesConverter.convertToDatabaseValue(academicTitles));
        }
 
        List<String> otherTitles = entity.getOtherTitles();
        if (otherTitles != null) {
            stmt.bindString(54, otherTitlesConverter.convertToDatabaseValue(otherTitles));
        }
 
        String otherTitle = entity.getOtherTitle();
        if (otherTitle != null) {
            stmt.bindString(55, otherTitle);
        }
 
        String academicTitle = entity.getAcademicTitle();
        if (academicTitle != null) {
            stmt.bindString(56, academicTitle);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(57, position);
        }
 
        String designation = entity.getDesignation();
        if (designation != null) {
            stmt.bindString(58, designation);
        }
 
        String otherUserType = entity.getOtherUserType();
        if (otherUserType != null) {
            stmt.bindString(59, otherUserType);
        }
 
        // attention, bound at index 60, reads back from offset + 59.
        AttentionBean attention = entity.getAttention();
        if (attention != null) {
            stmt.bindString(60, attentionConverter.convertToDatabaseValue(attention));
        }
        stmt.bindLong(61, entity.getIsFriend());
 
        // account, bound at index 62, reads back from offset + 61, the last column of this table's
        // block.
        AccountBean account = entity.getAccount();
        if (account != null) {
            stmt.bindString(62, accountConverter.convertToDatabaseValue(account));
        }
    }

    /**
     * Reads only the primary key from the first column of this table's block in the cursor. A NULL
     * _id gives null instead of a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the _id column whatever offset the caller uses, because Id has ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the all-fields constructor, passing the 62 values in
        // ordinal order. The argument list must follow UserInfoBean's constructor exactly, since
        // adjacent String parameters would accept each other's values without a compile error.
        // offset is where this table's first column sits in the cursor: with offset 0, username is
        // read from column 1, and with offset 10, from column 11.
        UserInfoBean entity = new UserInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firstName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastName
            cursor.getShort(offset + 4) != 0, // isBlack
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // password
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nickname
            cursor.getInt(offset + 7), // individualType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // headImgUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // phoneNumber
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mobileVerificationCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // emailAddress
            cursor.getInt(offset + 12), // status
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // enabled
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // type
            cursor.getInt(offset + 15), // userType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // openId
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // organizationId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // organizationType
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // organizationName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // organizationAbbreviation
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // idCardFont
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // idCardBack
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // areaCodeCh
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // areaCodeEn
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // areaCode
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // isEmail
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // roleId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // oldPassword
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // newPassword
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // confirmPassword
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // menus
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // seniority
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // education
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // graduationUniversitiesColleges
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // universitiesColleges
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // admissionTime
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // department
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // mechanism
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // businessCard
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // educationId
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // designationId
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // positionId
            cursor.isNull(offset + 43) ? null : organizationConverter.convertToEntityProperty(cursor.getString(offset + 43)), // organization
            cursor.isNull(offset + 44) ? null : organizationsConverter.convertToEntityProperty(cursor.getString(offset + 44)), // organizations
            cursor.isNull(offset + 45) ? null : cursor.getShort(offset + 45) != 0, // del
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // company
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // address
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // city
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // country
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // specialty
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // professinalNameCardId
            cursor.isNull(offset + 52) ? null : academicTitlesConverter.convertToEntityProperty(cursor.getString(offset + 52)), // academicTitles
            cursor.isNull(offset + 53) ? null : otherTitlesConverter.convertToEntityProperty(cursor.getString(offset + 53)), // otherTitles
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // otherTitle
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // academicTitle
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // position
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // designation
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // otherUserType
            cursor.isNull(offset + 59) ? null : attentionConverter.convertToEntityProperty(cursor.getString(offset + 59)), // attention
            cursor.getInt(offset + 60), // isFriend
            cursor.isNull(offset + 61) ? null : accountConverter.convertToEntityProperty(cursor.getString(offset + 61)) // account
        );
        // The returned entity is a new object. The overload below refills an existing entity
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // Refills an existing entity in place, using the same column positions as the constructor
        // call above. Every field is set, so fields whose column is NULL are overwritten with null
        // rather than left unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFirstName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // In the NOT NULL boolean column any non-zero value reads as true, so a stored 2 would
        // also give true.
        entity.setIsBlack(cursor.getShort(offset + 4) != 0);
        entity.setPassword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNickname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // int columns are read with getInt without a null check, relying on the NOT NULL
        // constraint from createTable.
        entity.setIndividualType(cursor.getInt(offset + 7));
        entity.setHeadImgUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhoneNumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMobileVerificationCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEmailAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        // Nullable booleans check isNull first, so NULL maps to null rather than false.
        entity.setEnabled(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserType(cursor.getInt(offset + 15));
        entity.setOpenId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // organizationId keeps the distinction between NULL and a stored number by checking isNull
        // before getLong.
        entity.setOrganizationId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setOrganizationType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOrganizationName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOrganizationAbbreviation(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIdCardFont(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIdCardBack(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAreaCodeCh(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAreaCodeEn(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAreaCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // isEmail is read with the same three-state pattern: NULL gives null, 0 gives false, and
        // anything else gives true.
        entity.setIsEmail(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setRoleId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setOldPassword(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setNewPassword(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setConfirmPassword(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setMenus(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setSeniority(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setEducation(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setGraduationUniversitiesColleges(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setUniversitiesColleges(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setAdmissionTime(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setDepartment(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setMechanism(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setBusinessCard(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setEducationId(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setDesignationId(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setPositionId(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        // Converter columns are decoded only when non-NULL, so this method never passes a null
        // string to a converter.
        entity.setOrganization(cursor.isNull(offset + 43) ? null : organizationConverter.convertToEntityProperty(cursor.getString(offset + 43)));
        entity.setOrganizations(cursor.isNull(offset + 44) ? null : organizationsConverter.convertToEntityProperty(cursor.getString(offset + 44)));
        // del is restored as null, false or true, mirroring how bindValues wrote it at parameter
        // 46.
        entity.setDel(cursor.isNull(offset + 45) ? null : cursor.getShort(offset + 45) != 0);
        entity.setCompany(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setAddress(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setCity(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setCountry(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setSpecialty(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setProfessinalNameCardId(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        // academicTitles and otherTitles each decode through their own converter instance, from
        // offset + 52 and offset + 53.
        entity.setAcademicTitles(cursor.isNull(offset + 52) ? null : academicTitlesConverter.convertToEntityProperty(cursor.getString(offset + 52)));
        entity.setOtherTitles(cursor.isNull(offset + 53) ? null : otherTitlesConverter.convertToEntityProperty(cursor.getString(offset + 53)));
        entity.setOtherTitle(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setAcademicTitle(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setPosition(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setDesignation(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setOtherUserType(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setAttention(cursor.isNull(offset + 59) ? null : attentionConverter.convertToEntityProperty(cursor.getString(offset + 59)));
        // isFriend is a NOT NULL int, read with getInt at offset + 60.
        entity.setIsFriend(cursor.getInt(offset + 60));
        // account, the last column, completes the refill. A new column would need its setter call
        // appended after this one.
        entity.setAccount(cursor.isNull(offset + 61) ? null : accountConverter.convertToEntityProperty(cursor.getString(offset + 61)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // Called after an insert with the row id SQLite returned. Because _id is INTEGER PRIMARY
        // KEY, that row id is the key, so it is written into the entity and returned as the Long
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfoBean entity) {
        // Tolerates null: a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserInfoBean entity) {
        // Unlike getKey, this dereferences entity, so it expects a non-null argument. An entity
        // whose id was never set counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // A constant true with no per-entity check, telling AbstractDao that rows of this table
        // can be updated through this DAO by key.
        return true;
    }
    
}
