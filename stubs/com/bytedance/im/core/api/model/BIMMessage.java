// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the public view of a message, with its live-group priority.
package com.bytedance.im.core.api.model;

import com.bytedance.im.core.model.Message;
import com.bytedance.im.live.api.enmus.BIMMessagePriority;

public class BIMMessage {
    private final Message message;
    private BIMMessagePriority priority = BIMMessagePriority.NORMAL;

    public BIMMessage(Message message) {
        this.message = message;
    }

    public void setPriority(BIMMessagePriority priority) {
        this.priority = priority;
    }
}
