// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the public view of a conversation; its core extension is the JSON object of the core info.
package com.bytedance.im.core.api.model;

import com.bytedance.im.core.api.enums.BIMConversationType;
import com.bytedance.im.core.model.Conversation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class BIMConversation {
    private final Conversation conversation;

    public BIMConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public BIMConversationType getConversationType() {
        return BIMConversationType.getType(conversation.getConversationType());
    }

    public String getConversationID() {
        return conversation.getConversationId();
    }

    public long getConversationShortID() {
        return conversation.getConversationShortId();
    }

    public long getOnLineMemberCount() {
        return conversation.getOnlineMemberCount();
    }

    public String getName() {
        return conversation.getCoreInfo() == null ? null : conversation.getCoreInfo().getName();
    }

    /** The last message's text, or null. */
    public String getLastMessageContent() {
        return conversation.getLastMessage() == null ? null : conversation.getLastMessage().getContent();
    }

    /** The core extension's keys with their values as text; null when there is none. */
    public Map<String, String> getCoreExt() {
        String ext = conversation.getCoreInfo() == null ? null : conversation.getCoreInfo().getExtStr();
        if (ext == null || ext.equals("null")) return null;
        Map<String, Object> raw = new Gson().fromJson(ext, new TypeToken<Map<String, Object>>() {}.getType());
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> e : raw.entrySet()) map.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        return map;
    }
}
