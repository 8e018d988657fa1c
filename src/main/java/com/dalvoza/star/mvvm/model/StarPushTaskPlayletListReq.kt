package com.dalvoza.star.mvvm.model

/** One page of the promotion tasks (and the task search, by name). */
data class StarPushTaskPlayletListReq(
    var pageNo: Int? = 1,
    var appIds: String? = null,
    var miniProgramType: Int? = null,
    var taskType: Int? = null,
    var promotionFlag: Int? = null,
    var name: String? = null,
)
