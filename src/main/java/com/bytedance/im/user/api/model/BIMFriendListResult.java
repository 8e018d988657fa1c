/*
 * Holds one page of a friend list query: the cursor for the next page, whether more friends
 * remain, and the friends fetched. All three values are set once in the constructor and only read
 * afterwards.
 */
package com.bytedance.im.user.api.model;

import java.util.List;

/**
 * @Description 好友列表查询接口返回信息
 */
public class BIMFriendListResult {
    private long nextCursor;
    private boolean hasMore;
    private List<BIMFriendInfo> friendList;

    public BIMFriendListResult(long nextCursor, boolean hasMore, List<BIMFriendInfo> friendList) {
        this.nextCursor = nextCursor;
        this.hasMore = hasMore;
        this.friendList = friendList;
    }

    /**
     * 获取下一次查询好友列表的游标信息
     *
     * @return 下一次查询好友列表游标信息
     */
    public long getNextCursor() {
        return nextCursor;
    }

    /**
     * 表示是否还有更多数据
     *
     * @return 是否还有更多
     */
    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * 获取好友列表
     *
     * @return 拉取到的好友列表
     */
    public List<BIMFriendInfo> getFriendList() {
        return friendList;
    }
}
