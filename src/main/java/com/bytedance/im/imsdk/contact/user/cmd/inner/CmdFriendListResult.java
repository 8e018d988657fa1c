/*
 * Immutable holder for one page of FriendCommandMessage results plus the paging state needed to
 * request the next page.
 */
package com.bytedance.im.imsdk.contact.user.cmd.inner;

import com.bytedance.im.core.proto.FriendCommandMessage;

import java.util.List;

public class CmdFriendListResult {
    /**
     * Set only by the constructor; there are no setters, so a result cannot change after it is
     * built.
     */
    private long nextCursor;
    private boolean hasMore;
    private List<FriendCommandMessage> list;

    public CmdFriendListResult(long nextCursor, boolean hasMore, List<FriendCommandMessage> list) {
        this.nextCursor = nextCursor;
        this.hasMore = hasMore;
        this.list = list;
    }

    public long getNextCursor() {
        return nextCursor;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<FriendCommandMessage> getList() {
        return list;
    }
}
