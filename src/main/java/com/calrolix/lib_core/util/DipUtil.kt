/*
 * Converts dp to pixels and reports the screen size in pixels and dp, using the system display
 * metrics when no context is given.
 */
package com.calrolix.lib_core.util

import android.content.Context
import android.content.res.Resources

object DipUtil {
    private val metrics get() = Resources.getSystem().displayMetrics

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5, so 28 px.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int =
        (dp * (context?.resources?.displayMetrics ?: metrics).density + 0.5f).toInt()

    /** dp to px on the app's own screen. */
    @JvmStatic
    fun getIntDip(dp: Float): Int = dp2px(com.calrolix.lib_core.LibCore.mContext, dp)

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = metrics.heightPixels

    @JvmStatic
    fun getScreenWidthDp(): Float = metrics.widthPixels / metrics.density

    @JvmStatic
    fun getScreenHeightDp(): Float = metrics.heightPixels / metrics.density
}
