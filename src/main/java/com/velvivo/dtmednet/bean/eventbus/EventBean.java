/*
 * Event payload carrying an int idStr, a String tag and a String ValueStr; the int defaults to 0
 * and the strings to null.
 */
package com.velvivo.dtmednet.bean.eventbus;

/**
 * 描述：EventBus
 */
public class EventBean {
    /**
     * 标记
     */
    private int idStr;
    private String tag;
    private String ValueStr;

    public int getIdStr() {
        return idStr;
    }

    public void setIdStr(int idStr) {
        this.idStr = idStr;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getValueStr() {
        return ValueStr;
    }

    /**
     * Assigns the capitalized field ValueStr without this., since the parameter name differs from
     * it only in case.
     */
    public void setValueStr(String valueStr) {
        ValueStr = valueStr;
    }
}
