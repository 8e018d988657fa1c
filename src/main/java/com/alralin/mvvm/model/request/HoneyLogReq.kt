package com.alralin.mvvm.model.request

/** A page of the wallet's trade log of one currency (type, as the recharge screens pass it). */
data class HoneyLogReq(
    var type: Int? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null,
)
