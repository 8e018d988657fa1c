// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: changes of the conversation list and its members.
package com.bytedance.im.core.model;

import java.util.List;
import java.util.Map;

public interface IConversationListObserver {
    void onUpdateConversation(Conversation conversation, int reason);

    void onCreateConversation(Conversation conversation);

    void onDissolveConversation(Conversation conversation);

    void onLeaveConversation(Conversation conversation);

    void onDeleteConversation(Conversation conversation);

    void onQueryConversation(Map<String, Conversation> map);

    void onUpdateMembers(List<Member> list);

    void onLoadMember(String conversationId, List<Member> list);

    void onRemoveMembers(List<Member> list);

    void onAddMembers(List<Member> list);

    void onUpdateConversationBatch(List<Conversation> conversations, int reason);

    void onSilentMember(String conversationId, int status, List<Long> silentMembers);

    void onSilentConversation(String conversationId, int status);

    int getSortSeq();
}
