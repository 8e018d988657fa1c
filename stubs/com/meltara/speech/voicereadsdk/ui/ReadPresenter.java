// Stand-in for the speech-voice ad SDK's reading-session presenter (see reading.ReadListener): the
// session's callback, tied to its page.
package com.meltara.speech.voicereadsdk.ui;

import com.meltara.speech.voicereadsdk.reading.ReadListener;

public class ReadPresenter implements ReadListener {
    public final ReadPageHelper pageHelper;

    public ReadPresenter(ReadPageHelper pageHelper) {
        this.pageHelper = pageHelper;
    }
}
