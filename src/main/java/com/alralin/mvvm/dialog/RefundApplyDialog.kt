/*
 * A full-width MVVM dialog that reads the orderId from its arguments, collects a refund reason,
 * and sends both through OrderViewModel.orderRefund. Success arrives as an emission on
 * orderRefundResult; it shows a toast, calls the success callback and closes the dialog. A blank
 * reason only shows a toast and sends nothing.
 */
package com.alralin.mvvm.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.viewmodel.viewmodel.OrderViewModel
import com.normedex.gxsewl.R

/**
 * 申请退款: the reason for refunding a paid order; tells the order screen once the server took it.
 */
class RefundApplyDialog : BaseMvvmDialogFragment<OrderViewModel>() {

    private var onRefundApplySuccess: (() -> Unit)? = null

    fun setOnRefundApplySuccess(listener: () -> Unit) {
        onRefundApplySuccess = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_refund_apply

    override fun getWidth(): Int = FrameLayout.LayoutParams.MATCH_PARENT

    override fun initView(view: View) {}

    override fun initData() {}

    override fun initAction() {
        requireView().findViewById<View>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Returns early when DoubleCLickUtils.isFastDoubleClick reports a repeated tap.
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // The reason is trimmed, so one made only of spaces counts as empty.
            val reason = requireView().findViewById<EditText>(R.id.et_reason).text.toString().trim()
            if (reason.isEmpty()) {
                ToastUtils.normal("请输入退款原因")
            } else {
                // The orderId comes from the arguments and is passed on unchanged, null included.
                mViewModel.orderRefund(arguments?.getString("orderId"), reason)
            }
        }
    }

    override fun initObserver() {
        // Any emission counts as success; its value is not inspected.
        mViewModel.orderRefundResult.observe(this) {
            ToastUtils.normal("退款申请已提交")
            onRefundApplySuccess?.invoke()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(orderId: String?) = RefundApplyDialog().apply {
            // The id is kept in arguments so it survives the fragment being recreated.
            arguments = Bundle().apply { putString("orderId", orderId) }
        }
    }
}
