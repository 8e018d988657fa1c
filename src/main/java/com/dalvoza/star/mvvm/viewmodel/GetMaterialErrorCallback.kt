/*
 * Failure callback for receiving a material: it hides loading, toasts the message, and posts
 * MATERIAL_SHOP_REFRESH just as the success path does.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.StarReceiveMaterialModel
import com.dalvoza.star.mvvm.network.StarBaseResp
import com.dalvoza.star.mvvm.ui.bus.Bus
import com.dalvoza.star.mvvm.ui.common.StarEvent
import com.calrolix.lib_core.util.ToastUtils

internal class GetMaterialErrorCallback(private val viewModel: StarPushViewModel) : (StarBaseResp<StarReceiveMaterialModel>?) -> Unit {
    override fun invoke(it: StarBaseResp<StarReceiveMaterialModel>?) {
        viewModel.hideLoading()
        ToastUtils.normal(it?.msg)
        // Only when msg contains this exact phrase is an empty model published to
        // getMaterialResult, so its observers react as they would on success; a null response or
        // msg skips this.
        if (it?.msg?.contains("领取次数已用完") == true) {
            val m = StarReceiveMaterialModel()
            viewModel.getMaterialResult.value = m
        }

        Bus.getInstance().sendEvent(StarEvent(StarEvent.EventTypeEnum.MATERIAL_SHOP_REFRESH))
    }
}
