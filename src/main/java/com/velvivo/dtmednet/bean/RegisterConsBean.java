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

    public List<String> getData() {
        return data;
    }
}
