/*
 * Pairs an agent code string with a Long playlet id, both nullable.
 */
package com.alralin.mvvm.model.request

data class TheatreVipPlayletConfigReq(
    var agentCode: String? = null,
    var playletId: Long? = null,
)
