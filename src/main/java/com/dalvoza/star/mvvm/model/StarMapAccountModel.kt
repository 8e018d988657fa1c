package com.dalvoza.star.mvvm.model

/** A Douyin star-map account bound to a task. */
data class StarMapAccountModel(
    var id: String? = null,
    var mcnTaskId: String? = null,
    var starName: String? = null,
    var avatar: String? = null,
    var starId: String? = null,
)
