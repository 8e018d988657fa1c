// Stand-in for the Pangle (TT) ad SDK's load types (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
