/*
 * Basic profile of one user: uid, nickname, avatar url, custom key-value data, and creation and
 * update times. A profile is built either all at once through the full constructor, or empty and
 * then filled through setters. The two time fields have no setters, so only the full constructor
 * sets them, and an empty-built profile reports 0 for both.
 */
package com.bytedance.im.user.api.model;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 用户基础信息，包含用户的uid，昵称，头像，扩展信息，创建时间，更新时间
 */
public class BIMUserProfile {
    private long uid;
    private String nickName;
    private String portraitUrl;
    private Map<String, String> ext;
    private long createTime;
    private long updateTime;

    public BIMUserProfile(long uid, String nickName, String portraitUrl, Map<String, String> ext, long createTime, long updateTime) {
        this.uid = uid;
        this.nickName = nickName;
        this.portraitUrl = portraitUrl;
        this.ext = ext;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field at its default, 0 or null, for filling through the setters.
     */
    public BIMUserProfile() {

    }

    /**
     * 获取该用户的昵称
     *
     * @return 用户昵称
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * 获取该用户的头像url
     *
     * @return 用户头像url
     */
    public String getPortraitUrl() {
        return portraitUrl;
    }

    /**
     * 获取该用户的uid
     *
     * @return 用户的uid
     */
    public long getUid() {
        return uid;
    }

    /**
     * 获取用户基础信息的更新时间
     *
     * @return 更新时间
     */
    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * 获取用户基础信息的创建时间
     *
     * @return 创建时间
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * 获取用户基础信息关于该用户的扩展信息
     *
     * @return 扩展信息，key-value形式，可自定义放入相应的字段信息
     */
    public Map<String, String> getExt() {
        // Unlike the other models, this getter stores the empty map it creates. Later calls return
        // the same map, so entries added to it are kept.
        if (ext==null){
            ext =new HashMap<>();
        }
        return ext;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }



    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }
}
