/*
 * Carries seven wallet balance amounts as non-null Doubles; every one must be supplied.
 */
package com.alralin.mvvm.model.response

data class WalletBalanceModel (
    var balance: Double,
    var freezeMoney: Double,
    var rechargeBalance: Double,
    var diamondBalance: Double,
    var starLightBalance: Double,
    var mbBalance: Double,
    var jdBalance: Double,
)
