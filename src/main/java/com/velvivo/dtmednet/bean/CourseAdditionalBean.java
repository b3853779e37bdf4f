package com.velvivo.dtmednet.bean;

/**
 * Additional material of a bought course: material and receipt file addresses.
 */
public class CourseAdditionalBean {
    private String material;
    private String receipt;

    public String getMaterial() {
        return material;
    }

    public String getReceipt() {
        return receipt;
    }
}
