/*
 * Publishes the read-only List of IntegralForVipInfoModel, null included, to integralForVipInfo,
 * whose name has no Result suffix.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.IntegralForVipInfoModel

class GetIntegralForVipInfoCallback(private val viewModel: MainViewModel) : Function1<List<IntegralForVipInfoModel>?, Unit> {
    override fun invoke(list: List<IntegralForVipInfoModel>?) {
        viewModel.integralForVipInfo.value = list
    }
}
