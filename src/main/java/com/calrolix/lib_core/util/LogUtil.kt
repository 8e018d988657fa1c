package com.calrolix.lib_core.util

import android.util.Log
import com.calrolix.lib_core.config.AppConfig

/**
 * Logcat under one tag; debug and info lines only in debug builds, errors always.
 */
object LogUtil {
    private const val TAG = "LibCore"

    /** Logs the network traffic too (besides debug builds). */
    @JvmField
    var isDebug: Boolean = false

    @JvmStatic
    fun d(msg: Any?) {
        if (AppConfig.isDebug) Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun i(msg: String?) {
        if (AppConfig.isDebug) Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }
}
