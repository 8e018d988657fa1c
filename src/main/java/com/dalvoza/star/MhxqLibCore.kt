package com.dalvoza.star

import android.content.Context
import com.calrolix.lib_core.LibCore
import com.dalvoza.star.mvvm.MhxqSdkConfig
import com.dalvoza.star.storage.LocalCacheUtil

/**
 * Entry of the star module's core: its context (the app's own until init sets one, so that the
 * module's pages also work where the app shows them) and the settings of its SDK login.
 */
object MhxqLibCore {
    @JvmField
    var mContext: Context? = LibCore.mContext

    @JvmStatic
    fun init(context: Context, config: MhxqSdkConfig) {
        mContext = context.applicationContext ?: context
        LocalCacheUtil.setConfigInfo(config)
    }
}
