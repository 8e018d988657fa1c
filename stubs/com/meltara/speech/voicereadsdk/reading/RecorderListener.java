// Stand-in for the speech-voice ad SDK's recorder callback (see reading.ReadListener).
package com.meltara.speech.voicereadsdk.reading;

public interface RecorderListener {
    void onRecordError(String message);
}
