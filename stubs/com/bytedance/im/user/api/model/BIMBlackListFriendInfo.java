// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it): an entry of the black list.
package com.bytedance.im.user.api.model;

import java.util.Map;

public class BIMBlackListFriendInfo {
    private long uid;
    private Map<String, String> ext;
    private long createTime;
    private long modifyTime;

    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public Map<String, String> getExt() { return ext; }
    public void setExt(Map<String, String> ext) { this.ext = ext; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public long getModifyTime() { return modifyTime; }
    public void setModifyTime(long modifyTime) { this.modifyTime = modifyTime; }
}
