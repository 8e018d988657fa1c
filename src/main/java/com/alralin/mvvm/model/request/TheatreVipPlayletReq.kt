/*
 * Paging fields plus classify, tenant, app, agent, type and platform filters; platform is an Int
 * here, and every field defaults to null.
 */
package com.alralin.mvvm.model.request

data class TheatreVipPlayletReq(
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var classifyId: Int? = null,
    var tenantId: Int? = null,
    var appid: String? = null,
    var agentCode: String? = null,
    var type: Int? = null,
    var platform: Int? = null,
)
