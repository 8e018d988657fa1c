// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: a conversation as the app builds it.
package com.bytedance.im.core.model;

public class Conversation {
    private int conversationType;
    private String conversationId;
    private long conversationShortId;
    private ConversationCoreInfo coreInfo;
    private Message lastMessage;
    private long updatedTime;

    public void setConversationType(int conversationType) { this.conversationType = conversationType; }
    public int getConversationType() { return conversationType; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public String getConversationId() { return conversationId; }
    public void setConversationShortId(long conversationShortId) { this.conversationShortId = conversationShortId; }
    public void setCoreInfo(ConversationCoreInfo coreInfo) { this.coreInfo = coreInfo; }
    public ConversationCoreInfo getCoreInfo() { return coreInfo; }
    public void setLastMessage(Message lastMessage) { this.lastMessage = lastMessage; }
    public Message getLastMessage() { return lastMessage; }
    public void setUpdatedTime(long updatedTime) { this.updatedTime = updatedTime; }
}
