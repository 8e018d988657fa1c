// Stand-in for the DJX short-drama SDK's unlock mode (see com.bytedance.sdk.djx.DJXSdk):
// MODE_SPECIFIC, the app shows its own reward ad for each unlock.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
