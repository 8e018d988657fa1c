package com.alralin.utils

import android.content.Context

object UI2Utils {

    /** The screen width in dp. */
    @JvmStatic
    fun getScreenWidthDp(context: Context): Float =
        context.resources.displayMetrics.run { widthPixels / density }
}
