// Stand-in for the speech-voice ad SDK's page tips (see reading.ReadListener): the text to show for
// each tip key.
package com.meltara.speech.voicereadsdk.bean.resp.distribute;

import java.util.HashMap;
import java.util.Map;

public class PageTipsConfig {
    public final Map<String, String> tips = new HashMap<>();

    public String getTip(String key) {
        return tips.get(key);
    }
}
