// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it): a friend application to send.
package com.bytedance.im.user.api.model;

import java.util.Map;

public class BIMApplyInfo {
    private long uid;
    private Map<String, String> ext;

    public long getUid() { return uid; }
    public void setUid(long uid) { this.uid = uid; }
    public Map<String, String> getExt() { return ext; }
    public void setExt(Map<String, String> ext) { this.ext = ext; }
}
