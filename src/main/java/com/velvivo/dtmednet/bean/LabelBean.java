/*
 * Wraps one label name, readable and settable, so a list of LabelBean can stand for a set of tags.
 */
package com.velvivo.dtmednet.bean;

import java.io.Serializable;

/**
 * A label (tag) name.
 */
public class LabelBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
