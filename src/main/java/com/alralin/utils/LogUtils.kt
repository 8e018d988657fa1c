/*
 * Writes debug, info and error logs under one tag, logging an empty string when the message is
 * null.
 */
package com.alralin.utils

import android.util.Log

object LogUtils {
    private const val TAG = "gxsewl"

    @JvmStatic
    fun d(msg: String?) { Log.d(TAG, msg ?: "") }

    @JvmStatic
    fun i(msg: String?) { Log.i(TAG, msg ?: "") }

    @JvmStatic
    fun e(msg: String?) { Log.e(TAG, msg ?: "") }
}
