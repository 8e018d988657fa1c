package com.alralin.mvvm.model.request

/** A Douyin star-map account to bind for a task. */
data class StarMapAccountAddReq(
    var mcnTaskId: String? = null,
    var starId: String? = null,
    var starName: String? = null,
)
