// Stand-in for the Umeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA (no share module is served
// by any registry): the platforms a share can go to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
