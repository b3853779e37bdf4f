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

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getBizTransNo() {
        return bizTransNo;
    }

    public void setBizTransNo(String bizTransNo) {
        this.bizTransNo = bizTransNo;
    }

    public Integer getBizTransType() {
        return bizTransType;
    }

    public void setBizTransType(Integer bizTransType) {
        this.bizTransType = bizTransType;
    }

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public CourseVO getCourseVO() {
        return courseVO;
    }

    public void setCourseVO(CourseVO courseVO) {
        this.courseVO = courseVO;
    }

    /**
     * Course named by a bill entry.
     */
    public static class CourseVO {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
