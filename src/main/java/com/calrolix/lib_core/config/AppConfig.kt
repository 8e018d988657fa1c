package com.calrolix.lib_core.config

/** Build switches of the core library. The app ships as a release build. */
object AppConfig {
    @JvmField
    var isDebug: Boolean = false
}
