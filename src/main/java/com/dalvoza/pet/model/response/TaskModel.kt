package com.dalvoza.pet.model.response

/**
 * A pet task: type 2 watch an ad, 3 watch dramas, 4 invite; status 0 not done today.
 */
data class TaskModel(
    var icon: String? = null,
    var title: String? = null,
    var userCount: Int? = null,
    var count: Int? = null,
    var remark: String? = null,
    var totalAmount: String? = null,
    var type: Int? = null,
    var status: Int? = null
)
