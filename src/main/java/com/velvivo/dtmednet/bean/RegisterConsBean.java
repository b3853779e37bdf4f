package com.velvivo.dtmednet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One group of registration constants (education, position...), told apart by type.
 */
public class RegisterConsBean implements Serializable {
    private List<String> data;

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
