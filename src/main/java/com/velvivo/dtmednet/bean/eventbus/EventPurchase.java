/*
 * Event payload pairing a boolean isPurchase with a String courseId; the id is kept as text and
 * stays null until set.
 */
package com.velvivo.dtmednet.bean.eventbus;

public class EventPurchase {
    private boolean isPurchase;
    private String courseId;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public boolean isPurchase() {
        return isPurchase;
    }

    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }
}
