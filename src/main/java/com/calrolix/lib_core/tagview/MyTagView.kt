/*
 * ChipGroup that fills itself with plain TextViews, one for each non-empty tag, each with a
 * rounded background. setStyleType clears and rebuilds the children, taking colours, text size and
 * padding from the type. A tap calls the listener that is stored at the moment of the tap, so the
 * listener may be set before or after the tags.
 */
package com.calrolix.lib_core.tagview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.calrolix.lib_core.util.DipUtil
import com.google.android.material.chip.ChipGroup

/**
 * Tags laid out in wrapping rows, one text per tag, styled by type; a tapped tag is reported
 * through setOnClickTagListener.
 */
class MyTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ChipGroup(context, attrs) {

    companion object {
        /** 星推任务 tags. */
        const val starPushTask = 1
    }

    private var onClickTag: ((String) -> Unit)? = null

    init {
        // Gaps of 8 dp between tags in a row and between rows.
        chipSpacingHorizontal = DipUtil.dp2px(context, 8f)
        chipSpacingVertical = DipUtil.dp2px(context, 8f)
    }

    fun setOnClickTagListener(listener: (String) -> Unit) {
        onClickTag = listener
    }

    /** type 3: search history chips; 4: a playlet's labels; other: small task labels. */
    fun setStyleType(type: Int, tags: List<String>?) {
        removeAllViews()
        // Type 3 is dark grey on light grey at 13 sp, type 4 is white on translucent white at 11
        // sp, and any other type is red on faint red at 11 sp; the leading byte of an eight-digit
        // colour is its alpha.
        val (textColor, bgColor, sizeSp) = when (type) {
            3 -> Triple(Color.parseColor("#333333"), Color.parseColor("#F2F2F2"), 13f)
            4 -> Triple(Color.parseColor("#FFFFFF"), Color.parseColor("#33FFFFFF"), 11f)
            else -> Triple(Color.parseColor("#FF5859"), Color.parseColor("#1AFF5859"), 11f)
        }
        // Type 3 gets larger padding: 12 by 6 dp against 6 by 2 dp.
        val padH = DipUtil.dp2px(context, if (type == 3) 12f else 6f)
        val padV = DipUtil.dp2px(context, if (type == 3) 6f else 2f)
        // A null list or empty strings add nothing, so the group is left empty after
        // removeAllViews.
        tags.orEmpty().filter { it.isNotEmpty() }.forEach { tag ->
            addView(TextView(context).apply {
                text = tag
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
                setPadding(padH, padV, padH, padV)
                background = GradientDrawable().apply {
                    setColor(bgColor)
                    cornerRadius = DipUtil.dp2px(context, 20f).toFloat()
                }
                setOnClickListener { onClickTag?.invoke(tag) }
            })
        }
    }
}
