/*
 * Stores the received ExploreBean in getHomePlayletInfoResult, shared with
 * GetHomePlayletInfoFailure, so success and failure reach the same observers.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.ExploreBean

/**
 * 获取首页短剧信息 成功
 */
class GetHomePlayletInfoSuccess(private val viewModel: PlayletViewModel) : (ExploreBean) -> Unit {
    override fun invoke(it: ExploreBean) {
        viewModel.getHomePlayletInfoResult.value = it
    }
}
