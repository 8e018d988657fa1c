/*
 * Mutable request holder whose fields all default to null, so callers set only those needed.
 */
package com.alralin.mvvm.model.request

data class StarPushDouyinLinkReq(
    var playletId: Long? = null,
    var tenantId: Int? = null,
    var dyTaskId: String?=null,
    var appId: String?=null,
    var id: String?=null,
    var type: Int? = null,
    var taskId: String?=null,
    var agentCode: String?=null
)
