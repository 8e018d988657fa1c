// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: an unread count.
package com.bytedance.im.core.api.model;

public class BIMUnReadInfo {
    private final int unreadCount;

    public BIMUnReadInfo(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
