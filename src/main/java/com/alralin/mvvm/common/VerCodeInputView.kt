/*
 * An AppCompatEditText limited to digits and capped at six characters. A TextWatcher fires the
 * completion callback whenever the text reaches exactly that length. The callback is supplied
 * later through setOnCompleteListener, and a code finished before it is set is not reported.
 */
package com.alralin.mvvm.common

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText

/**
 * A six-digit code field: once all six digits are typed, onCompleteListener gets the code.
 */
class VerCodeInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private val codeLength = 6
    private var onCompleteListener: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Longer input is cut at codeLength, so the length check matches only when the sixth digit
        // is entered.
        filters = arrayOf(InputFilter.LengthFilter(codeLength))
        hint = "请输入验证码"
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This runs after every edit. Deleting the last digit and typing it again
                // therefore reports the code a second time.
                if (s?.length == codeLength) onCompleteListener?.invoke(s.toString())
            }
        })
    }

    /** The field takes the whole width of its parent. */
    fun setAutoWidth() {
        // Reassigning the params makes the view request a new layout with the new width.
        layoutParams = layoutParams?.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
    }

    fun setOnCompleteListener(listener: (String) -> Unit) {
        onCompleteListener = listener
    }
}
