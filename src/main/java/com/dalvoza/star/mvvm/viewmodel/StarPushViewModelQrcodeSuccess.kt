/*
 * On success, hides loading and publishes the returned QR code string to getStarQrcodeResult.
 */
package com.dalvoza.star.mvvm.viewmodel

class StarPushViewModelQrcodeSuccess(private val viewModel: StarPushViewModel) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.hideLoading()
        viewModel.getStarQrcodeResult.value = it
    }

}
