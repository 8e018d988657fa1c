/*
 * Callback that publishes a nullable string to bfPayResult and forwards null as is.
 */
package com.alralin.mvvm.viewmodel.viewmodel

internal class MyViewModelVipPayByBankCardBf11(private val viewModel: MyViewModel):
    (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.bfPayResult.value = it
    }


}
