/*
 * Forwards the failed response's ExploreBean data to getHomePlayletInfoResult; a null response, or
 * one whose data is null, posts null there.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.model.response.ExploreBean

/**
 * 获取首页短剧信息失败
 */
class GetHomePlayletInfoFailure(private val viewModel: PlayletViewModel) :
    (BaseResp<ExploreBean>?) -> Unit {
    override fun invoke(it: BaseResp<ExploreBean>?) {
        viewModel.getHomePlayletInfoResult.value = it?.data
    }
}
