package com.alralin.mvvm.model.request

/**
 * 购票链接获取请求参数
 */
data class StarMovieTicketLinkReq(
    var type: Int? = null, // 链接类型
    var movieId: String? = null, // 影片 ID
    var agentCode: String? = null, // 星绘代理商账号
)
