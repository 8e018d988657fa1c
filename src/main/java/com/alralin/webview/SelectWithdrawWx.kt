package com.alralin.webview

import android.app.Activity
import com.alralin.utils.AbScreenUtils

/** The welfare page's withdraw method chosen as WeChat. */
class SelectWithdrawWx(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        AbScreenUtils.showToast(activity, "将提现到微信")
    }
}
