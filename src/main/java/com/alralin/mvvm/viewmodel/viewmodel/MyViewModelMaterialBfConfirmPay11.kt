/*
 * Callback that publishes a nullable string, null included, to materialPayResult.
 */
package com.alralin.mvvm.viewmodel.viewmodel

internal class MyViewModelMaterialBfConfirmPay11(private val viewModel: MyViewModel) :
    (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.materialPayResult.value = it
    }
}
