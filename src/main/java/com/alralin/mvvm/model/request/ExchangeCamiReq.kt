package com.alralin.mvvm.model.request

/**
 * 卡密兑换
 */
data class ExchangeCamiReq(var cardCode: String? = null, var cardSecret: String? = null)
