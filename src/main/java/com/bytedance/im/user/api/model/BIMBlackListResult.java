/*
 * Holds one page of a blacklist query: the cursor to pass for the next page, whether more pages
 * remain, and the entries fetched. The values are fixed at construction and exposed only through
 * getters. The list is returned exactly as given, so it is null if the constructor received null.
 */
package com.bytedance.im.user.api.model;

import java.util.List;

/**
 * @Description 黑名单查询接口返回信息
 */
public class BIMBlackListResult {
    private long nextCursor;
    private boolean hasMore;
    private List<BIMBlackListFriendInfo> blackListInfo;

    public BIMBlackListResult(long nextCursor, boolean hasMore, List<BIMBlackListFriendInfo> blackListInfo) {
        this.nextCursor = nextCursor;
        this.hasMore = hasMore;
        this.blackListInfo = blackListInfo;
    }

    /**
     * 获取下一次查询黑名单的游标信息
     *
     * @return 下一次查询黑名单游标信息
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
     * 获取黑名单列表
     *
     * @return 拉取到的黑名单列表
     */
    public List<BIMBlackListFriendInfo> getBlackList() {
        return blackListInfo;
    }
}
