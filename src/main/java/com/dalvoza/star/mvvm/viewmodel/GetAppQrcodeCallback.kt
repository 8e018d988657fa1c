/*
 * Callback that writes the received string, possibly null, into getAppQrcodeResult.
 */
package com.dalvoza.star.mvvm.viewmodel

internal class GetAppQrcodeCallback(private val viewModel: StarPushViewModel) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.getAppQrcodeResult.value = it
    }
}
