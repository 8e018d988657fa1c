/*
 * Success callback for receiving a material: it hides loading, stores the model in
 * getMaterialResult, then posts a refresh event on the shared bus.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.StarReceiveMaterialModel
import com.dalvoza.star.mvvm.ui.bus.Bus
import com.dalvoza.star.mvvm.ui.common.StarEvent

internal class GetMaterialCallback(private val viewModel: StarPushViewModel) : (StarReceiveMaterialModel?) -> Unit {
    override fun invoke(it: StarReceiveMaterialModel?) {
        viewModel.hideLoading()
        viewModel.getMaterialResult.value = it
        // The error callback posts this same event, so the shop refreshes whether the request
        // succeeds or fails.
        Bus.getInstance().sendEvent(StarEvent(StarEvent.EventTypeEnum.MATERIAL_SHOP_REFRESH))
    }
}
