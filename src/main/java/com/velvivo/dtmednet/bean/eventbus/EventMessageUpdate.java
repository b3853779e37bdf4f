/*
 * Event payload with a single boolean updateMess, false until setUpdateMess(true) is called.
 */
package com.velvivo.dtmednet.bean.eventbus;

public class EventMessageUpdate {
    private boolean updateMess;

    public boolean isUpdateMess() {
        return updateMess;
    }

    public void setUpdateMess(boolean updateMess) {
        this.updateMess = updateMess;
    }
}
