// Stand-in for the DJX short-drama SDK's unlock flow (see com.bytedance.sdk.djx.DJXSdk): on a locked
// episode the player asks the app how to unlock it (unlockFlowStart), has the app show its reward ad
// (showCustomAd) and reports the end of the flow (unlockFlowEnd; a null status means unlocked).
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> map);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus status, Map<String, Object> map);

    void showCustomAd(DJXDrama drama, CustomAdCallback callback);

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    interface CustomAdCallback {
        void onRewardVerify(DJXRewardAdResult result);
    }

    enum UnlockErrorStatus {
        /** The app gave the unlock up. */
        END_USER_CANCEL,
        /** The reward ad gave no reward. */
        END_NO_REWARD
    }
}
