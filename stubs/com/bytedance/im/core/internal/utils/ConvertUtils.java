// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: a server message body as a message.
package com.bytedance.im.core.internal.utils;

import com.bytedance.im.core.model.Message;
import com.bytedance.im.core.proto.MessageBody;

public class ConvertUtils {
    public static Message convert(String clientMessageId, Message old, MessageBody body, boolean isPull, boolean isLive) {
        Message message = new Message();
        message.setUuid(clientMessageId);
        if (body.index_in_conversation_v2 != null) message.setIndexInConversationV2(body.index_in_conversation_v2);
        return message;
    }
}
