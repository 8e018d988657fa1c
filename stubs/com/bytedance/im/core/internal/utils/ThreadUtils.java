// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: thread checks.
package com.bytedance.im.core.internal.utils;

import android.os.Looper;

public class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
