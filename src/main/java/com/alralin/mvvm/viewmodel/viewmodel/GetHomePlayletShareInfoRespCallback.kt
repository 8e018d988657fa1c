/*
 * Unwraps a BaseResp and publishes its data to getHomePlayletShareInfoResult, so a null response
 * and null data both publish null and overwrite any earlier value.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.model.response.PlayletShareInfoModel

class GetHomePlayletShareInfoRespCallback(private val viewModel: MainViewModel) : Function1<BaseResp<PlayletShareInfoModel?>?, Unit> {
    override fun invoke(resp: BaseResp<PlayletShareInfoModel?>?) {
        viewModel.getHomePlayletShareInfoResult.value = resp?.data
    }
}
