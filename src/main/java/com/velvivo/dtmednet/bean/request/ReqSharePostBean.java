/*
 * Holds an id and type, text, and the forwarded item's id and type, all set through setters.
 */
package com.velvivo.dtmednet.bean.request;

/**
 * Forwards (shares) an item as a new post.
 */
public class ReqSharePostBean {
    /**
     * The boxed ids stay null if unset, while the int types read 0.
     */
    private Long id;
    private int type;
    private String content;
    private Long forwardId;
    private int forwardType;

    public void setId(Long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForwardId(Long forwardId) {
        this.forwardId = forwardId;
    }

    public void setForwardType(int forwardType) {
        this.forwardType = forwardType;
    }
}
