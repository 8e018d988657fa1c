/*
 * Carries fifteen nullable fields, each null until a caller assigns it.
 */
package com.alralin.mvvm.model.request

data class PlayletRechargeReq(
    var agentCode:String?=null,
    var linkId:String?=null,
    var bankId:String?=null,
    var readyPayNo:String?=null,
    var tenantId:String?=null,
    var platform:String?=null,
    var money: Double? = null,
    var payType: Int? = null,
    var playletId: Long? = null,
    var playletNum: Int? = null,
    var clientType: Int? = null,
    var typeId: Int? = null,
    var isPayFull:Int?=null,
    var istributorsId: String? = null,
    var mbrechargeId:Int?=null,
)
