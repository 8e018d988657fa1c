/*
 * Publishes the MentorWxModel, null included, to getMentorWxResult, and this callback keeps no
 * state beyond its view model.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.MentorWxModel

class GetMentorWxCallback(private val viewModel: MainViewModel) : Function1<MentorWxModel?, Unit> {
    override fun invoke(model: MentorWxModel?) {
        viewModel.getMentorWxResult.value = model
    }
}
