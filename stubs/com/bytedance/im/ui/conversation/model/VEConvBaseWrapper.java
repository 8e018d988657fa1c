// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: a row of the conversation list: a conversation or the stranger box.
package com.bytedance.im.ui.conversation.model;

public class VEConvBaseWrapper {
    private final Object info;

    public VEConvBaseWrapper(Object info) {
        this.info = info;
    }

    public Object getInfo() {
        return info;
    }
}
