/*
 * Delegates to AbScreenUtils.showToast, so a null context or an empty message shows nothing.
 */
package com.alralin.utils

import android.content.Context

object ToastUtil {

    @JvmStatic
    fun showToast(context: Context?, msg: String?) = AbScreenUtils.showToast(context, msg)
}
