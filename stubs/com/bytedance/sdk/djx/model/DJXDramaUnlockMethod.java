// Stand-in for the DJX short-drama SDK's unlock method (see com.bytedance.sdk.djx.DJXSdk):
// METHOD_AD, episodes are unlocked by watching a reward ad.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
