/*
 * One withdrawal's Int state, creation time, amounts and charge as strings, and a remake text.
 */
package com.alralin.mvvm.model.response

data class WithdrawLogItemModel(
    var state: Int? = null,
    var createTime: String? = null,
    var count: String? = null,
    var serviceChargeMoney: String? = null,
    var applyMoney: String? = null,
    var remake: String? = null,
)
