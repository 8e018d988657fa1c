/*
 * Logs the failure with its data appended, then posts that data to getHomePlayletExploreResult; a
 * null response posts null.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.util.LogUtil
import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.model.response.ExploreListModel

/**
 * 获取首页探剧列表 失败
 */
class GetHomePlayletExploreFailure(private val viewModel: PlayletViewModel) :
    (BaseResp<ExploreListModel>?) -> Unit {
    override fun invoke(it: BaseResp<ExploreListModel>?) {
        LogUtil.i("qwer 获取首页探剧列表--失败" + it?.data)
        viewModel.getHomePlayletExploreResult.value = it?.data
    }
}
