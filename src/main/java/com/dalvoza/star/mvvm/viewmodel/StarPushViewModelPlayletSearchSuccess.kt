/*
 * Publishes a playlet search result to getPlayletSearchResult and, unlike the purchase callbacks,
 * does not touch the loading state.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.PlayletSearchListBean

class StarPushViewModelPlayletSearchSuccess(private val viewModel: StarPushViewModel) :
    Function1<PlayletSearchListBean, Unit> {
    override fun invoke(it: PlayletSearchListBean) {
        viewModel.getPlayletSearchResult.value = it
    }

}
