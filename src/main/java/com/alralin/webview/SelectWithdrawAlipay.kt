package com.alralin.webview

import android.app.Activity
import com.alralin.utils.AbScreenUtils

/** The welfare page's withdraw method chosen as Alipay: to the user's bound account. */
class SelectWithdrawAlipay(private val activity: Activity) : (String?, String?) -> Unit {
    override fun invoke(account: String?, name: String?) {
        AbScreenUtils.showToast(activity, if (account.isNullOrEmpty()) "请先绑定支付宝账号" else "将提现到支付宝：$account")
    }
}
