package com.velvivo.dtmednet.bean;

import java.io.Serializable;

/**
 * One group of registration constants (education, position...), told apart by type.
 */
public class RegisterConsBean implements Serializable {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
