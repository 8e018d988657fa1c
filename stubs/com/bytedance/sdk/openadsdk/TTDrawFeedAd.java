// Stand-in for the Pangle (TT) ad SDK's full-screen (draw) feed ad (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
}
