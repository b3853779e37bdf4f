/*
 * Holds only an organisation's introduction text; UserInfoBean stores single ones and lists of
 * them as JSON.
 */
package com.velvivo.dtmednet.bean;

import java.io.Serializable;

/**
 * Organisation of a user.
 */
public class OrganizationBean implements Serializable {
    private String organizationIntroduction;//机构简介

    public String getOrganizationIntroduction() {
        return organizationIntroduction;
    }
}
