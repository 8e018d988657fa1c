/*
 * Callback that stores the list of shop material models, null included, in
 * getMaterialShopListResult.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.StarReceiveMaterialModel

internal class GetMaterialShopListCallback(private val viewModel: StarPushViewModel) : (List<StarReceiveMaterialModel>?) -> Unit {
    override fun invoke(it: List<StarReceiveMaterialModel>?) {
        viewModel.getMaterialShopListResult.value = it
    }
}
