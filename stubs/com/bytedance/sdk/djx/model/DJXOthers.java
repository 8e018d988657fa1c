// Stand-in for the DJX short-drama SDK's extra result data (see com.bytedance.sdk.djx.DJXSdk):
// how many items the answered page holds and whether more follow.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
    public final int total;
    public final boolean hasMore;

    public DJXOthers(int total, boolean hasMore) {
        this.total = total;
        this.hasMore = hasMore;
    }
}
