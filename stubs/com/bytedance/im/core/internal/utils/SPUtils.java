// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach:
// the SDK's stored values. The base message index is where the messages kept on this device begin:
// the stand-in client keeps none, so it is 0.
package com.bytedance.im.core.internal.utils;

public class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils get() {
        return INSTANCE;
    }

    public long getBaseMsgIndexV2() {
        return 0;
    }
}
