package com.velvivo.dtmednet.bean;

/**
 * Answer to creating a chat group; no field is read by the existing code.
 */
public class ChatGroupCreBean {
}
