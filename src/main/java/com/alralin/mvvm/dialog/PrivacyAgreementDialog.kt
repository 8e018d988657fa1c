/*
 * Shows a privacy consent dialog that cannot be cancelled. Its body text carries two tappable
 * links, and its two buttons report the user's choice through the nullable callbacks
 * agreeAgreement and disAgreeAgreement. initView wires the buttons first and then builds the
 * linked text. Each link opens WebAgreementActivity with a "title" extra and a "data" extra built
 * by BaseUrlConstant.serverUrl. If a callback is not set before its button is pressed, that press
 * only dismisses the dialog. When the host pauses, the dialog is dismissed without calling either
 * callback.
 */
package com.alralin.mvvm.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.util.ColorUtils
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.alralin.webview.WebAgreementActivity
import com.normedex.gxsewl.R
import kotlin.jvm.JvmStatic
import com.calrolix.lib_core.constant.BaseUrlConstant

class PrivacyAgreementDialog : BaseMvvmDialogFragment<MainViewModel>() {

    override fun initView(view: View?) {
        // With this off, back presses and outside taps cannot close the dialog, so it closes only
        // through the two buttons or onPause.
        isCancelable = false
        this.view?.findViewById<TextView>(R.id.tv_agree)?.setOnClickListener {
            // The dialog is dismissed before the callback runs, and the state-loss variant keeps
            // the dismissal from throwing after the host has saved its state.
            dismissAllowingStateLoss()
            agreeAgreement?.invoke()
        }
        this.view?.findViewById<TextView>(R.id.tv_disagree)?.setOnClickListener {
            dismissAllowingStateLoss()
            disAgreeAgreement?.invoke()
        }
        initPrivacyAgreement()
    }

    /**
     * This closes the dialog on every pause, such as a link opening WebAgreementActivity, and it
     * invokes neither callback.
     */
    override fun onPause() {
        super.onPause()
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun initPrivacyAgreement() {
        val str = "1、我们将通过《用户协议》、《隐私政策》帮助您了解我们收集、使用、存储个人信息的情况。" +
                "特别是我们所收集的个人信息类型及用途，以及对信息的保护措施。" +
                "您可以在本软件内“我的-关于我们“中查看《用户协议》、《隐私政策》的内容并了解到您所享有的相关权利实现途径。"
        val xieyi = "《用户协议》"
        // indexOf returns the first match, so start = 7 and end = 13; the later mentions in the
        // last sentence stay plain text. The title must appear in str, because a -1 start would
        // not be a valid span range.
        val start = str.indexOf(xieyi)
        val end = start + xieyi.length
        val privacyTitle = "《隐私政策》"
        // This also finds the first mention, just after "、", so privacyStart = 14 and privacyEnd = 20.
        val privacyStart = str.indexOf(privacyTitle)
        val privacyEnd = privacyStart + privacyTitle.length
        val spsb = SpannableStringBuilder(str)
        // The span covers [start, end); SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge outside the link.
        spsb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(mContext, WebAgreementActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("data", BaseUrlConstant.serverUrl("https://api.app.example/userAgreement.html?isFromApp=true"))
                startActivity(intent)
            }

            // super is not called, so ClickableSpan's default underline is never applied and only
            // this color and background are drawn.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorUtils.parseColors("#4393FD")
                ds.bgColor = ColorUtils.getColor(com.tb.mob.R.color.white)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spsb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(mContext, WebAgreementActivity::class.java)
                intent.putExtra("title", "隐私协议")
                intent.putExtra("data", BaseUrlConstant.serverUrl("https://api.app.example/privacyPolicy.html?isFromApp=true"))
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorUtils.parseColors("#4393FD")
                ds.bgColor = ColorUtils.getColor(com.tb.mob.R.color.white)
            }
        }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the spans would draw but taps would never reach their
        // onClick.
        view?.findViewById<TextView>(R.id.tv_agreement1)?.movementMethod = LinkMovementMethod.getInstance()
        view?.findViewById<TextView>(R.id.tv_agreement1)?.text = spsb
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_privacy_agreement
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initAction() {
    }

    /**
     * The host assigns these after newInstance; each one runs at most once per press, after the
     * dismiss.
     */
    var agreeAgreement: (() -> Unit)? = null
    var disAgreeAgreement: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(): PrivacyAgreementDialog {
            // The arguments are empty, so the dialog carries no state through recreation, and any
            // callbacks set on the old instance are lost.
            val args = Bundle()
            val fragment = PrivacyAgreementDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
