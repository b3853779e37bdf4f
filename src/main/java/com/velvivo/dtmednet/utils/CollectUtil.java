/*
 * Builds the request objects for collecting, liking, commenting and replying by pairing the
 * logged-in user's profile, read from the local greenDAO database by login user id, with fields
 * from the target post, course, comment or reply. Each builder calls getMyUserInfo first and
 * returns null when no profile row matches, so callers must check for null before sending. The
 * author name is the nickname for user type 1 and the organization name for type 2. The last three
 * methods convert between post, course and home beans by a Gson JSON round trip.
 */
package com.velvivo.dtmednet.utils;

import com.google.gson.Gson;
import com.velvivo.dtmednet.bean.CommentBean;
import com.velvivo.dtmednet.bean.CommentReplyBean;
import com.velvivo.dtmednet.bean.HomeBean;
import com.velvivo.dtmednet.bean.HomeCourseBean;
import com.velvivo.dtmednet.bean.HomePostBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqLikeCollectBean;
import com.velvivo.dtmednet.bean.request.ReqSendCommentBean;
import com.velvivo.dtmednet.bean.request.ReqSendSubCommentBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.net.LoginUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectUtil {

    /**
     * Looks up the profile whose Id equals LoginUtil.getUserId(); unique() gives null when no row
     * matches, which each builder below turns into a null result.
     */
    public static UserInfoBean getMyUserInfo() {
        UserInfoBeanDao menuInfoBeanDao = DaoHelper.getInstance()
                .getDaoSession().getUserInfoBeanDao();

        return menuInfoBeanDao.queryBuilder()
                .where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId()))
                .build().unique();
    }


    /**
     * Request for collecting a post: objId and type come from the post, the requester fields from
     * the local profile, and the owner fields from homeBean.getSysUser(), which must be non-null
     * here.
     */
    public static ReqLikeCollectBean getCollectBean(HomeBean homeBean) {
        ReqLikeCollectBean collectBean = null;
        UserInfoBean infoBean = CollectUtil.getMyUserInfo();
        if (infoBean != null) {
            collectBean = new ReqLikeCollectBean();
            collectBean.setObjId(homeBean.getId() + "");//收藏动态资源的id
            collectBean.setType(homeBean.getType());//收藏的资源类型
            collectBean.setUserId(infoBean.getId() + "");//收藏的用户id
            // Type 1 uses the nickname, type 2 the organization name, and any other type also
            // falls back to the nickname; several builders below use "" instead.
            collectBean.setUsername(infoBean.getUserType() == 1 ? infoBean.getNickname() : infoBean.getUserType() == 2 ? infoBean.getOrganizationName() : infoBean.getNickname());//用户名称(昵称|机构名称)
            collectBean.setAvatar(infoBean.getHeadImgUrl());//用户的头像
            collectBean.setOrganizationId(infoBean.getOrganizationId() + "");//用户所属机构id
            collectBean.setOrganizationName(infoBean.getOrganizationName());//用户所属机构名称
            collectBean.setObjUserId(homeBean.getSysUser().getId() + "");//被收藏的动态用户的id
            // Only an owner of type 2 gets objOrgId; for type 1 and any other type it stays unset.
            if (homeBean.getSysUser().getUserType() == 1) {
            } else if (homeBean.getSysUser().getUserType() == 2) {
                collectBean.setObjOrgId(homeBean.getSysUser().getOrganizationId() + "");//被收藏的动态用户的机构id
            }
            collectBean.setObjName(homeBean.getName());//收藏的资源的名称
            if (homeBean.getImgObjList() != null && homeBean.getImgObjList().size() > 0) {
                //存在
                List<String> lettest = new ArrayList<String>();
                // Per item, takes the photo when non-empty, else the video cover when present;
                // items with neither are skipped.
                for (int i = 0; i < homeBean.getImgObjList().size(); i++) {
                    if (homeBean.getImgObjList().get(i).getPhoto() != null && !homeBean.getImgObjList().get(i).getPhoto().equals("")) {
                        lettest.add(homeBean.getImgObjList().get(i).getPhoto());
                    } else {
                        if (homeBean.getImgObjList().get(i).getVideo() != null && homeBean.getImgObjList().get(i).getVideo().getCoverUrl() != null) {
                            lettest.add(homeBean.getImgObjList().get(i).getVideo().getCoverUrl());
                        }
                    }
                }
                // Only the first collected URL is sent. Example: items [no photo, cover "c1"] and
                // [photo "p2"] give ["c1","p2"], so objAvatar is "c1"; if every item is skipped it
                // is "".
                collectBean.setObjAvatar(lettest.isEmpty() ? "" : lettest.get(0));//收藏的资源的头像
            } else {
                collectBean.setObjAvatar("");//收藏的资源的头像
            }
        }
        return collectBean;
    }

    /**
     * Request for collecting a course: objUserId comes from the course's userId rather than its
     * sysUser, yet sysUser must still be non-null for the owner-type check.
     */
    public static ReqLikeCollectBean getCollectBeanLive(HomeCourseBean homeBean) {
        ReqLikeCollectBean collectBean = null;
        UserInfoBean infoBean = CollectUtil.getMyUserInfo();
        if (infoBean != null) {
            collectBean = new ReqLikeCollectBean();
            collectBean.setObjId(homeBean.getId() + "");//收藏动态资源的id
            collectBean.setType(4);//收藏的资源类型
            collectBean.setUserId(infoBean.getId() + "");//收藏的用户id
            // Unlike getCollectBean, an unknown user type gives an empty name here.
            collectBean.setUsername(infoBean.getUserType() == 1 ? infoBean.getNickname() : infoBean.getUserType() == 2 ? infoBean.getOrganizationName() : "");//用户名称(昵称|机构名称)
            collectBean.setAvatar(infoBean.getHeadImgUrl());//用户的头像
            collectBean.setOrganizationId(infoBean.getOrganizationId() + "");//用户所属机构id
            collectBean.setOrganizationName(infoBean.getOrganizationName());//用户所属机构名称
            collectBean.setObjUserId(homeBean.getUserId() + "");//被收藏的动态用户的id
            if (homeBean.getSysUser().getUserType() == 1) {
            } else if (homeBean.getSysUser().getUserType() == 2) {
                collectBean.setObjOrgId(homeBean.getSysUser().getOrganizationId() + "");//被收藏的动态用户的机构id
            }
            collectBean.setObjName(homeBean.getName());//收藏的资源的名称
            // imgStrList is a comma-separated string whose first entry becomes the avatar, e.g.
            // "a.jpg,b.jpg" gives "a.jpg".
            if (homeBean.getImgStrList() != null && !homeBean.getImgStrList().equals("")) {
                //存在
                List<String> lettest = Arrays.asList(homeBean.getImgStrList().split(","));
                collectBean.setObjAvatar(lettest.get(0));//收藏的资源的头像
            } else {
                // With no images, a non-empty video supplies its cover; if that cover is null,
                // setObjAvatar is not called at all.
                if (homeBean.getVideo() != null && !homeBean.getVideo().equals("")) {
                    if (homeBean.getVideoCover() != null) {
                        collectBean.setObjAvatar(homeBean.getVideoCover());//收藏的资源的头像
                    }
                } else {
                    collectBean.setObjAvatar("");//收藏的资源的头像
                }
            }
        }
        return collectBean;
    }

    /**
     * Request for liking a post: same requester and avatar fields as getCollectBean but without
     * objName, and a null sysUser just leaves the owner fields unset.
     */
    public static ReqLikeCollectBean getPraiseBean(HomeBean homeBean) {
        ReqLikeCollectBean collectBean = null;
        UserInfoBean infoBean = CollectUtil.getMyUserInfo();
        if (infoBean != null) {
            collectBean = new ReqLikeCollectBean();
            collectBean.setObjId(homeBean.getId() + "");//资源的id
            collectBean.setType(homeBean.getType());//资源类型
            collectBean.setUserId(infoBean.getId() + "");//用户id
            collectBean.setUsername(infoBean.getUserType() == 1 ? infoBean.getNickname() : infoBean.getUserType() == 2 ? infoBean.getOrganizationName() : infoBean.getNickname());//用户名称(昵称|机构名称)
            collectBean.setAvatar(infoBean.getHeadImgUrl());//用户的头像
            collectBean.setOrganizationId(infoBean.getOrganizationId() + "");//用户所属机构id
            collectBean.setOrganizationName(infoBean.getOrganizationName());//用户所属机构name
            UserInfoBean sysUser = homeBean.getSysUser();
            if (sysUser != null) {
                collectBean.setObjUserId(sysUser.getId() + "");//动态用户的id
                if (sysUser.getUserType() == 1) {
                } else if (sysUser.getUserType() == 2) {
                    collectBean.setObjOrgId(sysUser.getOrganizationId() + "");//动态用户的机构id
                }
            }
            if (homeBean.getImgObjList() != null && homeBean.getImgObjList().size() > 0) {
                //存在
                List<String> lettest = new ArrayList<String>();
                for (int i = 0; i < homeBean.getImgObjList().size(); i++) {
                    if (homeBean.getImgObjList().get(i).getPhoto() != null && !homeBean.getImgObjList().get(i).getPhoto().equals("")) {
                        lettest.add(homeBean.getImgObjList().get(i).getPhoto());
                    } else {
                        if (homeBean.getImgObjList().get(i).getVideo() != null && homeBean.getImgObjList().get(i).getVideo().getCoverUrl() != null) {
                            lettest.add(homeBean.getImgObjList().get(i).getVideo().getCoverUrl());
                        }
                    }
                }
                collectBean.setObjAvatar(lettest.isEmpty() ? "" : lettest.get(0));//资源的头像
            } else {
                collectBean.setObjAvatar("");//资源的头像
            }
        }
        return collectBean;
    }

    /**
     * Request for liking a comment: only objId, the caller-given type and the requester's own
     * fields are set, with no owner or avatar fields.
     */
    public static ReqLikeCollectBean getPraiseCommontBean(CommentBean homeBean, int type) {
        ReqLikeCollectBean collectBean = null;
        UserInfoBean infoBean = CollectUtil.getMyUserInfo();
        if (infoBean != null) {
            collectBean = new ReqLikeCollectBean();
            collectBean.setObjId(homeBean.getId() + "");//评论的id
            collectBean.setType(type);//资源类型
            collectBean.setUserId(infoBean.getId() + "");//用户id
            collectBean.setUsername(infoBean.getUserType() == 1 ? infoBean.getNickname() : infoBean.getUserType() == 2 ? infoBean.getOrganizationName() : "");//用户名称(昵称|机构名称)
            collectBean.setAvatar(infoBean.getHeadImgUrl());//用户的头像
            collectBean.setOrganizationId(infoBean.getOrganizationId() + "");//用户所属机构id
            collectBean.setOrganizationName(infoBean.getOrganizationName());//用户所属机构name
        }
        return collectBean;
    }

    /**
     * Request for replying to a comment: rootId is that comment's id, the from fields describe the
     * local user, and the to fields copy the comment's author, so the reply is addressed to
     * whoever wrote it.
     */
    public static ReqSendSubCommentBean getCommontRelcyBean(CommentBean bean, String contentstr) {
        ReqSendSubCommentBean collectBean = null;
        UserInfoBean infoBean = CollectUtil.getMyUserInfo();
        if (infoBean != null) {
            collectBean = new ReqSendSubCommentBean();
            collectBean.setRootId(bean.getId() + "");
            collectBean.setFromId(infoBean.getId() + "");
            collectBean.setFromName(infoBean.getUserType() == 1 ? infoBean.getNickname() : infoBean.getUserType() == 2 ? infoBean.getOrganizationName() : "");
            collectBean.setFromAvatar(infoBean.getHeadImgUrl());
            collectBean.setFromOrganizationId(infoBean.getOrganizationId() + "");
            collectBean.setFromOrganizationName(infoBean.getOrganizationName());

            collectBean.setToId(bean.getFromUserId() + "");
            collectBean.setToName(bean.getFromUserName());
            collectBean.setToAvatar(bean.getFromAvatar());
            collectBean.setToOrganizationId(bean.getFromOrganizationId());
            collectBean.setToOrganizationName(bean.getFromOrganizationName());
            collectBean.setContent(contentstr);
        }
        return collectBean;
    }

    /**
     * Request for liking a reply: the reply id goes to setObjId without the + "" conversion the
     * other builders use, so getId here already returns a type setObjId accepts.
     */
    public static ReqLikeCollectBean getPraiseRelyCommontBean(CommentReplyBean homeBean) {
        ReqLikeCollectBean collectBean = null;
        UserInfoBean infoBean = CollectUtil.getMyUserInfo();
        if (infoBean != null) {
            collectBean = new ReqLikeCollectBean();
            collectBean.setObjId(homeBean.getId());//回复的id
            collectBean.setType(2);//资源类型
            collectBean.setUserId(infoBean.getId() + "");//用户id
            collectBean.setUsername(infoBean.getUserType() == 1 ? infoBean.getNickname() : infoBean.getUserType() == 2 ? infoBean.getOrganizationName() : "");//用户名称(昵称|机构名称)
            collectBean.setAvatar(infoBean.getHeadImgUrl());//用户的头像
            collectBean.setOrganizationId(infoBean.getOrganizationId() + "");//用户所属机构id
            collectBean.setOrganizationName(infoBean.getOrganizationName());//用户所属机构name
        }
        return collectBean;
    }

    /**
     * Request for a top-level comment on a post. fromUserId is parsed from LoginUtil.getUserId()
     * as a long, so a non-numeric id throws NumberFormatException; the owner fields need a
     * non-null sysUser.
     */
    public static ReqSendCommentBean getCommontFatherBean(HomeBean homeBean, int type, String msg) {
        ReqSendCommentBean collectBean = null;
        UserInfoBean infoBean = CollectUtil.getMyUserInfo();
        if (infoBean != null) {
            collectBean = new ReqSendCommentBean();
            collectBean.setObjId(homeBean.getId());
            collectBean.setType(type);
            collectBean.setFromUserId(Long.parseLong(LoginUtil.getUserId()));
            collectBean.setFromUserName(infoBean.getUserType() == 1 ? infoBean.getNickname() : infoBean.getUserType() == 2 ? infoBean.getOrganizationName() : "");
            collectBean.setFromAvatar(infoBean.getHeadImgUrl());
            collectBean.setFromOrganizationId(infoBean.getOrganizationId());
            collectBean.setContent(msg);
            collectBean.setObjUserId(homeBean.getSysUser().getId() + "");//动态用户的id
            if (homeBean.getSysUser().getUserType() == 1) {
            } else if (homeBean.getSysUser().getUserType() == 2) {
                collectBean.setObjOrgId(homeBean.getSysUser().getOrganizationId() + "");//动态用户的机构id
            }
            // objName is set, to the owner's organization name, only when type is 2.
            if (type == 2) {
                collectBean.setObjName(homeBean.getSysUser().getOrganizationName());
            }
            // Same first-photo-or-video-cover rule as getCollectBean.
            if (homeBean.getImgObjList() != null && homeBean.getImgObjList().size() > 0) {
                //存在
                List<String> lettest = new ArrayList<String>();
                for (int j = 0; j < homeBean.getImgObjList().size(); j++) {
                    if (homeBean.getImgObjList().get(j).getPhoto() != null && !homeBean.getImgObjList().get(j).getPhoto().equals("")) {
                        lettest.add(homeBean.getImgObjList().get(j).getPhoto());
                    } else {
                        if (homeBean.getImgObjList().get(j).getVideo() != null && homeBean.getImgObjList().get(j).getVideo().getCoverUrl() != null) {
                            lettest.add(homeBean.getImgObjList().get(j).getVideo().getCoverUrl());
                        }
                    }
                }
                collectBean.setObjAvatar(lettest.isEmpty() ? "" : lettest.get(0));//资源的头像
            } else {
                collectBean.setObjAvatar("");//资源的头像
            }
        }
        return collectBean;
    }

    /**
     * Serializes to JSON and parses as the other class: fields whose JSON names match are copied
     * into a new object and the rest keep their defaults.
     */
    public static HomePostBean getHomePostBean(HomeBean homeBean) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(homeBean), HomePostBean.class);
    }

    /**
     * Reverse direction of getHomePostBean, using the same JSON round trip.
     */
    public static HomeBean getHomeBean(HomePostBean homeBean) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(homeBean), HomeBean.class);
    }

    /**
     * Maps a course onto HomeBean the same way; course fields with no matching HomeBean name are
     * dropped.
     */
    public static HomeBean getHomeBeanFroCouse(HomeCourseBean homeBean) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(homeBean), HomeBean.class);
    }
}
