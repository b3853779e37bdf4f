/*
 * Holds a post's detail: topic, text, pictures both as the pictures string and as imgObjList, the
 * author's id and record, send time, view count and, for a forward, the forwarded item with its
 * type and id.
 */
package com.velvivo.dtmednet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a post. Shares its field names with HomeBean (CollectUtil converts between the two
 * through Gson).
 */
public class HomePostBean implements Serializable {
    private Long id;
    private String topic;
    private String content;
    private String pictures;
    private List<ImgObjBean> imgObjList;
    /**
     * Kept beside sysUser; nothing here checks that the id and the record name the same user.
     */
    private Long sendUserId;//发布人id
    private UserInfoBean sysUser;//发布人
    private String sendTime;
    private int views;
    private int forwardType;
    private Long forwardId;
    /**
     * Typed as HomeBean, not HomePostBean, so the forwarded item is read through HomeBean's fields
     * whatever its kind.
     */
    private HomeBean forwardDetailVo;//被转发的内容

    public Long getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public String getContent() {
        return content;
    }

    public String getPictures() {
        return pictures;
    }

    public List<ImgObjBean> getImgObjList() {
        return imgObjList;
    }

    public Long getSendUserId() {
        return sendUserId;
    }

    public UserInfoBean getSysUser() {
        return sysUser;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getViews() {
        return views;
    }

    public int getForwardType() {
        return forwardType;
    }

    public Long getForwardId() {
        return forwardId;
    }

    public HomeBean getForwardDetailVo() {
        return forwardDetailVo;
    }
}
