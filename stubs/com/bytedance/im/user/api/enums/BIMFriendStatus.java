// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it): the state of a friend application.
package com.bytedance.im.user.api.enums;

public enum BIMFriendStatus {
    BIM_FRIEND_STATUS_UNKNOWN(0),
    BIM_FRIEND_STATUS_APPLY(1);

    private final int value;

    BIMFriendStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static BIMFriendStatus getType(int value) {
        for (BIMFriendStatus status : values()) if (status.value == value) return status;
        return BIM_FRIEND_STATUS_UNKNOWN;
    }
}
