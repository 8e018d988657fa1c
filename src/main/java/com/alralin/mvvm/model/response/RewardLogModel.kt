/*
 * Holds one reward log entry; every field is nullable with a null default.
 */
package com.alralin.mvvm.model.response

data class RewardLogModel(
    var cashType: Int? = null,
    var classify: Int? = null,
    var createTime: String? = null,
    var money: String? = null,
    var remark: String? = null,
    var state: Int? = null,
    var type: Int? = null
)
