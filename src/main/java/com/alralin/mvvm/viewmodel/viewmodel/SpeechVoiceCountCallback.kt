/*
 * Puts a nullable SpeechVoiceCountBean into the view model's getSpeechVoiceCountResult as
 * received, with null passed through unchanged.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.SpeechVoiceCountBean

internal class SpeechVoiceCountCallback(private val viewModel: MainViewModel) : ((SpeechVoiceCountBean?) -> Unit) {

    override fun invoke(p1: SpeechVoiceCountBean?) {
        viewModel.getSpeechVoiceCountResult.value = p1
    }
}
