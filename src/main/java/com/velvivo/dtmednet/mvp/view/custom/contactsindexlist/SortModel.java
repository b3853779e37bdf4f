package com.velvivo.dtmednet.mvp.view.custom.contactsindexlist;

import com.velvivo.dtmednet.bean.UserInfoBean;

/**
 * One row of the contacts index list: the shown name, its index letter ("A" to "Z" or "#"),
 * the user behind it and whether the row is checked.
 */
public class SortModel {
    private String name;
    private String letters;
    private UserInfoBean userInfoBean;
    private boolean hasChecked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public boolean isHasChecked() {
        return hasChecked;
    }

    public void setHasChecked(boolean hasChecked) {
        this.hasChecked = hasChecked;
    }
}
