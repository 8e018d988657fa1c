/*
 * Request describing one action on a short drama, with its episode, total episode count, tenant,
 * name and cover alongside the action code, all nullable.
 */
package com.alralin.mvvm.model.request

data class PlayletActionReq(
    var action:Int? = null,
    var playletId:Long? = null,
    var playletNum: Int? = null, //短剧集数信息
    var num: Int? = null,
    var tenantId: Int? = null, //租户ID
    var total: Int? = null, //总集数
    var playletName: String? = null, //短剧名
    var cover: String? = null, //封面图
    var agentCode: String? = null,
)
