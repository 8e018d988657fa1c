// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it):
// handles the server's push of a new friend command. The stand-in IM server pushes nothing.
package com.bytedance.im.imsdk.contact.user.handlers;

import com.bytedance.im.core.internal.link.handler.IMBaseHandler;
import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.proto.IMCMD;

public class NewFriendCmdMsgHandler extends IMBaseHandler<Object> {
    public NewFriendCmdMsgHandler() {
        super(IMCMD.NEW_FRIEND_MSG_NOTIFY.getValue());
    }

    @Override
    protected void handleResponse(RequestItem item, Runnable callback) {
    }

    @Override
    protected boolean isSuccess(RequestItem item) {
        return item.isSuccess();
    }
}
