package com.velvivo.dtmednet.bean;

/**
 * Answer to placing an order; no field is read by the existing code.
 */
public class OrderBean {
}
