package com.velvivo.dtmednet.bean.request;

/**
 * User feedback; no field is set by the existing code.
 */
public class ReqFeedbackBean {
}
