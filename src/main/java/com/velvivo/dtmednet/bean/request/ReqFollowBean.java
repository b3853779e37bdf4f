/*
 * Mutable request holder with two parallel groups of fields, one prefixed att and one prefixed
 * fan. Each group carries a user id, user name, avatar, organization id and organization name. It
 * only stores and returns values; nothing here checks that either group is filled in or that the
 * two user ids differ.
 */
package com.velvivo.dtmednet.bean.request;

public class ReqFollowBean {

    /**
     * The Long ids stay null until set, so readers must allow for null rather than assuming zero.
     */
    private Long attUserId;

    private String attUserName;
    private String attAvatar;
    private Long attOrganizationId;
    private String attOrganizationName;
    /**
     * The fan group has the same five kinds of fields as the att group, with matching types, and
     * each has its own getter and setter pair.
     */
    private Long fanUserId;
    private String fanUserName;
    private String fanAvatar;
    private Long fanOrganizationId;
    private String fanOrganizationName;

    public Long getAttUserId() {
        return attUserId;
    }

    public void setAttUserId(Long attUserId) {
        this.attUserId = attUserId;
    }

    public String getAttUserName() {
        return attUserName;
    }

    public void setAttUserName(String attUserName) {
        this.attUserName = attUserName;
    }

    public String getAttAvatar() {
        return attAvatar;
    }

    public void setAttAvatar(String attAvatar) {
        this.attAvatar = attAvatar;
    }

    public Long getAttOrganizationId() {
        return attOrganizationId;
    }

    public void setAttOrganizationId(Long attOrganizationId) {
        this.attOrganizationId = attOrganizationId;
    }

    public Long getFanUserId() {
        return fanUserId;
    }

    public void setFanUserId(Long fanUserId) {
        this.fanUserId = fanUserId;
    }

    public String getFanUserName() {
        return fanUserName;
    }

    public void setFanUserName(String fanUserName) {
        this.fanUserName = fanUserName;
    }

    public String getFanAvatar() {
        return fanAvatar;
    }

    public void setFanAvatar(String fanAvatar) {
        this.fanAvatar = fanAvatar;
    }

    public Long getFanOrganizationId() {
        return fanOrganizationId;
    }

    public void setFanOrganizationId(Long fanOrganizationId) {
        this.fanOrganizationId = fanOrganizationId;
    }

    /**
     * These organization name accessors sit after the others rather than beside their fields. Bean
     * property names come from the method names alone, so their position in the class changes
     * nothing.
     */
    public String getAttOrganizationName() {
        return attOrganizationName;
    }

    public void setAttOrganizationName(String attOrganizationName) {
        this.attOrganizationName = attOrganizationName;
    }

    public String getFanOrganizationName() {
        return fanOrganizationName;
    }

    public void setFanOrganizationName(String fanOrganizationName) {
        this.fanOrganizationName = fanOrganizationName;
    }
}
