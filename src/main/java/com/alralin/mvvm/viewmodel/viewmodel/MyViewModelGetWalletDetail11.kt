/*
 * Callback that hands a received WalletDetailModel straight to walletDetailResult and leaves the
 * loading state untouched.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.WalletDetailModel

internal class MyViewModelGetWalletDetail11(private val viewModel: MyViewModel):(WalletDetailModel) -> Unit{
    override fun invoke(it: WalletDetailModel) {
        viewModel.walletDetailResult.value = it
    }
}
