// Stand-in for the veIM (BytePlus IM) SDK's live-group module, which no registry serves and whose server this project cannot reach: a live-group message's priority.
package com.bytedance.im.live.api.enmus;

public enum BIMMessagePriority {
    LOW(0),
    NORMAL(1),
    HIGH(2);

    private final int value;

    BIMMessagePriority(int value) {
        this.value = value;
    }

    public static BIMMessagePriority getType(int value) {
        for (BIMMessagePriority priority : values()) if (priority.value == value) return priority;
        return NORMAL;
    }
}
