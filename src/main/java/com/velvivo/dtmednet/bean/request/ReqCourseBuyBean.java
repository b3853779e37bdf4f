package com.velvivo.dtmednet.bean.request;

/**
 * Order for a course or a recharge; no field is set by the existing code.
 */
public class ReqCourseBuyBean {
}
