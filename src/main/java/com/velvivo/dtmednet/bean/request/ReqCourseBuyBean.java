/*
 * Write-only order request: callers fill the fields through setters, and nothing here reads them
 * back or checks them.
 */
package com.velvivo.dtmednet.bean.request;

import java.math.BigDecimal;
/**
 * Order for a course or a recharge.
 */
public class ReqCourseBuyBean {
    /**
     * Boxed types, so any field left unset stays null rather than defaulting to zero.
     */
    private Long courseId;
    private Long priceId;
    private String promotionalCode;
    private Integer paymentChannel;
    /**
     * BigDecimal keeps the amount exact; currency is a free text code.
     */
    private BigDecimal amount;
    private String currency;

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setPriceId(Long priceId) {
        this.priceId = priceId;
    }

    public void setPromotionalCode(String promotionalCode) {
        this.promotionalCode = promotionalCode;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
