/*
 * Writes logcat lines tagged KLog, each prefixed with the file and line of the calling code; info
 * and JSON lines are written only in debug builds, errors always.
 */
package com.calrolix.lib_core.util

import android.util.Log
import com.calrolix.lib_core.config.AppConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * Logcat with the calling class and line in front; json pretty-prints its argument.
 */
object KLog {
    private const val TAG = "KLog"

    private fun where(): String {
        // Skips the frames of KLog's own methods, so the first frame left is the caller, giving a
        // prefix such as "[MainActivity.kt:42] ".
        val e = Throwable().stackTrace.firstOrNull { it.className != KLog::class.java.name } ?: return ""
        return "[${e.fileName}:${e.lineNumber}] "
    }

    @JvmStatic
    fun i(msg: String?) {
        if (AppConfig.isDebug) Log.i(TAG, where() + msg)
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, where() + msg)
    }

    @JvmStatic
    fun json(json: String?) {
        if (!AppConfig.isDebug) return
        val text = json?.trim().orEmpty()
        val pretty = try {
            when {
                text.startsWith("{") -> JSONObject(text).toString(2)
                text.startsWith("[") -> JSONArray(text).toString(2)
                else -> text
            }
        } catch (e: Exception) {
            // Text that starts like JSON but fails to parse is logged as the trimmed text.
            text
        }
        Log.i(TAG, where() + "\n" + pretty)
    }
}
