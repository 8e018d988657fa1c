// Stand-in for the speech-voice ad SDK's event reporting (see reading.ReadListener); the vendor's
// collection server can't be had here, so events go to the log.
package com.meltara.speech.voicereadsdk.analytics;

import android.util.Log;

import java.util.Map;

public final class EventReporter {

    private EventReporter() {
    }

    public static void report(String event, Map<String, Object> params) {
        Log.i("EventReporter", event + " " + params);
    }
}
