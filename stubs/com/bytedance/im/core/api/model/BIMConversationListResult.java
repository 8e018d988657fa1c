// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: a page of the conversation list.
package com.bytedance.im.core.api.model;

import java.util.List;

public class BIMConversationListResult {
    private final List<BIMConversation> conversationList;
    private final boolean hasMore;
    private final long nextCursor;

    public BIMConversationListResult(List<BIMConversation> conversationList, boolean hasMore, long nextCursor) {
        this.conversationList = conversationList;
        this.hasMore = hasMore;
        this.nextCursor = nextCursor;
    }

    public List<BIMConversation> getConversationList() { return conversationList; }
    public boolean isHasMore() { return hasMore; }
    public long getNextCursor() { return nextCursor; }
}
