/*
 * Callback that writes the received string, null included, into getCodeResult.
 */
package com.dalvoza.star.mvvm.viewmodel

internal class GetCodeCallback(private val viewModel: StarPushViewModel) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.getCodeResult.value = it
    }
}
