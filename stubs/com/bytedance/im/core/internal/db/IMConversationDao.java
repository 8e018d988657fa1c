// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the conversations stored on the device; the stand-in client has none.
package com.bytedance.im.core.internal.db;

import com.bytedance.im.core.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class IMConversationDao {
    public static List<Conversation> getAllConversation() {
        return new ArrayList<>();
    }
}
