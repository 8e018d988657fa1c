// Stand-in for the veIM (BytePlus IM) SDK's search module, which no registry serves: its log.
package com.bytedance.im.search

import android.util.Log

object SearchLog {
    private const val TAG = "imsearch"

    fun d(msg: String) = Log.d(TAG, msg)

    fun d(tag: String, msg: String) = Log.d(tag, msg)

    fun e(tag: String, msg: String) = Log.e(tag, msg)
}
