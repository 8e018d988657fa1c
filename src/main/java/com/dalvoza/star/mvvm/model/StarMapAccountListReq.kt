package com.dalvoza.star.mvvm.model

/** One page of the star-map accounts bound for a task. */
data class StarMapAccountListReq(
    var pageNum: Int? = 1,
    var pageSize: Int? = 10,
    var mcnTaskId: String? = null,
)
