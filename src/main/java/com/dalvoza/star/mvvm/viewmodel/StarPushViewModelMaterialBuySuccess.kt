/*
 * Handles a successful material purchase: it hides loading, then publishes the returned string to
 * materialBuyResult.
 */
package com.dalvoza.star.mvvm.viewmodel

class StarPushViewModelMaterialBuySuccess(private val viewModel: StarPushViewModel) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.hideLoading()
        viewModel.materialBuyResult.value = it
    }

}
