// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: changes of the conversation list.
package com.bytedance.im.core.api.interfaces;

import com.bytedance.im.core.api.model.BIMConversation;

import java.util.List;

public interface BIMConversationListListener {
    void onNewConversation(List<BIMConversation> conversations);

    void onConversationChanged(List<BIMConversation> conversations);

    void onConversationDelete(List<BIMConversation> conversations);

    void onConversationRead(String cid, long readIndex);

    void onTotalUnreadMessageCountChanged(int totalUnreadCount);
}
