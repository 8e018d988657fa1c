package com.alralin.mvvm.model.request

/**
 * 分享信息请求参数
 */
data class PlayletShareInfoReq(
    var url: String? = null, // 当前 H5 视频的页面地址
)
