// Stand-in for the speech-voice ad SDK's reading-result report (see reading.ReadListener); the vendor's
// server can't be had here, so results go to the log.
package com.meltara.speech.voicereadsdk.report;

import android.util.Log;

public final class ReadResultReporter {

    private ReadResultReporter() {
    }

    public static void reportResult(int success, String code, String adId) {
        Log.i("ReadResultReporter", "success=" + success + " code=" + code + " adId=" + adId);
    }
}
