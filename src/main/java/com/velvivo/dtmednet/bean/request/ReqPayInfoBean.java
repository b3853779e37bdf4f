package com.velvivo.dtmednet.bean.request;

/**
 * Payment request (Alipay sign info, PayPal result).
 */
public class ReqPayInfoBean {
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
