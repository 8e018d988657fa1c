/*
 * Lets the user pick a withdrawal channel, reports the choice through one of two callbacks, and
 * then closes. For Alipay, the account and the name are read from the stored user when the button
 * is tapped, not when the dialog opens.
 */
package com.alralin.mvvm.dialog

import android.view.View
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseDialogFragment
import com.calrolix.lib_core.storage.UserInfoUtil
import com.normedex.gxsewl.R

/**
 * 积分提现方式: Alipay (the user's bound account and name) or WeChat.
 */
class IntegralWithdrawMethodDialog : BaseDialogFragment() {

    /**
     * The parameters are nullable, so the receiver must cope with an account or name that is
     * absent.
     */
    private var onSelectWithdrawAlipay: ((account: String?, name: String?) -> Unit)? = null
    private var onSelectWithdrawWx: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance() = IntegralWithdrawMethodDialog()
    }

    fun setOnSelectWithdrawAlipay(listener: (account: String?, name: String?) -> Unit) {
        onSelectWithdrawAlipay = listener
    }

    fun setOnSelectWithdrawWx(listener: () -> Unit) {
        onSelectWithdrawWx = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_integral_withdraw_method

    override fun initView(view: View) {}

    override fun initData() {}

    override fun initAction() {
        view?.findViewById<TextView>(R.id.tv_alipay)?.setOnClickListener {
            val user = UserInfoUtil.getUser()
            // Passes the stored values unchanged, without checking that an account is bound.
            onSelectWithdrawAlipay?.invoke(user.alipay, user.alipayname)
            dismissAllowingStateLoss()
        }
        view?.findViewById<TextView>(R.id.tv_wx)?.setOnClickListener {
            onSelectWithdrawWx?.invoke()
            // Each choice closes the dialog after its callback has run.
            dismissAllowingStateLoss()
        }
    }
}
