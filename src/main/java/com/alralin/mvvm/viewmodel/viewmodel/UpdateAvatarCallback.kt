/*
 * Puts a nullable UpdateAvatarBean into the view model's updateAvatarResult as received, null
 * included.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.UpdateAvatarBean

internal class UpdateAvatarCallback(private val viewModel: MainViewModel) : ((UpdateAvatarBean?) -> Unit) {

    override fun invoke(p1: UpdateAvatarBean?) {
        viewModel.updateAvatarResult.value = p1
    }
}
