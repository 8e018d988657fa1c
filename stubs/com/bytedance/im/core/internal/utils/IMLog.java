// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the SDK's log.
package com.bytedance.im.core.internal.utils;

import android.util.Log;

public class IMLog {
    public static void i(String msg) {
        Log.i("imsdk", msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
