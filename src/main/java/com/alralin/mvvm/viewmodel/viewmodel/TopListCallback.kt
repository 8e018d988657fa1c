/*
 * Puts a nullable VideoHistoryCollectBean into the view model's getTopListResult as received, with
 * null passed through unchanged.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.VideoHistoryCollectBean

internal class TopListCallback(private val viewModel: MainViewModel) : ((VideoHistoryCollectBean?) -> Unit) {

    override fun invoke(p1: VideoHistoryCollectBean?) {
        viewModel.getTopListResult.value = p1
    }
}
