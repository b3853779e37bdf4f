/*
 * Carries an int count and the boolean flag isOpera, read through getCount() and isOpera(); a
 * fresh object holds 0 and false.
 */
package com.velvivo.dtmednet.bean;

import java.io.Serializable;

public class LikeCountBean implements Serializable {
    private int count;
    private boolean isOpera;

    public boolean isOpera() {
        return isOpera;
    }

    public void setOpera(boolean opera) {
        isOpera = opera;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
