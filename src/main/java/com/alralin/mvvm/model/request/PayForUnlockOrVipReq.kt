/*
 * Payment request fields that all default to null; playletId is a String here, while the other
 * requests use Long ids.
 */
package com.alralin.mvvm.model.request

data class PayForUnlockOrVipReq(
    var playletId:String? = null,
    var playletName:String? = null,
    var payType: Int? = null, //支付方式
    var type:Int? = null, //类型
    var unlockSetId: Int? = null,
    var playletNum: Int? = null,
)
