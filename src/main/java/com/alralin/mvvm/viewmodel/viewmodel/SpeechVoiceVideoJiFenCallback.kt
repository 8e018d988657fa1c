/*
 * Puts a nullable GetVideoJiFen into getSpeechVoiceVideoJiFenResult, a separate field from the one
 * VideoJiFenCallback writes.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.GetVideoJiFen

internal class SpeechVoiceVideoJiFenCallback(private val viewModel: MainViewModel) : ((GetVideoJiFen?) -> Unit) {
    override fun invoke(p1: GetVideoJiFen?) {
        viewModel.getSpeechVoiceVideoJiFenResult.value = p1
    }
}
