package com.alralin.webview

import com.alralin.utils.ToastUtils

/** What the welfare page does once Alipay reports its order paid. */
object AlipayPaySuccessAction : () -> Unit {
    override fun invoke() {
        ToastUtils.show("支付成功")
    }
}
