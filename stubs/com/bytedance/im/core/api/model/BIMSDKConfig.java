// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the SDK's options (monitoring and logging switches).
package com.bytedance.im.core.api.model;

public class BIMSDKConfig {
    private boolean enableAPM;
    private boolean enableAppLog;

    public void setEnableAPM(boolean enableAPM) { this.enableAPM = enableAPM; }
    public void setEnableAppLog(boolean enableAppLog) { this.enableAppLog = enableAppLog; }
}
