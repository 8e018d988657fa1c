// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: a message as the app builds it.
package com.bytedance.im.core.model;

public class Message {
    private String uuid;
    private String conversationId;
    private long conversationShortId;
    private long sender;
    private String content;
    private int msgType;
    private long createdAt;
    private long index;
    private long indexInConversationV2;
    private boolean recalled;
    private boolean deleted;
    private int svrStatus;

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public String getConversationId() { return conversationId; }
    public void setConversationShortId(long conversationShortId) { this.conversationShortId = conversationShortId; }
    public void setSender(long sender) { this.sender = sender; }
    public long getSender() { return sender; }
    public void setContent(String content) { this.content = content; }
    public String getContent() { return content; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public int getMsgType() { return msgType; }
    public long getCreatedAt() { return createdAt; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
    public long getIndex() { return index; }
    public long getIndexInConversationV2() { return indexInConversationV2; }
    public void setIndexInConversationV2(long indexInConversationV2) { this.indexInConversationV2 = indexInConversationV2; this.index = indexInConversationV2; }
    public boolean isRecalled() { return recalled; }
    public boolean isDeleted() { return deleted; }
    public int getSvrStatus() { return svrStatus; }
}
