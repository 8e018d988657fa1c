/*
 * Gson model for the JSON payload of a blacklist-add command, carrying the acting user's id, the
 * blacklist time and the list of blocked users, each described by a CmdBlackUserInfo.
 */
package com.bytedance.im.imsdk.contact.user.cmd.inner;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CmdAddBlackListInfo {
    //发起操作的uid
    @SerializedName("from_user_id")
    private long fromUid;

    //拉黑时间
    @SerializedName("black_time")
    private long blackTime;

    //拉黑对象的信息
    @SerializedName("to_user_info")
    private List<CmdBlackUserInfo> toUserInfo;

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public long getBlackTime() {
        return blackTime;
    }

    public void setBlackTime(long blackTime) {
        this.blackTime = blackTime;
    }

    /**
     * Returns the stored list as is, so it is null when the payload had no to_user_info key;
     * callers must check before iterating.
     */
    public List<CmdBlackUserInfo> getToUserInfo() {
        return toUserInfo;
    }

    public void setToUserInfo(List<CmdBlackUserInfo> toUserInfo) {
        this.toUserInfo = toUserInfo;
    }
}
