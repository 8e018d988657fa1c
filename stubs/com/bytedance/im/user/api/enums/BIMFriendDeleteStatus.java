// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it): whether a friend row is a friend or one deleted.
package com.bytedance.im.user.api.enums;

public enum BIMFriendDeleteStatus {
    BIM_FRIEND_STATUS_NORMAL(0),
    BIM_FRIEND_STATUS_DELETE(1);

    private final int value;

    BIMFriendDeleteStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
