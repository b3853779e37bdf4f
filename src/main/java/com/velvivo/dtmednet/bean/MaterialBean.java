/*
 * Holds the display name and address of one material file, both settable, so a material can be
 * built field by field before use.
 */
package com.velvivo.dtmednet.bean;

import java.io.Serializable;

/**
 * A case material file: name and address.
 */
public class MaterialBean implements Serializable {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
