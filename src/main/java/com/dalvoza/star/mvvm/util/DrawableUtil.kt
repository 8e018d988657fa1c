/*
 * Builds filled rounded-rectangle GradientDrawables from a dp radius and a colour resource.
 * getShapeBorder starts from getShape and adds a stroke, so both convert dp through the same
 * LibCore.mContext.
 */
package com.dalvoza.star.mvvm.util

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import com.calrolix.lib_core.LibCore
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DipUtil

/** Rounded backgrounds built in code (radius and stroke width in dp). */
object DrawableUtil {
    @JvmStatic
    fun getShape(radius: Int, @ColorRes colorRes: Int): GradientDrawable = GradientDrawable().apply {
        cornerRadius = DipUtil.dp2px(LibCore.mContext, radius.toFloat()).toFloat()
        setColor(ColorUtils.getColor(colorRes))
    }

    @JvmStatic
    fun getShapeBorder(radius: Int, @ColorRes colorRes: Int, strokeWidth: Float, @ColorRes strokeColorRes: Int): GradientDrawable =
        getShape(radius, colorRes).apply {
            // The stroke width is converted from dp like the radius, so callers pass dp, not
            // pixels.
            setStroke(DipUtil.dp2px(LibCore.mContext, strokeWidth), ColorUtils.getColor(strokeColorRes))
        }
}
