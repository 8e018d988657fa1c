/*
 * Puts a nullable WalletInfoBean into the view model's getWalletInfoResult as received, null
 * included.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.WalletInfoBean

internal class WalletCallback(private val viewModel: MainViewModel) : ((WalletInfoBean?) -> Unit) {

    override fun invoke(p1: WalletInfoBean?) {
        viewModel.getWalletInfoResult.value = p1
    }
}
