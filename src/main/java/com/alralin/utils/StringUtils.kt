package com.alralin.utils

import com.calrolix.lib_core.util.DateUtil
import java.util.Date

object StringUtils {
    /** A server datetime ("yyyy-MM-dd HH:mm:ss") as a Date; the epoch when it can't be read. */
    @JvmStatic
    fun getDateFromString(datetime: String?): Date = Date(DateUtil.parseTime(datetime))
}
