// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: a conversation member.
package com.bytedance.im.core.model;

public class Member {
    private long uid;
    private String alias;
    private String conversationId;

    public long getUid() { return uid; }
    public String getAlias() { return alias; }
    public String getConversationId() { return conversationId; }
}
