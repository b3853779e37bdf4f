/*
 * Event payload carrying an int fans value with two boolean flags, isMyAttention and
 * isUpMinFragment, all starting at 0 or false.
 */
package com.velvivo.dtmednet.bean.eventbus;

/**
 * 描述：EventBus
 */
public class EventFansBean {
    private int fans;
    private boolean isMyAttention;
    private boolean isUpMinFragment;

    public boolean isUpMinFragment() {
        return isUpMinFragment;
    }

    /**
     * The accessor names drop the is prefix, so bean tools see these properties as upMinFragment
     * and myAttention.
     */
    public void setUpMinFragment(boolean upMinFragment) {
        isUpMinFragment = upMinFragment;
    }

    public boolean isMyAttention() {
        return isMyAttention;
    }

    public void setMyAttention(boolean myAttention) {
        isMyAttention = myAttention;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }


}
