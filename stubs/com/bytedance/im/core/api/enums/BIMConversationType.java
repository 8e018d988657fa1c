// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: conversation types.
package com.bytedance.im.core.api.enums;

public enum BIMConversationType {
    BIM_CONVERSATION_TYPE_ONE_CHAT(1),
    BIM_CONVERSATION_TYPE_GROUP_CHAT(2),
    BIM_CONVERSATION_TYPE_LITE_LIVE_CHAT(4);

    private final int value;

    BIMConversationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static BIMConversationType getType(int value) {
        for (BIMConversationType type : values()) if (type.value == value) return type;
        return BIM_CONVERSATION_TYPE_ONE_CHAT;
    }
}
