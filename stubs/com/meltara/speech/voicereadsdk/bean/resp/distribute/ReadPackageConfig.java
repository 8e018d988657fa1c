// Stand-in for the speech-voice ad SDK's reading settings of an ad (see reading.ReadListener).
package com.meltara.speech.voicereadsdk.bean.resp.distribute;

public class ReadPackageConfig {
    public int sloganCheckType = 1;

    public int getSloganCheckType() {
        return sloganCheckType;
    }
}
