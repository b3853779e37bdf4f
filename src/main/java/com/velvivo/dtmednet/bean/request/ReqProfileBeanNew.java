package com.velvivo.dtmednet.bean.request;

/**
 * Profile update of the new registration flow; no field is set by the existing code.
 */
public class ReqProfileBeanNew {
}
