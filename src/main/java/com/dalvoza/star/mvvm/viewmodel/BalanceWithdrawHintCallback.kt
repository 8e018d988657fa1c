/*
 * Callback that copies a nullable hint string unchanged into balanceWithdrawHintResult.
 */
package com.dalvoza.star.mvvm.viewmodel

internal class BalanceWithdrawHintCallback(private val viewModel: StarPushViewModel) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.balanceWithdrawHintResult.value = it
    }
}
