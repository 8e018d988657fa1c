package com.calrolix.lib_core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates come from the server as "yyyy-MM-dd HH:mm:ss". */
object DateUtil {
    private const val DATETIME = "yyyy-MM-dd HH:mm:ss"

    /** "2024-03-05 10:20:30" → "2024-03-05"; null → "". */
    @JvmStatic
    fun getDateYmdFromDatetime(datetime: String?): String = datetime?.trim()?.take(10) ?: ""

    /** Milliseconds of a server datetime; 0 when it can't be read. */
    @JvmStatic
    fun parseTime(datetime: String?): Long = try {
        SimpleDateFormat(DATETIME, Locale.CHINA).parse(datetime!!.trim())!!.time
    } catch (e: Exception) {
        0L
    }

    /** Now as yyyyMMddHHmmss. */
    @JvmStatic
    fun getCurrentTimeCompact(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date())
}
