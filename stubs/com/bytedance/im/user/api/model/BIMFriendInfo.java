// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it): a friend.
package com.bytedance.im.user.api.model;

import java.util.Map;

public class BIMFriendInfo {
    private long uid;
    private long agreeTime;
    private long deleteTime;
    private Map<String, String> ext;
    private int type;
    private String alias;
    private long modifyTime;

    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public long getAgreeTime() { return agreeTime; }
    public void setAgreeTime(long agreeTime) { this.agreeTime = agreeTime; }
    public long getDeleteTime() { return deleteTime; }
    public void setDeleteTime(long deleteTime) { this.deleteTime = deleteTime; }
    public Map<String, String> getExt() { return ext; }
    public void setExt(Map<String, String> ext) { this.ext = ext; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public long getModifyTime() { return modifyTime; }
    public void setModifyTime(long modifyTime) { this.modifyTime = modifyTime; }
}
