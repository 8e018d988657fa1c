/*
 * Wraps a nullable list of WithdrawLogItemModel rows.
 */
package com.alralin.mvvm.model.response

data class WithdrawLogModel(
    var rows: List<WithdrawLogItemModel>? = null,
)
