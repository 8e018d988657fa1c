/*
 * Asks the user to confirm an agreement before a package is opened. newInstance stores a type in
 * the arguments. initView reads that type, finds the views and sets the agreement text. initAction
 * then wires the close and confirm buttons, so initView has to run first or the view fields are
 * still null. Confirming calls onConfirmListener and dismisses the dialog.
 */
package com.alralin.mvvm.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.alralin.mvvm.viewmodel.viewmodel.GoodsViewModel
import com.tb.mob.R

class VipAgreementConfirmDialog : BaseMvvmDialogFragment<GoodsViewModel>() {
    private var ivClose: ImageView? = null

    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvConfirm: TextView? = null
    private var type: Int = 1
    var onConfirmListener: (() -> Unit?)? = null


    override fun initView(view: View?) {

        // Both getInt's default and the elvis fall back to 1, so missing arguments or a missing
        // key show the membership-agreement text.
        type = arguments?.getInt("type", 1) ?: 1
        initDataView(view)

        // Type 1 names the membership agreement, and any other value names the package agreement.
        if (type == 1) {
            tvContent?.text = "我已阅读并同意《会员协议》确认开通该套餐"
        } else {
            tvContent?.text = "我已阅读并同意《套餐包协议》确认开通该套餐"
        }
    }

    private fun initDataView(view: View?) {
        tvTitle = view?.findViewById(R.id.tv_title)
        tvContent = view?.findViewById(R.id.tv_content)
        ivClose = view?.findViewById(R.id.iv_close)
        tvConfirm = view?.findViewById(com.bytedance.im.app.R.id.tv_confirm)
    }

    override fun initAction() {
        ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The listener runs before the dismissal; if no listener is set, the tap only closes the
        // dialog.
        tvConfirm?.setOnClickListener {
            onConfirmListener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun initObserver() {
        mViewModel
    }

    override fun getHeight(): Int {
        return FrameLayout.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return com.normedex.gxsewl.R.layout.dialog_vip_agreement_confirm
    }

    override fun getWidth(): Int {
        return FrameLayout.LayoutParams.MATCH_PARENT
    }

    override fun initData() {
    }

    companion object {
        @JvmStatic
        fun newInstance(
            type: Int
        ) = VipAgreementConfirmDialog().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }
}
