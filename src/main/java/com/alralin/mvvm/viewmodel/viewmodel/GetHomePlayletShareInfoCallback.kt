/*
 * Publishes an already unwrapped PlayletShareInfoModel to getHomePlayletShareInfoResult, the same
 * field GetHomePlayletShareInfoRespCallback also writes.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.PlayletShareInfoModel

class GetHomePlayletShareInfoCallback(private val viewModel: MainViewModel) : Function1<PlayletShareInfoModel?, Unit> {
    override fun invoke(model: PlayletShareInfoModel?) {
        viewModel.getHomePlayletShareInfoResult.value = model
    }
}
