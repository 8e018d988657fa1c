/*
 * Callback that ends the loading state first, then publishes the message to
 * xingZuanRechargeResult.
 */
package com.alralin.mvvm.viewmodel.viewmodel

internal class MyViewModelXingZuanRecharge11(private val viewModel: MyViewModel) :
    (String?) -> Unit {
    override fun invoke(msg: String?) {
        viewModel.hideLoading()
        viewModel.xingZuanRechargeResult.value = msg
    }
}
