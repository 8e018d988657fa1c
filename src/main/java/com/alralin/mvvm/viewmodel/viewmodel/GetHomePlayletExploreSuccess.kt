/*
 * Logs success and hands the received ExploreListModel to getHomePlayletExploreResult, which
 * GetHomePlayletExploreFailure also writes with possibly null data.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.util.LogUtil
import com.alralin.mvvm.model.response.ExploreListModel

/**
 * 获取首页探剧列表 成功
 */
class GetHomePlayletExploreSuccess(private val viewModel: PlayletViewModel) :
    (ExploreListModel) -> Unit {
    override fun invoke(it: ExploreListModel) {
        LogUtil.i("qwer 获取首页探剧列表--成功")
        viewModel.getHomePlayletExploreResult.value = it
    }
}
