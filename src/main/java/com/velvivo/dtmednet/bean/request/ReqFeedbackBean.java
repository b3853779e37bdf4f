/*
 * Write-only request carrying one feedback text, set only through setContent.
 */
package com.velvivo.dtmednet.bean.request;

/**
 * User feedback.
 */
public class ReqFeedbackBean {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
