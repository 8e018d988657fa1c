/*
 * Callback that publishes a received Int to getRealNameNumberResult on the given view model.
 */
package com.alralin.mvvm.viewmodel.viewmodel

internal class MyViewModelOcrGetRealNameNumber11(private val viewModel: MyViewModel) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        viewModel.getRealNameNumberResult.value = it
    }
}
