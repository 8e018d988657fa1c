/*
 * Names a playlet and its number with agent, client, platform and custom fields and a Double
 * payIntegral; platform is a String here, unlike the Int in TheatreVipPlayletReq.
 */
package com.alralin.mvvm.model.request

data class TheatreVipPlayletUnlockReq(
    var agentCode: String? = null,
    var clientType: Int? = null,
    var platform: String? = null,
    var customNum: String? = null,
    var playletId: Long? = null,
    var playletNum: Int? = null,
    var payIntegral: Double? = null,
    var type: Int? = null,
)
