package com.velvivo.dtmednet.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * DT coin account of a user (findAccount). Travels inside UserInfoBean.
 */
public class AccountBean implements Serializable {
    private BigDecimal balance;

    public BigDecimal getBalance() {
        return balance;
    }
}
