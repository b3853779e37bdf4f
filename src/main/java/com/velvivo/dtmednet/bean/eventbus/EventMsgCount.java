/*
 * Event payload carrying one boolean, addIs, which starts false until its setter runs.
 */
package com.velvivo.dtmednet.bean.eventbus;

/**
 * 描述：EventBus
 */
public class EventMsgCount {
    private boolean addIs;

    public boolean isAddIs() {
        return addIs;
    }

    public void setAddIs(boolean addIs) {
        this.addIs = addIs;
    }
}
