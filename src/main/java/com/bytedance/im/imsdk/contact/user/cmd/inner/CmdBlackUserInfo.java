/*
 * Gson model for one blocked user inside CmdAddBlackListInfo's list; unlike the sibling models its
 * JSON keys are PascalCase.
 */
package com.bytedance.im.imsdk.contact.user.cmd.inner;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CmdBlackUserInfo {
    //拉黑用户的id
    @SerializedName("BlackUserId")
    private long blackUserId;

    //拉黑用户的ext
    @SerializedName("BlackUserExt")
    private Map<String, String> blackUserExt;

    public long getBlackUserId() {
        return blackUserId;
    }

    public void setBlackUserId(long blackUserId) {
        this.blackUserId = blackUserId;
    }

    /**
     * Returned as stored, so it is null when BlackUserExt was missing.
     */
    public Map<String, String> getBlackUserExt() {
        return blackUserExt;
    }

    public void setBlackUserExt(Map<String, String> blackUserExt) {
        this.blackUserExt = blackUserExt;
    }
}
