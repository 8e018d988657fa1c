package com.calrolix.lib_core

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Entry of the core library: the application calls init once, before any storage is read.
 */
object LibCore {
    @JvmField
    var mContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        mContext = context.applicationContext ?: context
        MMKV.initialize(context)
    }
}
