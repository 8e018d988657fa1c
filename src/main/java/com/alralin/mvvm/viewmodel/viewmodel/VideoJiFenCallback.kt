/*
 * Puts a nullable GetVideoJiFen into getVideoJiFenResult, separate from the speech-voice variant's
 * field.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.GetVideoJiFen

internal class VideoJiFenCallback(private val viewModel: MainViewModel) : ((GetVideoJiFen?) -> Unit) {
    override fun invoke(p1: GetVideoJiFen?) {
        viewModel.getVideoJiFenResult.value = p1
    }
}
