/*
 * Shows short toasts through the app context held by LibCore, posting to the main looper when
 * called off the main thread; normal, info and error all look the same.
 */
package com.calrolix.lib_core.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.calrolix.lib_core.LibCore

/**
 * Short toasts from any thread; an empty message shows nothing.
 */
object ToastUtils {
    private val handler = Handler(Looper.getMainLooper())

    private fun show(msg: CharSequence?) {
        // Nothing shows while LibCore.mContext is unset.
        val context = LibCore.mContext ?: return
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        } else {
            handler.post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun normal(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun info(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun error(msg: CharSequence?) = show(msg)
}
