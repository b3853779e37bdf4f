/*
 * Builds the fixed list of phone area codes, creating a new list on every call. getAreaCodeBean
 * fills one AreaCodeBean from its code, Chinese name, English name and currency.
 */
package com.velvivo.dtmednet;

import com.velvivo.dtmednet.bean.AreaCodeBean;

import java.util.LinkedList;

/**
 * Fixed data of the app.
 */
public class DataDic {

    /**
     * Phone area codes offered on registration and password reset. The first entry is the default
     * choice of the screens.
     */
    public static LinkedList<AreaCodeBean> getAreaCodeBeanLinkedList() {
        // A new list on each call, so a caller that removes or reorders entries does not affect
        // other callers.
        LinkedList<AreaCodeBean> list = new LinkedList<>();
        list.add(getAreaCodeBean("+86", "中国", "China", "CNY"));
        list.add(getAreaCodeBean("+852", "中国香港", "Hong Kong, China", "HKD"));
        list.add(getAreaCodeBean("+853", "中国澳门", "Macao, China", "MOP"));
        list.add(getAreaCodeBean("+886", "中国台湾", "Taiwan, China", "TWD"));
        list.add(getAreaCodeBean("+1", "美国", "United States", "USD"));
        // "+1" appears twice (United States and Canada), so the area code alone does not identify
        // an entry; the currency tells them apart (USD vs CAD).
        list.add(getAreaCodeBean("+1", "加拿大", "Canada", "CAD"));
        list.add(getAreaCodeBean("+44", "英国", "United Kingdom", "GBP"));
        // Germany and France share "EUR", so the currency alone does not identify an entry either.
        list.add(getAreaCodeBean("+49", "德国", "Germany", "EUR"));
        list.add(getAreaCodeBean("+33", "法国", "France", "EUR"));
        list.add(getAreaCodeBean("+81", "日本", "Japan", "JPY"));
        list.add(getAreaCodeBean("+82", "韩国", "Korea", "KRW"));
        list.add(getAreaCodeBean("+65", "新加坡", "Singapore", "SGD"));
        list.add(getAreaCodeBean("+61", "澳大利亚", "Australia", "AUD"));
        return list;
    }

    private static AreaCodeBean getAreaCodeBean(String areaCode, String name, String enName, String currency) {
        AreaCodeBean bean = new AreaCodeBean();
        bean.setAreaCode(areaCode);
        bean.setName(name);
        bean.setEnName(enName);
        bean.setCurrency(currency);
        return bean;
    }
}
