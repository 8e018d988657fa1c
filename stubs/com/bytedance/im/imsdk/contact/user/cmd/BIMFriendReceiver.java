// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it):
// receives the server's friend commands. The stand-in IM server sends none (no pushes, no command
// list), so a command that reaches it only moves the local command index on.
package com.bytedance.im.imsdk.contact.user.cmd;

import com.bytedance.im.core.proto.FriendCommandMessage;
import com.bytedance.im.user.BIMContactExpandService;

public class BIMFriendReceiver {
    public enum FCMDSourceType {
        PUSH, REPAIR_LC_PULL, REPAIR_NET_CHANGE
    }

    private final BIMContactExpandService service;

    public BIMFriendReceiver(BIMContactExpandService service) {
        this.service = service;
    }

    public void onReceive(FriendCommandMessage message, FCMDSourceType sourceType) {
        if (message.index != null) service.getContactSPUtils().setCmdMsgIndexV2(0, message.index);
    }
}
