package com.alralin.mvvm.model.request

/**
 * 记录播放日志并获取播放参数请求
 */
data class SaveAndGetPlayletLogReq(
    var playletId: Long? = null,    // 短剧 id
    var num: Int? = null,    // 当前短剧集数
    var progressBar: Int? = null,    // 本剧进度条
    var total: Int? = null,    // 当前短剧总集数
    var tenantId: String? = null,    // 短剧租户 id
    var action: Int? = null,    // 操作类型
    var playletName: String? = null,    // 剧名
    var cover: String? = null,    // 封面
    var agentCode: String? = null, // 星绘代理商账号
)
