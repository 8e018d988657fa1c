/*
 * Turns colour resources and colour strings into colour ints; a string that can't be parsed is
 * logged and gives transparent.
 */
package com.calrolix.lib_core.util

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.calrolix.lib_core.LibCore

object ColorUtils {
    /**
     * LibCore.mContext must be set before this call, as the !! throws when it is null.
     */
    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(LibCore.mContext!!, colorRes)

    /** "#RRGGBB" / "#AARRGGBB" to a colour; a malformed string gives transparent. */
    @JvmStatic
    @ColorInt
    fun parseColors(color: String?): Int = try {
        Color.parseColor(color)
    } catch (e: Exception) {
        LogUtil.e("parseColors $color: ${e.message}")
        Color.TRANSPARENT
    }
}
