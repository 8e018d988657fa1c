// Stand-in for the Pangle (TT) ad SDK's manager (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    /** No ad is served here: the code the loads answer with. */
    public static final int NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
                listener.onError(NO_AD, noAd(slot));
            }

            @Override
            public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
                listener.onError(NO_AD, noAd(slot));
            }
        };
    }

    private static String noAd(AdSlot slot) {
        return "no ad for slot " + (slot == null ? null : slot.getCodeId());
    }
}
