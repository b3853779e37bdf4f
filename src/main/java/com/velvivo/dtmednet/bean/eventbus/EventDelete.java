/*
 * Event payload naming a deletion by nickNam and a primitive long id, which defaults to 0 when
 * never set.
 */
package com.velvivo.dtmednet.bean.eventbus;

public class EventDelete {
    private String nickNam;
    private long id;

    public String getNickNam() {
        return nickNam;
    }

    public void setNickNam(String nickNam) {
        this.nickNam = nickNam;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
