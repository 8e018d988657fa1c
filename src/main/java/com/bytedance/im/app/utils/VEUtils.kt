package com.bytedance.im.app.utils

import com.calrolix.lib_core.config.AppConfig

object VEUtils {
    /** True in release builds: the debug message operations stay hidden. */
    @JvmStatic
    fun isShield(): Boolean = !AppConfig.isDebug
}
