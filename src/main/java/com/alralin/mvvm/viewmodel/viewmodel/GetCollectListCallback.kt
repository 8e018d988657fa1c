/*
 * Publishes the collect-list VideoHistoryCollectBean to getCollectListResult, while
 * GetHistoryListCallback handles the same bean type for a different field.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.VideoHistoryCollectBean

class GetCollectListCallback(private val viewModel: MainViewModel) : Function1<VideoHistoryCollectBean?, Unit> {
    override fun invoke(bean: VideoHistoryCollectBean?) {
        viewModel.getCollectListResult.value = bean
    }
}
