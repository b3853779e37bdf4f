package com.velvivo.dtmednet.bean;

import java.math.BigDecimal;
/**
 * Answer to checking a promotional code.
 */
public class PromotionalBean {
    private BigDecimal discount;

    public BigDecimal getDiscount() {
        return discount;
    }
}
