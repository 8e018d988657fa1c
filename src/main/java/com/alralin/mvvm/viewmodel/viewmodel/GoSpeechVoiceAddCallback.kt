/*
 * Forwards a nullable string result straight into the view model's goSpeechVoiceAddResult, null
 * included.
 */
package com.alralin.mvvm.viewmodel.viewmodel

internal class GoSpeechVoiceAddCallback(private val viewModel: MainViewModel) : ((String?) -> Unit) {
    override fun invoke(p1: String?) {
        viewModel.goSpeechVoiceAddResult.value = p1
    }
}
