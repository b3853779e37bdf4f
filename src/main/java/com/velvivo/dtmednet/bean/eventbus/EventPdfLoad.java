/*
 * Event payload with a lone boolean isStop, false unless setStop(true) is called.
 */
package com.velvivo.dtmednet.bean.eventbus;

public class EventPdfLoad {
    private boolean isStop;

    public boolean isStop() {
        return isStop;
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }
}
