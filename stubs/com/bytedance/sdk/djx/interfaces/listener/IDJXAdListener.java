// Stand-in for the DJX short-drama SDK's events of the ads it shows between episodes (see
// com.bytedance.sdk.djx.DJXSdk). The stand-in shows none, so these never fire; empty defaults.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.HashMap;

public abstract class IDJXAdListener {
    public void dataAdSkipEpisode(int skipEpisode, DJXDrama drama, HashMap<?, ?> map) {
    }

    public void dataAdClicked(DJXDrama drama, HashMap<?, ?> map) {
    }

    public void dataAdShow(DJXDrama drama, HashMap<?, ?> map) {
    }

    public void dataAdClosed(DJXDrama drama, HashMap<?, ?> map) {
    }

    public void dataAdReward(DJXDrama drama, DJXRewardAdResult result, HashMap<?, ?> map) {
    }

    public void dataAdError(DJXDrama drama, int code, String message, HashMap<?, ?> map) {
    }

    public void dataAdVideoCached(DJXDrama drama, HashMap<?, ?> map) {
    }
}
