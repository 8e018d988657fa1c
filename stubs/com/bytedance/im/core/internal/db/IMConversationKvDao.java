// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: a conversation's values kept on the device, in memory here.
package com.bytedance.im.core.internal.db;

import java.util.concurrent.ConcurrentHashMap;

public class IMConversationKvDao {
    private static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static void insertOrUpdate(String conversationId, String key, String value) {
        if (value == null) values.remove(conversationId + "/" + key);
        else values.put(conversationId + "/" + key, value);
    }
}
