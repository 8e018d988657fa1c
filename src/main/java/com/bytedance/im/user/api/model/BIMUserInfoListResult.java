/*
 * Holds one page of a full user info query: the cursor for the next page, whether more entries
 * remain, and the entries fetched. Each entry combines a profile, a friend record and a blacklist
 * record. The three values are fixed by the constructor and only read through getters.
 */
package com.bytedance.im.user.api.model;

import java.util.List;

/**
 * @Description 全量用户信息结果
 */
public class BIMUserInfoListResult {
    private long nextCursor;
    private boolean hasMore;
    private List<BIMUserFullInfo> fullInfoList;

    public BIMUserInfoListResult(long nextCursor, boolean hasMore, List<BIMUserFullInfo> fullInfoList) {
        this.nextCursor = nextCursor;
        this.hasMore = hasMore;
        this.fullInfoList = fullInfoList;
    }

    /**
     * 获取下一次查询全量用户信息列表的游标信息
     *
     * @return 下一次查询全量用户信息游标信息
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
     * 获取全量用户信息列表
     *
     * @return 拉取到的全量用户信息列表
     */
    public List<BIMUserFullInfo> getFullInfoList() {
        return fullInfoList;
    }
}
