package com.velvivo.dtmednet.bean.request;

/**
 * Payment request (Alipay sign info, PayPal result).
 */
public class ReqPayInfoBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
