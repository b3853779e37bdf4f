/*
 * Event payload with two booleans, isPause and isChongLoadKejian, both false until set.
 */
package com.velvivo.dtmednet.bean.eventbus;

/**
 * 描述：EventBus
 */
public class EventVideoPay {
    private boolean isPause;

    /**
     * Reads a field declared further down; Java allows field declarations after the methods that
     * use them.
     */
    public boolean isChongLoadKejian() {
        return isChongLoadKejian;
    }

    public void setChongLoadKejian(boolean chongLoadKejian) {
        isChongLoadKejian = chongLoadKejian;
    }

    private boolean isChongLoadKejian;//重新加载
    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }
}
