// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: message types.
package com.bytedance.im.core.api.enums;

public enum BIMMessageType {
    BIM_MESSAGE_TYPE_TEXT(1);

    private final int value;

    BIMMessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
