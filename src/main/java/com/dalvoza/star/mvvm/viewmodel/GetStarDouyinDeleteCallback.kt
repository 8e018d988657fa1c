/*
 * Success callback that hides loading before it stores the string in getStarDouyinDeleteResult.
 */
package com.dalvoza.star.mvvm.viewmodel

internal class GetStarDouyinDeleteCallback(private val viewModel: StarPushViewModel) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.hideLoading()
        viewModel.getStarDouyinDeleteResult.value = it
    }
}
