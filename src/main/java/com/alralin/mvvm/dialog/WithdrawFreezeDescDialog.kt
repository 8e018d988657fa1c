/*
 * Shows a fixed explanation dialog whose only control is a close button, and reports each
 * dismissal through the dialogClose callback. newInstance passes an empty argument Bundle, and the
 * data, action and observer hooks do nothing.
 */
package com.alralin.mvvm.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.normedex.gxsewl.R

class WithdrawFreezeDescDialog : BaseMvvmDialogFragment<MainViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() = WithdrawFreezeDescDialog().apply {
            arguments = Bundle().apply {

            }
        }
    }

    /**
     * Called from onDismiss, so it fires for the close button and for any other dismissal of the
     * dialog.
     */
    var dialogClose: (() -> Unit)? = null

    override fun initView(view: View?) {
        requireView().findViewById<ImageView?>(R.id.iv_close)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {

    }

    override fun initAction() {

    }

    override fun initObserver() {

    }

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first, so the callback fires after the fragment's own dismissal handling.
        super.onDismiss(dialog)
        dialogClose?.invoke()
    }

    override fun getHeight(): Int {
        return FrameLayout.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_withdraw_freeze_desc
    }

    override fun getWidth(): Int {
        return FrameLayout.LayoutParams.MATCH_PARENT
    }
}
