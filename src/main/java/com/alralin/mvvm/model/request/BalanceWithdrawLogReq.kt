/*
 * Paging parameters for a list request, both nullable and null by default.
 */
package com.alralin.mvvm.model.request

data class BalanceWithdrawLogReq(
    var pageNum: Int? = null,
    var pageSize: Int? = null,
)
