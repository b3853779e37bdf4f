package com.velvivo.dtmednet.bean.request;

/**
 * Creates a chat group; no field is set by the existing code.
 */
public class ReqCreateGroupBean {
}
