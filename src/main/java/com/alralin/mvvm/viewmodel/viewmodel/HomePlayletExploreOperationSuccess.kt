/*
 * Stores the received String in homePlayletExploreOperationResult, the same field
 * HomePlayletExploreOperationFailure writes on failure.
 */
package com.alralin.mvvm.viewmodel.viewmodel

/**
 * 首页短剧列表收藏、不喜欢 成功
 */
class HomePlayletExploreOperationSuccess(private val viewModel: PlayletViewModel) :
    (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.homePlayletExploreOperationResult.value = it
    }
}
