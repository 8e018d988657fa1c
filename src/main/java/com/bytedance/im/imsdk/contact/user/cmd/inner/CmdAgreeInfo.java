/*
 * Gson model for the payload sent when a friend application is accepted, carrying both user ids,
 * the accept time, the application id and two string maps of extra data.
 */
package com.bytedance.im.imsdk.contact.user.cmd.inner;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class CmdAgreeInfo {
    @SerializedName("from_user_id")
    private long fromUid;

    @SerializedName("to_user_id")
    private long toUid;

    /**
     * The applyExt and friendExt maps are filled from separate JSON keys; only applyExt gets a
     * null-to-empty default in its getter.
     */
    @SerializedName("apply_ext")
    private Map<String, String> applyExt;

    @SerializedName("friend_ext")
    private Map<String, String> friendExt;

    @SerializedName("accept_time")
    private long acceptTime;

    @SerializedName("apply_id")
    private String applyId;

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public long getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(long acceptTime) {
        this.acceptTime = acceptTime;
    }

    /**
     * Never returns null: when the payload lacked apply_ext, a fresh empty HashMap is returned
     * each call, and it is not stored, so entries put into it are not kept on this object.
     */
    public Map<String, String> getApplyExt() {
        return applyExt == null ? new HashMap<>() : applyExt;
    }

    public void setApplyExt(Map<String, String> ext) {
        this.applyExt = ext;
    }

    /**
     * Unlike getApplyExt, this can return null when friend_ext was absent from the JSON.
     */
    public Map<String, String> getFriendExt() {
        return friendExt;
    }

    public void setFriendExt(Map<String, String> friendExt) {
        this.friendExt = friendExt;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
