package com.alralin.utils

import android.content.Context
import android.widget.Toast
import com.calrolix.lib_core.util.DipUtil

object AbScreenUtils {

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = DipUtil.dp2px(context, dp)

    /** A short toast; nothing without a context or a message. */
    @JvmStatic
    fun showToast(context: Context?, msg: String?) {
        if (context == null || msg.isNullOrEmpty()) return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
