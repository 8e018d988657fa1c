/*
 * Puts the nullable UnlockPlayletListModel list into the view model's getUnlockPlayListResult as
 * received, with no filtering or copying.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.UnlockPlayletListModel

internal class UnlockPlayListCallback(private val viewModel: MainViewModel) : ((List<UnlockPlayletListModel>?) -> Unit) {
    override fun invoke(p1: List<UnlockPlayletListModel>?) {
        viewModel.getUnlockPlayListResult.value = p1
    }
}
