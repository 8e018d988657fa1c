/*
 * Publishes the Alipay info update response to updateAlipayInfoResult without hiding any loading
 * indicator.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.UpdateAlipayInfoModel

class StarPushViewModelUpdateAlipayInfoSuccess(private val viewModel: StarPushViewModel) :
    Function1<UpdateAlipayInfoModel, Unit> {
    override fun invoke(it: UpdateAlipayInfoModel) {
        viewModel.updateAlipayInfoResult.value = it
    }

}
