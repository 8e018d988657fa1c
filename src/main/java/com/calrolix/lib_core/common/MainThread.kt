package com.calrolix.lib_core.common

import android.os.Handler
import android.os.Looper

/** Work posted to the main thread. */
object MainThread {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    /** Cancels a runnable posted before and not yet run. */
    @JvmStatic
    fun remove(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
