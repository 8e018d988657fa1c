// Stand-in for the speech-voice ad SDK's reading page (see reading.ReadListener): its reading control,
// its tips view and the ad being read.
package com.meltara.speech.voicereadsdk.ui;

import android.view.View;

import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.component.PageTipsHelper;

public class ReadPageHelper {
    public ReadView readView;
    public View tipsView;
    public AdvertDistributeDetails advertDetails;

    /** Shows the page's tip for the error (key "tip_error_CODE"). */
    public static void handleError(ReadPageHelper helper, int errorCode) {
        if (helper.advertDetails == null) return;
        PageTipsHelper.showTip(helper.tipsView, helper.advertDetails.getPageTipsConfig(), "tip_error_" + errorCode);
    }
}
