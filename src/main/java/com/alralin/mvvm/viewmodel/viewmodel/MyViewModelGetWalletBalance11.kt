/*
 * Callback that publishes a received WalletBalanceModel to walletBalanceResult on the view model
 * given at construction.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.WalletBalanceModel

internal class MyViewModelGetWalletBalance11(private val viewModel: MyViewModel):(WalletBalanceModel) -> Unit{
    override fun invoke(it: WalletBalanceModel) {
        viewModel.walletBalanceResult.value = it
    }
}
