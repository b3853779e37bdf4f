/*
 * Describes a recorded replay of a live stream, linked by liveId, as Serializable private fields
 * covering the creating organization and user, begin and end times, watch count, cover, play
 * details, display and charge status, and an amount.
 */
package com.velvivo.dtmednet.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field is an object type, so each is null until filled; createUserId and updateUserId are
 * Integer here, while liveId is a Long.
 */
public class LiveReplay implements Serializable {
    /**
     * 直播id
     */
    private Long liveId;
    /**
     * 直播标题
     */
    private String title;

    /**
     * 创建机构id
     */
    private Integer createOrgId;
    /**
     * 创建机构
     */
    private String createOrgName;
    /**
     * 创建人id
     */
    private Integer createUserId;
    /**
     * 创建人姓名
     */
    private String createUserName;
    /**
     * 开始时间
     */
    private Date beginTime;
    /**
     * 结束时间
     */
    private Date endTime;
    /**
     * 观看人次
     */
    private Integer watchedNumber;
    /**
     * 标签
     */
    private String labelList;
    /**
     * 封面地址
     */
    private String coverUrl;
    /**
     * 播放地址
     */
    private String playUrl;

    /**
     * 播放标题
     */
    private String playTitle;
    /**
     * 播放状态
     */
    private Integer playStatus;
    /**
     * 显示状态
     */
    private Integer status;
    /**
     * 收费状态
     */
    private Integer isFree;
    /**
     * 数量
     */
    private BigDecimal amount;

    /**
     * 修改人
     */
    private Integer updateUserId;

}
