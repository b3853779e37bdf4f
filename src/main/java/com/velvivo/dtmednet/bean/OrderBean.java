/*
 * Pairs the order number with whether the order is already paid; paid reads false if not filled.
 */
package com.velvivo.dtmednet.bean;

/**
 * Answer to placing an order.
 */
public class OrderBean {
    private String orderNo;
    private boolean paid;

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isPaid() {
        return paid;
    }
}
