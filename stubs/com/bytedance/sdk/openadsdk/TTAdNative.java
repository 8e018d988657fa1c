// Stand-in for the Pangle (TT) ad SDK's ad loader (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Only these two loads are declared here; Pangle's TTAdNative also has loadSplashAd and
 * loadFeedAd.
 */
public interface TTAdNative {

    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);

    void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener);

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }
}
