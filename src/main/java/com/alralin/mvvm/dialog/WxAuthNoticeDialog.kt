/*
 * Shows a notice dialog whose working control is the iv_open image: tapping it dismisses the
 * dialog and then runs the caller's onClickConfirm callback. The arguments bundle is empty, and
 * the dialog stays cancelable.
 */
package com.alralin.mvvm.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.calrolix.lib_core.base.dialog.BaseDialogFragment
import com.normedex.gxsewl.R

class WxAuthNoticeDialog : BaseDialogFragment() {

    private var unlockPayMoney: Double? = 0.00

    /**
     * Set by the caller before showing; when null, tapping iv_open only closes the dialog.
     */
    var onClickConfirm: (() -> Unit)? = null


    companion object {
        @JvmStatic
        fun newInstance(): WxAuthNoticeDialog {
            val args = Bundle().apply {

            }
            return WxAuthNoticeDialog().apply {
                arguments = args
            }
        }
    }

    override fun initData() {
    }

    override fun initView(view: View) {
        // iv_close is hidden, so leaving without confirming relies on the dialog being cancelable
        // by back press or an outside tap.
        this.view?.findViewById<ImageView>(R.id.iv_close)?.visibility = View.GONE
        this.view?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        this.isCancelable = true
        this.view?.findViewById<ImageView>(R.id.iv_open)?.setOnClickListener {
            // Dismissal comes first and tolerates already-saved state, so the callback runs after
            // the dialog has been asked to close.
            dismissAllowingStateLoss()
            onClickConfirm?.invoke()
        }
    }

    override fun initAction() {

    }

    override fun getLayoutId(): Int {
       return R.layout.dialog_wx_auth_notice
    }

    override fun isCancelable(): Boolean {
        return true
    }



}
