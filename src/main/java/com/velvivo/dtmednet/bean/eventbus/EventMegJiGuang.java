/*
 * Event payload holding one boolean, isShowHong, read through isShowHong() and false unless set.
 */
package com.velvivo.dtmednet.bean.eventbus;

/**
 * 描述：EventBus
 */
public class EventMegJiGuang {
    private boolean isShowHong;

    public boolean isShowHong() {
        return isShowHong;
    }

    public void setShowHong(boolean showHong) {
        isShowHong = showHong;
    }
}
