/*
 * Callback that writes the received string, possibly null, into getServiceChargeResult.
 */
package com.dalvoza.star.mvvm.viewmodel

internal class GetServiceChargeCallback(private val viewModel: StarPushViewModel) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.getServiceChargeResult.value = it
    }
}
