package com.bytedance.im.imsdk.contact.user.cmd.inner;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a read-report payload: which user read, up to which index and when.
 */
public class CmdReadInfo {
    //阅读好友的id
    @SerializedName("from_user_id")
    private long fromUid;

    //阅读到的index
    @SerializedName("read_index")
    private long readIndex;

    //阅读的时间
    @SerializedName("read_time")
    private long readTime;

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public long getReadIndex() {
        return readIndex;
    }

    public void setReadIndex(long readIndex) {
        this.readIndex = readIndex;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }
}
