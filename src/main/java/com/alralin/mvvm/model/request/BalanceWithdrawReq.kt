/*
 * Three Int type codes, account and real-name strings, and a money amount carried as a String
 * rather than a number.
 */
package com.alralin.mvvm.model.request

data class BalanceWithdrawReq(
    var cashType: Int? = null,
    var aliAccount: String? = null,
    var realName: String? = null,
    var balanceType: Int? = null,
    var withdrawType: Int? = null,
    var money: String? = null,
)
