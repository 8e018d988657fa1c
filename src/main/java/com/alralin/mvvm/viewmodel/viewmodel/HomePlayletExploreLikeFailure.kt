/*
 * Posts the failed response's data to homePlayletExploreLikeResult; a null response or null data
 * posts null.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.BaseResp

/**
 * 首页短剧列表点赞 失败
 */
class HomePlayletExploreLikeFailure(private val viewModel: PlayletViewModel) :
    (BaseResp<String>?) -> Unit {
    override fun invoke(it: BaseResp<String>?) {
        viewModel.homePlayletExploreLikeResult.value = it?.data
    }
}
