package com.velvivo.dtmednet.bean.request;

/**
 * Profile update of the new registration flow.
 */
public class ReqProfileBeanNew {
}
