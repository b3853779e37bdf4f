package com.velvivo.dtmednet.bean.request;

/**
 * Payment request (Alipay sign info, PayPal result); no field is set by the existing code.
 */
public class ReqPayInfoBean {
}
