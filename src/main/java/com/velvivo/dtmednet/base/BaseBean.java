package com.velvivo.dtmednet.base;

/**
 * Envelope of every server answer: code ("200" when the call succeeded), message and the
 * content of the answer.
 */
public class BaseBean<T> {
    private String code;
    private String message;
    private T content;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
