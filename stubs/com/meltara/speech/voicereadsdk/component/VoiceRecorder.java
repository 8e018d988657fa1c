// Stand-in for the speech-voice ad SDK's voice recorder (see reading.ReadListener). Recording is the
// device's microphone and the vendor's speech check, which can't be had here: the recorder holds its
// state and the listener that hears its errors.
package com.meltara.speech.voicereadsdk.component;

import com.meltara.speech.voicereadsdk.reading.RecorderListener;

public class VoiceRecorder {

    public enum RecordStatus {
        STATUS_NO_READY,
        STATUS_READY,
        STATUS_STOP
    }

    public RecordStatus status = RecordStatus.STATUS_NO_READY;
    public RecorderListener callback;
}
