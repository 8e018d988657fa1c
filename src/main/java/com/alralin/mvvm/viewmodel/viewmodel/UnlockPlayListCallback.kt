package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.UnlockPlayletListModel

internal class UnlockPlayListCallback(private val viewModel: MainViewModel) : ((MutableList<UnlockPlayletListModel>?) -> Unit) {
    override fun invoke(p1: MutableList<UnlockPlayletListModel>?) {
        // Overwrites getUnlockPlayListResult on each call; null is kept as null.
        viewModel.getUnlockPlayListResult.value = p1
    }
}
