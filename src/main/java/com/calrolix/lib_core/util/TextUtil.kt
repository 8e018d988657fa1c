/*
 * Styles TextViews with a gradient, strike-through, underline, fake bold or a coloured span, and
 * copies text to the clipboard; each TextView helper returns at once for a null view.
 */
package com.calrolix.lib_core.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object TextUtil {

    /** Text painted with a left-to-right gradient from startColor to endColor. */
    @JvmStatic
    fun setTextViewGradientColorHorizontal(textView: TextView?, startColor: Int, endColor: Int) {
        textView ?: return
        // The gradient spans the width of the text as it is now, so set the text first; under
        // CLAMP, a longer text set later shows the end colour past this width.
        val width = textView.paint.measureText(textView.text.toString())
        textView.paint.shader = LinearGradient(0f, 0f, width, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        textView.invalidate()
    }

    /** Struck-through text (an old price). */
    @JvmStatic
    fun setTextViewMiddleLine(textView: TextView?) {
        textView ?: return
        // The flags are ORed in, so any flags already set on the paint stay.
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    @JvmStatic
    fun setTextViewUnderLine(textView: TextView?) {
        textView ?: return
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    @JvmStatic
    fun setTextViewIsBold(textView: TextView?, isBold: Boolean) {
        textView ?: return
        // Fake bold is a paint setting, so invalidate is needed for the view to redraw with it.
        textView.paint.isFakeBoldText = isBold
        textView.invalidate()
    }

    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?) {
        val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        // A null text copies an empty string; the toast shows once the clip has been set.
        ToastUtils.normal("复制成功")
    }

    @JvmStatic
    fun copyToClipboardNoToast(context: Context?, text: String?) {
        val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /** text with the characters start until end in color. */
    @JvmStatic
    fun setTextColor(text: String?, color: Int, start: Int, end: Int): SpannableString {
        val span = SpannableString(text ?: "")
        val to = minOf(end, span.length)
        // end is clipped to the text length, and the span is set only when start lies in 0 until
        // that end: "abcdef" with 2 and 10 colours "cdef", while 4 and 3 colour nothing.
        if (start in 0 until to) span.setSpan(ForegroundColorSpan(color), start, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
