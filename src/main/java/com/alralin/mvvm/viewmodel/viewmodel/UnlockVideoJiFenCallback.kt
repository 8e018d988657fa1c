/*
 * Puts a nullable PublicResult into the view model's getUnlockVideoJiFenResult as received, null
 * included.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.PublicResult

internal class UnlockVideoJiFenCallback(private val viewModel: MainViewModel) : ((PublicResult?) -> Unit) {
    override fun invoke(p1: PublicResult?) {
        viewModel.getUnlockVideoJiFenResult.value = p1
    }
}
