// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the stranger box (conversations with non-friends).
package com.bytedance.im.core.api.model;

public class BIMStrangeBox {
    private final Object conversation;
    private final int unreadCount;

    public BIMStrangeBox(Object conversation, int unreadCount) {
        this.conversation = conversation;
        this.unreadCount = unreadCount;
    }
}
