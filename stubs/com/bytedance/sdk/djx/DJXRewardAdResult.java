// Stand-in for the DJX short-drama SDK's reward-ad result (see com.bytedance.sdk.djx.DJXSdk).
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    public final boolean success;

    public DJXRewardAdResult(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "DJXRewardAdResult{success=" + success + "}";
    }
}
