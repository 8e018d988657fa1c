package com.alralin.mvvm.model.request

/** The Alipay account withdrawals go to, and the account holder's real name. */
data class UpdateAlipayInfoReq(
    var alipay: String? = null,
    var alipayname: String? = null,
)
