package com.velvivo.dtmednet.bean;

import java.math.BigDecimal;

/**
 * One entry of the DT coin bill (account serial). The Integer codes are null when the server
 * leaves them out.
 */
public class BillBean {
    private BigDecimal amount;//金额
    private String bizTransNo;//业务流水号
    private Integer bizTransType;//交易类型
    private Integer bizType;//业务类型
    private Integer paymentChannel;//支付渠道
    private String updateTime;
    private CourseVO courseVO;//the bought course, null for other entries

    public BigDecimal getAmount() {
        return amount;
    }

    public String getBizTransNo() {
        return bizTransNo;
    }

    public Integer getBizTransType() {
        return bizTransType;
    }

    public Integer getBizType() {
        return bizType;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public CourseVO getCourseVO() {
        return courseVO;
    }

    /**
     * Course named by a bill entry.
     */
    public static class CourseVO {
        private String name;

        public String getName() {
            return name;
        }
    }
}
