// Stand-in for the DJX short-drama SDK's answer to an unlock request (see com.bytedance.sdk.djx.DJXSdk):
// which drama, how many episodes from the locked one on, by which method, or the request given up.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;
    public final boolean cancel;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancel) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.cancel = cancel;
    }
}
