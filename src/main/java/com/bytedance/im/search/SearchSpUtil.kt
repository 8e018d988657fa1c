/*
 * Supplies a per-account SharedPreferences file for search and a guard that aborts when called off
 * the main thread. Both read IMClient state at the moment of the call.
 */
package com.bytedance.im.search

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.internal.utils.IMLog
import com.bytedance.im.core.internal.utils.ThreadUtils

object SearchSpUtil {

    /**
     * Recomputed on every access, so the file follows the current IMClient appId and uid. For
     * example, appId 7 and uid 42 give "search-7-42".
     */
    val sp: SharedPreferences
        get() = IMClient.inst().context.getSharedPreferences( "search-" + IMClient.inst().bridge.appId + "-" + IMClient.inst().bridge.uid, Context.MODE_PRIVATE)

    /**
     * Logs the caller's stack frames, skipping the first, and then throws Error. Error is not an
     * Exception, so catch (Exception) blocks will not stop it.
     */
    fun checkMainThread() {
        if (!ThreadUtils.isMainThread()) {
            val builder = StringBuilder(100)
            val trace = Thread.currentThread().stackTrace
            val size = trace.size
            for (i in 1 until size) {
                builder
                        .append(trace[i].className)
                        .append(".")
                        .append(trace[i].methodName)
                        .append("  lines = ")
                        .append(trace[i].lineNumber)
                        .append("\n")
            }
            IMLog.e("imsdk", """
                     can not be call in a thread! trace = 
                     $builder
                     """.trimIndent())
            throw Error("can not be call in a thread! trace = $builder")
        }
    }
}
