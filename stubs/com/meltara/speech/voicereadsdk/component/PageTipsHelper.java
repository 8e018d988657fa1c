// Stand-in for the speech-voice ad SDK's tips on the reading page (see reading.ReadListener): shows the
// tip for a key in the page's tips view.
package com.meltara.speech.voicereadsdk.component;

import android.view.View;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.bean.resp.distribute.PageTipsConfig;

public final class PageTipsHelper {

    private PageTipsHelper() {
    }

    public static void showTip(View tipsView, PageTipsConfig config, String key) {
        String tip = config == null ? null : config.getTip(key);
        if (tipsView == null || tip == null) return;
        if (tipsView instanceof TextView) ((TextView) tipsView).setText(tip);
        tipsView.setVisibility(View.VISIBLE);
    }
}
