// Stand-in for the veIM (BytePlus IM) SDK's live-group module, which no registry serves and whose server this project cannot reach:
// pings a live group (its last message and online count). The stand-in IM server holds no live group: it answers with a server error.
package com.bytedance.im.live.hanlder;

import android.util.Pair;

import com.bytedance.im.core.api.model.BIMMessage;
import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.client.callback.IRequestListener;
import com.bytedance.im.core.model.IMError;

public class PingLiveGroupHandler {
    private final IRequestListener<Pair<BIMMessage, Long>> listener;

    public PingLiveGroupHandler(IRequestListener<Pair<BIMMessage, Long>> listener) {
        this.listener = listener;
    }

    public void ping(long conversationShortId) {
        IMError error = IMError.newBuilder().code(BIMErrorCode.BIM_SERVER_ERROR.getValue()).build();
        BIMClient.getInstance().getMainHandler().post(() -> listener.onFailure(error));
    }
}
