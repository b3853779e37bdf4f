package com.velvivo.dtmednet.bean.list;

/**
 * One address of a course (country, province, city), parsed from the JSON text of
 * HomeBean.getAddress().
 */
public class AddressListBean {
    private String country;
    private String province;
    private String city;

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
