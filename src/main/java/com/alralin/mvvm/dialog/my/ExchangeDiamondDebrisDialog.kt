/*
 * Lets the user turn diamond fragments into diamonds through PetViewModel. initData requests the
 * exchange info, and the observer fills the balance and rate texts from it, enabling or disabling
 * the confirm button by its flag. Confirm sends a type 1 request. A true result shows a toast,
 * locks the button and calls exchangeSuccess. The view fields stay null until initView runs, and
 * every later access uses safe calls.
 */
package com.alralin.mvvm.dialog.my

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.dalvoza.pet.model.request.ExchangeDiamondDebrisReq
import com.dalvoza.pet.model.response.DiamondDebrisExchangeInfoModel
import com.dalvoza.pet.ui.PetMainActivity
import com.dalvoza.pet.viewmodel.PetViewModel
import com.tb.mob.R

class ExchangeDiamondDebrisDialog : BaseMvvmDialogFragment<PetViewModel>() {
    /**
     * This runs only after the exchange result arrives as true, not when confirm is tapped.
     */
    var exchangeSuccess: (() -> Unit)? = null
    private var ivClose: ImageView? = null
    private var tvConfirm: TextView? = null
    private var tvBalance: TextView? = null
    private var tvDesc: TextView? = null
    private var tvUserBalance: TextView? = null
    private var tvUserPercent: TextView? = null

    companion object {
        @JvmStatic
        fun newInstance(): ExchangeDiamondDebrisDialog {
            return ExchangeDiamondDebrisDialog()
        }
    }

    override fun initView(view: View) {
        initDataView(view)
        initPrivacyAgreement()

    }

    /**
     * The ids come from several resource classes, and any that is absent from the inflated layout
     * leaves its field null.
     */
    private fun initDataView(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        tvConfirm = view.findViewById(com.bytedance.im.app.R.id.tv_confirm)
        tvBalance = view.findViewById(com.normedex.gxsewl.R.id.tv_balance)
        tvUserBalance = view.findViewById(com.normedex.gxsewl.R.id.tv_use_balance)
        tvUserPercent = view.findViewById(com.normedex.gxsewl.R.id.tv_use_percent)
        tvDesc = view.findViewById(R.id.tv_desc)
    }


    override fun initData() {
        getExchangeInfo()
    }

    private fun getExchangeInfo() {
        mViewModel.diamondDebrisExchangeInfo()
    }

    private fun toExchangeDiamond() {
        val req = ExchangeDiamondDebrisReq().apply {
            type = 1
        }
        mViewModel?.exchangeDiamondDebris(req)
    }

    override fun initAction() {
        ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        tvConfirm?.setOnClickListener {
            // Ignores a rapid second tap so that one press sends only one exchange request.
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            toExchangeDiamond()
        }
    }


    override fun initObserver() {
        // When flag is null or false, the button is disabled and shows that exchange is
        // impossible. A null result also puts null into the two balance texts.
        mViewModel?.getDiamondDebrisExchangeInfoResult?.observe(this) { result: DiamondDebrisExchangeInfoModel? ->
            tvBalance?.text = result?.diamond
            tvUserBalance?.text = result?.diamondFragment
            // The formatted rate gets a percent sign appended; if formatNumber returns "12.5", the
            // text reads "12.5%".
            tvUserPercent?.text = "${DataUtils.formatNumber(result?.rate)}%"
            if (result?.flag == true) {
                tvConfirm?.isEnabled = true
                tvConfirm?.text = "确认兑换"
                tvConfirm?.setBackgroundResource(com.normedex.gxsewl.R.drawable.shape_db7afb_24dp)
            } else {
                tvConfirm?.isEnabled = false
                tvConfirm?.text = "无法兑换"
                tvConfirm?.setTextColor(ColorUtils.getColor(com.normedex.gxsewl.R.color.color_333333))

                tvConfirm?.setBackgroundResource(com.normedex.gxsewl.R.drawable.shape_eeeeee_24dp)
            }
        }
        mViewModel?.getExchangeDiamondDebrisResult?.observe(this) { result ->
            if (result) {
                ToastUtils.normal("兑换成功")
                // After success, the button is disabled and greyed so this dialog cannot send the
                // same exchange again.
                tvConfirm?.isEnabled = false
                tvConfirm?.text = "已兑换"
                tvConfirm?.setTextColor(ColorUtils.getColor(com.normedex.gxsewl.R.color.color_333333))
                tvConfirm?.setBackgroundResource(com.normedex.gxsewl.R.drawable.shape_eeeeee_24dp)
                exchangeSuccess?.invoke()
            }
        }
    }

    // 说明文字末尾的“前往查看”可点击，跳转到数字人空间
    private fun initPrivacyAgreement() {
        val clickableText = "前往查看"
        val text = "兑换成功的钻石碎片，可在数字人空间查看，$clickableText"

        // The text is built from clickableText, so indexOf finds it at the end; with its 4
        // characters, endIndex is startIndex + 4.
        val startIndex = text.indexOf(clickableText)
        val endIndex = startIndex + clickableText.length

        val spannableString = SpannableStringBuilder(text)
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the link does not join
        // the clickable span.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PetMainActivity.start(mContext)
            }

            // This overrides the default link look with #DB7AFB text, an underline, fake bold and
            // a white background.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorUtils.parseColors("#DB7AFB")
                ds.bgColor = ColorUtils.getColor(R.color.white)
                ds.linkColor = ColorUtils.parseColors("#DB7AFB")
                ds.isUnderlineText = true
                ds.isFakeBoldText = true
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        tvDesc?.movementMethod = LinkMovementMethod.getInstance()
        tvDesc?.text = spannableString
    }

    override fun getLayoutId(): Int {
        return com.normedex.gxsewl.R.layout.dialog_exchange_diamond_debris
    }

    /**
     * The dialog spans the full width while its height wraps content.
     */
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
