/*
 * Holds four nullable string fields; data class equality compares all four.
 */
package com.alralin.mvvm.model.request

data class PlayletRechargeListReq(
    var agentCode:String?=null,
    var linkId:String?=null,
    var tenantId:String?=null,

    var currencyCategory: String? = null


)
