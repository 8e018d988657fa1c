// Stand-in for the speech-voice ad SDK's reading-session callback (a vendor SDK that no registry serves;
// its own ReadController is in the app's tree). The session's page is its ui.ReadPresenter.
package com.meltara.speech.voicereadsdk.reading;

public interface ReadListener {
}
