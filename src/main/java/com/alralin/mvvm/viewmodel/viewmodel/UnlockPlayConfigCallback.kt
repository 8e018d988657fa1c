/*
 * Puts the nullable UnlockPlayletConfigBean list into the view model's unlockPlayConfigResult as
 * received, with no filtering or copying.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.UnlockPlayletConfigBean

internal class UnlockPlayConfigCallback(private val viewModel: MainViewModel) : ((List<UnlockPlayletConfigBean>?) -> Unit) {

    override fun invoke(p1: List<UnlockPlayletConfigBean>?) {
        viewModel.unlockPlayConfigResult.value = p1
    }
}
