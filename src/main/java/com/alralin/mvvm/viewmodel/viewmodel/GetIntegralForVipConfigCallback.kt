/*
 * Publishes the IntegralForVipConfigBean, null included, to integralForVipConfigResult without any
 * status check or change to loading.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.IntegralForVipConfigBean

class GetIntegralForVipConfigCallback(private val viewModel: MainViewModel) : Function1<IntegralForVipConfigBean?, Unit> {
    override fun invoke(bean: IntegralForVipConfigBean?) {
        viewModel.integralForVipConfigResult.value = bean
    }
}
