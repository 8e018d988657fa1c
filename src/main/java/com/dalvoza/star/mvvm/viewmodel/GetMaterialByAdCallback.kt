/*
 * Callback that stores the received string, possibly null, in getMaterialByAdResult.
 */
package com.dalvoza.star.mvvm.viewmodel

internal class GetMaterialByAdCallback(private val viewModel: StarPushViewModel) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.getMaterialByAdResult.value = it
    }
}
