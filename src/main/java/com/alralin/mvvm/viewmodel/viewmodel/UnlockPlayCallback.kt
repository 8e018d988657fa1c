/*
 * Hands a nullable string result to the view model's unlockPlayResult unchanged, null included.
 */
package com.alralin.mvvm.viewmodel.viewmodel

internal class UnlockPlayCallback(private val viewModel: MainViewModel) : ((String?) -> Unit) {

    override fun invoke(p1: String?) {
        viewModel.unlockPlayResult.value = p1
    }
}
