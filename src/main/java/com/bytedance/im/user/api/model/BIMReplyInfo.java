/*
 * Mutable record of a reply to a friend request. It holds the uid the reply concerns, custom
 * key-value data, and the reply type, which stays BIM_FRIEND_REPLY_UNKNOWN until it is set.
 */
package com.bytedance.im.user.api.model;

import com.bytedance.im.user.api.enums.BIMFriendReplyType;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 好友回复信息
 */
public class BIMReplyInfo {
    private long uid;
    private Map<String, String> ext;
    private BIMFriendReplyType reply = BIMFriendReplyType.BIM_FRIEND_REPLY_UNKNOWN;


    /**
     * 获取好友回复的被回复人的uid
     *
     * @return 被回复人的uid
     */
    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }


    /**
     * 获取好友回复信息的扩展信息
     *
     * @return 扩展信息，key-value形式，可自定义放入相应的字段信息
     */
    public Map<String, String> getExt() {
        // Without a stored map, each call returns a fresh empty map that is not kept. Changes made
        // to it are lost unless the map is passed to setExt.
        if (ext == null) {
            return new HashMap<>();
        }
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }



    /**
     * 获取回复类型
     *
     * @return 回复类型
     */
    public BIMFriendReplyType getReplyType() {
        return reply;
    }

    public void setReplyType(BIMFriendReplyType reply) {
        this.reply = reply;
    }
}
