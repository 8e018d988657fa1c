package com.alralin.utils

import android.graphics.drawable.GradientDrawable
import com.calrolix.lib_core.LibCore
import com.calrolix.lib_core.util.DipUtil

/**
 * Backgrounds drawn in code; radii and stroke widths are in dp.
 */
object ShapeUtils {

    private fun px(dp: Float): Float = DipUtil.dp2px(LibCore.mContext, dp).toFloat()

    /** A rounded rectangle of one colour, with an optional stroke. */
    @JvmStatic
    @JvmOverloads
    fun commonShape(color: Int, radius: Float, strokeWidth: Float = 0f, strokeColor: Int = 0): GradientDrawable =
        GradientDrawable().apply {
            setColor(color)
            cornerRadius = px(radius)
            if (strokeWidth > 0f) setStroke(px(strokeWidth).toInt().coerceAtLeast(1), strokeColor)
        }

    /** A rounded rectangle shaded left to right through the given colours. */
    @JvmStatic
    fun commonShadeShape(colors: IntArray, radius: Float): GradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply { cornerRadius = px(radius) }

    /** One colour with only the two top corners rounded (bottom sheets). */
    @JvmStatic
    fun commonTopRadius(color: Int, radius: Float): GradientDrawable =
        GradientDrawable().apply {
            setColor(color)
            val r = px(radius)
            cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        }
}
