// Stand-in for the veIM (BytePlus IM) SDK's live-group module, which no registry serves and whose server this project cannot reach:
// gets a page of a live group's messages. The stand-in IM server holds no live group: it answers with a server error.
package com.bytedance.im.live.hanlder;

import com.bytedance.im.live.api.model.BIMLiveMsgBodyListResult;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.client.callback.IRequestListener;
import com.bytedance.im.core.model.IMError;

public class GetLiveGroupMessageHandler {
    private final IRequestListener<BIMLiveMsgBodyListResult> listener;

    public GetLiveGroupMessageHandler(IRequestListener<BIMLiveMsgBodyListResult> listener) {
        this.listener = listener;
    }

    public void get(long conversationShortId, long cursor, int limit) {
        IMError error = IMError.newBuilder().code(BIMErrorCode.BIM_SERVER_ERROR.getValue()).build();
        BIMClient.getInstance().getMainHandler().post(() -> listener.onFailure(error));
    }
}
