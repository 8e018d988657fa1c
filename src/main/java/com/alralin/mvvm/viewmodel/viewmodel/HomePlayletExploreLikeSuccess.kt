/*
 * Posts the received String to homePlayletExploreLikeResult, the same field the like failure
 * callback also writes.
 */
package com.alralin.mvvm.viewmodel.viewmodel

/**
 * 首页短剧列表点赞 成功
 */
class HomePlayletExploreLikeSuccess(private val viewModel: PlayletViewModel) :
    (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.homePlayletExploreLikeResult.value = it
    }
}
