/*
 * Shows a check icon next to a highlighted agreement sentence and reports each toggle of the check
 * to onIsAgreeAgreementListener. The init block inflates the layout, looks up both views, builds
 * the styled text and then attaches the click listener. The lookups must run first, because the
 * other two steps work only through the nullable view fields and would otherwise do nothing. The
 * agreement state lives only in agreeAgreement, which starts false and is flipped by each tap on
 * the icon.
 */
package com.alralin.mvvm.ui.my.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.calrolix.lib_core.util.ColorUtils
import com.normedex.gxsewl.R
import com.calrolix.lib_core.constant.BaseUrlConstant

/**
 * 描述 ： 绑定银行卡协议
 */
class BindBankCardAgreementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var rootView: View? = null

    private var ivAgreementCheck: ImageView? = null
    private var tvBindAgreement: TextView? = null

    /**
     * Starts false, so the first tap sets the checked icon and reports true.
     */
    private var agreeAgreement: Boolean = false
    private var userAgreement: String = BaseUrlConstant.serverUrl("https://api.agreements.example/userAgreement.html?isFromApp=true")
    private var privacyAgreement: String =
        BaseUrlConstant.serverUrl("https://api.agreements.example/privacyPolicy.html?isFromApp=true")
    /**
     * Receives the new state after every toggle; when it is null, the tap still flips the flag and
     * the icon.
     */
    var onIsAgreeAgreementListener: ((Boolean) -> Unit)? = null

    init {
        // Passing this view as root with attachToRoot false gives the inflated child its XML
        // layout params; addView then attaches it as a child of this LinearLayout.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_bind_bank_card_agreement_view, this, false)
        addView(rootView)
        initView(rootView)
        initBindAgreement()
        initViewListener()
    }

    private fun initView(rootView: View?) {
        ivAgreementCheck = rootView?.findViewById(R.id.iv_signing_check)
        tvBindAgreement = rootView?.findViewById(R.id.tv_bind_agreement)
    }

    private fun initViewListener() {
        ivAgreementCheck?.setOnClickListener {
            // The flag and the icon image are changed together in each branch, so the picture
            // follows the stored state.
            if (agreeAgreement) {
                agreeAgreement = false
                ivAgreementCheck?.setImageResource(R.drawable.ic_signing_uncheck)
            } else {
                agreeAgreement = true
                ivAgreementCheck?.setImageResource(R.drawable.ic_signing_check)
            }
            onIsAgreeAgreementListener?.invoke(agreeAgreement)
        }
    }

    private fun initBindAgreement() {
        val text = "开通前已确认《套餐包协议》(含自动续费条款)"
        val startPaymentTag = "《套餐包协议》"
        // The tag follows a six-character prefix, so the span covers indices 6 to 13, which are
        // the tag's 7 characters.
        val startPaymentStart = text.indexOf(startPaymentTag)
        val startPaymentEnd = startPaymentStart + startPaymentTag.length

        val privacyPolicyTag = "《隐私政策》"
        val privacyPolicyStart = text.indexOf(privacyPolicyTag)
        val privacyPolicyEnd = privacyPolicyStart + privacyPolicyTag.length

        val ss = SpannableStringBuilder(text)
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

            // Only the color is set and super is not called, so the tag takes this color without
            // the default link underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.setColor(ColorUtils.getColor(R.color.color_d0534d))
            }
        }, startPaymentStart, startPaymentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // A ClickableSpan receives taps only when the TextView uses a LinkMovementMethod; without
        // it the span would just be colored.
        tvBindAgreement?.movementMethod = LinkMovementMethod.getInstance()

        tvBindAgreement?.text = ss
        // The grey applies to the rest of the sentence, while the span's draw state overrides it
        // for the tag.
        tvBindAgreement?.setTextColor(ColorUtils.parseColors("#AAAAAA"))

    }
}
