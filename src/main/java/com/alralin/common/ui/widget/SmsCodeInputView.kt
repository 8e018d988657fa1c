/*
 * Gathers a verification code from six edit boxes that are inflated from a layout and laid out as
 * this view's only child. The constructor wires them in a fixed order: it finds the boxes, builds
 * one TextWatcher, then attaches that single watcher to all six. After any edit the watcher
 * rereads every box. It moves focus to the first empty box, or hands the joined code to
 * onInputComplete once all six hold text.
 */
package com.alralin.common.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.calrolix.lib_core.util.ColorUtils
import com.alralin.utils.ShapeUtils
import com.normedex.gxsewl.R

class SmsCodeInputView : LinearLayout {

    private var rootView: View? = null
    private var etCode1: AppCompatEditText? = null
    private var etCode2: AppCompatEditText? = null
    private var etCode3: AppCompatEditText? = null
    private var etCode4: AppCompatEditText? = null
    private var etCode5: AppCompatEditText? = null
    private var etCode6: AppCompatEditText? = null
    private var code1: String? = null
    private var code2: String? = null
    private var code3: String? = null
    private var code4: String? = null
    private var code5: String? = null
    private var code6: String? = null
    /**
     * Holds the six trimmed box texts joined in box order, and is rebuilt on every edit.
     */
    private var smsCode: String? = null
    private var textWatcher: TextWatcher? = null
    /**
     * Receives the joined code only when every box is non-empty. While it is null, a completed
     * code goes nowhere.
     */
    var onInputComplete: ((code: String) -> Unit)? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout is inflated with attachToRoot false and then added explicitly, so it becomes
        // the single child of this LinearLayout.
        rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_sms_code_input_view, this, false)
        addView(rootView)
        // initTextWatcher must run before initListener, or the boxes would be handed a null
        // watcher instead of the shared one.
        initView(rootView)
        initTextWatcher()
        initListener()
    }


    private fun initView(rootView: View?) {
        // The lookups are cast to nullable types, so an id absent from the layout leaves that
        // field null, and every later safe call on it is skipped.
        etCode1 = rootView?.findViewById(R.id.et_code1) as AppCompatEditText?
        etCode2 = rootView?.findViewById(R.id.et_code2) as AppCompatEditText?
        etCode3 = rootView?.findViewById(R.id.et_code3) as AppCompatEditText?
        etCode4 = rootView?.findViewById(R.id.et_code4) as AppCompatEditText?
        etCode5 = rootView?.findViewById(R.id.et_code5) as AppCompatEditText?
        etCode6 = rootView?.findViewById(R.id.et_code6) as AppCompatEditText?
        etCode1?.background =
            ShapeUtils.commonShape(ColorUtils.parseColors("#F7F8FA"), 6f)
        // Each box gets its own freshly built background, rather than one drawable being shared
        // among the boxes.
        etCode2?.background =
            ShapeUtils.commonShape(ColorUtils.parseColors("#F7F8FA"), 6f)
        etCode3?.background =
            ShapeUtils.commonShape(ColorUtils.parseColors("#F7F8FA"), 6f)
        etCode4?.background =
            ShapeUtils.commonShape(ColorUtils.parseColors("#F7F8FA"), 6f)
        etCode5?.background =
            ShapeUtils.commonShape(ColorUtils.parseColors("#F7F8FA"), 6f)
        etCode6?.background =
            ShapeUtils.commonShape(ColorUtils.parseColors("#F7F8FA"), 6f)
    }

    private fun initListener() {
        // The same watcher instance serves all six boxes, so it cannot tell which box changed and
        // rescans them all.
        etCode1?.addTextChangedListener(textWatcher)
        etCode2?.addTextChangedListener(textWatcher)
        etCode3?.addTextChangedListener(textWatcher)
        etCode4?.addTextChangedListener(textWatcher)
        etCode5?.addTextChangedListener(textWatcher)
        etCode6?.addTextChangedListener(textWatcher)
    }

    private fun initTextWatcher() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Trimming first means a box holding only spaces counts as empty here. For example,
            // with texts "1", "2", " ", "4", focus goes to the third box.
            override fun afterTextChanged(s: Editable?) {
                code1 = etCode1?.text?.toString()?.trim()
                code2 = etCode2?.text?.toString()?.trim()
                code3 = etCode3?.text?.toString()?.trim()
                code4 = etCode4?.text?.toString()?.trim()
                code5 = etCode5?.text?.toString()?.trim()
                code6 = etCode6?.text?.toString()?.trim()
                smsCode = code1.toString() + code2.toString() + code3.toString() +
                        code4.toString() + code5.toString() + code6.toString()

                // Focus the first empty box; once all six are filled, report the code
                if (code1.isNullOrEmpty()) {
                    etCode1?.requestFocus()
                } else if (code2.isNullOrEmpty()) {
                    etCode2?.requestFocus()
                } else if (code3.isNullOrEmpty()) {
                    etCode3?.requestFocus()
                } else if (code4.isNullOrEmpty()) {
                    etCode4?.requestFocus()
                } else if (code5.isNullOrEmpty()) {
                    etCode5?.requestFocus()
                } else if (code6.isNullOrEmpty()) {
                    etCode6?.requestFocus()
                } else {
                    // This second check looks at the raw, untrimmed texts of all six boxes before
                    // the code is rebuilt and reported.
                    if (!etCode1?.text.isNullOrEmpty() && !etCode2?.text.isNullOrEmpty() && !etCode3?.text.isNullOrEmpty() &&
                        !etCode4?.text.isNullOrEmpty() && !etCode5?.text.isNullOrEmpty() && !etCode6?.text.isNullOrEmpty()
                    ) {
                        smsCode =
                            code1.toString() + code2.toString() + code3.toString() +
                                    code4.toString() + code5.toString() + code6.toString()
                        // The callback runs after any edit that leaves all six boxes filled.
                        // Replacing one digit in a complete code therefore reports the code again.
                        onInputComplete?.invoke(smsCode.toString())

                    }
                }
            }

        }
    }

    companion object
}
