// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the messages stored on the device; the stand-in client has none.
package com.bytedance.im.core.internal.db;

import com.bytedance.im.core.model.Message;

import java.util.ArrayList;
import java.util.List;

public class IMMsgDao {
    public static List<Message> initMessageList(String conversationId, int limit) {
        return new ArrayList<>();
    }

    public static List<Message> queryOlderMessageList(String conversationId, long maxIndex, long minIndex, int limit) {
        return new ArrayList<>();
    }
}
