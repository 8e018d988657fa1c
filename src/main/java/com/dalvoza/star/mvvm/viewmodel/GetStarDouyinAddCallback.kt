/*
 * Success callback that hides loading, then stores the string in getStarDouyinAddResult.
 */
package com.dalvoza.star.mvvm.viewmodel

internal class GetStarDouyinAddCallback(private val viewModel: StarPushViewModel) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.hideLoading()
        viewModel.getStarDouyinAddResult.value = it
    }
}
