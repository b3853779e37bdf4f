package com.velvivo.dtmednet.bean;

/**
 * Answer to checking a promotional code; no field is read by the existing code.
 */
public class PromotionalBean {
}
