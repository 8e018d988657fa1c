/*
 * Combines a user's profile with the current user's friend record and blacklist record for that
 * user; any of the three may be null. Friend and block status depend only on whether the matching
 * record is present. The convenience getters return an empty string or uid 0 when the profile or
 * friend record is missing, instead of throwing.
 */
package com.bytedance.im.user.api.model;

/**
 * @Description 用户全量信息，包含用户基础信息，好友信息，黑名单信息
 */
public class BIMUserFullInfo {
    private BIMUserProfile bimUserProfile;
    private BIMFriendInfo bimFriendInfo;
    private BIMBlackListFriendInfo bimBlackListFriendInfo;

    public BIMUserFullInfo(BIMUserProfile bimUserProfile, BIMFriendInfo bimFriendInfo, BIMBlackListFriendInfo bimBlackListFriendInfo) {
        this.bimUserProfile = bimUserProfile;
        this.bimFriendInfo = bimFriendInfo;
        this.bimBlackListFriendInfo = bimBlackListFriendInfo;
    }

    /**
     * 获取该用户的基础信息
     *
     * @return 用户基础信息
     */
    public BIMUserProfile getUserProfile() {
        return bimUserProfile;
    }

    /**
     * 获取该用户的好友信息
     *
     * @return 用户好友信息
     */
    public BIMFriendInfo getFriendInfo() {
        return bimFriendInfo;
    }

    /**
     * 获取该用户的黑名单信息
     *
     * @return 用户黑名单信息
     */
    public BIMBlackListFriendInfo getBlackListFriendInfo() {
        return bimBlackListFriendInfo;
    }

    /**
     * 该用户是不是自己的好友
     */
    public boolean isFriend() {
        // The only test is whether the friend record is non-null; its contents are not inspected.
        return bimFriendInfo != null;
    }

    /**
     * 是否该用户被自己拉入黑名单
     */
    public boolean isBlock() {
        // As with isFriend, only the presence of the blacklist record matters.
        return bimBlackListFriendInfo != null;
    }

    /**
     * 获取该用户昵称
     *
     * @return 用户昵称
     */
    public String getNickName() {
        if (bimUserProfile == null) {
            return "";
        }
        return bimUserProfile.getNickName();
    }

    /**
     * 获取该用户备注名称
     *
     * @return 用户备注名称
     */
    public String getAlias() {
        if (bimFriendInfo == null) {
            return "";
        }
        return bimFriendInfo.getAlias();
    }

    /**
     * 获取该用户的uid
     *
     * @return 用户uid
     */
    public long getUid() {
        if (bimUserProfile == null) {
            // 0 stands in for the uid when no profile is attached, so callers cannot tell it apart
            // from a real uid of 0.
            return 0;
        }
        return bimUserProfile.getUid();
    }

    /**
     * 获取该用户的头像url
     *
     * @return 用户头像url
     */
    public String getPortraitUrl() {
        if (bimUserProfile == null) {
            return "";
        }
        return bimUserProfile.getPortraitUrl();
    }
}
