/*
 * Callback that ends the loading state and publishes the received message to exchangeCamiResult.
 */
package com.alralin.mvvm.viewmodel.viewmodel

internal class MyViewModelExchangeCami11(
    private val viewModel: MyViewModel
) :
    (String?) -> Unit {
    override fun invoke(msg: String?) {
        viewModel.hideLoading()
        viewModel.exchangeCamiResult.value = msg
    }
}
