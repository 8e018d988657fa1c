/*
 * Function object that writes a withdrawal result, null included, into the view model's
 * balanceWithdrawResult without checking or changing it.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.WithdrawResultModel

internal class BalanceWithdrawCallback(private val viewModel: StarPushViewModel) : (WithdrawResultModel?) -> Unit {
    override fun invoke(withdrawResultModel: WithdrawResultModel?) {
        viewModel.balanceWithdrawResult.value = withdrawResultModel
    }
}
