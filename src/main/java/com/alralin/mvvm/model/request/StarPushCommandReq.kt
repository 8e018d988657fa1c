package com.alralin.mvvm.model.request

/**
 * 推送指令请求参数
 */
data class StarPushCommandReq(
    var playletId: Long? = null,    // 短剧 id
    var agentCode: String? = null, // 星绘代理商账号
)
