/*
 * Shows the result of a card redemption in a full-width dialog. newInstance packs a type code and
 * an optional message into the arguments. initView reads them back and looks up the views,
 * initData fills in the title, icon and text for that type, and initAction wires up the close
 * button. initData and initAction read the fields that initView sets, so they depend on initView
 * having run first.
 */
package com.alralin.mvvm.dialog.vip

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseDialogFragment
import com.calrolix.lib_core.util.ColorUtils
import com.tb.mob.R

class ExchangeCamiDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(type: Int, content: String? = null): ExchangeCamiDialog {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("content", content)
            val exchangeCamiDialog = ExchangeCamiDialog()
            exchangeCamiDialog.arguments = bundle
            return exchangeCamiDialog
        }
    }

    private var type: Int? = 1
    private var content: String? = null
    private var ivClose: ImageView? = null
    private var tvTitle: TextView? = null
    private var ivStatus: ImageView? = null
    private var tvContent: TextView? = null

    //type   1:兑换成功  2：兑换失败，卡密错误  3:兑换失败，卡号已兑换
    override fun initView(view: View?) {
        type = arguments?.getInt("type")
        content = arguments?.getString("content")
        // Only the success dialog (type 1) cannot be cancelled, so back or an outside tap cannot
        // close it. It closes only through ivClose, which is the one path that fires
        // onExchangeSuccess.
        isCancelable = type == null || type != 1
        initDataView(view)
    }

    private fun initDataView(view: View?) {
        ivClose = view?.findViewById(R.id.iv_close)
        tvTitle = view?.findViewById(R.id.tv_title)
        ivStatus = view?.findViewById(com.normedex.gxsewl.R.id.iv_status)
        tvContent = view?.findViewById(R.id.tv_content)
    }

    override fun initData() {
        // Any other type, such as 0 or null, sets nothing, so the views keep their layout
        // defaults.
        when (type) {
            1 -> {
                tvTitle?.text = "卡券兑换成功"
                ivStatus?.setImageResource(com.normedex.gxsewl.R.drawable.ic_exchange_cami_success)
                tvContent?.text = content
                tvContent?.setTextColor(ColorUtils.getColor(com.normedex.gxsewl.R.color.color_333333))
            }
            2 -> {
                tvTitle?.text = "卡券兑换失败"
                ivStatus?.setImageResource(com.normedex.gxsewl.R.drawable.ic_exchange_cami_failed)
                tvContent?.text = "该卡号或密码输入错误，请重新输入"
                tvContent?.setTextColor(ColorUtils.getColor(com.normedex.gxsewl.R.color.color_e92424))
            }
            3 -> {
                tvTitle?.text = "卡券兑换失败"
                ivStatus?.setImageResource(com.normedex.gxsewl.R.drawable.ic_exchange_cami_failed)
                tvContent?.text = "当前卡号已兑换过，请使用新卡号"
                tvContent?.setTextColor(ColorUtils.getColor(com.normedex.gxsewl.R.color.color_e92424))
            }
        }
    }

    /**
     * This is invoked only when a type-1 dialog is closed with the close button, so it must be
     * assigned before the user taps close.
     */
    var onExchangeSuccess: (() -> Unit)? = null//兑换成功回调

    override fun initAction() {
        ivClose?.setOnClickListener {
            if (type != null && type == 1) {
                onExchangeSuccess?.invoke()
            }
            // This dismisses even after the host has saved its state, where a plain dismiss would
            // throw.
            dismissAllowingStateLoss()
        }
    }

    override fun getWidth() = WindowManager.LayoutParams.MATCH_PARENT

    override fun getHeight() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getLayoutId() = com.normedex.gxsewl.R.layout.dialog_exchange_cami
}
