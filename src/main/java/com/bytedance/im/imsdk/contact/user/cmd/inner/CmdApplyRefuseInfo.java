/*
 * Gson model for the payload sent when a friend application is refused, carrying both user ids,
 * the refuse time, the application id and the application's extra map, read from the apply_ext
 * key.
 */
package com.bytedance.im.imsdk.contact.user.cmd.inner;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class CmdApplyRefuseInfo {
    @SerializedName("from_user_id")
    private long fromUid;

    @SerializedName("to_user_id")
    private long toUid;

    @SerializedName("refuse_time")
    private long refuseTime;

    @SerializedName("apply_ext")
    private Map<String, String> ext;

    @SerializedName("apply_id")
    private String applyId;

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public long getRefuseTime() {
        return refuseTime;
    }

    public void setRefuseTime(long refuseTime) {
        this.refuseTime = refuseTime;
    }

    /**
     * Returns a new empty HashMap when apply_ext was absent, so callers can read it without a null
     * check; that map is not kept on this object.
     */
    public Map<String, String> getExt() {
        return ext == null ? new HashMap<>() : ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
