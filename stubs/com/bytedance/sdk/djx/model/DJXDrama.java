// Stand-in for the DJX short-drama SDK's drama record (the SDK itself is a vendor AAR that no
// registry serves; see com.bytedance.sdk.djx.DJXSdk). The fields the app reads and fills.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    /** 0: finished, otherwise still being updated. */
    public int status;
    public int total;
    /** The episode (1-based) this record points at. */
    public int index;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;
    public long createTime;
    public long actionTime;

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title=" + title + ", index=" + index + ", total=" + total + ", type=" + type + "}";
    }
}
