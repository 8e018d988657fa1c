// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: a conversation as the app builds it.
package com.bytedance.im.core.model;

import com.bytedance.im.core.api.enums.BIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Conversation {
    private int conversationType;
    private String conversationId;
    private long conversationShortId;
    private ConversationCoreInfo coreInfo;
    private Message lastMessage;
    private long updatedTime;
    private long onlineMemberCount;
    private final List<Long> memberIds = new ArrayList<>();
    private final Map<String, String> localKV = new HashMap<>();

    public void setConversationType(int conversationType) { this.conversationType = conversationType; }
    public int getConversationType() { return conversationType; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public String getConversationId() { return conversationId; }
    public void setConversationShortId(long conversationShortId) { this.conversationShortId = conversationShortId; }
    public long getConversationShortId() { return conversationShortId; }
    public long getOnlineMemberCount() { return onlineMemberCount; }
    public boolean isGroupChat() { return conversationType == BIMConversationType.BIM_CONVERSATION_TYPE_GROUP_CHAT.getValue(); }
    public boolean isSingleChat() { return conversationType == BIMConversationType.BIM_CONVERSATION_TYPE_ONE_CHAT.getValue(); }
    public List<Long> getMemberIds() { return memberIds; }
    /** Values kept on this device only. */
    public Map<String, String> getLocalKV() { return localKV; }
    public void setCoreInfo(ConversationCoreInfo coreInfo) { this.coreInfo = coreInfo; }
    public ConversationCoreInfo getCoreInfo() { return coreInfo; }
    public void setLastMessage(Message lastMessage) { this.lastMessage = lastMessage; }
    public Message getLastMessage() { return lastMessage; }
    public void setUpdatedTime(long updatedTime) { this.updatedTime = updatedTime; }
}
