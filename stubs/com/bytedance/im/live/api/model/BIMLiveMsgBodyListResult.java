// Stand-in for the veIM (BytePlus IM) SDK's live-group module, which no registry serves and whose server this project cannot reach: a page of a live group's messages.
package com.bytedance.im.live.api.model;

import com.bytedance.im.core.proto.MessageBody;

import java.util.List;

public class BIMLiveMsgBodyListResult {
    private final List<MessageBody> msgBodyList;
    private final boolean hasMore;
    private final long nextCursor;

    public BIMLiveMsgBodyListResult(List<MessageBody> msgBodyList, boolean hasMore, long nextCursor) {
        this.msgBodyList = msgBodyList;
        this.hasMore = hasMore;
        this.nextCursor = nextCursor;
    }

    public List<MessageBody> getMsgBodyList() { return msgBodyList; }
    public boolean isHasMore() { return hasMore; }
    public long getNextCursor() { return nextCursor; }
}
