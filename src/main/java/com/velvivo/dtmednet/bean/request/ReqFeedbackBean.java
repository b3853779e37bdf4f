package com.velvivo.dtmednet.bean.request;

/**
 * User feedback.
 */
public class ReqFeedbackBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
