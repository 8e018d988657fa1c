/*
 * Success callback that first hides loading, then stores the string in getAppletQrcodeResult.
 */
package com.dalvoza.star.mvvm.viewmodel

internal class GetAppletQrcodeCallback(private val viewModel: StarPushViewModel) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.hideLoading()
        viewModel.getAppletQrcodeResult.value = it
    }
}
