package com.calrolix.lib_core.util

import android.content.Context

object AppInfoUtils {
    /** versionName of the app, or "" when it can't be read. */
    @JvmStatic
    fun getVersionName(context: Context?): String = try {
        context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
