package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.MaterialConfigListModel

/**
 * Publishes the config list as received; a null list is stored as null.
 */
internal class GetMaterialConfigListCallback(private val viewModel: StarPushViewModel) : (List<MaterialConfigListModel>?) -> Unit {
    override fun invoke(it: List<MaterialConfigListModel>?) {
        viewModel.materialConfigListResult.value = it
    }
}
