/*
 * A dialog with two buttons: one logs out and closes, the other asks MyViewModel to cancel account
 * deletion for the phone number passed in through newInstance. initView reads the phone from the
 * arguments and initAction wires both buttons. initObserver watches cancelDeleteAccountResult, and
 * when it emits the dialog shows a toast, logs out and dismisses itself.
 */
package com.alralin.mvvm.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.model.response.PublicResult
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.normedex.gxsewl.R

class AccountDeleteLoginNoticeDialog : BaseMvvmDialogFragment<MyViewModel>() {

    private var phone: String? = null

    override fun getLayoutId(): Int = R.layout.dialog_account_delete_login_notice

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initData() {

    }

    override fun initView(view: View?) {
        // The back key and outside taps cannot close it, so only the buttons or the result
        // observer end it.
        isCancelable = false
        phone = arguments?.getString("phone")
    }

    private fun cancelDeleteAccount() {
        // The local copy lets the null check smart-cast the mutable property; a null phone or a
        // missing view model makes the tap do nothing.
        val phone = phone
        if (null != phone && mViewModel != null) {
            mViewModel?.cancelDeleteAccount(phone)
        }
    }

    override fun initAction() {
        requireView().findViewById<TextView>(R.id.tv_continue)?.setOnClickListener {
            UserInfoUtil.logout()
            // This dismiss call avoids the IllegalStateException that a plain dismiss throws once
            // the host's state has been saved.
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tv_cancel_delete)?.setOnClickListener {
            cancelDeleteAccount()
        }
    }

    override fun initObserver() {
        // Any emitted value, even null, is treated as success; the result's content is never
        // inspected.
        mViewModel?.cancelDeleteAccountResult?.observe(this) { _: PublicResult? ->
            ToastUtils.normal("取消成功，可以继续登录")
            UserInfoUtil.logout()
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {

        @JvmStatic
        fun newInstance(phone: String?): AccountDeleteLoginNoticeDialog {
            val args = Bundle()
            // A null phone is stored as null and later makes cancelDeleteAccount a no-op.
            args.putString("phone", phone)
            val fragment = AccountDeleteLoginNoticeDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
