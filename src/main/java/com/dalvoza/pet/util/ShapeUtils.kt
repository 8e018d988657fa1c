/*
 * Builds GradientDrawable backgrounds in code: a solid rounded fill, or a gradient with rounded
 * corners and optionally a stroke. Every size goes through dp, which converts dp to pixels with
 * DipUtil.
 */
package com.dalvoza.pet.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.calrolix.lib_core.util.DipUtil

/**
 * Rounded backgrounds built in code; radius and stroke width in dp.
 */
object ShapeUtils {

    fun commonShape(context: Context?, color: Int, radius: Float): GradientDrawable =
        GradientDrawable().apply {
            setColor(color)
            cornerRadius = dp(context, radius)
        }

    fun commonShadeShape(
        context: Context?,
        orientation: GradientDrawable.Orientation,
        colors: IntArray,
        radius: Float,
        strokeWidth: Float,
        strokeColor: Int
    ): GradientDrawable = GradientDrawable(orientation, colors).apply {
        cornerRadius = dp(context, radius)
        // The stroke width is truncated to whole pixels after conversion.
        setStroke(dp(context, strokeWidth).toInt(), strokeColor)
    }

    /**
     * Same as the stroked version, but fixed left-to-right and without a stroke.
     */
    fun commonShadeShape(context: Context?, colors: IntArray, radius: Float): GradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
            cornerRadius = dp(context, radius)
        }

    private fun dp(context: Context?, value: Float): Float = DipUtil.dp2px(context, value).toFloat()
}
