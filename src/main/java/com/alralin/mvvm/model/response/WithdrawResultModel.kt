/*
 * Wraps one remainMoney amount, kept as a nullable String.
 */
package com.alralin.mvvm.model.response

data class WithdrawResultModel(
    var remainMoney: String? = null,
)
