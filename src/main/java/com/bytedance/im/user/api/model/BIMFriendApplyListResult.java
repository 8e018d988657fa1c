/*
 * Holds one page of a friend-request list query: the cursor for the next page, whether more
 * requests remain, and the requests fetched. The constructor sets all three values. nextCursor and
 * hasMore have package access, so code in this package can also read or change them directly.
 */
package com.bytedance.im.user.api.model;

import java.util.List;

/**
 * @Description 好友申请列表查询接口返回信息
 */
public class BIMFriendApplyListResult {
     long nextCursor;
     boolean hasMore;
     private List<BIMFriendApplyInfo> applyFriendList;

    public BIMFriendApplyListResult(long nextCursor, boolean hasMore, List<BIMFriendApplyInfo> applyFriendList) {
        this.nextCursor = nextCursor;
        this.hasMore = hasMore;
        this.applyFriendList = applyFriendList;
    }

    /**
     * 获取下一次查询好友申请列表的游标信息
     *
     * @return 下一次查询好友申请列表游标信息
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
     * 获取好友申请列表
     *
     * @return 拉取到的好友申请列表
     */
    public List<BIMFriendApplyInfo> getApplyFriendList() {
        return applyFriendList;
    }

}
