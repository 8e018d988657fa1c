// Stand-in for the Pangle (TT) ad SDK, a vendor ad service that can't be had here. Every load answers
// "no ad" through the listener the caller passes (onError), so the caller's no-ad path runs.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
