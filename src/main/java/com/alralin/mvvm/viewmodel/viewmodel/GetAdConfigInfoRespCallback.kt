/*
 * Unwraps a BaseResp and publishes its data to getAdConfigInfoResult, so a null response and null
 * data both publish null.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.AdConfigInfo
import com.alralin.mvvm.model.response.BaseResp

class GetAdConfigInfoRespCallback(private val viewModel: MainViewModel) : Function1<BaseResp<AdConfigInfo?>?, Unit> {
    override fun invoke(resp: BaseResp<AdConfigInfo?>?) {
        viewModel.getAdConfigInfoResult.value = resp?.data
    }
}
