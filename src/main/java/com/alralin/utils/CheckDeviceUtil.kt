package com.alralin.utils

import android.content.Context
import android.provider.Settings

/**
 * 设备检测
 */
object CheckDeviceUtil {

    /** True when an accessibility service is switched on (auto-clickers run as one). */
    fun isAccessibilityEnabled(context: Context): Boolean {
        return Settings.Secure.getInt(context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1
    }
}
