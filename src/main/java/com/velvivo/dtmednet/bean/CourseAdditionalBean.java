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

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }
}
