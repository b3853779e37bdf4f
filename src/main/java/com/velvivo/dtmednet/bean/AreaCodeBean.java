package com.velvivo.dtmednet.bean;

/**
 * One phone area code: the label shown (for example "+86"), the Chinese and English country
 * names and the currency sent on registration.
 */
public class AreaCodeBean {
    private String areaCode;//区号, with the leading +
    private String name;//中文名
    private String enName;//英文名
    private String currency;//币种

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
