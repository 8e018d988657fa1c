package com.alralin.mvvm.model.request

/**
 * 剧名搜索: one page of the playlets whose name holds playletName.
 */
class StarPushPlayletSearchReq(
    var playletName: String? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null,
)
