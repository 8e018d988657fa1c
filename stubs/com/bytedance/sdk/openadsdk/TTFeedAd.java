// Stand-in for the Pangle (TT) ad SDK's feed ad (see TTAdSdk; the stand-in never loads one).
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public interface TTFeedAd {

    void setExpressRenderListener(MediationExpressRenderListener listener);

    void setVideoAdListener(VideoAdListener listener);

    void render();

    View getAdView();

    /** Releases the ad's view, player and listeners (TTNativeAd.destroy in the SDK). */
    void destroy();

    interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }
}
