// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it):
// marks the friend applications read on the server. The stand-in IM server does not serve this command: it answers with a server error.
package com.bytedance.im.imsdk.contact.user.handlers;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.client.callback.IRequestListener;
import com.bytedance.im.core.model.IMError;

public class FriendMarkApplyReadHandler {
    private final IRequestListener<Boolean> listener;

    public FriendMarkApplyReadHandler(IRequestListener<Boolean> listener) {
        this.listener = listener;
    }

    public void mark() {
        IMError error = IMError.newBuilder().code(BIMErrorCode.BIM_SERVER_ERROR.getValue()).build();
        BIMClient.getInstance().getMainHandler().post(() -> listener.onFailure(error));
    }
}
