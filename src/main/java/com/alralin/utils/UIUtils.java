package com.alralin.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calrolix.lib_core.LibCore;

/**
 * The application context and the main thread, for helpers that have neither.
 */
public class UIUtils {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return LibCore.mContext;
    }

    public static void post(Runnable runnable) {
        sMainHandler.post(runnable);
    }
}
