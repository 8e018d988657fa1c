/*
 * Publishes the VideoHistoryCollectBean to getHistoryListResult, kept apart from
 * getCollectListResult even though both share the type.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.VideoHistoryCollectBean

class GetHistoryListCallback(private val viewModel: MainViewModel) : Function1<VideoHistoryCollectBean?, Unit> {
    override fun invoke(bean: VideoHistoryCollectBean?) {
        viewModel.getHistoryListResult.value = bean
    }
}
