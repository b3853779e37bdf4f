/*
 * Describes one live stream as a Serializable set of private fields: title, content and labels, a
 * cover, push and play URLs in three formats, a status, a free flag with a BigDecimal price, and
 * the creator.
 */
package com.velvivo.dtmednet.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The class declares no constructor or accessors, so every field, including the boxed status,
 * isFree and createUserId, is null after construction.
 */
public class LiveBroadcast implements Serializable {
    /**
     * 直播标题
     */
    private String title;
    /**
     * 描述
     */
    private String content;
    /**
     * 标签
     */
    private String labelList;
    /**
     * 封面地址
     */
    private String coverUrl;
    /**
     * 推流地址
     */
    private String pushUrl;
    /**
     * 播放域名
     */
    private String playDomain;
    /**
     * 推流域名
     */
    private String pushDomain;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 是否免费
     */
    private Integer isFree;
    /**
     * 收费价格
     */
    private BigDecimal price;
    /**
     * RTMP播放地址
     */
    private String rtmpUrl;
    /**
     * FLV播放地址
     */
    private String flvUrl;
    /**
     * HLS播放地址
     */
    private String hlsUrl;
    /**
     * 创建人id
     */
    private Long createUserId;
    /**
     * 创建人姓名
     */
    private String createUserName;

}
