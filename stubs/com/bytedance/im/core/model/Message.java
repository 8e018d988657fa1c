// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: a message as the app builds it.
package com.bytedance.im.core.model;

public class Message {
    private String conversationId;
    private long conversationShortId;
    private long sender;
    private String content;
    private int msgType;

    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public void setConversationShortId(long conversationShortId) { this.conversationShortId = conversationShortId; }
    public void setSender(long sender) { this.sender = sender; }
    public void setContent(String content) { this.content = content; }
    public String getContent() { return content; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
}
