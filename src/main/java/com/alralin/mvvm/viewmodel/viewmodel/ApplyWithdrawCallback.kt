/*
 * Publishes the withdraw reply string, possibly null, unchanged to applyWithdrawResult.
 */
package com.alralin.mvvm.viewmodel.viewmodel

class ApplyWithdrawCallback(private val viewModel: MainViewModel) : Function1<String?, Unit> {
    override fun invoke(s: String?) {
        viewModel.applyWithdrawResult.value = s
    }
}
