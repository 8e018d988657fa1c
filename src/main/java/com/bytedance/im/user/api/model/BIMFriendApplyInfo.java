/*
 * Mutable record of one friend request. It holds the sender and receiver, when the request was
 * made and answered, its status, an index, an apply id, custom key-value data, and the related
 * user's full info. Fields are filled through setters and read back through getters, and status
 * stays BIM_FRIEND_STATUS_UNKNOWN until it is set.
 */
package com.bytedance.im.user.api.model;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.imsdk.contact.user.utils.BIMContactUtils;
import com.bytedance.im.user.api.enums.BIMFriendStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 好友申请信息
 */
public class BIMFriendApplyInfo {
    private long fromUid;
    private long toUid;
    private long applyTime;
    private long answerTime;
    private BIMFriendStatus status = BIMFriendStatus.BIM_FRIEND_STATUS_UNKNOWN;
    private long index;
    private Map<String, String> ext;
    private BIMUserFullInfo userFullInfo;
    private String applyId;


    /**
     * 获取好友申请的申请人的uid
     *
     * @return 申请人的uid
     */
    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    /**
     * 获取好友申请的被申请人的uid
     *
     * @return 被申请人的uid
     */
    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    /**
     * 获取好友申请的申请时间
     *
     * @return 申请时间
     */
    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * 获取好友申请的状态
     *
     * @return 状态
     */
    public BIMFriendStatus getStatus() {
        return status;
    }

    public void setStatus(BIMFriendStatus status) {
        this.status = status;
    }

    /**
     * 获取好友申请的扩展信息
     *
     * @return 扩展信息，key-value形式，可自定义放入相应的字段信息
     */
    public Map<String, String> getExt() {
        // When no map has been set, each call returns a new empty map that is not stored, so
        // entries put into it are lost. Call setExt to attach data.
        if (ext == null) {
            return new HashMap<>();
        }
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }


    /**
     * 获取好友申请被同意或拒绝的时间
     *
     * @return 同意或拒绝的时间
     */
    public long getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(long answerTime) {
        this.answerTime = answerTime;
    }

    /**
     * 获取好友申请index
     *
     * @return 好友申请的index
     */
    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    /**
     * 获取好友申请applyId
     *
     * @return 好友申请的applyId
     */
    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    /**
     * 该条申请信息是不是自己的
     */
    public boolean isSelf(){
        // True when the sender uid equals BIMClient's current user id, meaning the request came
        // from this user rather than to them.
        return fromUid==BIMClient.getInstance().getCurrentUserID();
    }

    public BIMUserFullInfo getUserFullInfo() {
        return userFullInfo;
    }

    public void setUserFullInfo(BIMUserFullInfo userFullInfo) {
        this.userFullInfo = userFullInfo;
    }

    @Override
    public String toString() {
        // applyId and userFullInfo are left out of the text. ext is passed to
        // BIMContactUtils.mapToString straight from the field, so a null ext is passed as null
        // rather than as an empty map.
        return "BIMFriendApplyInfo{" +
                "fromUid=" + fromUid +
                ", toUid=" + toUid +
                ", applyTime=" + applyTime +
                ", answerTime=" + answerTime +
                ", status=" + status +
                ", index=" + index +
                ", ext=" + BIMContactUtils.mapToString(ext) +
                '}';
    }
}
