/*
 * Request body whose four fields are all nullable and default to null.
 */
package com.alralin.mvvm.model.request

data class GetHistoryCollectReq(
    var history: Boolean? = null,
    var action: Int? = null,
    var appid: String? = null,
    var agentCode: String? = null
)
