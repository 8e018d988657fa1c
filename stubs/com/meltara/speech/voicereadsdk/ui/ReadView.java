// Stand-in for the speech-voice ad SDK's reading control (see reading.ReadListener): tells the reader
// that the reading is being checked, and goes back to its start state.
package com.meltara.speech.voicereadsdk.ui;

import android.content.Context;
import android.widget.TextView;

public class ReadView extends TextView {

    public ReadView(Context context) {
        super(context);
        reset();
    }

    public void showVerifying() {
        setEnabled(false);
        setText("正在验证…");
    }

    public void reset() {
        setEnabled(true);
        setText("按住朗读");
    }
}
